/*
 * Declares the Dagger component for the app. Two void methods fill in the injectable members of
 * objects that the platform creates itself. The remaining methods hand out ready-built API
 * wrappers, local storage helpers, preferences, the image loader and the cipher. Callers reach all
 * of these through the implementation that Dagger generates from this interface, so adding a
 * method here is how another dependency becomes reachable outside constructor injection.
 */
package app.di.module;

import com.dorrimex.elvadex.firebase.ElvadexFirebaseMessagingService;
import com.dorrimex.elvadex.home.ElvadexApplication;

import app.api.callbacks.AccountService;
import app.api.callbacks.AssetTrackerApiHolder;
import app.api.callbacks.AuthApiClient;
import app.api.callbacks.ConfigureSensorsService;
import app.api.callbacks.DashboardApiHolder;
import app.api.callbacks.DriverApiClient;
import app.api.callbacks.DropDownRepository;
import app.api.callbacks.GarneTorReportService;
import app.api.callbacks.EmptyHolder;
import app.api.callbacks.FenceFetcher;
import app.api.callbacks.FuelEntryService;
import app.api.callbacks.FuelExpenseReportApiHolder;
import app.api.callbacks.InsuranceDetailsService;
import app.api.callbacks.JobCardService;
import app.api.callbacks.MainDashboardApiHolder;
import app.api.callbacks.MaintenanceDetailsDeleter;
import app.api.callbacks.MaintenancePartyClient;
import app.api.callbacks.MaintenanceReminderService;
import app.api.callbacks.MaintenanceReportService;
import app.api.callbacks.MaintenanceTaskClient;
import app.api.callbacks.OrderRepository;
import app.api.callbacks.PlanApiHolder;
import app.api.callbacks.ProductsApiHolder;
import app.api.callbacks.RechargeService;
import app.api.callbacks.ReportsApiHolder;
import app.api.callbacks.SensorReportRepository;
import app.api.callbacks.SubUserPasswordResetter;
import app.api.callbacks.SupportCaseRepository;
import app.api.callbacks.TripService;
import app.api.callbacks.TyreApiClient;
import app.api.callbacks.UserAddressService;
import app.api.callbacks.VehicleGroupApiHolder;
import app.api.callbacks.VehicleService;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.callbacks.VendorManagementApiHolder;
import app.crypto.HexCipher;
import app.database.UserDatabaseHelper;
import app.database.UserLocalDataSource;
import app.export.AuthPreferences;
import app.export.ImageLoader;

import dagger.Component;

@Component
public interface AppComponent {

    void injectElvadexApplication(ElvadexApplication elvadexApplication);

    /**
     * Works the same way for the messaging service, which the platform also creates instead of
     * Dagger, so its injected members are empty until this call.
     */
    void injectElvadexFirebaseMessagingService(ElvadexFirebaseMessagingService elvadexFirebaseMessagingService);
    /**
     * Each of these provision methods returns an instance of its declared type built from the
     * component's bindings. The component carries no scope annotation, so repeated calls may
     * return separate objects.
     */
    AuthApiClient getAuthApiImplementation();
    DriverApiClient getDriverUtilityApiImplementation();
    AccountService getAccountApiImplementation();
    ConfigureSensorsService getConfigureSelbeViaImplementation();
    VehicleUtilityRepository getVehicleUtilityApiImplementation();
    ReportsApiHolder getReportsApiImplementation();
    MainDashboardApiHolder getMainDashboardApiImplementation();
    AuthPreferences getSharedPreferencesUtils();
    /**
     * Dagger matches provision methods by return type alone. Here getDatabaseHandler yields a
     * UserDatabaseHelper and the next method yields a UserLocalDataSource, and the method names
     * play no part in the binding.
     */
    UserDatabaseHelper getDatabaseHandler();
    UserLocalDataSource getUserDatabaseHelper();
    ElvadexApplication getElvadexApplication();
    VehicleService getVehicleApiImplementation();
    ImageLoader getImageLoaderUtils();
    HexCipher getSecurityUtils();
    SubUserPasswordResetter getSubUserApiImplementation();
    PlanApiHolder getPlanApiImplementation();
    TripService getTripApiImplementation();
    VehicleGroupApiHolder getVehicleGroupApiImplementation();
    VendorManagementApiHolder getVendorManagementApiImplementation();
    ProductsApiHolder getProductsApiImplementation();
    OrderRepository getOrderApiImplementation();
    TyreApiClient getTyreManagementApiImplementation();
    SupportCaseRepository getUserComplaintApiImplementation();
    SensorReportRepository getSensorReportsImplementation();
    AssetTrackerApiHolder getAssetTrackerApiImplementation();
    DashboardApiHolder getDashboardApiImplementation();
    MaintenancePartyClient getMaintenancePartyApiImplementation();
    MaintenanceTaskClient getMaintenanceTaskApiImplementation();
    MaintenanceReportService getMaintenanceReportApiImplementation();
    UserAddressService getSettingsApiImplementation();
    DropDownRepository getDropDownApiImplementation();
    JobCardService getJobcardApiImplementation();
    FuelEntryService getFuelEntryDetailsApiImplementation();
    FenceFetcher getGeoFenceApiImplementation();
    EmptyHolder getInternetCheckApiImplementation();
    RechargeService getRechargeApiImplementation();
    GarneTorReportService getGarneTorReportApiImplementation();
    InsuranceDetailsService getInsuranceDetailsApiImplementation();
    MaintenanceReminderService getMaintenanceReminderApiImplementation();
    FuelExpenseReportApiHolder getFuelExpenseReportApiImplementation();
    MaintenanceDetailsDeleter getMaintenanceDetailsApiImplementations();

}
