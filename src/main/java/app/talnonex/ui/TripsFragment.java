/*
 * Lists trips through ViewTripsPresenter, which receives this fragment as both its fragment and
 * its view, and offers a reload menu item and a trip report download. onCreateView builds the
 * binding and presenter, ties presenter.loadingState to the shimmer placeholder and starts
 * loadTrips. The download starts when a local broadcast reports that write permission was granted.
 * It uses the trip held in trip and the presenter's user, with the TripReportCallback from
 * app.trip.report rather than the network callback of the same name.
 */
package app.talnonex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ViewTripModel;

import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.trip.report.TripReportCallback;
import app.trip.report.ViewTripsPresenter;
import app.trips.adapters.ViewTripListener;
import app.ui.binding.ShimmerRecyclerBinding7;
import app.util.time.AppUtils;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TripsFragment extends BaseFragment implements ViewTripsPresenter.ViewTripsView, ViewTripListener {
    public ShimmerRecyclerBinding7 binding;
    public ViewTripsPresenter presenter;
    public boolean isLoading;
    /**
     * Created in onCreateView; the download path reaches it through presenter.view rather than
     * through this field directly.
     */
    public ProgressDialogController loader;
    /**
     * Public and never assigned within this class; it must hold the selected trip before a
     * permission broadcast arrives.
     */
    public ViewTripModel trip;
    public RecyclerView recyclerView;

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_reload, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.trips);
        // Required for onCreateOptionsMenu to be called and the reload item to appear.
        setHasOptionsMenu(true);

        binding = (ShimmerRecyclerBinding7) DataBindingUtil.inflate(inflater, R.layout.fragment_view_trips, container, false);
        recyclerView = binding.recyclerView;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        presenter = new ViewTripsPresenter(this, this);
        loader = new ProgressDialogController(getActivity());

        // Added before loadTrips, so the change to true when loading starts shows the shimmer, and
        // a false value hides it. isLoading is assigned inside the condition and keeps the last
        // state.
        presenter.loadingState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (isLoading = presenter.loadingState.get()) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        presenter.loadTrips();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_reload:

                // Clears the presenter's list and refreshes any adapter before loading again, so
                // the old entries leave the screen while the new request runs.
                presenter.trips.clear();

                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }

                presenter.loadTrips();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles one permission answer: it unregisters itself before doing anything. A missing
     * "writePermissionResult" extra counts as denied and shows the permission dialog instead of
     * downloading.
     */
    public BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isPermissionGranted = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(permissionReceiver);
            if (isPermissionGranted) {
                // The cast below requires presenter.view to be this class. The request passes the
                // trip id, the user's id and the user type.
                int tripId = trip.getTripId();
                ((TripsFragment) presenter.view).loader.show();
                presenter.repository.downloadTripReport(tripId, presenter.user.getUserId(), presenter.user.getUserType(), new TripReportCallback(presenter));
            } else {
                AppUtils.showWritePermissionDialog(getActivity());
            }
        }
    };

    @Override
    public void onDestroy() {
        // Covers the case where no permission answer ever arrived; removing a receiver that
        // LocalBroadcastManager no longer holds has no effect.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(permissionReceiver);
        super.onDestroy();
    }
}
