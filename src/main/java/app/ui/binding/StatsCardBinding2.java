/*
 * Abstract data binding for a statistics card with six rows, each with an icon, a label and a
 * value. The constructor keeps the card and the six label views as public fields, and the icons
 * and value views are accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class StatsCardBinding2 extends ViewDataBinding {

    public final CardView cardView;
    public final CustomTextView labelOne;
    public final CustomTextView labelTwo;
    public final CustomTextView labelThree;
    public final CustomTextView labelFour;
    public final CustomTextView labelFive;
    public final CustomTextView labelSix;

    /**
     * Parameters alternate label then value for each row, so views passed out of order land in the
     * wrong label fields.
     */
    public StatsCardBinding2(Object object, View view, int i, CardView cardView, ImageView labelIcon1, ImageView labelIcon2, ImageView labelIcon3, ImageView labelIcon4, ImageView labelIcon5, ImageView labelIcon6, CustomTextView labelOne, CustomTextView valueOne, CustomTextView labelTwo, CustomTextView valueTwo, CustomTextView labelThree, CustomTextView valueThree, CustomTextView labelFour, CustomTextView valueFour, CustomTextView labelFive, CustomTextView valueFive, CustomTextView labelSix, CustomTextView valueSix) {
        super(object, view, i);
        this.cardView = cardView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

}
