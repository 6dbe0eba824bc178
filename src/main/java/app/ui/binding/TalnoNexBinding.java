/*
 * Binds a card with two text views and takes its TalnoNexDetailsModel through setTalnoNex. The
 * public field for that model is named mTalnoNex and stays null until set.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.TalnoNexDetailsModel;

public abstract class TalnoNexBinding extends ViewDataBinding {

    public final CardView cardRoot;
    public final CustomTextView textOne;
    public final CustomTextView textTwo;

    public TalnoNexDetailsModel mTalnoNex;

    public TalnoNexBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CardView cardTalnoNex, CustomTextView textTalnoNexName, CustomTextView textRouteDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardTalnoNex;
        // textOne holds textTalnoNexName, and textTwo holds textRouteDetails.
        this.textOne = textTalnoNexName;
        this.textTwo = textRouteDetails;
    }

    public abstract void setTalnoNex(TalnoNexDetailsModel talnoNex);
}
