/*
 * Gives the edit config-failed screen its injected order repository, its view, and the signed-in
 * user, which is read from the application at construction.
 */
package app.orderhistory;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.OrderRepository;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import androidx.appcompat.app.AppCompatActivity;

public class EditConfigFailedViewModel
		extends BaseActivityViewModel {
	public EditConfigFailedViewModel(AppCompatActivity application, EditConfigFailedView view) {
		super(application);
		// Injection fills the repository. The application must be an ElvadexApplication for the
		// user lookup to work.
		component.injectEditConfigFailedVehiclesActivityViewModel(this);
		this.view = view;
		user = ((ElvadexApplication) getActivity().getApplication())
				.getCurrentUser();
	}

	public EditConfigFailedView view;
	public OrderRepository repository;
	public UserModel user;

	public interface EditConfigFailedView extends CommandHandler {}
}
