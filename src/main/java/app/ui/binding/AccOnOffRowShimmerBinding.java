/*
 * Abstract data binding whose constructor forwards the binding setup to ViewDataBinding and keeps
 * a single reference, the card. Subclasses supply the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

/**
 * Card binding that keeps only its root card. Its five images and ten text views are accepted but
 * not stored, so callers reach them only through cardRoot.
 */
public abstract class AccOnOffRowShimmerBinding extends ViewDataBinding {

    /**
     * The only view this binding exposes. It is final, so it is fixed for the binding's life.
     */
    public final CardView cardRoot;

    /**
     * The card argument is named layoutCard here but is exposed as cardRoot. Callers must still
     * pass all fifteen other views in this order.
     */
    public AccOnOffRowShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView layoutCard, ImageView imageView, ImageView imageView1,
                               ImageView imageView2, ImageView imageView3, ImageView imageView4,
                               CustomTextView customTextView, CustomTextView customTextView1,
                               CustomTextView customTextView2, CustomTextView customTextView3,
                               CustomTextView customTextView4, CustomTextView customTextView5,
                               CustomTextView customTextView6, CustomTextView customTextView7,
                               CustomTextView customTextView8, CustomTextView customTextView9) {
        // The parent constructor runs first, as Java requires, before the final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = layoutCard;
    }
}
