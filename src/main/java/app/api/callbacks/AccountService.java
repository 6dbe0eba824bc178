/*
 * Runs the forgot-password update on AccountApi as an Rx stream. The request is subscribed on the
 * io scheduler and observed on the Android main thread. Each outcome goes to one ResultCallback:
 * the emitted item to onSuccess, an error to StringUtils.handleError.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.ChangeEntitiesModel;
import com.dorrimex.elvadex.webutils.Api.AccountApi;
import com.dorrimex.elvadex.webutils.ApiResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AccountService {
    public AccountApi accountApi;

    public AccountService(AccountApi accountApi) {
        super();
        this.accountApi = accountApi;
    }

    public Disposable updateForgotPassword(final String authToken, final ChangeEntitiesModel changeEntitiesModel, final ResultCallback<ApiResponse<Boolean>> callback) {
        // The token is prefixed here, so callers pass it bare: "abc" goes out as "Bearer abc", and
        // a null token becomes "Bearer null". Disposing the returned Disposable stops delivery to
        // either consumer.
        return accountApi.updateForgotPassword("Bearer " + authToken, changeEntitiesModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object t) {
                        // The cast is unchecked against the declared ApiResponse<Boolean>, because
                        // both the Consumer and the callback use raw types.
                        ApiResponse response = (ApiResponse) t;
                        callback.onSuccess(response);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object t) {
                        StringUtils.handleError((Throwable) t, callback);
                    }
                });
    }
}
