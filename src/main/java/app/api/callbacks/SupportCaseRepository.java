/*
 * Wraps the RxJava endpoints of the support-section API so that each call subscribes at once and
 * reports to a ResultCallback. Each method returns the Disposable, which the caller can dispose to
 * stop a pending result from being delivered. Each emitted ApiResponse goes to onSuccess and each
 * error to StringUtils.handleError. The single-case request sends its id in a map keyed "caseId",
 * while the dropdown lookups take no arguments.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.webutils.Api.SupportSectionApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SupportCaseRepository {
    /**
     * SupportSectionApi supplied at construction; all three methods call it directly, so it must
     * be non-null before any of them runs.
     */
    public SupportSectionApi api;

    public SupportCaseRepository(SupportSectionApi api) {
        this.api = api;
    }


    /**
     * Fetches the case with the given id for editing and delivers a CreateUpdateCaseModel
     * response. A null caseId is put into the map unchanged.
     */
    public Disposable editCase (Long caseId, final ResultCallback<ApiResponse<CreateUpdateCaseModel>> callback) {

        HashMap<String, Object> args = new HashMap<>();
        args.put("caseId", caseId);
        // Network work runs on Schedulers.io() and results arrive on the main thread.
        return api.editCaseById(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<CreateUpdateCaseModel>>() {
                    @Override
                    public void accept(ApiResponse<CreateUpdateCaseModel> apiResponse) throws Exception {
                        // The ApiResponse wrapper is passed on whole; no payload is extracted or
                        // checked here.
                        callback.onSuccess(apiResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Supplying an error consumer keeps RxJava from raising
                        // OnErrorNotImplementedException, and the failure reaches the callback
                        // instead.
                        StringUtils.handleError(throwable, callback);
                    }
                });
    }

    /**
     * Loads the regarding-type dropdown as a list of id/value pairs. subscribeOn affects the
     * source wherever it appears in the chain, so placing it after observeOn does not change where
     * the request runs.
     */
    public Disposable getRegardingTypes(final ResultCallback<ApiResponse<ArrayList<EntityIdAndValueModel>>> callback) {

        return api.getRegardingTypeDropDown()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiResponse<ArrayList<EntityIdAndValueModel>>>() {
                    @Override
                    public void accept(ApiResponse<ArrayList<EntityIdAndValueModel>> apiResponse) throws Exception {
                        callback.onSuccess(apiResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        StringUtils.handleError(throwable, callback);
                    }
                });
    }

    /**
     * Loads the severity dropdown, with the same id/value list shape and callback type as
     * getRegardingTypes.
     */
    public Disposable getSeverityTypes(final ResultCallback<ApiResponse<ArrayList<EntityIdAndValueModel>>> callback) {

        // Same threading as getRegardingTypes: the request runs on Schedulers.io() and delivery
        // happens on the main thread despite the order of the operators.
        return api.getSeverityDropDown()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ApiResponse<ArrayList<EntityIdAndValueModel>>>() {
                    @Override
                    public void accept(ApiResponse<ArrayList<EntityIdAndValueModel>> apiResponse) throws Exception {
                        callback.onSuccess(apiResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        StringUtils.handleError(throwable, callback);
                    }
                });
    }
}
