/*
 * Binds a fuel summary card layout and exposes one field, cardRoot, which holds the view passed as
 * cardPetrolDieselConsumed. The class declares no model or listener setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardGridBinding3 extends ViewDataBinding {

    public final CardView cardRoot;

    /**
     * Takes the card, seven ImageView slots and fourteen CustomTextView slots in a fixed order.
     * Arguments of the same type are not checked against their names, so every slot must be filled
     * in this order.
     */
    public CardGridBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                               CardView cardPetrolDieselConsumed, ImageView imageFuelType,
                               ImageView imageDriverSelected, ImageView imageFuelFilled,
                               ImageView imageFuelDrainagePetrolPump, ImageView imageFuelDrainageByPass,
                               ImageView imageFuelFilledPetrolPump, ImageView imageFuelFilledOfflineMobile,
                               CustomTextView textFuelRefilled, CustomTextView textFuelConsumed,
                               CustomTextView textFuelAverage, CustomTextView textFuelDrainedTotal,
                               CustomTextView textFuelFilledTotal, CustomTextView textFuelWastage,
                               CustomTextView textFuelFilledOfflineMobile, CustomTextView textDriverMelveDex,
                               CustomTextView textFuelDrainedPetrolPump, CustomTextView textFuelDrainedByPass,
                               CustomTextView textFuelDrainedIgnitionOff, CustomTextView textFuelFilledPetrolPump,
                               CustomTextView textFuelFilledByPass, CustomTextView textFuelFilledIgnitionOff) {
        // The root view and local field count go to ViewDataBinding before the card is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardPetrolDieselConsumed;
    }
}
