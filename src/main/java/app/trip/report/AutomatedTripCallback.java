/*
 * Finishes the automated trip report download started in AutomatedTripFragment's permission
 * receiver. It casts presenter.view to AutomatedTripFragment and dismisses that fragment's loader.
 * It then either saves the returned text through the fragment's FileSaver or shows the server's
 * error message.
 */
package app.trip.report;

import android.text.TextUtils;

import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.ReportNames;
import app.talnonex.ui.AutomatedTripFragment;

public class AutomatedTripCallback extends ResultCallback {
    public final AutomatedTripFencePresenter presenter;

    public AutomatedTripCallback(AutomatedTripFencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int errorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        ((AutomatedTripFragment) presenter.view).loader.dismiss();
        // An empty or null errorMessage counts as success, and result must then be the report text
        // as a String.
        if (TextUtils.isEmpty(response.errorMessage)) {
            String data = (String) response.result;
            AutomatedTripFragment fragment = (AutomatedTripFragment) presenter.view;
            // The file name is built by ReportNames from "AutomatedTrip". The fragment is passed
            // along, and its onActivityResult forwards results to this same FileSaver.
            fragment.fileSaver.saveFile(null, fragment, data, ReportNames.createFileName("AutomatedTrip"), 1, true);
        } else {
            AutomatedTripFencePresenter.AutomatedTripFenceView view = presenter.view;
            presenter.getContext();
            String errorMessage = response.errorMessage;
            ((BaseActivity) ((BaseFragment) view).getActivity()).showMessage(errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
