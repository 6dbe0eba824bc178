/*
 * Issues job card requests through JobcardApi, each taking its parameters as a string-keyed filter
 * map. Every method runs the request on the io scheduler, delivers responses to the caller's
 * ResultCallback on the Android main thread, routes errors to a throwable consumer built from the
 * same callback, and returns the Disposable, which the caller must dispose to drop a result it no
 * longer wants.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.models.AddJobCardModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.Api.JobcardApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class JobCardService {
    public JobcardApi api;

    public JobCardService(JobcardApi api) {
        this.api = api;
    }

    /**
     * Fetches one job card by id; the typed callback receives the whole ApiResponse envelope, not
     * only the model.
     */
    public Disposable loadJobCardDetails(long entityId, ResultCallback<ApiResponse<AddJobCardModel>> resultCallback) {
        final HashMap<String, Object> filter = new HashMap<>();
        filter.put("entityId", entityId);

        return api.getJobCardDetailsById(filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<AddJobCardModel>>() {
                               @Override
                               public void accept(ApiResponse<AddJobCardModel> result) {
                                   resultCallback.onSuccess(result);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Errors skip onSuccess; the throwable and callback go to
                                // StringUtils.handleError instead.
                                StringUtils.handleError(throwable, resultCallback);

                            }
                        });
    }

    /**
     * Loads the dropdown list of EntityIdAndValueModel entries for the given role string.
     */
    public Disposable loadRiderDriverDropDown(String role, ResultCallback<ApiResponse<ArrayList<EntityIdAndValueModel>>> resultCallback) {
        final HashMap<String, Object> filter = new HashMap<>();
        filter.put("entityId", role);

        // observeOn comes before subscribeOn here, but subscribeOn affects the upstream
        // subscription wherever it sits in the chain, so the request still runs on io and both
        // consumers still run on the main thread.
        return api.getRiderDriverDropDown(filter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiResponse<ArrayList<EntityIdAndValueModel>>>() {
                    @Override
                    public void accept(ApiResponse<ArrayList<EntityIdAndValueModel>> response) {
                        resultCallback.onSuccess(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        StringUtils.handleError(throwable, resultCallback);
                    }
                });

    }

    /**
     * Loads one page of the job card report for the dates and driver chosen in the filter.
     * Returns the subscription so the caller can dispose it.
     */
    public Disposable getJobCardReport(String userId, Date fromDate, Date toDate, Long driverId, int page, int size,
                                       String searchParam, String sort, String sortNamedir, ResultCallback resultCallback) {
        // Each argument is stored as given, nulls included, because HashMap accepts null values;
        // page and size are boxed to Integer.
        final HashMap<String, Object> filter = new HashMap<>();
        filter.put("userId", userId);
        filter.put("fromDate", fromDate);
        filter.put("toDate", toDate);
        filter.put("driverId", driverId);
        filter.put("page", page);
        filter.put("size", size);
        filter.put("searchParam", searchParam);
        filter.put("sort", sort);
        filter.put("sortNamedir", sortNamedir);

        // Responses go to an ApiResponseReceiver and errors to a JobCardReportThrowableForwarder,
        // each built with this service and the caller's callback.
        return api.getJobCardReport(filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseReceiver(this, resultCallback), new JobCardReportThrowableForwarder(this, resultCallback));
    }
}
