package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.fuel.add.AddFuelEntryViewModel;

/**
 * Base binding for the fuel entry form; the concrete class fills in both variables.
 */
public abstract class FragmentFuelEntryBinding extends ViewDataBinding {

    // views
    public final com.dorrimex.elvadex.common.views.CustomEditText amountInput;
    public final com.google.android.material.textfield.TextInputLayout amountLayout;
    public final android.widget.TextView amountLabel;
    public final com.google.android.material.textfield.TextInputLayout dateLayout;
    public final android.widget.TextView dateLabel;
    public final com.google.android.material.textfield.TextInputLayout driverLayout;
    public final android.widget.Spinner driverSpinner;
    public final android.widget.RadioGroup paymentGroup;
    public final android.widget.RadioButton paymentInput1;
    public final com.google.android.material.textfield.TextInputLayout remarksLayout;
    public final com.dorrimex.elvadex.common.views.CustomEditText remarksInput;
    public final android.widget.ImageView uploadBillImage;
    public final com.dorrimex.elvadex.common.views.CustomEditText uploadOdometerInput;
    public final com.google.android.material.textfield.TextInputLayout uploadOdometerLayout;
    public final android.widget.ImageView uploadOdometerReadingImage;
    public final android.widget.Spinner vehicleSpinner;
    // variables
    public com.dorrimex.elvadex.models.FuelEntryDetailsModel entryDetails;
    public AddFuelEntryViewModel viewModel;

    /**
     * Argument order differs from field order; paymentInput2 is accepted but not stored, so only
     * paymentInput1 is reachable from this binding.
     */
    public FragmentFuelEntryBinding(Object bindingComponent, View root, int localFieldCount
        , com.dorrimex.elvadex.common.views.CustomEditText amountInput, com.dorrimex.elvadex.common.views.CustomEditText remarksInput
        , com.dorrimex.elvadex.common.views.CustomEditText uploadOdometerInput, android.widget.ImageView uploadBillImage
        , android.widget.ImageView uploadOdometerReadingImage, android.widget.RadioButton paymentInput1
        , android.widget.RadioButton paymentInput2, android.widget.RadioGroup paymentGroup
        , android.widget.Spinner driverSpinner, android.widget.Spinner vehicleSpinner
        , com.google.android.material.textfield.TextInputLayout amountLayout, com.google.android.material.textfield.TextInputLayout dateLayout
        , com.google.android.material.textfield.TextInputLayout driverLayout, com.google.android.material.textfield.TextInputLayout remarksLayout
        , com.google.android.material.textfield.TextInputLayout uploadOdometerLayout
        , android.widget.TextView amountLabel, android.widget.TextView dateLabel) {
        super(bindingComponent, root, localFieldCount);
        this.amountInput = amountInput;
        this.amountLayout = amountLayout;
        this.amountLabel = amountLabel;
        this.dateLayout = dateLayout;
        this.dateLabel = dateLabel;
        this.driverLayout = driverLayout;
        this.driverSpinner = driverSpinner;
        this.paymentGroup = paymentGroup;
        this.paymentInput1 = paymentInput1;
        this.remarksLayout = remarksLayout;
        this.remarksInput = remarksInput;
        this.uploadBillImage = uploadBillImage;
        this.uploadOdometerInput = uploadOdometerInput;
        this.uploadOdometerLayout = uploadOdometerLayout;
        this.uploadOdometerReadingImage = uploadOdometerReadingImage;
        this.vehicleSpinner = vehicleSpinner;
    }
    /**
     * Details model shown in the form; set separately from the view model.
     */
    public abstract void setEntryDetails(com.dorrimex.elvadex.models.FuelEntryDetailsModel entryDetails);
    public abstract void setViewModel(AddFuelEntryViewModel viewModel);

}
