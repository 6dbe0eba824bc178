/*
 * Handles the reply to a fuel theft report download for the presenter's view. A reply with no
 * error message has its string result saved through the fragment's file saver, under a name built
 * from "FuelTheft" and the chosen format. A reply carrying an error message has that message shown
 * on the hosting activity, and an HTTP failure goes to the activity's status-code error.
 */
package app.fuel.report;

import android.text.TextUtils;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;
import app.melvedex.FuelTheftReportFragment;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class FuelTheftDownloadCallback extends ResultCallback<ApiResponse<String>> {

  public final FuelTheftReportPresenter presenter;
  /**
   * Used twice on success: once to build the saved file's name, and again as the format argument
   * passed to saveReport.
   */
  public final int fileFormat;


  public FuelTheftDownloadCallback(FuelTheftReportPresenter presenter, int fileFormat) {
    this.presenter = presenter;
    this.fileFormat = fileFormat;
  }

  /**
   * The progress indicator is hidden before the error is displayed.
   */
  @Override
  public void onHttpError(int statusCode) {
    presenter.view.hideProgressIndicator();
    ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(statusCode);
  }

  /**
   * The fragment's progress dialog is dismissed before either branch runs, so it closes whether
   * the report is saved or an error message is shown.
   */
  @Override public void onSuccess(ApiResponse<String> apiResponse) {
    ((FuelTheftReportFragment) presenter.view).progress.dismiss();
    if (TextUtils.isEmpty(apiResponse.errorMessage)) {
      ((FuelTheftReportFragment) presenter.view).fileSaver.saveReport(null, (FuelTheftReportFragment) presenter.view, apiResponse.result, ReportNames.createReportFileName("FuelTheft", fileFormat), fileFormat, true);
    } else {
      presenter.getContext();
      // Only the default branch exists, so any error message is shown with TYPE_ERROR.
      switch (apiResponse.errorMessage) {
        default:
          ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
      }
    }
  }

}
