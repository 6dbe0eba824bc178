/*
 * View model of the utility dashboard fragment. The constructor injects the API holder and reads
 * the current user and the permission id list from the application. loadDashboard sends two
 * requests with the same user parameters and writes the answers into the fragment's binding. The
 * open methods put a document or reminder list fragment in the container, carrying the tapped
 * tile's filter in its arguments.
 */
package app.fleet.core.ui.dashboard;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.DashboardDocumentCountModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.models.UtilityDashboardModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.DashboardApiHolder;
import app.api.callbacks.DashboardDocumentCountCallback;
import app.api.callbacks.UtilityDashboardCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import dashboard.expiry.DriverExpiredDocumentsFragment;
import dashboard.expiry.ExpiredRemindersFragment;
import dashboard.expiry.UtilityDashboardFragment;
import dashboard.expiry.VehicleExpiredDocumentsFragment;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Utility dashboard: loads the vehicle, driver and trip counts and the document and reminder
 * counts, and opens the screens behind the tiles. The list tiles open only for the modules in the
 * user's access ids (permissions).
 */
public class DashboardViewModel extends FragmentViewModel {

    /**
     * A marker on top of CommandHandler. loadDashboard casts it to UtilityDashboardFragment, so
     * the view passed in must be that fragment.
     */
    public interface UtilityDashboardView extends CommandHandler {

    }

    /**
     * Set by the injection call in the constructor; its dashboardApi service makes both dashboard
     * calls.
     */
    @Inject
    public DashboardApiHolder dashboardApi;

    public UtilityDashboardView view;
    public UserModel user;
    public ArrayList<Integer> permissions;

    public DashboardViewModel(Fragment fragment, UtilityDashboardView view) {
        super(fragment);
        // Injection runs before anything else, so dashboardApi is ready for any later load.
        component.injectUtilityDashboardFragmentViewModel(this);
        this.view = view;
        // getActivity() must be non-null, so the view model can only be built while the fragment
        // is attached.
        ElvadexApplication application = (ElvadexApplication) getActivity().getApplication();
        user = application.getCurrentUser();
        permissions = application.pendingIds;
    }

    /**
     * Two requests: the counts update the bound dashboard model, the document counts replace the
     * vehicle document (validCount), driver document (expiredCount) and reminder (expiringCount)
     * models of the binding.
     */
    public void loadDashboard() {
        // The cast throws unless the view given to the constructor is a UtilityDashboardFragment.
        final UtilityDashboardFragment fragment = (UtilityDashboardFragment) view;
        // One indicator covers both requests. Only the document-count callback hides it, so it
        // stays up until that answer arrives, whichever request finishes first.
        fragment.showProgressIndicator();
        HashMap<String, Object> params = new HashMap<>();
        // Both requests share this map: the user id as entityId and the user type.
        params.put("entityId", user.getUserId());
        params.put("userType", user.getUserType());

        ResultCallback countCallback = new ResultCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                ApiResponse response = (ApiResponse) data;
                // A non-empty error message wins over any result. A null result with no message
                // leaves the dashboard unchanged.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.result != null) {
                    UtilityDashboardModel counts = (UtilityDashboardModel) response.result;
                    // The bound model is updated field by field rather than replaced, unlike the
                    // document counts below.
                    UtilityDashboardModel dashboard = fragment.binding.mDashboard;
                    dashboard.setVehicleCount(counts.getVehicleCount());
                    dashboard.setDriverCount(counts.getDriverCount());
                    dashboard.setTripCount(counts.getTripCount());
                }
            }

            @Override
            public void onHttpError(int httpErrorCode) {
                ((BaseActivity) fragment.getActivity()).showError(httpErrorCode);
            }
        };
        // Sent without waiting. The document request follows at once, and either answer may come
        // back first.
        dashboardApi.dashboardApi.getUtilityDashboardCount(params).enqueue(new UtilityDashboardCallback(dashboardApi, countCallback));

        ResultCallback documentCallback = new ResultCallback() {
            @Override
            public void onSuccess(@Nullable Object data) {
                ApiResponse response = (ApiResponse) data;
                // Hidden before the message check so that it also closes on a server error.
                fragment.hideProgressIndicator();
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.result != null) {
                    DashboardDocumentCountModel counts = (DashboardDocumentCountModel) response.result;
                    fragment.binding.setValidCount(counts.getVehicleDocCountModel());
                    fragment.binding.setExpiredCount(counts.getDriverDocCountModel());
                    fragment.binding.setExpiringCount(counts.getReminderCountModel());
                }
            }

            @Override
            public void onHttpError(int httpErrorCode) {
                // The HTTP error path hides the indicator too, so a failed document request does
                // not leave it showing.
                fragment.hideProgressIndicator();
                ((BaseActivity) fragment.getActivity()).showError(httpErrorCode);
            }
        };
        dashboardApi.dashboardApi.getDocumentCount(params).enqueue(new DashboardDocumentCountCallback(dashboardApi, documentCallback));
    }

    /**
     * Opened above the dashboard, so back returns to it.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, fragment.getClass().getName());
        // The class name tags both the fragment and its back stack entry.
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    /**
     * filterType 1 all, 2 due, 3 overdue: the tile that was tapped.
     */
    public void openVehicleDocuments(int filterType) {
        // Each open method builds a fresh list fragment, so the filter always comes from the tile
        // just tapped.
        openFragment(withFilter(new VehicleExpiredDocumentsFragment(), filterType));
    }

    public void openDriverDocuments(int filterType) {
        openFragment(withFilter(new DriverExpiredDocumentsFragment(), filterType));
    }

    public void openReminders(int filterType) {
        openFragment(withFilter(new ExpiredRemindersFragment(), filterType));
    }

    /**
     * Replaces any arguments the fragment already had with a new Bundle. Example: withFilter(new
     * ExpiredRemindersFragment(), 3) returns that fragment with filterType 3 (overdue).
     */
    public static Fragment withFilter(Fragment fragment, int filterType) {
        Bundle bundle = new Bundle();
        bundle.putInt("filterType", filterType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
