/*
 * Runs after the settings screen fetches the user's current email details. It opens the
 * change-email dialog as a child of the settings fragment, passing the returned details in its
 * arguments. A non-empty error message is shown as an error toast instead.
 */
package app.account.change;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import app.account.ui.ChangeEmailDialog;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.Serializable;

public class EmailDetailsCallback extends ResultCallback {
    public final SettingsViewModel viewModel;

    public EmailDetailsCallback(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        String message = apiResponse.errorMessage;
        viewModel.view.hideProgressIndicator();
        if (TextUtils.isEmpty(message)) {
            ChangeEmailDialog dialogFragment = new ChangeEmailDialog();
            // The style must be set before show() to take effect on the dialog's window. Here it
            // drops the title and applies the alert theme.
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
            Bundle bundle = new Bundle();
            // The result must be Serializable, or this cast throws.
            bundle.putSerializable("emailDetailsModel", (Serializable) apiResponse.result);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(viewModel.getChildFragmentManager(), ChangeEmailDialog.class.getName());
        } else {
            ((BaseFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
        }
    }

}
