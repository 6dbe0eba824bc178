/*
 * Handles the reply that lists an enterprise order's vehicles whose configuration failed. Either
 * outcome first hides the progress indicator, and an HTTP error is shown through the activity. An
 * empty list only shows an info toast saying all devices are already updated. A non-empty list is
 * passed as parcelables to the edit config-failed screen.
 */
package app.orderhistory;

import android.content.Intent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ConfigFailVehicleModel;
import com.dorrimex.elvadex.orderhistory.EditConfigFailedActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;

import java.util.ArrayList;

public class EnterpriseConfigFailedListCallback extends ResultCallback {
	public final EnterpriseUserOrderDetailsViewModel viewModel;

	public EnterpriseConfigFailedListCallback(EnterpriseUserOrderDetailsViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onHttpError(int error) {
		viewModel.view.hideProgressIndicator();
		((BaseActivity) viewModel.view).showError(error);
	}

	@Override
	public void onSuccess(Object obj) {
		ArrayList<ConfigFailVehicleModel> configFailedVehicleList =
				(ArrayList<ConfigFailVehicleModel>) obj;
		viewModel.view.hideProgressIndicator();
		// Zero vehicles means there is nothing to edit, so no screen is opened.
		if (configFailedVehicleList.size() == 0) {
			((BaseActivity) viewModel.view).showMessage(viewModel.getActivity()
					                               .getString(R.string.you_have_already_updated_all_devices),
					MDToast.TYPE_INFO);
		} else {
			final Intent intent = new Intent(viewModel.getActivity(), EditConfigFailedActivity.class);
			intent.putParcelableArrayListExtra("configFailVehicleModels", configFailedVehicleList);
			viewModel.getActivity().startActivity(intent);
		}
	}
}
