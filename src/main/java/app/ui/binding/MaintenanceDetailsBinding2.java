/*
 * Abstract binding for a maintenance details form: an edit text, an image, three spinners, a date
 * input layout and a title. It also declares a model and a helper, which this class never assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.maintenance.details.AddMaintenancePresenter;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;

public abstract class MaintenanceDetailsBinding2 extends ViewDataBinding {
    public final CustomEditText editText;
    public final ImageView imageView;
    public final Spinner driverSpinner;
    public final Spinner partySpinner;
    public final Spinner vehicleSpinner;
    public final TextInputLayout dateInputLayout;
    public final TextView titleTextView;

    /**
     * Both start as null. The abstract setModel and setHelper are the points where a subclass can
     * give them values.
     */
    public AddMaintenanceDetailsModel mModel;
    public AddMaintenancePresenter mHelper;

    /**
     * yearInputLayout and vehicleTypeInputLayout are accepted but not stored, so only
     * dateInputLayout is reachable from this binding.
     */
    public MaintenanceDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CustomEditText editText
        , android.widget.ImageView imageView
        , android.widget.Spinner spinnerOne
        , android.widget.Spinner spinnerTwo
        , android.widget.Spinner spinnerThree
        , TextInputLayout inputLayout
        , TextInputLayout yearInputLayout
        , TextInputLayout vehicleTypeInputLayout
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.editText = editText;
        this.imageView = imageView;
        // Spinners are stored by position: spinnerOne becomes driverSpinner, spinnerTwo
        // partySpinner and spinnerThree vehicleSpinner. The caller's argument order therefore
        // decides which spinner plays which role.
        this.driverSpinner = spinnerOne;
        this.partySpinner = spinnerTwo;
        this.vehicleSpinner = spinnerThree;
        this.dateInputLayout = inputLayout;
        this.titleTextView = titleView;
    }
    public abstract void setModel(AddMaintenanceDetailsModel Model);

    public abstract void setHelper(AddMaintenancePresenter Helper);

}
