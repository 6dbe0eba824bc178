/*
 * Binds a location-history card. It keeps three buttons, the CardView and four text views as
 * fields, and carries a history model and a handler for the layout. The constructor takes sixteen
 * views and stores eight, renaming the buttons and text views. The abstract setters supply the two
 * variables.
 */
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

import app.shared.host.VehicleHistoryHandler;

public abstract class VehicleLocationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView creationDateText;

  @NonNull
  public final CustomTextView expiryDateText;

  @NonNull
  public final CustomTextView statusText;

  @NonNull
  public final CustomTextView vehicleNumberText;

  /**
   * Starts null and is supplied through setVehicleLocationHistory.
   */
  @Bindable
  public VehicleLocationHistoryModel mVehicleLocationHistory;

  /**
   * Starts null and is supplied through setHandler.
   */
  @Bindable
  public VehicleHistoryHandler mHandler;

  /**
   * All four image views and every second text view are dropped. Callers must pass the views in
   * this exact order.
   */
  public VehicleLocationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShare, Button btnMap, Button btnDetails, CardView cardView, ImageView imageView,
      ImageView ivTimeIcon, ImageView ivSpeedIcon, ImageView ivHarshIcon, CustomTextView tvAddress,
      CustomTextView tvAddressDetails, CustomTextView tvEventTime, CustomTextView tvEventTimeDetails,
      CustomTextView tvSpeed, CustomTextView tvSpeedDetails, CustomTextView tvHarsh,
      CustomTextView tvHarshTransparent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButton = btnShare;
    // detailsButton holds the view passed as btnMap, and stopButton holds btnDetails.
    this.detailsButton = btnMap;
    this.stopButton = btnDetails;
    this.cardView = cardView;
    // The first view of each text pair is kept: creationDateText is tvAddress, expiryDateText is
    // tvEventTime, statusText is tvSpeed and vehicleNumberText is tvHarsh.
    this.creationDateText = tvAddress;
    this.expiryDateText = tvEventTime;
    this.statusText = tvSpeed;
    this.vehicleNumberText = tvHarsh;
  }

  /**
   * Null is accepted. The body comes from the concrete binding.
   */
  public abstract void setVehicleLocationHistory(
      @Nullable VehicleLocationHistoryModel vehicleLocationHistory);

  public abstract void setHandler(@Nullable VehicleHistoryHandler handler);
}
