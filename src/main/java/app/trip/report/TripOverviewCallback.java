package app.trip.report;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;
import app.export.StringUtils;
import app.talnonex.ui.TripReportFragment;

import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Handles the trip overview export; the file format goes into the generated report file name.
 */
public class TripOverviewCallback extends ResultCallback {

    public final TripReportPresenter presenter;
    public final int fileFormat;

    public TripOverviewCallback(TripReportPresenter presenter, int fileFormat) {
        this.presenter = presenter;
        this.fileFormat = fileFormat;
    }

    /**
     * On HTTP failure the progress indicator is hidden before the error is shown.
     */
    @Override
    public void onHttpError(int code) {
        TripReportFragment fragment = (TripReportFragment) presenter.view;
        fragment.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object object) {
        ApiResponse response = (ApiResponse) object;

        TripReportFragment fragment = (TripReportFragment) presenter.view;
        fragment.loadingHelper.hide();
        // An empty errorMessage means success, and result is taken as the String content handed to
        // the file saver.
        if (!StringUtils.isNotEmpty(response.errorMessage)) {

            fragment.fileSaver.writeFile(
                    null,
                    fragment,
                    (String) response.result,
                    ReportNames.createReportFileName("TripOverview", fileFormat),
                    fileFormat,
                    true
            );
        } else {
            ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showErrorMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
