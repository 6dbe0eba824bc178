/*
 * Receives the tyre status list for the details form. It hides the progress indicator and reports
 * any errors. When the result is non-empty, it resets the presenter's status list to its
 * placeholder, appends the loaded statuses and pushes the list to the AddTyreDetailsFragment. It
 * changes the presenter's statusEntities directly, so it shares that state with the presenter.
 */
package app.tyre.list;

import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.tyre.status.AddTyreDetailsFragment;

import java.util.ArrayList;
import java.util.Map;

public class EntityLoadCallback extends ResultCallback {
    /**
     * Owns the status list and view this callback updates.
     */
    public final AddTyreDetailsPresenter presenter;

    public EntityLoadCallback(AddTyreDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int httpCode) {
        // Leaves statusEntities unchanged and shows the error for the HTTP code.
        presenter.view.hideProgressIndicator();
        ((BaseActivity)((BaseFragment) presenter.view).getActivity()).showError(httpCode);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse response = (ApiResponse) data;
        presenter.view.hideProgressIndicator();
        // An error message stops processing, so the status spinner keeps its earlier items.
        if(StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        }else {
            if(response.errorValidations != null && response.errorValidations.size() >0 ) {
                for (Map.Entry<String, String> stringStringEntry : response.errorValidations.entrySet()) {
                    ((BaseFragment) presenter.view).showMessage(stringStringEntry.getValue(), MDToast.TYPE_ERROR);
                }
            }else {
                // A null or empty result keeps the current statuses instead of shrinking them to
                // the placeholder alone.
                if(response.result != null && ((ArrayList<EntityIdAndValueModel>) response.result).size() > 0 ) {
                    // Must come first: it replaces statusEntities with a new list holding only the
                    // placeholder, so repeated loads do not stack duplicates.
                    presenter.addDefaultStatus();
                    // Reads the field again after the reset, so the items go into the new list.
                    // Example: 2 loaded statuses give a list of 3.
                    presenter.statusEntities.addAll((ArrayList<EntityIdAndValueModel>) response.result);
                    ((AddTyreDetailsFragment) presenter.view).showTyreStatuses(presenter.statusEntities);
                }
            }
        }
    }
}
