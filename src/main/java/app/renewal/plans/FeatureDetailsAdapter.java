/*
 * Displays a list of feature type details with one data-bound row each. The row layout reads its
 * values from the bound FeatureTypeDetailsModel.
 */
package app.renewal.plans;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FeatureTypeDetailsModel;

import app.ui.binding.FeatureTypeDetailsBinding;

import java.util.ArrayList;

public class FeatureDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so later changes to the caller's list only show after a notify call on
     * this adapter.
     */
    public ArrayList<FeatureTypeDetailsModel> features;

    public FeatureDetailsAdapter(ArrayList<FeatureTypeDetailsModel> featureTypeDetails) {
        this.features = featureTypeDetails;
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so the constructor argument must not be null.
        return features.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureTypeDetailsBinding binding = ((FeatureDetailsViewHolder) holder).binding;
        binding.setFeatureType(features.get(position));
        // Applies the binding immediately so a recycled row is drawn with this item before
        // RecyclerView measures it.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeatureTypeDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.layout_plan_details_row, parent, false);
        return new FeatureDetailsViewHolder(binding);
    }

    public class FeatureDetailsViewHolder extends RecyclerView.ViewHolder {
        public FeatureTypeDetailsBinding binding;

        public FeatureDetailsViewHolder(FeatureTypeDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
