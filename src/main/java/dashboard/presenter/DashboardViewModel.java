/*
 * loadDashboard shows the progress indicator and posts the signed-in user's id to the dashboard
 * count call on an IO thread. It handles the reply on the main thread through a ResultCallback. An
 * error message or validations become error toasts, an HTTP failure goes to the activity's
 * showError, and a result goes to showDashboard. showDashboard writes the asset tracker count,
 * then builds each chart's entries and legend lists through addSlice and styles the chart through
 * setupChart. The casts require the view to be a DashboardFragment inside a BaseActivity.
 */
package dashboard.presenter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.MainDashboardModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.callbacks.DashboardCountResponseForwarder;
import app.api.callbacks.FenceErrorForwarder;
import app.api.callbacks.MainDashboardApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.dashboard.DashboardFragment;
import app.dashboard.LegendItem;
import app.export.StringUtils;
import dashboard.chart.PieChartListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the main dashboard counts and draws them on the fragment's two pie charts: vehicles by
 * state (data codes 1 to 5) and plans by state (codes 6 to 8), plus the asset tracker count.
 */
public class DashboardViewModel extends FragmentViewModel {
    public interface DashboardView extends CommandHandler {

    }

    public DashboardView view;
    public ElvadexApplication application;
    /**
     * Never assigned in this class; it must be set before loadDashboard runs, since that reads its
     * api.
     */
    public MainDashboardApiHolder repository;
    /**
     * Read once in the constructor, so the id and user type used later belong to the user signed
     * in when this view model was made.
     */
    public UserModel user;
    public CompositeDisposable disposables;

    public DashboardViewModel(Fragment fragment, DashboardView view) {
        super(fragment);
        this.view = view;
        component.injectDashboardOverviewFragmentViewModel(this);
        // application is set by the injection above.
        this.user = application.getCurrentUser();
        this.disposables = new CompositeDisposable();
    }

    public void loadDashboard() {
        // Every path through the callback hides the indicator again, whether the reply is an
        // error, a result or an HTTP failure.
        view.showProgressIndicator();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                ApiResponse response = (ApiResponse) result;
                view.hideProgressIndicator();
                // Checked in this order, so a reply with an error message shows only that message
                // even if it also has validations or a result. A reply with none of the three only
                // hides the indicator.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                } else if (response.errorValidations != null) {
                    // Shows one error toast per field message, in the map's iteration order.
                    for (Object validation : response.errorValidations.entrySet()) {
                        ((BaseFragment) view).showMessage((String) ((Map.Entry) validation).getValue(), MDToast.TYPE_ERROR);
                    }
                } else if (response.result != null) {
                    showDashboard((MainDashboardModel) response.result);
                }
            }

            @Override
            public void onHttpError(int statusCode) {
                view.hideProgressIndicator();
                ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
            }
        };
        HashMap<String, Object> params = new HashMap<>();
        params.put("entityId", user.getUserId());
        // Network work runs on the IO scheduler and both forwarders run on the main thread, so the
        // callback may touch views.
        disposables.add(repository.api.getDashboardCount(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DashboardCountResponseForwarder(repository, callback), new FenceErrorForwarder(repository, callback)));
    }

    /**
     * Counts above zero get a slice and a legend line; zero counts only a legend line after them,
     * so slice colours follow the legend order.
     */
    public final void showDashboard(MainDashboardModel result) {
        // The cast is needed because view is held as the interface; only DashboardFragment has the
        // binding and legend lists.
        DashboardFragment fragment = (DashboardFragment) view;
        fragment.binding.textCount.setText(String.valueOf(result.getAssetTrackerCount()));

        MainDashboardModel.VehicleDetailsDashBoardCount vehicles = result.getVehicleDetailsDashBoardCount();
        // A null vehicle block leaves the vehicle chart and its legend lists as they were.
        if (vehicles != null) {
            fragment.legendSeries = new ArrayList<>();
            fragment.legendEntries = new ArrayList<>();
            ArrayList<PieEntry> entries = new ArrayList<>();
            // Example: counts of 3 running, 0 idle, 2 data not received, 0 not configured and 1
            // deactivated give entries 3 (code 1), 2 (code 3) and 1 (code 5). legendSeries gets
            // running, data not received and deactivated; legendEntries gets idle and not
            // configured.
            addSlice(entries, fragment.legendSeries, fragment.legendEntries, vehicles.getLiveVehicles(), 1, R.string.running_vehicles, R.color.vehicle_running);
            addSlice(entries, fragment.legendSeries, fragment.legendEntries, vehicles.getIdleVehicles(), 2, R.string.idle_vehicles, R.color.vehicle_idle);
            addSlice(entries, fragment.legendSeries, fragment.legendEntries, vehicles.getDataNotReceived(), 3, R.string.data_not_received_vehicles, R.color.vehicle_data_not_received);
            addSlice(entries, fragment.legendSeries, fragment.legendEntries, vehicles.getNotConfiguredCount(), 4, R.string.not_configured_vehicles, R.color.vehicle_not_configured);
            addSlice(entries, fragment.legendSeries, fragment.legendEntries, vehicles.getDeactivateCount(), 5, R.string.deactivated_vehicles, R.color.vehicle_deactivated);
            // The centre shows the total from getVehicleCount, not the sum of the slices.
            setupChart(fragment, fragment.binding.chartTwo, fragment.getString(R.string.total_vehicles_in_pie_chart, vehicles.getVehicleCount()));
            fragment.setupLegend(entries, fragment.binding.chartTwo, true);
        }

        MainDashboardModel.PlanDetailsDashBoardCount plans = result.getPlanDetailsDashBoardCount();
        // User type "4" has no plan chart (the fragment hides it).
        if (plans != null && !user.getUserType().equals("4")) {
            fragment.legendSeriesExtra = new ArrayList<>();
            fragment.legendSeriesAlt = new ArrayList<>();
            ArrayList<PieEntry> entries = new ArrayList<>();
            addSlice(entries, fragment.legendSeriesExtra, fragment.legendSeriesAlt, plans.getActiveCount(), 6, R.string.active_plans, R.color.plan_active);
            addSlice(entries, fragment.legendSeriesExtra, fragment.legendSeriesAlt, plans.getExpiredCount(), 7, R.string.expired_plans, R.color.plan_expired);
            addSlice(entries, fragment.legendSeriesExtra, fragment.legendSeriesAlt, plans.getWillExpiredCount(), 8, R.string.expiring_plans, R.color.plan_expiring);
            setupChart(fragment, fragment.binding.chartOne, fragment.getString(R.string.total_plans_in_pie_chart, plans.getTotalPlanCount()));
            fragment.setupLegend(entries, fragment.binding.chartOne, false);
        }
    }

    public final void addSlice(ArrayList<PieEntry> entries, ArrayList<LegendItem> withSlice, ArrayList<LegendItem> withoutSlice,
                               int count, int dataCode, int label, int color) {
        DashboardFragment fragment = (DashboardFragment) view;
        LegendItem item = new LegendItem(fragment.getString(label), ContextCompat.getColor(fragment.getContext(), color));
        // Zero or negative counts get no slice, so no empty segment is drawn. A slice's label is
        // empty because entry labels are off, and names appear only in the legend.
        if (count > 0) {
            // The data code tells DashboardFragment.onSelected which screen a tapped slice opens.
            entries.add(new PieEntry(count, "", dataCode));
            withSlice.add(item);
        } else {
            withoutSlice.add(item);
        }
    }

    public final void setupChart(DashboardFragment fragment, PieChart chart, String centerText) {
        PieChartListener.Builder builder = new PieChartListener.Builder(chart);
        builder.drawEntryLabels = false;
        builder.usePercentValues = false;
        builder.drawHole = true;
        builder.centerText = centerText;
        builder.rotationEnabled = false;
        // The fragment is the SelectionCallback, so a tapped slice reaches it with the chart and
        // the entry's data code.
        builder.listener = fragment;
        // setup both applies the settings and registers the listener; building alone would leave
        // taps unhandled.
        builder.build().setup();
    }
}
