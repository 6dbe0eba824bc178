/*
 * Shows alarm detail entries in a RecyclerView, with a trailing progress row for paging. An entry
 * whose alarm type is the string "-1" is the load-more placeholder and gets code 0; every other
 * entry, including one with a null alarm type, gets code 1. onCreateViewHolder inflates the layout
 * for the code. onBindViewHolder gives a detail row its model and the click listener, or gives the
 * progress row the load-more listener.
 */
package report.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AlarmDetailsModel;

import app.report.holder.ReportViewHolder;
import app.ui.binding.AlarmDetailBinding;
import app.ui.binding.LoadingAnimationBinding;
import app.alarm.listeners.LoadMoreListener;
import app.alarm.listeners.ValueListener;

import java.util.ArrayList;

public class AlarmDetailsAdapter extends RecyclerView.Adapter {

    /**
     * Set as the viewModel variable of every detail row binding.
     */
    public final ValueListener<AlarmDetailsModel> itemClickListener;
    public ArrayList<AlarmDetailsModel> items;
    public LoadingAnimationBinding loadMoreBinding;
    /**
     * Handed to the progress row so it can ask for more entries.
     */
    public LoadMoreListener loadMoreListener;

    public AlarmDetailsAdapter(ArrayList<AlarmDetailsModel> items, ValueListener<AlarmDetailsModel> itemClickListener, LoadMoreListener loadMoreListener) {
        this.itemClickListener = itemClickListener;
        this.loadMoreListener = loadMoreListener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * For example, an alarm type of "-1" returns 0, while "5" or null returns 1; the null check
     * comes first so a missing type never reaches equals.
     */
    @Override
    public int getItemViewType(int position) {

        // An alarm type of "-1" marks the load-more row
        String alarmType = items.get(position).getAlarmType();
        if (null != alarmType && alarmType.equals("-1"))
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            AlarmDetailBinding itemBinding =
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.getContext()),
                            R.layout.layout_alarm_details,
                            parent,
                            false);
            return new ViewHolder(itemBinding);
        } else if (viewType == 0) {
            LoadingAnimationBinding loadingAnimationBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.layout_load_more_progress,
                    parent,
                    false);

            return new ReportViewHolder(loadingAnimationBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Detail rows take the model and click listener; otherwise the holder must be the
        // ReportViewHolder created for code 0.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final AlarmDetailsModel item = items.get(position);
            final AlarmDetailBinding binding = viewHolder.binding;
            binding.setAlarmDetails(item);
            binding.setViewModel(itemClickListener);
            // Binds the values immediately so the row is correct before it is measured.
            binding.executePendingBindings();

        } else {
            // Holds the most recently bound progress binding in a public field.
            loadMoreBinding = ((ReportViewHolder) holder).binding;
            loadMoreBinding.setViewModel(loadMoreListener);
            loadMoreBinding.executePendingBindings();
        }
    }

    /**
     * Keeps the detail binding so later binds can reach its variables directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AlarmDetailBinding binding;

        public ViewHolder(AlarmDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
