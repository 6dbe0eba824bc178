/*
 * Binds a vehicle group form. Two buttons, a name input with its TextInputLayout, a container, a
 * ProgressBar and a RecyclerView are kept as final fields. A VehicleGroupModel and a
 * CreateVehicleGroupPresenter are supplied through abstract setters, and their public fields stay
 * null until set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.VehicleGroupModel;

import app.vehicle.group.ui.CreateVehicleGroupPresenter;

public abstract class VehicleGroupBinding extends ViewDataBinding {

    public final Button buttonOne;
    public final Button buttonTwo;
    public final CustomEditText inputName;
    public final LinearLayout layoutContent;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerList;
    public final TextInputLayout layoutInput;

    public VehicleGroupModel vehicleGroup;
    public CreateVehicleGroupPresenter viewModel;

    public VehicleGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button buttonCloseVehicleGroupupload, Button buttonAdd,
                                  CustomEditText inputGroupName, LinearLayout layout,
                                  ProgressBar progressBar, RecyclerView recyclerViewVehicle,
                                  TextInputLayout layoutVehicleGroupName) {
        super(_bindingComponent, _root, _localFieldCount);
        // buttonOne holds buttonCloseVehicleGroupupload, and buttonTwo holds buttonAdd.
        this.buttonOne = buttonCloseVehicleGroupupload;
        this.buttonTwo = buttonAdd;
        this.inputName = inputGroupName;
        this.layoutContent = layout;
        this.progressBar = progressBar;
        this.recyclerList = recyclerViewVehicle;
        // layoutInput holds layoutVehicleGroupName, the layout paired with the inputGroupName
        // field stored in inputName.
        this.layoutInput = layoutVehicleGroupName;

    }

    public abstract void setVehicleGroup(VehicleGroupModel vehicleGroup);

    public abstract void setViewModel(CreateVehicleGroupPresenter viewModel);
}
