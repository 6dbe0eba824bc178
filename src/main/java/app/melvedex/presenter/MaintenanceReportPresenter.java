/*
 * Loads maintenance reports page by page into a RecyclerView and keeps the list in step with its
 * adapter. reloadReports clears the list and picks loadSubUserReports or loadMainUserReports from
 * the current user's type. Each loader stores the request, raises loadingState, subscribes to its
 * API call and handles the reply in an anonymous callback. Page 1 replaces the list and builds a
 * new adapter, while later pages drop the trailing loadMoreItem, append the new rows and notify
 * only the inserted range. A failed later page steps the request's page number back by one.
 */
package app.melvedex.presenter;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.MaintenanceReportModel;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.api.handlers.ResultCallback;
import app.api.callbacks.MainUserReportConsumer;
import app.api.callbacks.MainUserReportErrorConsumer;
import app.api.callbacks.MaintenanceReportService;
import app.api.callbacks.SubUserReportConsumer;
import app.api.callbacks.SubUserReportErrorConsumer;
import app.elvadex.report.MaintenanceReportFragment;
import app.report.adapter.MaintenanceReportAdapter;
import app.report.filter.MaintenanceReportFilterFragment;

import java.util.ArrayList;
import java.util.Map;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MaintenanceReportPresenter extends FragmentViewModel {

	public MaintenanceReportService apiService;
	public MaintenanceReportView view;
	public MaintenanceReportRequestModel requestModel;
	/**
	 * Bindable flags: loadingState is raised before each request and lowered when its callback
	 * runs, and errorState records whether the last reply failed.
	 */
	public ObservableBoolean loadingState, errorState;
	public UserModel user;
	public Disposable subscription;
	/**
	 * Backing list shared with the adapter, which is built over this same instance, so every
	 * change here must be followed by a notify call.
	 */
	public ArrayList<MaintenanceReportModel> reports;
	// Placeholder row kept at the end of the list while more pages can be loaded
	public MaintenanceReportModel loadMoreItem;
	/**
	 * Every subscription made by the two loaders is added here.
	 */
	public CompositeDisposable disposables;

	public MaintenanceReportPresenter(Fragment viewContext, MaintenanceReportView view) {
		super(viewContext);
		component.injectMaintenanceReportFragmentViewModel(this);
		this.view = view;

		// The user is read once here; reloadReports later uses its type to choose the loader.
		user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
		reports = new ArrayList<>();
		// A fresh model instance serves as the placeholder row, and removeLoadMoreItem looks this
		// instance up with indexOf.
		loadMoreItem = new MaintenanceReportModel();
		loadingState = new ObservableBoolean();
		errorState = new ObservableBoolean();
		disposables = new CompositeDisposable();
	}

	/**
	 * Returns the placeholder's former index, or the list's size when it was absent; the adapter
	 * is notified only when it was removed.
	 */
	public static int removeLoadMoreItem(MaintenanceReportPresenter presenter) {
		int itemRemovedPosition = presenter.reports.indexOf(presenter.loadMoreItem);
		if (itemRemovedPosition != -1) {
			presenter.reports.remove(itemRemovedPosition);
			((MaintenanceReportFragment) presenter.view).recyclerView.getAdapter().notifyItemRemoved(itemRemovedPosition);
		} else
			itemRemovedPosition = presenter.reports.size();
		return itemRemovedPosition;
	}

	/**
	 * Loads one page of main-user reports, using the page number held in the given request.
	 */
	public void loadMainUserReports(MaintenanceReportRequestModel requestModel) {
		// Stored so the callback reads the page of the request in flight; a later call replaces
		// it.
		this.requestModel = requestModel;
		ResultCallback getSchoolReportsCallback = new ResultCallback() {
			@Override
			public void onSuccess(Object data) {
				ApiResponse<?> response = (ApiResponse<?>) data;
				loadingState.set(false);

				// A reply with an error message or with validation errors counts as a failure even
				// though it arrives through onSuccess, and each validation message gets its own
				// toast.
				if (StringUtils.isNotEmpty(response.errorMessage)) {
					errorState.set(true);
					((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
					// A failed later page steps the page back, so the next load-more asks for the
					// same page again; page 1 is left alone.
					if (MaintenanceReportPresenter.this.requestModel.getPage() > 1) MaintenanceReportPresenter.this.requestModel.setPage(MaintenanceReportPresenter.this.requestModel.getPage() - 1);
				} else if (response.errorValidations != null && response.errorValidations.size() > 0) {
					errorState.set(true);
					for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
						((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
					}
					if (MaintenanceReportPresenter.this.requestModel.getPage() > 1) MaintenanceReportPresenter.this.requestModel.setPage(MaintenanceReportPresenter.this.requestModel.getPage() - 1);
				} else {
					errorState.set(false);
					((MaintenanceReportFragment) view).lastPage = ((PaginationResponseModel<?>) response.result).isLast();
					ArrayList<MaintenanceReportModel> reportModelsReports = (ArrayList<MaintenanceReportModel>) ((PaginationResponseModel<?>) response.result).getContent();
					// Page 1 rebuilds from scratch: the list is cleared, and an empty result shows
					// the empty state instead of an adapter.
					if (MaintenanceReportPresenter.this.requestModel.getPage() == 1) {
						reports.clear();

						if (reportModelsReports == null || reportModelsReports.size() == 0) {
							((MaintenanceReportFragment) view).showEmptyState();
						} else {
							MaintenanceReportFragment fragment = (MaintenanceReportFragment) view;
							fragment.binding.contentLayout.setVisibility(View.GONE);
							fragment.binding.addButton.show();
							reports.addAll(reportModelsReports);
							if (!((PaginationResponseModel<?>) response.result).isLast()) {
								reports.add(loadMoreItem);
							}
							// A new adapter is built over reports for each first page, with the
							// fragment passed as both of the adapter's remaining arguments.
							fragment.adapter = new MaintenanceReportAdapter(reports, fragment, fragment);
							fragment.recyclerView.setAdapter(fragment.adapter);
						}
					} else {
 						// Later pages first remove the placeholder, which gives the index where
 						// the new rows start.
 						int itemRemovedPosition = removeLoadMoreItem(MaintenanceReportPresenter.this);
						// Example: 10 reports plus the placeholder make 11 rows. Removal returns
						// 10; a non-last page of 10 adds 10 rows and a new placeholder, so 11
						// items are reported as inserted from index 10. An empty page leaves the
						// placeholder removed.
						if (reportModelsReports != null && reportModelsReports.size() > 0) {
							reports.addAll(reportModelsReports);
							if (!((PaginationResponseModel<?>) response.result).isLast()) {
								reports.add(loadMoreItem);
							}
							((MaintenanceReportFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(itemRemovedPosition, reportModelsReports.size() + (((PaginationResponseModel<?>) response.result).isLast() ? 0 : 1));
						}
					}
				}
			}

			@Override
			public void onHttpError(int errorCode) {
				// On an HTTP failure loading ends and the error flag is raised before the page
				// number is handled.
				loadingState.set(false);
				errorState.set(true);
				// Both branches show the error code; they differ only in that the page is stepped
				// back unless this was a first page with nothing loaded.
				if (MaintenanceReportPresenter.this.requestModel.getPage() == 1 && reports.size() == 0) {
					((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
				} else {
					((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
					MaintenanceReportPresenter.this.requestModel.setPage(MaintenanceReportPresenter.this.requestModel.getPage() - 1);
				}
			}
		};

		// loadingState goes up and errorState is cleared before subscribing; each callback path
		// sets loadingState back to false.
		loadingState.set(true);
		errorState.set(false);
		// The request runs on an IO thread and its result is delivered on the main thread, which
		// the callback needs because it changes views; both consumers are given the callback.
		subscription = apiService.api.getMaintenanceReportForMainUser(this.requestModel)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MainUserReportConsumer(apiService, getSchoolReportsCallback),
						new MainUserReportErrorConsumer(apiService, getSchoolReportsCallback));
		disposables.add(subscription);
	}

	/**
	 * Same flow as loadMainUserReports, against the sub-user endpoint with its own consumer pair.
	 */
	public void loadSubUserReports(MaintenanceReportRequestModel requestModel) {
		this.requestModel = requestModel;
		ResultCallback getDriverReportsCallback = new ResultCallback() {
			@Override
			public void onSuccess(Object data) {
				ApiResponse<?> response = (ApiResponse<?>) data;
				loadingState.set(false);

				if (StringUtils.isNotEmpty(response.errorMessage)) {
					errorState.set(true);
					((BaseFragment) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
					if (MaintenanceReportPresenter.this.requestModel.getPage() > 1) MaintenanceReportPresenter.this.requestModel.setPage(MaintenanceReportPresenter.this.requestModel.getPage() - 1);
				} else if (response.errorValidations != null && response.errorValidations.size() > 0) {
					errorState.set(true);
					for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
						((BaseFragment) view).showMessage(entry.getValue(), MDToast.TYPE_ERROR);
					}
					if (MaintenanceReportPresenter.this.requestModel.getPage() > 1) MaintenanceReportPresenter.this.requestModel.setPage(MaintenanceReportPresenter.this.requestModel.getPage() - 1);
				} else {
					errorState.set(false);
					((MaintenanceReportFragment) view).lastPage = ((PaginationResponseModel<?>) response.result).isLast();
					ArrayList<MaintenanceReportModel> reportModelsReports = (ArrayList<MaintenanceReportModel>) ((PaginationResponseModel<?>) response.result).getContent();
					if (MaintenanceReportPresenter.this.requestModel.getPage() == 1) {
						reports.clear();

						if (reportModelsReports == null || reportModelsReports.size() == 0) {
							((MaintenanceReportFragment) view).showEmptyState();
						} else {
							MaintenanceReportFragment fragment = (MaintenanceReportFragment) view;
							fragment.binding.contentLayout.setVisibility(View.GONE);
							fragment.binding.addButton.show();
							reports.addAll(reportModelsReports);
							if (!((PaginationResponseModel<?>) response.result).isLast()) {
								reports.add(loadMoreItem);
							}
							fragment.adapter = new MaintenanceReportAdapter(reports, fragment, fragment);
							fragment.recyclerView.setAdapter(fragment.adapter);
						}
					} else {
						int itemRemovedPosition = removeLoadMoreItem(MaintenanceReportPresenter.this);
						if (reportModelsReports != null && reportModelsReports.size() > 0) {
							reports.addAll(reportModelsReports);
							if (!((PaginationResponseModel<?>) response.result).isLast()) {
								reports.add(loadMoreItem);
							}
							((MaintenanceReportFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(itemRemovedPosition, reportModelsReports.size() + (((PaginationResponseModel<?>) response.result).isLast() ? 0 : 1));
						}
					}
				}
			}

			@Override
			public void onHttpError(int errorCode) {
				loadingState.set(false);
				errorState.set(true);
				if (MaintenanceReportPresenter.this.requestModel.getPage() == 1 && reports.size() == 0) {
					((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
				} else {
					((BaseActivity) ((BaseFragment) view).getActivity()).showError(errorCode);
					MaintenanceReportPresenter.this.requestModel.setPage(MaintenanceReportPresenter.this.requestModel.getPage() - 1);
				}
			}
		};

		loadingState.set(true);
		errorState.set(false);
		subscription = apiService.api.getMaintenanceReportForSubUser(this.requestModel)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SubUserReportConsumer(apiService, getDriverReportsCallback),
						new SubUserReportErrorConsumer(apiService, getDriverReportsCallback));
		disposables.add(subscription);
	}

	public void reloadReports(MaintenanceReportRequestModel requestModel) {
		this.requestModel = requestModel;
		// Clearing and notifying first empties the visible list before the request starts, so the
		// adapter never shows rows that were removed from the list.
		reports.clear();
		MaintenanceReportFragment fragment = (MaintenanceReportFragment) view;
		if (fragment.recyclerView.getAdapter() != null) {
			fragment.recyclerView.getAdapter().notifyDataSetChanged();
		}
		// User type "4" selects the sub-user endpoint; any other type uses the main-user one.
		if (user.getUserType().equals("4")) {
			loadSubUserReports(this.requestModel);
		} else {
			loadMainUserReports(this.requestModel);
		}


	}

	/**
	 * Opens the filter dialog as a child of this fragment, tagged with the filter class name and
	 * styled without a title.
	 */
	public void showFilterDialog() {
		DialogFragment filterDetailFragment = MaintenanceReportFilterFragment.newInstance(true,
				true,
				true,
				true);

		filterDetailFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
		filterDetailFragment.show(getChildFragmentManager(), MaintenanceReportFilterFragment.class.getName());
	}

	/**
	 * Marker view type; the presenter casts it to BaseFragment or MaintenanceReportFragment
	 * wherever it needs the fragment's views.
	 */
	public interface MaintenanceReportView extends CommandHandler {

	}
}
