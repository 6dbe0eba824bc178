/*
 * Receives the reply to VehicleTripDetailsPresenter.download. An empty errorMessage means
 * response.result is the String content, which the fragment's fileSaver writes under a PDF name
 * built from "TripDetails". Otherwise the activity shows the message. HTTP failures hide the
 * progress indicator and show the error for the code.
 */
package app.trip.report;

import android.text.TextUtils;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;
import app.talnonex.ui.VehicleTripDetailsFragment;

import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class TripDetailsCallback extends ResultCallback {

    public final VehicleTripDetailsPresenter presenter;

    public TripDetailsCallback(VehicleTripDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        VehicleTripDetailsFragment fragment = (VehicleTripDetailsFragment) presenter.listener;
        fragment.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.listener).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object object) {
        ApiResponse response = (ApiResponse) object;

        VehicleTripDetailsFragment fragment = (VehicleTripDetailsFragment) presenter.listener;
        // The success path hides loadingHelper, while onHttpError calls hideProgressIndicator.
        fragment.loadingHelper.hide();
        if (TextUtils.isEmpty(response.errorMessage)) {

            fragment.fileSaver.writeFile(
                    null,
                    fragment,
                    (String) response.result,
                    ReportNames.createPdfFileName("TripDetails"),
                    1,
                    true
            );
        } else {
            ((BaseActivity) ((BaseFragment) presenter.listener).getActivity()).showErrorMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
