/*
 * Shows a list of accessory models in a RecyclerView, one data-bound row per entry.
 * onCreateViewHolder inflates the row layout and wraps its binding in a holder, and
 * onBindViewHolder later pushes the model at the given position into that holder's binding.
 */
package app.orders.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AccessoryDetailsModel;

import app.ui.binding.AccessoryDetailsBinding;

import java.util.List;

public class AccessoryAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so the row count follows this list; later changes to it need a notify
     * call on the adapter before they appear.
     */
    public List<AccessoryDetailsModel> accessories;

    public class AccessoryViewHolder extends RecyclerView.ViewHolder {
        public AccessoryDetailsBinding binding;

        public AccessoryViewHolder(AccessoryDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public AccessoryAdapter(List<AccessoryDetailsModel> accessories) {
        this.accessories = accessories;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AccessoryDetailsBinding accessoryRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_order_accessory_list_row, parent, false);
        return new AccessoryViewHolder(accessoryRowBinding);
    }

    @Override
    public int getItemCount() {
        return accessories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AccessoryViewHolder.
        AccessoryViewHolder viewHolder = (AccessoryViewHolder) holder;
        AccessoryDetailsModel accessory = accessories.get(position);
        AccessoryDetailsBinding accessoryRowBinding = viewHolder.binding;
        accessoryRowBinding.setAccessoryDetails(accessory);
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous accessory.
        accessoryRowBinding.executePendingBindings();
    }
}
