/*
 * First step of a two-request chain. When the address change succeeds, the server returns an order
 * id, and this callback immediately requests payment details for that order, handing the reply to
 * PaymentCallback with the same presenter. Any server error text is shown as an error toast
 * instead.
 */
package app.account.change;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

public class ChangeAddressCallback extends ResultCallback {
    public final ChangeAddressPresenter presenter;

    public ChangeAddressCallback(ChangeAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHttpError(int code) {
        presenter.view.hideProgressIndicator();
        ((BaseActivity) presenter.view).showError(code);
    }

    @Override
    public void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        presenter.view.hideProgressIndicator();
        if (!StringUtils.isNotEmpty(apiResponse.errorMessage)) {
            String orderId = (String) apiResponse.result;
            // The indicator hidden just above is shown again because a second request now starts;
            // PaymentCallback hides it.
            presenter.view.showProgressIndicator();
            presenter.addressViewModel.getRechargeOrderPayment(presenter.user.getUserId(), orderId, new PaymentCallback(presenter));
        } else {
            ((BaseActivity) presenter.view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
        }
    }

}
