/*
 * Abstract binding for a menu card layout. A concrete subclass passes in the card view along with
 * its icons, an image button and ten labels, and only the card view is exposed as a field. It
 * declares no variables or setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardMenuBinding extends ViewDataBinding {

    public CardMenuBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView icon1, ImageView icon2, ImageButton button, ImageView icon3, ImageView icon4, ImageView icon5, CustomTextView label1, CustomTextView label2, CustomTextView label3, CustomTextView label4, CustomTextView label5, CustomTextView label6, CustomTextView label7, CustomTextView label8, CustomTextView label9, CustomTextView label10) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }

    public final CardView cardView;
}
