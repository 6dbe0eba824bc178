/*
 * Exposes a compact status card with status, temperature, door and connection rows, storing only
 * the root CardView. With no bindable variables or setters, this class does not fill the rows
 * itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CompactCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * Four icons and four value/title pairs are passed in, but only cardView is kept; the other
     * views have to be found through the card.
     */
    public CompactCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView, ImageView statusIcon, ImageView temperatureIcon,
                                 ImageView doorIcon, ImageView connectionIcon, CustomTextView statusValue,
                                 CustomTextView statusTitle, CustomTextView temperatureValue,
                                 CustomTextView temperatureTitle, CustomTextView doorValue, CustomTextView doorTitle,
                                 CustomTextView connectionValue, CustomTextView connectionTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
