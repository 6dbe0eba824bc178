/*
 * Abstract binding for a stay report card. It stores the card and eight label text views: primary
 * through septenary, plus the stay location. The constructor takes every icon, a RelativeLayout
 * passed as ivTri, and the text and value view of each row. It forwards the binding component,
 * root and observed-field count to ViewDataBinding and keeps only the card and the label views,
 * not the value views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class StayReportBinding2 extends ViewDataBinding {

    public final CardView cardView;
    public final CustomTextView primaryText;
    public final CustomTextView quaternaryText;
    public final CustomTextView quinaryText;
    public final CustomTextView secondaryText;
    public final CustomTextView senaryText;
    public final CustomTextView tertiaryText;
    public final CustomTextView septenaryText;
    public final CustomTextView stayLocationText;

    /**
     * Each label is followed by a value of the same type, such as primaryText then primaryValue. A
     * subclass passing them in another order still compiles but fills the wrong fields.
     */
    public StayReportBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView, ImageView ivLogo, ImageView ivPower, ImageView ivStart,
                                 ImageView ivStartTime, ImageView ivStayDuration, ImageView ivStop, ImageView ivStopTime,
                                 ImageView ivStayLocation,
                                 RelativeLayout ivTri, CustomTextView primaryText, CustomTextView primaryValue, CustomTextView secondaryText,
                                 CustomTextView secondaryValue, CustomTextView tertiaryText, CustomTextView tertiaryValue,
                                 CustomTextView quaternaryText, CustomTextView quaternaryValue, CustomTextView quinaryText,
                                 CustomTextView quinaryValue, CustomTextView senaryText, CustomTextView senaryValue,
                                 CustomTextView septenaryText, CustomTextView septenaryValue, CustomTextView stayLocationText,
                                 CustomTextView stayLocationValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.primaryText = primaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.secondaryText = secondaryText;
        this.senaryText = senaryText;
        this.tertiaryText = tertiaryText;
        this.septenaryText = septenaryText;
        this.stayLocationText = stayLocationText;
    }
}
