/*
 * Declares the server endpoints for vendor records and compliance reports. Vendor calls save,
 * list, read and delete records and fetch a vehicle dropdown. Report calls take one shared request
 * model for both the on-screen views and the download requests.
 */
package com.dorrimex.elvadex.webutils.Api;

import com.dorrimex.elvadex.models.AddVendorModel;
import com.dorrimex.elvadex.models.DriverComplianceReportResponse;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.EntityTypeAndValueModel;
import com.dorrimex.elvadex.models.PaginationResponseModel;
import com.dorrimex.elvadex.models.VehicleComplianceReportResponseModel;
import com.dorrimex.elvadex.models.VehicleDriverComplianceReportRequestModel;
import com.dorrimex.elvadex.models.ViewVendorListModel;
import com.dorrimex.elvadex.webutils.ApiResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VendorManagementApi {

    /**
     * The typed AddVendorModel is the body, the same type getVendorDetailsById returns.
     */
    @POST("/vendorDetails/saveOrupdate")
    Single<ApiResponse<Boolean>> addUpdateVendor(@Body AddVendorModel model);

    @POST("/vendorDetails/getAllVendorByUserId")
    Single<ApiResponse<PaginationResponseModel<ArrayList<ViewVendorListModel>>>> getVendorList(@Body HashMap<String, Object> map);

    @POST("/vendorDetails/getById")
    Single<ApiResponse<AddVendorModel>> getVendorDetailsById(@Body HashMap<String, Object> map);

    @POST("/utility/vehicle/getVehicleDropDownForVendorByUserId")
    Single<ApiResponse<ArrayList<EntityIdAndValueModel>>> getAddVendorVehicleList(@Body HashMap<String, Object> map);

    @POST("/vendorDetails/deleteById")
    Single<ApiResponse<Boolean>> deleteVendor(@Body HashMap<String, Object> map);

    /**
     * GET with no parameters; the due-type list depends on no caller input.
     */
    @GET("/complianceReport/getDueDropDown")
    Single<ApiResponse<ArrayList<EntityTypeAndValueModel>>> getComplianceTypeDropDown();

    /**
     * Uses the same request model type as the driver report and both downloads.
     */
    @POST("/complianceReport/getVehicleComplianceView")
    Single<ApiResponse<ArrayList<VehicleComplianceReportResponseModel>>> getVehicleComplianceReport(@Body VehicleDriverComplianceReportRequestModel requestModel);

    @POST("/complianceReport/getDriverComplianceView")
    Single<ApiResponse<ArrayList<DriverComplianceReportResponse>>> getDriverComplianceReport(@Body VehicleDriverComplianceReportRequestModel requestModel);

    /**
     * Returns a String inside ApiResponse rather than a raw ResponseBody, so the whole reply is
     * parsed as one value.
     */
    @POST("/complianceReport/downloadVehicleComplianceReport")
    Call<ApiResponse<String>> downloadVehicleComplianceReport(@Body VehicleDriverComplianceReportRequestModel model);

    @POST("/complianceReport/downloadDriverComplianceReport")
    Call<ApiResponse<String>> downloadDriverComplianceReport(@Body VehicleDriverComplianceReportRequestModel model);
}
