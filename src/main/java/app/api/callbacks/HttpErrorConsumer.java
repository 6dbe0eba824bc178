/*
 * RxJava error consumer that sorts a failure before notifying a ResultCallback. An HTTP 406 is
 * treated as a carried result, and its error body is parsed into ApiResponse<Boolean> and sent to
 * onSuccess. Other HTTP codes go to onHttpError. Non-HTTP throwables go to
 * StringUtils.handleThrowable.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.io.IOException;
import java.lang.reflect.Type;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import io.reactivex.functions.Consumer;
import retrofit2.HttpException;

public class HttpErrorConsumer implements Consumer<Throwable> {
  public final ResultCallback listener;

  public HttpErrorConsumer(FuelEntryService fuelEntryService, ResultCallback listener) {
    this.listener = listener;
  }

  @Override
  public void accept(Throwable t) {
    if (t instanceof HttpException) {
      final HttpException httpException = (HttpException) t;
      if (httpException.code() == 406) {
        // A 406 response still carries an ApiResponse in its error body.
        Gson gson = new Gson();

        try {

          // BooleanResultTypeToken supplies the parameterized type, so Gson builds
          // ApiResponse<Boolean> rather than a raw map.
          Type responseType = new BooleanResultTypeToken(this).getType();
          ApiResponse<Boolean> body = gson.fromJson(httpException.response().errorBody().string(), responseType);

          listener.onSuccess(body);
        } catch (IOException e) {
          // When reading the error body throws, only the stack trace is printed and neither
          // listener method runs.
          e.printStackTrace();
        } catch (JsonParseException e) {
          // Malformed JSON in a 406 body is reported as the plain 406 code.
          listener.onHttpError(httpException.code());
        }
      } else {
        listener.onHttpError(httpException.code());
      }
    } else {
      StringUtils.handleThrowable(t, listener);
    }
  }
}
