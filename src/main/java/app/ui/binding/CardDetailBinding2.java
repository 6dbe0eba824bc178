/*
 * Abstract binding holder for a vehicle status card with readings such as temperature, speed,
 * ignition, fuel, voltage, odometer, charging, automated trip, idling and stoppage; of all the
 * views handed to its constructor it exposes only the enclosing CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardDetailBinding2 extends ViewDataBinding {

    public CardDetailBinding2(Object bindingComponent, View root, int localFieldCount, CardView cvCard,
            ImageView ivTemp, ImageView ivSpeed, ImageView ivIgnition, ImageView ivFuel,
            ImageView ivVoltage, ImageView ivOdometer, ImageView ivCharging,
            ImageView ivAutomatedTrip, ImageView ivIdling, ImageView ivStoppage, CustomTextView temp, CustomTextView tempTitle,
            CustomTextView speed, CustomTextView speedTitle, CustomTextView ignition,
            CustomTextView ignitionTitle, CustomTextView fuel, CustomTextView fuelTitle,
            CustomTextView voltage, CustomTextView voltageTitle, CustomTextView odometer,
            CustomTextView odometerTitle, CustomTextView charging,
            CustomTextView chargingTitle, CustomTextView automatedTrip,
            CustomTextView automatedTripTitle, CustomTextView idling, CustomTextView idlingTitle,
            CustomTextView stoppage, CustomTextView stoppageTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cvCard;
    }

    /**
     * Declared after the constructor but still a blank final, so Java requires the constructor to
     * assign it exactly once, which happens right after super.
     */
    public final CardView cardView;
}
