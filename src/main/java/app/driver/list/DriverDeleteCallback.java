/*
 * Turns the server's reply to a driver delete into feedback on the driver list screen. Both paths
 * first hide the progress indicator. An HTTP error is then shown through the hosting BaseActivity,
 * while a success reply shows either the server's error message or a success toast. Only a reply
 * without an error message resets paging and asks the presenter to reload.
 */
package app.driver.list;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.driver.ui.UtilityDriversFragment;

/**
 * Handles the delete response for the driver list; hideProgressIndicator dismisses the progress dialog in both
 * paths.
 */
public class DriverDeleteCallback extends ResultCallback {

    public final DriverListPresenter presenter;

    public DriverDeleteCallback(DriverListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int statusCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(statusCode);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse response = (ApiResponse) data;
        presenter.view.hideProgressIndicator();

        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else {
            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.driver_deleted_successfully), MDToast.TYPE_SUCCESS);
            ((UtilityDriversFragment) presenter.view).pageNumber = 1;
            presenter.reloadDrivers();
        }
    }
}
