/*
 * Shows one vehicle trip taken from the arguments, binds it and a presenter to the layout, and
 * lists its schedule times when there are any. Downloading goes through a local broadcast
 * receiver: if write permission was granted it asks the presenter to download this trip by its id,
 * and otherwise it shows the permission dialog. Activity results are forwarded to the file saver.
 */
package app.talnonex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddUpdateTripScheduleModel;
import com.dorrimex.elvadex.models.VehicleTripDetailsModel;

import app.base.BaseFragment;
import app.export.FileSaver;
import app.export.ProgressDialogController;
import app.trip.report.VehicleTripDetailsPresenter;
import app.trips.adapters.TripScheduleAdapter;
import app.ui.binding.TripDetailsBinding2;
import app.util.time.AppUtils;

import java.util.ArrayList;

public class VehicleTripDetailsFragment extends BaseFragment implements VehicleTripDetailsPresenter.VehicleTripDetailsView {

    public TripDetailsBinding2 binding;
    public ProgressDialogController loadingHelper;
    public VehicleTripDetailsModel trip;
    public VehicleTripDetailsPresenter presenter;
    public FileSaver fileSaver;
    /**
     * Removes itself on the first broadcast it receives; onDestroy unregisters it again for the
     * case where no broadcast came.
     */
    public BroadcastReceiver permissionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean writePermissionAccepted = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this);

            if(writePermissionAccepted){
                presenter.download(trip.getTripId());
            }
            else{
                AppUtils.showWritePermissionDialog(getActivity());
            }
        }
    };

    @Override
    public void showProgressIndicator() {
        loadingHelper.show();
    }

    @Override
    public void hideProgressIndicator() {
        loadingHelper.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        fileSaver.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getActivity().setTitle(R.string.trip_details);
        // Read from the arguments under the key vehicleTripDetailsModel each time the view is
        // created.
        trip = getArguments().getParcelable("vehicleTripDetailsModel");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicle_trip_details, container, false);
        presenter = new VehicleTripDetailsPresenter(this, this);
        binding.setTrip(trip);
        binding.setPresenter(presenter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.tripList.setLayoutManager(manager);

        loadingHelper = new ProgressDialogController(getActivity());
        // The label is hidden by default and shown only when schedule times exist; a null list
        // leaves the trip list without an adapter.
        binding.fuelLabel.setVisibility(View.GONE);

        ArrayList<AddUpdateTripScheduleModel> tripTimeDto = trip.getTripTimeDto();
        if(tripTimeDto != null) {
            binding.fuelLabel.setVisibility(View.VISIBLE);
            TripScheduleAdapter adapter = new TripScheduleAdapter(tripTimeDto, null);
            binding.tripList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        // A new file saver is created with each view, and later activity results are forwarded to
        // it.
        fileSaver = new FileSaver();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(permissionReceiver);
        super.onDestroy();
    }
}
