/*
 * Handles the reply to a mobile-number change made from a dialog inside the settings screen. On a
 * true result it writes the new number, encrypted, as the stored username in the local user table.
 * It then updates the in-memory current user and the settings label, and dismisses the dialog.
 * Otherwise it shows the server's error text.
 */
package app.account.change;

import android.content.ContentValues;

import androidx.fragment.app.DialogFragment;

import app.account.ui.SettingsFragment;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.database.UserLocalDataSource;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class ChangeMobileCallback extends ResultCallback {
    public final ChangeMobileViewModel viewModel;

    public ChangeMobileCallback(ChangeMobileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int code) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseDialogFragment) viewModel.view).getActivity()).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        viewModel.view.hideProgressIndicator();
        boolean status = Boolean.TRUE.equals(apiResponse.result);
        if (status) {
            ((BaseDialogFragment) viewModel.view).showMessage(viewModel.getContext().getString(R.string.mobile_no_updated), MDToast.TYPE_SUCCESS);
            // The mobile number is the stored username
            UserLocalDataSource dataSource = viewModel.userDataSource;
            String mobileNumber = viewModel.mobile.get();
            // A writable connection is opened here and closed again right after the single update.
            dataSource.database = dataSource.helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("username", dataSource.cipher.encrypt(mobileNumber));
            // Passing null for both the where clause and its arguments updates every row in the
            // user table.
            dataSource.database.update("user", values, null, null);
            dataSource.database.close();
            ((ElvadexApplication)viewModel.getActivity().getApplication()).getCurrentUser().setUsername(viewModel.mobile.get());
            // The dialog's parent fragment must be a SettingsFragment, or this cast throws.
            SettingsFragment fragment = (SettingsFragment) viewModel.fragmentRef.get().getParentFragment();
            fragment.binding.labelText.setText(viewModel.mobile.get());
            ((DialogFragment) viewModel.view).dismiss();
        } else {
            ((BaseDialogFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
