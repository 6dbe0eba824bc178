/*
 * Handles the reply to a make-payment request on MakePaymentActivity. The loader is hidden either
 * way, and an error code becomes the activity's message text, shown as an error toast. On success,
 * the returned payment details get the amount typed into the payable field. They are sent, with
 * the due and total amounts and the full-payment choice, to the billing details screen, which is
 * started for result with request code 100.
 */
package app.orderhistory.payment;

import android.content.Intent;

import app.api.handlers.ResultCallback;

import com.dorrimex.elvadex.models.EnterpriseOrderPaymentDetailsModel;
import com.dorrimex.elvadex.orderhistory.payment.MakePaymentActivity;
import com.dorrimex.elvadex.orderhistory.payment.PaymentBillingDetailsActivity;
import com.valdesekamdem.library.mdtoast.MDToast;

public class MakePaymentCallback extends ResultCallback {
	public final MakePaymentActivity activity;

	public MakePaymentCallback(MakePaymentActivity enterpriseMakePaymentActivity) {
		this.activity = enterpriseMakePaymentActivity;
	}

	@Override
	public void onHttpError(int error) {
		activity.loader.hide();
		activity.showMessage(activity.getErrorMessage(error), MDToast.TYPE_ERROR);
	}

	@Override
	public void onSuccess(Object obj) {
		EnterpriseOrderPaymentDetailsModel result =
				(EnterpriseOrderPaymentDetailsModel) obj;

		activity.loader.hide();
		Intent intent = new Intent(activity, PaymentBillingDetailsActivity.class);
		result.setOrderAmount(activity.payableAmountInput.getText().toString());
		intent.putExtra("paymentDetailsModel", result);
		intent.putExtra("dueAmount", activity.dueAmount);
		intent.putExtra("totalAmount", activity.totalAmount);
		intent.putExtra("isFullPaymnent", activity.fullPaymentRadio.isChecked());
		activity.startActivityForResult(intent, 100);
	}
}
