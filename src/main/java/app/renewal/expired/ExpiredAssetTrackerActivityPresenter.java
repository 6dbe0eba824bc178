package app.renewal.expired;

import com.dorrimex.elvadex.home.ElvadexApplication;

import app.base.BaseActivityViewModel;
import app.base.CommandHandler;

import javax.inject.Inject;

/**
 * Only injects dependencies for the expired asset tracker activity. The view argument is not
 * stored.
 */
public class ExpiredAssetTrackerActivityPresenter extends BaseActivityViewModel {

    @Inject
    public ElvadexApplication app;

    public ExpiredAssetTrackerActivityPresenter(b.b.c.l_2 activity, ExpiredAssetTrackerActivityView view) {
        super(activity);
        component.injectExpiredSubscriptionAssetTrackerActivityViewModel(this);
        // The current user is read, but the result is not kept.
        app.getCurrentUser();
    }

    public interface ExpiredAssetTrackerActivityView extends CommandHandler {

    }
}
