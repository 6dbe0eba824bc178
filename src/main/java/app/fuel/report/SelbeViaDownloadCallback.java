/*
 * Handles the reply to a sensor report download started from the SelbeVia presenter. A reply with
 * no error message is saved through the fragment's report helper, using the format stored in the
 * request model. Any error message is shown on the hosting activity, and an HTTP failure hides the
 * progress indicator and shows the status-code error.
 */
package app.fuel.report;

import android.text.TextUtils;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;
import app.melvedex.SelbeViaReportFragment;
import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class SelbeViaDownloadCallback extends ResultCallback<ApiResponse<String>> {

  public final SelbeViaReportPresenter presenter;
  /**
   * The same model that was sent with the download request; only its file format is read, and only
   * when the save runs.
   */
  public final DownloadSensorReportModel model;


  public SelbeViaDownloadCallback(SelbeViaReportPresenter presenter, DownloadSensorReportModel model) {
    this.presenter = presenter;
    this.model = model;
  }

  @Override
  public void onHttpError(int statusCode) {
    presenter.view.hideProgressIndicator();
    ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(statusCode);
  }

  /**
   * The fragment's loader is dismissed first, so it closes on both the save path and the message
   * path.
   */
  @Override public void onSuccess(ApiResponse<String> apiResponse) {
    ((SelbeViaReportFragment) presenter.view).loader.dismiss();
    if (TextUtils.isEmpty(apiResponse.errorMessage)) {
      // The format feeds both the file name built from "SelbeVia" and the format argument passed
      // to saveReport.
      int fileFormat = model.getFileFormat();
      ((SelbeViaReportFragment) presenter.view).reportHelper.saveReport(null, (SelbeViaReportFragment) presenter.view, apiResponse.result, ReportNames.createReportFileName("SelbeVia", fileFormat), fileFormat, true);
    } else {
      presenter.getContext();
      // Every error message falls to the default branch and is shown with TYPE_SUCCESS.
      switch (apiResponse.errorMessage) {
        default:
          ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showMessage(apiResponse.errorMessage, MDToast.TYPE_SUCCESS);
      }
    }
  }

}
