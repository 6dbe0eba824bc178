/*
 * Handles the reply to a status change sent by AutomatedTripSettingPresenter.setStatus, carrying
 * the value that was sent in enabled. On an HTTP error it hides progress and shows the error. On
 * an error message or validation errors it shows them and steps the fragment's pageNumber back
 * when above 1. On success it applies enabled either to the overall flag, restarting the list from
 * page 1, or to the edited row, refreshing that row and then the overall flag without reloading
 * the list.
 */
package app.trip.report;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.talnonex.ui.AutomatedTripSettingFragment;

import java.util.Map;

public class AutomatedTripStatusCallback extends ResultCallback {

    public final AutomatedTripSettingPresenter presenter;
    /**
     * This is the status that was requested. It is written to the presenter only after the server
     * accepts it.
     */
    public final boolean enabled;

    public AutomatedTripStatusCallback(AutomatedTripSettingPresenter presenter, boolean enabled) {
        this.presenter = presenter;
        this.enabled = enabled;
    }

    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        ((AutomatedTripSettingFragment) presenter.view).loadingHelper.hide();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
            AutomatedTripSettingFragment fragment = (AutomatedTripSettingFragment) presenter.view;
            if (fragment.pageNumber > 1)
                fragment.pageNumber--;
        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
            for (Map.Entry<String, String> entry : response.errorValidations.entrySet())
                ((BaseFragment) presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
            AutomatedTripSettingFragment fragment = (AutomatedTripSettingFragment) presenter.view;
            if (fragment.pageNumber > 1)
                fragment.pageNumber--;
        } else {
            // A change to all vehicles may alter every row, so the list is rebuilt from page 1
            // instead of being patched.
            if (presenter.editingSetting == null) {
                presenter.loading.set(enabled);
                ((AutomatedTripSettingFragment) presenter.view).pageNumber = 1;
                presenter.reload();
            } else {
                presenter.editingSetting.setStatus(enabled);
                // The row's text comes from the enabled or disabled string resources, so the row
                // shows its new state right away.
                presenter.editingSetting.setStatusString(enabled ? presenter.getContext().getString(R.string.enabled) : presenter.getContext().getString(R.string.disabled));
                ((AutomatedTripSettingFragment) presenter.view).recyclerView.getAdapter().notifyItemChanged(presenter.settings.indexOf(presenter.editingSetting));
                // Passing true refreshes only the overall flag, which one row's change can alter,
                // without reloading the list.
                presenter.checkActiveStatus(true);
            }
        }
    }
}
