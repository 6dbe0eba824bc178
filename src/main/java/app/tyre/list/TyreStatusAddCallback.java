/*
 * Handles the server's reply to a request that yields one tyre status record for adding. The
 * presenter's view progress indicator is hidden before anything else on both paths. An error
 * message, or each validation message, is shown as an error toast. A reply without errors opens
 * AddTyreStatusFragment with the returned model, replacing the container and placing it on the
 * back stack.
 */
package app.tyre.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.tyre.status.AddTyreStatusFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddTyreStatusModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Map;
import androidx.fragment.app.FragmentTransaction;

/**
 * An implementation of a ResultCallback for the List view.
 */
public class TyreStatusAddCallback extends ResultCallback {

    public final TyreStatusListPresenter presenter;

    public TyreStatusAddCallback(TyreStatusListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The progress indicator is hidden whether or not the request failed, and then the error is shown.
     */
    @Override
    public void onHttpError(int errorCode) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment)presenter.view).getActivity()).showError(errorCode);

    }

    @Override
    public void onSuccess(Object object) {
        // The unchecked cast needs an ApiResponse carrying an AddTyreStatusModel; another result
        // type fails with a ClassCastException when result is read.
        ApiResponse<AddTyreStatusModel> response = (ApiResponse<AddTyreStatusModel>) object;
        presenter.view.hideProgressIndicator();
        // Validation entries are checked only when the error message is empty, and the model is
        // used only when both are absent.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
            ((BaseFragment)presenter.view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (response.errorValidations != null &&
                response.errorValidations.size() > 0) {
            for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                ((BaseFragment)presenter.view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
            }
        } else {

            AddTyreStatusModel statusModel = response.result;
            Fragment dialog = new AddTyreStatusFragment();
            Bundle bundle = new Bundle();
            // Only this exact key gives the model back from the fragment's arguments.
            bundle.putParcelable("addTyreStatusModel", statusModel);
            dialog.setArguments(bundle);
            FragmentTransaction ft = presenter.getActivity().getSupportFragmentManager()
                    .beginTransaction();
            ft.replace(R.id.container, dialog, AddTyreStatusFragment.class.getName());
            // Stacking under the class name means back returns from the add screen to the list.
            ft.addToBackStack(AddTyreStatusFragment.class.getName());
            ft.commit();
        }
    }
}
