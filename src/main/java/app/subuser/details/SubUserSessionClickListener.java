/*
 * Dialog button handler that asks for a password reset for one sub user. It shows the fragment's
 * progress indicator and calls the repository's resetPassword with the sub user id and the
 * presenter user's type and id. The outcome goes to a PasswordResetCallback for the presenter.
 */
package app.subuser.details;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.SubUserModel;

import app.subusers.manage.ManageUsersViewModel;
import app.subusers.manage.PasswordResetCallback;

public class SubUserSessionClickListener implements DialogInterface.OnClickListener {
    public final ManageUsersFragment fragment;
    public final SubUserModel subUser;

    public SubUserSessionClickListener(ManageUsersFragment fragment, SubUserModel subUser) {
        this.fragment = fragment;
        this.subUser = subUser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ManageUsersViewModel presenter = fragment.presenter;
        Long subUserId = subUser.getSubUserId();
        presenter.view.showProgressIndicator();
        presenter.repository.resetPassword(subUserId, presenter.user.getUserType(),
                presenter.user.getUserId(), new PasswordResetCallback(presenter));
    }
}
