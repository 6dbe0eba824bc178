/*
 * Abstract data-binding holder for a compliance report filter screen. The constructor forwards the
 * binding component, root view and local field count to ViewDataBinding and stores two buttons, a
 * text input with its layout, a content layout, three spinners and two text views as final fields.
 * The bound variables (filter view model, loading flag, empty flag and report request model) are
 * plain public fields, and a subclass implements the abstract setters that assign them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.fleet.vendor.VehicleDriverComplianceFilter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.models.VehicleDriverComplianceReportRequestModel;

public abstract class ComplianceReportBinding extends ViewDataBinding {

    public final Button firstButton;

    public final Button secondButton;

    public final TextInputEditText inputEditText;

    public final LinearLayout contentLayout;

    public final Spinner firstSpinner;

    public final Spinner secondSpinner;

    public final Spinner thirdSpinner;

    public final TextInputLayout inputLayout;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * Starts as null and stays so until setViewModel is implemented and called by a subclass.
     */
    public VehicleDriverComplianceFilter viewModel;

    /**
     * Boxed Boolean, so besides true and false it can be null, which is its value before
     * setShowLoading runs.
     */
    public Boolean showLoading;

    /**
     * Also a boxed Boolean that starts as null, like showLoading.
     */
    public Boolean showEmpty;

    public VehicleDriverComplianceReportRequestModel reportModel;

    /**
     * Only the views assigned below are kept; the ProgressBar argument is not stored in any field
     * of this class.
     */
    public ComplianceReportBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, TextInputEditText inputEditText, LinearLayout contentLayout, ProgressBar loadingProgress, Spinner firstSpinner, Spinner secondSpinner, Spinner thirdSpinner, TextInputLayout inputLayout, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.inputEditText = inputEditText;
        this.contentLayout = contentLayout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
        this.inputLayout = inputLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * The four setters are abstract, so the shown class never writes the variable fields itself.
     */
    public abstract void setViewModel(VehicleDriverComplianceFilter viewModel);

    public abstract void setShowLoading(Boolean showLoading);

    public abstract void setShowEmpty(Boolean showEmpty);

    public abstract void setReportModel(VehicleDriverComplianceReportRequestModel reportModel);

}
