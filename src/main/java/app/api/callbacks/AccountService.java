package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.ChangeEntitiesModel;
import com.dorrimex.elvadex.webutils.Api.AccountApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

public class AccountService {
    public AccountApi accountApi;

    public AccountService(AccountApi accountApi) {
        super();
        this.accountApi = accountApi;
    }

    /**
     * The token is sent as "Bearer " plus the raw value, so a null token becomes the text "Bearer
     * null".
     */
    public h.a.y.b_2 updateForgotPassword(final String authToken, final ChangeEntitiesModel changeEntitiesModel, final ResultCallback<ApiResponse<Boolean>> callback) {
        // The request runs on the scheduler passed to f, and results arrive on the one passed to
        // c; keep the returned handle to dispose it.
        return accountApi.updateForgotPassword("Bearer " + authToken, changeEntitiesModel).f(h.a.e0.a_2.b).c(h.a.x.a.a_2.a())
                .d(new h.a.z.f_2() {
                    @Override
                    public void a(Object t) {
                        // Unchecked cast: the emission must be an ApiResponse.
                        ApiResponse response = (ApiResponse) t;
                        callback.onSuccess(response);
                    }
                }, new h.a.z.f_2() {
                    @Override
                    public void a(Object t) {
                        StringUtils.handleError((Throwable) t, callback);
                    }
                });
    }
}
