/*
 * Declares the abstract base for a vehicle group row. The constructor takes eight views but keeps
 * four. Subclasses implement setGroupItem and setVehicleGroup to supply the listener and group the
 * row binds to. Both data fields are public and non-final, so code holding the binding can read
 * them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.vehicle.group.ui.contract.GroupEventListener;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleGroupModel;

/**
 * Abstract binding for one vehicle group row, holding the bound group model and its event
 * listener.
 */
public abstract class VehicleGroupBindingBase extends ViewDataBinding {
    /**
     * Set through setVehicleGroup by the concrete subclass; null until then.
     */
    public VehicleGroupModel mVehicleGroup;
    /**
     * Not set by the constructor, so it stays null until a subclass assigns it.
     */
    public GroupEventListener groupItem;
    public final CardView cardView;
    public final ImageButton btnActionEdit;
    public final CustomTextView txtGroupName;
    public final CustomTextView txtVehicleTitle;

    /**
     * Subclasses store the listener so the row's actions can reach it.
     */
    public abstract void setGroupItem(GroupEventListener groupItem);

    /**
     * Implemented by the concrete row; the base itself never reads mVehicleGroup.
     */
    public abstract void setVehicleGroup(VehicleGroupModel vehicleGroup);

    /**
     * Only the card, edit button, group name and vehicle title are stored; the other views passed
     * in are ignored.
     */
    public VehicleGroupBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, ImageButton btnActionEdit, ImageView imgBackground, ImageView imgCarLogo, CustomTextView txtGroupName
        , CustomTextView txtVehicleCount, CustomTextView txtVehicleTitle, CustomTextView txtVehicles) {
        // No field keeps the two images or the count views, so code that needs them must find them
        // through the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.btnActionEdit = btnActionEdit;
        this.txtGroupName = txtGroupName;
        this.txtVehicleTitle = txtVehicleTitle;
    }
}
