/*
 * Checks the chosen start time and point count, requests sensor graph data for the activity's
 * vehicle and sensor, and draws it as a line chart with dashed high and low threshold lines.
 * loadPointOptions runs first: it fills the spinner of point counts from the server. When the
 * activity holds notification data, it also sets the start time, vehicle and spinner selection and
 * then calls loadGraph itself. Request inputs and chart results are passed through fields on
 * SensorGraphReportActivity, such as vehicleId, sensorId, reportType, graphModel and
 * selectedDates. A failed point-options fetch opens an error dialog whose retry reloads the
 * options.
 */
package app.fuel.report;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Build;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ReportNotificationDataModel;
import com.dorrimex.elvadex.models.SensorGraphDataListModel;
import com.dorrimex.elvadex.models.SensorReportGraphModel;
import com.dorrimex.elvadex.sensorReports.SensorGraphReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.callbacks.SensorReportGraphCallback;
import app.api.callbacks.SensorReportRepository;
import app.api.callbacks.StringListCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import ui.chart.AxisLabelRenderer;
import ui.chart.ChartMarkerView;
import app.export.StringUtils;
import app.melvedex.DateAxisFormatter;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SensorGraphReportPresenter extends BaseActivityViewModel implements BaseActivity.ErrorDialogCallback {
    public SensorGraphReportView view;
    /**
     * Holds the start-date error shown to the user. It is set to a message or to null on each
     * loadGraph call.
     */
    public ObservableField<String> startDateError;
    /**
     * Kept in step with startTime: the text is checked for emptiness, while startTime is compared
     * with now and sent to the server.
     */
    public ObservableField<String> startDateText;
    public Date startTime;

    @Inject
    public SensorReportRepository repository;


    public SensorGraphReportPresenter(AppCompatActivity activity, SensorGraphReportView view) {
        super(activity);
        // The repository is null until this injection runs.
        component.injectSensorGraphReportActivityViewModel(this);
        startDateError = new ObservableField<>();
        new ObservableField<String>();
        startDateText = new ObservableField<>();
        this.view = view;
    }


    @Override
    public void onClose() {
        getActivity().finish();
    }

    /**
     * All checks run before the early return, so a missing date and a missing point count are
     * reported together.
     */
    public void loadGraph() {
        boolean isValid = true;

        // The empty-text check comes first, so startTime is only read when text is present.
        // Example: at 10:00, a start of 09:30 clears the error, while 10:30 fails as a future
        // time.
        if(!StringUtils.isNotEmpty(startDateText.get())) {
            startDateError.set(getActivity().getString(R.string.error_select_start_date));
            isValid = false;
        }
        else if(!startTime.after(new Date(System.currentTimeMillis()))){
            startDateError.set(null);
        }
        else {
            startDateError.set(getActivity().getString(R.string.start_date_error));
            isValid = false;
        }

        // The value from getSelectedSensor is the one later sent as numberOfPoints. Empty means
        // nothing was chosen.
        if(!StringUtils.isNotEmpty(((SensorGraphReportActivity) view).getSelectedSensor())){
            ((BaseActivity) view).showMessage(getActivity().getString(R.string.select_graph_no_of_points), MDToast.TYPE_ERROR);
            isValid = false;
        }

        if(!isValid)
            return;

        ((SensorGraphReportActivity) view).loader.show();
        SensorGraphReportActivity reportActivity = (SensorGraphReportActivity) view;
        Long vehicleId = reportActivity.vehicleId;
        String sensorId = reportActivity.sensorId;
        String numberOfPoints = reportActivity.getSelectedSensor();
        int reportType = ((SensorGraphReportActivity) view).reportType;
        // Runs once the graph request finishes. It dismisses the loader and then shows the error
        // message, the validation messages or the chart.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;

                ((SensorGraphReportActivity) view).loader.dismiss();

                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseActivity) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {

                    for (Object item : response.errorValidations.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        ((BaseActivity) view).showMessage((String) entry.getValue(), MDToast.TYPE_ERROR);
                    }
                } else {

                    SensorReportGraphModel graphModel = (SensorReportGraphModel) response.result;
                    SensorGraphReportActivity activity = (SensorGraphReportActivity) view;
                    // The model and both levels are stored on the activity for the chart code
                    // below and for later use by the activity.
                    activity.graphModel = graphModel;
                    activity.highLevel = graphModel.getHighLevel();
                    activity.lowLevel = graphModel.getLowLevel();
                    // When the response has no tank capacity, the activity keeps its previous
                    // value, which then serves as the axis maximum for reportType 19.
                    if (graphModel.getTankCapacity() != null) {
                        activity.tankCapacity = graphModel.getTankCapacity();
                    }
                    activity.binding.chart.setVisibility(View.VISIBLE);
                    // An empty data list hides both axis labels and clears the chart instead of
                    // drawing it.
                    if (graphModel.getDataList().size() > 0) {
                        activity.binding.verticalLabel.setVisibility(View.VISIBLE);
                        activity.binding.label.setVisibility(View.VISIBLE);
                        activity.binding.chart.setDrawGridBackground(false);
                        activity.binding.chart.setTouchEnabled(true);
                        activity.binding.chart.setDragEnabled(true);
                        activity.binding.chart.setScaleEnabled(true);
                        activity.binding.chart.setPinchZoom(true);
                        activity.binding.chart.getDescription().setText("");
                        activity.binding.chart.getAxisRight().setEnabled(false);
                        activity.binding.chart.getLegend().setEnabled(true);
                        ChartMarkerView markerView = new ChartMarkerView(activity.getApplication(),
                                R.layout.custom_marker_view);
                        activity.binding.chart.setMarker(markerView);

                        // Upper and lower threshold lines
                        LimitLine highLine = new LimitLine(activity.highLevel, "High Value = " + activity.highLevel);
                        highLine.setLineWidth(4.0F);
                        highLine.enableDashedLine(10.0F, 10.0F, 0.0F);
                        LimitLine.LimitLabelPosition position = LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
                        highLine.setLabelPosition(position);
                        highLine.setTextSize(10.0F);
                        highLine.setTextColor(Color.WHITE);
                        highLine.setLineColor(ContextCompat.getColor(activity, R.color.white));
                        LimitLine lowLine = new LimitLine(activity.lowLevel, "Low Value = " + activity.lowLevel);
                        lowLine.setLineWidth(4.0F);
                        lowLine.setTextColor(Color.WHITE);
                        lowLine.enableDashedLine(10.0F, 10.0F, 0.0F);
                        lowLine.setLabelPosition(position);
                        lowLine.setTextSize(10.0F);
                        lowLine.setLineColor(ContextCompat.getColor(activity, R.color.white));
                        // A single custom legend entry with an empty label replaces the default
                        // legend built from the data set.
                        activity.binding.chart.getLegend()
                                .setCustom(new LegendEntry[]{new LegendEntry("", Legend.LegendForm.DEFAULT,
                                        0.0F, 0.0F, null, 0)});
                        YAxis axisLeft = activity.binding.chart.getAxisLeft();
                        // Existing limit lines are removed first, so repeated loads do not stack
                        // threshold lines.
                        axisLeft.removeAllLimitLines();
                        axisLeft.addLimitLine(highLine);
                        axisLeft.addLimitLine(lowLine);
                        // For reportType 19 the axis top is the tank capacity; for any other type
                        // it is fixed at 100.
                        if (activity.reportType == 19) {
                            axisLeft.setAxisMaximum(activity.tankCapacity);
                        } else {
                            axisLeft.setAxisMaximum(100.0F);
                        }
                        axisLeft.setAxisMinimum(0.0F);
                        axisLeft.setTextColor(Color.WHITE);
                        axisLeft.enableGridDashedLine(10.0F, 10.0F, 0.0F);
                        axisLeft.setDrawLimitLinesBehindData(false);
                        // Rebuilt on every load, in the same order as entries. An entry's x value
                        // is its list position, not a time, so the date for x = 2 is
                        // selectedDates.get(2).
                        activity.selectedDates = new ArrayList<>();
                        ArrayList<Entry> entries = new ArrayList<>();
                        ArrayList<SensorGraphDataListModel> dataList = activity.graphModel.getDataList();
                        if (dataList.size() != 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                SensorGraphDataListModel model = dataList.get(i);
                                entries.add(new Entry(i, model.value.floatValue()));
                                activity.selectedDates.add(model.date);
                            }
                            LineDataSet dataSet = new LineDataSet(entries, "");
                            dataSet.enableDashedLine(10.0F, 5.0F, 0.0F);
                            dataSet.enableDashedHighlightLine(10.0F, 5.0F, 0.0F);
                            dataSet.setColor(Color.BLACK);
                            dataSet.setCircleColor(Color.BLACK);
                            dataSet.setLineWidth(1.0F);
                            dataSet.setCircleRadius(3.0F);
                            dataSet.setDrawCircleHole(false);
                            dataSet.setValueTextSize(9.0F);
                            dataSet.setDrawFilled(true);
                            dataSet.setDrawValues(false);
                            dataSet.setValueTextColor(Color.WHITE);
                            dataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F));
                            dataSet.setDrawCircles(false);
                            // On API 18 and above the area under the line uses the fade_red
                            // drawable; on older versions it uses a plain red fill.
                            if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                dataSet.setFillDrawable(ContextCompat.getDrawable(activity, R.drawable.fade_red));
                            } else {
                                dataSet.setFillColor(Color.RED);
                            }
                            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                            dataSets.add(dataSet);
                            LineData data = new LineData(dataSets);
                            activity.binding.chart.setData(data);
                        }
                        activity.binding.chart.animateX(3000);
                        XAxis xAxis = activity.binding.chart.getXAxis();
                        xAxis.setTextColor(Color.WHITE);
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        // The formatter and renderer are given the activity and chart so that x
                        // positions can be shown as dates.
                        xAxis.setValueFormatter(new DateAxisFormatter(activity));
                        LineChart lineChart = activity.binding.chart;
                        lineChart.setXAxisRenderer(new AxisLabelRenderer(lineChart.getViewPortHandler(),
                                activity.binding.chart.getXAxis(),
                                activity.binding.chart.getTransformer(YAxis.AxisDependency.LEFT)));
                    } else {
                        activity.binding.verticalLabel.setVisibility(View.GONE);
                        activity.binding.label.setVisibility(View.GONE);
                        activity.binding.chart.clear();
                    }

                }
            }

            @Override
            public void onHttpError(int errorCode) {
                view.hideProgressIndicator();
                ((BaseActivity) view).showError(errorCode);
            }
        };

        // startTime goes into the map as a Date, not as a formatted string, and numberOfPoints is
        // the spinner text.
        HashMap<String, Object> map = new HashMap<>();
        map.put("vehicleId", vehicleId);
        map.put("sensorId", sensorId);
        map.put("startTime", startTime);
        map.put("numberOfPoints", numberOfPoints);
        map.put("reportType", reportType);
        // The call is enqueued, and SensorReportGraphCallback passes the result to the callback
        // above.
        repository.api.showSensorGraphReport(map).enqueue(new SensorReportGraphCallback(repository, callback));
    }

    public void loadPointOptions() {

        // Shows the view's progress indicator, while the success path below dismisses the
        // activity's loader.
        view.showProgressIndicator();

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ArrayList<String> sensorNames = (ArrayList<String>) result;

                ((SensorGraphReportActivity) view).loader.dismiss();

                SensorGraphReportActivity activity = (SensorGraphReportActivity) view;
                // The prompt is inserted at index 0 of the returned list, so the server's options
                // start at position 1.
                sensorNames.add(0, "Select Points");
                activity.pointOptions = sensorNames;
                ArrayAdapter<String> adapter = new ArrayAdapter<>(activity.getApplicationContext(),
                        R.layout.custom_text_view_light, activity.pointOptions);
                adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
                activity.binding.spinner.setAdapter(adapter);
                ReportNotificationDataModel notificationData = activity.notificationData;
                // A non-null notification triggers the graph load without user input, using its
                // time and vehicle.
                if (notificationData != null) {
                    // Opened from a notification: preselect its vehicle and time and load the graph
                    activity.reportType = 19;
                    // startTime and startDateText are set together so that loadGraph's empty-text
                    // check passes and the time comparison uses the notification's date.
                    activity.viewModel.startTime = AppUtils.parseDateTime(notificationData.getDateTime());
                    activity.viewModel.startDateText.set(AppUtils.formatDisplayDateTime(activity.notificationData.getDateTime()));
                    activity.vehicleId = activity.notificationData.getVehicleId();
                    // The spinner selection is set before loadGraph so that getSelectedSensor
                    // returns a value and validation does not stop the load.
                    activity.binding.spinner.setSelection(2);
                    activity.viewModel.loadGraph();
                }
            }

            @Override
            public void onHttpError(int errorCode) {
                // The dialog's retry calls onRetry, which fetches the point options again.
                view.hideProgressIndicator();
                ((BaseActivity) view).showErrorDialog(errorCode, SensorGraphReportPresenter.this);
            }

        };

        repository.api.getSensorGraphReportNoOfPoints().enqueue(new StringListCallback(repository, callback));
    }

    @Override
    public void onRetry() {
        loadPointOptions();
    }


    public interface SensorGraphReportView extends CommandHandler {
    }
}
