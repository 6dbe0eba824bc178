/*
 * Abstract data-binding holder for a trip report filter form. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding and stores the reset and search
 * buttons, the from and to date inputs with their layouts, two image buttons, three layouts, the
 * radio group, two spinners and an info text as final fields. The filter view model lives in the
 * presenter field, which a subclass assigns through the abstract setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tripreport.filter.viewmodel.TripReportFilterViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormLayoutBinding extends ViewDataBinding {

    /**
     * Null until a subclass's setPresenter assigns it.
     */
    public TripReportFilterViewModel presenter;

    public final Button resetButton;

    public final Button searchButton;

    public final TextInputEditText fromDateEditText;

    public final TextInputEditText toDateEditText;

    public final ImageButton clearButton;

    public final ImageButton closeButton;

    public final LinearLayout customDateLayout;

    /**
     * Holds the second LinearLayout argument, not the ProgressBar argument, so it is typed
     * LinearLayout.
     */
    public final LinearLayout progressBar;

    public final LinearLayout routeLayout;

    public final RadioGroup radioGroup;

    public final Spinner spRoute;

    public final Spinner spVehicleNo;

    public final TextInputLayout fromDateInputLayout;

    public final TextInputLayout toDateInputLayout;

    public final TextView infoText;

    /**
     * Arguments are stored by position: the first and second buttons become reset and search, the
     * first and second inputs the from and to dates, and the first and second spinners the route
     * and vehicle-number spinners. The fourth layout, the ProgressBar, both radio buttons and the
     * title divider are not kept.
     */
    public FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, TextInputEditText firstInput, TextInputEditText secondInput, ImageButton firstImageButton, ImageButton secondImageButton, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, ProgressBar progressBar, RadioButton firstRadio, RadioButton secondRadio, RadioGroup choiceGroup, Spinner firstSpinner, Spinner secondSpinner, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextView titleText, View titleDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resetButton = firstButton;
        this.searchButton = secondButton;
        this.fromDateEditText = firstInput;
        this.toDateEditText = secondInput;
        this.clearButton = firstImageButton;
        this.closeButton = secondImageButton;
        this.customDateLayout = firstLayout;
        this.progressBar = secondLayout;
        this.routeLayout = thirdLayout;
        this.radioGroup = choiceGroup;
        this.spRoute = firstSpinner;
        this.spVehicleNo = secondSpinner;
        this.fromDateInputLayout = firstInputLayout;
        this.toDateInputLayout = secondInputLayout;
        this.infoText = titleText;
    }

    /**
     * Implemented by a subclass, which is where the presenter field gets its value.
     */
    public abstract void setPresenter(TripReportFilterViewModel presenter);

}
