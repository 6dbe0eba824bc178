/*
 * Handles the server's reply to a request that yields one tyre company record for adding. The
 * failure path and the success path both hide the presenter's view progress indicator first. A
 * server error message, or each validation message, is shown as an error toast. Only a reply with
 * neither opens the TyreCompanyView screen with the returned model, replacing the container and
 * going onto the back stack.
 */
package app.tyre.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.tyre.status.TyreCompanyView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreCompanyModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;
import androidx.fragment.app.FragmentTransaction;

/**
 * An implementation of a ResultCallback for the List view.
 */
public class TyreCompanyAddCallback extends ResultCallback {

    /**
     * The presenter whose view's progress indicator is hidden and whose activity hosts the add screen.
     */
    public final TyreCompanyListPresenter presenter;

    public TyreCompanyAddCallback(TyreCompanyListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The progress indicator is hidden even when the request fails, and only then is the error shown.
     */
    @Override
    public void onHttpError(int errorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment)presenter.view).getActivity()).showError(errorCode);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast is unchecked, so the object must be an ApiResponse whose result is an
        // AddTyreCompanyModel, or reading result fails with a ClassCastException.
        ApiResponse<AddTyreCompanyModel> response = (ApiResponse<AddTyreCompanyModel>) object;
        presenter.view.hideProgressIndicator();
        // A non-empty error message wins; validations are looked at only when it is empty, and the
        // result is used only when neither is present.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment)presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (response.errorValidations != null &&
                response.errorValidations.size() > 0) {
            for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                ((BaseFragment)presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
            }
        } else {
            AddTyreCompanyModel companyModel = response.result;
            Fragment dialog = new TyreCompanyView();
            Bundle bundle = new Bundle();
            // The model can be read back from the arguments only under this exact key, spelled as
            // it stands.
            bundle.putParcelable("addTyerCompanyModel", companyModel);
            dialog.setArguments(bundle);
            FragmentTransaction ft = presenter.getActivity().getSupportFragmentManager()
                    .beginTransaction();
            ft.replace(R.id.container, dialog, TyreCompanyView.class.getName());
            // Stacking the transaction under the class name lets the back button return to the
            // list.
            ft.addToBackStack(TyreCompanyView.class.getName());
            ft.commit();
        }
    }
}
