/*
 * Loads the geofence in/out report page by page for the request model held by the activity,
 * keeping the list and its adapter in step. The activity owns the page number, and the presenter
 * owns geoFences. Page 1 builds a new adapter; later pages drop the placeholder row and insert the
 * new rows with range notifications. Failures on later pages step the activity's page back by one,
 * and refresh empties the list before reloading. The view passed in must be the geofence activity,
 * as every callback casts to it.
 */
package app.report.export;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.GeoFenceReportModel;
import com.dorrimex.elvadex.models.GeoFenceReportRequestModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.reports.GeoFenceInOutReportActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;

import javax.inject.Inject;

import app.api.callbacks.GeoFenceReportErrorConsumer;
import app.api.callbacks.GeoFenceReportSuccessConsumer;
import app.api.callbacks.ReportsApiHolder;
import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.export.StringUtils;
import app.reports.GeoFenceInOutReportListener;
import report.adapter.GeoFenceReportAdapter;
import report.datefilter.GeoFenceDateFilterDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class GeoFenceInOutPresenter extends BaseActivityViewModel {
    /*Contains all of the interaction requests from Presenter to the View*/
    public GeoFenceInOutView view;

    @Inject
    public ReportsApiHolder repository;
    public Disposable disposable;

    public ArrayList<GeoFenceReportModel> geoFences;
    // Extra row appended to the list while further pages remain
    public GeoFenceReportModel pagingPlaceholder;
    public ObservableBoolean loadingState;
    /**
     * Set to false at the start of a load and after a successful response, and to true after any
     * failed one.
     */
    public ObservableBoolean loadingMore;
    public CompositeDisposable disposables;

    public GeoFenceInOutPresenter(AppCompatActivity activity, GeoFenceInOutView view) {
        super(activity);
        component.injectGeoFenceInOutReportActivityViewModel(this);
        this.view = view;
        this.geoFences = new ArrayList<>();
        // The same instance is added after each page, and indexOf looks it up before the next page
        // is inserted.
        this.pagingPlaceholder = new GeoFenceReportModel();
        this.loadingState = new ObservableBoolean();
        this.loadingMore = new ObservableBoolean();
        this.disposables = new CompositeDisposable();
    }

    public void loadGeoFenceReport() {
        loadingState.set(true);
        loadingMore.set(false);
        // The request model is read from the activity on each call and passed straight to the API
        // call.
        final GeoFenceReportRequestModel requestModel = ((GeoFenceInOutReportActivity) view).requestModel;

        final ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                final ApiResponse response = (ApiResponse) result;
                loadingState.set(false);
                if (StringUtils.isNotEmpty(response.errorMessage)) {
                    // On an error message the list is left alone, and past page 1 the activity's
                    // page goes back by one. For example, a failed page 3 leaves page at 2.
                    loadingMore.set(true);
                    ((BaseActivity) view).showMessage(response.errorMessage, MDToast.TYPE_ERROR);
                    if (((GeoFenceInOutReportActivity) view).page > 1) ((GeoFenceInOutReportActivity) view).page -= 1;
                } else {
                    if (response.errorValidations != null && response.errorValidations.size() > 0) {
                        loadingMore.set(true);
                        for (Object item : response.errorValidations.entrySet()) {
                            String value = (String) ((Map.Entry) item).getValue();
                            ((BaseActivity) view).showMessage(value, MDToast.TYPE_ERROR);
                        }
                        if (((GeoFenceInOutReportActivity) view).page > 1) ((GeoFenceInOutReportActivity) view).page -= 1;
                    } else {
                        loadingMore.set(false);
                        ((GeoFenceInOutReportActivity)view).hasMorePages = ((PaginationResponseModel) response.result).isLast();
                        ArrayList<GeoFenceReportModel> geoFences = (ArrayList<GeoFenceReportModel>) ((PaginationResponseModel) response.result).getContent();
                        // Page 1 replaces the adapter; any other page is merged into the existing
                        // one.
                        if (((GeoFenceInOutReportActivity)view).page == 1) {
                            if (geoFences != null && geoFences.size() != 0) {
                                ((GeoFenceInOutReportActivity) view).binding.fab.show();
                                ((GeoFenceInOutReportActivity) view).hideEmptyView();
                                // geoFences is appended to here, not cleared; refresh is the
                                // method in this class that empties it before a load.
                                GeoFenceInOutPresenter.this.geoFences.addAll(geoFences);
                                // The placeholder goes last only when the result is not the last
                                // page.
                                if (!((PaginationResponseModel) response.result).isLast()) {
                                    GeoFenceInOutPresenter.this.geoFences.add(pagingPlaceholder);
                                }
                                GeoFenceInOutReportActivity activity = (GeoFenceInOutReportActivity) view;
                                activity.reportAdapter = new GeoFenceReportAdapter(GeoFenceInOutPresenter.this.geoFences, activity);
                                activity.reportList.setAdapter(activity.reportAdapter);
                            } else {
                                ((GeoFenceInOutReportActivity) view).binding.container.setVisibility(View.VISIBLE);
                                ((GeoFenceInOutReportActivity) view).binding.fab.hide();
                            }
                        } else {
                            // The previous page's placeholder is removed, and its removal is
                            // notified, before the new rows are counted. This way positionStart
                            // ends up at the first new row.
                            int positionStart = GeoFenceInOutPresenter.this.geoFences.indexOf(pagingPlaceholder);
                            if (positionStart != -1) {
                                GeoFenceInOutPresenter.this.geoFences.remove(positionStart);
                                ((GeoFenceInOutReportActivity) view).reportList.getAdapter().notifyItemRemoved(positionStart);
                            }
                            positionStart = GeoFenceInOutPresenter.this.geoFences.size();

                            // For example, with 20 rows plus the placeholder: the placeholder at
                            // 20 is removed and positionStart is 20. Then 20 new rows and a new
                            // placeholder bring the size to 41, and 21 insertions from position 20
                            // are notified. An empty page adds nothing, so the placeholder stays
                            // removed.
                            if (geoFences != null && geoFences.size() > 0) {
                                GeoFenceInOutPresenter.this.geoFences.addAll(geoFences);
                                if (!((PaginationResponseModel) response.result).isLast()) {
                                    GeoFenceInOutPresenter.this.geoFences.add(pagingPlaceholder);
                                }
                                ((GeoFenceInOutReportActivity) view).reportList.getAdapter().notifyItemRangeInserted(positionStart, GeoFenceInOutPresenter.this.geoFences.size() - positionStart);
                            }
                        }
                    }
                }
            }

            @Override
            public void onHttpError(int errorCode) {
                loadingState.set(false);
                loadingMore.set(true);
                // geoFences here is the presenter's field, since the local of that name exists
                // only in onSuccess. Only a page-1 failure with an empty list gets the indefinite
                // snackbar with a listener on the activity. Otherwise the error for the code is
                // shown and the activity's page is decreased by one.
                if (((GeoFenceInOutReportActivity)view).page == 1 && geoFences.size() == 0) {
                    String errorMessage = ((BaseActivity) view).getErrorMessage(errorCode);
                    ((GeoFenceInOutReportActivity) view).storageHelper.duration = Snackbar.LENGTH_INDEFINITE;
                    ((GeoFenceInOutReportActivity) view).storageHelper.showErrorSnackbar(errorMessage, ((GeoFenceInOutReportActivity) view).binding.getRoot()
                            , new GeoFenceInOutReportListener(((GeoFenceInOutReportActivity) view)));
                } else {
                    ((BaseActivity) view).showError(errorCode);
                    ((GeoFenceInOutReportActivity) view).page -= 1;
                }
            }
        };
        // Runs the request on an IO thread and delivers results to the consumers, and then the
        // callback, on the main thread.
        disposable = repository.reportsApi.getGeoFenceInOutReport(requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeoFenceReportSuccessConsumer(repository, callback), new GeoFenceReportErrorConsumer(repository, callback));
        disposables.add(disposable);
    }

    /**
     * Empties the list and notifies any attached adapter before reloading, so the old rows
     * disappear even if the load fails. The activity's page is left as it is.
     */
    public void refresh() {
        geoFences.clear();
        if (((GeoFenceInOutReportActivity) view).reportList.getAdapter() != null) {
            ((GeoFenceInOutReportActivity) view).reportList.getAdapter().notifyDataSetChanged();
        }
        loadGeoFenceReport();
    }

    /**
     * Opens the geofence date filter dialog with isAdvanceGeoFenceReport set to false. It is shown
     * through the activity's fragment manager, with the dialog class name as the tag.
     */
    public void showFilterDialog() {
        GeoFenceDateFilterDialog dialog = new GeoFenceDateFilterDialog();
        Bundle args = new Bundle();
        args.putBoolean("isAdvanceGeoFenceReport", false);
        dialog.setArguments(args);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
        dialog.show(getSupportFragmentManager(), GeoFenceDateFilterDialog.class.getName());
    }

    /**
     * Adds nothing to CommandHandler; the presenter casts the view to the activity to reach its
     * fields.
     */
    public interface GeoFenceInOutView extends CommandHandler {

    }
}
