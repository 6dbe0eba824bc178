/*
 * Result callback for the tyre replace/exchange submit, bound to one presenter whose view is also
 * a BaseFragment inside a BaseActivity. Every reply first hides progress, and an HTTP error is
 * then shown by the activity from its code. A successful reply with no error message, no
 * validations and a null result changes nothing else on screen.
 */
package app.tyre.list;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.tyre.status.TyreReplaceExchangeFragment;
import app.export.StringUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;

/**
 * Handles the server response for the assign-tyre submit. On success it shows a message and resets
 * the screen with a new TyreReplaceExchangeFragment.
 */
public class AssignNewTyreCallback extends ResultCallback {

    public final TyreReplaceExchangePresenter presenter;

    public AssignNewTyreCallback(TyreReplaceExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int errorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse response = (ApiResponse) result;
        presenter.view.hideProgressIndicator();
        // Checks run in order: error message, then validations, then result. Only one branch runs.
        if (StringUtils.hasText(response.errorMessage)) {
            ((BaseFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
            // Shows one error toast per validation entry, in the map's iteration order. The keys
            // are ignored and each value is cast to String.
            for (Map.Entry item : response.errorValidations.entrySet()) {
                ((BaseFragment) presenter.view).showMessage((String) item.getValue(), MDToast.TYPE_ERROR);
            }
        } else if (response.result != null) {
            ((BaseFragment) presenter.view).showMessage(presenter.getContext().getString(R.string.assigned_new_tyre_successfully), MDToast.TYPE_SUCCESS);
            TyreReplaceExchangeFragment fragment = new TyreReplaceExchangeFragment();
            // Swapping in a brand-new fragment resets the form, so the user starts a fresh entry
            // after each success.
            TyreReplaceExchangePresenter.replaceFragment(presenter,fragment);

        }
    }
}
