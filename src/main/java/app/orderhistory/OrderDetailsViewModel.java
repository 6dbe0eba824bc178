package app.orderhistory;

import android.app.Activity;
import android.content.Intent;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.TransactionResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.callbacks.OrderRepository;
import app.api.callbacks.RechargeService;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.export.StringUtils;
import app.util.time.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the repository, recharge service, current user and view for order details.
 */
public
class OrderDetailsViewModel extends BaseActivityViewModel {
	public OrderDetailsViewModel(AppCompatActivity application, OrderDetailsView view) {
		super(application);
		// Injection runs before the view and user are set.
		component.injectOrderDetailsActivityViewModel(this);
		this.view = view;
		user = ((ElvadexApplication) getActivity().getApplication())
				.getCurrentUser();
	}

	public OrderDetailsView view;
	public UserModel user;
	public OrderRepository repository;
	public RechargeService orderModel;

	/**
	 * Asks for the order's invoice PDF links (key "entityId", as for the enterprise invoice); the
	 * callback downloads them or says why it can't.
	 */
	public void onDownloadInvoiceClick(long orderId) {
		view.showProgressIndicator();
		HashMap<String, Object> params = new HashMap<>();
		params.put("entityId", orderId);
		final OrderDetailsDownloadInvoiceCallback callback = new OrderDetailsDownloadInvoiceCallback(this);
		repository.api.downloadOrderDetailsPdf(params).enqueue(new Callback<ApiResponse<ArrayList<String>>>() {
			@Override
			public void onResponse(Call<ApiResponse<ArrayList<String>>> call, Response<ApiResponse<ArrayList<String>>> response) {
				if (response.isSuccessful()) {
					callback.onSuccess(response.body());
				} else {
					callback.onHttpError(response.code());
				}
			}

			@Override
			public void onFailure(Call<ApiResponse<ArrayList<String>>> call, Throwable t) {
				StringUtils.handleFailure(call, callback, t);
			}
		});
	}

	/**
	 * The payment page (request code 100) hands back the transaction; its outcome is shown, and
	 * closing the dialog closes the screen with RESULT_OK so the order list reloads.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
			TransactionResponseModel transaction = data.getParcelableExtra("transactionResponseModel");
			AppUtils.showTransactionDialog(getActivity(), transaction, new OrderDetailsFinishCallback(this));
		}
	}

	public interface OrderDetailsView extends CommandHandler {
	}
}
