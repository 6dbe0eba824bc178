/*
 * Abstract binding for a trip summary card. The constructor takes the card, six icons and twelve
 * text views, forwards the binding component, root and observed-field count to ViewDataBinding,
 * and keeps only the card as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class TripSummaryBinding2 extends ViewDataBinding {

    public final CardView cardView;

    /**
     * A subclass must pass all nineteen views in this order, even though only cardView is stored.
     */
    public TripSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                  CardView cardView, ImageView ivDate, ImageView ivDistanceTravelled, ImageView ivSpeed,
                                  ImageView ivStayEndDate, ImageView ivStayTime, ImageView ivVehicleNo, CustomTextView tripDisplayDateValue, CustomTextView tripDistanceTravelledValue, CustomTextView tripEndDateValue, CustomTextView tripStartDateValue, CustomTextView tripStartLocationValue,
                                  CustomTextView tripStopLocationValue, CustomTextView tripTimeTakenValue, CustomTextView tripTopSpeedValue,
                                  CustomTextView vehicleNameValue, CustomTextView quaternaryTitleText, CustomTextView quaternaryText,
                                  CustomTextView tripStayTimeValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
