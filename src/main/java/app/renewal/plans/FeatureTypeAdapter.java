/*
 * Shows a list of feature-type models, inflating one bound row per item and giving it that item's
 * model. The list is held by reference, and its current size is read whenever the RecyclerView
 * asks for the count.
 */
package app.renewal.plans;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FeatureTypeDetailsBinding2;
import common.code.outline.util.Outlines;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FeatureTypeDetailsModel;

import java.util.ArrayList;

public class FeatureTypeAdapter extends RecyclerView.Adapter {
    public ArrayList<FeatureTypeDetailsModel> features;

    public FeatureTypeAdapter(ArrayList<FeatureTypeDetailsModel> features) {
        this.features = features;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeatureTypeDetailsBinding2 featureTypeDetailsBinding = (FeatureTypeDetailsBinding2) Outlines.inflateBinding(parent,
                R.layout.layout_elvadex_school_plan_details_row,
                parent,
                false);
        return new FeatureTypeHolder(featureTypeDetailsBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureTypeDetailsBinding2 binding = ((FeatureTypeHolder) holder).binding;
        binding.setFeatureType(features.get(position));
        // Applies the binding now rather than on the next frame, so a recycled row shows its new
        // feature immediately instead of briefly keeping the old one.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * The holder keeps the binding, so onBindViewHolder can set variables without looking views up
     * again.
     */
    public class FeatureTypeHolder extends RecyclerView.ViewHolder {
        public FeatureTypeDetailsBinding2 binding;

        public FeatureTypeHolder(FeatureTypeDetailsBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
