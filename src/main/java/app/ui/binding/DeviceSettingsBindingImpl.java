/*
 * Binds a device-settings screen to a DeviceDetailsModel and a DeviceInfoPresenter, and sends
 * every click on it through one dispatcher. The setters store the model or the presenter, set a
 * bit in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * a lock, then writes labels, visibility and text only for the groups whose bits were set. Four
 * text inputs are two-way: a change to one of the presenter's ObservableFields reaches
 * onFieldChange and rewrites its input, while typing reaches an InverseBindingListener that writes
 * the text back into the field. Each click listener carries a numeric source id, and onItemClick
 * maps that id to an action such as unlocking a field, opening a dialog or fragment, or sending
 * the edited settings to the server.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.DeviceDetailsModel;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.VehicleInfoResponseConsumer;
import app.api.callbacks.VehicleInfoThrowableForwarder;
import app.api.callbacks.VehicleService;
import app.base.BaseFragment;
import app.dialogs.VehicleColorPickerDialogFragment;
import app.export.StringUtils;
import app.monitor.DismissClickListener;
import app.monitor.MileageCalculateClickListener;
import app.monitor.ShowAlertDialogClickListener;
import app.monitor.VehicleInfoFragment;
import app.monitor.viewmodel.DeviceInfoCallback;
import app.monitor.viewmodel.DeviceInfoPresenter;
import app.sensor.ConfigSensorListFragment;
import app.sensor.ViewSelbeViaDetailsFragment;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import java.util.Date;
import java.util.HashMap;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements ItemClickCallback so that each ClickPositionListener built in the constructor reports
 * back to onItemClick with its own id.
 */
public class DeviceSettingsBindingImpl extends DeviceDetailsBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Each listener forwards to onItemClick with the id given in the constructor. The listener's
     * name does not decide which view receives it; executeBindings does that. For example,
     * editNameClickListener (id 1) is attached to pickTimeButton.
     */
    public final View.OnClickListener editNameClickListener;
    public final View.OnClickListener iconPickerClickListener;
    public final View.OnClickListener fuelCutClickListener;
    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener editTrackerClickListener;
    public final View.OnClickListener openVehicleClickListener;
    public final View.OnClickListener editNumberClickListener;
    public final View.OnClickListener openTrackerClickListener;
    public final View.OnClickListener coefficientClickListener;
    public final View.OnClickListener vehicleIdClickListener;

    /**
     * These views belong only to this subclass and are taken from the bindings array in the
     * constructor; the other views are fields of DeviceDetailsBinding.
     */
    public final ScrollView scrollView;
    public final TextView labelNumber;
    public final TextView labelStatus;
    public final TextView labelStatusSection;
    public final TextView labelName;
    public final TextView labelIcon;
    public final RelativeLayout layoutIcon;
    public final TextView labelSimNumber;
    public final TextView labelSimSection;
    public final TextView labelFuelCut;
    public final RelativeLayout layoutFuelCut;

    /**
     * Writes what the user types into imeiInput back into viewModel.vehicleCoefficient.
     * executeBindings attaches it as the after-text-changed watcher on the full-refresh (0x40)
     * pass. Setting the field raises bit 0x1 and rebinds imeiInput. TextViewBindingAdapter.setText
     * returns early when the text has not changed, so the round trip ends there instead of
     * looping.
     */
    public InverseBindingListener coefficientWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleCoefficient
            String viewModelVehicleCoefficient1 = TextViewBindingAdapter.getTextString(imeiInput);
            DeviceInfoPresenter viewModel = DeviceSettingsBindingImpl.this.viewModel;

            // With no presenter, or a presenter whose field is null, the typed text has nowhere to
            // go and is dropped without an error.
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelVehicleCoefficient = viewModel.vehicleCoefficient;

                boolean viewModelVehicleCoefficientJavaLangObjectNull = (viewModelVehicleCoefficient) != (null);
                if (viewModelVehicleCoefficientJavaLangObjectNull) {
                    viewModelVehicleCoefficient.set(viewModelVehicleCoefficient1);
                }
            }
        }
    };

    /**
     * Same two-way path as coefficientWatcher, pairing nameInput with viewModel.overSpeed; a write
     * raises bit 0x4.
     */
    public InverseBindingListener speedLimitWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.overSpeed
            String viewModelOverSpeed1 = TextViewBindingAdapter.getTextString(nameInput);
            DeviceInfoPresenter viewModel = DeviceSettingsBindingImpl.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelOverSpeed = viewModel.overSpeed;

                boolean viewModelOverSpeedJavaLangObjectNull = (viewModelOverSpeed) != (null);
                if (viewModelOverSpeedJavaLangObjectNull) {
                    viewModelOverSpeed.set(viewModelOverSpeed1);
                }
            }
        }
    };

    /**
     * Same two-way path, pairing phoneInput with viewModel.deviceName; a write raises bit 0x8.
     */
    public InverseBindingListener deviceNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.deviceName
            String viewModelDeviceName1 = TextViewBindingAdapter.getTextString(phoneInput);
            DeviceInfoPresenter viewModel = DeviceSettingsBindingImpl.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelDeviceName = viewModel.deviceName;

                boolean viewModelDeviceNameJavaLangObjectNull = (viewModelDeviceName) != (null);
                if (viewModelDeviceNameJavaLangObjectNull) {
                    viewModelDeviceName.set(viewModelDeviceName1);
                }
            }
        }
    };

    /**
     * Same two-way path, pairing simInput with viewModel.vehicleNumber; a write raises bit 0x2.
     */
    public InverseBindingListener numberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleNumber
            String viewModelNumber1 = TextViewBindingAdapter.getTextString(simInput);
            DeviceInfoPresenter viewModel = DeviceSettingsBindingImpl.this.viewModel;

            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelNumber = viewModel.vehicleNumber;

                boolean viewModelNumberJavaLangObjectNull = (viewModelNumber) != (null);
                if (viewModelNumberJavaLangObjectNull) {
                    viewModelNumber.set(viewModelNumber1);
                }
            }
        }
    };

    /**
     * Bit set of pending changes: 0x1 vehicleCoefficient, 0x2 vehicleNumber, 0x4 overSpeed, 0x8
     * deviceName, 0x10 presenter, 0x20 deviceDetails, 0x40 full refresh. The constructor's
     * invalidateAll replaces the starting value of -1 with 0x40. Every later read and write
     * happens inside synchronized (this).
     */
    public long dirtyFlags = -1L;

    /**
     * The layout holds 32 bound views. mapBindings collects them into an array indexed by binding
     * position, and the private constructor casts each entry into a typed field.
     */
    public DeviceSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, null));
    }

    private DeviceSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable slots. It matches ids 0 to 4, which
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 5
                , (Button) bindings[30]
                , (Button) bindings[29]
                , (Button) bindings[31]
                , (Button) bindings[28]
                , (EditText) bindings[9]
                , (EditText) bindings[23]
                , (EditText) bindings[25]
                , (CustomEditText) bindings[6]
                , (ImageButton) bindings[10]
                , (ImageButton) bindings[24]
                , (ImageButton) bindings[26]
                , (ImageButton) bindings[7]
                , (ImageView) bindings[27]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
        );
        // Clearing the tags removes the layout's binding markers from the views once they have
        // been mapped into fields.
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.imeiInput.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.simInput.setTag(null);
        this.scanImeiButton.setTag(null);
        this.scanSimButton.setTag(null);
        this.pickDateButton.setTag(null);
        this.pickTimeButton.setTag(null);
        this.deviceIcon.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.labelNumber = (TextView) bindings[1];
        this.labelNumber.setTag(null);
        this.labelStatus = (TextView) bindings[19];
        this.labelStatus.setTag(null);
        this.labelStatusSection = (TextView) bindings[2];
        this.labelStatusSection.setTag(null);
        this.labelName = (TextView) bindings[20];
        this.labelName.setTag(null);
        this.labelIcon = (TextView) bindings[21];
        this.labelIcon.setTag(null);
        this.layoutIcon = (RelativeLayout) bindings[22];
        this.layoutIcon.setTag(null);
        this.labelSimNumber = (TextView) bindings[3];
        this.labelSimNumber.setTag(null);
        this.labelSimSection = (TextView) bindings[4];
        this.labelSimSection.setTag(null);
        this.labelFuelCut = (TextView) bindings[5];
        this.labelFuelCut.setTag(null);
        this.layoutFuelCut = (RelativeLayout) bindings[8];
        this.layoutFuelCut.setTag(null);
        this.imeiLabel.setTag(null);
        this.nameLabel.setTag(null);
        this.phoneLabel.setTag(null);
        this.simLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.lastSeenLabel.setTag(null);
        this.typeLabel.setTag(null);
        this.batteryLabel.setTag(null);
        // Tagging the root with this binding lets code that holds only the root view find this
        // binding instance again.
        root.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);

        // Ids 1 to 10 select the cases in onItemClick. The order of these lines does not matter;
        // only the id passed to each listener does.
        editNameClickListener = new ClickPositionListener(this, 1);
        iconPickerClickListener = new ClickPositionListener(this, 6);
        fuelCutClickListener = new ClickPositionListener(this, 10);
        saveClickListener = new ClickPositionListener(this, 7);
        editTrackerClickListener = new ClickPositionListener(this, 4);
        openVehicleClickListener = new ClickPositionListener(this, 8);
        editNumberClickListener = new ClickPositionListener(this, 5);
        openTrackerClickListener = new ClickPositionListener(this, 9);
        coefficientClickListener = new ClickPositionListener(this, 2);
        vehicleIdClickListener = new ClickPositionListener(this, 3);
        // Sets only bit 0x40. The masks 0x60, 0x5f and 0x51 to 0x58 all include 0x40, so the first
        // executeBindings attaches listeners and watchers and also fills every view group.
        invalidateAll();
    }

    /**
     * Stores the model and marks bit 0x20. No updateRegistration is made for it, so changes made
     * later inside the same model object are not seen until it is set again or invalidateAll runs.
     */
    @Override
    public void setDeviceDetails(DeviceDetailsModel deviceDetails) {
        this.deviceDetails = deviceDetails;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Reports the change under this variable's numeric property id, then schedules
        // executeBindings.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DeviceInfoPresenter viewModel) {
        // Registers the presenter in slot 4, so whole-object changes come back as bit 0x10 through
        // onChangeViewModel. Registering before the field is assigned also replaces the listener
        // held on any previous presenter.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    /**
     * Every ClickPositionListener calls this method. sourceId is the id given at construction, and
     * view3 is not used. Each case reads the current presenter and does nothing when it is null.
     */
    @Override
    public final void onItemClick(int sourceId, View view3) {
        switch (sourceId) {
            case 1: {
                DeviceInfoPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    // The presenter's view must be a VehicleInfoFragment; otherwise the cast
                    // throws a ClassCastException.
                    VehicleInfoFragment fragment = (VehicleInfoFragment) viewModel.view;
                    DeviceDetailsBinding binding = fragment.binding;
                    // Id 1 is attached to pickTimeButton, so that button unlocks itself together
                    // with simInput, the input bound to vehicleNumber.
                    fragment.unlockField(binding.pickTimeButton, binding.simInput);
                }
                break;
            }
            // Id 6 is attached to deviceIcon. This case needs both the presenter and the model. It
            // opens the colour picker with the current icon preselected.
            case 6: {
                DeviceDetailsModel deviceDetails = this.deviceDetails;
                DeviceInfoPresenter viewModel = this.viewModel;
                if (viewModel != null && deviceDetails != null) {
                    Long iconId = deviceDetails.getIconId();
                    VehicleColorPickerDialogFragment dialog = new VehicleColorPickerDialogFragment();
                    Bundle bundle = new Bundle();
                    // putLong takes a primitive, so the icon id is unboxed here and must not be
                    // null.
                    bundle.putLong("selectedVehicleIconId", iconId);
                    dialog.setArguments(bundle);
                    dialog.show(viewModel.getFragmentManager(), VehicleColorPickerDialogFragment.class.getName());
                }
                break;
            }
            // Id 10 is attached to editButton. The dialog's texts depend on the presenter's
            // device, not on this.deviceDetails.
            case 10: {
                DeviceInfoPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    int fuelCutStatusValue = viewModel.device.getFuelCutStatusValue();
                    VehicleInfoFragment fragment = (VehicleInfoFragment) viewModel.view;
                    int titleId;
                    int messageId;
                    int positiveId;
                    // Status value 1 means the fuel is currently cut
                    if (fuelCutStatusValue == 1) {
                        titleId = com.dorrimex.elvadex.R.string.release_fuel_title;
                        messageId = com.dorrimex.elvadex.R.string.release_fuel_message;
                        positiveId = com.dorrimex.elvadex.R.string.start;
                    } else {
                        titleId = com.dorrimex.elvadex.R.string.cut_fuel_title;
                        messageId = com.dorrimex.elvadex.R.string.cut_fuel_message;
                        positiveId = com.dorrimex.elvadex.R.string.stop;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(),
                            com.dorrimex.elvadex.R.style.AlertDialogTheme);
                    builder.setTitle(titleId);
                    builder.setMessage(messageId);
                    // The dialog is not cancelable, so it closes only through one of its two
                    // buttons.
                    builder.setCancelable(false);
                    // The positive listener receives the fragment. What is sent to the device is
                    // decided in that listener, not here.
                    builder.setPositiveButton(positiveId, new ShowAlertDialogClickListener(fragment));
                    builder.setNegativeButton(com.dorrimex.elvadex.R.string.cancel, new DismissClickListener(fragment));
                    builder.create().show();
                }
                break;
            }
            // Save, attached to deleteButton. It copies deviceDetails into viewModel.device as the
            // baseline, checks that both required inputs are non-empty, compares the inputs with
            // the baseline, and sends a request only when something differs.
            case 7: {
                DeviceDetailsModel deviceDetails = this.deviceDetails;
                DeviceInfoPresenter viewModel = this.viewModel;
                if (viewModel != null && deviceDetails != null) {
                    try {
                        // If cloning fails, the stack trace is printed and viewModel.device keeps
                        // whatever it held before; that older object then serves as the baseline.
                        viewModel.device = deviceDetails.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    // Both checks always run, so an empty number together with an empty speed
                    // produces two error toasts in a row.
                    boolean isNumberValid;
                    if (StringUtils.isNotEmpty(viewModel.vehicleNumber.get())) {
                        isNumberValid = true;
                    } else {
                        if (viewModel.isAssetTracker()) {
                            String message = viewModel.getContext()
                                    .getString(com.dorrimex.elvadex.R.string.error_enter_tracker_name);
                            ((BaseFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
                        } else {
                            String message = viewModel.getContext()
                                    .getString(com.dorrimex.elvadex.R.string.error_enter_vehicle_no);
                            ((BaseFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
                        }
                        isNumberValid = false;
                    }
                    boolean isSpeedValid;
                    // overSpeed must be non-empty for asset trackers too, even though a tracker
                    // save does not copy it onto the device.
                    if (StringUtils.isNotEmpty(viewModel.overSpeed.get())) {
                        isSpeedValid = true;
                    } else {
                        String message = viewModel.getContext()
                                .getString(com.dorrimex.elvadex.R.string.error_enter_over_speed_limit);
                        ((BaseFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
                        isSpeedValid = false;
                    }
                    boolean shouldSave = false;
                    if (isNumberValid && isSpeedValid) {
                        DeviceDetailsModel original = viewModel.device;
                        // Example: a tracker named "T1" with the same icon and an unchanged device
                        // name shows the no-changes toast while vehicleNumber still reads "T1";
                        // typing "T2" sets shouldSave.
                        if (viewModel.isAssetTracker()) {
                            if (viewModel.vehicleNumber.get().equals(original.getTrackerName())
                                    && original.getIconId().equals(viewModel.iconId)
                                    && !viewModel.isDeviceNameChanged()) {
                                String message = viewModel.getContext()
                                        .getString(com.dorrimex.elvadex.R.string.error_no_changes_found);
                                ((BaseFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
                            } else {
                                shouldSave = true;
                            }
                        } else if (viewModel.vehicleNumber.get().equals(original.getVehicleNumber())
                                && viewModel.overSpeed.get().equals(String.valueOf(original.getOverSpeed()))
                                && original.getIconId().equals(viewModel.iconId)
                                && !viewModel.isDeviceNameChanged()) {
                            // This point is reached only when the number, speed, icon and name all
                            // match, so the coefficient alone decides. Non-null text is compared
                            // with equals. Null text against a null stored value counts as
                            // unchanged. Null text against a non-null stored value goes to the
                            // last branch, where equals(null) is false, so it counts as changed.
                            boolean coefficientChanged = true;
                            Object coefficient = viewModel.vehicleCoefficient.get();
                            if (coefficient != null) {
                                coefficientChanged = !coefficient.equals(original.getVehicleCoefficient());
                            } else if (original.getVehicleCoefficient() == null) {
                                if (viewModel.vehicleCoefficient.get() == null && original.getVehicleCoefficient() == null) {
                                    coefficientChanged = false;
                                }
                            } else {
                                coefficientChanged = !original.getVehicleCoefficient().equals(viewModel.vehicleCoefficient.get());
                            }
                            if (!coefficientChanged) {
                                String message = viewModel.getContext()
                                        .getString(com.dorrimex.elvadex.R.string.error_no_changes_found);
                                ((BaseFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
                            } else {
                                shouldSave = true;
                            }
                        } else {
                            shouldSave = true;
                        }
                    }
                    if (shouldSave) {
                        // Copies the inputs onto viewModel.device. Trackers receive only the name
                        // and icon; vehicles also receive speed, coefficient and number.
                        viewModel.device.setDeviceName(viewModel.deviceName.get());
                        viewModel.device.setIconId(viewModel.iconId);
                        if (viewModel.isAssetTracker()) {
                            viewModel.device.setTrackerName(viewModel.vehicleNumber.get());
                        } else {
                            viewModel.device.setOverSpeed(viewModel.overSpeed.get());
                            viewModel.device.setVehicleCoefficient(viewModel.vehicleCoefficient.get());
                            viewModel.device.setVehicleNumber(viewModel.vehicleNumber.get());
                        }
                        ((VehicleInfoFragment) viewModel.view).presenter.show();
                        // The signed-in user from the application object fills the requestedBy and
                        // requestedById entries below.
                        UserModel user = ((ElvadexApplication) viewModel.getActivity().getApplication()).getCurrentUser();
                        VehicleService vehicleService = viewModel.repository;
                        DeviceDetailsModel details = viewModel.device;
                        // The callback wraps the presenter; the response consumer and the error
                        // forwarder both report to it.
                        DeviceInfoCallback callback = new DeviceInfoCallback(viewModel);
                        // The request body is a plain map whose keys name the server's fields.
                        // HashMap accepts null values, so trackerId and trackerName go out even
                        // when they are null.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("deviceId", details.getId());
                        map.put("targetName", details.getDeviceName());
                        // Vehicle-only settings are sent when the device is not a tracker
                        if (details.getTrackerId() == null) {
                            map.put("deviceSpeedLimit", details.getOverSpeed());
                            map.put("mileageCoeff", details.getVehicleCoefficient());
                            map.put("vehicleNumber", details.getVehicleNumber());
                        }
                        map.put("iconId", details.getIconId());
                        map.put("requestedBy", user.getUserType());
                        map.put("requestedById", user.getUserId());
                        map.put("trackerId", details.getTrackerId());
                        map.put("trackerName", details.getTrackerName());
                        // The call runs on the io scheduler. Both the result and any error are
                        // delivered on the main thread, where the consumer or the forwarder passes
                        // them to the callback.
                        vehicleService.api.updateVehicleInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new VehicleInfoResponseConsumer(vehicleService, callback),
                                        new VehicleInfoThrowableForwarder(vehicleService, callback));
                    }
                }
                break;
            }
            // Id 8 is attached to cancelButton. It reads the vehicle id from the fragment's own
            // binding rather than this.deviceDetails. That binding's model and its vehicleId must
            // be non-null, because putLong unboxes the id.
            case 8: {
                DeviceInfoPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    VehicleInfoFragment infoFragment = (VehicleInfoFragment) viewModel.view;
                    Long vehicleId = infoFragment.binding.deviceDetails.getVehicleId();
                    Fragment fragment = new ConfigSensorListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("vehicleId", vehicleId);
                    fragment.setArguments(bundle);
                    // Replaces the container content and records the step on the back stack, so
                    // Back returns to this screen.
                    FragmentTransaction transaction = infoFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(com.dorrimex.elvadex.R.id.container, fragment, ConfigSensorListFragment.class.getName());
                    transaction.addToBackStack(ConfigSensorListFragment.class.getName());
                    transaction.commit();
                }
                break;
            }
            // Id 5 is attached to pickDateButton. It unlocks that button together with phoneInput,
            // the input bound to deviceName.
            case 5: {
                DeviceInfoPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    VehicleInfoFragment fragment = (VehicleInfoFragment) viewModel.view;
                    DeviceDetailsBinding binding = fragment.binding;
                    fragment.unlockField(binding.pickDateButton, binding.phoneInput);
                }
                break;
            }
            // Id 9 is attached to saveButton. It opens the details fragment for the vehicle in the
            // same way as id 8, with the same non-null requirement on vehicleId.
            case 9: {
                DeviceInfoPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    VehicleInfoFragment infoFragment = (VehicleInfoFragment) viewModel.view;
                    Long vehicleId = infoFragment.binding.deviceDetails.getVehicleId();
                    Fragment fragment = new ViewSelbeViaDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("vehicleId", vehicleId);
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = infoFragment.getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(com.dorrimex.elvadex.R.id.container, fragment, ViewSelbeViaDetailsFragment.class.getName());
                    transaction.addToBackStack(ViewSelbeViaDetailsFragment.class.getName());
                    transaction.commit();
                }
                break;
            }
            // Id 4 is attached to scanSimButton. It unlocks that button together with nameInput,
            // the input bound to overSpeed.
            case 4: {
                DeviceInfoPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    VehicleInfoFragment fragment = (VehicleInfoFragment) viewModel.view;
                    DeviceDetailsBinding binding = fragment.binding;
                    fragment.unlockField(binding.scanSimButton, binding.nameInput);
                }
                break;
            }
            // Id 2 is attached to scanImeiButton. It opens a dialog in which the coefficient is
            // calculated from an entered average.
            case 2: {
                DeviceInfoPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    VehicleInfoFragment fragment = (VehicleInfoFragment) viewModel.view;
                    // The layout is inflated without a parent because the dialog supplies its own
                    // container through setView.
                    View dialogView = LayoutInflater.from(fragment.getContext())
                            .inflate(com.dorrimex.elvadex.R.layout.layout_calculate_coeff, null, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(),
                            com.dorrimex.elvadex.R.style.AlertDialogTheme);
                    builder.setView(dialogView);
                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    TextInputLayout layout = (TextInputLayout) dialogView.findViewById(com.dorrimex.elvadex.R.id.tilVehicleAverage);
                    layout.requestFocus();
                    Button button = (Button) dialogView.findViewById(com.dorrimex.elvadex.R.id.btnCalculateCoeff);
                    TextInputEditText averageInput = (TextInputEditText) dialogView.findViewById(com.dorrimex.elvadex.R.id.etVehicleAverage);
                    // The calculate handler receives the input, its layout and the dialog, so it
                    // can read the value, show an error on the layout and reach the dialog.
                    button.setOnClickListener(new MileageCalculateClickListener(fragment, averageInput, layout, dialog));
                    dialog.show();
                }
                break;
            }
            // Id 3 is attached to batteryLabel, which shows the plan name.
            case 3: {
                DeviceDetailsModel deviceDetails = this.deviceDetails;
                DeviceInfoPresenter viewModel = this.viewModel;
                if (viewModel != null && deviceDetails != null) {
                    Long vehicleId = deviceDetails.getVehicleId();
                    Long trackerId = deviceDetails.getTrackerId();
                    // The vehicle id takes priority. For example, vehicleId 12 with trackerId 7
                    // opens plan 12. trackerId is used only when vehicleId is null, and it may be
                    // null as well.
                    if (vehicleId != null) {
                        viewModel.openPlanDetails(vehicleId);
                        // break leaves the switch here, so the tracker call below does not run.
                        break;
                    }
                    viewModel.openPlanDetails(trackerId);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceDetailsModel deviceDetails = this.deviceDetails;
        DeviceInfoPresenter viewModel = this.viewModel;
        // 0x60 covers a model change (0x20) or a full refresh (0x40). Either one makes every
        // model-derived view be rewritten below.
        long deviceDetailsDirty = dirtyFlags & 0x60L;

        String dueDateText;
        String numberLabelText;
        String nameLabelText;
        String iconLabelText;
        String simLabelText;
        String fuelCutActionText;
        boolean activationMissing;
        boolean isMobileNumber;
        String mobileNumber;
        String activationDateText;
        boolean dueDateMissing;
        int fuelCutVisibility;
        String actualIMEI;
        String fuelCutStatus;
        int transportoVisibility;
        String modelName;
        int selbeViaVisibility;
        String planName;
        int tempSensorVisibility;
        String commandStatus;
        int vehicleVisibility;

        if (deviceDetailsDirty != 0L) {
            Date dueDate;
            Long trackerId;
            boolean transportoVehicle;
            boolean configureSelbeVia;
            Boolean fuelCutAllowed;
            boolean configureTempSensor;
            Date activationDate;
            int fuelCutStatusValue;
            // Without a model, every value becomes null or false and the fuel-cut status becomes
            // 0. The views then show empty texts, and the fuel-cut views are hidden.
            if (deviceDetails != null) {
                dueDate = deviceDetails.getDueDate();
                actualIMEI = deviceDetails.getActualIMEI();
                fuelCutStatus = deviceDetails.getFuelCutStatus();
                trackerId = deviceDetails.getTrackerId();
                modelName = deviceDetails.getModelName();
                transportoVehicle = deviceDetails.isTransportoVehicle();
                configureSelbeVia = deviceDetails.isConfigureSelbeVia();
                planName = deviceDetails.getPlanName();
                fuelCutAllowed = deviceDetails.getFuelCutAllowed();
                configureTempSensor = deviceDetails.isConfigureTempSensor();
                mobileNumber = deviceDetails.getMobileNumber();
                commandStatus = deviceDetails.getCommandStatus();
                fuelCutStatusValue = deviceDetails.getFuelCutStatusValue();
                activationDate = deviceDetails.getActivationDate();
            } else {
                fuelCutStatusValue = 0;
                dueDate = null;
                actualIMEI = null;
                fuelCutStatus = null;
                trackerId = null;
                modelName = null;
                transportoVehicle = false;
                configureSelbeVia = false;
                planName = null;
                fuelCutAllowed = null;
                configureTempSensor = false;
                mobileNumber = null;
                commandStatus = null;
                activationDate = null;
            }
            if (deviceDetailsDirty != 0L) {
                // Bits from 0x80 upward are added only to the local copy and record which of two
                // branches a derived value took; they are never stored back. Of these, only
                // 0x800000 (no mobile number) is read later, where it decides whether the SIM
                // number is fetched.
                dirtyFlags |= transportoVehicle ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= configureSelbeVia ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= configureTempSensor ? 0x4000L : 0x2000L;
            }
            dueDateText = AppUtils.formatDate(dueDate);
            // A device without a tracker id is a vehicle
            boolean isVehicle = trackerId == null;
            // The test is inverted compared with the other flags: a transporto vehicle hides
            // pickTimeButton, while every other device shows it.
            transportoVisibility = transportoVehicle ? View.GONE : View.VISIBLE;
            selbeViaVisibility = configureSelbeVia ? View.VISIBLE : View.GONE;
            // safeUnbox turns a null Boolean into false, so a missing permission hides the
            // fuel-cut views.
            boolean isFuelCutAllowed = ViewDataBinding.safeUnbox(fuelCutAllowed);
            tempSensorVisibility = configureTempSensor ? View.VISIBLE : View.GONE;
            isMobileNumber = StringUtils.isNotEmpty(mobileNumber);
            // Uses the same value-1 rule as the fuel-cut dialog in onItemClick, so the button text
            // and the dialog agree.
            boolean isFuelCut = fuelCutStatusValue == 1;
            activationDateText = AppUtils.formatDate(activationDate);
            if ((dirtyFlags & 0x60L) != 0L) {
                // For example, a model with trackerId 7 takes the else branch, so
                // vehicleVisibility becomes GONE and the tracker labels are chosen.
                if (isVehicle) {
                    dirtyFlags |= 0x100000L | 0x400000L | 0x10000000L | 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x200000L | 0x8000000L | 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= isFuelCutAllowed ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                if (isMobileNumber) {
                    dirtyFlags |= 0x1000000L | 0x4000000L;
                } else {
                    dirtyFlags |= 0x800000L | 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= isFuelCut ? 0x40000L : 0x20000L;
            }
            // When formatDate returns null, the date is treated as missing, and later the text is
            // replaced with not_available.
            dueDateMissing = dueDateText == null;
            vehicleVisibility = isVehicle ? View.VISIBLE : View.GONE;
            // The labels follow isVehicle. For example, trackerId 7 gives device_name,
            // tracker_icon and tracker_name, while a null trackerId gives vehicle_name,
            // vehicle_icon and vehicle_no.
            nameLabelText = labelName.getResources()
                    .getString(isVehicle ? com.dorrimex.elvadex.R.string.vehicle_name
                            : com.dorrimex.elvadex.R.string.device_name);
            iconLabelText = labelIcon.getResources()
                    .getString(isVehicle ? com.dorrimex.elvadex.R.string.vehicle_icon
                            : com.dorrimex.elvadex.R.string.tracker_icon);
            numberLabelText = labelNumber.getResources()
                    .getString(isVehicle ? com.dorrimex.elvadex.R.string.vehicle_no
                            : com.dorrimex.elvadex.R.string.tracker_name);
            fuelCutVisibility = isFuelCutAllowed ? View.VISIBLE : View.GONE;
            simLabelText = labelSimNumber.getResources()
                    .getString(isMobileNumber ? com.dorrimex.elvadex.R.string.mobile_no
                            : com.dorrimex.elvadex.R.string.sim_no);
            // A fuel-cut status of 1 shows start_vehicle; any other value shows stop_vehicle.
            fuelCutActionText = editButton.getResources()
                    .getString(isFuelCut ? com.dorrimex.elvadex.R.string.start_vehicle
                            : com.dorrimex.elvadex.R.string.stop_vehicle);
            activationMissing = activationDateText == null;
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= dueDateMissing ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= activationMissing ? 0x40000000L : 0x20000000L;
            }
        } else {
            // When neither 0x20 nor 0x40 is set, these are placeholders. The view-writing block
            // that depends on the same mask is skipped, so none of them reaches a view.
            dueDateText = null;
            numberLabelText = null;
            nameLabelText = null;
            iconLabelText = null;
            simLabelText = null;
            fuelCutActionText = null;
            activationMissing = false;
            isMobileNumber = false;
            mobileNumber = null;
            activationDateText = null;
            dueDateMissing = false;
            fuelCutVisibility = View.VISIBLE;
            actualIMEI = null;
            fuelCutStatus = null;
            transportoVisibility = View.VISIBLE;
            modelName = null;
            selbeViaVisibility = View.VISIBLE;
            planName = null;
            tempSensorVisibility = View.VISIBLE;
            commandStatus = null;
            vehicleVisibility = View.VISIBLE;
        }

        String vehicleCoefficient;
        String overSpeed;
        String vehicleNumber;
        String deviceName;
        // 0x5f covers the four field bits, the presenter bit 0x10 and 0x40. Each group below also
        // requires its own bit, 0x10 or 0x40. For example, 0x51 is 0x40, 0x10 and 0x1, so a
        // vehicleNumber change (0x2) alone leaves the coefficient untouched.
        if ((dirtyFlags & 0x5fL) != 0L) {
            if ((dirtyFlags & 0x51L) != 0L) {
                ObservableField<String> viewModelVehicleCoefficient = viewModel != null ? viewModel.vehicleCoefficient : null;
                // Re-registers slot 0 with the current presenter's field, which drops the listener
                // held on an earlier presenter's field; a null presenter leaves the slot empty.
                updateRegistration(0, viewModelVehicleCoefficient);
                vehicleCoefficient = viewModelVehicleCoefficient != null ? viewModelVehicleCoefficient.get() : null;
            } else {
                vehicleCoefficient = null;
            }
            if ((dirtyFlags & 0x52L) != 0L) {
                ObservableField<String> viewModelVehicleNumber = viewModel != null ? viewModel.vehicleNumber : null;
                // Slot 1 follows vehicleNumber; its changes arrive as bit 0x2.
                updateRegistration(1, viewModelVehicleNumber);
                vehicleNumber = viewModelVehicleNumber != null ? viewModelVehicleNumber.get() : null;
            } else {
                vehicleNumber = null;
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                ObservableField<String> viewModelOverSpeed = viewModel != null ? viewModel.overSpeed : null;
                // Slot 2 follows overSpeed; its changes arrive as bit 0x4.
                updateRegistration(2, viewModelOverSpeed);
                overSpeed = viewModelOverSpeed != null ? viewModelOverSpeed.get() : null;
            } else {
                overSpeed = null;
            }
            if ((dirtyFlags & 0x58L) != 0L) {
                ObservableField<String> viewModelDeviceName = viewModel != null ? viewModel.deviceName : null;
                // Slot 3 follows deviceName; its changes arrive as bit 0x8.
                updateRegistration(3, viewModelDeviceName);
                deviceName = viewModelDeviceName != null ? viewModelDeviceName.get() : null;
            } else {
                deviceName = null;
            }
        } else {
            vehicleNumber = null;
            overSpeed = null;
            deviceName = null;
            vehicleCoefficient = null;
        }

        String activationText;
        // The not_available string is loaded only on model passes and only for a date that is
        // missing.
        if (deviceDetailsDirty != 0L) {
            if (dueDateMissing) {
                dueDateText = phoneLabel.getResources().getString(com.dorrimex.elvadex.R.string.not_available);
            }
            activationText = activationMissing
                    ? imeiLabel.getResources().getString(com.dorrimex.elvadex.R.string.not_available)
                    : activationDateText;
        } else {
            activationText = null;
            dueDateText = null;
        }
        // The SIM number is read only when bit 0x800000 was set, which means the model pass found
        // an empty mobile number. A non-empty mobile number is shown directly and the SIM number
        // is never fetched.
        String simNumber = (dirtyFlags & 0x800000L) != 0L && deviceDetails != null ? deviceDetails.getSimNumber() : null;
        // Show the mobile number when present, otherwise the SIM number
        String phoneNumber = deviceDetailsDirty != 0L ? (isMobileNumber ? mobileNumber : simNumber) : null;

        // Listeners and text watchers are attached only on the full-refresh pass. Only
        // invalidateAll sets 0x40, so model or field changes never reattach them.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.saveButton.setOnClickListener(openTrackerClickListener);
            this.cancelButton.setOnClickListener(openVehicleClickListener);
            this.editButton.setOnClickListener(fuelCutClickListener);
            this.deleteButton.setOnClickListener(saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.imeiInput, null, null, null, coefficientWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, speedLimitWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, deviceNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.simInput, null, null, null, numberWatcher);
            this.scanImeiButton.setOnClickListener(coefficientClickListener);
            this.scanSimButton.setOnClickListener(editTrackerClickListener);
            this.pickDateButton.setOnClickListener(editNumberClickListener);
            this.pickTimeButton.setOnClickListener(editNameClickListener);
            this.deviceIcon.setOnClickListener(iconPickerClickListener);
            this.batteryLabel.setOnClickListener(vehicleIdClickListener);
        }
        // Visibility is written as VISIBLE only on passes where this block does not run, so
        // those defaults are never applied.
        if (deviceDetailsDirty != 0L) {
            // The view names do not describe their contents. For example, saveButton follows
            // configureSelbeVia, cancelButton follows configureTempSensor, and the text labels
            // show activation date, command status, due date, fuel-cut status, IMEI, phone, model
            // and plan.
            this.saveButton.setVisibility(selbeViaVisibility);
            this.cancelButton.setVisibility(tempSensorVisibility);
            TextViewBindingAdapter.setText(this.editButton, fuelCutActionText);
            this.editButton.setVisibility(fuelCutVisibility);
            this.pickTimeButton.setVisibility(transportoVisibility);
            TextViewBindingAdapter.setText(this.labelNumber, numberLabelText);
            this.labelStatus.setVisibility(vehicleVisibility);
            this.labelStatusSection.setVisibility(vehicleVisibility);
            TextViewBindingAdapter.setText(this.labelName, nameLabelText);
            TextViewBindingAdapter.setText(this.labelIcon, iconLabelText);
            this.layoutIcon.setVisibility(vehicleVisibility);
            TextViewBindingAdapter.setText(this.labelSimNumber, simLabelText);
            this.labelSimSection.setVisibility(vehicleVisibility);
            this.labelFuelCut.setVisibility(fuelCutVisibility);
            this.layoutFuelCut.setVisibility(vehicleVisibility);
            TextViewBindingAdapter.setText(this.imeiLabel, activationText);
            TextViewBindingAdapter.setText(this.nameLabel, commandStatus);
            this.nameLabel.setVisibility(fuelCutVisibility);
            TextViewBindingAdapter.setText(this.phoneLabel, dueDateText);
            TextViewBindingAdapter.setText(this.simLabel, fuelCutStatus);
            this.simLabel.setVisibility(vehicleVisibility);
            TextViewBindingAdapter.setText(this.statusLabel, actualIMEI);
            TextViewBindingAdapter.setText(this.lastSeenLabel, phoneNumber);
            TextViewBindingAdapter.setText(this.typeLabel, modelName);
            TextViewBindingAdapter.setText(this.batteryLabel, planName);
        }
        // Each input is rewritten when its own field bit, the presenter bit or 0x40 is set, and
        // only with the value read above under the same mask.
        if ((dirtyFlags & 0x51L) != 0L) {
            TextViewBindingAdapter.setText(this.imeiInput, vehicleCoefficient);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, overSpeed);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneInput, deviceName);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            TextViewBindingAdapter.setText(this.simInput, vehicleNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x40 left by the constructor until the
        // first executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which discards other pending bits. Every mask tested in
            // executeBindings includes 0x40, so nothing is lost.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registered slot to its handler. A true result tells the base class that this
        // binding became dirty and needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVehicleCoefficient((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelVehicleNumber((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelOverSpeed((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelDeviceName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModel((DeviceInfoPresenter) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of all properties
    private boolean onChangeViewModelVehicleCoefficient(ObservableField<String> ViewModelVehicleCoefficient, int fieldId) {
        // Other field ids return false, so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVehicleNumber(ObservableField<String> ViewModelVehicleNumber, int fieldId) {
        // Marks vehicleNumber dirty, so the next pass rereads it and rewrites simInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOverSpeed(ObservableField<String> ViewModelOverSpeed, int fieldId) {
        // Marks overSpeed dirty, so the next pass rereads it and rewrites nameInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceName(ObservableField<String> ViewModelDeviceName, int fieldId) {
        // Marks deviceName dirty, so the next pass rereads it and rewrites phoneInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(DeviceInfoPresenter ViewModel, int fieldId) {
        // Bit 0x10 is part of each field mask, so a whole-presenter change rereads and
        // re-registers all four fields and rewrites all four inputs.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
