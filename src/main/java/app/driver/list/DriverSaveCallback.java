/*
 * Handles the reply to AddDriverPresenter.saveDriver. An HTTP error hides the progress indicator
 * and reports the code through the activity. Any other reply dismisses the fragment's
 * progressHelper and shows the error message and every validation message as toasts. Only when
 * neither is present does it delete the uploaded local image, confirm the add or update, and
 * replace the whole back stack with the drivers list.
 */
package app.driver.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.UtilityDocumentModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.driver.ui.AddDriverFragment;
import app.driver.ui.UtilityDriversFragment;

import java.io.File;
import java.util.Map;

public class DriverSaveCallback extends ResultCallback {

    public final AddDriverPresenter presenter;

    public DriverSaveCallback(AddDriverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        // The error message and the validations are checked separately, so a reply carrying both
        // shows every toast and still blocks the success path.
        boolean isVerified = true;
        ((AddDriverFragment) presenter.view).progressHelper.dismiss();
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            // Two known error codes map to localised strings; any other message is shown as
            // received.
            switch (apiResponse.errorMessage) {
                case "INVALID_DRIVER_DATA":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.invalid_driver_data), MDToast.TYPE_ERROR);
                    break;
                case "DRIVER_WITH_SAME_LICENCE_NUMBER_PRESENT":
                    ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.driver_with_same_licence_number_present), MDToast.TYPE_ERROR);
                    break;
                default:
                    ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                    break;
            }
            isVerified = false;
        }
        if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
            for (Map.Entry<String, String> validation : apiResponse.errorValidations.entrySet()) {
                String key = validation.getKey();
                ((BaseFragment) presenter.view).showMessage(validation.getValue(), MDToast.TYPE_ERROR);
            }
            isVerified = false;
        }
        if (isVerified) {
            doAfterVerificationSuccess();
        }
    }

    /**
     * Runs only after a reply with no error message and no validations.
     */
    private void doAfterVerificationSuccess() {
        UtilityDocumentModel document = presenter.driver.getUtilityDocumentModel();
        // saveDriver attaches this document only when a local file was picked, so a save without a
        // new image deletes nothing. After a failed save the file stays in place.
        if (document != null) {
            String filePath = document.getFilePath();
            if (StringUtils.isNotEmpty(filePath)) {
                File fdelete = new File(filePath);
                fdelete.delete();
            }
        }
        // The driver's id picks the wording: no id means the form added a driver, and an id means
        // it updated one.
        if (presenter.driver.getDriverId() == null) {
            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.driver_added_successfully), MDToast.TYPE_SUCCESS);
        } else {
            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.driver_updated_successfully), MDToast.TYPE_SUCCESS);
        }
        Fragment fragment = new UtilityDriversFragment();
        FragmentManager fm = presenter.getActivity().getSupportFragmentManager();
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so no earlier
        // screen stays on the stack under the new list.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction ft = fm.beginTransaction();
        // The list replaces whatever is in R.id.container and is tagged with its class name.
        ft.replace(R.id.container, fragment, UtilityDriversFragment.class.getName());
        ft.commit();
    }
}
