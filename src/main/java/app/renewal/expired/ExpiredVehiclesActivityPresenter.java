/*
 * Activity presenter for the expired-vehicles screen. Its constructor injects app through the
 * shared component before calling getCurrentUser on it. The nested interface is what the activity
 * implements as its view.
 */
package app.renewal.expired;

import com.dorrimex.elvadex.home.ElvadexApplication;

import app.base.BaseActivityViewModel;
import app.base.CommandHandler;

import javax.inject.Inject;
import androidx.appcompat.app.AppCompatActivity;

public class ExpiredVehiclesActivityPresenter extends BaseActivityViewModel {

    @Inject
    public ElvadexApplication app;

    public ExpiredVehiclesActivityPresenter(AppCompatActivity activity, ExpiredVehiclesActivityView view) {
        super(activity);
        component.injectExpiredSubscriptionVehiclesActivityViewModel(this);
        app.getCurrentUser();
    }

    public interface ExpiredVehiclesActivityView extends CommandHandler {

    }
}
