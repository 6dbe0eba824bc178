/*
 * Handles the server's reply to a stop-location-sharing request, reaching the screen through the
 * view held by a LocationSharingPresenter. A reply with an error message shows that message;
 * otherwise each validation message gets its own toast. Only a true result shows the
 * stopped-sharing message and reloads the history.
 */
package app.monitor.viewmodel;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.monitor.LocationSharingFragment;

import java.util.Map;

public class LocationSharingStopCallback extends ResultCallback {

    public final LocationSharingPresenter presenter;

    public LocationSharingStopCallback(LocationSharingPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int statusCode) {
        // The progress indicator is hidden here, while the success path hides the fragment's
        // loader instead.
        presenter.presenter.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.presenter).getActivity()).showError(statusCode);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse<Boolean> response = (ApiResponse<Boolean>)data;
        ((LocationSharingFragment)presenter.presenter).loader.hide();
        if(response!= null && StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.presenter).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (response.errorValidations!= null && response.errorValidations.size() > 0) {
            // One toast per validation entry; the keys are not shown.
            for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                String errorValidation = entry.getValue();
                ((BaseFragment) presenter.presenter).showMessage(errorValidation, MDToast.TYPE_ERROR);
            }
        } else if (Boolean.TRUE.equals(response.result)) {

            ((BaseFragment) presenter.presenter).showMessage(presenter.getContext().getString(R.string.stoped_location_sharing), MDToast.TYPE_SUCCESS);
            // The reload reuses the fragment's current page and filters.
            presenter.loadLocationHistory();
        }
    }
}
