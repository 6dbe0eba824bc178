/*
 * Binds a list of asset tracker models to RecyclerView rows that show the tracker name, the target
 * name and, when the model has a battery value, a battery gauge with a percentage label. Each
 * bound row gets a new AssetTrackerClickListener that carries this adapter, so the listener can
 * reach the monitor host and load that tracker's details.
 */
package app.monitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AssetTrackerModel;

import iam.thevoid.batteryview.BatteryView;

import app.shared.host.AssetTrackerMonitorHost;

import java.util.ArrayList;

public class AssetTrackerListAdapter extends RecyclerView.Adapter {

  /**
   * Backing list for getItemCount and onBindViewHolder; it must be non-null by the time the
   * RecyclerView asks for the count.
   */
  public ArrayList<AssetTrackerModel> trackers;
  /**
   * Separate ArrayList filled at construction, so later changes to trackers do not show in it; a
   * null trackers argument leaves it empty.
   */
  public ArrayList<AssetTrackerModel> trackersCopy;

  /**
   * Read by AssetTrackerClickListener, which casts it to MonitorFragment to reach the view model.
   */
  public AssetTrackerMonitorHost monitorHost;

  public AssetTrackerListAdapter(ArrayList<AssetTrackerModel> trackers,
      AssetTrackerMonitorHost monitorHost) {

    this.trackers = trackers;
    this.monitorHost = monitorHost;

    trackersCopy = new ArrayList<>();
    if (trackers != null) {
      trackersCopy.addAll(trackers);
    }
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view = LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.layout_monitor_row, viewGroup, false);
    return new AssetTrackerViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return trackers.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    AssetTrackerViewHolder trackerHolder = (AssetTrackerViewHolder) holder;
    AssetTrackerModel tracker = trackers.get(position);

    trackerHolder.vehicleNumberView.setText(tracker.getTrackerName());
    trackerHolder.targetNameView.setText(tracker.getTargetName());

    // A null battery value hides both the gauge and its label. Rows are recycled, so each branch
    // must set visibility explicitly, or an old row's gauge could stay shown or hidden.
    if (tracker.getInternalBatteryPercentInt() == null) {
      trackerHolder.batteryView.setVisibility(View.GONE);
      trackerHolder.batteryPercentView.setVisibility(View.GONE);
    } else {
      trackerHolder.batteryView.setVisibility(View.VISIBLE);
      trackerHolder.batteryPercentView.setVisibility(View.VISIBLE);

      int battery = tracker.getInternalBatteryPercentInt();

      // At 20 percent or less the gauge uses plan_expired, otherwise plan_active; for example 20
      // gets plan_expired and 21 gets plan_active.
      if (battery <= 20) {
        trackerHolder.batteryView.setColor(
            ContextCompat.getColor(trackerHolder.batteryView.getContext(), R.color.plan_expired));
      } else {
        trackerHolder.batteryView.setColor(
            ContextCompat.getColor(trackerHolder.batteryView.getContext(), R.color.plan_active));
      }

      trackerHolder.batteryView.setCharging(tracker.isChargingStatus());
      trackerHolder.batteryView.setBatteryLevel(battery);
      // The label takes the model's own string value rather than formatting the int shown on the
      // gauge.
      trackerHolder.batteryPercentView.setText(tracker.getInternalBatteryPercent());
    }

    trackerHolder.itemView.setOnClickListener(new AssetTrackerClickListener(this, tracker));
  }

  public static class AssetTrackerViewHolder extends RecyclerView.ViewHolder {

    public final TextView vehicleNumberView;
    public final TextView targetNameView;
    public final BatteryView batteryView;
    public final TextView batteryPercentView;

    public AssetTrackerViewHolder(@NonNull View itemView) {
      super(itemView);

      vehicleNumberView = itemView.findViewById(R.id.tvVehicleNumber);
      targetNameView = itemView.findViewById(R.id.tvTargetName);
      batteryView = itemView.findViewById(R.id.batteryMeterView);
      batteryPercentView = itemView.findViewById(R.id.tvBatteryPercentage);
    }
  }
}
