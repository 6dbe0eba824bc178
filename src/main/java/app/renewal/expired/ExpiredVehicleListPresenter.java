/*
 * Fragment presenter for the expired vehicle list. ExpiredVehiclePlanListCallback reads its stored
 * view and uses this presenter's fragment manager and fragment to open the plan list; injection
 * fills in PlanApiHolder.
 */
package app.renewal.expired;

import androidx.fragment.app.Fragment;

import app.api.callbacks.PlanApiHolder;
import app.base.CommandHandler;
import app.base.FragmentViewModel;

import javax.inject.Inject;

public class ExpiredVehicleListPresenter extends FragmentViewModel {

    @Inject
    public PlanApiHolder viewModel;

    public ExpiredVehicleListView view;

    public ExpiredVehicleListPresenter(Fragment fragment, ExpiredVehicleListView view) {

        super(fragment);
        component.injectExpiredSubscriptionVehicleListFragmentViewModel(this);
        this.view = view;
    }

    public interface ExpiredVehicleListView extends CommandHandler {

    }
}
