/*
 * Handles the server's reply to a request that yields one tyre details record for adding. The
 * progress indicator on the presenter's view is hidden on success and failure alike. An error
 * message or the validation messages are shown as error toasts. A clean reply opens
 * AddTyreDetailsFragment with the returned model, replacing the container and going onto the back
 * stack.
 */
package app.tyre.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.tyre.status.AddTyreDetailsFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;
import androidx.fragment.app.FragmentTransaction;

/**
 * An implementation of a ResultCallback for the List view.
 */
public class TyreDetailsAddCallback extends ResultCallback {

    public final TyreDetailsListPresenter presenter;

    public TyreDetailsAddCallback(TyreDetailsListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The progress indicator is hidden before the error is shown, whatever the error code.
     */
    @Override
    public void onHttpError(int errorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment)presenter.view).getActivity()).showError(errorCode);

    }

    @Override
    public void onSuccess(Object object) {
        // Unchecked cast: anything but an ApiResponse carrying an AddTyreDetailsModel fails with a
        // ClassCastException once its result is read.
        ApiResponse<AddTyreDetailsModel> response = (ApiResponse<AddTyreDetailsModel>) object;
        presenter.view.hideProgressIndicator();
        // The error message takes precedence; validation entries are shown only when it is empty,
        // one toast per entry.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment)presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (response.errorValidations != null &&
                response.errorValidations.size() > 0) {
            for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                ((BaseFragment)presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
            }
        } else {

            AddTyreDetailsModel addTyreDetailsModel = response.result;
            Fragment dialog = new AddTyreDetailsFragment();
            Bundle bundle = new Bundle();
            // The fragment's arguments hold the model only under this key, so reading it back
            // needs the same spelling.
            bundle.putParcelable("addTyreDetailsModel", addTyreDetailsModel);
            dialog.setArguments(bundle);
            FragmentTransaction ft = presenter.getActivity().getSupportFragmentManager()
                    .beginTransaction();
            ft.replace(R.id.container, dialog, AddTyreDetailsFragment.class.getName());
            // Because the transaction is on the back stack under this name, pressing back returns
            // to the list.
            ft.addToBackStack(AddTyreDetailsFragment.class.getName());
            ft.commit();
        }
    }
}
