/*
 * Receives the asset tracker list for the monitor screen and pushes it into the fragment's views.
 * On success it hides the alert and loader, picks which of two layouts is visible based on whether
 * the list has items, and passes any non-null list to the fragment's adapter. On an HTTP error it
 * shows a status-derived message in the loader, with a RefreshListener for retrying.
 */
package app.monitor.viewmodel;

import android.view.View;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.monitor.MonitorFragment;
import app.monitor.RefreshListener;

import java.util.ArrayList;

public class AssetTrackerListCallback extends ResultCallback {

    public final MonitorViewModel viewModel;


    public AssetTrackerListCallback(MonitorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object result) {

        // Raw, unchecked cast; a null result is tolerated by both checks below.
        ArrayList assetTrackerList = (ArrayList) result;

        ((MonitorFragment) viewModel.view).alertHelper.hide();

        ((MonitorFragment) viewModel.view).loader.hide();

        // A null or empty list takes the else branch, which makes layoutTwo visible and hides
        // expandableList.
        if (assetTrackerList != null && !assetTrackerList.isEmpty()) {
            ((MonitorFragment) viewModel.view).showEmptyState();
        } else {
            // List empty:
            ((MonitorFragment) viewModel.view).binding.layoutTwo.setVisibility(View.VISIBLE);
            ((MonitorFragment) viewModel.view).binding.expandableList.setVisibility(View.GONE);
        }

        // An empty but non-null list is still handed to the adapter; only null skips this call.
        if (assetTrackerList != null) {
            ((MonitorFragment) viewModel.view).assetTrackerAdapter(
                    assetTrackerList
            );
        }
    }

    /**
     * The status code is turned into text by the hosting activity and shown inside the fragment's
     * root view, with the fragment wrapped in a RefreshListener.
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
