/*
 * Exposes a unit summary card with report, last update, unit name, speed, network, latitude and
 * longitude rows, storing only the root CardView. It declares no bindable variables, so this class
 * does not fill the rows.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class SummaryCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    /**
     * Takes seven icons and fourteen text views, a value and a title for each of the seven rows,
     * and keeps only cardView.
     */
    public SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView, ImageView reportIcon, ImageView lastUpdateIcon,
                                 ImageView unitNameIcon, ImageView networkIcon, ImageView latitudeIcon,
                                 ImageView longitudeIcon, ImageView speedIcon,
                                 CustomTextView reportValue, CustomTextView reportTitle, CustomTextView updateValue,
                                 CustomTextView updateTitle, CustomTextView unitNameValue, CustomTextView unitNameTitle,
                                 CustomTextView speedValue, CustomTextView speedTitle, CustomTextView networkValue,
                                 CustomTextView networkTitle, CustomTextView latitudeValue, CustomTextView latitudeTitle,
                                 CustomTextView longitudeValue, CustomTextView longitudeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
