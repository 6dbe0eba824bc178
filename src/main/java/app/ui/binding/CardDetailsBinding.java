/*
 * Wraps a device-details card but keeps only its CardView. Every icon and text view passed to the
 * constructor is discarded after the super call, and the class declares no bound variable or
 * setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardDetailsBinding extends ViewDataBinding {
    public final CardView cardView;

    public CardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView icLinkTech, ImageView icWes, ImageView icBlackbox, ImageView icTaco, ImageView icTeltonika, ImageView icUfo, CustomTextView tag, CustomTextView activateSim, CustomTextView activate, CustomTextView demo, CustomTextView info, CustomTextView motionTh, CustomTextView optMovingStats, CustomTextView optIdle, CustomTextView detail, CustomTextView installation, CustomTextView removal, CustomTextView noSim) {
          // ViewDataBinding receives the root view here, while the other child views get no field
          // of their own.
          super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
}
