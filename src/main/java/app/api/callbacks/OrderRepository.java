/*
 * Holds one OrderApi and turns three order requests into calls on a ResultCallback. The PDF
 * download and the failed-vehicle lookup build a parameter map, enqueue a Retrofit Call, and split
 * the outcome into onSuccess, onHttpError or StringUtils.handleFailure. The history request picks
 * an endpoint path, subscribes to an Rx stream, and reports through onSuccess or
 * StringUtils.handleError. No state is shared between requests beyond the api field, so the
 * methods can be called in any order.
 */
package app.api.callbacks;

import app.api.handlers.ResultCallback;
import app.export.StringUtils;
import com.dorrimex.elvadex.models.ConfigFailVehicleModel;
import com.dorrimex.elvadex.models.OrderHistoryModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.webutils.Api.OrderApi;
import com.dorrimex.elvadex.webutils.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps OrderApi calls and forwards each outcome to a ResultCallback; the two Retrofit calls
 * answer on the callback thread Retrofit chooses, the Rx call on the Android main thread.
 */
public class OrderRepository {

    /**
     * Public and mutable; every method reads it at call time, so replacing it affects only later
     * requests.
     */
    public OrderApi api;

    /**
     * Stores the given api without a null check; a null api fails only when a request method runs.
     */
    public OrderRepository(OrderApi api){
        this.api=api;
    }
    /**
     * Asks for the order PDF by id; the server gets the id under the key "entityId", not
     * "orderId".
     */
    public void downloadOrderPdf(long orderId, final ResultCallback<ApiResponse<ArrayList<String>>> callback){

        // A fresh map is built for each request, so no parameters carry over between calls.
        HashMap <String,Object> params = new HashMap<>();
        params.put("entityId",orderId);

        // Creating the Call sends nothing; the request starts only at enqueue below.
        Call<ApiResponse<ArrayList<String>>> call = api.downloadEnterpriseOrderDetailsPdf(params);

        // enqueue runs the request asynchronously and returns at once, so downloadOrderPdf gives
        // its caller no result or handle.
        call.enqueue(new Callback<ApiResponse<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<ApiResponse<ArrayList<String>>> call, Response<ApiResponse<ArrayList<String>>> response) {
                // A 2xx with an empty body still reaches onSuccess, so callers may receive null.
                if(response.isSuccessful()){
                    callback.onSuccess(response.body());
                }else {
                    // Non-2xx answers pass only the status code on; the error body is never read
                    // here.
                    callback.onHttpError(response.code());
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ArrayList<String>>> call, Throwable t) {
                // Network or parse failures, including cancellation, go to the shared failure
                // handler rather than onHttpError.
                StringUtils.handleFailure(call,callback,t);
            }
        });

    }

    /**
     * The entityId argument is sent under the key "userId", so renaming either side breaks the
     * request.
     */
    public void getConfigFailedVehicles(String entityId, long orderId, final ResultCallback<ArrayList<ConfigFailVehicleModel>> callback){
        // The keys here are userId and orderId, and the values keep their String and Long types in
        // the map.
        HashMap<String, Object> args = new HashMap<>();
        args.put("userId", entityId);
        args.put("orderId", orderId);

        // The response type is a bare ArrayList, not an ApiResponse envelope, so there is no
        // server status field to read on success.
        Call<ArrayList<ConfigFailVehicleModel>> call = api.getConfigFailedVehicleList(args);
        call.enqueue(new Callback<ArrayList<ConfigFailVehicleModel>>() {
            @Override
            public void onResponse(Call<ArrayList<ConfigFailVehicleModel>> call, Response<ArrayList<ConfigFailVehicleModel>> response) {
                if (response.isSuccessful()){
                    // A 2xx response with no body forwards null rather than an empty list.
                    callback.onSuccess(response.body());
                }
                else {
                    // Example: a 404 calls onHttpError(404) and never onSuccess.
                    callback.onHttpError(response.code());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ConfigFailVehicleModel>> call, Throwable t) {
                // Failures with no HTTP response, such as a dropped connection, come here instead.
                StringUtils.handleFailure (call,callback,t);
            }
        });
    }

    /**
     * Returns the Disposable so the caller can dispose it and stop the callback from firing after
     * the screen is gone.
     */
    public Disposable getOrderHistory(String entityId, String fragmentType, int page, String query, String sortDir, String sortBy, final ResultCallback<ApiResponse<PaginationResponseModel<ArrayList<OrderHistoryModel>>>> callback){
        // Pages are fixed at ten rows; page 2 with size 10 covers rows 20 to 29 if the server
        // counts from zero.
        int size = 10;


        // Every argument goes into the map as given, including a null query or sort value.
        HashMap<String,Object> map = new HashMap<>();
        map.put("entityId", entityId);
        map.put("page", page);
        map.put("size", size);
        map.put("searchParam", query);
        map.put("sort",sortBy);
        // The sort field travels under "sort" and the direction under "sortNamedir". The
        // parameters arrive as sortDir and then sortBy, so a caller that swaps them sends the
        // wrong values.
        map.put("sortNamedir",sortDir);
        // A null fragmentType throws NullPointerException at the equals check below, before any
        // request is built.
        String activeUrl;
        // type "5" selects the enterprise order list
        if(fragmentType.equals("5")){
            // Example: fragmentType "5" sends the request to the enterprise paging path, while "3"
            // or any other value uses the general order list path.
            activeUrl = "/deviceInquiry/getEnterpriseOrderListPaging";
        }else {
            activeUrl = "/deviceInquiry/getOrderListPaging";
        }

        // Work runs on Schedulers.io() while results are delivered on the main thread, so the
        // callback may touch views.
        return api.getOrderHistory(activeUrl, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApiResponse<PaginationResponseModel<ArrayList<OrderHistoryModel>>>>() {
                    // Each emission is forwarded whole; pagination fields are left for the
                    // callback to read.
                    @Override
                    public void accept(ApiResponse<PaginationResponseModel<ArrayList<OrderHistoryModel>>> apiResponse) throws Exception {
                        callback.onSuccess(apiResponse);
                    }
                }, new Consumer<Throwable>() {
                    // Errors come through the same stream after observeOn, so they also arrive on
                    // the main thread.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        StringUtils.handleError(throwable, callback);
                    }
                });
    }


}
