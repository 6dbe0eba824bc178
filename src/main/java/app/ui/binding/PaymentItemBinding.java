/*
 * Fills a payment history card from a PaymentHistoryModel. setPaymentHistory stores the model,
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears dirtyFlags; if bit 0x1 or
 * the full-invalidate bit 0x2 was set, it reads the model, formats the deposited date and the
 * amount, and writes seven text views. Model strings are written without any fallback text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.PaymentHistoryModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaymentItemBinding extends PaymentHistoryBinding {

    /*
     * set
     * ===
     */

    @Override
    public void setPaymentHistory(@Nullable final PaymentHistoryModel paymentHistory) {
        // Bit 0x1 lies inside the 0x3 mask, so the next executeBindings rewrites all seven views.
        this.paymentHistory = paymentHistory;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    /*
     * binding
     * =======
     */

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setter call made during the view
        // updates schedules another pass instead of being cleared.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final PaymentHistoryModel paymentHistory = this.paymentHistory;
        // Bit 0x1 comes from the setter and bit 0x2 from invalidateAll; either one recomputes
        // every text.
        final long paymentHistoryDirtyFlags = dirtyFlags & 0x3L;
        String paymentHistoryBankName = null;
        String paymentHistoryFailureMessage;
        String paymentHistoryPaymentStatus;
        String paymentHistoryReferenceId;
        String paymentHistoryDepositedDateString;
        String paymentHistoryAmountString;
        String paymentHistoryPaymentType;
        if (paymentHistoryDirtyFlags != 0L) {
            // With a null model, the amount and bank name keep their null defaults and the other
            // fields are set to null below.
            String paymentHistoryAmountDeposited = null;
            final Date paymentHistoryDepositedDate;
            if (paymentHistory != null) {
                paymentHistoryPaymentType = paymentHistory.getPaymentType();
                paymentHistoryAmountDeposited = paymentHistory.getAmountDeposited();
                paymentHistoryFailureMessage = paymentHistory.getFailureMessage();
                paymentHistoryBankName = paymentHistory.getBankName();
                paymentHistoryPaymentStatus = paymentHistory.getPaymentStatus();
                paymentHistoryReferenceId = paymentHistory.getReferenceId();
                paymentHistoryDepositedDate = paymentHistory.getDepositedDate();
            } else {
                paymentHistoryDepositedDate = null;
                paymentHistoryPaymentType = null;
                paymentHistoryFailureMessage = null;
                paymentHistoryPaymentStatus = null;
                paymentHistoryReferenceId = null;
            }
            // String.valueOf turns a null amount into the text "null", which is then placed into
            // price_format like any other amount.
            final String paymentHistoryAmountDepositedString = String.valueOf(paymentHistoryAmountDeposited);
            // The formatted date is used as it is, with no null fallback.
            paymentHistoryDepositedDateString = AppUtils.formatDateTime(paymentHistoryDepositedDate);
            // The amount text comes from dateText's resources, with price_format as the format and
            // the amount string as its one argument.
            paymentHistoryAmountString = dateText.getResources().getString(R.string.price_format, paymentHistoryAmountDepositedString);
        } else {
            // With no relevant bit set, the locals only get defaults and the views are left alone.
            paymentHistoryAmountString = null;
            paymentHistoryDepositedDateString = null;
            paymentHistoryFailureMessage = null;
            paymentHistoryPaymentType = null;
            paymentHistoryPaymentStatus = null;
            paymentHistoryReferenceId = null;
        }

        // bindings
        if (paymentHistoryDirtyFlags != 0L) {
            // dateText receives the formatted amount and amountText the formatted date; modeText
            // shows the failure message, referenceText the status, statusText the payment type and
            // remarksText the reference id.
            TextViewBindingAdapter.setText(titleText, paymentHistoryBankName);
            TextViewBindingAdapter.setText(dateText, paymentHistoryAmountString);
            TextViewBindingAdapter.setText(amountText, paymentHistoryDepositedDateString);
            TextViewBindingAdapter.setText(modeText, paymentHistoryFailureMessage);
            TextViewBindingAdapter.setText(referenceText, paymentHistoryPaymentStatus);
            TextViewBindingAdapter.setText(statusText, paymentHistoryPaymentType);
            TextViewBindingAdapter.setText(remarksText, paymentHistoryReferenceId);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2 so that the next pass rewrites all text even when no
            // model was set; in that case the views get null and the amount view gets the price
            // format of "null".
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field; view updates come only from the setter and invalidateAll.
        return false;
    }

    /**
     * lifecycle
     * =========
     */

    @SuppressWarnings("unchecked")
    public PaymentItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 22 slots: slot 0 is the card, slots 1–7 are the bound text views not in the map, and
        // slots 8–21 are the icons and titles from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private PaymentItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (ImageView) bindings[16],
                (ImageView) bindings[10],
                (ImageView) bindings[8],
                (ImageView) bindings[20],
                (ImageView) bindings[18],
                (ImageView) bindings[12],
                (ImageView) bindings[14],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[21],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[19],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[15]);

        // Resets the tags of the card and of all seven bound text views once mapping has placed
        // them.
        cardView.setTag(null);

        titleText.setTag(null);
        dateText.setTag(null);
        amountText.setTag(null);
        modeText.setTag(null);
        referenceText.setTag(null);
        statusText.setTag(null);
        remarksText.setTag(null);

        // Tagging the root and invalidating come after every view field is assigned, so the first
        // pass can write to all of them.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // views
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();
    static {
        // Lists the icon and title views only, at slots 8–21.
        sViewsWithIds.put(R.id.ivDepositedDate, 8);
        sViewsWithIds.put(R.id.tvDepositedDateTitle, 9);
        sViewsWithIds.put(R.id.ivDepositedAmount, 10);
        sViewsWithIds.put(R.id.tvDepositedAmountTitle, 11);
        sViewsWithIds.put(R.id.ivPaymentType, 12);
        sViewsWithIds.put(R.id.tvPaymentTypeTitle, 13);
        sViewsWithIds.put(R.id.ivUtrChequeNo, 14);
        sViewsWithIds.put(R.id.tvUtrChequeNoTitle, 15);
        sViewsWithIds.put(R.id.ivBankName, 16);
        sViewsWithIds.put(R.id.tvBankNameTitle, 17);
        sViewsWithIds.put(R.id.ivPaymentStatus, 18);
        sViewsWithIds.put(R.id.tvPaymentStatusTitle, 19);
        sViewsWithIds.put(R.id.ivPaymentMessage, 20);
        sViewsWithIds.put(R.id.tvPaymentMessageTitle, 21);
    }

    // state: 0x1 payment history, 0x2 all
    public long dirtyFlags = -1L;
}
