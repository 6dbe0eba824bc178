/*
 * Loads eco-driver report pages for GarneTorReportActivity and keeps the shared list the adapter
 * shows. fetchReports reads the vehicle, report type, date range, page and sort fields from the
 * activity and sends them as a query of ten items per page. Its callback either builds a new
 * adapter on page 1 or appends later pages around a placeholder row that stands for the load-more
 * button. A full page of ten adds the placeholder, while a shorter page leaves it out, which ends
 * paging. The view passed in is cast to the activity and to BaseActivity everywhere, so it must be
 * that activity.
 */
package app.garnetor.presenter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.eco_driver_reports.GarneTorReportActivity;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.GarneTorReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.GarneTorReportCallback;
import app.api.callbacks.GarneTorReportService;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.garnetor.GarneTorReportRetryListener;
import app.garnetor.adapter.GarneTorReportAdapter;
import app.export.StringUtils;
import report.datefilter.AlarmDateFilterDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class GarneTorReportPresenter extends BaseActivityViewModel {

    public ElvadexApplication application;
    public UserModel user;
    public GarneTorReportService reportRepository;
    public GarneTorReportModel loadMoreItem;
    public GarneTorReportView view;
    public ArrayList<GarneTorReportModel> reports;

    public GarneTorReportPresenter(AppCompatActivity activity,
                                    GarneTorReportView view) {
        super(activity);
        // application is not assigned elsewhere in this class, so this injection must run before
        // getCurrentUser is called.
        component.injectGarneTorReportActivityViewModel(this);
        user = application.getCurrentUser();
        this.view = view;
        // This list object is the one every adapter built here receives, so it is cleared and
        // appended in place, never replaced.
        reports = new ArrayList<>();
        // placeholder row that the adapter shows as the load-more button
        loadMoreItem = new GarneTorReportModel();
        loadMoreItem.setAlarmType("-1");
    }

    public void fetchReports() {
        ((GarneTorReportActivity) view).showProgressDialog();
        String userId = user.getUserId();
        Long vehicleId = ((GarneTorReportActivity) view).selectedVehicle.getVehicleId();
        int ecoReportType = ((GarneTorReportActivity) view).ecoReportType;
        Date startDate = ((GarneTorReportActivity) view).startDate;
        Date endDate = ((GarneTorReportActivity) view).endDate;
        int page = ((GarneTorReportActivity) view).page;
        String sortDirection = ((GarneTorReportActivity) view).sortDirection;
        String sortBy = ((GarneTorReportActivity) view).sortBy;
        ResultCallback callback = new ResultCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        ApiResponse response = (ApiResponse) object;
                        ((GarneTorReportActivity) view).progressDialog.dismiss();
                        if (StringUtils.isNotEmpty(response.errorMessage)) {
                            ((BaseActivity) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                            // A failed later page steps the page number back so the next load asks
                            // for the same page; page 1 is left as is.
                            if (((GarneTorReportActivity) view).page > 1) ((GarneTorReportActivity) view).page--;
                        } else {
                            ArrayList<GarneTorReportModel> garneTorReports = (ArrayList<GarneTorReportModel>) ((PaginationResponseModel)
                                    response.result).getContent();

                            if (((GarneTorReportActivity) view).page == 1) {
                                // An empty or null first page shows contentLayout and hides the
                                // fab instead of building an adapter.
                                if (garneTorReports == null || garneTorReports.size() == 0) {
                                    ((GarneTorReportActivity) view).binding.contentLayout.setVisibility(View.VISIBLE);
                                    ((GarneTorReportActivity) view).binding.fab.hide();
                                } else {
                                    ((GarneTorReportActivity) view).binding.fab.show();
                                    ((GarneTorReportActivity) view).binding.contentLayout.setVisibility(View.GONE);
                                    // Rows are added to the shared list before a new adapter is
                                    // set on it, with the activity as both its item click and
                                    // load-more listener.
                                    reports.addAll(garneTorReports);
                                    // Ten or more results, the page size, means more may follow,
                                    // so the placeholder is appended; on an empty list 10 results
                                    // give 11 rows and 7 give 7.
                                    if (garneTorReports.size() >= 10)
                                        reports.add(loadMoreItem);
                                    ((GarneTorReportActivity) view).recyclerView
                                            .setAdapter(new GarneTorReportAdapter(reports,
                                                    (GarneTorReportActivity) view,
                                                    (GarneTorReportActivity) view));
                                }
                            } else {
                                // The placeholder's index is also where the next page starts, once
                                // it is removed; without one the next page starts at the end.
                                int position = reports.indexOf(loadMoreItem);
                                if (position != -1) {
                                    reports.remove(position);
                                    ((GarneTorReportActivity) view).recyclerView.getAdapter().notifyItemRemoved(position);
                                } else
                                    position = reports.size();
                                // Worked example: the list holds 10 reports plus the placeholder
                                // at index 10, and page 2 returns 10. The placeholder is removed
                                // at 10, 10 reports and a new placeholder follow, and 11 rows are
                                // announced from index 10. An empty or null page only removes the
                                // placeholder.
                                if (garneTorReports != null && garneTorReports.size() > 0) {
                                    reports.addAll(garneTorReports);
                                    if (garneTorReports.size() >= 10)
                                        reports.add(loadMoreItem);
                                    ((GarneTorReportActivity) view).recyclerView
                                            .getAdapter().
                                            notifyItemRangeInserted(position, garneTorReports.size() + (garneTorReports.size() >= 10 ? 1 : 0));
                                }
                            }
                        }
                    }

                    @Override
                    public void onHttpError(int error) {
                        ((GarneTorReportActivity) view).progressDialog.dismiss();

                        // An empty first load gets a snackbar with retry that stays up until
                        // dismissed; other failures show an error and undo the page
                        // step.
                        if (((GarneTorReportActivity) view).page == 1 && reports.size() == 0) {
                            String message = ((BaseActivity) view).getErrorMessage(error);
                            GarneTorReportActivity activity = (GarneTorReportActivity) view;
                            activity.snackbarHelper
                                    .duration = Snackbar.LENGTH_INDEFINITE;
                            activity.snackbarHelper
                                    .showErrorSnackbar(message, activity.binding.coordinatorLayout,
                                            new GarneTorReportRetryListener(activity));
                        } else {
                            ((BaseActivity) view).showError(error);
                            ((GarneTorReportActivity) view).page--;
                        }
                    }
                };
        // These entries form the request; size must stay 10 to agree with the full-page checks in
        // the callback.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("vehicleId", vehicleId);
        map.put("alarmType", ecoReportType);
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        map.put("page", page);
        map.put("size", 10);
        map.put("sort", sortBy);
        map.put("sortNamedir", sortDirection);
        // The request is queued, and its result arrives through the callback above, wrapped in
        // GarneTorReportCallback.
        reportRepository.garneTorReportApi.getGarneTorReport(map).enqueue(new GarneTorReportCallback(reportRepository, callback));
    }

    public void refresh() {
        // The list is cleared and any existing adapter told before fetching, so the view holds no
        // positions for removed rows; the activity's page value is left as it is. An empty list
        // also makes a page-1 HTTP failure show the retry snackbar.
        reports.clear();
        if (((GarneTorReportActivity) view).recyclerView.getAdapter() != null)
            ((GarneTorReportActivity) view).recyclerView.getAdapter().notifyDataSetChanged();
        fetchReports();
    }

    public void showFilterDialog() {
        AlarmDateFilterDialog dialog = new AlarmDateFilterDialog();
        Bundle bundle = new Bundle();
        // Argument flags: a vehicle is required, an alarm type is not, and the dialog is marked
        // for this report.
        bundle.putBoolean("isVehicleNoRequired", true);
        bundle.putBoolean("isAlarmTypeRequired", false);
        bundle.putBoolean("isGarneTorReport", true);
        dialog.setArguments(bundle);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        dialog.show(getSupportFragmentManager(), AlarmDateFilterDialog.class.getName());
    }

    /**
     * The presenter casts this view to GarneTorReportActivity and BaseActivity, so any other
     * implementation would fail at those casts.
     */
    public interface GarneTorReportView extends CommandHandler {
    }
}
