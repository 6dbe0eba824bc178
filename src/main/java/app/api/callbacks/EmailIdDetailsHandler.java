/*
 * Routes the outcome of a Retrofit call for email details to a ResultCallback. Retrofit calls
 * onResponse when any HTTP reply arrives and onFailure when none does, and onResponse then splits
 * on the 2xx test.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.EmailDetailsModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Email details variant: 2xx bodies, possibly null, go to onSuccess, other statuses to onHttpError
 * with the code only, and transport failures to handleFailure.
 */
public class EmailIdDetailsHandler implements Callback<ApiResponse<EmailDetailsModel>> {
    public final ResultCallback callback;

    /**
     * The UserAddressService argument is not stored.
     */
    public EmailIdDetailsHandler(UserAddressService service, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<EmailDetailsModel>> call, Throwable t) {
        StringUtils.handleFailure(call, callback, t);
    }

    @Override
    public void onResponse(Call<ApiResponse<EmailDetailsModel>> call, Response<ApiResponse<EmailDetailsModel>> response) {
        if (response.isSuccessful()) {
            callback.onSuccess(response.body());
        } else {
            // For example, a 401 reply reaches onHttpError with 401; the error body is not read.
            callback.onHttpError(response.code());
        }
    }
}
