/*
 * Completes a stay report download. A successful response dismisses the activity's progress dialog
 * and, when no error message came back, saves the result string as base64 content under a name
 * built from "Stay" and the requested file format; otherwise it shows the message. An HTTP failure
 * hides the progress indicator and shows the status error.
 */
package app.report.export;

import android.text.TextUtils;

import com.dorrimex.elvadex.models.DownloadReportModel;
import com.dorrimex.elvadex.reports.StayReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.ReportNames;

public class StayDownloadCallback extends ResultCallback {
	public final StayReportPresenter presenter;
	public final DownloadReportModel report;

	public StayDownloadCallback(StayReportPresenter presenter, DownloadReportModel report) {
		this.presenter = presenter;
		this.report = report;
	}

	@Override
	public void onSuccess(Object response) {
		ApiResponse apiResponse = (ApiResponse) response;
		((StayReportActivity) presenter.view).progressDialog.dismiss();

		// TextUtils.isEmpty treats null and empty messages alike, so either one takes the save
		// path. The view must be a StayReportActivity for these casts to hold.
		if (TextUtils.isEmpty(apiResponse.errorMessage)) {
			String base64Report = (String) apiResponse.result;
			int reportFormat = report.getFileFormat();
			StayReportActivity activity = (StayReportActivity) presenter.view;
			String fileName = ReportNames.getFileName("Stay", reportFormat);
			activity.fileSaver.saveFile(activity, null, base64Report, fileName, reportFormat, true);
		} else {
			presenter.getActivity();
			((BaseActivity) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
		}
	}

	/**
	 * On an HTTP failure the progress indicator is hidden before the error is shown.
	 */
	@Override
	public void onHttpError(int statusCode) {
		presenter.view.hideProgressIndicator();
		((BaseActivity) presenter.view).showError(statusCode);
	}
}
