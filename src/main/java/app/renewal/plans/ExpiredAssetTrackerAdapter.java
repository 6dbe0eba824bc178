/*
 * Shows one row per expired tracker, each with a spinner of that tracker's plan choices. Binding
 * preselects the plan that matches the tracker's planId. Picking a spinner item writes the chosen
 * entity id back into the same model object in expiredTrackers, so the list passed in ends up
 * holding the user's choices. The adapter itself is the spinner listener for every row and tells
 * rows apart by the position stored in each spinner's tag.
 */
package app.renewal.plans;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.ExpiredAssetTrackerModel;

import app.export.StringUtils;
import app.shared.host.ExpiredAssetHandler;
import app.ui.binding.ExpiredAssetBinding;

import java.util.ArrayList;

public class ExpiredAssetTrackerAdapter extends RecyclerView.Adapter implements AdapterView.OnItemSelectedListener {
    /**
     * Shared with the caller by reference; onItemSelected changes planId on these objects in
     * place.
     */
    public ArrayList<ExpiredAssetTrackerModel> expiredTrackers;
    public ExpiredAssetHandler listener;


    public ExpiredAssetTrackerAdapter(ArrayList<ExpiredAssetTrackerModel> expiredTrackers, ExpiredAssetHandler listener) {
        this.expiredTrackers = expiredTrackers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return expiredTrackers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AssetTrackerViewHolder vh = (AssetTrackerViewHolder) holder;
        ExpiredAssetTrackerModel expiredTracker = expiredTrackers.get(position);
        ExpiredAssetBinding binding = vh.binding;
        binding.setExpiredAsset(expiredTracker);
        binding.setHandler(listener);
        binding.spinner.setBackground(StringUtils.createLightDrawable(binding.spinner.getContext(), -1));
        ArrayAdapter spAdapter = new ArrayAdapter<>(binding.getRoot().getContext(), R.layout.custom_text_view_light, expiredTracker.getPlanDropDown());
        spAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.spinner.setAdapter(spAdapter);
        // ArrayAdapter.getPosition finds the first item equal to this probe, which carries only
        // the entity id, so the match depends on how EntityIdAndValueModel defines equals. On -1
        // the spinner keeps whatever selection setAdapter gave it.
        EntityIdAndValueModel comparisonItem = new EntityIdAndValueModel();
        comparisonItem.setEntityId(expiredTracker.getPlanId());
        int pos = spAdapter.getPosition(comparisonItem);
        if (pos != -1)
            binding.spinner.setSelection(pos);
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // show the previous tracker.
        binding.executePendingBindings();
        // The row position lets onItemSelected find the tracker to update
        binding.spinner.setTag(position);
        binding.spinner.setOnItemSelectedListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpiredAssetBinding binding = DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.layout_expired_subscription_asset_tracker_row, parent, false);
        return new AssetTrackerViewHolder(binding);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Acts only for a spinner whose id is R.id.spPlan. The tag holds the row position set in
        // onBindViewHolder, while position here is the index of the item within the spinner.
        if (parent.getId() == R.id.spPlan) {
            int pos = (int) parent.getTag();
            expiredTrackers.get(pos).setPlanId(((EntityIdAndValueModel) ((ArrayAdapter) parent.getAdapter()).getItem(position)).getEntityId());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public class AssetTrackerViewHolder extends RecyclerView.ViewHolder {
        public ExpiredAssetBinding binding;

        public AssetTrackerViewHolder(ExpiredAssetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
