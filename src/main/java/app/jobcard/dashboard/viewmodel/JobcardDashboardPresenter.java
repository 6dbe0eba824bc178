/*
 * Loads the job-card counts for the current user and turns them into a pie chart on the dashboard
 * fragment. loadDashboard shows progress and requests the counts by user id on an IO thread.
 * Results come back on the main thread to a callback that either shows server errors as toasts or
 * builds slices, a custom legend and slice colors. The callback casts the view to
 * JobcardDashboardFragment and BaseFragment, so the view passed in must be that fragment. Each
 * request's subscription is kept in disposables so they can all be disposed together.
 */
package app.jobcard.dashboard.viewmodel;

import android.graphics.Color;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.jobcard_management.dashboard.JobcardDashboardFragment;
import com.dorrimex.elvadex.models.JobCardDashboardModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.callbacks.ConfigResponseRelay;
import app.api.callbacks.JobCardService;
import app.api.callbacks.VehicleErrorRelay;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.FragmentViewModel;
import app.base.CommandHandler;
import app.export.StringUtils;
import app.dashboard.LegendItem;
import dashboard.chart.PieChartListener;

import common.code.outline.util.Outlines;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import androidx.core.content.ContextCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class JobcardDashboardPresenter extends FragmentViewModel {
  public interface JobcardDashboardView extends CommandHandler {

  }

  /**
   * Assigned by the component injection in the constructor, not by this class; its api issues the
   * dashboard count request.
   */
  public JobCardService jobcardApi;
  public ElvadexApplication application;

  public JobcardDashboardView view;
  public UserModel user;
  public CompositeDisposable disposables;

  public JobcardDashboardPresenter(Fragment fragment, JobcardDashboardView view) {
    super(fragment);
    this.view = view;
    // Injection must run before application is read on the next line, because application is one
    // of the fields it fills in.
    component.injectJobcardDashboardFragmentViewModel(this);
    this.user = application.getCurrentUser();
    this.disposables = new CompositeDisposable();
  }

  public void loadDashboard() {
    view.showProgressIndicator();
    String userId = user.getUserId();
    ResultCallback callback = new ResultCallback() {
      @Override public void onSuccess(Object object) {
        ApiResponse response = (ApiResponse) object;
        ((JobcardDashboardFragment)view).progressDialog.hide();
        // A non-empty server error message takes precedence, and in this branch and the next the
        // chart is left as it was.
        if (StringUtils.isNotEmpty(response.errorMessage)) {
          ((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
        } else if (response.errorValidations != null) {
          // Any non-null map takes this branch, even an empty one, so no chart is drawn then; each
          // value is cast to String and shown as its own error toast.
          for (Object validation : response.errorValidations.entrySet()) {
            String message = (String) ((Map.Entry) validation).getValue();
            ((BaseFragment) view).showMessage(message, MDToast.TYPE_ERROR);
          }
        } else {
          JobCardDashboardModel result = (JobCardDashboardModel) response.result;
          JobcardDashboardFragment fragment = (JobcardDashboardFragment) view;
          ArrayList<PieEntry> entries = new ArrayList<>();
          // Both legend lists are replaced on every successful load, so items from an earlier load
          // do not pile up.
          fragment.emptyLegendItems = new ArrayList<>();
          fragment.activeLegendItems = new ArrayList<>();

          // only categories with jobs get a slice; the others still appear in the legend
          if (result.getAssignedJobs() > 0) {
            // The integer count is widened to float for PieEntry; entries carry no label because
            // entry labels are turned off in the builder below.
            float value = result.getAssignedJobs();
            PieEntry entry = new PieEntry(value, "", null);
            Outlines.addWithData(0, entry, entries, entry);
            fragment.activeLegendItems.add(new LegendItem(fragment.getString(R.string.assigned_jobs),
                ContextCompat.getColor(fragment.getContext(), R.color.active_jobs)));
          } else {
            fragment.emptyLegendItems.add(new LegendItem(fragment.getString(R.string.assigned_jobs),
                ContextCompat.getColor(fragment.getContext(), R.color.active_jobs)));
          }
          if (result.getInProgressJobs() > 0) {
            float value = result.getInProgressJobs();
            PieEntry entry = new PieEntry(value, "", null);
            Outlines.addWithData(1, entry, entries, entry);
            fragment.activeLegendItems.add(new LegendItem(fragment.getString(R.string.in_progress_jobs),
                ContextCompat.getColor(fragment.getContext(), R.color.in_progress_jobs)));
          } else {
            fragment.emptyLegendItems.add(new LegendItem(fragment.getString(R.string.in_progress_jobs),
                ContextCompat.getColor(fragment.getContext(), R.color.in_progress_jobs)));
          }
          if (result.getCompletedJobs() > 0) {
            float value = result.getCompletedJobs();
            PieEntry entry = new PieEntry(value, "", null);
            Outlines.addWithData(5, entry, entries, entry);
            fragment.activeLegendItems.add(new LegendItem(fragment.getString(R.string.completed_jobs),
                ContextCompat.getColor(fragment.getContext(), R.color.completed_jobs)));
          } else {
            fragment.emptyLegendItems.add(new LegendItem(fragment.getString(R.string.completed_jobs),
                ContextCompat.getColor(fragment.getContext(), R.color.completed_jobs)));
          }

          // Example: assigned 4, in progress 0, completed 2 gives two slices, active legend items
          // [assigned, completed] and empty items [in progress]. When all three counts are zero,
          // entries stays empty and the chart keeps whatever it showed before.
          if (!entries.isEmpty()) {
            // The center text uses the total reported by the server, not the sum of the slice
            // values.
            String centerText = fragment.getString(R.string.total_jobs_in_pie_chart,
                Integer.valueOf(result.getTotalJobs()));
            PieChartListener.Builder builder = new PieChartListener.Builder(fragment.binding.chart);
            builder.drawEntryLabels = false;
            builder.usePercentValues = false;
            builder.drawHole = true;
            builder.centerText = centerText;
            builder.rotationEnabled = false;
            builder.listener = fragment;
            // Chart options are applied through the builder before data is set; the fragment is
            // the listener, so slice selection events go to it.
            builder.build().setup();

            PieChart chart = fragment.binding.chart;
            ArrayList<LegendEntry> legendEntries = new ArrayList<>();
            // Active items are added before empty ones, so categories with jobs are listed above
            // those with none.
            if (!fragment.activeLegendItems.isEmpty()) {
              ArrayList<LegendEntry> activeEntries = new ArrayList<>();
              for (int i = 0; i < fragment.activeLegendItems.size(); i++) {
                LegendEntry legendEntry = new LegendEntry();
                legendEntry.label = fragment.activeLegendItems.get(i).label;
                legendEntry.formColor = fragment.activeLegendItems.get(i).color;
                activeEntries.add(legendEntry);
              }
              legendEntries.addAll(activeEntries);
            }
            if (!fragment.emptyLegendItems.isEmpty()) {
              ArrayList<LegendEntry> emptyEntries = new ArrayList<>();
              for (int i = 0; i < fragment.emptyLegendItems.size(); i++) {
                LegendEntry legendEntry = new LegendEntry();
                legendEntry.label = fragment.emptyLegendItems.get(i).label;
                legendEntry.formColor = fragment.emptyLegendItems.get(i).color;
                emptyEntries.add(legendEntry);
              }
              legendEntries.addAll(emptyEntries);
            }
            // setCustom replaces the legend the chart would compute from the data, which is how
            // categories with zero jobs still show with their color though they have no slice.
            chart.getLegend().setCustom(legendEntries);
            chart.getLegend().setTextSize(12.0F);
            chart.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
            chart.getLegend().setForm(Legend.LegendForm.SQUARE);
            chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            chart.getLegend().setDrawInside(true);

            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawIcons(false);
            dataSet.setFormSize(20.0F);
            dataSet.setSliceSpace(1.0F);
            // LargeValueFormatter shortens big slice values with a magnitude suffix.
            dataSet.setValueFormatter(new LargeValueFormatter());
            dataSet.setIconsOffset(new MPPointF(0.0F, 40.0F));
            dataSet.setSelectionShift(5.0F);
            ArrayList<Integer> colors = new ArrayList<>();
            // Colors follow legend order: active items come first and were added in the same order
            // as the slices, so slice i gets the color of active item i, and the trailing colors
            // of empty items match no slice.
            for (int i = 0; i < legendEntries.size(); i++) {
              colors.add(Integer.valueOf(legendEntries.get(i).formColor));
            }
            dataSet.setColors(colors);
            PieData data = new PieData(dataSet);
            data.setValueTextSize(11.0F);
            data.setValueTextColor(Color.WHITE);
            chart.setData(data);
            // Clears any slice highlighted under the previous data before invalidate redraws the
            // chart.
            chart.highlightValues(null);
            chart.invalidate();
          }
        }
      }

      // On HTTP failure the progress indicator is hidden before the error is shown.
      @Override public void onHttpError(int statusCode) {
        view.hideProgressIndicator();
        ((BaseActivity) ((BaseFragment) view).getActivity()).showError(statusCode);
      }
    };
    // The request sends one parameter, entityId, set to the current user's id.
    HashMap params = Outlines.mapOf("entityId", userId);
    // The request runs on the IO scheduler and results are observed on the main thread, because
    // the callback touches views; the two relays hand the success and error streams to the same
    // callback.
    Disposable disposable = jobcardApi.api.getJobCardDashboardCount(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(new ConfigResponseRelay(jobcardApi, callback), new VehicleErrorRelay(jobcardApi, callback));
    disposables.add(disposable);
  }
}
