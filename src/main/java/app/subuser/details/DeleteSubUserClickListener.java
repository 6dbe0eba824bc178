/*
 * Dialog button handler that deletes one sub user. It shows the fragment's progress indicator,
 * then sends a delete request through the presenter's repository, and passes the result to a
 * DeleteSubUserCallback built for that presenter and sub user.
 */
package app.subuser.details;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.SubUserModel;

import app.api.callbacks.DeleteSubUsersCallback;
import app.api.callbacks.SubUserPasswordResetter;
import app.subusers.manage.DeleteSubUserCallback;
import app.subusers.manage.ManageUsersViewModel;

import java.util.HashMap;

public class DeleteSubUserClickListener implements DialogInterface.OnClickListener {
    public final ManageUsersFragment fragment;
    public final SubUserModel subUser;

    public DeleteSubUserClickListener(ManageUsersFragment fragment, SubUserModel subUser) {
        this.fragment = fragment;
        this.subUser = subUser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ManageUsersViewModel presenter = fragment.presenter;
        presenter.view.showProgressIndicator();
        SubUserPasswordResetter repository = presenter.repository;
        Long subUserId = subUser.getSubUserId();
        DeleteSubUserCallback callback = new DeleteSubUserCallback(presenter, subUser);
        // The request body is a map with the single key entityId holding the sub user id; a null
        // id is put into the map as it is.
        HashMap<String, Object> map = new HashMap<>();
        map.put("entityId", subUserId);
        repository.subUserApi.deleteSubUsers(map).enqueue(new DeleteSubUsersCallback(repository, callback));
    }
}
