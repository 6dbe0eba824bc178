/*
 * Sorts RxJava failures into three routes. An HttpException with code 406 has its error body
 * parsed by Gson into an ApiResponse and delivered as a success. Any other HttpException becomes
 * onHttpError with its status code. Throwables that are not HTTP errors go to
 * StringUtils.handleUnknownError.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.ApiResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.functions.Consumer;
import retrofit2.HttpException;

/**
 * RxJava error consumer that treats an HTTP 406 as a result carrying an ApiResponse rather than as
 * an error.
 */
public class MaintenanceReminderHttpErrorHandler implements Consumer<Throwable> {
    /**
     * The only state; every branch of accept reports to it except a failed body read.
     */
    public final ResultCallback resultCallback;

    /**
     * The service argument is not stored.
     */
    public MaintenanceReminderHttpErrorHandler(MaintenanceReminderService maintenanceReminderService, ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void accept(Throwable throwable) {
        // Example: a 500 HttpException takes the outer else branch and reports onHttpError(500),
        // while a timeout is not an HttpException and goes to handleUnknownError.
        if (throwable instanceof HttpException) {
            HttpException error = (HttpException) throwable;
            // 406 responses carry an ApiResponse in the error body
            if (error.code() == 406) {
                // A new Gson is built for each 406 response; no instance is shared between calls.
                Gson gson = new Gson();
                try {
                    // getType supplies the Type that Gson deserializes the body into, built with
                    // this handler as its argument.
                    Type type = new InsuranceDetailsTypeToken(this).getType();
                    // The error body can be read only once; a body that is not valid JSON is
                    // reported by its code.
                    ApiResponse errorBody = gson.fromJson(error.response().errorBody().string(), type);
                    // The parsed body is reported through onSuccess, so callers must check its
                    // contents.
                    resultCallback.onSuccess(errorBody);
                } catch (IOException e) {
                    // On a read failure only a stack trace is printed, and the callback gets no
                    // call at all.
                    e.printStackTrace();
                } catch (JsonParseException e) {
                    // Gson's JsonSyntaxException extends JsonParseException, so malformed bodies
                    // also land in this branch.
                    resultCallback.onHttpError(error.code());
                }
            } else
                resultCallback.onHttpError(error.code());
        } else
            StringUtils.handleUnknownError(throwable, resultCallback);
    }
}
