/*
 * Lists plan prices as one data-bound row per PlanDetailsModel. Every row gets the same
 * PlanDetailsViewModel, so the row layout can reach it through its binding.
 */
package app.renewal.plans;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.PlanDetailsModel;

import app.shared.host.PlanDetailsViewModel;
import app.ui.binding.PlanDetailsItemBinding;

import java.util.ArrayList;

public class PlanPriceAdapter extends RecyclerView.Adapter {
    public ArrayList<PlanDetailsModel> plans;
    /**
     * A single instance shared by all rows; the adapter never calls it itself.
     */
    public PlanDetailsViewModel listener;

    public PlanPriceAdapter(ArrayList<PlanDetailsModel> planDetailsModelList, PlanDetailsViewModel listener) {
        this.plans = planDetailsModelList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list as given; a null list would throw here.
        return plans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanDetailsItemBinding binding = ((PlanPriceViewHolder) holder).binding;
        binding.setPlanDetails(plans.get(position));
        // Both variables are set before executePendingBindings so the row's expressions evaluate
        // against this plan and the view model together, rather than keeping a recycled row's old
        // plan.
        binding.setViewModel(listener);
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlanDetailsItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from
                (parent.getContext()), R.layout.layout_calculate_all_plan_price_row, parent, false);
        return new PlanPriceViewHolder(binding);
    }

    public class PlanPriceViewHolder extends RecyclerView.ViewHolder {
        public PlanDetailsItemBinding binding;

        public PlanPriceViewHolder(PlanDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
