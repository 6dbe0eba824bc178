/*
 * Abstract data binding for a card header. The constructor receives the card, two icons and four
 * text views but keeps only the card as a public field, and declares no bindable variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardHeaderBinding2 extends ViewDataBinding {

    public final CardView cardView;

    public CardHeaderBinding2(Object object, View view, int i, CardView cardView, ImageView labelIcon2, ImageView labelIcon1, CustomTextView labelText2, CustomTextView headerEndText, CustomTextView labelText1, CustomTextView headerEndDateText) {
        super(object, view, i);
        this.cardView = cardView;
    }
}
