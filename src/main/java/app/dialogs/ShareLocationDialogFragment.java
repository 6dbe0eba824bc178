/*
 * Dialog whose presenter loads time periods and vehicles into two spinners and saves a
 * live-location link; the fragment switches the loaders and the send button as requests start and
 * end. The ids given to newInstance travel through the arguments bundle and are read back in
 * onCreateView, where the defaults are set before the loads start. The selection getters turn the
 * prompt at position 0 into null, and the presenter's disposables go with the view.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.VehicleModel;

import java.util.ArrayList;

import app.base.BaseDialogFragment;
import app.export.ProgressDialogController;
import app.ui.binding.SpinnerFormBinding;
import elvadex.ui.dialog.presenter.ShareLocationPresenter;

/**
 * Creates a live-location link for a vehicle and a time period, or changes the period of an
 * existing share. The host (parent fragment, else the activity) is told when a link was saved.
 */
public class ShareLocationDialogFragment extends BaseDialogFragment implements ShareLocationPresenter.ShareLocationView {

    public interface ShareLocationListener {
        void onShareCompleted();
    }

    public SpinnerFormBinding binding;
    public ShareLocationPresenter presenter;
    public ShareLocationListener listener;
    /**
     * Blocking progress dialog of showProgressIndicator, separate from the inline loader that
     * updateViewState switches.
     */
    public ProgressDialogController progress;
    /**
     * The share being changed, or null for a new link.
     */
    public Long liveLocationSharingId;
    /**
     * Set from the same argument as liveLocationSharingId, so the two hold the same id, or both
     * stay null for a new link.
     */
    public Long existingLink;
    /**
     * The vehicle of the share being changed, preselected once the vehicles are loaded.
     */
    public Long vehicleId;

    /**
     * Both null for a new link; a share's id and vehicle to change that share.
     */
    public static ShareLocationDialogFragment newInstance(Long liveLocationSharingId, Long vehicleId) {
        ShareLocationDialogFragment fragment = new ShareLocationDialogFragment();
        Bundle args = new Bundle();
        // putLong takes a primitive, so a null id is left out of the bundle; onCreateView then
        // uses containsKey to tell an absent id from one that was given.
        if (liveLocationSharingId != null) {
            args.putLong("vehicleLiveLocationSharingId", liveLocationSharingId);
        }
        if (vehicleId != null) {
            args.putLong("vehicleId", vehicleId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() == null) {
            listener = (ShareLocationListener) getActivity();
        } else {
            listener = (ShareLocationListener) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is never null for a dialog made through newInstance, which always sets a
        // bundle; a dialog built any other way throws NullPointerException here.
        if (getArguments().containsKey("vehicleLiveLocationSharingId")) {
            liveLocationSharingId = getArguments().getLong("vehicleLiveLocationSharingId");
            existingLink = liveLocationSharingId;
        }
        if (getArguments().containsKey("vehicleId")) {
            vehicleId = getArguments().getLong("vehicleId");
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_location_dialog, container, false);
        progress = new ProgressDialogController(getActivity());
        presenter = new ShareLocationPresenter(this, this);
        binding.setViewModel(presenter);
        // Starting state: the inline loader is hidden and the send button is enabled, before any
        // request has begun.
        updateViewState(false, true);
        presenter.setDefaultTimePeriod();
        presenter.setDefaultVehicle();
        presenter.loadTimePeriods();
        presenter.loadVehicles();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(getActivity(), "share_location_dialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView builds a new presenter with its own disposables, so the container
        // disposed here is never used again if the view is rebuilt.
        presenter.disposables.dispose();
    }

    public void showProgressIndicator() {
        // The send button is left as it is here; only hideProgressIndicator enables it again.
        progress.show();
    }

    /**
     * A request ended: the loader goes and the form can be sent again.
     */
    public void hideProgressIndicator() {
        progress.dismiss();
        updateViewState(false, true);
    }

    /**
     * The link is being saved: the inline progress shows and the form can't be sent twice.
     */
    public void showLoading() {
        updateViewState(true, false);
    }

    public void updateViewState(boolean loading, boolean canSend) {
        // Example: showLoading passes (true, false), which shows layoutContent and disables
        // buttonTwo; hideProgressIndicator passes (false, true), which hides it and enables the
        // button again.
        binding.layoutContent.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.buttonTwo.setEnabled(canSend);
    }

    /**
     * The vehicles with the prompt first; the vehicle of the share being changed is preselected.
     */
    public void setVehicles(ArrayList<VehicleModel> vehicles) {
        ArrayAdapter<VehicleModel> adapter = new ArrayAdapter<>(getActivity(), R.layout.custom_text_view_dark, vehicles);
        binding.spinnerTwo.setAdapter(adapter);
        if (vehicleId != null) {
            // Index 0 is the prompt and is skipped. The loop does not stop at a match, so with
            // duplicate ids the last match wins, and with no match the prompt stays selected.
            for (int i = 1; i < vehicles.size(); i++) {
                if (vehicleId.equals(vehicles.get(i).getVehicleId())) {
                    binding.spinnerTwo.setSelection(i);
                }
            }
        }
    }

    /**
     * The chosen vehicle, or null while the prompt is chosen.
     */
    public VehicleModel getSelectedVehicle() {
        // Position 0 is the prompt, and -1 means nothing is selected, as with an empty list; both
        // give null.
        if (binding.spinnerTwo.getSelectedItemPosition() <= 0) {
            return null;
        }
        return (VehicleModel) binding.spinnerTwo.getSelectedItem();
    }

    /**
     * The chosen time period, or null while the prompt is chosen.
     */
    public EntityIdAndValueModel getSelectedTimePeriod() {
        // The same rule as for the vehicle: the prompt at 0 and no selection at -1 both give null.
        if (binding.spinnerTimePeriod.getSelectedItemPosition() <= 0) {
            return null;
        }
        return (EntityIdAndValueModel) binding.spinnerTimePeriod.getSelectedItem();
    }
}
