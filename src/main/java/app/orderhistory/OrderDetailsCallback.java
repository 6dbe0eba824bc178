/*
 * Turns the order details response into navigation or an error message. An empty errorMessage
 * starts OrderDetailsActivity for a result, with request code 100, from the fragment in the view
 * model's fragmentRef, and passes the parcelable result under "orderDetailsModel". A non-empty
 * message becomes an error toast, and an HTTP failure goes to the host activity's showError. The
 * view model's view must be a BaseFragment, because both paths cast it.
 */
package app.orderhistory;

import android.content.Intent;
import android.os.Parcelable;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

import com.dorrimex.elvadex.orderhistory.OrderDetailsActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * Handles the order details request: it hides the progress indicator in both outcomes, then opens
 * details or shows the error.
 */
public class OrderDetailsCallback extends ResultCallback<ApiResponse<Parcelable>> {

    public final OrderHistoryViewModel viewModel;

    public OrderDetailsCallback(OrderHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onHttpError(int statusCode) {
        viewModel.view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(statusCode);
    }

    @Override
    public void onSuccess(ApiResponse<Parcelable> response) {
        viewModel.view.hideProgressIndicator();
        String errorMessage = response.errorMessage;
        // API response error check
        if (!StringUtils.isNotEmpty(errorMessage)) {
            Intent intent = new Intent(viewModel.getContext(), OrderDetailsActivity.class);
            intent.putExtra("orderDetailsModel", response.result);
            viewModel.fragmentRef.get().startActivityForResult(intent, 100);
        } else {
            ((BaseFragment) viewModel.view).showMessage(errorMessage, MDToast.TYPE_ERROR);
        }
    }
}
