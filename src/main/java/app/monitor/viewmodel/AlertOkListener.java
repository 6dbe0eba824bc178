/*
 * Handles the OK button of the device-details error dialog: on an EditDeviceInfoActivity it closes
 * the screen, otherwise it casts the activity to PlaybackOrTrackVehicleActivity and shows a new
 * TrackVehicleFragment.
 */
package app.monitor.viewmodel;

import android.content.DialogInterface;

import com.dorrimex.elvadex.vehicle.EditDeviceInfoActivity;
import com.dorrimex.elvadex.vehicle.PlaybackOrTrackVehicleActivity;

import app.monitor.TrackVehicleFragment;

public class AlertOkListener implements DialogInterface.OnClickListener
{
public final DeviceInfoPresenter presenter;

public AlertOkListener(DeviceInfoPresenter presenter)
{
	this.presenter = presenter;
}

@Override
public void onClick(DialogInterface dialog, int which)
{

	if (presenter.getActivity() instanceof EditDeviceInfoActivity)
		presenter.getActivity().finish();
	else
	{
		TrackVehicleFragment f = new TrackVehicleFragment();
		((PlaybackOrTrackVehicleActivity) presenter.getActivity()).showFragmentWithArgs(f);
	}

}
}
