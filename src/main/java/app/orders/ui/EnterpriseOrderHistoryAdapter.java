/*
 * Shows a paged enterprise order history in which a placeholder order with id -1 stands for a
 * load-more row. getItemViewType maps each order to type 0 for the placeholder or 1 for a real
 * order, and onCreateViewHolder inflates the matching layout. onBindViewHolder picks its branch
 * from the holder's class: order rows get the order and the click listener, while the load-more
 * row gets the LoadMoreListener. The list is held by reference, so any change to it needs a notify
 * call.
 */
package app.orders.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.OrderHistoryModel;

import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.OrderHistoryBinding;
import app.report.holder.ReportViewHolder;
import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;

import java.util.ArrayList;

public class EnterpriseOrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<OrderHistoryModel> orders;
    public LoadMoreListener handler;
    public ValueListener<OrderHistoryModel> listener;
    /**
     * The binding of the most recently bound load-more row, replaced on each such bind; it stays
     * null until one is bound.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public EnterpriseOrderHistoryAdapter(ArrayList<OrderHistoryModel> orders, LoadMoreListener handler, ValueListener<OrderHistoryModel> listener) {
        this.orders = orders;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // An order id of -1 marks the load-more row
        if (orders.get(position).getOrderId() == -1) {
            // Example: with five orders where the last has id -1, positions 0 to 3 return 1 and
            // position 4 returns 0, giving four order rows and one progress row.
            return 0;
        }

        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other type, which here can only be 0, falls through to the progress layout.
        if (viewType == 1) {
            OrderHistoryBinding orderHistoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_enterprise_order_history_row, parent, false);
            return new EnterpriseOrderHistoryViewHolder(orderHistoryBinding);
        }
        LoadingAnimationBinding progressBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
        return new ReportViewHolder(progressBinding);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branching on the holder class works because each view type maps to exactly one holder
        // class in onCreateViewHolder.
        if (holder instanceof EnterpriseOrderHistoryViewHolder) {
            EnterpriseOrderHistoryViewHolder viewHolder = (EnterpriseOrderHistoryViewHolder) holder;
            OrderHistoryModel order = orders.get(position);
            OrderHistoryBinding vehicleBinding = viewHolder.binding;
            vehicleBinding.setOrderHistory(order);
            // The click listener goes to the binding as its presenter, so taps on the row are
            // handled by the layout's own expressions.
            vehicleBinding.setPresenter(listener);
            vehicleBinding.executePendingBindings();
        } else {
            ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
            loadMoreBinding = reportViewHolder.binding;
            loadMoreBinding.setViewModel(handler);
            // Forces the load-more row to bind now so the handler is attached before the row is
            // drawn.
            loadMoreBinding.executePendingBindings();
        }
    }

    public static class EnterpriseOrderHistoryViewHolder extends RecyclerView.ViewHolder {
        public OrderHistoryBinding binding;

        public EnterpriseOrderHistoryViewHolder(OrderHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
