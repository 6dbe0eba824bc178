package app.orderhistory;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.OrderRepository;
import app.api.callbacks.RechargeService;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import androidx.appcompat.app.AppCompatActivity;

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

	public interface OrderDetailsView extends CommandHandler {
	}
}
