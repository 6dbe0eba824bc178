/*
 * Exposes a statistics card with total distance, moving, stopped and idle rows, storing only the
 * root CardView. It has no bindable variables or setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class StatsCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * Four icons and four value/label pairs are passed in, but only cardView is stored; the other
     * views have to be found through the card.
     */
    public StatsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView cardView, ImageView totalDistanceIcon, ImageView movingIcon,
                               ImageView stoppedIcon, ImageView idleIcon, CustomTextView totalDistanceValue,
                               CustomTextView totalDistanceLabel, CustomTextView movingValue, CustomTextView movingLabel,
                               CustomTextView stoppedValue, CustomTextView stoppedLabel, CustomTextView idleValue,
                               CustomTextView idleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
