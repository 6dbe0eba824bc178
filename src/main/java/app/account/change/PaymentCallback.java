/*
 * Second step after ChangeAddressCallback. It takes the payment details returned for the order and
 * opens the web view payment screen with them. The screen is started for a result with request
 * code 100, so the presenter's activity receives the outcome.
 */
package app.account.change;

import android.content.Intent;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import com.dorrimex.elvadex.ccavenue.WebViewActivity;
import com.dorrimex.elvadex.models.EnterpriseOrderPaymentDetailsModel;

public class PaymentCallback extends ResultCallback {
    public final ChangeAddressPresenter presenter;

    public PaymentCallback(ChangeAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) presenter.view).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        // This reply is the details model itself, not an ApiResponse wrapper as in the other
        // callbacks.
        EnterpriseOrderPaymentDetailsModel detailsModel = (EnterpriseOrderPaymentDetailsModel) result;
        presenter.view.hideProgressIndicator();
        Intent paymentIntent = new Intent(presenter.getActivity(), WebViewActivity.class);
        paymentIntent.putExtra("paymentDetailsModel", detailsModel);
        presenter.getActivity().startActivityForResult(paymentIntent, 100);
    }
}
