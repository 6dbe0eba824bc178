/*
 * Fragment presenter for the expired asset-tracker list. Its injected PlanApiHolder and stored
 * view are read by AssetTrackerPlanListCallback, which also uses this presenter's fragment manager
 * and fragment to push the plan list.
 */
package app.renewal.expired;

import androidx.fragment.app.Fragment;

import app.api.callbacks.PlanApiHolder;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import javax.inject.Inject;

public class ExpiredAssetTrackerListPresenter extends FragmentViewModel {

    @Inject
    public PlanApiHolder viewModel;

    public ExpiredAssetTrackerListView view;

    public ExpiredAssetTrackerListPresenter(Fragment fragment, ExpiredAssetTrackerListView view) {

        super(fragment);
        component.injectExpiredSubscriptionAssetTrackerListFragmentViewModel(this);
        this.view = view;
    }

    public interface ExpiredAssetTrackerListView extends CommandHandler {

    }
}
