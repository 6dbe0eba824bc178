/*
 * Shows a three-column grid of sensor and fuel report entries and opens the report the user taps.
 * On view creation it starts the dashboard sensor report load through the presenter's repository.
 * It then builds matching lists of titles and icons from the codes in the application's pendingIds
 * and hands them to ReportListAdapter. A tapped entry comes back through onValue, which matches it
 * against the same string resources and swaps the chosen report fragment into the container. The
 * host must be a SensorReportSectionActivity, whose tabs show while this list is resumed.
 */
package app.melvedex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.sensorReports.SensorReportSectionActivity;

import app.base.BaseFragment;
import app.ui.binding.RecyclerOnlyBinding;
import app.export.ProgressDialogController;
import app.export.StringUtils;
import app.fuel.report.SensorDashboardCallback;
import app.fuel.report.SensorReportListPresenter;
import app.alarm.listeners.ValueListener;
import report.adapter.ReportListAdapter;

import java.util.ArrayList;
import com.dorrimex.elvadex.models.DashboardSensorReport;
import io.reactivex.disposables.Disposable;

public class SensorReportListFragment extends BaseFragment implements ValueListener, SensorReportListPresenter.SensorReportListView {
    public SensorReportListPresenter viewModel;
    public RecyclerOnlyBinding binding;
    /**
     * Set to the application's pendingIds list; whether it holds 20, 19 or 30 decides which report
     * groups appear.
     */
    public ArrayList<Integer> iconResIds;
    public ElvadexApplication app;
    public ProgressDialogController progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().setTitle(R.string.sensor_section);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_list, container, false);
        viewModel = new SensorReportListPresenter(this, this);
        binding.bindItems(viewModel);
        progressDialog = new ProgressDialogController(getActivity());

        // Show progress and subscribe the presenter to its source
        viewModel.view.showProgressIndicator();
        // The same disposable is stored as the presenter's subscription, which onDestroyView
        // disposes, and added to its disposables.
        Disposable disposable = viewModel.subscription = viewModel.repository.loadDashboardSensorReport(new SensorDashboardCallback(viewModel));
        viewModel.disposables.add(disposable);

        Context context = getContext();
        // Titles and icons are parallel lists: entry i of one goes with entry i of the other, so
        // each group adds the same number to both, in the same order.
        ArrayList<String> reportTitles = new ArrayList<>();
        ArrayList<Integer> icons = new ArrayList<>();

        app = (ElvadexApplication) getActivity().getApplication();
        iconResIds = app.pendingIds;

        // Groups are added in the fixed order 20, 19, 30; for example, a list holding only 20 and
        // 30 gives 3 + 5 = 8 entries, and a list with none of them gives an empty grid.
        if (iconResIds.contains(20)) {
            reportTitles.add(getString(R.string.temp_sensor));
            reportTitles.add(getString(R.string.high_temp_sensor_report));
            reportTitles.add(getString(R.string.low_temp_sensor_report));

            icons.add(R.drawable.ic_temp_sensor);
            icons.add(R.drawable.ic_high_temp_report);
            icons.add(R.drawable.ic_low_temp_report);
        }

        if (iconResIds.contains(19)) {
            reportTitles.add(getString(R.string.fuel_sensor));
            reportTitles.add(getString(R.string.high_fuel_alarm_report));
            reportTitles.add(getString(R.string.low_fuel_alarm_report));
            reportTitles.add(getString(R.string.fuel_theft_report));

            icons.add(R.drawable.ic_fuel_sensor);
            icons.add(R.drawable.ic_high_fuel_report);
            icons.add(R.drawable.ic_low__fuel_report);
            icons.add(R.drawable.ic_fuel_theft);
        }

        // This group reuses the four fuel icons, the fifth entry starting over with the first.
        if (iconResIds.contains(30)) {
            reportTitles.add(getString(R.string.fuel_overview_report));
            icons.add(R.drawable.ic_fuel_sensor);
            reportTitles.add(getString(R.string.fuel_consumption_report));
            icons.add(R.drawable.ic_high_fuel_report);
            reportTitles.add(getString(R.string.fuel_consolidate_report));
            icons.add(R.drawable.ic_low__fuel_report);
            reportTitles.add(getString(R.string.monthly_fuel_report));
            icons.add(R.drawable.ic_fuel_theft);
            reportTitles.add(getString(R.string.fuel_filled_report));
            icons.add(R.drawable.ic_fuel_sensor);
        }
        RecyclerView view = binding.recyclerView;

        // Three entries per row, so 8 entries fill two full rows and two cells of a third.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context,3);

        view.setLayoutManager(linearLayoutManager);
        LayoutAnimationController animationController = StringUtils.getLayoutAnimation(getContext());
        view.setLayoutAnimation(animationController);
        // The adapter gets this fragment as its ValueListener; onValue expects a String matching
        // one of the titles.
        view.setAdapter(new ReportListAdapter(context, reportTitles, icons, this));

        return binding.getRoot();
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public void onValue(Object text) {
        String report = (String) text;
        if (report.equals(getString(R.string.temp_sensor))) {
            openReport(new TempSensorReportFragment());
        }
        else if (report.equals(getString(R.string.high_temp_sensor_report))) {
            openReport(new HighTempSensorReportFragment());
        }
        else if (report.equals(getString(R.string.low_temp_sensor_report))) {
            openReport(new LowTempSensorReportFragment());
        }
        else if (report.equals(getString(R.string.fuel_sensor))) {
            openReport(new SelbeViaReportFragment());
        }
        else if (report.equals(getString(R.string.high_fuel_alarm_report))) {
            // This report is the only one created through a factory, here with a null argument.
            openReport(HighFuelAlarmReportFragment.newInstance(null));
        } else if (report.equals(getString(R.string.low_fuel_alarm_report))) {
            openReport(new LowFuelAlarmReportFragment());
        } else if (report.equals(getString(R.string.fuel_theft_report))) {
            openReport(new FuelTheftReportFragment());
        } else if (report.equals(getString(R.string.fuel_overview_report))) {
            openReport(new FuelOverviewFragment());
        } else if (report.equals(getString(R.string.fuel_consumption_report))) {
            openReport(new FuelConsumptionReportFragment());
        }else if (report.equals(getString(R.string.fuel_consolidate_report))) {
            openReport(new FuelConsolidateReportFragment());
        }else if (report.equals(getString(R.string.monthly_fuel_report))) {
            openReport(new MonthlyMelveDexFragment());
        }else if (report.equals(getString(R.string.fuel_filled_report))) {
            openReport(new FuelFilledReportFragment());
        }
    }

    /**
     * Replaces whatever is in R.id.container, tags and names the back-stack entry with the
     * fragment's class name so Back returns to this list, and hides the host's tabs.
     */
    public final void openReport(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment, fragment.getClass().getName());
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.commit();
        ((SensorReportSectionActivity)getActivity()).hideTabs();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getContext() != null)
            getActivity().setTitle(getContext().getString(R.string.nav_sensor_reports_title));
    }

    @Override
    public void onDestroyView() {
        // Disposing the dashboard subscription here keeps a late result from reaching a view that
        // no longer exists.
        viewModel.subscription.dispose();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    /**
     * The menu lists the reports only; the sensor alert counts are shown by the alert dashboard.
     */
    public void handleResponse(DashboardSensorReport report) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Tabs are hidden on pause and shown on resume, so they are only visible while this list
        // is the resumed screen.
        super.onPause();
        ((SensorReportSectionActivity)getActivity()).hideTabs();
        System.out.println("SensorReportList called: onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SensorReportSectionActivity)getActivity()).showTabs();
        System.out.println("SensorReportList called: onResume");
    }
}
