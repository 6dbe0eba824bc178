/*
 * Acts as an RxJava error consumer that turns a failed request into ResultCallback events. An
 * HttpException with status 401 is reported through onMessage with text parsed from the error
 * body, any other HTTP status goes through onHttpError, and every other throwable goes to
 * StringUtils.handleGenericThrowable.
 */
package app.api.callbacks;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;

import io.reactivex.functions.Consumer;

public class HttpErrorHandler implements Consumer {
    public final ResultCallback callback;

    public HttpErrorHandler(AccountService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            int code = httpException.code();
            if (httpException.response().code() == 401) {
                // A 401 reports the server's "error_description" instead of the status code
                ResponseBody responseBody = httpException.response().errorBody();
                String message;
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    message = jsonObject.getString("error_description");
                } catch (Exception e) {
                    message = e.getMessage();
                }
                callback.onMessage(message);
            } else {
                callback.onHttpError(code);
            }
        } else {
            StringUtils.handleGenericThrowable((Throwable) throwable, callback);
        }
    }
}
