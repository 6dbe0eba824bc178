package app.api.callbacks;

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
     * The api is stored as given; the field stays public and mutable.
     */
    public SensorReportRepository(SensorReportsApi api) {
        this.api = api;
    }

    /**
     * Returns a disposable handle, which callers should keep and dispose so that a late result
     * does not reach a stale callback.
     */
    public Disposable loadDashboardSensorReport(final ResultCallback<ApiResponse<DashboardSensorReport>> callback) {
        return api.getDashboardSensorReport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object t) {
                                   ApiResponse send = (ApiResponse) t;
                                   // A null result reaches onSuccess as null.
                                   callback.onSuccess(send);
                               }
                           },
                        new Consumer() {
                            @Override
                            public void accept(Object t) {
                                // Errors here use handleThrowable, unlike the alternative handler
                                // used in VehicleUtilityRepository.
                                StringUtils.handleThrowable((Throwable) t, callback);
                            }
                        });
    }

}
