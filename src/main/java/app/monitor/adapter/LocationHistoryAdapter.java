/*
 * Shows vehicle location history entries in a RecyclerView with two kinds of row. An entry with a
 * vehicle id becomes a data-bound history row wired to the VehicleHistoryHandler, and an entry
 * without one becomes a load-more button frame bound to the DismissListener. getItemViewType picks
 * the kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills whichever
 * holder it receives.
 */
package app.monitor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleLocationHistoryModel;

import app.ui.binding.ButtonFrameBinding;
import app.ui.binding.VehicleLocationHistoryBinding;
import app.alarm.listeners.DismissListener;
import app.shared.host.VehicleHistoryHandler;

import java.util.ArrayList;

public class LocationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public ArrayList<VehicleLocationHistoryModel> locations;
  public DismissListener locationPresenter;
  public VehicleHistoryHandler locationListener;

  public LocationHistoryAdapter(ArrayList<VehicleLocationHistoryModel> locations,
      DismissListener locationPresenter, VehicleHistoryHandler locationListener) {

    this.locations = locations;
    this.locationPresenter = locationPresenter;
    this.locationListener = locationListener;
  }

  @Override
  public int getItemCount() {
    return locations.size();
  }

  @Override
  public int getItemViewType(int position) {

    // A null vehicle id marks a placeholder item that becomes the load-more row (type 0); any real
    // entry is type 1. onCreateViewHolder depends on these exact values.
    if (locations.get(position).getVehicleId() == null) {
      return 0;
    } else {
      return 1;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    // The holder's class, not the view type, decides the binding here; any holder that is not a
    // LocationHistoryViewHolder is cast to LoadMoreViewHolder.
    if (holder instanceof LocationHistoryViewHolder) {
      VehicleLocationHistoryBinding locationRowBinding =
          ((LocationHistoryViewHolder) holder).locationRowBinding;
      locationRowBinding.setVehicleLocationHistory(locations.get(position));
      locationRowBinding.setHandler(locationListener);
      // executePendingBindings applies the new variables at once, so a recycled row does not
      // briefly show the previous item's data.
      locationRowBinding.executePendingBindings();
    } else {
      ButtonFrameBinding loadMoreBinding = ((LoadMoreViewHolder) holder).loadMoreBinding;
      loadMoreBinding.setActionViewModel(locationPresenter);
      loadMoreBinding.executePendingBindings();
    }
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // Any view type other than 1 falls through to the load-more layout.
    if (viewType == 1) {
      VehicleLocationHistoryBinding locationRowBinding = DataBindingUtil.inflate(
          LayoutInflater.from(parent.getContext()), R.layout.layout_location_history_row, parent,
          false);

      return new LocationHistoryViewHolder(locationRowBinding);
    } else {
      ButtonFrameBinding loadMoreBinding = DataBindingUtil.inflate(
          LayoutInflater.from(parent.getContext()), R.layout.layout_load_more, parent, false);

      return new LoadMoreViewHolder(loadMoreBinding);
    }
  }

  public static class LocationHistoryViewHolder extends RecyclerView.ViewHolder {

    public VehicleLocationHistoryBinding locationRowBinding;

    public LocationHistoryViewHolder(VehicleLocationHistoryBinding binding) {
      super(binding.getRoot());

      this.locationRowBinding = binding;
    }
  }

  public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public ButtonFrameBinding loadMoreBinding;

    public LoadMoreViewHolder(ButtonFrameBinding binding) {
      super(binding.getRoot());

      this.loadMoreBinding = binding;
    }
  }
}
