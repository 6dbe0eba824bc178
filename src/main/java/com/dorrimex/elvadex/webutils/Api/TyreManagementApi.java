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

import h.a.u;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface for tyre management.
 */
public interface TyreManagementApi {

    @POST("/tyreDetails/addOrUpdate")
    u<ApiResponse<Boolean>> addUpdateTyreDetails(@Body AddTyreDetailsModel requestObj);


    @POST("/tyreStatus/addOrUpdate")
    u<ApiResponse<Boolean>> insertUpdateTyreStatus(@Body AddTyreStatusModel requestObj);

    @POST("/tyreCompany/addOrUpdate")
    u<ApiResponse<Boolean>> insertUpdateTyerCompany(@Body AddTyreCompanyModel requestObj);

    @POST("/tyreStatus/getAllByUserId")
    u<ApiResponse<ArrayList<AddTyreStatusModel>>> getAllTyreStatus(@Body HashMap<String, Object> requestObj);

    @POST("/tyreCompany/getAllByUserId")
    Call<ApiResponse<PaginationResponseModel<ArrayList<AddTyreCompanyModel>>>> getAllTyerCompany(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/getAllTyreDetailsByUserIdType")
    u<ApiResponse<PaginationResponseModel<ArrayList<AddTyreDetailsModel>>>> getAllTyreDetails(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/getTyreDetailsBySerialNumber")
    Call<ApiResponse<AddTyreDetailsModel>> getSearchInfoTyreSerialNumber(@Body HashMap<String, Object> requestObj);

    @POST("/tyreCompany/getTyreCompanyById")
    Call<ApiResponse<AddTyreCompanyModel>> getTyerCompanyDetailsById(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/getTyreDetailsById")
    Call<ApiResponse<AddTyreDetailsModel>> getTyreDetailsById(@Body HashMap<String, Object> requestObj);

    @POST("/tyreStatus/getTyreStatusById")
    Call<ApiResponse<AddTyreStatusModel>> getTyreStatusDetailsById(@Body HashMap<String, Object> requestObj);

    /**
     * This dropdown is fetched with a POST that has no body, unlike the GET dropdowns elsewhere;
     * the same applies to the next three.
     */
    @POST("/tyreDetails/getTyreRowDropdown")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAllTyreRowDropDown();

    @POST("/tyreDetails/getTyreSideDropdown")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAllTyreSideDropDown();

    /**
     * Returns TyreQuantityModel instead of EntityIdAndValueModel, so the shape of its list items
     * differs from the other dropdowns.
     */
    @POST("/tyreDetails/getTyreCountDropdown")
    u<ApiResponse<ArrayList<TyreQuantityModel>>> getAllTyreQuantityDropDown();

    @POST("/tyreDetails/getTyrePositionDropdown")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAllTyrePositionDropDown();

    /**
     * Same path as getTyreSerialNumberDropdownByCompanyId; the two differ only in what the caller
     * puts in the map.
     */
    @POST("/tyreDetails/getTyreSerialNumberDropdown")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAllTyreSerialNumberDropDown(@Body HashMap<String, Object> requestObj);

    @POST("/tyreCompany/getTyreCompanyDropdownByUserIdType")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>> getTyreCompanyDropdown(@Body HashMap<String, Object> requestObj);

    @POST("/tyreStatus/getStatusDropdownForUpdateByUserIdType")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>> getTyreStatusDropdown(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/updateTyreStatus")
    u<ApiResponse<Boolean>> UpdateTyreStatusOfTyreDetails(@Body HashMap<String, Object> requestObj);

    /**
     * The Java name says assign, but the call posts to replaceTyre and sends an exchange request
     * model.
     */
    @POST("/tyreDetails/replaceTyre")
    u<ApiResponse<Boolean>> assignNewTyreToVehicle(@Body TyreReplaceExchangeRequestmodel requestObj);

    @POST("/tyreDetails/assignTyres")
    u<ApiResponse<Boolean>> submitAssignTyreToVehicle(@Body AssignTyreModel assignTyreModel);

    @POST("/tyreDetails/getTyrePositionDropdownByVehicleId")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAssignedReplaceTyrePositionDropDownByVehicleId(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/getTyreStatisticsBySerialNumber")
    u<ApiResponse<ArrayList<TyreStatisticModel>>> getAllTyreStatisticBySerialNumber(@Body HashMap<String, Object> requestObj);

    @POST("/tyreDetails/getTyreStatisticsByVehicle")
    u<ApiResponse<ArrayList<TyreStatisticModel>>> getAllSearchedTyreStatisticByVehicle(@Body HashMap<String, Object> requestObj);

    /**
     * The path is the same as getAllTyreSerialNumberDropDown, so filtering by company depends on
     * the key given in the map.
     */
    @POST("/tyreDetails/getTyreSerialNumberDropdown")
    u<ApiResponse<ArrayList<EntityIdAndValueModel>>> getTyreSerialNumberDropdownByCompanyId(@Body HashMap<String, Object> requestObj);
}
