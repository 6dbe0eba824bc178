/*
 * Drives the stay report screen for the activity's selected vehicle. loadReport clears the shared
 * reports list and compares the chosen start date with a fixed cutoff day. A start date on or
 * after the cutoff uses the paged request: ten rows per page with search and sort, with each page
 * appended behind a sentinel row. A missing or earlier start date uses the unpaged custom-date
 * request, whose rows go straight to the activity. Requests run on the RxJava io scheduler,
 * deliver on the main thread through consumer wrappers into a ResultCallback, and are collected in
 * a CompositeDisposable.
 */
package app.report.export;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.StayReportModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.reports.StayReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.CustomDateStayErrorConsumer;
import app.api.callbacks.CustomDateStaySuccessConsumer;
import app.api.callbacks.PaginationStayErrorConsumer;
import app.api.callbacks.PaginationStaySuccessConsumer;
import app.api.callbacks.ReportsApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.reports.StayReportListener;
import report.datefilter.AlarmDateFilterDialog;
import app.util.time.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class StayReportPresenter extends BaseActivityViewModel {
	/**
	 * Collects every request subscription. No single subscription is tracked, so loadReport does
	 * not cancel an earlier request.
	 */
	public CompositeDisposable disposables;
	@Inject
	public ReportsApiHolder repository;
	@Inject
	public ElvadexApplication app;
	public UserModel user;
	public StayReportView view;
	/**
	 * Rows for the paged list, possibly ending with loadMoreItem; the custom-date path never fills
	 * it.
	 */
	public ArrayList<StayReportModel> reports;
	/**
	 * Sentinel row placed after a page that is not the last. It is located again with indexOf
	 * before the next page is added.
	 */
	public StayReportModel loadMoreItem;
	public ObservableBoolean isLoading;
	public ObservableBoolean hasMoreData;

	public StayReportPresenter(AppCompatActivity activity, StayReportView view) {
		super(activity);
		// Injection has to come before the read of app below.
		component.injectStayReportActivityViewModel(this);
		this.view = view;
		user = app.getCurrentUser();
		reports = new ArrayList<>();
		loadMoreItem = new StayReportModel();
		disposables = new CompositeDisposable();
		isLoading = new ObservableBoolean();
		hasMoreData = new ObservableBoolean();
	}

	public void loadReport() {
		// Clearing and notifying first keeps the adapter in step with the emptied list while the
		// new request runs.
		reports.clear();
		StayReportActivity activity = (StayReportActivity) view;
		if (activity.recyclerView.getAdapter() != null) {
			activity.recyclerView.getAdapter().notifyDataSetChanged();
		}
		StayReportActivity reportActivity = (StayReportActivity) view;
		boolean shouldLoadPaginatedList;
		// With no start date, the custom-date report is used.
		if (reportActivity.startDate == null) {
			shouldLoadPaginatedList = false;
		} else {
			Calendar calendar = Calendar.getInstance();
			// Calendar.set keeps the current time of day, so startOfDay normalises the cutoff to
			// midnight. A start date at that midnight or later picks the paged report; anything
			// earlier picks the custom-date report.
			calendar.set(2018, Calendar.NOVEMBER, 12);
			Date startDate = AppUtils.startOfDay(calendar.getTime());
			shouldLoadPaginatedList = !reportActivity.startDate.before(startDate);
		}
		if (shouldLoadPaginatedList) {
			loadPaginatedStayReport();
		} else {
			loadCustomDateStayReport();
		}
	}

	/**
	 * Unpaged load: it neither touches hasMoreData nor reads pageNumber.
	 */
	public void loadCustomDateStayReport() {
		isLoading.set(true);

		String userId = user.getUserId();
		// selectedVehicle must be set before either load runs, because its id is read here.
		Long vehicleId = ((StayReportActivity) view).selectedVehicle.getVehicleId();
		StayReportActivity activity = (StayReportActivity) view;
		Date startDate = activity.startDate;
		Date endDate = activity.endDate;

		ResultCallback listener = new ResultCallback() {
			@Override
			public void onSuccess(Object response) {
				ApiResponse apiResponse = (ApiResponse) response;
				isLoading.set(false);
				((StayReportActivity) view).preferenceManager.dismiss();
				ArrayList<StayReportModel> results;
				if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
					((BaseActivity) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
				} else {
					if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
						Iterator it = apiResponse.errorValidations.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry pair = (Map.Entry) it.next();
							((BaseActivity) view).showMessage((String) pair.getValue(), MDToast.TYPE_ERROR);
						}
					} else {
						// The result is read as a plain list and passed to showReports directly,
						// so reports stays empty after this load.
						results = (ArrayList<StayReportModel>) apiResponse.result;
						if (results != null && results.size() != 0) {
							((StayReportActivity) view).hideSearchAndSortMenu();
							((StayReportActivity) view).binding.fab.show();
							((StayReportActivity) view).hideProgressBar();
							((StayReportActivity) view).showReports(results);
						} else {
							((StayReportActivity) view).binding.container.setVisibility(View.VISIBLE);
							((StayReportActivity) view).binding.fab.hide();
						}
					}
				}
			}

			@Override
			public void onHttpError(int statusCode) {
				// Every HTTP failure here is shown only as a status error; no snackbar is shown.
				isLoading.set(false);
				((BaseActivity) view).showError(statusCode);
			}
		};

		HashMap<String, Object> params = new HashMap<>();
		params.put("userId", userId);
		params.put("entityId", vehicleId);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		Disposable subscription = repository.reportsApi.getCustomDateStayReport(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CustomDateStaySuccessConsumer(repository, listener),
						new CustomDateStayErrorConsumer(repository, listener));

		disposables.add(subscription);
	}

	public void loadPaginatedStayReport() {
		// hasMoreData stays false during loading and is set again only by a failure.
		isLoading.set(true);
		hasMoreData.set(false);

		String userId = user.getUserId();
		Long vehicleId = ((StayReportActivity) view).selectedVehicle.getVehicleId();
		StayReportActivity activity = (StayReportActivity) view;
		Date startDate = activity.startDate;
		Date endDate = activity.endDate;
		// Values are captured now; only pageNumber is read again from the activity inside the
		// callbacks.
		int pageNumber = activity.pageNumber;
		String searchQuery = activity.searchQuery;
		String sortOrder = activity.sortOrder;
		String sortField = activity.sortField;

		ResultCallback listener = new ResultCallback() {
			@Override
			public void onSuccess(Object response) {
				ApiResponse apiResponse = (ApiResponse) response;
				isLoading.set(false);
				((StayReportActivity) view).preferenceManager.dismiss();
				ArrayList<StayReportModel> results;
				// On a server message the page counter steps back but never below 1: a failure on
				// page 4 leaves 3, and on page 1 it stays 1. The search and sort menus are also
				// hidden.
				if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
					hasMoreData.set(true);
					((BaseActivity) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
					if (((StayReportActivity) view).pageNumber > 1) ((StayReportActivity) view).pageNumber--;
					((StayReportActivity) view).hideSearchAndSortMenu();
				} else {
					// Each validation message becomes its own error toast. The counter steps back
					// as above, but the menus keep their state.
					if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
						hasMoreData.set(true);
						Iterator it = apiResponse.errorValidations.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry pair = (Map.Entry) it.next();
							((BaseActivity) view).showMessage((String) pair.getValue(), MDToast.TYPE_ERROR);
						}
						if (((StayReportActivity) view).pageNumber > 1) ((StayReportActivity) view).pageNumber--;
					} else {
						// Success clears hasMoreData and copies the page's last flag to reachedEnd
						// before the rows are inspected, even for an empty page.
						hasMoreData.set(false);
						((StayReportActivity) view).reachedEnd = ((PaginationResponseModel) apiResponse.result).isLast();
						results = (ArrayList<StayReportModel>) ((PaginationResponseModel) apiResponse.result).getContent();
						// Page one goes to showReports. An empty page one shows container and
						// hides the fab and the menus.
						if (((StayReportActivity) view).pageNumber == 1) {
							if (results != null && results.size() != 0) {
								StayReportActivity reportActivity = (StayReportActivity) view;
								reportActivity.searchMenuItem.setVisible(true);
								reportActivity.sortMenuItem.setVisible(true);
								((StayReportActivity) view).binding.fab.show();
								((StayReportActivity) view).hideProgressBar();
								reports.addAll(results);
								if (!((PaginationResponseModel) apiResponse.result).isLast()) {
									reports.add(loadMoreItem);
								}
								((StayReportActivity) view).showReports(reports);
							} else {
								((StayReportActivity) view).binding.container.setVisibility(View.VISIBLE);
								((StayReportActivity) view).binding.fab.hide();
								((StayReportActivity) view).hideSearchAndSortMenu();
							}
						} else {
							// If the sentinel is missing, no removal is notified and the new rows
							// are inserted at the end of the list.
							int lastPosition = reports.indexOf(loadMoreItem);
							if (lastPosition != -1) {
								reports.remove(lastPosition);
								((StayReportActivity) view).recyclerView.getAdapter().notifyItemRemoved(lastPosition);
							} else {
								lastPosition = reports.size();
							}
							// Example: with 10 rows and a sentinel, the sentinel at 10 is removed,
							// and 10 new rows plus a new sentinel fill positions 10 to 20, so 11
							// insertions are notified from position 10. A last page notifies only
							// its 10 rows.
							if (results != null && results.size() > 0) {
								StayReportActivity reportActivity = (StayReportActivity) view;
								reportActivity.searchMenuItem.setVisible(true);
								reportActivity.sortMenuItem.setVisible(true);
								reports.addAll(results);
								if (!((PaginationResponseModel) apiResponse.result).isLast()) {
									reports.add(loadMoreItem);
								}
								((StayReportActivity) view).recyclerView.getAdapter().notifyItemRangeInserted(lastPosition,
										((PaginationResponseModel) apiResponse.result).isLast() ? results.size() : results.size() + 1);
							}
						}
					}
				}
			}

			@Override
			public void onHttpError(int statusCode) {
				isLoading.set(false);
				hasMoreData.set(true);
				// Only a failure on page one with nothing listed gets an indefinite snackbar on
				// coordinatorLayout with a StayReportListener. Any other failure shows the status
				// error and steps pageNumber back by one.
				if (((StayReportActivity) view).pageNumber == 1 && reports.size() == 0) {
					final String errorMsg = ((BaseActivity) view).getErrorMessage(statusCode);
					StayReportActivity reportActivity = (StayReportActivity) view;
					SnackbarHelper snackbarHelper = reportActivity.preferenceManager;
					snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
					snackbarHelper.showErrorSnackbar(errorMsg, reportActivity.binding.coordinatorLayout, new StayReportListener(reportActivity));
				} else {
					((BaseActivity) view).showError(statusCode);
					((StayReportActivity) view).pageNumber--;
				}
			}
		};

		// Page size is fixed at ten rows; the other keys carry the values captured above.
		HashMap<String, Object> params = new HashMap<>();
		params.put("userId", userId);
		params.put("entityId", vehicleId);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		params.put("page", pageNumber);
		params.put("size", 10);
		params.put("searchParam", searchQuery);
		params.put("sort", sortOrder);
		params.put("sortNamedir", sortField);
		// Both consumers receive the repository and this listener. The subscription is kept only
		// in disposables.
		Disposable subscription = repository.reportsApi.getPaginationStayReport(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new PaginationStaySuccessConsumer(repository, listener),
						new PaginationStayErrorConsumer(repository, listener));

		disposables.add(subscription);
	}

	/**
	 * Opens the date filter dialog asking for a vehicle number but not an alarm type, tagged with
	 * the dialog's class name.
	 */
	public void showFilterDialog() {
		AlarmDateFilterDialog dialog = new AlarmDateFilterDialog();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isVehicleNoRequired", true);
		bundle.putBoolean("isAlarmTypeRequired", false);
		dialog.setArguments(bundle);
		dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
		dialog.show(getFragmentManager(), AlarmDateFilterDialog.class.getName());
	}

	/**
	 * Marker view type; the presenter casts it to StayReportActivity wherever it touches the
	 * screen.
	 */
	public interface StayReportView extends CommandHandler {
	}

}
