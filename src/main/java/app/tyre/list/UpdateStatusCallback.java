/*
 * Handles the reply to a tyre status update made through UpdateStatusPresenter, whose view must be
 * a BaseDialogFragment hosted by a BaseActivity. On success it shows a confirmation and resets
 * navigation to a fresh TyreStatusFragment. Otherwise it shows the server message, the validation
 * errors or the HTTP error.
 */
package app.tyre.list;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.handlers.ResultCallback;
import app.base.BaseDialogFragment;
import app.base.BaseActivity;
import app.tyre.status.TyreStatusFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;
import app.export.StringUtils;

import java.util.Map;

public class UpdateStatusCallback extends ResultCallback {

    public final UpdateStatusPresenter presenter;

    public UpdateStatusCallback(UpdateStatusPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int errorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseDialogFragment) presenter.view).getActivity()).
                showError(errorCode);
    }

    @Override
    public void onSuccess(Object o) {
        // A server message is checked first, then validation errors; only when neither is present
        // is the update treated as successful, whatever result holds.
        ApiResponse<?> response = (ApiResponse<?>) o;
        presenter.view.hideProgressIndicator();
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseDialogFragment) presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (response.errorValidations != null
                && response.errorValidations.size() > 0) {
            for (Map.Entry<String, String> entry :
                    response.errorValidations.entrySet()) {
                ((BaseDialogFragment) presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
            }
        } else {
            ((BaseDialogFragment) presenter.view).showMessage(presenter.getContext().getString(
                    R.string.tyre_status_updated_successfully), MDToast.TYPE_SUCCESS);
            TyreStatusFragment tyreStatusFragment = new TyreStatusFragment();
            FragmentManager fm = presenter.getActivity()
                    .getSupportFragmentManager();
            // Passing null with POP_BACK_STACK_INCLUSIVE pops every back stack entry, so pressing
            // back on the new screen does not return to earlier ones.
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, tyreStatusFragment,
                    TyreStatusFragment.class.getName());

            // commit() is asynchronous, so the replacement happens when the fragment manager runs
            // its pending transactions.
            ft.commit();
        }
    }
}
