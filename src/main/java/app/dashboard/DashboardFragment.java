/*
 * Shows two pie-chart summaries and sends taps on their slices to other screens. onCreateView runs
 * injection, then builds the binding, the presenter and loadingHelper. For every user type except
 * "4" it also attaches a scroll listener that animates chartOne as it comes into view.
 * onViewCreated then starts the load, and the fragment serves as the DashboardView the presenter
 * is built with. setupLegend turns one pair of the four LegendItem lists into legend entries and
 * slice colors, and onSelected dispatches on the integer stored in each tapped entry.
 */
package app.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.vehicle.renewal.ExpiredSubscriptionVehiclesActivity;

import app.base.BaseFragment;
import dashboard.chart.PieChartListener;
import dashboard.presenter.DashboardViewModel;
import app.export.ProgressDialogController;
import app.monitor.DevicesFragment;
import app.monitor.MonitorFragment;
import app.ui.binding.ChartSummaryBinding;

import java.util.ArrayList;

public class DashboardFragment extends BaseFragment implements DashboardViewModel.DashboardView, PieChartListener.SelectionCallback {
    /**
     * Built in onCreateView with this fragment as both constructor arguments; onDestroy disposes
     * its disposables field.
     */
    public DashboardViewModel presenter;
    public ChartSummaryBinding binding;
    /**
     * Never assigned in this class; it is read right after
     * component.injectDashboardOverviewFragment(this) in onCreateView, so that call must come
     * first.
     */
    public ElvadexApplication app;
    public UserModel userModel;
    /**
     * None of the four lists is assigned here, but setupLegend calls isEmpty on them, so the pair
     * it reads must be non-null first. legendSeries and legendEntries feed the defaultList case;
     * legendSeriesExtra and legendSeriesAlt feed the other.
     */
    public ArrayList<LegendItem> legendSeries;
    public ArrayList<LegendItem> legendEntries;
    public ArrayList<LegendItem> legendSeriesExtra;
    public ArrayList<LegendItem> legendSeriesAlt;
    /**
     * True once chartOne has animated during its current visible stretch. The scroll listener
     * clears it when less than half the chart shows, so the animation plays again on the next
     * scroll back.
     */
    public boolean overlayShown;
    public ProgressDialogController loadingHelper;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the reload action that onOptionsItemSelected handles.
        inflater.inflate(R.menu.menu_reload, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reload repeats the load started in onViewCreated; the return value is left to the
        // superclass, so this item is not reported as consumed here.
        if (item.getItemId() == R.id.action_reload) {
            presenter.loadDashboard();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(getString(R.string.nav_dashboard_title));
        setHasOptionsMenu(true);
        // Must run before app.getCurrentUser() below, because app is first read after this call.
        component.injectDashboardOverviewFragment(this);

        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_overview, container, false);
        this.presenter = new DashboardViewModel(this, this);
        loadingHelper = new ProgressDialogController(getActivity());
        userModel = app.getCurrentUser();

        // User type "4" loses chartOne, its label and the scroll animation; every other type gets
        // the listener. getUserType must not return null, or equals throws NullPointerException.
        if (userModel.getUserType().equals("4")) {
            binding.chartOne.setVisibility(View.GONE);
            binding.textLabel.setVisibility(View.GONE);
        } else {
            binding.scrollView.getViewTreeObserver()
                    .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            // Animate the chart once each time at least half of it scrolls into view
                            View view = binding.chartOne;
                            Rect scrollBounds = new Rect();
                            // The hit rectangle is overwritten on the next line:
                            // getLocalVisibleRect fills scrollBounds with the on-screen part in
                            // the chart's own coordinates and returns false when nothing is
                            // visible.
                            view.getHitRect(scrollBounds);

                            boolean result = false;
                            // Half uses integer division, so a 301-pixel chart needs at least 150
                            // visible pixels. Falling below that clears the flag so the chart can
                            // animate again.
                            if (view.getLocalVisibleRect(scrollBounds) && scrollBounds.height() >= view.getHeight() / 2) {
                                result = true;
                            } else {
                                overlayShown = false;
                            }
                            // The flag stops the 1000 ms Y animation from restarting on each
                            // scroll event while the chart stays visible.
                            if (result && !overlayShown) {
                                binding.chartOne.animateY(1000);
                                overlayShown = true;
                            }
                        }
                    });
        }

        binding.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the monitor screen with a null first argument and 2 as the second, on the
                // back stack through showFragment.
                showFragment(MonitorFragment.newInstance(null, 2));
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after onCreateView has set up binding, presenter and loadingHelper.
        presenter.loadDashboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tied to onDestroy rather than onDestroyView, so disposal happens once per fragment
        // instance, not once per view.
        presenter.disposables.dispose();
    }

    @Override
    public void onSelected(PieChart pieChart, Entry e, Highlight h) {
        // Clearing the touch listener's last highlight and the chart highlight leaves no slice
        // selected, so a second tap on the same slice counts as a new selection instead of
        // toggling it off.
        pieChart.getOnTouchListener().setLastHighlighted(null);
        pieChart.highlightValues(null);

        if (pieChart == binding.chartTwo) {
            // getData() must hold an Integer: the cast unboxes it, so null throws
            // NullPointerException and any other type throws ClassCastException. On this chart
            // codes 1 to 5 act, and any other code does nothing.
            switch ((int) e.getData()) {
                case 1:
                    showFragment(MonitorFragment.newInstance(3, 1));
                    break;
                case 2:
                    showFragment(MonitorFragment.newInstance(2, 1));
                    break;
                case 3:
                    showFragment(MonitorFragment.newInstance(4, 1));
                    break;
                case 4:
                    // Code 4 opens no screen; the dialog text is the only thing that differs
                    // between user type "4" and the rest.
                    if (userModel.getUserType().equals("4")) {
                        showNotConfiguredDialog(getString(R.string.sub_user_vehicle_not_configured_dashboard));
                    } else {
                        showNotConfiguredDialog(getString(R.string.main_user_vehicle_not_configured_dashboard));
                    }
                    break;
                case 5:
                    showFragment(MonitorFragment.newInstance(5, 1));
                    break;
            }
        } else if (pieChart == binding.chartOne) {
            // Codes 6 to 8 act on this chart. Codes 7 and 8 open the same activity, and any other
            // code is ignored.
            switch ((int) e.getData()) {
                case 6:
                    showFragment(new DevicesFragment());
                    break;
                case 7:
                    startActivity(new Intent(getContext(), ExpiredSubscriptionVehiclesActivity.class));
                    break;
                case 8:
                    startActivity(new Intent(getContext(), ExpiredSubscriptionVehiclesActivity.class));
                    break;
            }
        }
    }

    /**
     * Replaces mPchart's legend and data. Legend labels and slice colors come from legendSeries
     * then the legendEntries field when defaultList is true. Otherwise they come from
     * legendSeriesExtra then legendSeriesAlt. entries supplies only the slice values.
     */
    public final void setupLegend(ArrayList<PieEntry> entries, PieChart mPchart, boolean defaultList) {
        ArrayList<LegendEntry> legendEntries = new ArrayList<>();

        if (defaultList) {
            if (!legendSeries.isEmpty()) {
                ArrayList<LegendEntry> legendSeriesRed = new ArrayList<>();
                for (int i = 0; i < legendSeries.size(); i++) {
                    LegendEntry entry = new LegendEntry();
                    entry.label = legendSeries.get(i).label;
                    entry.formColor = legendSeries.get(i).color;
                    legendSeriesRed.add(entry);
                }
                legendEntries.addAll(legendSeriesRed);
            }

            // The local list declared above shadows the field of the same name, so the field is
            // only reachable as this.legendEntries.
            if (!this.legendEntries.isEmpty()) {
                ArrayList<LegendEntry> legendSeriesRed = new ArrayList<>();
                for (int i = 0; i < this.legendEntries.size(); i++) {
                    LegendEntry entry = new LegendEntry();
                    entry.label = this.legendEntries.get(i).label;
                    entry.formColor = this.legendEntries.get(i).color;
                    legendSeriesRed.add(entry);
                }
                legendEntries.addAll(legendSeriesRed);
            }

        } else {
            if (!legendSeriesExtra.isEmpty()) {
                ArrayList<LegendEntry> legendSeriesRed = new ArrayList<>();
                for (int i = 0; i < legendSeriesExtra.size(); i++) {
                    LegendEntry entry = new LegendEntry();
                    entry.label = legendSeriesExtra.get(i).label;
                    entry.formColor = legendSeriesExtra.get(i).color;
                    legendSeriesRed.add(entry);
                }
                legendEntries.addAll(legendSeriesRed);
            }

            if (!legendSeriesAlt.isEmpty()) {

                ArrayList<LegendEntry> legendSeriesRed = new ArrayList<>();
                for (int i = 0; i < legendSeriesAlt.size(); i++) {
                    LegendEntry entry = new LegendEntry();
                    entry.label = legendSeriesAlt.get(i).label;
                    entry.formColor = legendSeriesAlt.get(i).color;
                    legendSeriesRed.add(entry);
                }
                legendEntries.addAll(legendSeriesRed);

            }
        }

        // setCustom makes the legend show these labels and colors instead of those derived from
        // the data set.
        mPchart.getLegend().setCustom(legendEntries);
        mPchart.getLegend().setTextSize(12f);
        mPchart.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
        mPchart.getLegend().setForm(Legend.LegendForm.SQUARE);
        mPchart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mPchart.getLegend().setDrawInside(true);

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setFormSize(20f);
        dataSet.setSliceSpace(1f);

        // LargeValueFormatter shortens slice values with a suffix, for example 1500 is drawn as
        // 1.5k.
        dataSet.setValueFormatter(new LargeValueFormatter());
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colorList = new ArrayList<>();

        // Slice colors follow legend order, so slice i takes legend item i's color. With two
        // legendSeries items and one legendEntries item, three slices get those three colors in
        // that order. entries must use the same order for slices and legend to match.
        for (int i = 0; i < legendEntries.size(); i++) {
            colorList.add(legendEntries.get(i).formColor);
        }

        dataSet.setColors(colorList);

        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mPchart.setData(data);
        // Clears any highlight left from earlier data before invalidate redraws the chart.
        mPchart.highlightValues(null);
        mPchart.invalidate();
    }

    @Override
    public void hideProgressIndicator() {
        // DashboardView callback; needs loadingHelper from onCreateView.
        loadingHelper.dismiss();
    }

    @Override
    public void showProgressIndicator() {
        // DashboardView callback; needs loadingHelper from onCreateView.
        loadingHelper.show();

    }

    public final void showFragment(Fragment fragment) {
        // A commit after state is saved would throw IllegalStateException, so in that case the
        // transaction is skipped and the tap does nothing.
        if (!isStateSaved()) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            // The back stack entry lets Back return to this dashboard.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public final void showNotConfiguredDialog(String string) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        // setCancelable(false) keeps Back and outside touches from closing the dialog, so only the
        // OK button dismisses it.
        builder.setTitle(getString(R.string.vehicle_not_configured)).setMessage(string)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
