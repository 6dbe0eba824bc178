/*
 * Shows renewal plans with both the plan and a shared listener bound into each row's layout. The
 * row bindings can then hand the chosen plan back to that listener. The subscription callbacks
 * pass PlanListFragment2 as the listener.
 */
package app.renewal.plans;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RenewalPlanDetailBinding;
import app.alarm.listeners.ValueListener;
import common.code.outline.util.Outlines;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.RenewalPlanDetailModel;

import java.util.ArrayList;

public class RenewalPlanAdapter extends RecyclerView.Adapter {
    public ArrayList<RenewalPlanDetailModel> plans;
    /**
     * Receives the selected plan; the same instance is bound into every row.
     */
    public ValueListener<RenewalPlanDetailModel> listener;

    public RenewalPlanAdapter(ArrayList<RenewalPlanDetailModel> plans, ValueListener<RenewalPlanDetailModel> listener) {
        this.plans = plans;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RenewalPlanDetailBinding planDetailsBinding = (RenewalPlanDetailBinding) Outlines.inflateBinding(parent, R.layout.layout_plan_list_row, parent, false);
        return new RenewalPlanHolder(planDetailsBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RenewalPlanDetailBinding binding = ((RenewalPlanHolder) holder).binding;
        binding.setViewModel(listener);
        binding.setPlanModel(plans.get(position));
        // Pushes both variables into the views at once, so a recycled row never briefly shows the
        // plan it held before.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * The holder keeps the row's binding so that rebinding only swaps variables.
     */
    public class RenewalPlanHolder extends RecyclerView.ViewHolder {
        public RenewalPlanDetailBinding binding;

        public RenewalPlanHolder(RenewalPlanDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
