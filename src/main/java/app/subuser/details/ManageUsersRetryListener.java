/*
 * Snackbar retry handler that reloads the sub user list through the fragment's presenter, which
 * must already exist when the retry fires.
 */
package app.subuser.details;

import app.export.SnackbarHelper;

public class ManageUsersRetryListener implements SnackbarHelper.RetryCallback {
    public final ManageUsersFragment fragment;

    public ManageUsersRetryListener(ManageUsersFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.presenter.loadSubUsers();
    }
}
