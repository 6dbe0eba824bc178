/*
 * Lets a ResultCallback subscribe to an RxJava ApiResponse stream. Each emission goes to
 * onSuccess, and any error carried in the body is left for the callback to judge.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import app.api.handlers.ResultCallback;

import io.reactivex.functions.Consumer;

/**
 * RxJava success consumer that passes each ApiResponse straight to the result callback without
 * inspecting it.
 */
public class AccOnOffReportResponseForwarder implements Consumer<ApiResponse> {
    public final ResultCallback resultCallback;

    /**
     * The holder argument is ignored; only the callback is retained.
     */
    public AccOnOffReportResponseForwarder(ReportsApiHolder requestDailyReportUsecase, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(ApiResponse response) {
        // Called once per emitted item, on whatever thread the subscription observes on.
        resultCallback.onSuccess(response);
    }
}
