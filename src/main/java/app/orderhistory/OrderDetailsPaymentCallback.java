/*
 * Handles the reply with an order's payment details. Progress is hidden and the details go to
 * WebViewActivity, started for result with request code 100.
 * OrderDetailsViewModel.onActivityResult handles that code. HTTP errors are shown through the
 * activity.
 */
package app.orderhistory;

import android.content.Intent;

import com.dorrimex.elvadex.ccavenue.WebViewActivity;
import com.dorrimex.elvadex.models.EnterpriseOrderPaymentDetailsModel;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;

public class OrderDetailsPaymentCallback extends ResultCallback {
	public final OrderDetailsViewModel viewModel;

	public OrderDetailsPaymentCallback(OrderDetailsViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onHttpError(int error) {
		viewModel.view.hideProgressIndicator();
		((BaseActivity) viewModel.view).showError(error);
	}

	@Override
	public void onSuccess(Object obj) {
		EnterpriseOrderPaymentDetailsModel result =
				(EnterpriseOrderPaymentDetailsModel) obj;
		viewModel.view.hideProgressIndicator();
		Intent intent = new Intent(viewModel.getActivity(), WebViewActivity.class);
		intent.putExtra("paymentDetailsModel", result);
		viewModel.getActivity().startActivityForResult(intent, 100);
	}
}
