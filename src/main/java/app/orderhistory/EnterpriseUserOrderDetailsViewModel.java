package app.orderhistory;

import android.app.Activity;
import android.content.Intent;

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

	/** Asks for the enterprise invoice PDF links; the callback downloads them or says why not. */
	public void onDownloadInvoiceClick(long orderId) {
		view.showProgressIndicator();
		repository.downloadOrderPdf(orderId, new EnterpriseDownloadInvoiceCallback(this));
	}

	/**
	 * The payment screen (request code 100) closes with RESULT_OK once its outcome was shown; this
	 * screen then closes the same way so the order list reloads.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		}
	}

	public interface EnterpriseUserOrderDetailsView extends CommandHandler {}
}
