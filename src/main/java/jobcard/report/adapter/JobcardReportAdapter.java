/*
 * Feeds a RecyclerView from a list of job card report models, showing a data-bound report row for
 * each item that has a job id and a load-more progress footer for any item whose job id is null.
 * getItemViewType picks type 1 or 0 from the job id, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then binds either the item model or the load-more listener. The adapter
 * keeps the caller's list reference, so the caller must follow any change it makes to that list
 * with a notify call.
 */
package jobcard.report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.JobCardReportModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.ui.binding.JobCardReportBinding;
import app.ui.binding.LoadingAnimationBinding;

import java.util.ArrayList;

public class JobcardReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<JobCardReportModel> jobCards;
    public LoadMoreListener listener;
    /**
     * Reassigned on every footer bind, so it refers to the footer row bound most recently; it
     * stays null until a footer has been bound.
     */
    public LoadingAnimationBinding footerBinding;

    public JobcardReportAdapter(ArrayList<JobCardReportModel> jobCards, LoadMoreListener listener) {
        this.jobCards = jobCards;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 from getItemViewType gets the report row layout; every other value, which
        // here is only 0 for a null job id, gets the load-more progress layout.
        if (viewType == 1) {
            JobCardReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_jobcard_report_row, parent, false);
            return new JobcardReportViewHolder(binding);
        } else {
            LoadingAnimationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof JobcardReportViewHolder) {
            JobCardReportBinding binding = ((JobcardReportViewHolder) holder).binding;
            binding.setJobCardReport(jobCards.get(position));
            binding.executePendingBindings();
        } else {
            footerBinding = ((ReportViewHolder) holder).binding;
            // The load-more listener becomes the footer's binding variable, so the footer layout's
            // expressions can reach it.
            footerBinding.setViewModel(listener);
            footerBinding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return jobCards.size();
    }

    // Items without a job id are the load-more footer
    @Override
    public int getItemViewType(int position) {
        if (jobCards.get(position).getJobId() == null) return 0;
        return 1;
    }

    public static class JobcardReportViewHolder extends RecyclerView.ViewHolder {
        public JobCardReportBinding binding;

        public JobcardReportViewHolder(JobCardReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
