/*
 * Holds references to a renewal list card and three of its text views, plus a renewal model for a
 * concrete subclass to bind into them. The constructor passes the root and binding component to
 * ViewDataBinding and keeps only the card and text views. Data arrives through setRenewalModel,
 * which subclasses must implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AssetTrackerRenewalListModel;

public abstract class AssetTrackerRenewalBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CustomTextView nameText;
    @NonNull
    public final CustomTextView dateText;
    @NonNull
    public final CustomTextView statusText;
    @Bindable
    public AssetTrackerRenewalListModel renewalModel;

    /**
     * The logo and plate images and the name title are accepted so the signature covers the
     * layout's views, but they are not kept in fields.
     */
    public AssetTrackerRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CardView cardView, ImageView logoImage, ImageView plateImage,
                                         CustomTextView nameText, CustomTextView nameTitle, CustomTextView dateText,
                                         CustomTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    /**
     * Each concrete subclass supplies the body; the annotation allows null.
     */
    public abstract void setRenewalModel(@Nullable AssetTrackerRenewalListModel renewalModel);
}
