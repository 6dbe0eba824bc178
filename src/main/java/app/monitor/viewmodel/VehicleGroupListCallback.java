/*
 * Receives the vehicle group list for the monitor screen, stores it on the view model, and updates
 * the fragment. On success it hides the alert and loader, chooses between two layouts depending on
 * whether groups arrived, and passes a non-null list with its size to the group adapter. On an
 * HTTP error it shows a status-derived message in the loader with a RefreshListener for retrying.
 */
package app.monitor.viewmodel;

import android.view.View;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.monitor.MonitorFragment;
import app.monitor.RefreshListener;

import com.dorrimex.elvadex.models.MonitorVehicleGroupResponseModel;

import java.util.ArrayList;

public class VehicleGroupListCallback extends ResultCallback {

    public final MonitorViewModel viewModel;


    public VehicleGroupListCallback(MonitorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {
        // Unchecked cast of the raw result; null passes through and is handled below.
        @SuppressWarnings("unchecked") ArrayList<MonitorVehicleGroupResponseModel> vehicleGroups = (ArrayList<MonitorVehicleGroupResponseModel>) result;

        ((MonitorFragment) viewModel.view).alertHelper.hide();
        ((MonitorFragment) viewModel.view).loader.hide();

        // Stored even when null, overwriting whatever groups the view model held before.
        viewModel.vehicleGroups = vehicleGroups;

        // A null or empty result takes the else branch, which shows layoutTwo and hides
        // expandableList.
        if (vehicleGroups != null && !vehicleGroups.isEmpty()) {
            ((MonitorFragment) viewModel.view).showEmptyState();
        } else {

            // List empty:
            ((MonitorFragment) viewModel.view).binding.layoutTwo.setVisibility(View.VISIBLE);
            ((MonitorFragment) viewModel.view).binding.expandableList.setVisibility(View.GONE);
        }

        // An empty list is still sent with size 0; only null skips the adapter.
        if (viewModel.vehicleGroups != null) {

            ((MonitorFragment) viewModel.view).vehicleGroupAdapter(
                    viewModel.vehicleGroups,
                    viewModel.vehicleGroups.size()
            );
        }
    }

    /**
     * The error text comes from the activity's mapping of the status code and is shown in the
     * fragment's root view, with a RefreshListener wrapping the fragment.
     */
    @Override
    public void onHttpError(int statusCode) {
        ((MonitorFragment) viewModel.view).alertHelper.hide();

        ((MonitorFragment) viewModel.view).loader.showError(
                ((BaseActivity) ((BaseFragment) viewModel.view).getActivity()).getErrorMessage(statusCode),
                ((MonitorFragment) viewModel.view).getView(),
                new RefreshListener((MonitorFragment) viewModel.view));
    }
}
