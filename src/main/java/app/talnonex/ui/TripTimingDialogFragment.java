/*
 * Runs a dialog for one trip schedule. It reads a route id, the schedule being edited and the
 * current schedule list from its arguments, binds the schedule to the layout, and checks the chips
 * for the days already stored. Picking a time in onTimeSet formats it, writes it into the
 * schedule, and asks DaywiseTripTimingsViewModel to load the route fences for that time and route.
 * ScheduleCallback, resolved in onAttach from the parent fragment, the target fragment or the
 * activity in that order, is the channel back to the host.
 */
package app.talnonex.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialogFragment;
import app.export.ProgressDialogController;
import app.trip.report.DaywiseTripTimingsViewModel;
import app.ui.binding.AddTripScheduleBinding;
import app.util.time.AppUtils;

import com.google.android.material.chip.Chip;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddUpdateTripScheduleModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TripTimingDialogFragment extends BaseDialogFragment implements DaywiseTripTimingsViewModel.DaywiseTripTimingsView, TimePickerDialog.OnTimeSetListener {

    public DaywiseTripTimingsViewModel presenter;
    public AddTripScheduleBinding binding;
    public AddUpdateTripScheduleModel schedule;
    public RecyclerView recyclerView;
    public ScheduleCallback callback; //To return data to AddTripFragment
    public ArrayList<AddUpdateTripScheduleModel> scheduleList;
    public ProgressDialogController progressDialog;
    public String routeId;
    /**
     * Sum of the route fences' minutes for the chosen time; a schedule ends this long after it
     * starts.
     */
    public int durationMinutes;

    /**
     * The three keys must match the ones read in onCreateView; the current list is carried as a
     * parcelable list.
     */
    public static TripTimingDialogFragment newInstance(final String routeId, final AddUpdateTripScheduleModel model, ArrayList<AddUpdateTripScheduleModel> currentList) {
        Bundle args = new Bundle();
        args.putString("routeId", routeId);
        args.putParcelable("addUpdateTripScheduleModel", model);
        args.putParcelableArrayList("currentTripScheduleList", currentList);
        TripTimingDialogFragment fragment = new TripTimingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    /**
     * A parent fragment takes priority over a target fragment, and the context is used only when
     * neither exists. The cast throws ClassCastException if the chosen host does not implement
     * ScheduleCallback.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //If the parent fragment is present call it to return the data as a result
        if (getParentFragment() != null) {
            callback = (ScheduleCallback) getParentFragment();
        } else if (getTargetFragment() != null) {
            callback = (ScheduleCallback) getTargetFragment();
        } else {
            callback = (ScheduleCallback) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (getArguments() != null) {
            routeId = getArguments().getString("routeId");
            schedule = getArguments().getParcelable("addUpdateTripScheduleModel");
            scheduleList = getArguments().getParcelableArrayList("currentTripScheduleList");
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_update_daywise_trip_timings_dialog, container, false);

        presenter = new DaywiseTripTimingsViewModel(schedule, this, this);
        binding.setPresenter(presenter);
        binding.setModel(schedule);
        binding.textInput.setText(schedule.getTripTime());

        // Stored day numbers 1 to 7 map to chipDay1 to chipDay7. Any other number falls through
        // the switch and is ignored.
        if (schedule.getTripDays() != null && !schedule.getTripDays().isEmpty()) {
            for (int day : schedule.getTripDays()) {
                //Select and enable the days which are already present
                switch (day) {
                    case 1:
                        binding.chipDay1.setEnabled(true);
                        binding.chipDay1.setChecked(true);
                        break;
                    case 2:
                        binding.chipDay2.setEnabled(true);
                        binding.chipDay2.setChecked(true);
                        break;
                    case 3:
                        binding.chipDay3.setEnabled(true);
                        binding.chipDay3.setChecked(true);
                        break;
                    case 4:
                        binding.chipDay4.setEnabled(true);
                        binding.chipDay4.setChecked(true);
                        break;
                    case 5:
                        binding.chipDay5.setEnabled(true);
                        binding.chipDay5.setChecked(true);
                        break;
                    case 6:
                        binding.chipDay6.setEnabled(true);
                        binding.chipDay6.setChecked(true);
                        break;
                    case 7:
                        binding.chipDay7.setEnabled(true);
                        binding.chipDay7.setChecked(true);
                        break;
                }
            }
        }

        progressDialog = new ProgressDialogController(getActivity());

        recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ArrayList<Integer> filled = new ArrayList<>();

        // A schedule that already has a time is being edited, so the fences for that time are
        // loaded at once and the buttons take their edit labels.
        if (schedule.getTripTime() != null) {
            presenter.loadRouteFences(schedule.getTripTime(), routeId);
            binding.cancelButton.setText(R.string.update);
            binding.cancelButton.setVisibility(View.GONE);
            binding.submitButton.setText(R.string.ok);
        }

        return binding.getRoot();
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Starts from AppUtils.baseCalendar and sets only hour, minute and second, so the date
        // fields come from that base. For example, 14:05 is formatted in AppUtils.TIME_FORMAT with
        // seconds at 0. Locale.ENGLISH keeps the text independent of the device locale. The time
        // is stored in the schedule before the fence load, so the model and the request use the
        // same text, and setModel then rebinds the updated schedule.
        Calendar calendar = AppUtils.baseCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        String timeText = new SimpleDateFormat(AppUtils.TIME_FORMAT, Locale.ENGLISH).format(calendar.getTime());
        presenter.statusMessage.set(timeText);
        binding.textInput.setText(timeText);
        schedule.setTripTime(timeText);
        presenter.loadRouteFences(timeText, routeId);
        presenter.timeWarning.set(routeId);
        binding.setModel(schedule);
    }

    /**
     * Implemented by the host, such as AddTripFragment, to receive a confirmed schedule.
     */
    public interface ScheduleCallback {
        void onScheduleSelected(AddUpdateTripScheduleModel model);
    }

    /**
     * Casts every child of dayChipGroup to Chip, so the group must hold only chips. Each checked
     * chip's tag must parse as an integer, or NumberFormatException is thrown. Days come out in
     * the chips' layout order, and an empty list is returned when none is checked.
     */
    public ArrayList<Integer> getSelectedDays() {
        ArrayList<Integer> days = new ArrayList<>();
        for (int i = 0; i < binding.dayChipGroup.getChildCount(); i++) {
            Chip chip = (Chip) binding.dayChipGroup.getChildAt(i);
            if (chip.isChecked()) {
                int tag = Integer.parseInt(chip.getTag().toString());
                days.add(tag);
            }
        }
        return days;
    }
}
