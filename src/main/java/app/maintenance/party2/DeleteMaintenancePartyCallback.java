/*
 * Handles the server's reply to deleting one party from the list screen. A non-empty error message
 * is shown as it is; otherwise a result equal to Boolean.TRUE shows a success message and removes
 * the party from the presenter's list and from the adapter, while any other result, null included,
 * shows a generic error. An HTTP failure hides the progress indicator and passes the error flag to
 * the host activity.
 */
package app.maintenance.party2;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenancePartyModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.maintenance.party.MaintenancePartyListFragment;

public class DeleteMaintenancePartyCallback extends ResultCallback {
    public final ViewMaintenancePartiesPresenter presenter;
    /**
     * The party that was asked to be deleted; it is matched in the list with indexOf, which uses
     * the model's equals.
     */
    public final MaintenancePartyModel party;

    public DeleteMaintenancePartyCallback(ViewMaintenancePartiesPresenter presenter, MaintenancePartyModel party) {
        this.presenter = presenter;
        this.party = party;
    }

    @Override
    public void onHttpError(int errorFlag) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorFlag);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        ((MaintenancePartyListFragment) presenter.view).progressHelper.hide();
        if (StringUtils.isNotEmpty(apiResponse.errorMessage))
            ((BaseFragment) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        else if (Boolean.TRUE.equals(apiResponse.result)) {
            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.party_deleted_successfully), MDToast.TYPE_SUCCESS);
            // If the party is no longer in the list, indexOf returns -1 and neither the list nor
            // the adapter is touched.
            int indexOfParty = presenter.parties.indexOf(party);
            if (indexOfParty >= 0) {
                // The row is removed from the list before the adapter is told, so the adapter's
                // count already matches when it redraws.
                presenter.parties.remove(indexOfParty);
                ((MaintenancePartyListFragment) presenter.view).recyclerView.getAdapter().notifyItemRemoved(indexOfParty);
            }
        } else
            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.error_something_went_wrong), MDToast.TYPE_ERROR);

    }
}
