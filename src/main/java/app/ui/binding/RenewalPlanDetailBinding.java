/*
 * Binds one renewal plan card with title, price and duration text views. It has two bindable
 * variables: a ValueListener for callbacks and a RenewalPlanDetailModel for the plan's data. The
 * constructor keeps the card and the three texts and drops the icon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.RenewalPlanDetailModel;

import app.alarm.listeners.ValueListener;

public abstract class RenewalPlanDetailBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView durationText;
    /**
     * Listener for bound click or selection handlers; it is null until set.
     */
    @Bindable
    public ValueListener viewModel;
    /**
     * Plan data shown on the card; it is null until set.
     */
    @Bindable
    public RenewalPlanDetailModel planModel;

    /**
     * planIcon is accepted but not stored.
     */
    public RenewalPlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CardView cardView, ImageView planIcon, TextView titleText,
                                       TextView priceText, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.priceText = priceText;
        this.durationText = durationText;
    }

    /**
     * Implemented by a concrete subclass; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable ValueListener viewModel);

    /**
     * Implemented by a concrete subclass; the annotation allows null.
     */
    public abstract void setPlanModel(@Nullable RenewalPlanDetailModel planModel);
}
