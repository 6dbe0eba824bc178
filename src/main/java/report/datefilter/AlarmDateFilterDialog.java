/*
 * Collects a date range with an optional time of day, an optional vehicle and an optional alarm
 * type, then hands them to an AlarmListener. onAttach finds the listener. onCreateView reads the
 * argument flags, builds the DateFilterViewModel presenter and binding, and fills the spinners.
 * Date and time callbacks write startDate, endDate and their display texts into the presenter, and
 * the fromDate flag decides which end of the range they fill. When a time is required,
 * onDateSelected must run before onTimeSet, because it stores the day in calendar. submitFilter
 * dismisses the dialog and forwards the final values.
 */
package report.datefilter;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TimePicker;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AlarmTypeModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.base.BaseDialogFragment;
import app.ui.binding.ProfileFormBinding;
import app.dialogs.TimePickerDialogFragment;
import app.alarm.listeners.AlarmListener;
import reports.filter.DateFilterViewModel;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import androidx.databinding.DataBindingUtil;

public class AlarmDateFilterDialog extends BaseDialogFragment implements DatePickerFragment.DateSelectionListener, DateFilterViewModel.DateFilterView, AdapterView.OnItemSelectedListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Assigned in onCreateView, so the spinner getters and setVehicleAdapter fail with a null
     * pointer if called before the view exists.
     */
    public ProfileFormBinding binding;

    /**
     * True makes the next date or time result fill the start of the range, false the end; it is
     * also passed to the time picker as "isFromDate".
     */
    public boolean fromDate = false;

    public AlarmListener reportListener;

    /**
     * Assigned only when the arguments contain "playbackVehicleId"; otherwise it stays null.
     */
    public Long playbackVehicleId;

    public DateFilterViewModel presenter;
    /**
     * timeRequired stays false unless the arguments carry "isTimeRequired". calendar holds the
     * picked day so onTimeSet can add the hour and minute to it.
     */
    public boolean timeRequired;
    public Calendar calendar;
    /**
     * Stays false unless the "isGarneTorReport" argument is present and true.
     */
    public boolean garneTorReport = false;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spVehicleNo:
                // getSelectedVehicle returns null for spinner position 0, which clears vehicleText
                // instead of showing a message.
                VehicleModel selectedVehicle = getSelectedVehicle();
                if (selectedVehicle != null) {
                    this.presenter.vehicleText.set(selectedVehicle.getInfoMessage());
                } else {
                    this.presenter.vehicleText.set(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgressIndicator() {
        binding.ageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDateSelected(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        calendar = c;
        // With a time required, the range value is not stored yet; a time picker opens, and
        // onTimeSet completes startDate or endDate later.
        if (timeRequired) {
            TimePickerDialogFragment timePickerDialog = new TimePickerDialogFragment();
            Bundle args = new Bundle();
            args.putBoolean("isFromPlayback", true);
            args.putBoolean("isFromDate", fromDate);
            timePickerDialog.setArguments(args);
            timePickerDialog.show(getChildFragmentManager(), TimePickerDialogFragment.class.getName());
        } else {
            // Without a time step, a start date is snapped with AppUtils.startOfDay and an end
            // date with AppUtils.endOfDay. Both texts show the same picked day.
            if (fromDate) {
                this.presenter.fromDateText.set(AppUtils.formatDate(date));
                presenter.startDate = AppUtils.startOfDay(date);
            } else {
                this.presenter.endDate = AppUtils.endOfDay(date);
                this.presenter.toDateText.set(AppUtils.formatDate(this.presenter.endDate));
            }
        }
    }

    @Override
    public void hideProgressIndicator() {
        binding.ageLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Looks for the listener on the target fragment first, then the parent fragment, then the
        // activity. A host that does not implement AlarmListener causes a ClassCastException. If
        // none is found, reportListener stays null.
        if (getTargetFragment() != null) {
            reportListener = (AlarmListener) getTargetFragment();
        } else if (getParentFragment() != null) {
            reportListener = (AlarmListener) getParentFragment();
        } else if (context instanceof Activity) {
            this.reportListener = (AlarmListener) getActivity();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is null when the fragment is not shown as a dialog, so this setup assumes
        // dialog use. requestFeature must run before the window's content is set.
        Dialog dialog = this.getDialog();
        Window window = dialog.getWindow();
        //noinspection ConstantConditions
        window.setWindowAnimations(R.style.CustomDateDialogStyle);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close the dialog, so it closes through dismiss
        // calls such as the one in submitFilter.
        setCancelable(false);

        // getArguments() must be non-null; a missing boolean key reads as false, which hides the
        // vehicle spinner and disables the alarm-type spinner.
        boolean vehicleNoRequired = getArguments().getBoolean("isVehicleNoRequired");
        boolean alarmTypeNameRequired = getArguments().getBoolean("isAlarmTypeRequired");
        if (getArguments().containsKey("isTimeRequired")) {
            timeRequired = getArguments().getBoolean("isTimeRequired");
        }
        if (getArguments().containsKey("playbackVehicleId")) {
            playbackVehicleId = getArguments().getLong("playbackVehicleId");
        }
        if (getArguments().containsKey("isGarneTorReport")) {
            garneTorReport = getArguments().getBoolean("isGarneTorReport", false);
        }
        // The presenter is created before the binding so setHandler can bind it, and its
        // disposables are released in onDestroyView.
        this.presenter = new DateFilterViewModel(this, this);
        binding = (ProfileFormBinding) DataBindingUtil.inflate(inflater, R.layout.layout_date_filter, container, false);
        binding.setEnabled(alarmTypeNameRequired);
        binding.setVisible(vehicleNoRequired);
        binding.setHandler(this.presenter);

        // Vehicles are loaded and the selection listener is attached only when a vehicle is
        // required; otherwise the vehicle spinner gets neither.
        if (vehicleNoRequired) {
            this.presenter.initVehicleList();
            this.presenter.loadVehicles();
            binding.stateSpinner.setOnItemSelectedListener(this);
        }

        if (alarmTypeNameRequired) {
            // Alarm types for the spinner, with a hint entry placed first
            ArrayList<AlarmTypeModel> alarmTypes = new ArrayList<>();
            // Ids and names are parallel lists: index i pairs alarmTypeIds[i] with alarmNames[i],
            // so 1 goes with vibration and 100 with the "all" string. The loop runs over
            // alarmNames.size(), so both lists need the same five entries.
            ArrayList<Integer> alarmTypeIds = new ArrayList<>();
            alarmTypeIds.add(1);
            alarmTypeIds.add(2);
            alarmTypeIds.add(3);
            alarmTypeIds.add(4);
            alarmTypeIds.add(100);
            ArrayList<String> alarmNames = new ArrayList<>();
            alarmNames.add(this.presenter.getContext().getString(R.string.vibration));
            alarmNames.add(this.presenter.getContext().getString(R.string.power_cut));
            alarmNames.add(this.presenter.getContext().getString(R.string.low_battery));
            alarmNames.add(this.presenter.getContext().getString(R.string.sos));
            alarmNames.add(this.presenter.getContext().getString(R.string.all));
            for (int i = 0; i < alarmNames.size(); i++) {
                AlarmTypeModel alarmType = new AlarmTypeModel();
                alarmType.setAlarmType(alarmTypeIds.get(i));
                alarmType.setAlarmName(alarmNames.get(i));
                alarmTypes.add(alarmType);
            }
            AlarmTypeModel hint = new AlarmTypeModel();
            hint.setAlarmName(this.presenter.getContext().getString(R.string.spinner_select_alarm_type));
            // The hint goes in at index 0 after the loop, which moves the real types to positions
            // 1 to 5. getSelectedAlarmType reads position 0 as "no selection". The hint has no
            // alarm type id set.
            alarmTypes.add(0, hint);
            // Relies on presenter.view being this dialog; the cast fails if the presenter was
            // given a different view.
            AlarmDateFilterDialog filterView = (AlarmDateFilterDialog) this.presenter.view;
            ArrayAdapter<AlarmTypeModel> adapter = new ArrayAdapter<>(filterView.getActivity(), R.layout.custom_text_view_dark, alarmTypes);
            filterView.binding.countrySpinner.setAdapter(adapter);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the presenter's subscriptions when the view is torn down; the next onCreateView
        // builds a new presenter.
        this.presenter.disposables.dispose();
    }

    /**
     * Position 0 counts as no choice, so the first entry of the vehicle list is never returned.
     */
    public VehicleModel getSelectedVehicle() {
        if (binding.stateSpinner.getSelectedItemPosition() == 0) {
            return null;
        } else {
            return (VehicleModel) binding.stateSpinner.getSelectedItem();
        }
    }

    /**
     * Each call replaces the spinner's adapter, which resets the list shown.
     */
    public void setVehicleAdapter(ArrayList<VehicleModel> vehicles) {
        binding.stateSpinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.custom_text_view_dark, vehicles));
    }

    public AlarmTypeModel getSelectedAlarmType() {
        if (binding.countrySpinner.getSelectedItemPosition() == 0) {
            return null;
        } else {
            return (AlarmTypeModel) binding.countrySpinner.getSelectedItem();
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Uses the calendar stored by onDateSelected; it is null if no date was picked first.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        // The start is cut to the minute's first millisecond and the end extended to its last. For
        // example, a 14:30 end becomes 14:30:59.999, so the whole chosen minute is included.
        if (fromDate) {
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            this.presenter.startDate = calendar.getTime();
            this.presenter.fromDateText.set(AppUtils.formatDateTime(this.presenter.startDate));
        } else {
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            this.presenter.endDate = calendar.getTime();
            this.presenter.toDateText.set(AppUtils.formatDateTime(this.presenter.endDate));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void submitFilter(boolean fromPlayback, Date fromDate, Date toDate, VehicleModel selectedVehicle, AlarmTypeModel selectedAlarmTypeModel) {
        // Dismisses before notifying. reportListener must have been resolved in onAttach, or this
        // call throws a NullPointerException.
        dismiss();
        reportListener.onAlarmTriggered(fromPlayback, fromDate, toDate, selectedVehicle, selectedAlarmTypeModel);

    }
}
