/*
 * Abstract binding for a summary card. The constructor receives the card, two icons and two
 * text/value pairs, forwards the binding component, root and observed-field count to
 * ViewDataBinding, and keeps only the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class SummaryCardBinding2 extends ViewDataBinding {

    public final CardView cardView;

    public SummaryCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView cardView, ImageView ivLogo, ImageView ivTri, CustomTextView secondaryText,
                                  CustomTextView secondaryValue, CustomTextView tertiaryText, CustomTextView tertiaryValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
