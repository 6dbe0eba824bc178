/*
 * Handles the result of a temperature sensor report download started by
 * TempSensorReportPresenter.getDownloadReport. It keeps the request's DownloadSensorReportModel so
 * that the saved file uses the same format that was requested.
 */
package app.fuel.report;

import android.text.TextUtils;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;
import app.melvedex.TempSensorReportFragment;

import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class DownloadSensorReportCallback extends ResultCallback {
  public final TempSensorReportPresenter presenter;
  public final DownloadSensorReportModel downloadModel;

  public DownloadSensorReportCallback(TempSensorReportPresenter presenter,
                                      DownloadSensorReportModel downloadMelveDexModel) {
    this.presenter = presenter;
    this.downloadModel = downloadMelveDexModel;
  }

  @Override public void onSuccess(Object result) {
    ApiResponse apiResponse = (ApiResponse) result;
    ((TempSensorReportFragment) presenter.view).loader.hide();
    // An error message goes to the hosting activity as an error toast; otherwise response.result
    // is treated as the file body.
    if (!TextUtils.isEmpty(apiResponse.errorMessage)) {
      presenter.getContext();
      String errorMessage = apiResponse.errorMessage;
      BaseActivity activity = (BaseActivity) ((BaseFragment) presenter.view).getActivity();
      activity.showMessage(errorMessage, MDToast.TYPE_ERROR);
    } else {
      int fileFormat = downloadModel.getFileFormat();
      TempSensorReportFragment fragment = (TempSensorReportFragment) presenter.view;
      // The file name is built from the fixed prefix "TempSensor" and the requested format, and
      // the same format value is passed to the writer.
      fragment.fileSaver.writeFile(null, fragment, (String) apiResponse.result,
          ReportNames.getFileName("TempSensor", fileFormat), fileFormat, true);
    }
  }

  @Override public void onHttpError(int errorCode) {
    presenter.view.hideProgressIndicator();
    ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
  }
}
