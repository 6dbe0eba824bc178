/*
 * Wires the app's object graph as a Dagger component: the constructor creates one provider per
 * binding, passes each the providers it depends on, and wraps almost all of them in DoubleCheck so
 * each module method runs on the first get() and its result is reused afterwards. Data flows from
 * the application context through shared preferences, a cipher and a local user store into three
 * OkHttp/Retrofit stacks: one for token refresh, one for the auth API and one for every other
 * Retrofit API interface. Each API interface is then wrapped by its own implementation binding.
 * The getters and the two inject methods only read these providers, and Builder supplies the
 * modules, requiring appModule and defaulting the rest.
 */
package app.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrimex.elvadex.firebase.ElvadexFirebaseMessagingService;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.webutils.Api.AccountApi;
import com.dorrimex.elvadex.webutils.Api.AssetTrackerApi;
import com.dorrimex.elvadex.webutils.Api.AuthApi;
import com.dorrimex.elvadex.webutils.Api.ConfigureSensorsApi;
import com.dorrimex.elvadex.webutils.Api.DashboardApi;
import com.dorrimex.elvadex.webutils.Api.DriverUtilityApi;
import com.dorrimex.elvadex.webutils.Api.DropDownApi;
import com.dorrimex.elvadex.webutils.Api.GarneTorReportApi;
import com.dorrimex.elvadex.webutils.Api.FuelEntryDetailsApi;
import com.dorrimex.elvadex.webutils.Api.FuelExpenseReportApi;
import com.dorrimex.elvadex.webutils.Api.GeoFenceApi;
import com.dorrimex.elvadex.webutils.Api.InsuranceDetailsApi;
import com.dorrimex.elvadex.webutils.Api.JobcardApi;
import com.dorrimex.elvadex.webutils.Api.MainDashboardApi;
import com.dorrimex.elvadex.webutils.Api.MaintenanceDetailsApi;
import com.dorrimex.elvadex.webutils.Api.MaintenancePartyApi;
import com.dorrimex.elvadex.webutils.Api.MaintenanceReminderApi;
import com.dorrimex.elvadex.webutils.Api.MaintenanceReportApi;
import com.dorrimex.elvadex.webutils.Api.MaintenanceTaskApi;
import com.dorrimex.elvadex.webutils.Api.OrderApi;
import com.dorrimex.elvadex.webutils.Api.PlanApi;
import com.dorrimex.elvadex.webutils.Api.ProductsApi;
import com.dorrimex.elvadex.webutils.Api.RechargeApi;
import com.dorrimex.elvadex.webutils.Api.RefreshTokenApi;
import com.dorrimex.elvadex.webutils.Api.ReportsApi;
import com.dorrimex.elvadex.webutils.Api.SensorReportsApi;
import com.dorrimex.elvadex.webutils.Api.SettingsApi;
import com.dorrimex.elvadex.webutils.Api.SubUserApi;
import com.dorrimex.elvadex.webutils.Api.SupportSectionApi;
import com.dorrimex.elvadex.webutils.Api.TripApi;
import com.dorrimex.elvadex.webutils.Api.TyreManagementApi;
import com.dorrimex.elvadex.webutils.Api.VehicleApi;
import com.dorrimex.elvadex.webutils.Api.VehicleGroupApi;
import com.dorrimex.elvadex.webutils.Api.VehicleUtilityApi;
import com.dorrimex.elvadex.webutils.Api.VendorManagementApi;

import app.api.callbacks.VehicleGroupApiHolder;
import app.api.callbacks.VehicleUtilityRepository;
import app.api.callbacks.SensorReportRepository;
import app.api.callbacks.MainDashboardApiHolder;
import app.api.callbacks.VendorManagementApiHolder;
import app.api.callbacks.TripService;
import app.api.callbacks.UserAddressService;
import app.api.callbacks.AccountService;
import app.api.callbacks.ConfigureSensorsService;
import app.api.callbacks.MaintenanceDetailsDeleter;
import app.api.callbacks.PlanApiHolder;
import app.api.callbacks.ProductsApiHolder;
import app.api.callbacks.SubUserPasswordResetter;
import app.api.callbacks.FuelEntryService;
import app.api.callbacks.InsuranceDetailsService;
import app.api.callbacks.MaintenanceReportService;
import app.api.callbacks.RechargeService;
import app.api.callbacks.TokenRefresher;
import app.api.callbacks.DashboardApiHolder;
import app.api.callbacks.ReportsApiHolder;
import app.api.callbacks.TyreApiClient;
import app.api.callbacks.MaintenanceTaskClient;
import app.api.callbacks.MaintenancePartyClient;
import app.api.callbacks.OrderRepository;
import app.api.callbacks.SupportCaseRepository;
import app.api.callbacks.AssetTrackerApiHolder;
import app.api.callbacks.JobCardService;
import app.api.callbacks.MaintenanceReminderService;
import app.api.callbacks.VehicleService;
import app.api.callbacks.EmptyHolder;
import app.api.callbacks.FuelExpenseReportApiHolder;
import app.api.callbacks.DriverApiClient;
import app.api.callbacks.DropDownRepository;
import app.api.callbacks.GarneTorReportService;
import app.api.callbacks.FenceFetcher;
import app.api.callbacks.AuthApiClient;

import app.network.TokenAuthenticator;
import app.network.DateJsonSerializer;
import app.export.AuthPreferences;
import app.export.ImageLoader;
import app.database.UserDatabaseHelper;
import app.database.UserDatabaseHelperFactory;
import app.database.UserLocalDataSource;
import app.crypto.HexCipher;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Implements AppComponent by holding one Provider field per binding. The constructor only links
 * the providers together, and DoubleCheck defers each wrapped factory's work until something first
 * calls get() on it. The fields are public, but reassigning one after construction changes only
 * what the getters and inject methods return, because the dependent factories already captured the
 * original provider objects.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Root of the graph, taken from appModule; the preferences, cipher, database, HTTP clients,
  // refresh manager, image loader and getDatabaseHandler all read it.
  public Provider<Context> context;

  public Provider<SharedPreferences> sharedPreferences;

  // Shared cipher: the same cached instance goes into sharedPreferencesUtils, userDatabaseHelper
  // and getSecurityUtils.
  public Provider<HexCipher> securityUtils;

  public Provider<AuthPreferences> sharedPreferencesUtils;

  // The only dependency field that is not a DoubleCheck-wrapped Provider; it is a plain factory
  // object held here and handed to ErrorReporterFactory, so caching of what it yields rests on
  // userDatabaseHelper.
  public UserDatabaseHelperFactory databaseHelper;

  public Provider<UserLocalDataSource> userDatabaseHelper;

  public Provider<HttpLoggingInterceptor> loggingInterceptor;

  public Provider<HostnameVerifier> hostnameVerifier;

  public Provider<CertificatePinner> certificatePinner;

  // Client for the token-refresh path; unlike the other two clients it is built without
  // tokenStore.
  public Provider<OkHttpClient> okHttpClient;

  // Named gson but typed DateJsonSerializer; its single instance feeds converterFactory, which all
  // three Retrofit instances share along with callAdapterFactory.
  public Provider<DateJsonSerializer> gson;

  public Provider<Converter.Factory> converterFactory;

  public Provider<CallAdapter.Factory> callAdapterFactory;

  // Built from okHttpClient and used below only by refreshTokenApi.
  public Provider<Retrofit> retrofit;

  public Provider<RefreshTokenApi> refreshTokenApi;

  public Provider<TokenRefresher> refreshTokenManager;

  // Depends on refreshTokenManager, and both authOkHttpClient and apiOkHttpClient depend on it in
  // turn.
  public Provider<TokenAuthenticator> tokenStore;

  // Same inputs as okHttpClient plus tokenStore; backs authRetrofit and therefore only authApi.
  public Provider<OkHttpClient> authOkHttpClient;

  public Provider<Retrofit> authRetrofit;

  public Provider<AuthApi> authApi;

  public Provider<AuthApiClient> authApiImplementation;

  // Served by appModule; nothing else in the graph consumes it, so it is reached only through
  // getElvadexApplication.
  public Provider<ElvadexApplication> elvadexApplication;

  // Also takes tokenStore; backs apiRetrofit, which every remaining API interface field is created
  // from.
  public Provider<OkHttpClient> apiOkHttpClient;

  public Provider<Retrofit> apiRetrofit;

  public Provider<AccountApi> accountApi;

  public Provider<AccountService> accountApiImplementation;

  public Provider<DashboardApi> dashboardApi;

  public Provider<DashboardApiHolder> dashboardApiImplementation;

  public Provider<DriverUtilityApi> driverUtilityApi;

  public Provider<DriverApiClient> driverUtilityApiImplementation;

  public Provider<DropDownApi> dropDownApi;

  public Provider<DropDownRepository> dropDownApiImplementation;

  public Provider<FuelEntryDetailsApi> fuelEntryDetailsApi;

  public Provider<FuelEntryService> fuelEntryDetailsApiImplementation;

  public Provider<FuelExpenseReportApi> fuelExpenseReportApi;

  public Provider<FuelExpenseReportApiHolder> fuelExpenseReportApiImplementation;

  public Provider<GeoFenceApi> geoFenceApi;

  public Provider<FenceFetcher> geoFenceApiImplementation;

  public Provider<InsuranceDetailsApi> insuranceDetailsApi;

  public Provider<InsuranceDetailsService>
      insuranceDetailsApiImplementation;

  public Provider<MaintenanceDetailsApi> maintenanceDetailsApi;

  public Provider<MaintenanceDetailsDeleter>
      maintenanceDetailsApiImplementations;

  public Provider<MaintenancePartyApi> maintenancePartyApi;

  public Provider<MaintenancePartyClient>
      maintenancePartyApiImplementation;

  public Provider<MaintenanceReminderApi> maintenanceReminderApi;

  public Provider<MaintenanceReminderService>
      maintenanceReminderApiImplementation;

  public Provider<MaintenanceReportApi> maintenanceReportApi;

  public Provider<MaintenanceReportService>
      maintenanceReportApiImplementation;

  public Provider<MaintenanceTaskApi> maintenanceTaskApi;

  public Provider<MaintenanceTaskClient>
      maintenanceTaskApiImplementation;

  public Provider<TripApi> tripApi;

  public Provider<TripService> tripApiImplementation;

  public Provider<VehicleUtilityApi> vehicleUtilityApi;

  public Provider<VehicleUtilityRepository>
      vehicleUtilityApiImplementation;

  public Provider<OrderApi> orderApi;

  public Provider<OrderRepository> orderApiImplementation;

  public Provider<PlanApi> planApi;

  public Provider<PlanApiHolder> planApiImplementation;

  public Provider<ProductsApi> productsApi;

  public Provider<ProductsApiHolder> productsApiImplementation;

  public Provider<RechargeApi> rechargeApi;

  public Provider<RechargeService> rechargeApiImplementation;

  public Provider<ReportsApi> reportsApi;

  public Provider<ReportsApiHolder> reportsApiImplementation;

  public Provider<SettingsApi> settingsApi;

  public Provider<UserAddressService> settingsApiImplementation;

  public Provider<SubUserApi> subUserApi;

  public Provider<SubUserPasswordResetter>
      subUserApiImplementation;

  public Provider<VehicleGroupApi> vehicleGroupApi;

  public Provider<VehicleGroupApiHolder>
      vehicleGroupApiImplementation;

  public Provider<VehicleApi> vehicleApi;

  public Provider<VehicleService> vehicleApiImplementation;

  public Provider<MainDashboardApi> mainDashboardApi;

  public Provider<MainDashboardApiHolder>
      mainDashboardApiImplementation;

  public Provider<ImageLoader> imageLoaderUtils;

  // Unlike the other implementation fields it wraps no Retrofit interface; its factory receives
  // only apiModule.
  public Provider<EmptyHolder> internetCheckApiImplementation;

  public Provider<ConfigureSensorsApi> configureSensorsApi;

  public Provider<ConfigureSensorsService>
      configureSelbeViaImplementation;

  public Provider<SensorReportsApi> sensorReportsApi;

  public Provider<SensorReportRepository>
      sensorReportsImplementation;

  public Provider<JobcardApi> jobcardApi;

  public Provider<JobCardService> jobcardApiImplementation;

  public Provider<AssetTrackerApi> assetTrackerApi;

  public Provider<AssetTrackerApiHolder>
      assetTrackerApiImplementation;

  public Provider<TyreManagementApi> tyreManagementApi;

  public Provider<TyreApiClient> tyreManagementApiImplementation;

  public Provider<GarneTorReportApi> garneTorReportApi;

  public Provider<GarneTorReportService>
      garneTorReportApiImplementation;

  public Provider<SupportSectionApi> supportSectionApi;

  public Provider<SupportCaseRepository>
      userComplaintApiImplementation;

  public Provider<VendorManagementApi> vendorManagementApi;

  public Provider<VendorManagementApiHolder>
      vendorManagementApiImplementation;

  // Assigns providers in dependency order: each factory is handed the field values that exist at
  // that moment, so a field must be assigned before any line that passes it, or its dependents
  // would capture null. The modules are read from the builder without null checks, so construct
  // through Builder.build(), which fills in defaults.
  public DaggerAppComponent(Builder builder) {

    // DoubleCheck.provider memoizes: the factory runs on the first get() and every later get()
    // returns that same object, which makes each wrapped binding a single instance for this
    // component.
    this.context = DoubleCheck.provider(
        new ProvideApplicationContextFactory(builder.appModule));
    this.sharedPreferences = DoubleCheck.provider(new SharedPreferencesFactory(
        builder.sharedPreferencesModule, context));
    this.securityUtils =
        DoubleCheck.provider(new ResourceHelperProvider(builder.securityModule, context
        ));
    // Combines the raw SharedPreferences with the cipher, so both must already be assigned; the
    // three HTTP clients, the refresh manager, tokenStore and both inject methods read this one
    // instance.
    this.sharedPreferencesUtils =
        DoubleCheck.provider(new PreferenceStoreFactory(
            builder.sharedPreferencesModule,
            sharedPreferences,
            securityUtils));
    // Created directly as a plain factory rather than through DoubleCheck.
    this.databaseHelper =
        new UserDatabaseHelperFactory(context);
    // The resulting UserLocalDataSource is cached even though databaseHelper is not, so the
    // application and the messaging service receive the same instance.
    this.userDatabaseHelper =
        DoubleCheck.provider(
            new ErrorReporterFactory(
                builder.sharedPreferencesModule, databaseHelper, securityUtils));
    this.loggingInterceptor =
        DoubleCheck.provider(new ProvideLoggingInterceptorFactory(builder.networkModule));
    this.hostnameVerifier =
        DoubleCheck.provider(new ServiceProvider(builder.networkModule));
    this.certificatePinner =
        DoubleCheck.provider(new CertificatePinnerProvider(builder.networkModule));
    // Gets the context, preferences, logging interceptor, hostname verifier and pinner, but not
    // tokenStore.
    this.okHttpClient =
        DoubleCheck.provider(
            new ProvideDebugOkHttpClientFactory(
                builder.networkModule,
                context,
                sharedPreferencesUtils,
                loggingInterceptor,
                hostnameVerifier,
                certificatePinner));
    this.gson = DoubleCheck.provider(new LocalDataProvider(builder.networkModule));
    this.converterFactory =
        DoubleCheck.provider(
            new GsonConverterProvider(builder.networkModule, gson));
    this.callAdapterFactory =
        DoubleCheck.provider(
            new ProvideRxJava2CallAdapterFactory(builder.networkModule));
    // First of three Retrofit instances; all three share converterFactory and callAdapterFactory
    // and differ only in their OkHttp client.
    this.retrofit =
        DoubleCheck.provider(
            new ProvideRetrofitFactory(
                builder.networkModule,
                okHttpClient,
                converterFactory,
                callAdapterFactory));
    // The refresh API rides on retrofit, and so on okHttpClient, rather than on either client that
    // carries tokenStore.
    this.refreshTokenApi =
        DoubleCheck.provider(
            new ProvideRefreshTokenApiFactory(builder.apiModule, retrofit));
    this.refreshTokenManager =
        DoubleCheck.provider(
            new RefreshTokenRepositoryProvider(
                builder.apiModule, context, refreshTokenApi, sharedPreferencesUtils));
    // The chain tokenStore, refreshTokenManager, refreshTokenApi, retrofit, okHttpClient explains
    // why okHttpClient must stay free of tokenStore: otherwise building tokenStore would need
    // tokenStore itself.
    this.tokenStore =
        DoubleCheck.provider(
            new NetworkRepositoryProvider(
                builder.networkModule, context, sharedPreferencesUtils, refreshTokenManager));
    // Must come after tokenStore, the one input that distinguishes it from okHttpClient.
    this.authOkHttpClient =
        DoubleCheck.provider(
            new OkHttpClientProvider(
                builder.networkModule,
                context,
                sharedPreferencesUtils,
                loggingInterceptor,
                hostnameVerifier,
                certificatePinner,
                tokenStore));
    this.authRetrofit =
        DoubleCheck.provider(
            new RetrofitProvider(
                builder.networkModule, authOkHttpClient, converterFactory,  callAdapterFactory));
    // The auth API is the only interface built from authRetrofit.
    this.authApi =
        DoubleCheck.provider(new AuthApiFactory(builder.apiModule, authRetrofit));
    // The Firebase messaging service also gets this cached instance, through
    // injectElvadexFirebaseMessagingService.
    this.authApiImplementation =
        DoubleCheck.provider(new AuthRepositoryFactory(builder.apiModule, authApi));
    this.elvadexApplication =
        DoubleCheck.provider(new ApplicationProvider(builder.appModule));
    // Here tokenStore comes fourth in the argument list, not last as in authOkHttpClient; each
    // factory's own parameter order has to be followed as it stands.
    this.apiOkHttpClient =
        DoubleCheck.provider(
            new ProvideOkHttpClientFactory(
                builder.networkModule,
                context,
                sharedPreferencesUtils,
                tokenStore,
                loggingInterceptor,
                hostnameVerifier,
                certificatePinner));
    // Every API interface assigned after this line, from accountApi to vendorManagementApi, is
    // created from this Retrofit.
    this.apiRetrofit =
        DoubleCheck.provider(
            new ProvideRetrofitClientFactory(
                builder.networkModule,
                apiOkHttpClient,
                converterFactory,
                callAdapterFactory));
    // Each remaining API follows the same two steps: the interface from apiRetrofit, then the
    // implementation from that interface, so within each pair the interface line must stay first.
    this.accountApi =
        DoubleCheck.provider(new AccountApiFactory(builder.apiModule, apiRetrofit));
    this.accountApiImplementation =
        DoubleCheck.provider(new AccountRepositoryFactory(builder.apiModule, accountApi));
    this.dashboardApi =
        DoubleCheck.provider(new DashboardApiProvider(builder.apiModule, apiRetrofit));
    this.dashboardApiImplementation =
        DoubleCheck.provider(
            new DashboardRepositoryProvider(builder.apiModule, dashboardApi));
    this.driverUtilityApi =
        DoubleCheck.provider(new DriverUtilityApiProvider(builder.apiModule, apiRetrofit));
    this.driverUtilityApiImplementation =
        DoubleCheck.provider(
            new DriverUtilityRepositoryProvider(builder.apiModule, driverUtilityApi));
    this.dropDownApi =
        DoubleCheck.provider(new DropDownApiProvider(builder.apiModule, apiRetrofit));
    this.dropDownApiImplementation =
        DoubleCheck.provider(
            new DropDownRepositoryProvider(builder.apiModule, dropDownApi));
    this.fuelEntryDetailsApi =
        DoubleCheck.provider(
            new ProvideFuelEntryDetailsApiFactory(builder.apiModule, apiRetrofit));
    this.fuelEntryDetailsApiImplementation =
        DoubleCheck.provider(
            new FuelEntryDetailsApiImplFactory(builder.apiModule, fuelEntryDetailsApi));
    this.fuelExpenseReportApi =
        DoubleCheck.provider(
            new ProvideFuelExpenseReportApiFactory(builder.apiModule, apiRetrofit));
    this.fuelExpenseReportApiImplementation =
        DoubleCheck.provider(
            new FuelExpenseReportApiImplFactory(builder.apiModule, fuelExpenseReportApi));
    this.geoFenceApi =
        DoubleCheck.provider(new ProvideGeoFenceApiFactory(builder.apiModule, apiRetrofit));
    this.geoFenceApiImplementation =
        DoubleCheck.provider(new GeoFenceRepositoryProvider(builder.apiModule, geoFenceApi)
    );
    this.insuranceDetailsApi =
        DoubleCheck.provider(
            new InsuranceDetailsApiProvider(builder.apiModule, apiRetrofit));
    this.insuranceDetailsApiImplementation =
        DoubleCheck.provider(
            new InsuranceRepositoryProvider(builder.apiModule, insuranceDetailsApi));
    this.maintenanceDetailsApi =
        DoubleCheck.provider(
            new MaintenanceDetailsApiFactory(builder.apiModule, apiRetrofit));
    this.maintenanceDetailsApiImplementations =
        DoubleCheck.provider(
            new MaintenanceDetailsRepositoryFactory(builder.apiModule, maintenanceDetailsApi));
    this.maintenancePartyApi =
        DoubleCheck.provider(
            new MaintenancePartyApiFactory(builder.apiModule, apiRetrofit));
    this.maintenancePartyApiImplementation =
        DoubleCheck.provider(
            new MaintenancePartyRepositoryFactory(builder.apiModule, maintenancePartyApi));
    this.maintenanceReminderApi =
        DoubleCheck.provider(
            new MaintenanceReminderApiProvider(builder.apiModule, apiRetrofit));
    this.maintenanceReminderApiImplementation =
        DoubleCheck.provider(
            new MaintenanceReminderRepositoryProvider(builder.apiModule, maintenanceReminderApi));
    this.maintenanceReportApi =
        DoubleCheck.provider(new MaintenanceReportApiProvider(builder.apiModule, apiRetrofit
        ));
    this.maintenanceReportApiImplementation =
        DoubleCheck.provider(
            new MaintenanceReportRepositoryProvider(builder.apiModule, maintenanceReportApi));
    this.maintenanceTaskApi =
        DoubleCheck.provider(new MaintenanceTaskApiProvider(builder.apiModule, apiRetrofit)
    );
    this.maintenanceTaskApiImplementation =
        DoubleCheck.provider(
            new MaintenanceTaskRepositoryProvider(builder.apiModule, maintenanceTaskApi));
    this.tripApi =
        DoubleCheck.provider(new TripApiFactory(builder.apiModule, apiRetrofit));
    this.tripApiImplementation =
        DoubleCheck.provider(new TripRepositoryFactory(builder.apiModule, tripApi));
    this.vehicleUtilityApi =
        DoubleCheck.provider(
            new ProvideVehicleUtilityApiFactory(builder.apiModule, apiRetrofit));
    this.vehicleUtilityApiImplementation =
        DoubleCheck.provider(
            new VehicleUtilityApiImplFactory(builder.apiModule, vehicleUtilityApi));
    this.orderApi =
        DoubleCheck.provider(new OrderApiProvider(builder.apiModule, apiRetrofit));
    this.orderApiImplementation =
        DoubleCheck.provider(new OrderRepositoryProvider(builder.apiModule, orderApi));
    this.planApi =
        DoubleCheck.provider(new ProvidePlanApiFactory(builder.apiModule, apiRetrofit));
    this.planApiImplementation =
        DoubleCheck.provider(new PlanApiImplFactory(builder.apiModule, planApi));
    this.productsApi =
        DoubleCheck.provider(new ProvideProductsApiFactory(builder.apiModule, apiRetrofit));
    this.productsApiImplementation =
        DoubleCheck.provider(new ProductsApiImplFactory(builder.apiModule, productsApi));
    this.rechargeApi =
        DoubleCheck.provider(new ProvideRechargeApiFactory(builder.apiModule, apiRetrofit));
    this.rechargeApiImplementation =
        DoubleCheck.provider(new RechargeApiImplFactory(builder.apiModule, rechargeApi));
    this.reportsApi =
        DoubleCheck.provider(new ReportsApiProvider(builder.apiModule, apiRetrofit));
    this.reportsApiImplementation =
        DoubleCheck.provider(new ReportsRepositoryProvider(builder.apiModule, reportsApi));
    this.settingsApi =
        DoubleCheck.provider(new SettingsApiFactory(builder.apiModule, apiRetrofit));
    this.settingsApiImplementation =
        DoubleCheck.provider(new SettingsRepositoryFactory(builder.apiModule, settingsApi));
    this.subUserApi =
        DoubleCheck.provider(new SubUserApiFactory(builder.apiModule, apiRetrofit));
    this.subUserApiImplementation =
        DoubleCheck.provider(new SubUserRepositoryFactory(builder.apiModule, subUserApi));
    this.vehicleGroupApi =
        DoubleCheck.provider(new VehicleGroupApiProvider(builder.apiModule, apiRetrofit));
    this.vehicleGroupApiImplementation =
        DoubleCheck.provider(
            new VehicleGroupRepositoryProvider(builder.apiModule, vehicleGroupApi));
    this.vehicleApi =
        DoubleCheck.provider(new VehicleApiProvider(builder.apiModule, apiRetrofit));
    this.vehicleApiImplementation =
        DoubleCheck.provider(new VehicleRepositoryProvider(builder.apiModule, vehicleApi));
    this.mainDashboardApi =
        DoubleCheck.provider(
            new MainDashboardApiFactory(builder.apiModule, apiRetrofit));
    this.mainDashboardApiImplementation =
        DoubleCheck.provider(
            new MainDashboardRepositoryFactory(builder.apiModule, mainDashboardApi));
    // Built from appModule and the context alone, with no network dependency.
    this.imageLoaderUtils =
        DoubleCheck.provider(new ContextHelperProvider(builder.appModule, context));
    // Receives apiModule only, so it needs no Retrofit and could be assigned anywhere after the
    // builder is available.
    this.internetCheckApiImplementation =
        DoubleCheck.provider(new DefaultRepositoryProvider(builder.apiModule));
    this.configureSensorsApi =
        DoubleCheck.provider(
            new ConfigureSensorsApiProvider(builder.apiModule, apiRetrofit));
    // The field keeps its own name although it wraps configureSensorsApi.
    this.configureSelbeViaImplementation =
        DoubleCheck.provider(
            new ConfigureSensorsRepositoryProvider(builder.apiModule, configureSensorsApi));
    this.sensorReportsApi =
        DoubleCheck.provider(new SensorReportsApiFactory(builder.apiModule, apiRetrofit));
    this.sensorReportsImplementation =
        DoubleCheck.provider(
            new SensorReportsRepositoryFactory(builder.apiModule, sensorReportsApi));
    this.jobcardApi =
        DoubleCheck.provider(new JobcardApiProvider(builder.apiModule, apiRetrofit));
    this.jobcardApiImplementation =
        DoubleCheck.provider(new JobcardRepositoryFactory(builder.apiModule, jobcardApi));
    this.assetTrackerApi =
        DoubleCheck.provider(new AssetTrackerApiFactory(builder.apiModule, apiRetrofit));
    this.assetTrackerApiImplementation =
        DoubleCheck.provider(
            new AssetTrackerRepositoryFactory(builder.apiModule, assetTrackerApi));
    this.tyreManagementApi =
        DoubleCheck.provider(
            new TyreManagementApiProvider(builder.apiModule, apiRetrofit));
    this.tyreManagementApiImplementation =
        DoubleCheck.provider(
            new TyreManagementRepositoryProvider(builder.apiModule, tyreManagementApi));
    this.garneTorReportApi =
        DoubleCheck.provider(
            new ProvideGarneTorReportApiFactory(builder.apiModule, apiRetrofit));
    this.garneTorReportApiImplementation =
        DoubleCheck.provider(
            new GarneTorReportApiImplFactory(builder.apiModule, garneTorReportApi));
    this.supportSectionApi =
        DoubleCheck.provider(
            new SupportSectionApiProvider(builder.apiModule, apiRetrofit));
    // Implementation for supportSectionApi, stored under the userComplaintApiImplementation name
    // that its getter also uses.
    this.userComplaintApiImplementation =
        DoubleCheck.provider(
            new SupportSectionRepositoryProvider(builder.apiModule, supportSectionApi));
    this.vendorManagementApi =
        DoubleCheck.provider(
            new ProvideVendorManagementApiFactory(builder.apiModule, apiRetrofit));
    this.vendorManagementApiImplementation =
        DoubleCheck.provider(
            new VendorManagementApiImplFactory(builder.apiModule, vendorManagementApi));
  }

  // Entry point for assembling a component; the returned Builder still needs appModule before
  // build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  // Like every getter below except getDatabaseHandler, returns the cached instance, so repeated
  // calls give the same object.
  @Override
  public AccountService getAccountApiImplementation() {
    return accountApiImplementation.get();
  }

  @Override
  public AssetTrackerApiHolder getAssetTrackerApiImplementation() {
    return assetTrackerApiImplementation.get();
  }

  // Backed by authRetrofit and authOkHttpClient, not by apiRetrofit.
  @Override
  public AuthApiClient getAuthApiImplementation() {
    return authApiImplementation.get();
  }

  @Override
  public ConfigureSensorsService getConfigureSelbeViaImplementation() {
    return configureSelbeViaImplementation.get();
  }

  @Override
  public DashboardApiHolder getDashboardApiImplementation() {
    return dashboardApiImplementation.get();
  }

  // The one getter that is not cached: each call builds a new UserDatabaseHelper from the cached
  // context, so two calls return two distinct objects.
  @Override
  public UserDatabaseHelper getDatabaseHandler() {
    return new UserDatabaseHelper(context.get());
  }

  @Override
  public DriverApiClient getDriverUtilityApiImplementation() {
    return driverUtilityApiImplementation.get();
  }

  @Override
  public DropDownRepository getDropDownApiImplementation() {
    return dropDownApiImplementation.get();
  }

  @Override
  public GarneTorReportService getGarneTorReportApiImplementation() {
    return garneTorReportApiImplementation.get();
  }

  @Override
  public FuelEntryService getFuelEntryDetailsApiImplementation() {
    return fuelEntryDetailsApiImplementation.get();
  }

  @Override
  public FuelExpenseReportApiHolder getFuelExpenseReportApiImplementation() {
    return fuelExpenseReportApiImplementation.get();
  }

  @Override
  public FenceFetcher getGeoFenceApiImplementation() {
    return geoFenceApiImplementation.get();
  }

  @Override
  public ImageLoader getImageLoaderUtils() {
    return imageLoaderUtils.get();
  }

  @Override
  public InsuranceDetailsService getInsuranceDetailsApiImplementation() {
    return insuranceDetailsApiImplementation.get();
  }

  @Override
  public EmptyHolder getInternetCheckApiImplementation() {
    // Returns an instance whose factory received no API interface, unlike the other implementation
    // getters.
    return internetCheckApiImplementation.get();
  }

  @Override
  public JobCardService getJobcardApiImplementation() {
    return jobcardApiImplementation.get();
  }

  @Override
  public MainDashboardApiHolder getMainDashboardApiImplementation() {
    return mainDashboardApiImplementation.get();
  }

  @Override
  public MaintenanceDetailsDeleter getMaintenanceDetailsApiImplementations() {
    return maintenanceDetailsApiImplementations.get();
  }

  @Override
  public MaintenancePartyClient getMaintenancePartyApiImplementation() {
    return maintenancePartyApiImplementation.get();
  }

  @Override
  public MaintenanceReminderService getMaintenanceReminderApiImplementation() {
    return maintenanceReminderApiImplementation.get();
  }

  @Override
  public MaintenanceReportService getMaintenanceReportApiImplementation() {
    return maintenanceReportApiImplementation.get();
  }

  @Override
  public MaintenanceTaskClient getMaintenanceTaskApiImplementation() {
    return maintenanceTaskApiImplementation.get();
  }

  @Override
  public OrderRepository getOrderApiImplementation() {
    return orderApiImplementation.get();
  }

  @Override
  public PlanApiHolder getPlanApiImplementation() {
    return planApiImplementation.get();
  }

  @Override
  public ProductsApiHolder getProductsApiImplementation() {
    return productsApiImplementation.get();
  }

  @Override
  public RechargeService getRechargeApiImplementation() {
    return rechargeApiImplementation.get();
  }

  @Override
  public ReportsApiHolder getReportsApiImplementation() {
    return reportsApiImplementation.get();
  }

  @Override
  public HexCipher getSecurityUtils() {
    // Same cipher instance that sharedPreferencesUtils and userDatabaseHelper were built with.
    return securityUtils.get();
  }

  @Override
  public SensorReportRepository getSensorReportsImplementation() {
    return sensorReportsImplementation.get();
  }

  @Override
  public UserAddressService getSettingsApiImplementation() {
    return settingsApiImplementation.get();
  }

  @Override
  public AuthPreferences getSharedPreferencesUtils() {
    // Same AuthPreferences instance that the HTTP clients and refresh manager read.
    return sharedPreferencesUtils.get();
  }

  @Override
  public SubUserPasswordResetter getSubUserApiImplementation() {
    return subUserApiImplementation.get();
  }

  @Override
  public ElvadexApplication getElvadexApplication() {
    return elvadexApplication.get();
  }

  @Override
  public TripService getTripApiImplementation() {
    return tripApiImplementation.get();
  }

  @Override
  public TyreApiClient getTyreManagementApiImplementation() {
    return tyreManagementApiImplementation.get();
  }

  @Override
  public SupportCaseRepository getUserComplaintApiImplementation() {
    return userComplaintApiImplementation.get();
  }

  @Override
  public UserLocalDataSource getUserDatabaseHelper() {
    // Cached, unlike getDatabaseHandler, so every caller shares this data source.
    return userDatabaseHelper.get();
  }

  @Override
  public VehicleService getVehicleApiImplementation() {
    return vehicleApiImplementation.get();
  }

  @Override
  public VehicleGroupApiHolder getVehicleGroupApiImplementation() {
    return vehicleGroupApiImplementation.get();
  }

  @Override
  public VehicleUtilityRepository getVehicleUtilityApiImplementation() {
    return vehicleUtilityApiImplementation.get();
  }

  @Override
  public VendorManagementApiHolder getVendorManagementApiImplementation() {
    return vendorManagementApiImplementation.get();
  }

  // Field injection onto an application object created elsewhere; analyticsConfig and
  // userRepository are set only by this call, so code that reads them must run after it.
  @Override
  public void injectElvadexApplication(ElvadexApplication instance) {
    instance.analyticsConfig = sharedPreferencesUtils.get();
    instance.userRepository = userDatabaseHelper.get();
  }

  // Sets three fields on the service; all three values are the cached instances, shared with the
  // getters and with injectElvadexApplication.
  @Override
  public void injectElvadexFirebaseMessagingService(ElvadexFirebaseMessagingService instance) {
    instance.authPreferences = sharedPreferencesUtils.get();
    instance.userLocalDataSource = userDatabaseHelper.get();
    instance.authApiClient = authApiImplementation.get();
  }

  // Only appModule and sharedPreferencesModule have setter methods; networkModule, securityModule
  // and apiModule are public fields that can be assigned directly and otherwise get defaults in
  // build().
  public static final class Builder {
    public NetworkModule networkModule;

    public ApplicationModule appModule;

    public AppModule sharedPreferencesModule;

    public SettingsModule securityModule;

    public ApiModule apiModule;

    public Builder() {
    }

    public Builder appModule(
        ApplicationModule appModule) {
      this.appModule = appModule;
      return this;
    }

    public Builder sharedPreferencesModule(AppModule sharedPreferencesModule) {
      this.sharedPreferencesModule = sharedPreferencesModule;
      return this;
    }

    /**
     * appModule is the only module without a default; each other null module gets a no-arg
     * instance. For example, builder().appModule(m).build() yields a component with new AppModule,
     * SettingsModule, NetworkModule and ApiModule objects, while a preset sharedPreferencesModule
     * is kept as given.
     */
    public AppComponent build() {
      if (appModule == null) {
        // Fails fast with the module's canonical class name followed by " must be set".
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (sharedPreferencesModule == null) {
        this.sharedPreferencesModule = new AppModule();
      }
      if (securityModule == null) {
        this.securityModule = new SettingsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // The constructor can rely on all five modules being non-null at this point.
      return new DaggerAppComponent(this);
    }
  }
}
