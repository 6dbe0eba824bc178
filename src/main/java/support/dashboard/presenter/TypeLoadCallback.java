/*
 * Refills the type filter list from a lookup reply. Errors and validation messages are toasted,
 * and only a clean reply resets the list to its -1 placeholder before appending the server
 * entries.
 */
package support.dashboard.presenter;

import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.api.handlers.ResultCallback;

import java.util.Collection;
import java.util.Map;

/**
 * Handles the type lookup response for the filter spinner, hiding the progress indicator on every
 * outcome before reporting errors.
 */
public class TypeLoadCallback extends ResultCallback {

    public final CaseListPresenter presenter;

    public TypeLoadCallback(CaseListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int statusCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(statusCode);
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse result = (ApiResponse) data;
        presenter.view.hideProgressIndicator();
        // proceed remains true only when neither an error message nor validation entries arrived.
        boolean proceed = true;
        if (StringUtils.isNotEmpty(result.errorMessage)) {
            proceed = false;
            ((BaseFragment) presenter.view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
        }
        if (result.errorValidations != null && result.errorValidations.size() > 0) {
            proceed = false;
            for (Object entry : result.errorValidations.entrySet()) {
                ((BaseFragment) presenter.view).showMessage((String) ((Map.Entry) entry).getValue(), MDToast.TYPE_ERROR);
            }
        }
        if (proceed) {
            // Resetting keeps the placeholder at index 0 and avoids duplicate entries on a
            // repeated lookup.
            presenter.initTypeItems();
            // result.result must be a non-null collection for addAll; its element type is
            // unchecked by the raw cast.
            presenter.typeItems.addAll((Collection) result.result);
        }

    }
}
