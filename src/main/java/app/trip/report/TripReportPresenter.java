/*
 * Drives TripReportFragment's paginated trip list, its filter dialog and its file export.
 * loadTripReport reads vehicleId, dates and pageNumber from the fragment and requests a page of 10
 * on an io thread. It handles the result on the main thread and sets progressState and errorState
 * for the view. Each page is appended to the shared trips list, which ends with loadMoreItem while
 * the server says the page is not the last. reset clears trips before reloading, and sendReport
 * passes the download to TripOverviewCallback.
 */
package app.trip.report;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.ViewTripModel;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.TripReportPageResponseConsumer;
import app.api.callbacks.TripReportPageErrorConsumer;
import app.api.callbacks.TripService;
import app.api.callbacks.TripReportCallback;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.base.CommandHandler;
import app.base.FragmentViewModel;
import app.export.SnackbarHelper;
import app.export.StringUtils;
import app.talnonex.ui.TripReportFragment;
import app.talnonex.ui.TripReportReloadListener;
import app.trips.adapters.TripReportAdapter;
import app.tripreport.filter.TripReportFilterDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TripReportPresenter extends FragmentViewModel {
    @Inject
    public TripService repository;
    /**
     * Backing list shared with TripReportAdapter. Pages only ever append to it, so a reload from
     * page 1 must clear it first.
     */
    public ArrayList<ViewTripModel> trips;
    // Placeholder row kept at the end of the list while more pages can be loaded
    public ViewTripModel loadMoreItem;
    public TripReportView view;
    public ObservableBoolean progressState;
    public ObservableBoolean errorState;

    /**
     * Holds only the latest request; each one is also added to disposables.
     */
    public Disposable subscription;
    public CompositeDisposable disposables;

    public TripReportPresenter(Fragment fragment, TripReportView view) {
        super(fragment);
        // Must run before loadTripReport or sendReport, since repository is null until injection.
        component.injectTripReportFragmentViewModel(this);
        this.view = view;
        trips = new ArrayList<>();
        loadMoreItem = new ViewTripModel();
        progressState = new ObservableBoolean();
        errorState = new ObservableBoolean();
        disposables = new CompositeDisposable();
    }

    public void loadTripReport() {
        progressState.set(true);
        errorState.set(false);

        final ResultCallback resultCallback = new ResultCallback() {

            @Override
            public void onSuccess(Object object) {
                ApiResponse response = (ApiResponse<PaginationResponseModel<List<ViewTripModel>>>) object;

                progressState.set(false);
                // Three outcomes are checked in order: a server error message, then field
                // validations, then the page content. Both error cases step pageNumber back, never
                // below 1, so the failed page is asked for again. Example: failing on page 3
                // leaves pageNumber at 2.
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    errorState.set(true);
                    ((BaseFragment) view).showErrorMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    if (((TripReportFragment) view).pageNumber > 1) ((TripReportFragment) view).pageNumber = ((TripReportFragment) view).pageNumber - 1;

                } else if (response.errorValidations != null && response.errorValidations.size() > 0) {
                    errorState.set(true);

                    // Each validation message is shown as its own toast.
                    for (Map.Entry<String, String> entry : response.errorValidations.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();

                        ((BaseFragment) view).showErrorMessage(value, MDToast.TYPE_ERROR);
                    }
                    if (((TripReportFragment) view).pageNumber > 1) ((TripReportFragment) view).pageNumber = ((TripReportFragment) view).pageNumber - 1;

                } else {
                    errorState.set(false);
                    ((TripReportFragment) view).isLastPage = ((PaginationResponseModel<List<ViewTripModel>>) response.result).isLast();
                    List<ViewTripModel> content = (ArrayList<ViewTripModel>) ((PaginationResponseModel<List<ViewTripModel>>) response.result).getContent();

                    if (((TripReportFragment) view).pageNumber == 1) {
                        // An empty first page shows contentLayout in place of the recycler view.
                        if (content == null || content.size() == 0) {
                            ((TripReportFragment) view).binding.contentLayout.setVisibility(View.VISIBLE);
                            ((TripReportFragment) view).binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            ((TripReportFragment) view).binding.recyclerView.setVisibility(View.VISIBLE);
                            ((TripReportFragment) view).binding.contentLayout.setVisibility(View.GONE);
                            trips.addAll(content);

                            // While more pages remain, loadMoreItem is appended after the rows.
                            if (!((PaginationResponseModel<List<ViewTripModel>>) response.result).isLast())
                                trips.add(loadMoreItem);

                            TripReportFragment fragment = (TripReportFragment) view;
                            // The fragment keeps the new adapter in section as well as setting it
                            // on the recycler view.
                            fragment.section = new TripReportAdapter(trips, fragment);
                            fragment.recyclerView.setAdapter(fragment.section);

                        }
                    } else {
                        // The placeholder is removed first so new rows go where it stood, and it
                        // is added back at the end only if more pages remain.
                        int position = trips.indexOf(loadMoreItem);

                        if (position != -1) {
                            trips.remove(position);
                            ((TripReportFragment) view).recyclerView.getAdapter().notifyItemRemoved(position);
                        } else {
                            // Without a placeholder, insertion starts after the last row.
                            position = trips.size();
                        }

                        if (content != null && content.size() > 0) {
                            // Insert notification counts content plus one for the placeholder when it is added back.
                            // Example: position 10 and 10 new rows plus the placeholder give 11
                            // insertions starting at index 10.
                            trips.addAll(content);

                            if (!((PaginationResponseModel<List<ViewTripModel>>) response.result).isLast()) {
                                trips.add(loadMoreItem);
                            }

                            ((TripReportFragment) view).recyclerView.getAdapter().notifyItemRangeInserted(position, content.size() + (((PaginationResponseModel<List<ViewTripModel>>) response.result).isLast() ? 0 : 1));
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int code) {
                errorState.set(true);
                progressState.set(false);

                // Only a failure on page 1 with no rows shown gets the indefinite snackbar with a
                // reload action; any other failure shows a plain error and steps pageNumber back
                // by one.
                if (((TripReportFragment) view).pageNumber == 1 && trips.size() == 0) {
                    String message = ((BaseActivity) ((BaseFragment) view).getActivity()).getErrorMessage(code);
                    TripReportFragment fragment = (TripReportFragment) view;
                    SnackbarHelper snackbarHelper = fragment.connectivityMonitor;
                    // The bar stays until the reload action is used.
                    snackbarHelper.duration = Snackbar.LENGTH_INDEFINITE;
                    snackbarHelper.showError(message, fragment.binding.coordinatorLayout, new TripReportReloadListener(fragment));
                } else {
                    ((BaseActivity) ((BaseFragment) view).getActivity()).showError(code);
                    ((TripReportFragment) view).pageNumber = ((TripReportFragment) view).pageNumber - 1;
                }
            }
        };

        HashMap<String, Object> map = new HashMap<>();
        map.put("vehicleId", ((TripReportFragment) view).vehicleId);
        map.put("startDate", ((TripReportFragment) view).startDate);
        map.put("endDate", ((TripReportFragment) view).endDate);
        map.put("size", 10);
        map.put("page", ((TripReportFragment) view).pageNumber);
        map.put("sort", null);
        map.put("sortNamedir", null);
        // The request runs on an io thread, and the consumers run on the main thread so the
        // callback can touch views.
        subscription = repository.tripApi.getTripReport(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TripReportPageResponseConsumer(repository, resultCallback),
                        new TripReportPageErrorConsumer(repository, resultCallback));

        // Collected so that all outstanding requests can be disposed of together.
        disposables.add(subscription);
    }

    public void openFilterDialog() {
        DialogFragment dialog = TripReportFilterDialog.newInstance(false, false);
        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.AlertDialogTheme;
        dialog.setStyle(style, theme);
        // Shown with the child fragment manager, so the dialog belongs to this presenter's
        // fragment.
        dialog.show(getChildFragmentManager(), TripReportFilterDialog.class.getName());
    }

    /**
     * Starts the list again from page 1 for a new filter: the rows of the old filter are dropped
     * first, since the load only appends.
     */
    public void reset() {
        trips.clear();
        loadTripReport();
    }

    /**
     * Downloads the report of the current filter in the chosen file format; TripOverviewCallback
     * saves and opens it.
     */
    public void sendReport(int fileFormat) {
        TripReportFragment fragment = (TripReportFragment) view;
        fragment.showProgressIndicator();
        HashMap<String, Object> map = new HashMap<>();
        map.put("vehicleId", fragment.vehicleId);
        map.put("startDate", fragment.startDate);
        map.put("endDate", fragment.endDate);
        map.put("fileFormat", fileFormat);
        // Enqueued as a callback, unlike loadTripReport's Rx subscription, and it is not added to
        // disposables.
        repository.tripApi.downloadDailyCustomTripPdfReport(map)
                .enqueue(new TripReportCallback(repository, new TripOverviewCallback(this, fileFormat)));
    }

    public interface TripReportView extends CommandHandler {

    }
}
