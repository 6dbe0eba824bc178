/*
 * Shows a paged list of trip reports in which each row holds its own nested list, followed by a
 * loading footer row. getItemViewType treats a row as the footer when its trip id is empty.
 * onCreateViewHolder inflates the layout for that type. onBindViewHolder gives each report row its
 * model, its position and the shared action listener. Every nested list draws from one
 * RecycledViewPool, so inner row views are reused across outer rows, and the footer binding bound
 * most recently is kept in progressHolder.
 */
package app.trips.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;

import app.alarm.listeners.LoadMoreListener;
import app.export.StringUtils;
import app.report.holder.ReportViewHolder;
import app.tripreport.automated.AutomatedTripActions;
import app.ui.binding.AdvancedTripReportBinding3;
import app.ui.binding.LoadingAnimationBinding;

import java.util.ArrayList;

public class AdvancedTripReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order; an entry with an empty trip id stands for the footer, not a report.
     */
    public ArrayList<AdvancedAutomatedTripReportModel> reports;
    public AutomatedTripActions listener;
    public LoadingAnimationBinding progressHolder;
    public LoadMoreListener footerCallback;
    /**
     * One pool for the nested list of every row, created once per adapter.
     */
    public RecyclerView.RecycledViewPool sharedPool;

    /**
     * These two values must agree between getItemViewType and onCreateViewHolder.
     */
    private int VIEW_TYPE_ITEM = 1;
    private int VIEW_TYPE_FOOTER = 0;

    public AdvancedTripReportAdapter(ArrayList<AdvancedAutomatedTripReportModel> reports, AutomatedTripActions listener, LoadMoreListener footerCallback){
        this.reports = reports;
        this.listener = listener;
        this.footerCallback = footerCallback;
        sharedPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a model whose trip id is empty gets type 0 and is inflated as the load-more
        // progress footer.
        if (StringUtils.isNotEmpty(reports.get(position).getTripId())) {
            return VIEW_TYPE_ITEM; } else {
            return VIEW_TYPE_FOOTER; }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof AdvancedTripReportViewHolder) {
            AdvancedAutomatedTripReportModel item = reports.get(position);
            AdvancedTripReportBinding3 dataBinding = ((AdvancedTripReportViewHolder) holder).binding;

            dataBinding.setReport(item);
            // The pool is attached on every bind, which also covers holders reused from another
            // position.
            dataBinding.recyclerList.setRecycledViewPool(sharedPool);
            // The model keeps a reference to this row's nested list; when the holder is reused,
            // that list is handed to whichever model is bound next.
            item.setRecyclerView(dataBinding.recyclerList);
            // This is the position at bind time, so the row must be rebound after items shift for
            // actions to report the right index.
            dataBinding.setPosition(position);
            dataBinding.setViewModel(listener);

            if (item.getSuggestionModelArrayList() != null) {
                // Only a list with two or more suggestions sets ivRightObs; this adapter never
                // sets it back to false, so the flag stays true on the model once set.
                if (item.getSuggestionModelArrayList().size() > 1) {
                    item.ivRightObs.set(true);
                }
            }

            dataBinding.executePendingBindings();

        } else {
            // Any holder that is not a report row is taken to be a ReportViewHolder, and its
            // binding is remembered in progressHolder.
            progressHolder = ((ReportViewHolder) holder).binding;
            progressHolder.setViewModel(footerCallback);
            progressHolder.executePendingBindings();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            AdvancedTripReportBinding3 dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_automated_trip_best_match_row, parent, false);
            return new AdvancedTripReportViewHolder(dataBinding);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            LoadingAnimationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(binding);
        }
        // Reached only for types other than 0 and 1, which getItemViewType never returns.
        return null;
    }

    public class AdvancedTripReportViewHolder extends RecyclerView.ViewHolder {

        public AdvancedTripReportBinding3 binding;

        public AdvancedTripReportViewHolder(@NonNull AdvancedTripReportBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
