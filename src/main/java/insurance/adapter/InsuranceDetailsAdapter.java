/*
 * Feeds a RecyclerView with insurance rows plus a loading row for paging. An item whose insurance
 * id is null is drawn with the load-more layout and bound to the LoadMoreListener. Every other
 * item uses the details layout, bound to its model and the InsuranceDetailsCallback. The list is
 * kept by reference, so the caller changes it and then notifies the adapter.
 */
package insurance.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.ui.binding.InsuranceDetailsBinding;
import app.ui.binding.LoadingAnimationBinding;
import insurance.callback.InsuranceDetailsCallback;

import outline.Outline;

import java.util.ArrayList;

public class InsuranceDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<InsuranceDetailsModel> insuranceList;
    public InsuranceDetailsCallback callback;
    public LoadingAnimationBinding loadMoreBinding;
    public LoadMoreListener owner;



    @Override
    public int getItemViewType(int position) {
        // To show the loading row, the caller adds a model with no insurance id to the list.
        if (insuranceList.get(position).getInsuranceId() == null)
            return 0; // load-more progress row
        return 1; // insurance details row
    }

    public InsuranceDetailsAdapter(
            ArrayList<InsuranceDetailsModel> insuranceList, LoadMoreListener mOwner, InsuranceDetailsCallback mCallback) {
        this.insuranceList = insuranceList;
        this.owner = mOwner;
        this.callback = mCallback;
    }


    @Override
    public int getItemCount() {
        return insuranceList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            InsuranceDetailsBinding binding = (InsuranceDetailsBinding) Outline.inflateBinding(viewGroup, R.layout.layout_insurance_details_row, viewGroup, false);
            return new InsuranceDetailsAdapter.InsuranceViewHolder(binding);
        } else if (viewType == 0) {
            LoadingAnimationBinding loadingBinding = (LoadingAnimationBinding) Outline.inflateBinding(viewGroup, R.layout.layout_load_more_progress, viewGroup, false);
            return new ReportViewHolder(loadingBinding);
        }
        // Only types 0 and 1 come from getItemViewType, so this null return is not reached with
        // them.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any holder that is not a details holder is taken to be the ReportViewHolder made for
        // type 0.
        if (holder instanceof InsuranceDetailsAdapter.InsuranceViewHolder) {
            InsuranceDetailsBinding binding = ((InsuranceDetailsAdapter.InsuranceViewHolder) holder).binding;
            binding.setInsurance(insuranceList.get(position));
            binding.setViewModel(callback);
            binding.executePendingBindings();
        } else {
            // Each bind overwrites this field with the latest loading row's binding.
            loadMoreBinding = ((ReportViewHolder)holder).binding;
            loadMoreBinding.setViewModel(owner);
            loadMoreBinding.executePendingBindings();
        }
    }

    public static class InsuranceViewHolder extends RecyclerView.ViewHolder {
        public InsuranceDetailsBinding binding;


        public InsuranceViewHolder(InsuranceDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
