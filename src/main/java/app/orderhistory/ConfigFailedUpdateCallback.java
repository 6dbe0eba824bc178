/*
 * Handles the server's reply to saving one config-failed vehicle's linkImei and linkMobile fields
 * on the edit screen. Either outcome first hides the presenter's progress. An HTTP error is shown
 * through the activity. A reply is checked for a general error message and then for per-field
 * validations, and either one marks the save as failed. Only a reply with neither shows the
 * success message and takes this model's row out of the activity's list and adapter.
 */
package app.orderhistory;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ConfigFailVehicleModel;
import com.dorrimex.elvadex.orderhistory.EditConfigFailedActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.StringUtils;

import java.util.Map;

/**
 * Keeps the view model, for reaching the activity, and the model the reply is about; both are
 * fixed at construction.
 */
public class ConfigFailedUpdateCallback extends ResultCallback {
	public final ConfigFailVehicleModel model;
	public final EditConfigFailedViewModel viewModel;

	public ConfigFailedUpdateCallback(EditConfigFailedViewModel viewModel, ConfigFailVehicleModel model) {
		this.viewModel = viewModel;
		this.model = model;
	}

	/**
	 * The view is cast to both EditConfigFailedActivity and BaseActivity, so it must be that
	 * activity.
	 */
	@Override
	public void onHttpError(int error) {
		((EditConfigFailedActivity) viewModel.view).presenter.hide();
		((BaseActivity) viewModel.view).showError(error);
	}

	@Override
	public void onSuccess(Object obj) {
		ApiResponse update =
				(ApiResponse) obj;

		((EditConfigFailedActivity) viewModel.view).presenter.hide();
		// Either check below clears this flag. The checks are independent, so a reply carrying
		// both a message and validations reports both.
		boolean successful = true;
		if (StringUtils.isNotEmpty(update.errorMessage)) {
			// This one server code is replaced by a localized string; any other message is shown
			// as sent.
			if (update.errorMessage.equals("LINKING_IMEI_AND_MOBILE_ARE_SAME")) {
				((BaseActivity) viewModel.view)
						.showMessage(viewModel.getActivity()
								.getString(R.string.linking_imei_and_mobile_same), MDToast.TYPE_ERROR);
			} else {
				((BaseActivity) viewModel.view).showMessage(update.errorMessage, MDToast.TYPE_ERROR);
			}
			successful = false;
		}

		// A null map and an empty map both skip this block.
		if (update.errorValidations != null && update.errorValidations.size() > 0) {
			for (Map.Entry<String, String> entry : update.errorValidations.entrySet()) {
				String key = entry.getKey();
				String errorMessage = entry.getValue();
				// For example, an entry linkImei with text "already used" sets imerErrorObs to
				// that text. Each entry is also shown as a toast after the switch.
				switch (key) {
					case "linkImei":
						model.imerErrorObs.set(errorMessage);
						break;
					case "linkMobile":
						model.mobileErrorObs.set(errorMessage);
						break;
					default:
						((BaseActivity) viewModel.view).showMessage(errorMessage, MDToast.TYPE_ERROR);
						break;
				}
				((BaseActivity) viewModel.view).showMessage(errorMessage, MDToast.TYPE_ERROR);
			}
			successful = false;
		}
		if (successful) {
			((BaseActivity) viewModel.view)
					.showMessage(viewModel.getActivity()
							.getString(R.string.vehicle_config_updated), MDToast.TYPE_SUCCESS);
			// drop the updated vehicle from the list on screen
			EditConfigFailedActivity activity = (EditConfigFailedActivity) viewModel.view;
			// A model no longer in the list gives -1, and nothing is removed then.
			int index = activity.vehicles.indexOf(model);
			if (index < 0) return;
			activity.vehicles.remove(index);
			// The item is removed from the list first and the adapter is notified at the same
			// index, so the adapter's positions stay in step with the list.
			activity.vehicleRecyclerView.getAdapter().notifyItemRemoved(index);
		}
	}
}
