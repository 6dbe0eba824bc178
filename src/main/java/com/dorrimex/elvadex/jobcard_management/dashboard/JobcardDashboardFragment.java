/*
 * Shows the job card dashboard as a pie chart and turns a tapped slice into navigation to the
 * matching job list. onCreateView creates the binding, the progress dialog and a presenter that
 * receives this fragment as its view and chart selection callback. It then asks the presenter for
 * data, and the reload menu item repeats that request. The presenter drives the progress dialog
 * through showProgressIndicator and hideProgressIndicator.
 */
package com.dorrimex.elvadex.jobcard_management.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.dorrimex.elvadex.R;

import app.base.BaseFragment;
import app.dashboard.LegendItem;
import dashboard.chart.PieChartListener;
import app.export.ProgressDialogController;
import app.ui.binding.PieChartBinding;
import app.jobcard.dashboard.viewmodel.JobcardDashboardPresenter;

import java.util.ArrayList;

public class JobcardDashboardFragment extends BaseFragment implements JobcardDashboardPresenter.JobcardDashboardView, PieChartListener.SelectionCallback {

    public PieChartBinding binding;
    public JobcardDashboardPresenter presenter;
    public NavController navController;
    public ProgressDialogController progressDialog;
    public ArrayList<LegendItem> activeLegendItems;
    public ArrayList<LegendItem> emptyLegendItems;

    @Override
    public void hideProgressIndicator() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgressIndicator() {
        progressDialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_reload, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without this, onCreateOptionsMenu would never be called and the reload action would not
        // appear.
        setHasOptionsMenu(true);

        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jobcard_dashboard, container, false);

        progressDialog = new ProgressDialogController(getActivity());

        presenter = new JobcardDashboardPresenter(this, this);

        emptyLegendItems = new ArrayList<>();
        activeLegendItems = new ArrayList<>();

        // The dashboard loads each time the view is created. The reload menu action repeats the
        // same request.
        presenter.loadDashboard();

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reload) {
            presenter.loadDashboard();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSelected(PieChart pieChart, Entry entry, Highlight highlight) {
        // Clears the touch highlight first, so the slice is not left selected when the user comes
        // back to the dashboard.
        pieChart.getOnTouchListener().setLastHighlighted(null);
        pieChart.highlightValues(null);

        // Only the chart in this fragment's binding is handled; a selection from any other chart
        // is ignored.
        if (pieChart == binding.chart) {
            // Each slice's entry carries its job card status as an int. For example, 0 opens
            // assigned jobs and 1 opens in-progress jobs; any other value, such as 2, opens
            // completed jobs.
            int jobCardStatus = (int) entry.getData();

            if (jobCardStatus == 0) {
                navController.navigate(R.id.openAssignedJobCards, new Bundle(), null);
            } else if (jobCardStatus == 1) {
                navController.navigate(R.id.openInProgressJobCards, new Bundle(), null);
            } else {
                navController.navigate(R.id.openCompletedJobCards, new Bundle(), null);
            }
        }
    }
}
