/*
 * Handles a response for a DriverExpiredDocumentsPresenter and treats its view as a BaseFragment.
 * Every outcome first hides the progress indicator. An error text is shown as an error toast. A
 * success swaps in an AddDriverFragment built from the returned AddDriverModel.
 */
package app.expiry.view;

import androidx.annotation.Nullable;

import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddDriverModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.driver.ui.AddDriverFragment;

public class DriverExpiredDocumentsCallback extends ResultCallback {

    /**
     * Supplies the view, context and fragment manager that both callbacks use.
     */
    public final DriverExpiredDocumentsPresenter presenter;

    public DriverExpiredDocumentsCallback(DriverExpiredDocumentsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(@Nullable Object data) {
        ApiResponse response = (ApiResponse) data;

        presenter.view.hideProgressIndicator();
        if (StringUtils.isNotEmpty(response.errorMessage)){

            // Only this one server code is swapped for a localized string; any other error text is
            // shown as the server sent it.
            if (response.errorMessage.equals("DRIVER_NOT_FOUND_BY_ID"))
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.driver_not_found_by_id), MDToast.TYPE_ERROR);
            else
                ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);


        } else {
            AddDriverFragment addDriverFragment= AddDriverFragment.newInstance((AddDriverModel) response.result);
            FragmentTransaction transaction = presenter.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, addDriverFragment, AddDriverFragment.class.getName());
            // Adding the swap to the back stack lets Back return to whatever R.id.container held
            // before.
            transaction.addToBackStack(AddDriverFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void onHttpError(int httpErrorCode) {
        // HTTP failures go to the hosting activity's showError, so the view must be attached to a
        // BaseActivity.
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpErrorCode);
    }
}
