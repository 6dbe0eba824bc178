/*
 * Binds a distance-and-fuel card made of a root card, three text fields and a
 * DistanceFuelDataModel. The model is supplied through setDistanceFuelModel, which subclasses
 * implement.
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
import com.dorrimex.elvadex.models.DistanceFuelDataModel;

public abstract class DistanceFuelBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CustomTextView distanceText;
    @NonNull
    public final CustomTextView fuelText;
    @NonNull
    public final CustomTextView unitText;
    /**
     * Model for the bound expressions; it is null until assigned.
     */
    @Bindable
    public DistanceFuelDataModel distanceFuelModel;

    /**
     * Of the three icons and six text views passed in, the icons and title texts are dropped, and
     * the three stored text fields are each filled from a value parameter below.
     */
    public DistanceFuelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView cardView, ImageView distanceIcon, ImageView unitIcon, ImageView fuelIcon,
                                  CustomTextView distanceValue, CustomTextView distanceTitle, CustomTextView unitValue,
                                  CustomTextView unitTitle, CustomTextView fuelValue, CustomTextView fuelTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.distanceText = distanceValue;
        this.fuelText = unitValue;
        this.unitText = fuelValue;
    }

    /**
     * Implemented by concrete subclasses; null is permitted.
     */
    public abstract void setDistanceFuelModel(@Nullable DistanceFuelDataModel distanceFuelModel);
}
