/*
 * Handles the reply to a request for a bill image. It hides the progress indicator, then opens
 * ViewImageActivity with the returned URL when the reply carries no error message, or shows an
 * error toast otherwise. The presenter supplies both the view, cast to BaseFragment, and the
 * context used to start the activity.
 */
package app.melvedex.presenter;

import android.content.Intent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.ViewImageActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.api.handlers.ResultCallback;

public class BillImageViewCallback extends ResultCallback {

	public final MaintenanceReportPresenter presenter;

	public BillImageViewCallback(MaintenanceReportPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(Object data) {
		ApiResponse<?> response = (ApiResponse<?>) data;

		presenter.view.hideProgressIndicator();
		// No error message is the success case; result is then cast to the URL string that is
		// passed as "image_url".
		if (!StringUtils.isNotEmpty(response.errorMessage)) {
			Intent intent = new Intent(presenter.getContext(), ViewImageActivity.class);
			intent.putExtra("image_url", (String) response.result);
			presenter.getContext().startActivity(intent);
		} else {
			// This error code gets a localized message instead of the raw server text.
			if (response.errorMessage.equalsIgnoreCase("BILL_IMAGE_URL_NULL")) {
				((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.bill_image_not_uploaded), MDToast.TYPE_ERROR);
			} else {
				((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
			}

		}
	}

	@Override
	public void onHttpError(int errorCode) {
		presenter.view.hideProgressIndicator();
		((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
	}
}
