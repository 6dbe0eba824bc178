/*
 * Abstract binding holder for a vehicle card with icons for fleet number, fleet name, driver,
 * device IMEI, device model and location. It stores the card and six text views named primary to
 * senary, and declares no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class VehicleCardBinding extends ViewDataBinding {

    public final CardView cardView;
    public final CustomTextView primaryText;
    public final CustomTextView secondaryText;
    public final CustomTextView tertiaryText;
    public final CustomTextView quaternaryText;
    public final CustomTextView quinaryText;
    public final CustomTextView senaryText;

    public VehicleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, ImageView ivFleetNumber, ImageView ivFleetName, ImageView ivDriverName,
            ImageView ivDeviceImei, ImageView ivDeviceModel, ImageView ivVehicleLocation,
            CustomTextView primaryText, CustomTextView secondaryText, CustomTextView tertiaryText,
            CustomTextView quaternaryText, CustomTextView quinaryText,
            CustomTextView senaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        // The text fields take the same-named parameters one to one, from primary to senary.
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.senaryText = senaryText;
    }
}
