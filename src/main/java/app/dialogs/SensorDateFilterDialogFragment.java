/*
 * Filter dialog whose presenter first loads the vehicles of one sensor kind and then the sensors
 * of the vehicle picked, while the dialog keeps the spinners, the date texts and the progress view
 * in step. The flags come from the arguments in onCreateView. Picking a vehicle starts the sensor
 * load. Each picked date goes to the presenter as the start or the end of the range, widened to a
 * whole day.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SensorNamesListModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.base.BaseDialogFragment;
import app.ui.binding.SettingsFormBinding;
import app.util.time.AppUtils;
import elvadex.ui.dialog.presenter.SensorReportVehiclePresenter;
import report.datefilter.DatePickerFragment;

import java.util.ArrayList;
import java.util.Date;

/**
 * Vehicle, sensor and date filter of the sensor and fuel reports. Arguments: "isTempSensorCall"
 * (temperature sensor vehicles, else fuel sensor vehicles), "isDateVisible" (the date part is
 * offered) and "isAdvancedReport" (a custom range only, up to yesterday). The chosen filter goes to
 * the host through SensorDateFilterListener once the access check of the vehicle passes.
 */
public class SensorDateFilterDialogFragment extends BaseDialogFragment implements SensorReportVehiclePresenter.SensorReportVehicleView,
        DatePickerFragment.DateSelectionListener, AdapterView.OnItemSelectedListener {

    public interface SensorDateFilterListener {
        void onFilterApplied(Date startDate, Date endDate, VehicleModel vehicle, SensorNamesListModel sensor);
    }

    public SensorDateFilterListener listener;
    public SettingsFormBinding binding;
    public SensorReportVehiclePresenter presenter;
    /**
     * Taken from isTempSensorCall; false when the argument is absent, which loads the fuel sensor
     * vehicles.
     */
    public boolean tempReport;
    /**
     * Taken from isDateVisible; true when the argument is absent, unlike the other two flags,
     * which default to false.
     */
    public boolean dateRangeEnabled;
    public boolean isAdvancedReport;
    /**
     * Which end of the range the next picked date sets: true for the start.
     */
    public boolean isStartDatePicker;

    /**
     * The host is the parent fragment when the dialog is nested, otherwise the activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement SensorDateFilterListener makes the cast throw
        // ClassCastException at attach time.
        if (getParentFragment() != null) {
            listener = (SensorDateFilterListener) getParentFragment();
        } else {
            listener = (SensorDateFilterListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are required: a dialog shown without any throws NullPointerException here.
        tempReport = getArguments().getBoolean("isTempSensorCall");
        dateRangeEnabled = getArguments().getBoolean("isDateVisible", true);
        isAdvancedReport = getArguments().getBoolean("isAdvancedReport");
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_sensor_date_filter_vehicle_dialog_fragment, container, false);
        presenter = new SensorReportVehiclePresenter(this, this);
        binding.setOwner(presenter);
        // An advanced report has only the custom range; the others offer today or a custom range
        // when the report has dates at all.
        binding.setEnabled(isAdvancedReport);
        binding.setChecked(dateRangeEnabled);
        presenter.initVehicleList();
        presenter.initSensorList();
        // The listener is set before the vehicles arrive; when setVehicles installs its adapter,
        // the spinner selects the first vehicle and reports that selection, so that vehicle's
        // sensors load without a tap.
        binding.secondSpinner.setOnItemSelectedListener(this);
        if (tempReport) {
            presenter.loadTempVehicles();
        } else {
            presenter.loadFuelVehicles();
        }
        return binding.getRoot();
    }

    /**
     * The selected vehicle; the "all vehicles" entry has no id.
     */
    public VehicleModel getSelectedVehicle() {
        return (VehicleModel) binding.secondSpinner.getSelectedItem();
    }

    public void setVehicles(ArrayList<VehicleModel> vehicles) {
        // A new adapter on each call puts the selection back on the first vehicle, which starts
        // another sensor load.
        binding.secondSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.custom_text_view_dark, vehicles));
    }

    public void setSensorNames(ArrayList<SensorNamesListModel> sensors) {
        binding.firstSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.custom_text_view_dark, sensors));
    }

    public void showProgress() {
        // The progress calls only toggle secondContainer; the spinners and the buttons are not
        // disabled here.
        binding.secondContainer.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.secondContainer.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // A vehicle's sensors are loaded as soon as it is picked.
        presenter.loadSensorNames();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onDateSelected(Date date) {
        // Example: a day picked as the start is stored as its start of day and shown, formatted,
        // through fuelTypes; picked as the end, it is stored as its end of day and shown through
        // tempTypes, so a range from one day to the same day covers the whole day.
        // isStartDatePicker is false until something sets it, so a pick made before then sets the
        // end.
        if (isStartDatePicker) {
            presenter.startDate = AppUtils.startOfDay(date);
            presenter.fuelTypes.set(AppUtils.formatDate(date));
        } else {
            presenter.endDate = AppUtils.endOfDay(date);
            presenter.tempTypes.set(AppUtils.formatDate(date));
        }
    }

    @Override
    public void showProgressIndicator() {
        // The presenter's progress callbacks map onto the container toggle above.
        showProgress();
    }

    @Override
    public void hideProgressIndicator() {
        hideProgress();
    }
}
