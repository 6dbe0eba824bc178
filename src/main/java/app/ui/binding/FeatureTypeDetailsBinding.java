/*
 * Binds a feature-type card, made of a card, an icon and four text views, to the
 * FeatureTypeDetailsModel supplied through setFeatureType.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.FeatureTypeDetailsModel;

public abstract class FeatureTypeDetailsBinding extends ViewDataBinding {


    public final CardView cardView;
    public final ImageView icon;
    public final TextView countText;
    public final TextView currentCountText;
    public final TextView descriptionText;
    public final TextView nameText;

    /**
     * Starts as null, because nothing in this class assigns it.
     */
    public FeatureTypeDetailsModel featureType;

    /**
     * The four text views are mapped by position: first to countText, second to currentCountText,
     * third to descriptionText and fourth to nameText. The order of views in the layout therefore
     * decides which text ends up in which field.
     */
    public FeatureTypeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.icon = imageView;
        this.countText = firstTextView;
        this.currentCountText = secondTextView;
        this.descriptionText = thirdTextView;
        this.nameText = fourthTextView;
    }

    public abstract void setFeatureType(FeatureTypeDetailsModel aFeatureType);
}
