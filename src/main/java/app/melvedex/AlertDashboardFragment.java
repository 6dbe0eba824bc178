/*
 * Shows a dashboard of alert counts and opens the matching report when one is chosen. onCreateView
 * builds an AlertDashboardPresenter, passing this fragment for both constructor arguments. It asks
 * for either the sensor summary or the normal summary, depending on the mode stored in the
 * arguments, and ties the shimmer placeholder to the presenter's isLoading flag. onValue receives
 * the chosen AlertDashboardModel and maps its alertCountTypeConstant to a fragment shown in place
 * of this one (sensor mode) or to an activity (normal mode). The host activity is cast to
 * SensorReportSectionActivity to hide and show its tabs, so this fragment only works inside that
 * activity.
 */
package app.melvedex;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.eco_driver_reports.GarneTorReportActivity;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.AlertDashboardModel;
import com.dorrimex.elvadex.reports.AlarmDetailsReportActivity;
import com.dorrimex.elvadex.reports.OverSpeedReportActivity;
import com.dorrimex.elvadex.sensorReports.SensorReportSectionActivity;

import app.alarm.listeners.ValueListener;
import app.base.BaseFragment;
import app.export.ProgressDialogController;
import app.fuel.report.AlertDashboardPresenter;
import app.ui.binding.ShimmerListBinding5;

import java.util.ArrayList;

public class AlertDashboardFragment extends BaseFragment implements AlertDashboardPresenter.AlertDashboardView, ValueListener {

    public ShimmerListBinding5 binding;
    public AlertDashboardPresenter viewModel;
    public ArrayList<AlertDashboardModel> alertList;
    public ProgressDialogController loader;
    public boolean sensorMode;
    public ElvadexApplication elvadexApp;
    public ArrayList<Integer> features;

    public AlertDashboardFragment() {
    }

    /**
     * The mode is written into the arguments as well as the field, because onCreateView reads it
     * back from the arguments and overwrites the field.
     */
    public AlertDashboardFragment(boolean sensorMode) {
        this.sensorMode = sensorMode;
        Bundle args = new Bundle();
        args.putBoolean("sensorMode", sensorMode);
        setArguments(args);
    }

    /**
     * The loader is shown and dismissed by these two calls, so they must come in
     * pairs.
     */
    @Override
    public void showProgressIndicator() {
        loader.show();
    }

    @Override
    public void hideProgressIndicator() {
        loader.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The title is the same in both modes.
        getActivity().setTitle(R.string.sensor_section);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alert_dashboard, container, false);
        viewModel = new AlertDashboardPresenter(this, this);
        binding.setTripItems(viewModel);

        loader = new ProgressDialogController(getActivity());

        elvadexApp = (ElvadexApplication) getActivity().getApplication();
        // The field refers to the application's own pendingIds list, so changes made through
        // either one are seen by both.
        features = elvadexApp.pendingIds;

        // The mode is fixed at construction and kept in the arguments across recreation, so the
        // summary kind is chosen once for each view that is created.
        sensorMode = getArguments().getBoolean("sensorMode");
        if (sensorMode) {
            viewModel.getSensorSummary();
        } else {
            viewModel.getNormalSummary();
        }

        alertList = new ArrayList<>();

        // Only changes made after this registration reach the callback, which shows the shimmer
        // while loading and removes it from the layout otherwise.
        viewModel.isLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observe, int i) {

                if (viewModel.isLoading.get()) {
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.shimmerLayout.setVisibility(View.GONE);
                }
            }
        });


        return binding.getRoot();

    }

    @Override
    public void onValue(Object alert) {

        // The value must be an AlertDashboardModel; any other type fails the cast with a
        // ClassCastException.
        AlertDashboardModel item = (AlertDashboardModel) alert;

        // In sensor mode, constants 1 to 6 each open one report fragment: 1 fuel filled, 2 high
        // temperature, 3 low temperature, 4 high fuel, 5 low fuel, 6 fuel theft. Any other number
        // does nothing.
        if (sensorMode) {
            if (item.alertCountTypeConstant == 6) {
                showFragment(new FuelTheftReportFragment());
            } else if (item.alertCountTypeConstant == 2) {
                showFragment(new HighTempSensorReportFragment());
            } else if (item.alertCountTypeConstant == 3) {
                showFragment(new LowTempSensorReportFragment());
            } else if (item.alertCountTypeConstant == 4) {
                showFragment(HighFuelAlarmReportFragment.newInstance(null));
            } else if (item.alertCountTypeConstant == 5) {
                showFragment(new LowFuelAlarmReportFragment());
            } else if (item.alertCountTypeConstant == 1) {
                showFragment(new FuelFilledReportFragment());
            }
        } else {

            // In normal mode, 1 opens the overspeed report and 2, 4 and 5 open alarm details. 6, 7
            // and 8 open the GarneTor report with types 20, 18 and 19 respectively. 3 and any
            // other value open nothing.
            if (item.alertCountTypeConstant == 1) {

                Intent intent = new Intent(getActivity(), OverSpeedReportActivity.class);
                startActivity(intent);

            } else if (item.alertCountTypeConstant == 2) {

                Intent intent = new Intent(getActivity(), AlarmDetailsReportActivity.class);
                startActivity(intent);

            } else if (item.alertCountTypeConstant == 3) {

                // Nothing is opened for this alert type.

            } else if (item.alertCountTypeConstant == 4) {

                Intent intent = new Intent(getActivity(), AlarmDetailsReportActivity.class);
                startActivity(intent);

            } else if (item.alertCountTypeConstant == 5) {

                Intent intent = new Intent(getActivity(), AlarmDetailsReportActivity.class);
                startActivity(intent);

            } else if (item.alertCountTypeConstant == 6) {

                Intent intent = new Intent(getActivity(), GarneTorReportActivity.class);
                intent.putExtra("garneTorReportType", 20);
                startActivity(intent);

            } else if (item.alertCountTypeConstant == 7) {

                Intent intent = new Intent(getActivity(), GarneTorReportActivity.class);
                intent.putExtra("garneTorReportType", 18);
                startActivity(intent);

            } else if (item.alertCountTypeConstant == 8) {

                Intent intent = new Intent(getActivity(), GarneTorReportActivity.class);
                intent.putExtra("garneTorReportType", 19);
                startActivity(intent);
            }
        }
    }

    /**
     * The transaction uses the activity's fragment manager, not the child manager, so the report
     * takes over the activity's container.
     */
    public final void showFragment(Fragment fragment) {

        // The report replaces this fragment and the step goes on the back stack under its class
        // name, so Back brings this fragment back.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container, fragment, fragment.getClass().getName());
        ft.addToBackStack(fragment.getClass().getName());
        ft.commit();

        ((SensorReportSectionActivity) getActivity()).hideTabs();
    }

    /**
     * Hiding the tabs on pause and showing them on resume means they appear only while this
     * fragment is resumed. Opening a report pauses this fragment, and Back resumes it, which
     * brings the tabs back.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((SensorReportSectionActivity) getActivity()).hideTabs();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SensorReportSectionActivity) getActivity()).showTabs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A counts request still out must not answer to the closed screen.
        viewModel.disposables.dispose();
    }
}
