package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleLocationHistoryModel;

import app.monitor.VehicleHistoryHandler;

/**
 * Holds the views for a location history card. Several field names differ from the names of the
 * parameters assigned to them.
 */
public abstract class VehicleLocationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final Button btnPositionDetails;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView tvAddress;

  @NonNull
  public final CustomTextView tvEventTime;

  @NonNull
  public final CustomTextView tvSpeed;

  @NonNull
  public final CustomTextView tvHarshTransparent;

  @Bindable
  public VehicleLocationHistoryModel mVehicleLocationHistory;

  @Bindable
  public VehicleHistoryHandler mHandler;

  /**
   * The icon views and the detail text views are accepted but never stored.
   */
  public VehicleLocationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShare, Button btnMap, Button btnDetails, CardView cardView, ImageView imageView,
      ImageView ivTimeIcon, ImageView ivSpeedIcon, ImageView ivHarshIcon, CustomTextView tvAddress,
      CustomTextView tvAddressDetails, CustomTextView tvEventTime, CustomTextView tvEventTimeDetails,
      CustomTextView tvSpeed, CustomTextView tvSpeedDetails, CustomTextView tvHarsh,
      CustomTextView tvHarshTransparent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = btnShare;
    // btnMap is stored as detailsButton, and btnDetails becomes btnPositionDetails.
    this.detailsButton = btnMap;
    this.btnPositionDetails = btnDetails;
    this.cardView = cardView;
    this.tvAddress = tvAddress;
    this.tvEventTime = tvEventTime;
    this.tvSpeed = tvSpeed;
    // The view passed as tvHarsh is stored in tvHarshTransparent. The parameter named
    // tvHarshTransparent is never stored.
    this.tvHarshTransparent = tvHarsh;
  }

  /**
   * Nullable. The history model supplies the address, time and speed values.
   */
  public abstract void setVehicleLocationHistory(
      @Nullable VehicleLocationHistoryModel vehicleLocationHistory);

  public abstract void setHandler(@Nullable VehicleHistoryHandler handler);
}
