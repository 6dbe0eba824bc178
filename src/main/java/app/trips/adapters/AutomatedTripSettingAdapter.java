/*
 * Lists automated trip settings followed by a loading footer used for paging. Entries with a null
 * vehicle id become the footer; all others are setting rows bound with the ReportItemMarker
 * presenter. Binding the footer stores its binding in progressHolder, which showContent uses to
 * switch the footer between its progress bar and its retry content. Calls to showContent made
 * before any footer is bound do nothing.
 */
package app.trips.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AutomatedTripSettingModel;

import app.alarm.listeners.LoadMoreListener;
import app.report.holder.ReportViewHolder;
import app.tripreport.automated.ReportItemMarker;
import app.ui.binding.AutomatedTripBinding2;
import app.ui.binding.LoadingAnimationBinding;

import java.util.ArrayList;

public class AutomatedTripSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An entry with a null vehicle id stands for the footer row, not a setting.
     */
    public ArrayList<AutomatedTripSettingModel> settings;
    public LoadMoreListener callback;
    public ReportItemMarker listener;
    /**
     * Set when a footer is bound and not cleared afterwards, so it points to the most recently
     * bound footer.
     */
    public LoadingAnimationBinding progressHolder;

    public AutomatedTripSettingAdapter(ArrayList<AutomatedTripSettingModel> settings, LoadMoreListener callback, ReportItemMarker listener){
        this.settings = settings;
        this.callback = callback;
        this.listener = listener;
    }

    /**
     * Switches the footer row between its progress bar (more rows loading) and its content (the
     * load failed and can be retried).
     */
    public void showContent(boolean loading) {
        if (progressHolder != null) {
            // Example: showContent(true) hides layoutContent and shows progressBar;
            // showContent(false) does the reverse.
            progressHolder.layoutContent.setVisibility(loading ? View.GONE : View.VISIBLE);
            progressHolder.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (settings.get(position).getVehicleId() == null) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SettingViewHolder) {

            SettingViewHolder settingViewHolder = (SettingViewHolder) holder;
            AutomatedTripBinding2 dataBinding = settingViewHolder.binding;

            dataBinding.setAutomatedTripSetting(settings.get(position));
            dataBinding.setPresenter(listener);
            dataBinding.executePendingBindings();

        } else {

            // Every holder that is not a SettingViewHolder is taken to be the footer made in
            // onCreateViewHolder.
            progressHolder = ((ReportViewHolder) holder).binding;
            progressHolder.setViewModel(callback);
            progressHolder.executePendingBindings();

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            AutomatedTripBinding2 dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_automated_setting_row, parent, false);
        return new SettingViewHolder(dataBinding);
        } else {
            LoadingAnimationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent, false);
            return new ReportViewHolder(binding);
        }

    }

    public static class SettingViewHolder extends RecyclerView.ViewHolder {

        public AutomatedTripBinding2 binding;

        public SettingViewHolder(@NonNull AutomatedTripBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
