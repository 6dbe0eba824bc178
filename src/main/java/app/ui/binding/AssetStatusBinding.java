/*
 * Abstract base binding for an asset status card. The constructor takes the card, six icons and
 * twelve text views of the layout, passes the binding component, root and observed-field count to
 * ViewDataBinding, and stores only the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class AssetStatusBinding extends ViewDataBinding {

    public final CardView cardView;

    /**
     * Neighbouring parameters share a type, so a subclass that passes two of them in swapped order
     * still compiles.
     */
    public AssetStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView, ImageView ivAssetName,
                                 ImageView ivDate, ImageView ivExIcon, ImageView ivExpiryDate, ImageView ivIgnitionStatus, ImageView ivLastConnected, CustomTextView lastConnectedText,
                                 CustomTextView lastConnectedValue, CustomTextView locationText, CustomTextView locationValue, CustomTextView packageText, CustomTextView packageValue,
                                 CustomTextView statusText, CustomTextView statusValue, CustomTextView tvExpiryDate, CustomTextView tvIgnitionStatus, CustomTextView tvIgnitionStatusValue,
                                 CustomTextView vehicleNameValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
