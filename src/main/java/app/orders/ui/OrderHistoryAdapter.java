/*
 * Shows a paged order history using the same placeholder scheme as the enterprise list: an order
 * with id -1 becomes a load-more progress row and every other order becomes a data-bound order
 * row. getItemViewType returns 0 or 1, onCreateViewHolder inflates layout_load_more_progress or
 * layout_order_history_row to match, and onBindViewHolder fills whichever holder it gets. Order
 * rows receive the order plus the click listener as their handler, and progress rows receive the
 * LoadMoreListener. Paging works through changes to the shared orders list followed by a notify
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
import app.ui.binding.OrderHistoryBinding3;
import app.report.holder.ReportViewHolder;
import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;

import java.util.ArrayList;

public class OrderHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<OrderHistoryModel> orders;
    public ValueListener<OrderHistoryModel> listener;
    public LoadMoreListener handler;
    /**
     * Points at the last load-more binding bound, and stays null while no placeholder has been
     * shown.
     */
    public LoadingAnimationBinding loadMoreBinding;

    public OrderHistoryAdapter(ArrayList<OrderHistoryModel> orders, LoadMoreListener handler, ValueListener<OrderHistoryModel> listener) {
        this.orders = orders;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // An order id of -1 marks the load-more row
        if (orders.get(position).getOrderId() == -1) {
            // Example: orders with ids 7, 8 and -1 give view types 1, 1 and 0, so the third row
            // becomes the progress row.
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 1 gets an order row; everything else gets the progress layout.
        if (viewType == 1) {
            OrderHistoryBinding3 orderHistoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_order_history_row, parent, false);
            return new OrderHistoryViewHolder(orderHistoryBinding);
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
        // The holder class matches the view type because onCreateViewHolder pairs them one to one.
        if (holder instanceof OrderHistoryViewHolder) {
            OrderHistoryViewHolder viewHolder = (OrderHistoryViewHolder) holder;
            OrderHistoryModel order = orders.get(position);
            OrderHistoryBinding3 vehicleBinding = viewHolder.binding;
            vehicleBinding.setOrderHistory(order);
            vehicleBinding.setHandler(listener);
            // Forces the new order and handler to apply before drawing, so a recycled row shows no
            // stale data.
            vehicleBinding.executePendingBindings();
        } else {
            ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
            loadMoreBinding = reportViewHolder.binding;
            loadMoreBinding.setViewModel(handler);
            loadMoreBinding.executePendingBindings();
        }
    }

    public static class OrderHistoryViewHolder extends RecyclerView.ViewHolder {
        public OrderHistoryBinding3 binding;

        public OrderHistoryViewHolder(OrderHistoryBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
