package app.orderhistory;

import app.api.callbacks.OrderRepository;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds the repository and the view for the enterprise order details screen.
 */
public
class EnterpriseUserOrderDetailsViewModel extends BaseActivityViewModel {
	public EnterpriseUserOrderDetailsViewModel(AppCompatActivity application,
	                                           EnterpriseUserOrderDetailsView view) {
		super(application);
		// Injection runs before the view is assigned.
		component.injectEnterpriseUserOrderDetailsActivityViewModel(this);
		this.view = view;
	}

	public EnterpriseUserOrderDetailsView view;
	public OrderRepository repository;

	public interface EnterpriseUserOrderDetailsView extends CommandHandler {}
}
