/*
 * Shows a paged list of trip reports ending in a loading footer. An entry whose trip id is -1
 * stands for the footer; every other entry is a report row. Binding the footer saves its binding
 * in progressHolder. showContent switches that footer between its progress bar and retry content,
 * and does nothing until a footer has been bound.
 */
package app.trips.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ViewTripModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.ViewTripBinding2;

import java.util.ArrayList;

public class TripReportAdapter extends RecyclerView.Adapter {

    /**
     * An entry with trip id -1 marks the footer position.
     */
    public ArrayList<ViewTripModel> trips;
    public LoadMoreListener callback;
    /**
     * Holds the binding of the most recently bound footer; null until the first footer bind.
     */
    public LoadingAnimationBinding progressHolder;

    private int VIEW_TYPE_ITEM = 1;
    private int VIEW_TYPE_FOOTER = 0;


    public TripReportAdapter(ArrayList<ViewTripModel> trips, LoadMoreListener callback) {
        this.trips = trips;
        this.callback = callback;
    }

    /**
     * Switches the footer row between its progress bar (more rows loading) and its content (the
     * load failed and can be retried).
     */
    public void showContent(boolean loading) {
        if (progressHolder != null) {
            progressHolder.layoutContent.setVisibility(loading ? View.GONE : View.VISIBLE);
            progressHolder.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: trip id -1 gives type 0 (footer), and any other id, including 0, gives type 1.
        if (trips.get(position).getTripId() != -1) {
            return VIEW_TYPE_ITEM;
        }
        return VIEW_TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TripReportViewHolder) {

            TripReportViewHolder viewHolder = (TripReportViewHolder) holder;
            ViewTripModel viewTripModel = trips.get(position);
            ViewTripBinding2 dataBinding = viewHolder.binding;

            dataBinding.setViewTrip(viewTripModel);
            dataBinding.executePendingBindings();

        } else {

            // The footer binding receives the LoadMoreListener as its view model, so the footer's
            // controls reach the paging callback.
            progressHolder = ((ReportViewHolder) holder).binding;
            progressHolder.setViewModel(callback);
            progressHolder.executePendingBindings();

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_ITEM) {

            ViewTripBinding2 dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_trip_report_row, parent, false);
            return new TripReportViewHolder(dataBinding);

        } else if (viewType == VIEW_TYPE_FOOTER) {

            LoadingAnimationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(binding);

        }
        // Only for types other than 0 and 1, which getItemViewType never returns.
        return null;
    }



    public static class TripReportViewHolder extends RecyclerView.ViewHolder {

        public ViewTripBinding2 binding;

        public TripReportViewHolder(@NonNull ViewTripBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
