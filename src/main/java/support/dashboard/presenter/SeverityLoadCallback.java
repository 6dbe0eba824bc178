/*
 * Refills the severity filter list from a lookup reply. The error message and each validation
 * message are toasted. Only when none appear is the list reset to its -1 placeholder, with the
 * server entries appended after it.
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
 * Handles the severity lookup response for the filter spinner; the progress indicator is hidden whether
 * the call succeeds, fails validation or returns an HTTP error.
 */
public class SeverityLoadCallback extends ResultCallback {

    public final CaseListPresenter presenter;

    public SeverityLoadCallback(CaseListPresenter presenter) {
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
        // proceed stays true only when there is no error message and no validation entry.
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
            // Resetting first keeps the placeholder at index 0 and stops a repeated lookup from
            // duplicating entries.
            presenter.initSeverityItems();
            // result.result must be a non-null collection, or addAll throws; its elements aren't
            // type-checked by the raw cast.
            presenter.severityItems.addAll((Collection) result.result);
        }

    }
}
