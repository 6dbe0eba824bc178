/*
 * Exposes a detail card with device, engine, date, location and history rows, keeping only the
 * root CardView as a field. It declares no bindable variables or setters, so this class itself
 * binds no data into the rows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardDetailBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * Takes five icons and five value/title pairs, then stores only cardView; any other row view
     * has to be looked up through the card's view tree.
     */
    public CardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CardView cardView, ImageView deviceIcon, ImageView engineIcon,
                                ImageView dateIcon, ImageView locationIcon, ImageView historyIcon,
                                CustomTextView deviceValue, CustomTextView deviceTitle, CustomTextView engineValue,
                                CustomTextView engineTitle, CustomTextView dateValue, CustomTextView dateTitle,
                                CustomTextView locationValue, CustomTextView locationTitle, CustomTextView historyValue,
                                CustomTextView historyTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
