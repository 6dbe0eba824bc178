/*
 * Shows a list of payment history models in a RecyclerView, one data-bound row per payment.
 * onCreateViewHolder inflates the payment row layout and wraps its binding in a holder, and
 * onBindViewHolder sets the payment at the given position on that binding.
 */
package app.orders.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.PaymentHistoryModel;

import app.ui.binding.PaymentHistoryBinding;

import java.util.ArrayList;

public class PaymentHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference; changes to this list show only after the adapter is notified.
     */
    public ArrayList<PaymentHistoryModel> payments;

    public static class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {
        public PaymentHistoryBinding binding;

        public PaymentHistoryViewHolder(PaymentHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public PaymentHistoryAdapter(ArrayList<PaymentHistoryModel> payments) {
        this.payments = payments;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PaymentHistoryBinding paymentHistoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_order_payment_history_row, parent, false);
        return new PaymentHistoryViewHolder(paymentHistoryBinding);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PaymentHistoryViewHolder.
        PaymentHistoryViewHolder viewHolder = (PaymentHistoryViewHolder) holder;
        PaymentHistoryModel payment = payments.get(position);
        PaymentHistoryBinding paymentHistoryBinding = viewHolder.binding;
        paymentHistoryBinding.setPaymentHistory(payment);
        // Applies the new payment right away so a recycled row never shows the previous one.
        paymentHistoryBinding.executePendingBindings();
    }
}
