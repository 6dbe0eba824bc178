/*
 * Lists vehicle details in a RecyclerView that mixes real vehicle rows with a loading-progress
 * row. Items whose id is empty get view type 0 and use the load-more progress layout bound to the
 * LoadMoreListener. Other items use the vehicle layout, bound to the item itself and to the
 * VehicleViewModel.
 */
package app.monitor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleDetailsModel;

import app.ui.binding.LoadingAnimationBinding;
import app.ui.binding.VehicleDetailsBinding;
import app.report.holder.ReportViewHolder;
import app.alarm.listeners.LoadMoreListener;
import app.shared.host.VehicleViewModel;

import java.util.List;

public class VehicleAdapter extends RecyclerView.Adapter {

  public final List<VehicleDetailsModel> vehicles;
  public VehicleViewModel vehicleItemListener;
  public LoadMoreListener vehiclePresenter;
  /**
   * Holds the binding of the most recently bound progress row; each bind of such a row overwrites
   * it, and it stays null until the first one.
   */
  public LoadingAnimationBinding loadMoreBinding;

  public VehicleAdapter(List<VehicleDetailsModel> vehicles, VehicleViewModel vehicleItemListener,
      LoadMoreListener vehiclePresenter) {

    this.vehicles = vehicles;
    this.vehicleItemListener = vehicleItemListener;
    this.vehiclePresenter = vehiclePresenter;
  }

  @Override
  public int getItemCount() {
    return vehicles.size();
  }

  @Override
  public int getItemViewType(int position) {

    // TextUtils.isEmpty treats both a null id and an empty string as a placeholder, so either one
    // turns the row into a progress row.
    if (TextUtils.isEmpty(vehicles.get(position).getId())) {
      return 0;
    } else {
      return 1;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    if (holder instanceof VehicleViewHolder) {
      VehicleDetailsBinding vehicleBinding = ((VehicleViewHolder) holder).vehicleBinding;
      vehicleBinding.setVehicle(vehicles.get(position));
      vehicleBinding.setViewModel(vehicleItemListener);
      vehicleBinding.executePendingBindings();
      vehicleBinding.executePendingBindings();
    } else {
      // Holders that are not VehicleViewHolder are taken to be ReportViewHolder, which
      // onCreateViewHolder creates for every view type other than 1.
      loadMoreBinding = ((ReportViewHolder) holder).binding;
      loadMoreBinding.setViewModel(vehiclePresenter);
      loadMoreBinding.executePendingBindings();
    }
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {

    if (viewType == 1) {
      VehicleDetailsBinding vehicleBinding = DataBindingUtil.inflate(
          LayoutInflater.from(parent.getContext()), R.layout.fragment_vehicle, parent, false);

      return new VehicleViewHolder(vehicleBinding);
    } else {
      LoadingAnimationBinding loadMoreBinding = DataBindingUtil.inflate(
          LayoutInflater.from(parent.getContext()), R.layout.layout_load_more_progress, parent,
          false);

      return new ReportViewHolder(loadMoreBinding);
    }
  }

  /**
   * Declared as an inner class, so each holder keeps a reference to its adapter.
   */
  public class VehicleViewHolder extends RecyclerView.ViewHolder {

    public VehicleDetailsBinding vehicleBinding;

    public VehicleViewHolder(VehicleDetailsBinding binding) {

      super(binding.getRoot());
      this.vehicleBinding = binding;
    }
  }
}
