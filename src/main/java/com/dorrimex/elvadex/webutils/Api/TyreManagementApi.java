/*
 * Declares the endpoints for tyre management: saving tyre records, tyre statuses and tyre
 * companies, looking them up by id or serial number, and loading the form dropdowns. It also
 * covers assigning and replacing tyres on vehicles, updating a tyre's status and reading tyre
 * statistics. The addOrUpdate calls post a typed model and answer with a Boolean, while lookups
 * and filtered dropdowns post a string-keyed map.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AddTyreCompanyModel;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.models.AddTyreStatusModel;
import com.dorrimex.elvadex.models.AssignTyreModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.TyreQuantityModel;
import com.dorrimex.elvadex.models.TyreReplaceExchangeRequestmodel;
import com.dorrimex.elvadex.models.TyreStatisticModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Most methods return Single; the id and serial-number lookups and the paged company list return a
 * Retrofit Call instead, which runs only when executed or enqueued.
 */
public interface TyreManagementApi {

    /**
     * Posts the same AddTyreDetailsModel type that getTyreDetailsById and
     * getSearchInfoTyreSerialNumber return, so a fetched record can be edited and sent back.
     */
    @POST("/tyreDetails/addOrUpdate")
    Single<ApiResponse<Boolean>> addUpdateTyreDetails(@Body AddTyreDetailsModel requestObj);


    @POST("/tyreStatus/addOrUpdate")
    Single<ApiResponse<Boolean>> insertUpdateTyreStatus(@Body AddTyreStatusModel requestObj);

    @POST("/tyreCompany/addOrUpdate")
    Single<ApiResponse<Boolean>> insertUpdateTyerCompany(@Body AddTyreCompanyModel requestObj);

    @POST("/tyreStatus/getAllByUserId")
    Single<ApiResponse<ArrayList<AddTyreStatusModel>>> getAllTyreStatus(@Body HashMap<String, Object> requestObj);

    /**
     * The only paged list returned as a Call; getAllTyreDetails is paged too but returns a Single.
     */
    @POST("/tyreCompany/getAllByUserId")
    Call<ApiResponse<PaginationResponseModel<ArrayList<AddTyreCompanyModel>>>> getAllTyerCompany(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/getAllTyreDetailsByUserIdType")
    Single<ApiResponse<PaginationResponseModel<ArrayList<AddTyreDetailsModel>>>> getAllTyreDetails(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/getTyreDetailsBySerialNumber")
    Call<ApiResponse<AddTyreDetailsModel>> getSearchInfoTyreSerialNumber(@Body HashMap<String, Object> requestObj);

    @POST("/tyreCompany/getTyreCompanyById")
    Call<ApiResponse<AddTyreCompanyModel>> getTyerCompanyDetailsById(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/getTyreDetailsById")
    Call<ApiResponse<AddTyreDetailsModel>> getTyreDetailsById(@Body HashMap<String, Object> requestObj);

    @POST("/tyreStatus/getTyreStatusById")
    Call<ApiResponse<AddTyreStatusModel>> getTyreStatusDetailsById(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/getTyreRowDropdown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAllTyreRowDropDown();

    @POST("/tyreDetails/getTyreSideDropdown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAllTyreSideDropDown();

    /**
     * Unlike its neighbours, the count dropdown answers with TyreQuantityModel items rather than
     * EntityIdAndValueModel.
     */
    @POST("/tyreDetails/getTyreCountDropdown")
    Single<ApiResponse<ArrayList<TyreQuantityModel>>> getAllTyreQuantityDropDown();

    @POST("/tyreDetails/getTyrePositionDropdown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAllTyrePositionDropDown();

    /**
     * Shares its path and types with getTyreSerialNumberDropdownByCompanyId, so the two differ
     * only in the map entries each caller puts in.
     */
    @POST("/tyreDetails/getTyreSerialNumberDropdown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAllTyreSerialNumberDropDown(@Body HashMap<String, Object> requestObj);

    @POST("/tyreCompany/getTyreCompanyDropdownByUserIdType")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getTyreCompanyDropdown(@Body HashMap<String, Object> requestObj);

    @POST("/tyreStatus/getStatusDropdownForUpdateByUserIdType")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getTyreStatusDropdown(@Body HashMap<String, Object> requestObj);

    /**
     * Posts a map to /tyreDetails, unlike insertUpdateTyreStatus, which posts an
     * AddTyreStatusModel to /tyreStatus.
     */
    @POST("/tyreDetails/updateTyreStatus")
    Single<ApiResponse<Boolean>> UpdateTyreStatusOfTyreDetails(@Body HashMap<String, Object> requestObj);

    /**
     * Takes a TyreReplaceExchangeRequestmodel for a replacement, while submitAssignTyreToVehicle
     * takes an AssignTyreModel; both reply only with a Boolean.
     */
    @POST("/tyreDetails/replaceTyre")
    Single<ApiResponse<Boolean>> assignNewTyreToVehicle(@Body TyreReplaceExchangeRequestmodel requestObj);

    @POST("/tyreDetails/assignTyres")
    Single<ApiResponse<Boolean>> submitAssignTyreToVehicle(@Body AssignTyreModel assignTyreModel);

    /**
     * The map filters the position choices here, unlike getAllTyrePositionDropDown, which sends no
     * body.
     */
    @POST("/tyreDetails/getTyrePositionDropdownByVehicleId")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAssignedReplaceTyrePositionDropDownByVehicleId(@Body HashMap<String, Object> requestObj);

    /**
     * Both statistics calls return TyreStatisticModel lists and differ only in path and map
     * contents.
     */
    @POST("/tyreDetails/getTyreStatisticsBySerialNumber")
    Single<ApiResponse<ArrayList<TyreStatisticModel>>> getAllTyreStatisticBySerialNumber(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/getTyreStatisticsByVehicle")
    Single<ApiResponse<ArrayList<TyreStatisticModel>>> getAllSearchedTyreStatisticByVehicle(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/getTyreSerialNumberDropdown")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getTyreSerialNumberDropdownByCompanyId(@Body HashMap<String, Object> requestObj);
}
