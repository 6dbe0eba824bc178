/*
 * Routes the reply to a request for a list of ConfigureSelbeViaModel entries to a ResultCallback.
 * A 2xx reply gives onSuccess the ApiResponse wrapping the list, any other status gives
 * onHttpError the code, and failures without a response go to StringUtils.handleCallFailure.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.ConfigureSelbeViaModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelbeViaConfigCallback implements Callback<ApiResponse<ArrayList<ConfigureSelbeViaModel>>> {

    public final ResultCallback callback;

    public SelbeViaConfigCallback(ConfigureSensorsService configureSensorsService, ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<ApiResponse<ArrayList<ConfigureSelbeViaModel>>> call, Throwable t) {
        StringUtils.handleCallFailure(call,callback,t);
    }

    @Override
    public void onResponse(Call<ApiResponse<ArrayList<ConfigureSelbeViaModel>>> call, Response<ApiResponse<ArrayList<ConfigureSelbeViaModel>>> response) {
        if (response.isSuccessful()) {
            // The envelope is not unwrapped; the caller reads its contents.
            callback.onSuccess(response.body());
        } else {
            callback.onHttpError(response.code());
        }
    }
}
