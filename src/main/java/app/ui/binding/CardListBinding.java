/*
 * Wraps a list card with paired title and value views for speed, satellite, time status, engine,
 * power, location and remaining. It stores only the CardView and declares no bound variable or
 * setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardListBinding extends ViewDataBinding {
    public final CardView cardView;

    /**
     * Of the twenty-two view arguments after the field count, only the first, cardView, is kept.
     * The seven icons and fourteen text views are passed in but not stored.
     */
    public CardListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView ivMarker, ImageView ivSatellite, ImageView ivTimeStatus,
                              ImageView ivEngine, ImageView ivPower, ImageView ivLocation, ImageView ivRemaining,
                              CustomTextView speed, CustomTextView speedVal, CustomTextView satellite, CustomTextView satelliteVal, CustomTextView timeStatus, CustomTextView timeStatusVal,
                              CustomTextView engine, CustomTextView engineVal, CustomTextView power, CustomTextView powerVal, CustomTextView location, CustomTextView locationVal,
                              CustomTextView remaining, CustomTextView remainingVal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
