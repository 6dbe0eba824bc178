/*
 * Applies the image URL returned for one list row. On a clean reply it hides the fragment's loader
 * and hands the URL, with the stored row position, to updateImageUrl. When the reply has an error
 * message, it shows that message through the host activity.
 */
package app.melvedex.presenter;

import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.api.handlers.ResultCallback;
import app.elvadex.report.MaintenanceReportFragment;

public class ImageUrlCallback extends ResultCallback {

	public final MaintenanceReportPresenter presenter;
	/**
	 * Row index that the URL belongs to, fixed when the callback is built so each request updates
	 * its own row.
	 */
	public final int position;

	public ImageUrlCallback(MaintenanceReportPresenter presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public void onSuccess(Object data) {
		ApiResponse<?> response = (ApiResponse<?>) data;
		((MaintenanceReportFragment) presenter.view).loader.hide();
		if (!StringUtils.isNotEmpty(response.errorMessage)) {
			((MaintenanceReportFragment) presenter.view).updateImageUrl((String) response.result, position);
		} else {
			presenter.getContext();
			((BaseActivity) ((BaseFragment) presenter.view).getActivity())
					.showMessage(response.errorMessage, MDToast.TYPE_ERROR);
		}
	}

	/**
	 * An HTTP failure hides the loader through the fragment's hideProgressIndicator.
	 */
	@Override
	public void onHttpError(int errorCode) {
		presenter.view.hideProgressIndicator();
		((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
	}
}
