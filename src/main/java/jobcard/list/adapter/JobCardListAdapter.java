/*
 * Shows job cards in a RecyclerView, drawing any entry without a job id as the load-more footer.
 * getItemViewType maps each entry to 0 for the footer or 1 for a card. onCreateViewHolder inflates
 * the row or loading layout for that type. onBindViewHolder binds the card and rowListener into a
 * row, or footerHandler into the footer. The adapter keeps the caller's list by reference, so any
 * change the caller makes must be followed by a notify call on the adapter.
 */
package jobcard.list.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.JobCardListModel;

import app.alarm.listeners.LoadMoreListener;
import jobcard.list.contract.JobCardListListener;
import app.report.holder.ReportViewHolder;
import app.ui.binding.JobCardListBinding;
import app.ui.binding.LoadingAnimationBinding;

import common.code.outline.util.Outlines;

import java.util.ArrayList;

public class JobCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public ArrayList<JobCardListModel> jobCards;
    /**
     * Replaced by the binding of whichever footer was bound most recently.
     */
    public LoadingAnimationBinding footerBinding;
    public LoadMoreListener footerHandler;
    public JobCardListListener rowListener;

    public JobCardListAdapter(ArrayList<JobCardListModel> jobCards, LoadMoreListener footerHandler, JobCardListListener rowListener) {
        this.jobCards = jobCards;
        this.footerHandler = footerHandler;
        this.rowListener = rowListener;
    }

    public static class JobCardRowHolder extends RecyclerView.ViewHolder {
        public JobCardListBinding binding;
        public JobCardRowHolder(JobCardListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return jobCards.size();
    }

    // rows without a job id are the load-more footer
    @Override
    public int getItemViewType(int position) {
        // The values 0 and 1 must match the test in onCreateViewHolder, where any type other than
        // 1 builds the footer.
        return   jobCards.get(position).getJobId() == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the branch, not the entry. Any holder that is not a row is
        // cast to ReportViewHolder.
        if (holder instanceof JobCardRowHolder) {
            JobCardListBinding rowBinding = ((JobCardRowHolder) holder).binding;
            rowBinding.setJobCard(jobCards.get(position));
            rowBinding.setPresenter(rowListener);
            rowBinding.executePendingBindings();
        }else {
            // Stored in the field as well, so the adapter keeps a handle on the footer's binding.
            footerBinding = ((ReportViewHolder) holder).binding;
            footerBinding.setViewModel(footerHandler);
            footerBinding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            JobCardListBinding rowBinding = (JobCardListBinding) Outlines.inflateBinding(
                    parent,
                    R.layout.layout_jobcard_list_row,
                    parent,
                    false
            );
            return new JobCardRowHolder(rowBinding);
        }else {
            LoadingAnimationBinding footerBinding = (LoadingAnimationBinding) Outlines.inflateBinding(
                    parent,
                    R.layout.layout_load_more_progress,
                    parent,
                    false
            );
            return new ReportViewHolder(footerBinding);
        }
    }
}
