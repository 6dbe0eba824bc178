/*
 * Abstract binding for a vehicle selection row made of a check box and a label. It declares
 * setters for the vehicle and selectedOption variables, which are held in the public fields at the
 * end, and leaves mapping and setter logic to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.VehicleModel;
import app.vehicle.group.ui.contract.GroupSelectable;

public abstract class VehicleSelectionBinding2 extends ViewDataBinding {

    public VehicleSelectionBinding2(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.labelText = labelText;
    }

    public abstract void setVehicle(VehicleModel vehicle);

    public abstract void setSelectedOption(GroupSelectable selectedOption);

    public final CheckBox checkBox;
    public final TextView labelText;

    public VehicleModel vehicle;

    public GroupSelectable selectedOption;
}
