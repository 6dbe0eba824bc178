package elvadex.renewal;

import com.google.android.material.tabs.TabLayout;

/**
 * Switches the feature list shown in PlanDetailsFragment when a tab is chosen.
 */
public class PlanDetailsTabListener implements TabLayout.OnTabSelectedListener {

    public final PlanDetailsFragment fragment;

    public PlanDetailsTabListener(PlanDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The first tab shows the Elvadex features only for Elvadex plans
        if (tab.getPosition() == 0 && fragment.isElvadexPlan) {
            // allFeatures must be loaded before any tab is selected, or this throws
            // NullPointerException.
            fragment.setFeatures(fragment.allFeatures.getElvadexFeatures());
        } else {
            // Every other tab, and the first tab on non-Elvadex plans, shows school features.
            fragment.setFeatures(fragment.allFeatures.getSchoolFeatures());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
