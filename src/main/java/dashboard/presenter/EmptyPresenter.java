/*
 * A fragment-bound view-model with no state of its own: creating it hands the fragment to the base
 * class and then injects this object through the base's component.
 */
package dashboard.presenter;

import androidx.fragment.app.Fragment;

import app.base.FragmentViewModel;

/**
 * The view-model variable of the dashboard layouts (VehicleOverviewBinding, ViewPagerTabsBinding):
 * they bind nothing from it, and its injection stores nothing.
 */
public class EmptyPresenter extends FragmentViewModel {

    public EmptyPresenter(Fragment fragment) {
        super(fragment);
        // Runs after super(fragment), because the component field is inherited and becomes usable
        // only once the base constructor has run.
        component.injectDashboardFragmentViewModel(this);
    }
}
