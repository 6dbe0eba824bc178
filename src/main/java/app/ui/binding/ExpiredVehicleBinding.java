/*
 * Binds an expired-vehicle screen. It keeps a back button, an action spinner and four text views
 * as fields, and carries a vehicle model and a handler for the layout to read. The constructor
 * stores six of the eleven views it receives, and the abstract setters supply the two variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.ExpiredVehicleModel;

import app.shared.host.ExpiredVehicleHandler;

public abstract class ExpiredVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Spinner spinnerAction;

  @NonNull
  public final TextView plateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  /**
   * Starts null and is supplied through setExpiredVehicle. The field and setter names differ only
   * in the m prefix.
   */
  @Bindable
  public ExpiredVehicleModel mExpiredVehicle;

  /**
   * Starts null and is supplied through setHandler.
   */
  @Bindable
  public ExpiredVehicleHandler mHandler;

  /**
   * Eleven views are passed in and six are stored. tvTitle and the three title views for the
   * registration number and the validity dates are dropped.
   */
  public ExpiredVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Spinner spinnerAction, TextView tvVehicleName,
      TextView tvVehicleRegNum, TextView tvTitle, TextView tvVehicleRegNumTitle,
      TextView tvSubscriptionValidFrom, TextView tvSubscriptionName,
      TextView tvSubscriptionValidFromTitle, TextView tvSubscriptionValidUntil,
      TextView tvSubscriptionValidUntilTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.spinnerAction = spinnerAction;
    // plateText holds tvVehicleName and nameText holds tvVehicleRegNum. dateText and statusText
    // hold the valid-from and valid-until value views, not their titles.
    this.plateText = tvVehicleName;
    this.nameText = tvVehicleRegNum;
    this.dateText = tvSubscriptionValidFrom;
    this.statusText = tvSubscriptionValidUntil;
  }

  public abstract void setExpiredVehicle(@Nullable ExpiredVehicleModel expiredVehicle);

  public abstract void setHandler(@Nullable ExpiredVehicleHandler handler);
}
