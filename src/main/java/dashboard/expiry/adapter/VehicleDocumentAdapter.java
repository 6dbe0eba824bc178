/*
 * Binds a list of vehicle document models to rows of the vehicle expired-document layout. Each row
 * gets its own document, but every row shares one filterType as the status code and one value
 * listener. The adapter uses the raw Adapter type, so onBindViewHolder casts the holder built by
 * onCreateViewHolder. It has a single row type.
 */
package dashboard.expiry.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DashboardVehicleExpiredDocumentModel;

import app.ui.binding.ExpiredDocumentBindingBase2;
import app.alarm.listeners.ValueListener;

import java.util.ArrayList;

public class VehicleDocumentAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and read at each count and bind, so changes need a notify call on the
     * adapter.
     */
    public ArrayList<DashboardVehicleExpiredDocumentModel> items;
    public int filterType;
    /**
     * One listener shared by every row; the binding hands it to the row layout.
     */
    public ValueListener<DashboardVehicleExpiredDocumentModel> listener;

    public VehicleDocumentAdapter(ArrayList<DashboardVehicleExpiredDocumentModel> items, int filterType, ValueListener<DashboardVehicleExpiredDocumentModel> listener){
        this.items = items;
        this.filterType = filterType;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Safe cast because onCreateViewHolder only creates VehicleDocumentViewHolder.
        VehicleDocumentViewHolder vehicleDocumentViewHolder = (VehicleDocumentViewHolder) holder;

        ExpiredDocumentBindingBase2 binding = vehicleDocumentViewHolder.binding;
        binding.setDocument(items.get(position));
        // Every row receives the same filterType as its status code.
        binding.setStatusCode(filterType);
        binding.setListener(listener);
        // Runs the pending bindings now, so a recycled row does not show its old document for a
        // frame.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpiredDocumentBindingBase2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_vehicle_expired_document_row, parent, false);
        return new VehicleDocumentViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Zero rows for an empty list; a null list throws here.
        return items.size();
    }

    /**
     * The holder keeps the binding so rebinding only swaps variables.
     */
    public class VehicleDocumentViewHolder extends RecyclerView.ViewHolder {

        public ExpiredDocumentBindingBase2 binding;

        public VehicleDocumentViewHolder(ExpiredDocumentBindingBase2 binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
