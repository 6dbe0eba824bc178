/*
 * Issues sensor and fuel report requests through an RxJava API and hands each reply to a
 * ResultCallback. Every public method subscribes on the io scheduler and observes on the Android
 * main thread, so the request runs off the calling thread and the consumers run on the main
 * thread. The returned Disposable lets the caller cancel, after which neither consumer runs. The
 * three fuel reports share reportRequest, which keeps their paging, date formatting and sort and
 * search keys alike. The only state is the api field.
 */
package app.api.callbacks;

import app.util.time.AppUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.DashboardSensorReport;
import com.dorrimex.elvadex.webutils.Api.SensorReportsApi;
import com.dorrimex.elvadex.webutils.ApiResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A repository wrapper for all {@link SensorReportsApi} endpoint calls.
 */
public class SensorReportRepository {
    /**
     * The retrofit api implementation.
     */
    public SensorReportsApi api;

    /**
     * The api must be non-null; it is not checked here, and each request method dereferences it
     * first.
     */
    public SensorReportRepository(SensorReportsApi api) {
        this.api = api;
    }

    public Disposable loadDashboardSensorReport(final ResultCallback<ApiResponse<DashboardSensorReport>> callback) {
        // Without observeOn the consumers would run on the io thread that performed the request.
        return api.getDashboardSensorReport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object t) {
                                   ApiResponse send = (ApiResponse) t;
                                   // No field of the response is inspected here; only errors
                                   // signalled by the stream reach the second consumer.
                                   callback.onSuccess(send);
                               }
                           },
                        new Consumer() {
                            @Override
                            public void accept(Object t) {
                                // Errors here use handleThrowable, unlike dispatchErrorWithBody
                                // used in VehicleUtilityRepository.
                                StringUtils.handleThrowable((Throwable) t, callback);
                            }
                        });
    }

    /**
     * Loads one page of the fuel filled report for the vehicles and dates given.
     */
    public Disposable fetchFuelFilledReports(ArrayList<Long> vehicleIdList, Date fromDate, Date toDate, int page,
                                             String sortDirection, String sortField, String searchParam,
                                             ResultCallback callback) {
        // The body comes from reportRequest; responses and errors go to
        // FuelFilledReportResponseRelay and ErrorListener instead of inline consumers.
        return api.getFuelFilledReport(reportRequest(vehicleIdList, fromDate, toDate, page, sortDirection, sortField, searchParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FuelFilledReportResponseRelay(this, callback), new ErrorListener(this, callback));
    }

    /**
     * Loads one page of the fuel consumption report for the vehicles and dates given.
     */
    public Disposable fetchFuelConsumptionReports(ArrayList<Long> vehicleIdList, Date fromDate, Date toDate, int page,
                                                  String sortDirection, String sortField, String searchParam,
                                                  ResultCallback callback) {
        // Same request and threading as fetchFuelFilledReports, but subscribed with
        // ApiResponseRouter and ErrorRouter.
        return api.getFuelConsumptionReport(reportRequest(vehicleIdList, fromDate, toDate, page, sortDirection, sortField, searchParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResponseRouter(this, callback), new ErrorRouter(this, callback));
    }

    /**
     * Loads one page of the fuel consolidate report for the vehicles and dates given.
     */
    public Disposable fetchFuelConsolidateReports(ArrayList<Long> vehicleIdList, Date fromDate, Date toDate, int page,
                                                  String sortDirection, String sortField, String searchParam,
                                                  ResultCallback callback) {
        // Again the shared request shape, this time delivered through VehicleResponseRelay and
        // SensorReportErrorConsumer.
        return api.getFuelConsolidateReport(reportRequest(vehicleIdList, fromDate, toDate, page, sortDirection, sortField, searchParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VehicleResponseRelay(this, callback), new SensorReportErrorConsumer(this, callback));
    }

    /**
     * The request of the paged fuel reports: vehicles, date range (ISO UTC), a page of ten, sort and
     * search.
     */
    private HashMap<String, Object> reportRequest(ArrayList<Long> vehicleIdList, Date fromDate, Date toDate, int page,
                                                  String sortDirection, String sortField, String searchParam) {
        // A fresh map per call, so concurrent requests never share a body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("vehicleIdList", vehicleIdList);
        map.put("fromDate", AppUtils.formatIsoUtc(fromDate));
        map.put("toDate", AppUtils.formatIsoUtc(toDate));
        // The page number is sent as given, with no bounds check or zero-basing applied here.
        map.put("page", page);
        // Page size is fixed at ten for all three fuel reports; callers choose only the page.
        map.put("size", 10);
        // Note the pairing: the sortField argument goes under sort and sortDirection under
        // sortNamedir, although the signature lists direction first.
        map.put("sort", sortField);
        map.put("sortNamedir", sortDirection);
        // HashMap accepts null values, so a null searchParam or sort argument is stored as an
        // entry rather than rejected.
        map.put("searchParam", searchParam);
        return map;
    }
}
