package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.FeatureTypeDetailsModel;

/**
 * Binding for a feature-type card with an image and four text lines.
 */
public abstract class FeatureTypeDetailsBinding extends ViewDataBinding {


    public final CardView cardView;
    public final ImageView imageView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;

    public FeatureTypeDetailsModel featureType;

    public FeatureTypeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    /**
     * Holds the feature type shown on the card.
     */
    public abstract void setFeatureType(FeatureTypeDetailsModel aFeatureType);
}
