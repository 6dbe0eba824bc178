/*
 * Completes a password change made on its own activity. On a true result it confirms the change,
 * records is_password_changed in the auth preferences, opens the home screen and finishes the
 * current activity. Otherwise it shows the server's error text. The view is cast to BaseActivity,
 * so it must be that activity.
 */
package app.account.change;

import android.content.Intent;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.AuthPreferences;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.HomeActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class ChangePasswordCallback extends ResultCallback {
    public final ChangePasswordViewModel viewModel;

    public ChangePasswordCallback(ChangePasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) viewModel.view).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        // A null result is treated as false.
        boolean status = Boolean.TRUE.equals(apiResponse.result);
        viewModel.view.hideProgressIndicator();
        if (status) {
            ((BaseActivity) viewModel.view).showMessage(viewModel.getActivity().getString(R.string.password_changed_successfully), MDToast.TYPE_SUCCESS);
            AuthPreferences preferences = viewModel.authPreferences;
            // A fresh editor is taken from the shared preferences. apply() then saves the flag
            // asynchronously, so the screen change below is not held up.
            preferences.editor = preferences.preferences.edit();
            preferences.editor.putBoolean("is_password_changed", true);
            preferences.editor.apply();
            Intent i = new Intent(viewModel.getActivity(), HomeActivity.class);
            viewModel.getActivity().startActivity(i);
            // Finishing removes the password screen from the back stack, so going back from home
            // does not return to it.
            viewModel.getActivity().finish();
        } else {
            ((BaseActivity) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }

}
