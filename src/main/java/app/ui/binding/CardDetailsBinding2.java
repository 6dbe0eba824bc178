/*
 * Declares an abstract data-binding class for a card layout whose constructor receives the card,
 * its images, text views and root layout, hands the binding component, root view and local field
 * count to ViewDataBinding, and keeps only the card view as a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardDetailsBinding2 extends ViewDataBinding {

    /**
     * Set once in the constructor and never reassigned; it is the only view reference this class
     * exposes.
     */
    public final CardView cardView;

    public CardDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView firstImage, ImageView secondImage, ImageView statusImage, ImageView statusSecondImage, ImageView thirdImage, ImageView showMore, ImageView showLess, ImageView dividerImage, RelativeLayout rootLayout, CustomTextView firstTitleTitle, CustomTextView firstTitleDetail, CustomTextView secondTitleTitle, CustomTextView secondTitleDetail, CustomTextView firstSimpleTitle, CustomTextView firstSimpleDetail, CustomTextView secondSimpleTitle, CustomTextView secondSimpleDetail, CustomTextView statusTitle, CustomTextView statusDetail, CustomTextView statusSecondDetail, CustomTextView thirdSimpleTitle, CustomTextView thirdSimpleDetail, CustomTextView fourthSimpleTitle, CustomTextView fourthSimpleDetail, CustomTextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

}
