/*
 * Declares the base binding for a device details screen. Four action buttons, four image buttons
 * for scanning and for picking a date and time, four inputs, a device icon and eight labels are
 * each stored once as final fields. The constructor stores every view after ViewDataBinding's
 * setup. The details model and the presenter are mutable fields, filled through the abstract
 * setters a subclass implements.
 */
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

public abstract class DeviceDetailsBinding extends ViewDataBinding {
  public final Button cancelButton;
  public final Button deleteButton;
  public final Button editButton;
  public final Button saveButton;
  public final ImageButton scanImeiButton;
  public final ImageButton scanSimButton;
  public final ImageButton pickDateButton;
  public final ImageButton pickTimeButton;
  public DeviceDetailsModel deviceDetails;
  public DeviceInfoPresenter viewModel;
  public final EditText imeiInput;
  public final CustomEditText nameInput;
  public final EditText phoneInput;
  public final EditText simInput;
  public final ImageView deviceIcon;
  public final TextView batteryLabel;
  public final TextView imeiLabel;
  public final TextView nameLabel;
  public final TextView phoneLabel;
  public final TextView simLabel;
  public final TextView statusLabel;
  public final TextView lastSeenLabel;
  public final TextView typeLabel;

  /**
   * The parameters are grouped by widget type (buttons, plain edit texts, the custom edit text,
   * image buttons, the image view, text views), and this order differs from the field order. As a
   * result, nameInput comes from the CustomEditText etName while the other three inputs are plain
   * EditText views, and the tvTime argument fills lastSeenLabel.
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
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = btnCancel;
    this.deleteButton = btnDelete;
    this.editButton = btnEdit;
    this.saveButton = btnSave;
    this.scanImeiButton = btnScanImei;
    this.scanSimButton = btnScanSim;
    this.pickDateButton = btnSelectDate;
    this.pickTimeButton = btnSelectTime;
    this.imeiInput = etImei;
    this.nameInput = etName;
    this.phoneInput = etPhoneNumber;
    this.simInput = etSim;
    this.deviceIcon = ivDevice;
    this.batteryLabel = tvBatteryVoltage;
    this.imeiLabel = tvImei;
    this.nameLabel = tvName;
    this.phoneLabel = tvPhoneNumber;
    this.simLabel = tvSim;
    this.statusLabel = tvStatus;
    this.lastSeenLabel = tvTime;
    this.typeLabel = tvType;
  }

  public abstract void setDeviceDetails(DeviceDetailsModel deviceDetails);

  public abstract void setViewModel(DeviceInfoPresenter viewModel);
}
