/*
 * Binds one vehicle or tracker entry to a card and handles taps on it. The vehicle is registered
 * as an observed field, so setVehicle and property changes inside the model both set dirty bits.
 * executeBindings reads those bits and refreshes only the affected texts, text color and
 * visibilities; the view model is used only for clicks. Missing values are replaced by the
 * not_available string. Depending on the device status string, a tap opens the device edit screen
 * for a result, shows a not-configured error, or does nothing.
 */
package app.ui.binding;

import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.BaseFragment;
import app.constants.AppConstants;
import app.export.StringUtils;
import app.monitor.DevicesFragment;
import app.monitor.viewmodel.VehicleListPresenter;
import app.shared.host.VehicleViewModel;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleDetailsModel;
import com.dorrimex.elvadex.vehicle.EditDeviceInfoActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VehicleDetailsItemBinding extends VehicleDetailsBinding  implements ClickPositionListener.ItemClickCallback {
    
    /**
     * Slots 13 to 24 are static icons and titles found by id; slots 0 to 12 are the bound views,
     * which mapBindings finds without this map.
     */
    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.ivImei, 13);
        viewIndexes.put(R.id.tvImeiTitle, 14);
        viewIndexes.put(R.id.ivModel, 15);
        viewIndexes.put(R.id.tvModelTitle, 16);
        viewIndexes.put(R.id.ivOverspeed, 17);
        viewIndexes.put(R.id.tvOverspeedTitle, 18);
        viewIndexes.put(R.id.ivDueDate, 19);
        viewIndexes.put(R.id.tvDueDateTitle, 20);
        viewIndexes.put(R.id.ivStatus, 21);
        viewIndexes.put(R.id.tvStatusTitle, 22);
        viewIndexes.put(R.id.ivLastLocationReceived, 23);
        viewIndexes.put(R.id.tvLastLocationReceivedTitle, 24);
    }

    /**
     * Bits: 0x1 means the vehicle was replaced or changed as a whole, 0x2 view model set,
     * 0x4/0x8/0x10 single vehicle properties (field ids 174, 6 and 36), 0x20 full invalidate.
     * Higher bits exist only in executeBindings' local copy.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clickListener;

    public VehicleDetailsItemBinding(DataBindingComponent bindingComponent, View view) {
        // 25 slots: thirteen bound views plus the twelve entries of viewIndexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 25, null, viewIndexes));
    }

    // The views are mapped once and then handed to the base binding
    private VehicleDetailsItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 declares one observed local field, slot 0, which setVehicle fills through
        // updateRegistration.
        super(bindingComponent, view, 1, (CardView) bindings[0], 
                (ImageView) bindings[19], (ImageView) bindings[9], 
                (ImageView) bindings[13], (ImageView) bindings[23], 
                (ImageView) bindings[15], (ImageView) bindings[17], 
                (ImageView) bindings[21], (ImageView) bindings[1], 
                (CustomTextView) bindings[7], (CustomTextView) bindings[20], 
                (CustomTextView) bindings[11], (CustomTextView) bindings[10], 
                (CustomTextView) bindings[4], (CustomTextView) bindings[14], 
                (CustomTextView) bindings[12], (CustomTextView) bindings[24], 
                (CustomTextView) bindings[5], (CustomTextView) bindings[16], 
                (CustomTextView) bindings[6], (CustomTextView) bindings[18], 
                (CustomTextView) bindings[8], (CustomTextView) bindings[22], 
                (CustomTextView) bindings[3], (CustomTextView) bindings[2]);
        // Clears the mapping tags from the thirteen bound views.
        cardView.setTag(null);
        image.setTag(null);
        icon.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        registrationText.setTag(null);
        makeText.setTag(null);
        modelText.setTag(null);
        yearText.setTag(null);
        fuelText.setTag(null);
        typeText.setTag(null);
        ownerText.setTag(null);
        statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built once with this binding as its callback; executeBindings attaches it to the card
        // only when bit 0x20 is set.
        clickListener = new ClickPositionListener(this, 1);
        // Starts with bit 0x20, so the first pass binds everything and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void setViewModel(VehicleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies outside every mask in executeBindings, so a new view model triggers a
            // pass that updates no view; the value matters only in onItemClick.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setVehicle(VehicleDetailsModel vehicle) {
        // Moves the change listener from the previous vehicle to the new one before the field is
        // stored. Later property changes then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, vehicle);
        this.vehicle = vehicle;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so replacing the vehicle recomputes every text.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(165);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        VehicleViewModel viewModel = this.viewModel;
        VehicleDetailsModel vehicle = this.vehicle;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            // Expects the view model to be a DevicesFragment and uses its presenter for the
            // context, messages and the launch. The vehicle must also be set, since its status is
            // read without a null check.
            VehicleListPresenter presenter = ((DevicesFragment) viewModel).viewModel;
            String status = vehicle.getStatus();
            // Devices without a status or not yet activated open the edit screen
            if (!TextUtils.isEmpty(status) && !status.equals("DEVICE_NOT_ACTIVATED")) {
                // Any other non-empty status falls through with no action.
                if (status.equals("DEVICE_NOT_CONFIGURED")) {
                    VehicleListPresenter.VehicleListView callback = presenter.view;
                    String message = presenter.getContext().getString(R.string.device_not_configured);
                    ((BaseFragment) callback).showMessage(message, MDToast.TYPE_ERROR);
                }
            } else {
                // The device id travels as the deviceId extra, and request code 100 is used on the
                // presenter's fragment, so that fragment receives the result.
                Intent intent = new Intent(presenter.getContext(), EditDeviceInfoActivity.class);
                intent.putExtra("deviceId", vehicle.getId());
                presenter.fragmentRef.get().startActivityForResult(intent, 100);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so changes made during the pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VehicleDetailsModel vehicle = this.vehicle;
        String deviceSpeedLimit;
        String lastLocationText;
        boolean hasSpeedLimit;
        int planStatusColor;
        boolean dueDateMissing;
        boolean lastLocationMissing;
        String actualIMEINumber;
        boolean hasImei;
        String deviceModel;
        boolean hasDeviceModel;
        boolean assetTracker;
        String titleLabel;
        String iconDescription;
        String planStatus;
        String fuelCutStatus;
        String dueDateText;
        int trackerVisibility;
        // 0x3d covers every bit except 0x2, so a view-model-only change leaves every value at its
        // default and writes no view.
        if ((dirtyFlags & 0x3dL) != 0L) {
            // 0x21 (whole vehicle or full invalidate) controls due date, last location, speed
            // limit, fuel cut status, plan status and its color, and the visibilities.
            long vehicleChanged = dirtyFlags & 0x21L;
            if (vehicleChanged != 0L) {
                Date deviceDueDate;
                Date lastLocationReceived;
                int rechargeActivate;
                if (vehicle != null) {
                    rechargeActivate = vehicle.getRechargeActivate();
                    planStatus = vehicle.getPlanStatus();
                    fuelCutStatus = vehicle.getFuelCutStatus();
                    deviceDueDate = vehicle.getDeviceDueDate();
                    lastLocationReceived = vehicle.getLastLocationReceived();
                    deviceSpeedLimit = vehicle.getDeviceSpeedLimit();
                } else {
                    planStatus = null;
                    fuelCutStatus = null;
                    deviceDueDate = null;
                    lastLocationReceived = null;
                    deviceSpeedLimit = null;
                    rechargeActivate = 0;
                }
                // Counts as active when rechargeActivate equals RECHARGE_ACTIVE after safeUnbox; a
                // null vehicle gives rechargeActivate 0.
                boolean rechargeActive = rechargeActivate == ViewDataBinding.safeUnbox(AppConstants.RECHARGE_ACTIVE);
                dueDateText = AppUtils.formatDate(deviceDueDate);
                lastLocationText = AppUtils.formatDateTime(lastLocationReceived);
                hasSpeedLimit = StringUtils.hasText(deviceSpeedLimit);
                if (vehicleChanged != 0L) {
                    dirtyFlags |= rechargeActive ? 2097152L : 1048576L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (hasSpeedLimit) {
                        // 0x80 marks that a speed limit exists and later selects formatting it
                        // with the speed string; 0x40 marks that it is absent.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Plan status text is black while the recharge is active and error_background_dark
                // otherwise, resolved through typeText.
                planStatusColor = ViewDataBinding.getColorFromResource(typeText, rechargeActive ? android.R.color.black : R.color.error_background_dark);
                dueDateMissing = dueDateText == null;
                lastLocationMissing = lastLocationText == null;
                if ((dirtyFlags & 0x21L) != 0L) {
                    // A date counts as missing when its formatted text is null; these bits only
                    // record which side was chosen.
                    dirtyFlags |= dueDateMissing ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    dirtyFlags |= lastLocationMissing ? 8388608L : 4194304L;
                }
            } else {
                dueDateText = null;
                planStatus = null;
                fuelCutStatus = null;
                lastLocationText = null;
                deviceSpeedLimit = null;
                planStatusColor = 0;
                dueDateMissing = false;
                lastLocationMissing = false;
                hasSpeedLimit = false;
            }
            // 0x29 adds bit 0x8, so a change to field id 6 rereads only the IMEI.
            long imeiChanged = dirtyFlags & 0x29L;
            if (imeiChanged != 0L) {
                if (vehicle != null) {
                    actualIMEINumber = vehicle.getActualIMEINumber();
                } else {
                    actualIMEINumber = null;
                }
                hasImei = StringUtils.hasText(actualIMEINumber);
                if (imeiChanged != 0L) {
                    dirtyFlags |= hasImei ? 32768L : 16384L;
                }
            } else {
                actualIMEINumber = null;
                hasImei = false;
            }
            // 0x31 adds bit 0x10, so field id 36 rereads only the device model.
            long modelChanged = dirtyFlags & 0x31L;
            if (modelChanged != 0L) {
                if (vehicle != null) {
                    deviceModel = vehicle.getDeviceModel();
                } else {
                    deviceModel = null;
                }
                hasDeviceModel = StringUtils.hasText(deviceModel);
                if (modelChanged != 0L) {
                    dirtyFlags |= hasDeviceModel ? 131072L : 65536L;
                }
            } else {
                deviceModel = null;
                hasDeviceModel = false;
            }
            // 0x25 adds bit 0x4, so field id 174 rereads isAssetTracker and, through bits 0x1000
            // and 0x2000, the name shown in ownerText.
            if ((dirtyFlags & 0x25L) != 0L) {
                if (vehicle != null) {
                    assetTracker = vehicle.isAssetTracker();
                } else {
                    assetTracker = false;
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    if (assetTracker) {
                        dirtyFlags |= 0x800L | 0x80000L | 134217728L;
                    } else {
                        dirtyFlags |= 0x400L | 0x40000L | 67108864L;
                    }
                }
                if ((dirtyFlags & 0x25L) != 0L) {
                    if (assetTracker) {
                        // 0x2000 (tracker) or 0x1000 (not a tracker) decides below which one of
                        // getTrackerName and getVehicleNumber is called; the other is never
                        // called.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0L) {
                    // The tracker hides the image and the subtitle
                    // and registration rows. Non-trackers get VISIBLE.
                    trackerVisibility = assetTracker ? View.GONE : View.VISIBLE;
                    // statusText and the icon's content description both get tracker_name or
                    // vehicle_no, each looked up through that view's own resources.
                    Resources resources = statusText.getResources();
                    titleLabel = assetTracker ? resources.getString(R.string.tracker_name)
                            : resources.getString(R.string.vehicle_no);
                    iconDescription = assetTracker ? icon.getResources().getString(R.string.tracker_name)
                            : icon.getResources().getString(R.string.vehicle_no);
                } else {
                    // These defaults are never shown: labels and visibility are written only when
                    // 0x21 is set, and that case is excluded here.
                    iconDescription = null;
                    titleLabel = null;
                    trackerVisibility = View.VISIBLE;
                }
            } else {
                iconDescription = null;
                titleLabel = null;
                assetTracker = false;
                trackerVisibility = View.VISIBLE;
            }
        } else {
            iconDescription = null;
            planStatus = null;
            titleLabel = null;
            fuelCutStatus = null;
            dueDateText = null;
            lastLocationText = null;
            deviceSpeedLimit = null;
            actualIMEINumber = null;
            deviceModel = null;
            planStatusColor = 0;
            dueDateMissing = false;
            lastLocationMissing = false;
            hasSpeedLimit = false;
            assetTracker = false;
            hasImei = false;
            hasDeviceModel = false;
            trackerVisibility = View.VISIBLE;
        }
        String trackerName;
        boolean hasVehicleNumber;
        String vehicleNumber;
        if ((dirtyFlags & 0x3000L) != 0L) {
            // Unlike the vehicle number, the tracker name has no not_available fallback and is
            // passed on exactly as returned.
            trackerName = (dirtyFlags & 0x2000L) != 0L && vehicle != null ? vehicle.getTrackerName() : null;
            long vehicleNumberChanged = dirtyFlags & 0x1000L;
            if (vehicleNumberChanged != 0L) {
                if (vehicle != null) {
                    vehicleNumber = vehicle.getVehicleNumber();
                } else {
                    vehicleNumber = null;
                }
                hasVehicleNumber = StringUtils.hasText(vehicleNumber);
                if (vehicleNumberChanged != 0L) {
                    dirtyFlags |= hasVehicleNumber ? 512L : 256L;
                }
            } else {
                vehicleNumber = null;
                hasVehicleNumber = false;
            }
        } else {
            vehicleNumber = null;
            trackerName = null;
            hasVehicleNumber = false;
        }
        long imeiFlags = 0x29L & dirtyFlags;
        // The IMEI falls back to not_available when hasText rejects it; the text is null when its
        // bits are clear, and then makeText is not written.
        String imeiText = imeiFlags != 0L ? !hasImei ? makeText.getResources().getString(R.string.not_available) : actualIMEINumber : null;
        long modelFlags = dirtyFlags & 0x31L;
        String deviceModelText;
        if (modelFlags != 0L) {
            deviceModelText = !hasDeviceModel ? yearText.getResources().getString(R.string.not_available) : deviceModel;
        } else {
            deviceModelText = null;
        }
        String speedText;
        if ((dirtyFlags & 0x80L) != 0L) {
            // Formats the limit into the speed string; when there is no limit, the fallback below
            // replaces the text.
            speedText = fuelText.getResources().getString(R.string.speed, deviceSpeedLimit);
        } else {
            speedText = null;
        }
        long vehicleFlags = dirtyFlags & 0x21L;
        String dueDateDisplay;
        String lastLocationDisplay;
        if (vehicleFlags != 0L) {
            lastLocationDisplay = lastLocationMissing ? modelText.getResources().getString(R.string.not_available) : lastLocationText;
            dueDateDisplay = dueDateMissing ? titleText.getResources().getString(R.string.not_available) : dueDateText;
        } else {
            lastLocationDisplay = null;
            dueDateDisplay = null;
        }
        if (vehicleFlags != 0L) {
            // Example: a vehicle with no speed limit gets 0x40 rather than 0x80, so speedText
            // starts as null and becomes not_available here.
            if (!hasSpeedLimit) {
                speedText = fuelText.getResources().getString(R.string.not_available);
            }
        } else {
            speedText = null;
        }
        String vehicleNumberText = (dirtyFlags & 0x1000L) != 0L ? hasVehicleNumber ? vehicleNumber : ownerText.getResources().getString(R.string.not_available)
                : null;
        long assetFlags = dirtyFlags & 0x25L;
        // Example: flags 0x4 on a tracker give 0x25 & 0x4 = 0x4, isAssetTracker is true, bit
        // 0x2000 is set, so ownerText gets getTrackerName() and the 0x21 views are left alone.
        String displayName = assetFlags != 0L ? assetTracker ? trackerName : vehicleNumberText : null;
        // Only invalidateAll sets bit 0x20, so the listener is attached after construction and
        // after each full invalidate.
        if ((dirtyFlags & 0x20L) != 0L) {
            cardView.setOnClickListener(clickListener);
        }
        if (vehicleFlags != 0L) {
            // The whole 0x21 group is written together: image, subtitle and registration
            // visibility, due date, fuel cut status, last location, speed, plan status and its
            // color, label and icon description.
            image.setVisibility(trackerVisibility);
            TextViewBindingAdapter.setText(titleText, dueDateDisplay);
            TextViewBindingAdapter.setText(subtitleText, fuelCutStatus);
            subtitleText.setVisibility(trackerVisibility);
            registrationText.setVisibility(trackerVisibility);
            TextViewBindingAdapter.setText(modelText, lastLocationDisplay);
            TextViewBindingAdapter.setText(fuelText, speedText);
            TextViewBindingAdapter.setText(typeText, planStatus);
            typeText.setTextColor(planStatusColor);
            TextViewBindingAdapter.setText(statusText, titleLabel);
            // The content description is set only on API level 4 and above.
            if (ViewDataBinding.SDK_INT >= 4) {
                icon.setContentDescription(iconDescription);
            }
        }
        if (imeiFlags != 0L) {
            TextViewBindingAdapter.setText(makeText, imeiText);
        }
        if (modelFlags != 0L) {
            TextViewBindingAdapter.setText(yearText, deviceModelText);
        }
        if (assetFlags != 0L) {
            TextViewBindingAdapter.setText(ownerText, displayName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 0x2, which changes no view.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x20, which lies in every mask, so any bits set earlier are dropped, yet the
        // next pass still recomputes everything and attaches the click listener again.
        synchronized(this) { dirtyFlags = 32L; }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the vehicle, is observed; any other local field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVehicle((VehicleDetailsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVehicle(VehicleDetailsModel vehicle, int fieldId) {
        // fieldId 0 is the id Observable sends for a change to every property, so it sets the same
        // bit as replacing the vehicle. The three specific ids set narrower bits, and returning
        // true makes the base binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        // A field id not listed returns false and causes no rebind.
        return false;
    }
}
