/*
 * Backs the change-mobile dialog by holding the bound mobile number and PIN, the services, the
 * local user data source and the current user. sendOtp builds a request map and enqueues it
 * through ChangeMobileOtpBooleanCallback. An inline callback reveals the verification controls
 * once the server reports the code was sent. ChangeMobileCallback later reads the same mobile
 * field and userDataSource when the change is confirmed.
 */
package app.account.change;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import app.account.ui.ChangeMobileDialog;
import app.api.callbacks.ChangeMobileOtpBooleanCallback;
import app.api.callbacks.UserAddressService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseDialogFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.database.UserLocalDataSource;
import app.util.MapHelper;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.HashMap;

public class ChangeMobileViewModel extends FragmentViewModel {
    public ObservableField<String> mobile, mobilePin;
    public UserAddressService settingsApi;
    public UserLocalDataSource userDataSource;
    public UserModel user;
    public ChangeMobileView view;

    public ChangeMobileViewModel(Fragment fragment, ChangeMobileView view) {
        super(fragment);
        component.injectChangeMobileNumberDialogFragmentViewModel(this);
        this.view = view;
        mobile = new ObservableField<>();
        mobilePin = new ObservableField<>();
        user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
    }

    /**
     * Shows the progress indicator before the request, and both paths of the inline callback hide
     * it again. resetFlag and resendFlag are passed to the server unchanged.
     */
    public final void sendOtp(boolean resetFlag, boolean resendFlag) {
        view.showProgressIndicator();
        String userId = user.getUserId();
        String userType = user.getUserType();
        String mobileNumber = mobile.get();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onHttpError(int code) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseDialogFragment) view).getActivity()).showError(code);
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse apiResponse = (ApiResponse) result;
                view.hideProgressIndicator();

                boolean status = Boolean.TRUE.equals(apiResponse.result);
                // A true result reveals the description, save and retry controls and hides the
                // delete button. For this, the view must be a ChangeMobileDialog.
                if (status) {
                    ((ChangeMobileDialog) view).binding.descriptionLayout.setVisibility(View.VISIBLE);
                    ((ChangeMobileDialog) view).binding.saveButton.setVisibility(View.VISIBLE);
                    ((ChangeMobileDialog) view).binding.retryButton.setVisibility(View.VISIBLE);
                    ((ChangeMobileDialog) view).binding.deleteButton.setVisibility(View.GONE);
                } else {
                    ((BaseDialogFragment) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
                }
            }

        };
        // The current user's id fills both userId and updatedById. Below, its type likewise fills
        // both userType and updatedBy.
        HashMap map = MapHelper.hashMapOf("userId", userId, "updatedById", userId);
        map.put("userType", userType);
        map.put("updatedBy", userType);
        map.put("mobile", mobileNumber);
        map.put("resetFlag", resetFlag);
        map.put("resendFlag", resendFlag);
        settingsApi.settingsApi.sendResendOtp(map).enqueue(new ChangeMobileOtpBooleanCallback(settingsApi, callback));
    }

    public interface ChangeMobileView extends CommandHandler {
    }

}
