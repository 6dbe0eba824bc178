/*
 * Shows temperature sensor readings in a RecyclerView with a loading footer. It holds the same
 * ArrayList that TempSensorReportPresenter fills, so the presenter's add, remove and notify calls
 * drive what is drawn. Report rows use view type 1 and the placeholder uses type 0. The
 * placeholder is bound to a ReportViewHolder whose binding is kept, so visible can switch the
 * footer between spinner and load-more content.
 */
package app.fuel.report.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.reports.callback.SensorReportListener;
import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.TempSensorReportBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.TempSensorReportModel;

import java.util.ArrayList;

public class TempSensorReportAdapter extends
                                     RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the presenter's list itself, not a copy; any change to it without a matching notify
     * call leaves the view out of step.
     */
    public ArrayList<TempSensorReportModel> reports;
    public SensorReportListener listener;
    public LoadMoreListener clickHandler;
    /**
     * Null until a footer is bound; afterwards it points at the most recently bound footer.
     */
    public LoadingAnimationBinding loadMoreBinding;

    /**
     * The footer shows its spinner while paging works and its load-more row after a failed page.
     */
    public void visible(boolean showProgress) {
        // Before any footer has been bound, the call does nothing.
        if (loadMoreBinding != null) {
            loadMoreBinding.layoutContent.setVisibility(showProgress ? View.GONE : View.VISIBLE);
            loadMoreBinding.progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }
    }


    public TempSensorReportAdapter(ArrayList<TempSensorReportModel> reports,
                               LoadMoreListener clickHandler, SensorReportListener listener) {
        this.reports = reports;
        this.listener = listener;
        this.clickHandler = clickHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates a report row and type 0 inflates the load-more progress layout.
        if (viewType == 1) {
            TempSensorReportBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.layout_temp_sensor_report_list_row, parent, false);

            return new TempSensorViewHolder(binding);
        } else if (viewType == 0) {
            LoadingAnimationBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(binding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TempSensorViewHolder) {
            TempSensorViewHolder viewHolder = (TempSensorViewHolder)holder;
            TempSensorReportModel car = reports.get(position);
            final TempSensorReportBinding binding = viewHolder.binding;
            binding.setTempSensorReport(car);
            // Each row is bound to its report and to the shared listener, and
            // executePendingBindings applies both at once rather than on the next frame.
            binding.setTempSensorViewModel(listener);
            binding.executePendingBindings();
        } else {
            final ReportViewHolder viewHolder = (ReportViewHolder)holder;
            // Keeping this binding lets visible reach the footer later; clickHandler is bound as
            // its view model.
            loadMoreBinding = viewHolder.binding;
            loadMoreBinding.setViewModel(clickHandler);
            loadMoreBinding.executePendingBindings();
        }
    }



    @Override
    public int getItemCount() {
        // The count includes the placeholder when present; for example, 10 rows plus the footer
        // give 11.
        return reports.size();
    }

    @Override
    public int getItemViewType(int position) {
        // entries without a vehicle are the "load more" placeholder
        if (reports.get(position).getVehicleId() == null) {
            return 0;
        }
        return 1;
    }

    public static class TempSensorViewHolder extends RecyclerView.ViewHolder {

        public TempSensorReportBinding binding;

        public TempSensorViewHolder(TempSensorReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
