/*
 * Turns a trip report response for `ViewTripsPresenter` into a file. With no error message, the
 * result string is Base64-decoded into PDF bytes, written to a new file under the app's external
 * files path, and offered to the user through the report download dialog. An IO failure or a
 * server error message is shown as an error toast instead.
 */
package app.trip.report;

import android.text.TextUtils;
import android.util.Base64;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;
import app.export.StringUtils;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TripReportCallback extends ResultCallback {

    public final ViewTripsPresenter presenter;

    public TripReportCallback(ViewTripsPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int result) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(result);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        presenter.view.hideProgressIndicator();
        if (TextUtils.isEmpty(response.errorMessage)) {
            // The result must be a `String` here; decoding uses `Base64.DEFAULT`.
            byte[] pdfAsBytes = Base64.decode((String) response.result, Base64.DEFAULT);
            FileOutputStream os;
            try {
                // Creates the directory when it is missing; if it already exists, `mkdirs` returns
                // false and that is ignored.
                new File(ElvadexApplication.externalFilesPath).mkdirs();
                // The name comes from `ReportNames.createPdfFileName` with "TripReport" as its
                // argument.
                File f = new File(ElvadexApplication.externalFilesPath, ReportNames.createPdfFileName("TripReport"));
                os = new FileOutputStream(f);
                os.write(pdfAsBytes);
                os.close();
                StringUtils.showReportDownloadDialog(presenter.getActivity(), f);
            } catch (IOException e) {
                e.printStackTrace();
                presenter.getContext();
                switch (e.getMessage()) {
                    default:
                        ((BaseFragment) presenter.view).showMessage(e.getMessage(), MDToast.TYPE_ERROR);
                }
            }
        } else {
            presenter.getContext();
            // Server errors are shown through the activity's `showMessage`, while the IO failure
            // above uses the fragment's.
            switch (response.errorMessage) {
                default:
                    ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            }
        }
    }
}
