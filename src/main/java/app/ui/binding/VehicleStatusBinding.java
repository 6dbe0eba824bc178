/*
 * Abstract binding for a vehicle status card. The constructor takes the card, nine icons and
 * eighteen text views, forwards the binding component, root and observed-field count to
 * ViewDataBinding, and keeps only the card as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class VehicleStatusBinding extends ViewDataBinding {

    /**
     * This is the only view reference the class holds.
     */
    public final CardView cardView;

    /**
     * Adjacent CustomTextView parameters share a type, so a subclass that passes two of them in
     * swapped order still compiles.
     */
    public VehicleStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CardView cardView, ImageView ivVehicleName, ImageView ivUserName, ImageView ivExIcon,
                                   ImageView ivExpiryDate, ImageView ivDate, ImageView ivStatus, ImageView ivLocation,
                                   ImageView ivSpeedLimit, ImageView ivPackage, CustomTextView locationText, CustomTextView locationValue,
                                   CustomTextView isStoppedForText,
                                   CustomTextView lastConnectedText, CustomTextView packageText, CustomTextView packageValue, CustomTextView speedLimitRecText,
                                   CustomTextView speedLimitRecValue, CustomTextView speedLimitText, CustomTextView speedLimitValue, CustomTextView statusText,
                                   CustomTextView statusValue, CustomTextView tvExpiryDate, CustomTextView tvVehicleModel, CustomTextView tvVehicleModelValue,
                                   CustomTextView vehicleNameValue,
                                   CustomTextView vehicleOwnerText, CustomTextView vehicleUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
