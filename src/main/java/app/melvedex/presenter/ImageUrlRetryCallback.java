/*
 * Does the same work as ImageUrlCallback for a repeated request. The fragment's loader is hidden,
 * then a reply without an error message writes the URL into the row at position, and one with a
 * message shows it as an error toast through the activity.
 */
package app.melvedex.presenter;

import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.api.handlers.ResultCallback;
import app.elvadex.report.MaintenanceReportFragment;

public class ImageUrlRetryCallback extends ResultCallback {

	public final MaintenanceReportPresenter presenter;
	public final int position;

	public ImageUrlRetryCallback(MaintenanceReportPresenter presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public void onSuccess(Object data) {
		ApiResponse<?> response = (ApiResponse<?>) data;
		((MaintenanceReportFragment) presenter.view).loader.hide();

		// The view is cast to MaintenanceReportFragment, so this callback works only with that
		// fragment as the presenter's view.
		if (!StringUtils.isNotEmpty(response.errorMessage)) {
			((MaintenanceReportFragment) presenter.view).updateImageUrl((String) response.result, position);
		} else {
			presenter.getContext();
			((BaseActivity) ((BaseFragment) presenter.view).getActivity())
					.showMessage(response.errorMessage, MDToast.TYPE_ERROR);
		}
	}

	/**
	 * An HTTP failure hides the fragment's progress indicator and shows the error code.
	 */
	@Override
	public void onHttpError(int errorCode) {
		presenter.view.hideProgressIndicator();
		((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
	}
}
