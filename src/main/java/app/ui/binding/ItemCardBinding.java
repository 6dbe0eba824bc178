/*
 * Abstract data binding for a generic item card with a header, an action button, six icons and
 * three description rows. The constructor forwards the object, root view and count to the base
 * binding. It keeps only the card view as a public field and declares no bindable variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class ItemCardBinding extends ViewDataBinding {

    public final CardView cardView;

    /**
     * Every header, label and description view is accepted but not stored, so code outside the
     * class can reach only the card through this binding.
     */
    public ItemCardBinding(Object object, View view, int i, CardView cardView,
                              ImageView labelIcon2, ImageView labelIcon1, ImageButton actionButton,
                              ImageView labelIcon3, ImageView labelIcon4, ImageView labelIcon5,
                              ImageView labelIcon6, CustomTextView labelText2,
                              CustomTextView headerText, CustomTextView labelText1,
                              CustomTextView headerEndText, CustomTextView headerEndDateText,
                              CustomTextView labelText3, CustomTextView descriptionTxt1,
                              CustomTextView descriptionEndTxt1, CustomTextView descriptionTxt2,
                              CustomTextView descriptionEndTxt2, CustomTextView descriptionTxt3,
                              CustomTextView descriptionEndTxt3) {
        super(object, view, i);
        this.cardView = cardView;
    }

}
