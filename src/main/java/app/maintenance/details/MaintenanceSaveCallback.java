/*
 * Handles the server's reply to the multipart insert/update request that MaintenanceSubmitCallback
 * sends for a maintenance record. It hides the progress indicator. It then shows the general error
 * text and each validation message as error toasts. Only when neither kind of error is present
 * does it show an added or updated message and replace the screen with a new maintenance list
 * after emptying the back stack.
 */
package app.maintenance.details;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.MaintenanceListFragment;

import java.util.Iterator;
import java.util.Map;

public class MaintenanceSaveCallback extends ResultCallback {

    public final AddMaintenanceTaskPresenter presenter;

    public MaintenanceSaveCallback(AddMaintenanceTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int httpCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(httpCode);
    }

    @Override
    public void onSuccess(Object res) {
        ApiResponse response = (ApiResponse) res;

        presenter.view.hideProgressIndicator();
        // Starts true and either kind of error clears it. Both checks always run, so the general
        // message and every validation message are shown even when both kinds of error are
        // present.
        boolean success = true;

        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            success = false;
        }

        if (response.errorValidations != null && response.errorValidations.size() > 0) {
            success = false;
            // Only the map's values are shown, one error toast each, in the map's iteration order.
            // The keys are ignored.
            Iterator it = response.errorValidations.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                String message = (String) pair.getValue();
                ((BaseFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
            }
        }

        if (success) {
            // A null maintenance id means the record had no id when it was sent, so the added text
            // is shown. Any existing id selects the updated text.
            if (presenter.details.getMaintenanceId() == null) {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.maintenance_details_added_successfully), MDToast.TYPE_SUCCESS);
            } else {
                ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.maintenance_details_updated_successfully), MDToast.TYPE_SUCCESS);
            }
            MaintenanceListFragment fragObj = new MaintenanceListFragment();
            FragmentManager fragmentManager = presenter.getActivity().getSupportFragmentManager();
            // Empties the back stack before the list replaces the container, so Back cannot return
            // to the edit form that was just saved.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.container, fragObj, MaintenanceListFragment.class.getName());
            transaction.commit();
        }
    }
}
