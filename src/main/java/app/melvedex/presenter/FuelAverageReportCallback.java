/*
 * Handles the reply to a fuel average report request by reading presenter.view as a
 * FuelAverageReportFragment inside a BaseActivity. On an HTTP error it hides the progress
 * indicator and passes the status to the activity's showError. On success it dismisses the
 * fragment's progress dialog. It then hands the result to the fragment's file downloader, or shows
 * the reply's error message as an error toast.
 */
package app.melvedex.presenter;

import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;
import app.export.StringUtils;
import app.elvadex.report.FuelAverageReportFragment;

/**
 * Processes the API response of the fuel average report request.
 */
public class FuelAverageReportCallback extends ResultCallback {
    public final FuelAverageReportPresenter presenter;
    /**
     * The page this request was made for; it names the downloaded file through
     * ReportNames.buildFileName and is also passed on to downloadFile.
     */
    public final int requestPage;

    public FuelAverageReportCallback(FuelAverageReportPresenter presenter, int requestPage) {
        this.presenter = presenter;
        this.requestPage = requestPage;
    }

    @Override
    public void onHttpError(int httpResponse) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpResponse);
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast: the consumer that calls this is expected to deliver an ApiResponse whose
        // result is a String.
        ApiResponse<String> response = (ApiResponse<String>) data;
        ((FuelAverageReportFragment) presenter.view).progressDialog.dismiss();
        // The download runs only when errorMessage is empty; any non-empty message takes the toast
        // branch instead.
        if (!StringUtils.isNotEmpty(response.errorMessage)) {
            FuelAverageReportFragment fragment = (FuelAverageReportFragment) presenter.view;
            fragment.fileDownloader.downloadFile(null, fragment, response.result, ReportNames.buildFileName("FuelAverage", requestPage), requestPage, true);
        } else {
            presenter.getContext();
            ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
