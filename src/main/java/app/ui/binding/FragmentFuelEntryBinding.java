/*
 * Holds the views of the fuel entry form and declares setters for the entry model and the view
 * model. A concrete binding passes all seventeen views in one constructor call and implements both
 * setters, so that writes to the two variable fields go through its own logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
import com.google.android.material.textfield.TextInputLayout;

import app.fuel.add.AddFuelEntryViewModel;

/**
 * Base binding of fragment_add_fuel_entry_details (the add/edit fuel entry form); FuelEntryBindingImpl
 * fills in both variables.
 */
public abstract class FragmentFuelEntryBinding extends ViewDataBinding {
    /**
     * All view fields are final and set once in the constructor. The three CustomEditText fields
     * and the five TextInputLayout fields are taken as same-typed runs of parameters, so swapped
     * arguments compile but attach fields to the wrong views.
     */
    public final CustomEditText etPricePerLitre;
    public final CustomEditText etTotalCost;
    public final CustomEditText etTotalLitre;
    public final ImageView ivBillImage;
    public final ImageView ivOdometerImage;
    public final RadioButton rbFull;
    public final RadioButton rbPartial;
    public final RadioGroup rgFuelFilledType;
    public final Spinner spinnerDriver;
    public final Spinner spinnerVehicle;
    public final TextInputLayout tilDate;
    public final TextInputLayout tilOdometerReading;
    public final TextInputLayout tilPricePerLitre;
    public final TextInputLayout tilTotalCost;
    public final TextInputLayout tilTotalLitre;
    public final TextView tvError;
    public final TextView tvTankCapacity;

    /**
     * Public and writable. Writing it directly skips the subclass's setFuelEntryDetails, so the
     * subclass gets no chance to react to the new entry.
     */
    public FuelEntryDetailsModel fuelEntryDetails;
    public AddFuelEntryViewModel viewModel;

    /**
     * The arguments follow the field order above: three edit texts, two images, two radio buttons,
     * the radio group, two spinners, five input layouts and two text views.
     */
    public FragmentFuelEntryBinding(Object bindingComponent, View root, int localFieldCount,
            CustomEditText etPricePerLitre, CustomEditText etTotalCost, CustomEditText etTotalLitre,
            ImageView ivBillImage, ImageView ivOdometerImage, RadioButton rbFull, RadioButton rbPartial,
            RadioGroup rgFuelFilledType, Spinner spinnerDriver, Spinner spinnerVehicle, TextInputLayout tilDate,
            TextInputLayout tilOdometerReading, TextInputLayout tilPricePerLitre, TextInputLayout tilTotalCost,
            TextInputLayout tilTotalLitre, TextView tvError, TextView tvTankCapacity) {
        super(bindingComponent, root, localFieldCount);
        this.etPricePerLitre = etPricePerLitre;
        this.etTotalCost = etTotalCost;
        this.etTotalLitre = etTotalLitre;
        this.ivBillImage = ivBillImage;
        this.ivOdometerImage = ivOdometerImage;
        this.rbFull = rbFull;
        this.rbPartial = rbPartial;
        this.rgFuelFilledType = rgFuelFilledType;
        this.spinnerDriver = spinnerDriver;
        this.spinnerVehicle = spinnerVehicle;
        this.tilDate = tilDate;
        this.tilOdometerReading = tilOdometerReading;
        this.tilPricePerLitre = tilPricePerLitre;
        this.tilTotalCost = tilTotalCost;
        this.tilTotalLitre = tilTotalLitre;
        this.tvError = tvError;
        this.tvTankCapacity = tvTankCapacity;
    }

    /**
     * The subclass decides what a new entry triggers; this base class only declares the slot for
     * it.
     */
    public abstract void setFuelEntryDetails(FuelEntryDetailsModel fuelEntryDetails);

    public abstract void setViewModel(AddFuelEntryViewModel viewModel);
}
