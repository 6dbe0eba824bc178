/*
 * Handles the reply to loading one enterprise order's details from the order history fragment.
 * Here the view is the fragment, so HTTP errors go through its activity and server errors through
 * the fragment's own showMessage. The details screen is started from the fragment held by the view
 * model's reference.
 */
package app.orderhistory;

import android.content.Intent;
import android.os.Parcelable;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.export.StringUtils;

import com.dorrimex.elvadex.orderhistory.EnterpriseUserOrderDetailsActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

/**
 * After an order-details request, hides the progress indicator and opens the details screen, or shows the
 * server's error.
 */
public class EnterpriseOrderDetailsCallback extends ResultCallback {
	public final EnterpriseOrderHistoryViewModel viewModel;

	public EnterpriseOrderDetailsCallback(EnterpriseOrderHistoryViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onHttpError(int error) {
		viewModel.view.hideProgressIndicator();
		((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).showError(error);
	}

	@Override
	public void onSuccess(Object obj) {
		ApiResponse enterpriseOrders =
				(ApiResponse) obj;
		{
			viewModel.view.hideProgressIndicator();
			// Because of the double negative, the success path runs when the message is null or
			// empty.
			if (!StringUtils.isNotEmpty(enterpriseOrders.errorMessage)) {
				Intent intent = new Intent(viewModel.getContext(),
						EnterpriseUserOrderDetailsActivity.class);
				intent
						.putExtra("enterpriseUserOrderDetailsModel",
								(Parcelable) enterpriseOrders.result);
				// Starting from the fragment sends request code 100's result back to that
				// fragment. The reference must still hold a fragment at this point.
				viewModel.fragmentRef.get().startActivityForResult(intent, 100);
			} else {
				((BaseFragment) viewModel.view).showMessage(enterpriseOrders.errorMessage, MDToast.TYPE_ERROR);
			}
		}
	}
}
