/*
 * Handles the reply to toggling a fence's status. An HTTP error hides the progress indicator and
 * shows the error through the activity. On a reply the list fragment's loader is dismissed. With
 * no error message, the fence's status is flipped locally and its row refreshed; otherwise an
 * error toast is shown. The view model's view must be a FenceListFragment for these casts.
 */
package app.fence.manage;

import android.text.TextUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FenceListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.geofence.ui.FenceListFragment;

public class FenceStatusCallback extends ResultCallback<ApiResponse> {
    /**
     * The fence the request was about; the same instance is looked up in the view model's list.
     */
    public final FenceListModel fence;
    public final ManageFenceViewModel viewModel;

    public FenceStatusCallback(ManageFenceViewModel viewModel,
                               FenceListModel item) {
        this.viewModel = viewModel;
        this.fence = item;
    }


    @Override
    public void onHttpError(int errorId) {
        this.viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) this.viewModel.view).getActivity()).showError(errorId);
    }

    @Override
    public void onSuccess(ApiResponse result) {
        ((FenceListFragment) this.viewModel.view).loader.dismiss();
        // An empty error message means the change was accepted.
        if (TextUtils.isEmpty(result.errorMessage)) {
            // Flipping the local copy, for example true to false, changes the delete-button tint
            // when the adapter rebinds the row.
            fence.setStatus(!fence.isStatus());
            // The fence is found by indexOf; one no longer in the list (-1) leaves the list as it
            // is. It is removed and put back at the same place so the list and the notified row
            // stay in step.
            int index = viewModel.fences.indexOf(fence);
            if (index < 0) return;
            viewModel.fences.remove(index);
            viewModel.fences.add(index, fence);
            FenceListFragment fragment = (FenceListFragment) viewModel.view;
            // With no adapter set yet there is no row to refresh, so only the list is updated.
            if (fragment.recyclerView.getAdapter() != null) {
                fragment.recyclerView.getAdapter().notifyItemChanged(index);
            }
        } else {
            String message;
            switch (result.errorMessage) {
                // This one server code is mapped to a localized string; any other message is shown
                // as it came.
                case "FENCE_DID_NOT_FOUND":
                    message = viewModel.getContext().getString(R.string.fence_not_found);
                    break;
                default:
                    message = result.errorMessage;
                    break;
            }
            ((BaseFragment) this.viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
        }
    }

}
