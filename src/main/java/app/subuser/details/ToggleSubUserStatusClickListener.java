/*
 * Dialog button handler that enables or disables a sub user account by sending the opposite of its
 * current enabled flag. The request map is built from the sub user id and the presenter's user,
 * sent through the repository, and its result goes to a ToggleAccountCallback holding the
 * presenter and the sub user.
 */
package app.subuser.details;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.SubUserModel;

import app.api.callbacks.EnableDisableSubUserCallback;
import app.api.callbacks.SubUserPasswordResetter;
import app.subusers.manage.ManageUsersViewModel;
import app.subusers.manage.ToggleAccountCallback;

import java.util.HashMap;

public class ToggleSubUserStatusClickListener implements DialogInterface.OnClickListener {
    public final ManageUsersFragment fragment;
    public final SubUserModel subUser;

    public ToggleSubUserStatusClickListener(ManageUsersFragment fragment, SubUserModel subUser) {
        this.fragment = fragment;
        this.subUser = subUser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ManageUsersViewModel presenter = fragment.presenter;
        presenter.view.showProgressIndicator();
        SubUserPasswordResetter repository = presenter.repository;
        // Unboxing to long means a null sub user id throws here, after the progress indicator has
        // already been shown and before any request is sent.
        long subUserId = subUser.getSubUserId();
        // Example: an enabled account (true) sends accountStatus false, asking for it to be
        // disabled.
        boolean accountStatus = !subUser.isAccountEnabled();
        String userType = presenter.user.getUserType();
        String userId = presenter.user.getUserId();
        ToggleAccountCallback callback = new ToggleAccountCallback(presenter, subUser);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", subUserId);
        // The target's user type is sent as the fixed string 4, while updatedBy and updatedById
        // carry the acting user's type and id.
        map.put("userType", "4");
        map.put("accountStatus", accountStatus);
        map.put("updatedBy", userType);
        map.put("updatedById", userId);
        repository.subUserApi.enableDisableSubUser(map).enqueue(new EnableDisableSubUserCallback(repository, callback));
    }
}
