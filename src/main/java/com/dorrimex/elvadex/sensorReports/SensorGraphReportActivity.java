/*
 * The activity reads the vehicle, sensor, report type and notification extras, binds a
 * SensorGraphReportPresenter to the layout and has it load the point options for the spinner. The
 * start time is picked in two steps. A date from DatePickerFragment arrives in onDateSelected,
 * which keeps it in calendar and opens the time dialog. onTimeSet then completes that calendar and
 * writes it into the presenter's startTime and startDateText. The half-filled calendar is saved
 * across recreation, so a time picked after a rotation still lands on the chosen day.
 */
package com.dorrimex.elvadex.sensorReports;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ReportNotificationDataModel;
import com.dorrimex.elvadex.models.SensorReportGraphModel;

import app.base.BaseActivity;
import app.dialogs.TimePickerDialogFragment;
import app.export.ProgressDialogController;
import app.fuel.report.SensorGraphReportPresenter;
import app.ui.binding.ChartFormBinding;
import app.util.time.AppUtils;
import report.datefilter.DatePickerFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Graph of one sensor's readings from a chosen start time, for a chosen number of points. Opened
 * from a temperature (report type 20) or fuel sensor (19) report row with the vehicle and sensor
 * ids, or from a fuel notification, which fills in the start time and loads the graph at once.
 */
public class SensorGraphReportActivity extends BaseActivity implements SensorGraphReportPresenter.SensorGraphReportView,
        DatePickerFragment.DateSelectionListener, TimePickerDialog.OnTimeSetListener {
    public ChartFormBinding binding;
    public SensorGraphReportPresenter viewModel;
    public ProgressDialogController loader;
    /**
     * Read with getSerializableExtra, so it is null when the extra is absent.
     */
    public Long vehicleId;
    public String sensorId;
    public int reportType;
    /**
     * Null unless the intent carried a notification model.
     */
    public ReportNotificationDataModel notificationData;
    public SensorReportGraphModel graphModel;
    public float highLevel;
    public float lowLevel;
    public float tankCapacity;
    /**
     * The date of each plotted point, by its index on the x axis.
     */
    public ArrayList<Date> selectedDates;
    public ArrayList<String> pointOptions;
    /**
     * The picked day, waiting for its time of day.
     */
    public Calendar calendar;

    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    /**
     * The chosen number of points, or null while the prompt at position 0 is selected.
     */
    public String getSelectedSensor() {
        // A result of 0 means the prompt is selected. Checking for less than zero as well covers a
        // spinner with no selection, which reports -1.
        if (binding.spinner.getSelectedItemPosition() <= 0) {
            return null;
        }
        return (String) binding.spinner.getSelectedItem();
    }

    @Override
    public void onDateSelected(Date date) {
        // A fresh Calendar each time, so a second date pick replaces the first one entirely.
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The time picked in this dialog completes the calendar in onTimeSet.
        new TimePickerDialogFragment().show(getSupportFragmentManager(), TimePickerDialogFragment.class.getName());
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Precondition: calendar was set by onDateSelected, or restored in onCreate after a
        // recreation.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are cleared so the start time falls on a whole minute. For
        // example, 14:05 on the picked day becomes 14:05:00.000.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The presenter reads startTime when it loads the graph; the formatted text is what the
        // bound layout shows.
        viewModel.startTime = calendar.getTime();
        viewModel.startDateText.set(AppUtils.formatDateTime(viewModel.startTime));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before anything else, because a time dialog re-created by the fragment
            // manager may call onTimeSet without a new date pick.
            calendar = (Calendar) savedInstanceState.getSerializable("calendar");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sensor_graph_report);
        vehicleId = (Long) getIntent().getSerializableExtra("vehicleId");
        sensorId = getIntent().getStringExtra("sensorId");
        // Defaults to 0 when the extra is missing.
        reportType = getIntent().getIntExtra("reportType", 0);
        notificationData = getIntent().getParcelableExtra("reportNotificationDataModel");
        loader = new ProgressDialogController(this);
        // The activity is passed twice: once as the context and once as the view that receives the
        // progress callbacks.
        viewModel = new SensorGraphReportPresenter(this, this);
        binding.setModel(viewModel);
        // Runs after setModel, so the options the presenter publishes reach a layout that is
        // already bound.
        viewModel.loadPointOptions();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Calendar is Serializable. The value is null when no date has been picked yet.
        outState.putSerializable("calendar", calendar);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "sensor_graph_report");
    }
}
