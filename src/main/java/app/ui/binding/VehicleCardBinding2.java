/*
 * Abstract vehicle card binding whose constructor receives the card, four icon views and eight
 * text views, passes the binding component, root and local field count to ViewDataBinding, and
 * keeps only cardView as a field; the other views are accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class VehicleCardBinding2 extends ViewDataBinding {

    public final CardView cardView;

    public VehicleCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView, ImageView ignitionIcon, ImageView logoIcon, ImageView speedIcon, ImageView temperatureIcon
        , CustomTextView textLatestDate, CustomTextView textName, CustomTextView textSpeed, CustomTextView textState
            , CustomTextView textTemperature
            , CustomTextView textUnit1, CustomTextView textUnit2, CustomTextView textUnit3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
