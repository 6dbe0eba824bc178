/*
 * Activity presenter for the expired asset-tracker screen. Constructing it runs the shared
 * component's injection so that app is set before getCurrentUser is called on it. The nested
 * interface is the contract the activity implements.
 */
package app.renewal.expired;

import com.dorrimex.elvadex.home.ElvadexApplication;

import app.base.BaseActivityViewModel;
import app.base.CommandHandler;

import javax.inject.Inject;
import androidx.appcompat.app.AppCompatActivity;

public class ExpiredAssetTrackerActivityPresenter extends BaseActivityViewModel {

    @Inject
    public ElvadexApplication app;

    public ExpiredAssetTrackerActivityPresenter(AppCompatActivity activity, ExpiredAssetTrackerActivityView view) {
        super(activity);
        component.injectExpiredSubscriptionAssetTrackerActivityViewModel(this);
        app.getCurrentUser();
    }

    public interface ExpiredAssetTrackerActivityView extends CommandHandler {

    }
}
