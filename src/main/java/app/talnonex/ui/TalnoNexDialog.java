/*
 * Edits one route stop: a fence is picked from directionSpinner and a reach time from day, hour
 * and minute spinners. In round-trip mode, container and inputLayout are hidden and saveButton
 * replaces addButton. newInstance packs the fence choices, the stop, the already selected fence
 * ids and the round-trip flag into arguments, and onCreateView unpacks them, binds the stop and a
 * TalnoNexViewModel, and fills the spinners. onAttach resolves the TalnoNexListener that receives
 * the results, and the spinner value lists are stored on the view model.
 */
package app.talnonex.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.GeoFenceDropDownModel;
import com.dorrimex.elvadex.models.TalnoNexModel;

import app.base.BaseDialogFragment;
import app.ui.binding.TalnoNexFormBinding;
import app.trip.report.TalnoNexViewModel;
import app.ui.input.LoadingDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TalnoNexDialog extends BaseDialogFragment implements TalnoNexViewModel.Listener {

    public TalnoNexFormBinding binding;
    public TalnoNexViewModel presenter;
    public TalnoNexModel talnoNexModel;
    public ArrayList<GeoFenceDropDownModel> fenceDropDownModels;
    /**
     * Fence ids already used by the route; an empty list marks the first stop.
     */
    public ArrayList<String> selectedFenceIds;
    public boolean roundTrip;
    public TalnoNexListener listener;
    /**
     * Parts of fReachTime, split in onCreateView and used to preselect the time spinners.
     */
    public int days, hours, minutes;

    /**
     * Callbacks to the host: onTalnoNexSaved gets the finished stop, and onHoursSelected gets a
     * time that AddRouteFragment treats as minutes.
     */
    public interface TalnoNexListener {
        void onTalnoNexSaved(TalnoNexModel talnoNexModel);

        void onHoursSelected(int hour);
    }

    /**
     * The keys here must match those read in onCreateView. talnoNexModel must be non-null, because
     * onCreateView reads its fields directly.
     */
    public static TalnoNexDialog newInstance(final ArrayList<GeoFenceDropDownModel> fenceDropDownModels,
                                               final TalnoNexModel talnoNexModel, final ArrayList<String> selectedFenceIds, final boolean roundTrip) {
        TalnoNexDialog dialog = new TalnoNexDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("geoFenceDropDownModelArrayList", fenceDropDownModels);
        bundle.putParcelable("talnoNexModel", talnoNexModel);
        bundle.putStringArrayList("selectedFenceIdList", selectedFenceIds);
        bundle.putBoolean("onEtRoundTripTimeClick", roundTrip);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The listener is taken from the parent fragment first, then the target fragment, then the
     * host activity. Whichever is found must implement TalnoNexListener, or the cast throws
     * ClassCastException.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            listener = (TalnoNexListener) getParentFragment();
        } else if (getTargetFragment() != null) {
            listener = (TalnoNexListener) getTargetFragment();
        } else {
            listener = (TalnoNexListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            fenceDropDownModels = getArguments().getParcelableArrayList("geoFenceDropDownModelArrayList");
            talnoNexModel = getArguments().getParcelable("talnoNexModel");
            selectedFenceIds = getArguments().getStringArrayList("selectedFenceIdList");
            roundTrip = getArguments().getBoolean("onEtRoundTripTimeClick");
        }
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_add_route_fence_dialog, container, false);
        presenter = new TalnoNexViewModel(this, this);
        binding.setViewModel(presenter);
        binding.setTalnoNex(talnoNexModel);
        // A stop that already has a fence id is being edited, so the button shows the update text.
        if (talnoNexModel.getFenceId() != null) {
            binding.addButton.setText(R.string.update);
        }

        FragmentActivity context = getActivity();
        ProgressDialog progressDialog;
        progressDialog = new LoadingDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);

        // The first stop has its time spinners and nameEditText disabled. A first stop added while
        // no fence ids are selected also gets fDistance and fReachTime set to "0". This branch
        // runs only when dropdown choices were passed, and it then needs selectedFenceIds to be
        // non-null.
        if (fenceDropDownModels != null) {
            if (selectedFenceIds.size() == 0) {
                talnoNexModel.setfDistance("0");
                talnoNexModel.setfReachTime("0");
                binding.typeSpinner.setEnabled(false);
                binding.statusSpinner.setEnabled(false);
                binding.zoneSpinner.setEnabled(false);
                binding.nameEditText.setEnabled(false);
            } else if (talnoNexModel.getSrNo() == 1) {
                binding.typeSpinner.setEnabled(false);
                binding.statusSpinner.setEnabled(false);
                binding.zoneSpinner.setEnabled(false);
                binding.nameEditText.setEnabled(false);
            } else {
                binding.nameEditText.setEnabled(true);
                binding.typeSpinner.setEnabled(true);
                binding.statusSpinner.setEnabled(true);
                binding.zoneSpinner.setEnabled(true);
            }
            setupFenceSpinner(fenceDropDownModels);
        }
        // Round-trip mode enables the three time spinners again, even where the block above
        // disabled them.
        if (roundTrip) {
            binding.container.setVisibility(View.GONE);
            binding.inputLayout.setVisibility(View.GONE);
            binding.typeSpinner.setEnabled(true);
            binding.statusSpinner.setEnabled(true);
            binding.zoneSpinner.setEnabled(true);
            binding.addButton.setVisibility(View.GONE);
            binding.saveButton.setVisibility(View.VISIBLE);
        } else {
            binding.container.setVisibility(View.VISIBLE);
            binding.inputLayout.setVisibility(View.VISIBLE);
            binding.addButton.setVisibility(View.VISIBLE);
            binding.saveButton.setVisibility(View.GONE);
        }
        if (talnoNexModel.getfReachTime() != null) {
            // Example: fReachTime "1590" gives 1 day, 2 hours and 30 minutes: toDays gives 1,
            // toHours gives 26 and 26 minus 24 is 2, and 1590 minus 26 times 60 is 30.
            days = (int) TimeUnit.MINUTES.toDays(Integer.parseInt(talnoNexModel.getfReachTime()));
            hours = (int) (TimeUnit.MINUTES.toHours(Integer.parseInt(talnoNexModel.getfReachTime())) - (TimeUnit.MINUTES.toDays(Integer.parseInt(talnoNexModel.getfReachTime())) * 24));
            minutes = (int) (TimeUnit.MINUTES.toMinutes(Integer.parseInt(talnoNexModel.getfReachTime())) - (TimeUnit.MINUTES.toHours(Integer.parseInt(talnoNexModel.getfReachTime())) * 60));
        }
        // Set again because fDistance and fReachTime may have been changed above.
        binding.setTalnoNex(talnoNexModel);

        // hours 0-23
        presenter.hourList = new ArrayList<>();
        for (int hour = 0; hour <= 23; hour++) {
            presenter.hourList.add(hour);
        }
        ArrayAdapter<Integer> hourAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_text_view_dark, presenter.hourList);
        binding.zoneSpinner.setAdapter(hourAdapter);
        if (talnoNexModel.getfReachTime() != null) {
            // For a non-negative fReachTime, hours falls in 0 to 23 and minutes in 0 to 59, and
            // each list starts at 0, so the value is also its list position.
            binding.zoneSpinner.setSelection(hours);
        }

        // minutes 0-59
        presenter.minuteList = new ArrayList<>();
        for (int minute = 0; minute <= 59; minute++) {
            presenter.minuteList.add(minute);
        }
        ArrayAdapter<Integer> minuteAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_text_view_dark, presenter.minuteList);
        binding.statusSpinner.setAdapter(minuteAdapter);
        if (talnoNexModel.getfReachTime() != null) {
            binding.statusSpinner.setSelection(minutes);
        }

        // days 0-30
        presenter.dayList = new ArrayList<>();
        for (int day = 0; day <= 30; day++) {
            presenter.dayList.add(day);
        }
        ArrayAdapter<Integer> dayAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_text_view_dark, presenter.dayList);
        binding.typeSpinner.setAdapter(dayAdapter);
        if (talnoNexModel.getfReachTime() != null) {
            // Days use getPosition rather than the raw value; a time of more than 30 days has no
            // entry, and getPosition then returns -1.
            int position = dayAdapter.getPosition(days);
            binding.typeSpinner.setSelection(position);
        }
        return binding.getRoot();
    }

    /**
     * Preselects the stop's fence through a probe that carries only the fence id, so this relies
     * on GeoFenceDropDownModel.equals comparing fence ids. With no match, the selection is left as
     * it is.
     */
    public void setupFenceSpinner(final ArrayList<GeoFenceDropDownModel> fenceDropDownModelArrayList) {
        ArrayAdapter<GeoFenceDropDownModel> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.custom_text_view_dark, fenceDropDownModelArrayList);
        binding.directionSpinner.setAdapter(spinnerArrayAdapter);

        if (talnoNexModel.getFenceId() != null) {
            GeoFenceDropDownModel geoFenceDropDownModel = new GeoFenceDropDownModel();
            geoFenceDropDownModel.setFenceId(talnoNexModel.getFenceId());
            int index = fenceDropDownModelArrayList.indexOf(geoFenceDropDownModel);
            if (index != -1) {
                binding.directionSpinner.setSelection(index);
            }
        }
    }

}
