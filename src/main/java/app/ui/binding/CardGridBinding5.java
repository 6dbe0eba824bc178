/*
 * Abstract binding for a card whose constructor accepts eight images and sixteen text views but
 * keeps only the CardView. The other twenty-four views are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardGridBinding5 extends ViewDataBinding {

    public final CardView cardView;

    /**
     * The card must come first after the three ViewDataBinding arguments, because it is the only
     * argument assigned to a field. Every later view is still required by the parameter list.
     */
    public CardGridBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ImageView imageView1
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , ImageView imageView5
        , ImageView imageView6
        , ImageView imageView7
        , ImageView imageView8
        , CustomTextView textView1
        , CustomTextView textView2
        , CustomTextView textView3
        , CustomTextView textView4
        , CustomTextView textView5
        , CustomTextView textView6
        , CustomTextView textView7
        , CustomTextView textView8
        , CustomTextView textView9
        , CustomTextView textView10
        , CustomTextView textView11
        , CustomTextView textView12
        , CustomTextView textView13
        , CustomTextView textView14
        , CustomTextView textView15
        , CustomTextView textView16
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cardView = cardView;
    }

}
