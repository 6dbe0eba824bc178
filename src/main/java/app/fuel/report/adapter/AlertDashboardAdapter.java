/*
 * Shows alert summaries as rows of a name and a count, and reports the tapped alert to a listener.
 * onCreateViewHolder inflates the dashboard alert layout into an AlertViewHolder. onBindViewHolder
 * writes the alert's name and count into that binding and attaches a fresh
 * AlertDashboardClickListener holding this adapter and the row position. On a tap, that listener
 * reads this adapter's public alerts and clickListener fields.
 */
package app.fuel.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AlertDashboardModel;

import app.alarm.listeners.ValueListener;
import app.ui.binding.CountAnimBinding;

import java.util.ArrayList;

public class AlertDashboardAdapter extends RecyclerView.Adapter {


    /**
     * Read on every tap by AlertDashboardClickListener; a null value makes taps do nothing.
     */
    public final ValueListener<AlertDashboardModel> clickListener;

    /**
     * Kept by reference; each click listener looks the alert up in this list again at tap time.
     */
    public ArrayList<AlertDashboardModel> alerts;

    public AlertDashboardAdapter(Context context, ArrayList<AlertDashboardModel> alerts, ValueListener<AlertDashboardModel> clickListener) {

        this.clickListener=clickListener;
        this.alerts=alerts;

    }
    @Override
    public int getItemCount() {
        return alerts.size();
    }

    public class AlertViewHolder extends RecyclerView.ViewHolder {
        public CountAnimBinding binding;

        public AlertViewHolder (CountAnimBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos)
    {

        // The cast holds because onCreateViewHolder creates AlertViewHolder instances and nothing
        // else.
        CountAnimBinding alertViewHolder =((AlertViewHolder)holder).binding;

        alertViewHolder.titleText.setText(alerts.get(pos).getAlertName());
        // The count is turned into text, since passing a bare int to setText would be read as a
        // resource id.
        alertViewHolder.countText.setText(String.valueOf(alerts.get(pos).getAlertCount()));
        // The position is fixed when the row is bound, so if the list shifts without a rebind, a
        // tap reports whatever item now sits at that index.
        alertViewHolder.container.setOnClickListener(new AlertDashboardClickListener(this,pos));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        CountAnimBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_dashboard_alert, parent, false);
        return new AlertViewHolder(binding);

    }
}
