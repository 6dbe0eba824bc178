/*
 * Backs the vehicle-info screen: it loads device details into observable fields and the binding,
 * opens the plan-details screen, detects a changed device name and sends a remote fuel cut or
 * release request. Most methods cast the view to VehicleInfoFragment, so it must be one.
 * isUpdating records which request ran last, true after loadDeviceDetails and false after
 * updateFuelCut, and both onRetry and onClose from the error dialog depend on it. device is set
 * only by a successful load, and isAssetTracker, isDeviceNameChanged and updateFuelCut all read
 * it.
 */
package app.monitor.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.DeviceDetailsModel;
import com.dorrimex.elvadex.vehicle.EditDeviceInfoActivity;
import com.dorrimex.elvadex.vehicle.PlaybackOrTrackVehicleActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DeviceDetailsCallback;
import app.api.callbacks.FuelCutErrorConsumer;
import app.api.callbacks.FuelCutSuccessConsumer;
import app.api.callbacks.VehicleService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.monitor.TrackVehicleFragment;
import app.monitor.VehicleInfoFragment;
import elvadex.renewal.PlanDetailsFragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DeviceInfoPresenter extends FragmentViewModel implements
		BaseActivity.ErrorDialogCallback
{

public interface DeviceInfoView extends CommandHandler
{


}

/**
 * True when the last request was a details load and false after a fuel-cut request; it chooses
 * what onRetry repeats and whether onClose leaves the screen.
 */
public boolean isUpdating;
/**
 * Read by updateFuelCut and sent as the otp parameter.
 */
public String otp;
public ObservableField<String> vehicleNumber;
public ObservableField<String> vehicleCoefficient;
public ObservableField<String> overSpeed;
public ObservableField<String> deviceName;
public DeviceDetailsModel device;
public Long iconId;

public DeviceInfoView view;

@Inject
public VehicleService repository;

public DeviceInfoPresenter(Fragment fragment, DeviceInfoView view)
{
	super(fragment);
	component.injectDeviceInfoFragmentViewModel(this);
	this.view = view;
	vehicleNumber = new ObservableField<>();
	vehicleCoefficient = new ObservableField<>();
	overSpeed = new ObservableField<>();
	deviceName = new ObservableField<>();
}

@Override
public void onClose()
{
	// Only a failed details load leaves the screen, making the same choice as AlertOkListener;
	// after a failed fuel-cut request the screen stays open.
	if (isUpdating)
	{
		if (((VehicleInfoFragment) view).getActivity() instanceof EditDeviceInfoActivity)
			((VehicleInfoFragment) view).getActivity().finish();
		else
		{
			TrackVehicleFragment f = new TrackVehicleFragment();
			((PlaybackOrTrackVehicleActivity) ((VehicleInfoFragment) view).getActivity()).showFragmentWithArgs(f);
		}
	}
}

public boolean isAssetTracker()
{
	// Requires device to be loaded; a non-null tracker id marks an asset tracker.
	return device.getTrackerId() != null;
}


public void loadDeviceDetails()
{
	(((VehicleInfoFragment) view)).showProgressIndicator();
	// Set before the request so that a retry after a failure repeats this load.
	isUpdating = true;
	String deviceId = ((VehicleInfoFragment) view).deviceId;
	ResultCallback callback = new ResultCallback()
	{
		@Override
		public void onHttpError(int statusCode)
		{
			view.hideProgressIndicator();
			((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(statusCode, DeviceInfoPresenter.this);

		}

		@Override
		public void onSuccess(Object result)
		{
			ApiResponse apiResponse = (ApiResponse) result;
			((VehicleInfoFragment) view).presenter.hide();
			if (StringUtils.isNotEmpty(apiResponse.errorMessage))
			{
				// The dialog cannot be cancelled, so the user leaves it only through OK, whose
				// listener decides which screen comes next.
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
				builder.setCancelable(false);
				builder.setMessage(apiResponse.errorMessage);
				builder.setPositiveButton(R.string.ok, new AlertOkListener(DeviceInfoPresenter.this));
				builder.show();
			}
			else
			{
				device = (DeviceDetailsModel) apiResponse.result;
				VehicleInfoFragment v = (VehicleInfoFragment) view;

				// isAssetTracker reads device, which is assigned just above, so this check must
				// follow that assignment. Asset trackers show their tracker name in the vehicle
				// number field.
				if (v.viewModel.isAssetTracker())
				{
					v.viewModel.vehicleNumber.set(device.getTrackerName());
				}
				else
				{
					v.viewModel.vehicleNumber.set(device.getVehicleNumber());
				}
				v.viewModel.vehicleCoefficient.set(device.getVehicleCoefficient());
				// overSpeed is stored as text, so a value of 80 becomes "80".
				v.viewModel.overSpeed.set(String.valueOf(device.getOverSpeed()));
				v.viewModel.deviceName.set(device.getDeviceName());
				v.binding.setDeviceDetails(device);
				iconId = device.getIconId();

				// The icon image is the drawable resource that the fragment's repository maps from
				// the device's icon id.
				v = (VehicleInfoFragment) view;
				Long iconId = device.getIconId();
				v.binding.deviceIcon.setImageResource(v.repository.getIconResource(iconId));
			}

		}
	};
	HashMap map = new HashMap();
	map.put("entity", deviceId);
	repository.api.getDeviceVehicleDetails(map).enqueue(new DeviceDetailsCallback(repository, callback));
}

public final void openPlanDetails(long id)
{
	Activity activity = ((VehicleInfoFragment) view).getActivity();
	// This local view shadows the field, which is why the field is reached through this.view
	// below.
	View view = activity.getCurrentFocus();
	// If any view has focus, the soft keyboard is hidden before the screen changes.
	if (view != null)
	{
		InputMethodManager imm = (InputMethodManager) ((VehicleInfoFragment) this.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	boolean isAssetTracker = isAssetTracker();

	PlanDetailsFragment planDetailsFragment = new PlanDetailsFragment();
	Bundle bundle = new Bundle();
	bundle.putLong("planId", id);
	bundle.putBoolean("isAssetTracker", isAssetTracker);
	planDetailsFragment.setArguments(bundle);
	FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	// The current fragment is hidden rather than replaced, and the transaction goes on the back
	// stack, so pressing back returns to the info screen with its fields still filled in.
	transaction.hide(getFragment());
	transaction.add(R.id.container, planDetailsFragment);
	transaction.addToBackStack(PlanDetailsFragment.class.getName());
	transaction.commit();
}


public final boolean isDeviceNameChanged()
{
	// Compares the edited name with the loaded one. For example, an edited "Van" against a loaded
	// null gives true, and an edited null against a loaded "Van" also gives true.
	if (deviceName.get() != null)
	{
		return !deviceName.get().equals(device.getDeviceName());
	}
	if (device.getDeviceName() != null)
	{
		return !device.getDeviceName().equals(deviceName.get());
	}

	// Reached only when both names are null, so this returns false.
	return !(deviceName.get() == null && device.getDeviceName() == null);

}

public void updateFuelCut()
{

	(((VehicleInfoFragment) view)).showProgressIndicator();
	// Cleared so that a retry after a failure repeats the fuel-cut request instead of a reload.
	isUpdating = false;
	long vehicleId = device.getVehicleId();
	ResultCallback callback = new ResultCallback()
	{
		@Override
		public void onHttpError(int statusCode)
		{
			view.hideProgressIndicator();
			((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(statusCode, DeviceInfoPresenter.this);


		}

		@Override
		public void onSuccess(Object result)
		{
			ApiResponse apiResponse = (ApiResponse) result;
			view.hideProgressIndicator();
			if (StringUtils.isNotEmpty(apiResponse.errorMessage))
			{
				((BaseFragment) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
			}
			else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0)
			{
				for (Object errorMap : apiResponse.errorValidations.entrySet())
				{
					((BaseFragment) view).showMessage((String) ((Map.Entry) errorMap).getValue(), MDToast.TYPE_ERROR);
				}
			}
			else
			{
				// The success message names the action just done (status 1, cut, before the request
				// means a release); details are then reloaded to pick up the new state.
				if (device.getFuelCutStatusValue() != 1)
					((BaseFragment) view).showMessage(getContext().getString(R.string.fuel_cut_successfully), MDToast.TYPE_SUCCESS);
				else
					((BaseFragment) view).showMessage(getContext().getString(R.string.fuel_released_successfully), MDToast.TYPE_SUCCESS);
				// The reload sets isUpdating back to true, so a later retry repeats the load and
				// not the fuel cut.
				loadDeviceDetails();
			}

		}
	};
	HashMap<String, Object> map = new HashMap<>();
	map.put("vehicleId", vehicleId);
	map.put("otp", otp);
	// The request runs on the IO scheduler and its result is delivered on the main thread, where
	// the callback updates views.
	repository.api.remoteFuelCutOrRelease(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(new FuelCutSuccessConsumer(repository, callback), new FuelCutErrorConsumer(repository, callback));

}

@Override
public void onRetry()
{
	if (isUpdating)
	{
		loadDeviceDetails();
	}
	else
	{
		updateFuelCut();
	}
}

}
