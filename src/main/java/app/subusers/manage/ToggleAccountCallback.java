/*
 * Handles the reply to enabling or disabling a sub-user's account. When the server returns TRUE,
 * it flips the matching list entry's enabled flag and refreshes that row. Otherwise it shows a
 * mapped error message. HTTP errors hide the progress indicator and go to the host activity.
 */
package app.subusers.manage;

import com.dorrimex.elvadex.models.SubUserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.subuser.details.ManageUsersFragment;

public class ToggleAccountCallback extends ResultCallback {

    public final ManageUsersViewModel presenter;
    public final SubUserModel subUser;

    public ToggleAccountCallback(ManageUsersViewModel presenter, SubUserModel subUser) {
        this.presenter = presenter;
        this.subUser = subUser;
    }

    @Override
    public void onHttpError(int error) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) presenter.view).getActivity()).showError(error);
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse result = (ApiResponse) response;
        ((ManageUsersFragment) presenter.view).loader.dismiss();
        // A null result is treated as a failure.
        if (Boolean.TRUE.equals(result.result)) { //toggling was successful
            // A sub-user no longer in the current list gives -1, and nothing is changed then.
            int position = presenter.subUsers.indexOf(subUser);
            // The early return also skips the adapter update, so nothing on screen changes.
            if (position < 0) return;

            // The new value is the inverse of the flag on subUser, the model passed in, not on the
            // list entry. For example, if subUser was enabled (true), the entry at position is set
            // to false.
            presenter.subUsers.get(position).setAccountEnabled(!subUser.isAccountEnabled());
            ManageUsersFragment fragment = (ManageUsersFragment) presenter.view;
            // The adapter is null until loadSubUsers has succeeded.
            if (fragment.recyclerView.getAdapter() != null) {
                fragment.recyclerView.getAdapter().notifyItemChanged(position);
            }
        } else {
            // A null errorMessage stays null, because getErrorMessage returns null for null input.
            String errorMessage = ManageUsersViewModel.getErrorMessage(presenter, result.errorMessage);
            ((BaseFragment) presenter.view).showMessage(errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
