/*
 * Drives the over-speed report screen. loadReport clears the shared reports list and picks one of
 * two requests, depending on whether a vehicle is selected in the activity. One vehicle is fetched
 * ten rows per page, using the activity's page number, dates, search and sort values, and each
 * page is appended behind a sentinel row that marks more data. All vehicles are fetched as one
 * unpaged list. Each request runs on the RxJava io scheduler, delivers on the main thread through
 * consumer wrappers into a ResultCallback, and is kept in a CompositeDisposable; results and
 * errors are written straight into the activity.
 */
package app.report.export;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.OverSpeedReportModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.reports.OverSpeedReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.OverSpeedAllVehiclesErrorConsumer;
import app.api.callbacks.OverSpeedAllVehiclesSuccessConsumer;
import app.api.callbacks.OverSpeedSingleVehicleErrorConsumer;
import app.api.callbacks.OverSpeedSingleVehicleSuccessConsumer;
import app.api.callbacks.ReportsApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.reports.OverSpeedReportListener;
import report.datefilter.AlarmDateFilterDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class OverSpeedReportPresenter extends BaseActivityViewModel {
	/**
	 * Holds every request subscription made by this presenter; loadReport removes only the most
	 * recent one, which is tracked in subscription.
	 */
	public CompositeDisposable disposables;
	@Inject
	public ReportsApiHolder repository;
	@Inject
	public ElvadexApplication app;
	public UserModel user;
	public OverSpeedReportView view;
	/**
	 * Rows bound to the activity's list. In paged mode the list may end with loadMoreItem, so its
	 * size can exceed the number of report rows by one.
	 */
	public ArrayList<OverSpeedReportModel> reports;
	/**
	 * Empty model used as a sentinel row after a page that is not the last. It is found again with
	 * indexOf before the next page is appended.
	 */
	public OverSpeedReportModel loadMoreItem;
	/**
	 * Set when a request starts and cleared by whichever callback answers it.
	 */
	public ObservableBoolean isLoading;
	/**
	 * Set to true after a failed page load or validation errors and to false after a successful
	 * page. Only the paged single-vehicle load touches it.
	 */
	public ObservableBoolean hasMoreData;
	/**
	 * Most recent request, kept so that the next loadReport can drop it from disposables.
	 */
	public Disposable subscription;

	public OverSpeedReportPresenter(AppCompatActivity activity, OverSpeedReportView view) {
		super(activity);
		// Injection must run before app is read below; until then app and repository are unset.
		component.injectOverSpeedReportActivityViewModel(this);
		this.view = view;
		user = app.getCurrentUser();
		reports = new ArrayList<>();
		loadMoreItem = new OverSpeedReportModel();
		isLoading = new ObservableBoolean();
		hasMoreData = new ObservableBoolean();
		disposables = new CompositeDisposable();
	}

	public void loadReport() {
		// CompositeDisposable.remove also disposes the earlier request, so a late response from an
		// old filter cannot add rows to the freshly cleared list.
		if (subscription != null) {
			disposables.remove(subscription);
		}
		// The list is cleared and the adapter notified before the request is sent, so the adapter
		// matches the empty list while new data loads.
		reports.clear();
		OverSpeedReportActivity activity = (OverSpeedReportActivity) view;
		if (activity.recyclerView.getAdapter() != null) {
			activity.recyclerView.getAdapter().notifyDataSetChanged();
		}

		// A null vehicle id selects the unpaged all-vehicles report; any id selects the paged
		// single-vehicle report.
		if (((OverSpeedReportActivity) view).getSelectedVehicleId() == null) {
			loadAllVehiclesReport();
		} else {
			loadVehicleReportPage();
		}
	}

	public void loadVehicleReportPage() {
		// hasMoreData stays false while this page loads and is set again only if the page fails.
		isLoading.set(true);
		hasMoreData.set(false);

		String userId = user.getUserId();
		Long vehicleId = ((OverSpeedReportActivity) view).getSelectedVehicleId();
		OverSpeedReportActivity activity = (OverSpeedReportActivity) view;
		Date startDate = activity.startDate;
		Date endDate = activity.endDate;
		// Values are captured here, so later changes in the activity do not alter this request;
		// the callbacks read pageNumber live from the activity.
		int pageNumber = activity.pageNumber;
		String searchQuery = activity.searchQuery;
		String sortField = activity.sortField;
		String sortOrder = activity.sortOrder;

		ResultCallback listener = new ResultCallback() {
			@Override
			public void onSuccess(Object response) {
				ApiResponse apiResponse = (ApiResponse) response;
				isLoading.set(false);
				((OverSpeedReportActivity) view).preferenceManager.dismiss();
				ArrayList<OverSpeedReportModel> results;
				// On a server message the page counter steps back by one but never below 1: a
				// failure on page 3 leaves 2, and a failure on page 1 leaves 1.
				if (StringUtils.isNotEmpty(apiResponse.errorMessage)) {
					hasMoreData.set(true);
					((BaseActivity) view).showMessage(apiResponse.errorMessage, MDToast.TYPE_ERROR);
					if (((OverSpeedReportActivity) view).pageNumber > 1) ((OverSpeedReportActivity) view).pageNumber--;
				} else {
					// Each validation message is shown as its own error toast, in the map's
					// iteration order, and the page counter steps back as above.
					if (apiResponse.errorValidations != null && apiResponse.errorValidations.size() > 0) {
						hasMoreData.set(true);
						Iterator it = apiResponse.errorValidations.entrySet().iterator();
						while (it.hasNext()) {
							Map.Entry pair = (Map.Entry) it.next();
							((BaseActivity) view).showMessage((String) pair.getValue(), MDToast.TYPE_ERROR);
						}
						if (((OverSpeedReportActivity) view).pageNumber > 1) ((OverSpeedReportActivity) view).pageNumber--;
					} else {
						hasMoreData.set(false);
						((OverSpeedReportActivity) view).reachedEnd = ((PaginationResponseModel) apiResponse.result).isLast();
						results = (ArrayList<OverSpeedReportModel>) ((PaginationResponseModel) apiResponse.result).getContent();
						// Page one hands the whole list to showReports. Later pages are patched
						// into the existing adapter with item notifications.
						if (((OverSpeedReportActivity) view).pageNumber == 1) {
							if (results != null && results.size() != 0) {
								OverSpeedReportActivity reportActivity = (OverSpeedReportActivity) view;
								reportActivity.searchMenuItem.setVisible(true);
								reportActivity.sortMenuItem.setVisible(true);
								((OverSpeedReportActivity) view).binding.fabAdd.show();
								((OverSpeedReportActivity) view).hideProgressBar();
								reports.addAll(results);
								// The sentinel is appended only when more pages remain, so the
								// final page never ends with a load-more row.
								if (!((PaginationResponseModel) apiResponse.result).isLast()) {
									reports.add(loadMoreItem);
								}
								((OverSpeedReportActivity) view).showReports(reports);
							} else {
								((OverSpeedReportActivity) view).binding.emptyLayout.setVisibility(View.VISIBLE);
								((OverSpeedReportActivity) view).binding.fabAdd.hide();
							}
						} else {
							// On later pages the sentinel is taken off before the new rows are
							// appended. If it is absent, the new rows are inserted at the end of
							// the list.
							int lastPosition = reports.indexOf(loadMoreItem);
							if (lastPosition != -1) {
								reports.remove(lastPosition);
								((OverSpeedReportActivity) view).recyclerView.getAdapter().notifyItemRemoved(lastPosition);
							} else {
								lastPosition = reports.size();
							}
							// An empty later page adds nothing, but the sentinel removed above
							// stays removed.
							if (results != null && results.size() > 0) {
								OverSpeedReportActivity reportActivity = (OverSpeedReportActivity) view;
								reportActivity.searchMenuItem.setVisible(true);
								reportActivity.sortMenuItem.setVisible(true);
								// Example: the list held 10 rows plus the sentinel (size 11). The
								// sentinel at 10 is removed, then 10 new rows and a new sentinel
								// fill positions 10 to 20, so 11 insertions are notified from
								// position 10. On a last page only the 10 rows are counted.
								reports.addAll(results);
								if (!((PaginationResponseModel) apiResponse.result).isLast()) {
									reports.add(loadMoreItem);
								}
								((OverSpeedReportActivity) view).recyclerView.getAdapter().notifyItemRangeInserted(lastPosition,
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
				// Only a failure on page one with an empty list gets an indefinite snackbar on
				// rootLayout with an OverSpeedReportListener. Any other failure shows the status
				// error and steps pageNumber back by one.
				if (((OverSpeedReportActivity) view).pageNumber == 1 && reports.size() == 0) {
					final String errorMsg = ((BaseActivity) view).getErrorMessage(statusCode);
					OverSpeedReportActivity reportActivity = (OverSpeedReportActivity) view;
					SnackbarHelper snackbarHelper = reportActivity.preferenceManager;
					snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
					snackbarHelper.showErrorSnackbar(errorMsg, reportActivity.binding.rootLayout, new OverSpeedReportListener(reportActivity));
				} else {
					((BaseActivity) view).showError(statusCode);
					((OverSpeedReportActivity) view).pageNumber--;
				}
			}
		};

		// Keys are sent exactly as written, and size fixes each page at ten rows.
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
		// The subscription is kept in the field as well as in disposables so that a later
		// loadReport can remove it. Both consumers are given the repository and this listener.
		subscription = repository.reportsApi.getOverSpeedReportForSingleVehicle(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new OverSpeedSingleVehicleSuccessConsumer(repository, listener),
						new OverSpeedSingleVehicleErrorConsumer(repository, listener));

		disposables.add(subscription);
	}

	/**
	 * Unlike the paged load, this method leaves hasMoreData unchanged.
	 */
	public void loadAllVehiclesReport() {
		isLoading.set(true);

		String userId = user.getUserId();
		// When reached through loadReport this id is null, and it is still sent as entityId.
		Long vehicleId = ((OverSpeedReportActivity) view).getSelectedVehicleId();
		OverSpeedReportActivity activity = (OverSpeedReportActivity) view;
		Date startDate = activity.startDate;
		Date endDate = activity.endDate;

		ResultCallback listener = new ResultCallback() {
			@Override
			public void onSuccess(Object response) {
				ApiResponse apiResponse = (ApiResponse) response;
				isLoading.set(false);
				((OverSpeedReportActivity) view).preferenceManager.dismiss();
				ArrayList<OverSpeedReportModel> results;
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
						// The result is read as a plain list rather than a page, so no sentinel is
						// added and the search and sort menus are hidden.
						results = (ArrayList<OverSpeedReportModel>) apiResponse.result;
						if (results != null && results.size() != 0) {
							OverSpeedReportActivity reportActivity = (OverSpeedReportActivity) view;
							reportActivity.searchMenuItem.setVisible(false);
							reportActivity.sortMenuItem.setVisible(false);
							((OverSpeedReportActivity) view).binding.fabAdd.show();
							((OverSpeedReportActivity) view).hideProgressBar();
							// reports is cleared again before filling, so it holds only this
							// response even if rows were added after loadReport cleared it.
							reports.clear();
							reports.addAll(results);
							((OverSpeedReportActivity) view).showReports(reports);
						} else {
							((OverSpeedReportActivity) view).binding.emptyLayout.setVisibility(View.VISIBLE);
							((OverSpeedReportActivity) view).binding.fabAdd.hide();
						}
					}
				}
			}

			@Override
			public void onHttpError(int statusCode) {
				isLoading.set(false);
				// With no rows listed, the error becomes an indefinite snackbar on rootLayout.
				// Otherwise only the status error is shown.
				if (reports.size() == 0) {
					final String errorMsg = ((BaseActivity) view).getErrorMessage(statusCode);
					OverSpeedReportActivity reportActivity = (OverSpeedReportActivity) view;
					SnackbarHelper snackbarHelper = reportActivity.preferenceManager;
					snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
					snackbarHelper.showErrorSnackbar(errorMsg, reportActivity.binding.rootLayout, new OverSpeedReportListener(reportActivity));
				} else {
					((BaseActivity) view).showError(statusCode);
				}
			}
		};

		HashMap<String, Object> params = new HashMap<>();
		params.put("userId", userId);
		params.put("entityId", vehicleId);
		params.put("startDate", startDate);
		params.put("endDate", endDate);
		subscription = repository.reportsApi.getOverSpeedReportForAllVehicles(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new OverSpeedAllVehiclesSuccessConsumer(repository, listener),
						new OverSpeedAllVehiclesErrorConsumer(repository, listener));

		disposables.add(subscription);

	}

	/**
	 * Opens the date filter dialog with flags that ask for a vehicle number but no alarm type. It
	 * is shown through the presenter's fragment manager, tagged with the dialog's class name.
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
	 * Marker type for the screen. Its methods come from CommandHandler, yet the presenter casts it
	 * to OverSpeedReportActivity wherever it touches the screen.
	 */
	public interface OverSpeedReportView extends CommandHandler {
	}
}
