/*
 * Holds the views of a form for adding a utility vehicle: four CustomEditText inputs for cost and
 * capacities, a vehicle type spinner inside a container with its label, two section headers, two
 * TextInputLayouts and a details container. It also carries an AddUtilityVehicleModel and an
 * AddVehicleViewModel, each set through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.vehicle.list.AddVehicleViewModel;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;

public abstract class UtilityVehicleFormBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText costPerKmInput;
    @NonNull
    public final CustomEditText fuelTankCapacityFirstInput;
    @NonNull
    public final CustomEditText fuelTankCapacitySecondInput;
    @NonNull
    public final CustomEditText oilCapacityInput;
    @NonNull
    public final LinearLayout typeContainer;
    @NonNull
    public final CustomTextView fuelDetailsHeader;
    @NonNull
    public final CustomTextView vehicleDetailsHeader;
    @NonNull
    public final Spinner typeSpinner;
    @NonNull
    public final TextInputLayout documentLayout;
    @NonNull
    public final TextInputLayout permitLayout;
    @NonNull
    public final TextView vehicleTypeLabel;
    @NonNull
    public final LinearLayout vehicleDetailsContainer;
    /**
     * Vehicle being edited, supplied through setVehicle, whose name differs from this field's.
     */
    public AddUtilityVehicleModel vehicleModel;
    /**
     * Supplied through setPresenter, so the setter's name does not match this field's.
     */
    public AddVehicleViewModel viewModel;

    /**
     * Eight TextInputLayouts are passed in a row, and only documentLayout (the fourth) and
     * permitLayout (the eighth) are kept. Because all eight share one type, a misordered argument
     * compiles and binds the wrong layout; arguments are otherwise stored in the fields of the
     * same names.
     */
    public UtilityVehicleFormBinding(Object dataBindingComponent, View root, int localFieldCount, CustomEditText costPerKmInput, CustomEditText
            fuelTankCapacityFirstInput, CustomEditText fuelTankCapacitySecondInput, CustomEditText oilCapacityInput
            , LinearLayout typeContainer, CustomTextView fuelDetailsHeader, CustomTextView vehicleDetailsHeader
            , Spinner typeSpinner, TextInputLayout nameLayout
            , TextInputLayout modelLayout, TextInputLayout makeLayout, TextInputLayout documentLayout
            , TextInputLayout yearLayout, TextInputLayout regLayout, TextInputLayout engineLayout
            , TextInputLayout chassisLayout, TextInputLayout permitLayout
            , TextInputLayout insuranceLayout, TextView vehicleTypeLabel, LinearLayout vehicleDetailsContainer) {
        super(dataBindingComponent, root, localFieldCount);
        this.costPerKmInput = costPerKmInput;
        this.fuelTankCapacityFirstInput = fuelTankCapacityFirstInput;
        this.fuelTankCapacitySecondInput = fuelTankCapacitySecondInput;
        this.oilCapacityInput = oilCapacityInput;
        this.typeContainer = typeContainer;
        this.fuelDetailsHeader = fuelDetailsHeader;
        this.vehicleDetailsHeader = vehicleDetailsHeader;
        this.typeSpinner = typeSpinner;
        this.documentLayout = documentLayout;
        this.permitLayout = permitLayout;
        this.vehicleTypeLabel = vehicleTypeLabel;
        this.vehicleDetailsContainer = vehicleDetailsContainer;
    }

    public abstract void setVehicle(@Nullable AddUtilityVehicleModel vehicle);

    public abstract void setPresenter(@Nullable AddVehicleViewModel presenter);

}
