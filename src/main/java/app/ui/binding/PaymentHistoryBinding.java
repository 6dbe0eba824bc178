/*
 * Abstract binding for a payment history card. It keeps the card view and seven text views and
 * declares setPaymentHistory for the variable held in the paymentHistory field. A concrete
 * subclass maps the views and implements the setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.PaymentHistoryModel;

public abstract class PaymentHistoryBinding extends ViewDataBinding {

    public PaymentHistoryBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, ImageView icon7, CustomTextView titleText, CustomTextView label1, CustomTextView subtitleDateText, CustomTextView label2, CustomTextView subtitleAmountText, CustomTextView label3, CustomTextView subtitleModeText, CustomTextView label4, CustomTextView subtitleReferenceText, CustomTextView label5, CustomTextView subtitleStatusText, CustomTextView label6, CustomTextView subtitleRemarksText, CustomTextView label7) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        // Each subtitle parameter is stored under a shorter name: subtitleDateText becomes
        // dateText, and the amount, mode, reference, status and remarks fields follow the same
        // pattern.
        this.dateText = subtitleDateText;
        this.amountText = subtitleAmountText;
        this.modeText = subtitleModeText;
        this.referenceText = subtitleReferenceText;
        this.statusText = subtitleStatusText;
        this.remarksText = subtitleRemarksText;
    }

    public abstract void setPaymentHistory(PaymentHistoryModel paymentHistory);

    public final CardView cardView;

    public final CustomTextView titleText;
    public final CustomTextView dateText;
    public final CustomTextView amountText;
    public final CustomTextView modeText;
    public final CustomTextView referenceText;
    public final CustomTextView statusText;
    public final CustomTextView remarksText;

    /**
     * Storage for the variable taken by setPaymentHistory; nothing in this class assigns it.
     */
    public PaymentHistoryModel paymentHistory;
}
