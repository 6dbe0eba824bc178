/*
 * Wraps a grid card with marker, time status, speed, power and ignition views, yet keeps only the
 * CardView. The other constructor arguments are not stored, and no bound variable is declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardGridBinding2 extends ViewDataBinding {
    public final CardView cardView;

    public CardGridBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView ivMarker, ImageView ivTimeStatus, ImageView ivSpeed, ImageView ivIgnition, CustomTextView speed, CustomTextView speedVal, CustomTextView timeStatus, CustomTextView timeStatusVal, CustomTextView power, CustomTextView powerVal, CustomTextView ignition, CustomTextView ignitionVal) {
        // The super call comes first, as Java requires, before cardView is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
