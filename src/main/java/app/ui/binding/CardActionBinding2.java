/*
 * Abstract binding for a card row that keeps only its CardView. The overflow button, the two
 * images and the four text views passed to the constructor are not stored, so this class holds no
 * field for them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardActionBinding2 extends ViewDataBinding {

    public final CardView cardView;

    public CardActionBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ImageButton overflowButton
        , ImageView ivBranch
        , ImageView ivBranchManager
        , CustomTextView nameView
        , CustomTextView branchView
        , CustomTextView phoneView
        , CustomTextView emailView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cardView = cardView;
    }

}
