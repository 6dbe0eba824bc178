/*
 * Shows one automated trip's details through a data-bound layout and AutomatedTripFencePresenter,
 * which gets this fragment as both its fragment and its view. onCreateView reads the "tripId"
 * argument, builds the binding, presenter, progress dialog and FileSaver, then asks the presenter
 * to load the trip. A local broadcast carrying "writePermissionResult" starts the report download.
 * Its AutomatedTripCallback dismisses loader and saves the returned text through fileSaver, and
 * onActivityResult passes activity results back to that same FileSaver.
 */
package app.talnonex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AutomatedTripFenceModel;

import app.alarm.listeners.DismissListener;
import app.api.callbacks.TripReportCallback;
import app.api.callbacks.TripService;
import app.base.BaseFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.trip.report.AutomatedTripCallback;
import app.trip.report.AutomatedTripFencePresenter;
import app.ui.binding.AdvancedTripReportBinding;
import app.util.time.AppUtils;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.List;

public class AutomatedTripFragment extends BaseFragment implements AutomatedTripFencePresenter.AutomatedTripFenceView, DismissListener {
    /**
     * Built in onCreateView with this fragment passed twice; AutomatedTripCallback casts
     * presenter.view back to AutomatedTripFragment, so that view must stay this class.
     */
    public AutomatedTripFencePresenter presenter;
    public AdvancedTripReportBinding binding;
    /**
     * Exists only after onCreateView; show or hide calls made before then would find it null.
     */
    public ProgressDialogController loader;
    public String tripId;
    public FileSaver fileSaver;
    public RecyclerView recyclerView;
    /**
     * Reset to 1 on each onCreateView and raised by one per onDismissed; nothing in this class
     * reads it.
     */
    public int pageNumber;
    public List<AutomatedTripFenceModel> fences;

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        // Every showProgressIndicator() needs a matching hideProgressIndicator() or
        // dismiss on each result path.
        loader.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AutomatedTripCallback hands this fragment and data to fileSaver when saving, so activity
        // results must reach the same FileSaver here.
        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.trip_details);
        Bundle bundle = getArguments();
        // getArguments() must be non-null; a missing "tripId" key leaves tripId null, and that
        // null is then sent to loadTripDetails and to the download request.
        tripId = bundle.getString("tripId");
        binding = (AdvancedTripReportBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_view_advanced_automated_trip_details, container, false);
        presenter = new AutomatedTripFencePresenter(this, this);
        binding.setViewModel(presenter);

        // Created before loadTripDetails runs, so any progress call the presenter makes finds a
        // dialog.
        loader = new ProgressDialogController(getActivity());
        fileSaver = new FileSaver();

        recyclerView = binding.recyclerView;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Scrolling is left to the enclosing layout rather than to the list itself.
        recyclerView.setNestedScrollingEnabled(false);

        pageNumber = 1;
        presenter.loadTripDetails(tripId);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on every hide or show change. AdvancedTripReportCallback hides this fragment under
        // a PlaybackFragment, and returning from that screen restores this title.
        getActivity().setTitle(R.string.trip_details);
    }

    public void setTripLabel(String fenceLabelMessage) {
        binding.submitButton.setText(fenceLabelMessage);
    }


    @Override
    public void onDismissed() {
        // Advances the page counter before asking the presenter to load fences again.
        pageNumber++;
        presenter.loadFences();
    }

    /**
     * Handles the write-permission answer. It unregisters itself before acting, so one
     * registration handles one broadcast. A missing extra counts as denied and opens the
     * permission dialog.
     */
    public BroadcastReceiver permissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isPermissionGranted = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(AutomatedTripFragment.this.getContext()).unregisterReceiver(permissionReceiver);
            if (isPermissionGranted) {
                presenter.view.showProgressIndicator();
                TripService service = presenter.repository;
                AutomatedTripCallback callback = new AutomatedTripCallback(presenter);
                // The request map carries only "tripId". TripReportCallback wraps the service and
                // AutomatedTripCallback, which dismisses loader and then either saves the file or
                // shows the error.
                HashMap map = new HashMap();
                map.put("tripId", tripId);
                service.tripApi.downloadSingleAutomatedTripReport(map).enqueue(new TripReportCallback(service, callback));
            } else {
                AppUtils.showWritePermissionDialog(getActivity());
            }
        }
    };

    @Override
    public void onDestroy() {
        // Covers a receiver that is still registered because no answer came. LocalBroadcastManager
        // ignores removing a receiver that onReceive already removed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(permissionReceiver);
        super.onDestroy();
    }
}
