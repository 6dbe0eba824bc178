/*
 * Presenter for the driver details screen. Its deleteDriver call requests the driver's details for
 * the fragment's driverId and binds the returned AddDriverModel to the fragment's layout. HTTP
 * errors open a retry dialog that calls back into onRetry, and server error messages appear as
 * error toasts. The view is cast to UtilityDriverDetailsFragment throughout, so it must be that
 * fragment.
 */
package app.driver.list;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddDriverModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DriverApiClient;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.driver.ui.UtilityDriverDetailsFragment;

import javax.inject.Inject;

public class DriverDeletePresenter extends FragmentViewModel implements BaseActivity.ErrorDialogCallback {

    @Inject
    public DriverApiClient repository;

    public DriverDeletePresenter.View2 view;

    public DriverDeletePresenter(Fragment fragment, DriverDeletePresenter.View2 view) {
        super(fragment);
        // Injection must run before any request, since it is what fills in repository.
        component.injectUtilityDriverDetailsFragmentViewModel(this);
        this.view = view;
    }

    @Override
    public void onClose() {
        ((UtilityDriverDetailsFragment) view).getActivity().onBackPressed();
    }

    public void deleteDriver() {
        view.showProgressIndicator();
        repository.fetchDriverDetails(((UtilityDriverDetailsFragment) view).driverId, new ResultCallback() {
            @Override
            public void onHttpError(int statusCode) {
                // This presenter is passed as the dialog's callback. Choosing retry runs onRetry
                // and repeats the whole request, while closing runs onClose and leaves the screen.
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showErrorDialog(statusCode, DriverDeletePresenter.this);
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse result = (ApiResponse) data;
                UtilityDriverDetailsFragment fragment = ((UtilityDriverDetailsFragment) view);

                // On success the dialog is closed through the fragment's progressHelper, before
                // any message is shown or any binding is made.
                fragment.progressHelper.dismiss();
                if (StringUtils.isNotEmpty(result.errorMessage)) {
                    // The DRIVER_NOT_FOUND_BY_ID code is swapped for a localized string, and any
                    // other message is shown as sent.
                    if (result.errorMessage.equals("DRIVER_NOT_FOUND_BY_ID")) {
                        ((BaseFragment) view).showMessage(getContext().getString(R.string.driver_not_found_by_id), MDToast.TYPE_ERROR);
                    } else {
                        ((BaseFragment) view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
                    }
                } else {
                    fragment.driver = (AddDriverModel) result.result;
                    fragment.binding.setDriver(fragment.driver);
                }
            }
        });
    }

    @Override
    public void onRetry() {
        deleteDriver();
    }

    public interface View2 extends CommandHandler {

    }
}
