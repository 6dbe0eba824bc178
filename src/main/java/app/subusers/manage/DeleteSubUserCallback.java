/*
 * Handles the reply to deleting one sub-user. When the server returns TRUE, it shows a success
 * toast. It then removes that sub-user from the view model's list and notifies the adapter at the
 * same position. If the list becomes empty, it reveals contentLayout. Any other result shows a
 * mapped error message.
 */
package app.subusers.manage;

import android.view.View;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SubUserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.subuser.details.ManageUsersFragment;

public class DeleteSubUserCallback extends ResultCallback {

    public final ManageUsersViewModel presenter;
    public final SubUserModel subUser;

    public DeleteSubUserCallback(ManageUsersViewModel presenter, SubUserModel subUser) {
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
        // Only Boolean TRUE counts as success, so a null, false or non-Boolean result takes the
        // error branch.
        if (Boolean.TRUE.equals(result.result)) {
            String errorMessage = presenter.getContext().getString(R.string.user_deleted);
            ((BaseFragment) presenter.view).showMessage(errorMessage, MDToast.TYPE_SUCCESS);
            // A sub-user no longer in the list gives -1, and nothing is removed then.
            int position = presenter.subUsers.indexOf(subUser);
            if (position >= 0) {
                // The item is removed from the list before notifyItemRemoved, so the adapter sees
                // the new size. If the item was at index 2 in a list of 5, the list now has 4
                // items and position 2 is reported.
                presenter.subUsers.remove(position);
                ManageUsersFragment fragment = (ManageUsersFragment) presenter.view;
                // The adapter is set only after loadSubUsers succeeds, so it can be null here.
                if (fragment.recyclerView.getAdapter() != null) {
                    fragment.recyclerView.getAdapter().notifyItemRemoved(position);
                }
            }
            // Matches loadSubUsers, which also shows contentLayout when the list is null or empty.
            if (presenter.subUsers == null || presenter.subUsers.size() == 0)
                ((ManageUsersFragment) presenter.view).binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            // A null errorMessage stays null, because getErrorMessage returns null for null input.
            String errorMessage = ManageUsersViewModel.getErrorMessage(presenter, result.errorMessage);
            ((BaseFragment) presenter.view).showMessage(errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
