package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.DeviceDetailsModel;

import app.monitor.viewmodel.DeviceInfoPresenter;

/**
 * Base binding for the device details screen, with view and edit controls for the same fields.
 */
public abstract class DeviceDetailsBinding extends ViewDataBinding {
  public final Button btnCancel;
  public final Button btnDelete;
  public final Button btnEdit;
  public final Button btnSave;
  public final ImageButton btnScanImei;
  public final ImageButton btnScanSim;
  public final ImageButton btnSelectDate;
  public final ImageButton btnSelectTime;
  /**
   * Both variables stay null until the subclass setters run.
   */
  public DeviceDetailsModel deviceDetails;
  public DeviceInfoPresenter viewModel;
  public final EditText etImei;
  public final CustomEditText etName;
  public final EditText etPhoneNumber;
  public final EditText etSim;
  public final ImageView ivDevice;
  public final TextView tvBatteryVoltage;
  public final TextView tvImei;
  public final TextView tvName;
  public final TextView tvPhoneNumber;
  public final TextView tvSim;
  public final TextView tvStatus;
  public final TextView tvTime;
  public final TextView tvType;

  /**
   * Parameter order groups views by widget type and differs from field order; subclass calls must
   * follow this order exactly.
   */
  public DeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Button btnCancel, Button btnDelete, Button btnEdit, Button btnSave,
                              EditText etImei, EditText etPhoneNumber, EditText etSim,
                              CustomEditText etName, ImageButton btnScanImei,
                              ImageButton btnScanSim, ImageButton btnSelectDate,
                              ImageButton btnSelectTime, ImageView ivDevice,
                              TextView tvBatteryVoltage, TextView tvImei, TextView tvName,
                              TextView tvPhoneNumber, TextView tvSim, TextView tvStatus,
                              TextView tvTime, TextView tvType) {
    // The local field count tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnSave = btnSave;
    this.btnScanImei = btnScanImei;
    this.btnScanSim = btnScanSim;
    this.btnSelectDate = btnSelectDate;
    this.btnSelectTime = btnSelectTime;
    this.etImei = etImei;
    this.etName = etName;
    this.etPhoneNumber = etPhoneNumber;
    this.etSim = etSim;
    this.ivDevice = ivDevice;
    this.tvBatteryVoltage = tvBatteryVoltage;
    this.tvImei = tvImei;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSim = tvSim;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * Implementations store the device model and request a rebind.
   */
  public abstract void setDeviceDetails(DeviceDetailsModel deviceDetails);

  /**
   * Implementations store the presenter and request a rebind.
   */
  public abstract void setViewModel(DeviceInfoPresenter viewModel);
}
