/*
 * Handles the server's reply to saving a maintenance party, working through the presenter it
 * holds. On an HTTP failure it hides the progress indicator and passes the error flag to the host
 * activity. On a reply it hides the fragment's progress helper, toasts any general error message,
 * and marks each field validation error on the matching input layout, with a toast for any key it
 * does not know. Only when neither kind of error came back does it show an added or updated
 * message and replace the screen with a fresh party list after clearing the back stack. The
 * presenter's view must be an AddMaintenancePartyFragment, because it is cast to one throughout.
 */
package app.maintenance.party2;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.party.AddMaintenancePartyFragment;
import app.maintenance.party.MaintenancePartyListFragment;

import java.util.HashMap;
import java.util.Map;

public class AddMaintenancePartyCallback extends ResultCallback {
    /**
     * Gives access to the view, the party being saved, the context and the activity; every cast
     * below assumes the view is both an AddMaintenancePartyFragment and a BaseFragment.
     */
    public final AddMaintenancePartyPresenter presenter;

    public AddMaintenancePartyCallback(AddMaintenancePartyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int errorFlag) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorFlag);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        // Starts true and becomes false on a general error or on any validation entry, so a reply
        // that carries both still shows every problem and then skips navigation.
        boolean isValid = true;
        ((AddMaintenancePartyFragment) presenter.view).progressHelper.hide();
        if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            isValid = false;
            ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
        HashMap<String, String> errorValidations = apiResponse.errorValidations;
        // A null map means there are no field errors; an empty map also leaves isValid true,
        // because the loop body never runs.
        if (errorValidations != null) {
            for (Map.Entry<String, String> entrySet : errorValidations.entrySet()) {
                String key = entrySet.getKey();
                String value = entrySet.getValue();
                // Show each validation error on its input field.
                switch (key) {
                    case "personName":
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilPersonName.setErrorEnabled(true);
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilPersonName.setError(value);
                        break;
                    case "mobileNumber":
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilMobileNo.setErrorEnabled(true);
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilMobileNo.setError(value);
                        break;
                    case "partyName":
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilName.setErrorEnabled(true);
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilName.setError(value);
                        break;
                    case "taxDetails":
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilPanGstNo.setErrorEnabled(true);
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilPanGstNo.setError(value);
                        break;
                    case "alternateMobileNumber":
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilMobileNo2.setErrorEnabled(true);
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilMobileNo2.setError(value);
                        break;
                    case "address":
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilAddress.setErrorEnabled(true);
                        ((AddMaintenancePartyFragment) presenter.view).binding.tilAddress.setError(value);
                        break;
                    default:
                        ((BaseFragment) presenter.view).showMessage(value, MDToast.TYPE_ERROR);
                        break;
                }
                // Any entry, whether its key is known or not, blocks the success path.
                isValid = false;
            }

        }
        if (isValid) {
            // A null id means the party had never been saved, so the added message is shown; any
            // id picks the updated message.
            if (presenter.party.getPartyId() == null)
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.maintenance_party_added_successfully), MDToast.TYPE_SUCCESS);
            else
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.maintenance_party_updated_successfully), MDToast.TYPE_SUCCESS);
            MaintenancePartyListFragment fragment = new MaintenancePartyListFragment();
            FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
            // Popping with a null name and the inclusive flag empties the whole back stack, so the
            // new list becomes the only screen and back does not return to the form.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The list fragment is tagged with its class name so it can be found by that tag
            // later.
            transaction.replace(R.id.container, fragment, MaintenancePartyListFragment.class.getName());
            transaction.commit();
        }
    }
}
