/*
 * Runs when the order details screen's transaction dialog is acted on, closing that screen with
 * RESULT_OK for the screen that opened it.
 */
package app.orderhistory;

import android.app.Activity;

import app.dialogs.ActionCallback;

public class OrderDetailsFinishCallback implements ActionCallback {
	public final OrderDetailsViewModel viewModel;

	public OrderDetailsFinishCallback(OrderDetailsViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onAction() {
		viewModel.getActivity().setResult(Activity.RESULT_OK);
		viewModel.getActivity().finish();
	}
}
