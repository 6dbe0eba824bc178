/*
 * Handles the reply to an address lookup started from the settings screen. It hides the progress
 * indicator first, then either opens the address-change screen with the returned model or shows
 * the server's error text as an error toast. HTTP failures go to the hosting activity's error
 * display.
 */
package app.account.change;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import com.dorrimex.elvadex.account.ChangeAddressActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class AddressModelCallback extends ResultCallback {
    public final SettingsViewModel viewModel;

    public AddressModelCallback(SettingsViewModel viewModel) {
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
        viewModel.view.hideProgressIndicator();
        // An empty or null error message counts as success. The result must then be a Parcelable
        // so it can travel in the Intent extra.
        if (TextUtils.isEmpty(apiResponse.errorMessage)) {
            Parcelable addressModel = (Parcelable) apiResponse.result;
            Intent addressIntent = new Intent(viewModel.getContext(), ChangeAddressActivity.class);
            addressIntent.putExtra("addressModel", addressModel);
            viewModel.getContext().startActivity(addressIntent);
        } else {
            ((BaseFragment) viewModel.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }

}
