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

/**
 * Abstract data binding for a form layout; a concrete subclass implements setPresenter and drives
 * the bound views.
 */
public abstract class FormLayoutBinding extends ViewDataBinding {

    /**
     * Holds the last presenter passed to setPresenter; it may be null until one is set.
     */
    public TripReportFilterViewModel presenter;

    public final Button firstButton;

    public final Button secondButton;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final ImageButton firstImageButton;

    public final ImageButton secondImageButton;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final LinearLayout thirdLayout;

    public final RadioGroup choiceGroup;

    public final Spinner firstSpinner;

    public final Spinner secondSpinner;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextView titleText;

    /**
     * Only some of the passed views are kept as fields; fourthLayout, progressBar, the two radio
     * buttons and titleDivider are accepted but not stored, so they cannot be reached through this
     * binding.
     */
    public FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, TextInputEditText firstInput, TextInputEditText secondInput, ImageButton firstImageButton, ImageButton secondImageButton, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout, ProgressBar progressBar, RadioButton firstRadio, RadioButton secondRadio, RadioGroup choiceGroup, Spinner firstSpinner, Spinner secondSpinner, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextView titleText, View titleDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.choiceGroup = choiceGroup;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.titleText = titleText;
    }

    /**
     * Implementations store the presenter and schedule a rebind so expressions that use it are
     * re-evaluated.
     */
    public abstract void setPresenter(TripReportFilterViewModel presenter);

}
