/*
 * Receives the result of a device-info update request and reports it through the presenter's view,
 * which it casts to VehicleInfoFragment and BaseFragment. HTTP failures hide the progress
 * indicator and go to the activity's error display. An answer carrying an error message or
 * validation errors is shown as error toasts. Only an answer with neither sets the activity result
 * to OK, calls lockField on three button/input pairs on the tracking screen, closes the edit
 * screen and shows a success toast.
 */
package app.monitor.viewmodel;

import android.app.Activity;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.vehicle.EditDeviceInfoActivity;
import com.dorrimex.elvadex.vehicle.PlaybackOrTrackVehicleActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.monitor.VehicleInfoFragment;

import java.util.Map;

public class DeviceInfoCallback extends ResultCallback
{
public final DeviceInfoPresenter presenter;

public DeviceInfoCallback(DeviceInfoPresenter vpresenter)
{
	presenter = vpresenter;
}

@Override
public void onHttpError(int statusCode)
{
	presenter.view.hideProgressIndicator();
	((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(statusCode);
}

@Override
public void onSuccess(Object result)
{
	ApiResponse apiResponse = (ApiResponse) result;

	((VehicleInfoFragment) presenter.view).presenter.hide();
	// A non-empty error message takes precedence over validation errors, so at most one of the two
	// error kinds is shown.
	if (StringUtils.isNotEmpty(apiResponse.errorMessage))
	{
		((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
	}
	else if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0)
	{
		// Each validation entry becomes its own error toast, and its value is cast to String.
		for (Object errorMap : apiResponse.errorValidations.entrySet())
		{
			((BaseFragment) presenter.view).showMessage((String) ((Map.Entry) errorMap).getValue(), MDToast.TYPE_ERROR);
		}
	}
	else
	{

		presenter.getActivity().setResult(Activity.RESULT_OK);

		if (presenter.getContext() instanceof PlaybackOrTrackVehicleActivity)
		{
			((VehicleInfoFragment) presenter.view).lockField(((VehicleInfoFragment) presenter.view).binding.pickTimeButton, ((VehicleInfoFragment) presenter.view).binding.simInput);
			((VehicleInfoFragment) presenter.view).lockField(((VehicleInfoFragment) presenter.view).binding.pickDateButton, ((VehicleInfoFragment) presenter.view).binding.phoneInput);
			((VehicleInfoFragment) presenter.view).lockField(((VehicleInfoFragment) presenter.view).binding.scanSimButton, ((VehicleInfoFragment) presenter.view).binding.nameInput);

			((PlaybackOrTrackVehicleActivity) presenter.getActivity()).iconId = presenter.device.getIconId();

		}

		// The success toast below is still shown after finish() is called here.
		if (presenter.getActivity() instanceof EditDeviceInfoActivity)
		{
			presenter.getActivity().finish();
		}


		((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.info_updated), MDToast.TYPE_SUCCESS);
	}

}
}
