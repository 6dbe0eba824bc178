package app.fuel.report;

import android.text.TextUtils;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.melvedex.HighTempSensorReportFragment;
import app.export.ReportNames;
import app.api.handlers.ResultCallback;

import com.dorrimex.elvadex.models.DownloadSensorReportModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

/**
 * Handles the reply to a high temperature sensor report download request.
 */
public class HighTempSensorReportDownloadCallback extends ResultCallback {
    public final HighTempSensorReportPresenter presenter;
    public final DownloadSensorReportModel report;

    public HighTempSensorReportDownloadCallback(HighTempSensorReportPresenter presenter, DownloadSensorReportModel report) {
        this.presenter = presenter;
        this.report = report;
    }

    @Override
    public void onHttpError(int code) {
        ((HighTempSensorReportFragment) presenter.view).hideProgress();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse)response;
        ((HighTempSensorReportFragment) presenter.view).hideProgress();
        // On success the file name is computed but no file is written and a NullPointerException
        // is thrown from the callback.
        if (TextUtils.isEmpty(apiResponse.errorMessage)){
            String result = (String) apiResponse.result;
            int fileFormat = report.getFileFormat();
            ReportNames.getFileName("HighTempSensor", fileFormat);
            // No downloader is available for this report, so the download fails here.
            throw new NullPointerException();
        }else {
            // With an error message the progress is already hidden and the message is shown
            // instead.
            presenter.getContext();
            ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showMessage(apiResponse.errorMessage, 3);
        }
    }
}
