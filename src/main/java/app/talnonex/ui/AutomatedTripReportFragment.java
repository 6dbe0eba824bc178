/*
 * Shows the automated trip report list through an AutomatedTripReportPresenter, with a filter
 * dialog and a file download. There is no paging: applyFilter keeps the filter in fields, clears
 * the presenter's trips and sends a single RxJava request. That request runs on the io scheduler,
 * its result arrives on the main thread, and its subscription goes into the presenter's
 * disposables. Download requests reuse the same filter fields plus a file format. The presenter's
 * loading flag shows and hides the shimmer.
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

import com.dorrimex.elvadex.R;

import app.base.BaseFragment;
import app.dialogs.DownloadReportDialogFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.ui.binding.ShimmerListBinding7;
import app.api.callbacks.ReportDownloadResponseCallback;
import app.api.callbacks.TripReportErrorConsumer;
import app.api.callbacks.TripReportResponseConsumer;
import app.api.callbacks.TripService;
import app.trips.adapters.AutomatedTripAdapter;
import app.tripreport.filter.TripReportFilterDialog;
import app.trip.report.AutomatedTripReportDownloadCallback;
import app.trip.report.AutomatedTripReportPresenter;
import app.trip.report.TripReportLoadCallback;
import app.util.time.AppUtils;

import java.util.Date;
import java.util.HashMap;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves as the presenter's report view and as the listener for the filter and download dialogs.
 */
public class AutomatedTripReportFragment extends BaseFragment implements AutomatedTripReportPresenter.ReportView, TripReportFilterDialog.FilterListener, DownloadReportDialogFragment.DownloadReportListener {
    public ProgressDialogController progressIndicator;
    public AutomatedTripAdapter adapter;
    /**
     * Mirrors presenter.loading and drives the shimmer's visibility.
     */
    public boolean isLoading;
    public ShimmerListBinding7 binding;
    public AutomatedTripReportPresenter presenter;
    public FileSaver fileSaver;

    /**
     * Latest filter values, read back through presenter.view when a report is requested or
     * downloaded.
     */
    public String routeId;
    public Long vehicleId;
    public Date startDate, endDate;

    @Override
    public void showProgressIndicator() {
        progressIndicator.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressIndicator.dismiss();
    }

    @Override
    public void applyFilter(Long reportId, Long vehicleId, String routeId, Date startDate, Date endDate) {
        this.vehicleId = vehicleId;
        this.routeId = routeId;
        this.startDate = startDate;
        this.endDate = endDate;
        // Existing rows are cleared and the adapter is told at once, so the old report is gone
        // before the new one arrives.
        presenter.trips.clear();
        AutomatedTripReportFragment view = (AutomatedTripReportFragment) presenter.view;
        if (view.binding.recyclerList.getAdapter() != null) {
            view.binding.recyclerList.getAdapter().notifyDataSetChanged();
        }
        // Setting loading first makes the observer from onCreateView show the shimmer while the
        // request runs.
        presenter.loading.set(true);
        TripService tripService = presenter.service;
        AutomatedTripReportFragment reportView = (AutomatedTripReportFragment) presenter.view;
        Long reportVehicleId = reportView.vehicleId;
        String reportRouteId = reportView.routeId;
        Date reportStartDate = reportView.startDate;
        Date reportEndDate = reportView.endDate;
        String userId = presenter.user.getUserId();
        String userType = presenter.user.getUserType();
        TripReportLoadCallback callback = new TripReportLoadCallback(presenter);
        // Filter fields that were never set are sent as null entries; user type and id come from
        // the presenter's user.
        HashMap map = new HashMap();
        map.put("vehicleId", reportVehicleId);
        map.put("routeId", reportRouteId);
        map.put("startDate", reportStartDate);
        map.put("endDate", reportEndDate);
        map.put("requestedBy", userType);
        map.put("requestedById", userId);
        // request on a background scheduler, deliver results on the main thread
        Disposable subscription = presenter.subscription = tripService.tripApi.getAutomatedTripReport(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TripReportResponseConsumer(tripService, callback), new TripReportErrorConsumer(tripService, callback));
        // The latest request is kept in presenter.subscription, and each one is also added to
        // presenter.disposables.
        presenter.disposables.add(subscription);
    }

    @Override
    public void onDownloadReportType(int fileType) {
        // Same parameters as applyFilter plus fileFormat. The call is enqueued, and the chosen
        // type travels in the callback so the result can be handled for that format.
        presenter.view.showProgressIndicator();
        TripService tripService = presenter.service;
        AutomatedTripReportFragment view = (AutomatedTripReportFragment) presenter.view;
        Long reportVehicleId = view.vehicleId;
        String reportRouteId = view.routeId;
        Date reportStartDate = view.startDate;
        Date reportEndDate = view.endDate;
        String userId = presenter.user.getUserId();
        String userType = presenter.user.getUserType();
        AutomatedTripReportDownloadCallback callback = new AutomatedTripReportDownloadCallback(presenter, fileType);
        HashMap<String, Object> map = new HashMap<>();
        map.put("fileFormat", fileType);
        map.put("vehicleId", reportVehicleId);
        map.put("routeId", reportRouteId);
        map.put("startDate", reportStartDate);
        map.put("endDate", reportEndDate);
        map.put("requestedBy", userType);
        map.put("requestedById", userId);
        tripService.tripApi.downloadAutomatedTripReport(map).enqueue(new ReportDownloadResponseCallback(tripService, callback));
    }

    /**
     * One-shot receiver: it unregisters on its first broadcast, and a missing extra counts as
     * denied. When granted it offers the file type dialog; otherwise it shows the permission
     * explanation.
     */
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean result = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(AutomatedTripReportFragment.this.writePermissionReceiver);
            if (result) {
                DialogFragment dialog = new DownloadReportDialogFragment();
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                dialog.show(presenter.getFragmentManager(), DownloadReportDialogFragment.class.getName());
            } else {
                AppUtils.showWritePermissionDialog(getActivity());
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Save-location results go on to fileSaver, which onCreateView creates.
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only the filter menu is inflated here; there is no sort or search.
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.automated_trip_report);
        binding = (ShimmerListBinding7) DataBindingUtil.inflate(inflater, R.layout.fragment_automated_trip_report, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerList.setLayoutManager(layoutManager);

        progressIndicator = new ProgressDialogController(getActivity());
        presenter = new AutomatedTripReportPresenter(this, this);
        binding.setViewModel(presenter);
        // The settings dialog opens only on a first creation, not when the fragment is restored
        // from saved state.
        if (savedInstanceState == null) {
            presenter.showSettingsDialog();
        }

        fileSaver = new FileSaver();
        presenter.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                isLoading = presenter.loading.get();
                // The shimmer follows the loading flag directly, with no page check, since this
                // list loads in one request.
                if (isLoading) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The content layout is hidden for every menu item, before the switch runs.
        binding.layoutContent.setVisibility(View.GONE);
        switch (item.getItemId()) {
            case R.id.action_filter:
                // As the only case there is no break, and control simply leaves the switch.
                presenter.showSettingsDialog();

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver in case it never got its broadcast.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(writePermissionReceiver);
        super.onDestroy();
    }
}
