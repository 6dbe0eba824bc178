/*
 * The HTTP error path shows the error through the host activity. On a reply, the server's error
 * message comes first, then each validation message. Only when both are absent does it clear the
 * whole back stack and replace the container with a fresh fence list. The view model's view must
 * be a BaseFragment hosted in a BaseActivity, or the casts throw.
 */
package app.fence.manage;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.geofence.ui.FenceListFragment;

import java.util.Map;

/**
 * Handles the reply to adding a fence. The progress indicator is hidden whatever the outcome.
 */
public class FenceAddCallback extends ResultCallback<ApiResponse> {
    /**
     * Gives access to the view for messages and to the activity for the fragment manager.
     */
    public final ManageFenceViewModel viewModel;

    public FenceAddCallback(ManageFenceViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onHttpError(int errorId) {
        this.viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) this.viewModel.view).getActivity()).showError(errorId);
    }

    @Override
    public void onSuccess(ApiResponse result) {
        this.viewModel.view.hideProgressIndicator();
        // The error message wins: validations are read only when it is empty.
        if (StringUtils.isNotEmpty(result.errorMessage)) {
            ((BaseFragment) this.viewModel.view).showMessage(result.errorMessage, MDToast.TYPE_ERROR);
        } else if (result.errorValidations != null && result.errorValidations.size() > 0) {
            // One error toast is shown per validation entry, and each value is cast to String.
            for (Object entry : result.errorValidations.entrySet()) {
                ((BaseFragment) this.viewModel.view).showMessage((String) ((Map.Entry) entry).getValue(), MDToast.TYPE_ERROR);
            }
        } else {
            FenceListFragment mGeoFenceListFragment = new FenceListFragment();
            FragmentManager fragmentManager = viewModel.getActivity().getSupportFragmentManager();
            // Passing null with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, so the new
            // list becomes the only screen and back does not return to the add form.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Tagging with the class name lets the list fragment be found again by that tag.
            fragmentTransaction.replace(R.id.container, mGeoFenceListFragment, FenceListFragment.class.getName());
            fragmentTransaction.commit();
        }
    }

}
