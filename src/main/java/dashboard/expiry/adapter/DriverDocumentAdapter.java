/*
 * Binds a list of driver document models to rows of the driver expired-document layout. Every row
 * gets its own model, but all rows share one filterType as the status code and one value listener.
 * The adapter uses the raw Adapter type, so onBindViewHolder casts the holder that
 * onCreateViewHolder made. It has a single row type.
 */
package dashboard.expiry.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DashboardDriverExpiredDocumentModel;

import app.ui.binding.ExpiredDocumentBindingBase;
import app.alarm.listeners.ValueListener;

import java.util.ArrayList;

public class DriverDocumentAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read on every count and bind, so the caller must notify the adapter
     * after changing it.
     */
    public ArrayList<DashboardDriverExpiredDocumentModel> items;
    public int filterType;
    /**
     * Shared by all rows; the binding passes it to the row layout.
     */
    public ValueListener<DashboardDriverExpiredDocumentModel> listener;

    public DriverDocumentAdapter(ArrayList<DashboardDriverExpiredDocumentModel> items, int filterType, ValueListener<DashboardDriverExpiredDocumentModel> listener){
        this.items = items;
        this.filterType = filterType;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates DriverDocumentViewHolder.
        DriverDocumentViewHolder driverDocumentViewHolder = (DriverDocumentViewHolder) holder;

        ExpiredDocumentBindingBase binding = driverDocumentViewHolder.binding;
        binding.setModel(items.get(position));
        // The same filterType goes to every row, so all rows show one status.
        binding.setStatusCode(filterType);
        binding.setListener(listener);
        // Applies the bindings at once, so a recycled row does not briefly show its previous
        // model.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpiredDocumentBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_driver_expired_document_row, parent, false);
        return new DriverDocumentViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows; a null list would throw here.
        return items.size();
    }

    /**
     * The binding is kept on the holder so a rebind sets variables without looking up views again.
     */
    public class DriverDocumentViewHolder extends RecyclerView.ViewHolder {

        public ExpiredDocumentBindingBase binding;

        public DriverDocumentViewHolder(ExpiredDocumentBindingBase binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
