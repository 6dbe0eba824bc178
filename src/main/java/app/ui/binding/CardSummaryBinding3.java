/*
 * Abstract binding for a summary card layout. A subclass passes in the card view, two icons and
 * four labels, and only the card view is kept as a field; it declares no variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardSummaryBinding3 extends ViewDataBinding {

    public CardSummaryBinding3(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView icon1, ImageView icon2, CustomTextView label1, CustomTextView label2, CustomTextView label3, CustomTextView label4) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }

    public final CardView cardView;
}
