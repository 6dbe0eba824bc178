/*
 * Fills the public dependency fields of screen presenters and view models with service objects
 * taken from a single AppComponent. A caller gets a Builder from builder(), hands it the
 * AppComponent through appComponent(...), and calls build(); the constructor then copies that
 * reference into the appComponent field. After that, each inject method is called with a target
 * that already exists. It reads the getters it needs on the stored AppComponent, passes every
 * result to checkNotNull with the same message, and stores most of those results in fields of the
 * target. No other state is kept, so whether two targets share one service instance depends
 * entirely on what the AppComponent getters return.
 */
package app.base;

import app.account.change.ChangeEmailDialogViewModel;
import app.account.change.ChangeMobileViewModel;
import app.account.change.ChangePasswordDialogViewModel;
import app.account.change.ForgotPasswordViewModel;
import app.account.change.ManageEmailNotificationListViewModel;
import app.account.change.ManageEmailNotificationViewModel;
import app.account.change.SettingsViewModel;
import app.account.change.ViewModelHolder;
import app.api.callbacks.AccountService;
import app.api.callbacks.AssetTrackerApiHolder;
import app.api.callbacks.ConfigureSensorsService;
import app.api.callbacks.DashboardApiHolder;
import app.api.callbacks.DriverApiClient;
import app.api.callbacks.DropDownRepository;
import app.api.callbacks.EmptyHolder;
import app.api.callbacks.FenceFetcher;
import app.api.callbacks.FuelEntryService;
import app.api.callbacks.FuelExpenseReportApiHolder;
import app.api.callbacks.InsuranceDetailsService;
import app.api.callbacks.JobCardService;
import app.api.callbacks.MaintenanceDetailsDeleter;
import app.api.callbacks.MaintenanceReminderService;
import app.api.callbacks.MaintenanceReportService;
import app.api.callbacks.MaintenancePartyClient;
import app.api.callbacks.MaintenanceTaskClient;
import app.api.callbacks.MainDashboardApiHolder;
import app.api.callbacks.OrderRepository;
import app.api.callbacks.PlanApiHolder;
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
import app.database.UserLocalDataSource;
import app.di.module.AppComponent;
import app.fence.manage.ManageFenceViewModel;
import app.fleet.vendor.AddVendorViewModel;
import app.fleet.vendor.DriverComplianceReportViewModel;
import app.fleet.vendor.VehicleComplianceReportViewModel;
import app.fleet.vendor.VehicleDriverComplianceFilter;
import app.fleet.vendor.VendorListPresenter;
import app.fuel.add.AddFuelEntryViewModel;
import app.fuel.add.FuelEntriesPresenter;
import app.fuel.add.FuelEntryDetailsPresenter;
import app.fuel.report.AlertDashboardPresenter;
import app.fuel.report.FuelConsolidateReportPresenter;
import app.fuel.report.FuelConsumptionReportPresenter;
import app.fuel.report.FuelFilledReportPresenter;
import app.fuel.report.FuelOverviewReportPresenter;
import app.fuel.report.SelbeViaReportPresenter;
import app.fuel.report.FuelTheftReportPresenter;
import app.fuel.report.HighFuelAlarmReportPresenter;
import app.fuel.report.HighTempSensorReportPresenter;
import app.fuel.report.LowFuelAlarmReportPresenter;
import app.fuel.report.LowTempSensorReportPresenter;
import app.fuel.report.MonthlyMelveDexPresenter;
import app.fuel.report.SensorReportListPresenter;
import app.fuel.report.TempSensorReportPresenter;
import app.melvedex.presenter.FuelAverageReportPresenter;
import app.melvedex.presenter.FuelExpenseReportPresenter;
import app.melvedex.presenter.MaintenanceReportFilterPresenter;
import app.melvedex.presenter.MaintenanceReportPresenter;
import app.selbevia.details.ConfigSensorListViewModel;
import app.selbevia.details.SelbeViaDetailsFragmentBase;
import app.selbevia.details.UpdateSelbeViaDetailsViewModel;
import app.selbevia.details.UpdateTempSensorDetailsViewModel;
import app.insurances.presenter.AddInsuranceDetailsViewModel;
import app.insurances.presenter.InsuranceDetailsViewModel;
import app.insurances.presenter.InsurancesPresenter;
import app.jobcard.presenter.AddJobCardViewModel;
import app.jobcard.presenter.JobcardDetailsPresenter;
import app.jobcard.presenter.JobcardListPresenter;
import app.maintenance.details.AddMaintenancePresenter;
import app.maintenance.details.AddMaintenanceTaskPresenter;
import app.maintenance.details.MaintenanceListPresenter;
import app.maintenance.details.MaintenancePresenter;
import app.maintenance.party2.AddMaintenancePartyPresenter;
import app.maintenance.party2.ViewMaintenancePartiesPresenter;
import app.maintenance.reminders.AddReminderPresenter;
import app.maintenance.reminders.CloseReminderPresenter;
import app.maintenance.reminders.MaintenanceReminderDetailsViewModel;
import app.maintenance.reminders.MaintenanceReminderListViewModel;
import app.maintenance.task.add.AddTaskViewModel;
import app.maintenance.task.add.MaintenanceTasksPresenter;
import app.monitor.viewmodel.DeviceInfoPresenter;
import app.monitor.viewmodel.LocationSharingPresenter;
import app.monitor.viewmodel.MonitorViewModel;
import app.monitor.viewmodel.PlaybackPresenter;
import app.monitor.viewmodel.TrackVehiclePresenter;
import app.orderhistory.EnterpriseOrderHistoryViewModel;
import app.orderhistory.OrderHistoryViewModel;
import app.presenter.home.ReadOtpPresenter;
import app.renewal.expired.AssetTrackerExpiredOrdersPresenter;
import app.renewal.expired.ExpiredAssetTrackerListPresenter;
import app.renewal.expired.ExpiredVehicleListPresenter;
import app.renewal.expired.ExpiredVehicleOrdersPresenter;
import app.renewal.expired.FeaturePlanPresenter;
import app.renewal.expired.PlanListPresenter;
import app.renewal.expired.PlanPriceCalculator;
import app.expiry.view.DriverExpiredDocumentsPresenter;
import app.expiry.view.ExpiredRemindersPresenter;
import app.expiry.view.VehicleExpiredDocumentsPresenter;
import app.driver.list.AddDriverPresenter;
import app.driver.list.DriverDeletePresenter;
import app.driver.list.DriverListPresenter;
import app.driver.list.SetDriverPasswordDialogPresenter;
import app.subusers.manage.AddSubUserPermissionViewModel;
import app.subusers.manage.AddSubUserPresenter;
import app.subusers.manage.ManageUsersViewModel;
import app.support.presenter.CaseDetailsPresenter;
import app.support.presenter.FeedbackPresenter;
import app.support.presenter.ReopenCasePresenter;
import app.trip.report.AddRoutePresenter;
import app.trip.report.AddTripPresenter;
import app.trip.report.AutomatedTripFencePresenter;
import app.trip.report.AutomatedTripReportPresenter;
import app.trip.report.AutomatedTripSettingPresenter;
import app.trip.report.AutomatedTripViewModel;
import app.trip.report.DaywiseTripTimingsViewModel;
import app.trip.report.RouteDetailsPresenter;
import app.trip.report.TalnoNexViewModel;
import app.trip.report.RoutesViewModel;
import app.trip.report.TripReportPresenter;
import app.trip.report.VehicleTripDetailsPresenter;
import app.trip.report.ViewTripsPresenter;
import app.tripreport.filter.viewmodel.TripReportFilterViewModel;
import app.tyre.list.AddTyreCompanyPresenter;
import app.tyre.list.AddTyreDetailsPresenter;
import app.tyre.list.AddTyreStatusPresenter;
import app.tyre.list.AssignTyrePresenter;
import app.tyre.list.AssignTyreFragmentPresenter;
import app.tyre.list.TyreCompanyListPresenter;
import app.tyre.list.TyreDetailsListPresenter;
import app.tyre.list.TyreReplaceExchangePresenter;
import app.tyre.list.TyreStatisticPresenter;
import app.tyre.list.TyreStatusListPresenter;
import app.tyre.list.UpdateStatusPresenter;
import app.transfer.ticket.RemoveVehicleAssetPresenter;
import app.transfer.ticket.RemovedVehicleAssetListPresenter;
import app.transfer.ticket.ViewMelveZaDetailsPresenter;
import app.transfer.ticket.ViewMelveZaListPresenter;
import app.vehicle.group.ui.CreateVehicleGroupPresenter;
import app.vehicle.group.ui.ManageVehicleGroupsPresenter;
import app.vehicle.list.AddVehicleDocumentsViewModel;
import app.vehicle.list.AddVehicleViewModel;
import app.vehicle.list.ViewUtilityVehicleDetailsViewModel;
import support.createcase.callbacks.CreateCasePresenter;
import support.dashboard.presenter.CaseListPresenter;
import dashboard.presenter.DashboardViewModel;
import dashboard.presenter.EmptyPresenter;
import reports.filter.DateFilterViewModel;
import reports.filter.DistanceReportDateFilterViewModel;
import reports.filter.GeoFenceDateFilterViewModel;
import elvadex.ui.dialog.presenter.SensorReportVehiclePresenter;
import elvadex.ui.dialog.presenter.ShareLocationPresenter;
import elvadex.ui.dialog.presenter.TimeZonePresenter;
import com.dorrimex.elvadex.home.ElvadexApplication;

import static app.export.StringUtils.checkNotNull;

public final class DaggerAppComponent implements FragmentViewModelComponent {
    /**
     * The component's only state. Every non-empty inject method dereferences it, so it must be
     * non-null before the first injection. It is public and not final, so code holding a
     * DaggerAppComponent can replace it, and that changes what every later injection receives.
     */
    public AppComponent appComponent;

    /**
     * Copies the Builder's reference unchanged. If appComponent(...) was never called on the
     * builder, this field starts out null, and the first inject method that reads a getter throws
     * a NullPointerException.
     */
    public DaggerAppComponent(DaggerAppComponent.Builder builder, ModuleInitializer initializer) {
        this.appComponent = builder.appComponent;
    }

    @Override
    public void injectBaseFragmentViewModel(FragmentViewModel object) {

    }

    /**
     * Gives DriverDeletePresenter the driver client from getDriverUtilityApiImplementation. The
     * same getter also feeds the driver list, add-driver and password screens, plus several
     * maintenance, trip, fuel, sub-user and expiry screens further down.
     */
    @Override
    public void injectUtilityDriverDetailsFragmentViewModel(DriverDeletePresenter object) {

        DriverApiClient object2 = this.appComponent.getDriverUtilityApiImplementation();
        // The check runs before the assignment, so the presenter's field is only written after its
        // value has passed through checkNotNull; the same check-then-store order is used for every
        // stored dependency in this class.
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * The list screen stores the driver client in a field named repository, the same source and
     * field name as the delete presenter above. Both screens therefore get whatever the getter
     * returns on each call.
     */
    @Override
    public void injectViewUtilityDriversFragmentViewModel(DriverListPresenter object) {

        DriverApiClient object2 = this.appComponent.getDriverUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * Reads two getters: the driver client goes into driverRepository and the drop-down client
     * into locationRepository. Each field is written right after its own check, so if the second
     * check aborts, driverRepository has already been set.
     */
    @Override
    public void injectAddDriverFragmentViewModel(AddDriverPresenter object) {

        DriverApiClient object2 = this.appComponent.getDriverUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.driverRepository = object2;

        DropDownRepository object3 = this.appComponent.getDropDownApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.locationRepository = object3;
    }

    /**
     * Besides the driver client, this dialog receives the ElvadexApplication instance from
     * getElvadexApplication. The driver client is held in a field named userRepository.
     */
    @Override
    public void injectSetDriverPasswordDialogFragmentViewModel(SetDriverPasswordDialogPresenter object) {

        DriverApiClient object2 = this.appComponent.getDriverUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.userRepository = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;
    }

    /**
     * The parameter type is fully qualified because another class with the simple name
     * VehicleListPresenter, in app.monitor.viewmodel, is filled by injectDevicesFragmentViewModel
     * further down, and neither class is imported. This one receives the vehicle utility
     * repository.
     */
    @Override
    public void injectViewUtilityVehiclesFragmentViewModel(app.vehicle.list.VehicleListPresenter object) {

        VehicleUtilityRepository object2 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * The details view model uses the same getVehicleUtilityApiImplementation source as the
     * vehicle list and stores it in vehicleRepository.
     */
    @Override
    public void injectViewUtilityVehicleDetailsFragmentViewModel(ViewUtilityVehicleDetailsViewModel object) {

        VehicleUtilityRepository object2 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object2;
    }

    /**
     * Sets the vehicle utility repository and then the application instance. Because of that
     * order, vehicleRepository is already assigned by the time the application value is checked.
     */
    @Override
    public void injectAddVehicleFragmentViewModel(AddVehicleViewModel object) {

        VehicleUtilityRepository object2 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;
    }

    /**
     * Takes three dependencies in order: the utility repository, the VehicleService from
     * getVehicleApiImplementation (stored as documentRepository), and the application. Two
     * different vehicle getters feed this screen, so a change to either one reaches it.
     */
    @Override
    public void injectAddVehicleDocumentsFragmentViewModel(AddVehicleDocumentsViewModel object) {

        VehicleUtilityRepository object2 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object2;

        VehicleService object3 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.documentRepository = object3;

        ElvadexApplication object4 = this.appComponent.getElvadexApplication();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.application = object4;
    }

    /**
     * JobcardListPresenter gets the job card service and the application.
     * getJobcardApiImplementation is also read by the job card dashboard, add, details, report and
     * report filter methods below.
     */
    @Override
    public void injectJobcardListFragmentViewModel(JobcardListPresenter object) {

        JobCardService object2 = this.appComponent.getJobcardApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.jobCardService = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;
    }

    /**
     * Here the application is read before the vendor client, the reverse of most two-dependency
     * methods. The application goes into a field named app and the vendor management client into
     * vendorRepository.
     */
    @Override
    public void injectViewVendorListFragmentViewModel(VendorListPresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.app = object2;

        VendorManagementApiHolder object3 = this.appComponent.getVendorManagementApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.vendorRepository = object3;
    }

    /**
     * AddVendorViewModel needs only the vendor management client, which it keeps in repository.
     */
    @Override
    public void injectAddVendorFragmentViewModel(AddVendorViewModel object) {

        VendorManagementApiHolder object2 = this.appComponent.getVendorManagementApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * The parameter type is fully qualified because the simple name DateFilterViewModel already
     * belongs to the imported reports.filter class. That class is filled by
     * injectDateFilterFragmentViewModel with a VehicleService, not with the job card service used
     * here.
     */
    @Override
    public void injectJobcardReportDateFilterFragmentViewModel(jobcard.report.viewmodel.DateFilterViewModel object) {

        JobCardService object2 = this.appComponent.getJobcardApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.app = object3;
    }

    /**
     * Draws on three clients: the driver client goes into complianceRepository, the vehicle
     * utility repository into driverRepository, and the vendor client into vendorRepository. The
     * field names do not match the getters they are paired with; the pairing shown here is what
     * the filter actually receives.
     */
    @Override
    public void injectVehicleDriverComplianceReportDateFilterDialogFragmentViewModel(VehicleDriverComplianceFilter object) {

        DriverApiClient object2 = this.appComponent.getDriverUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.complianceRepository = object2;

        VehicleUtilityRepository object5 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object5, "Cannot return null from a non-@Nullable component method");
        object.driverRepository = object5;

        VendorManagementApiHolder object3 = this.appComponent.getVendorManagementApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.vendorRepository = object3;

        checkNotNull(this.appComponent.getVehicleApiImplementation(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The vehicle compliance report takes only the vendor management client, exactly like the
     * driver compliance report that follows.
     */
    @Override
    public void injectVehicleComplianceReportFragmentViewModel(VehicleComplianceReportViewModel object) {

        VendorManagementApiHolder object2 = this.appComponent.getVendorManagementApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    @Override
    public void injectDriverComplianceReportFragmentViewModel(DriverComplianceReportViewModel object) {

        VendorManagementApiHolder object2 = this.appComponent.getVendorManagementApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * The type comes from app.jobcard.dashboard.viewmodel and is named in full. It stores the job
     * card service in jobcardApi, alongside the application.
     */
    @Override
    public void injectJobcardDashboardFragmentViewModel(app.jobcard.dashboard.viewmodel.JobcardDashboardPresenter object) {

        JobCardService object2 = this.appComponent.getJobcardApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.jobcardApi = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;
    }

    /**
     * Needs three dependencies. The third, stored in the field dropDownRepository, comes from
     * getVehicleUtilityApiImplementation, not from getDropDownApiImplementation.
     */
    @Override
    public void injectAddJobCardFragmentViewModel(AddJobCardViewModel object) {

        JobCardService object2 = this.appComponent.getJobcardApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;

        VehicleUtilityRepository object4 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.dropDownRepository = object4;
    }

    /**
     * The details presenter receives only the job card service.
     */
    @Override
    public void injectViewJobcardDetailsFragmentViewModel(JobcardDetailsPresenter object) {

        JobCardService object2 = this.appComponent.getJobcardApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.jobCardService = object2;
    }

    /**
     * Another fully qualified type from jobcard.report.viewmodel. It receives the job card service
     * and the application, in the same order and under the same field names as the jobcard report
     * date filter above.
     */
    @Override
    public void injectJobcardReportFragmentViewModel(jobcard.report.viewmodel.JobcardReportViewModel object) {

        JobCardService object2 = this.appComponent.getJobcardApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.app = object3;
    }

    /**
     * getMaintenanceDetailsApiImplementations returns a MaintenanceDetailsDeleter. The same getter
     * also serves the maintenance list and the add-maintenance-task presenter.
     */
    @Override
    public void injectViewMaintenanceDetailsFragmentViewModel(MaintenancePresenter object) {

        MaintenanceDetailsDeleter object2 = this.appComponent.getMaintenanceDetailsApiImplementations();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * Three sources, each stored under a field whose name points to a different one: the driver
     * client lands in maintenanceRepository, the maintenance party client in vehicleRepository,
     * and the vehicle utility repository in partyRepository. Code in AddMaintenancePresenter has
     * to use these fields by what they actually hold.
     */
    @Override
    public void injectAddMaintenanceDetailsFragmentViewModel(AddMaintenancePresenter object) {

        DriverApiClient object2 = this.appComponent.getDriverUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.maintenanceRepository = object2;

        MaintenancePartyClient object3 = this.appComponent.getMaintenancePartyApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object3;

        VehicleUtilityRepository object4 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.partyRepository = object4;
    }

    /**
     * Uses the same source and field name as the maintenance details presenter.
     */
    @Override
    public void injectViewMaintenanceListFragmentViewModel(MaintenanceListPresenter object) {

        MaintenanceDetailsDeleter object2 = this.appComponent.getMaintenanceDetailsApiImplementations();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * This is the only caller of getMaintenanceReportApiImplementation in this component; the
     * result is stored in apiService.
     */
    @Override
    public void injectMaintenanceReportFragmentViewModel(MaintenanceReportPresenter object) {

        MaintenanceReportService object2 = this.appComponent.getMaintenanceReportApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.apiService = object2;
    }

    /**
     * The maintenance party list keeps the party client in repository, the same getter used by the
     * add-party and add-maintenance methods.
     */
    @Override
    public void injectViewMaintenancePartiesFragmentViewModel(ViewMaintenancePartiesPresenter object) {

        MaintenancePartyClient object2 = this.appComponent.getMaintenancePartyApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * The drop-down client goes into apiRepository, and the maintenance party client goes into a
     * field named viewModel.
     */
    @Override
    public void injectAddMaintenancePartyFragmentViewModel(AddMaintenancePartyPresenter object) {

        DropDownRepository object2 = this.appComponent.getDropDownApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.apiRepository = object2;

        MaintenancePartyClient object3 = this.appComponent.getMaintenancePartyApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object3;
    }

    /**
     * Combines the maintenance details deleter (taskRepository), the task client
     * (maintenanceRepository) and a VehicleService, which is stored in the field taskListView.
     */
    @Override
    public void injectAddMaintenanceTaskDetailsFragmentViewModel(AddMaintenanceTaskPresenter object) {

        MaintenanceDetailsDeleter object2 = this.appComponent.getMaintenanceDetailsApiImplementations();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.taskRepository = object2;

        MaintenanceTaskClient object3 = this.appComponent.getMaintenanceTaskApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.maintenanceRepository = object3;

        VehicleService object4 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.taskListView = object4;
    }

    /**
     * AddTaskViewModel needs only the maintenance task client. The task list presenter that
     * follows uses the same getter and field name.
     */
    @Override
    public void injectAddMaintenanceTaskFragmentViewModel(AddTaskViewModel object) {

        MaintenanceTaskClient object2 = this.appComponent.getMaintenanceTaskApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    @Override
    public void injectViewMaintenanceTasksFragmentViewModel(MaintenanceTasksPresenter object) {

        MaintenanceTaskClient object2 = this.appComponent.getMaintenanceTaskApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * Reads four getters: the reminder service, the task client, the vehicle utility repository
     * and the VehicleService. They are stored in reminderRepository, vehicleRepository,
     * taskRepository and userRepository, in that order.
     */
    @Override
    public void injectAddMaintenanceReminderFragmentViewModel(AddReminderPresenter object) {

        MaintenanceReminderService object2 = this.appComponent.getMaintenanceReminderApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.reminderRepository = object2;

        MaintenanceTaskClient object3 = this.appComponent.getMaintenanceTaskApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object3;

        VehicleUtilityRepository object4 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.taskRepository = object4;

        VehicleService object5 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object5, "Cannot return null from a non-@Nullable component method");
        object.userRepository = object5;
    }

    /**
     * Closing a reminder needs the reminder service and the application; the application is stored
     * under the field name elvadexApp.
     */
    @Override
    public void injectCloseMaintenanceReminderViewModel(CloseReminderPresenter object) {

        MaintenanceReminderService object2 = this.appComponent.getMaintenanceReminderApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.reminderRepository = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.elvadexApp = object3;
    }

    /**
     * Reminder details use the same reminder getter as the list, add and close screens, stored in
     * repository.
     */
    @Override
    public void injectMaintenanceReminderDetailsFragmentViewModel(MaintenanceReminderDetailsViewModel object) {

        MaintenanceReminderService object2 = this.appComponent.getMaintenanceReminderApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * The reminder list stores the reminder service in a field named reminderService rather than
     * repository.
     */
    @Override
    public void injectViewMaintenanceRemindersFragmentViewModel(MaintenanceReminderListViewModel object) {

        MaintenanceReminderService object2 = this.appComponent.getMaintenanceReminderApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.reminderService = object2;
    }

    /**
     * Reads five getters in a fixed order, each checked and then stored at once: the driver
     * client, the party client, the task client, the utility repository and the VehicleService. If
     * any check aborts, the fields set before it stay assigned.
     */
    @Override
    public void injectMaintenanceReportDateFilterDialogFragmentViewModel(MaintenanceReportFilterPresenter object) {

        DriverApiClient object2 = this.appComponent.getDriverUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.reportRepository = object2;

        MaintenancePartyClient object3 = this.appComponent.getMaintenancePartyApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.partyRepository = object3;

        MaintenanceTaskClient object4 = this.appComponent.getMaintenanceTaskApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.taskRepository = object4;

        VehicleUtilityRepository object5 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object5, "Cannot return null from a non-@Nullable component method");
        object.dataRepository = object5;

        VehicleService object6 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object6, "Cannot return null from a non-@Nullable component method");
        object.reportSource = object6;
    }

    /**
     * Adding a sub-user needs four dependencies. The settings client from
     * getSettingsApiImplementation (typed UserAddressService) goes into viewModel, the sub-user
     * client into binding, the driver client into utilityDriverRepo, and the asset tracker client
     * into assetTrackerRepo.
     */
    @Override
    public void injectAddSubUserDetailsFragmentViewModel(AddSubUserPresenter object) {

        UserAddressService object2 = this.appComponent.getSettingsApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object2;

        SubUserPasswordResetter object4 = this.appComponent.getSubUserApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.binding = object4;

        DriverApiClient object5 = this.appComponent.getDriverUtilityApiImplementation();
        checkNotNull(object5, "Cannot return null from a non-@Nullable component method");
        object.utilityDriverRepo = object5;

        AssetTrackerApiHolder object6 = this.appComponent.getAssetTrackerApiImplementation();
        checkNotNull(object6, "Cannot return null from a non-@Nullable component method");
        object.assetTrackerRepo = object6;
    }

    /**
     * Pairs the sub-user client with the plan client; the plan client goes into featureRepository.
     */
    @Override
    public void injectAddSubUserPermissionFragmentViewModel(AddSubUserPermissionViewModel object) {

        SubUserPasswordResetter object2 = this.appComponent.getSubUserApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.subUserRepository = object2;

        PlanApiHolder object3 = this.appComponent.getPlanApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.featureRepository = object3;
    }

    /**
     * Stores the sub-user client in repository and the VehicleService in a field named
     * loadingDialog.
     */
    @Override
    public void injectManageUsersFragmentViewModel(ManageUsersViewModel object) {

        SubUserPasswordResetter object2 = this.appComponent.getSubUserApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        VehicleService object3 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.loadingDialog = object3;
    }

    /**
     * ViewModelHolder receives only the sub-user client, stored in model;
     * getSubUserApiImplementation feeds four methods in total.
     */
    @Override
    public void injectResetSubUserPasswordDialogFragmentViewModel(ViewModelHolder object) {

        SubUserPasswordResetter object2 = this.appComponent.getSubUserApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.model = object2;
    }

    /**
     * This is the imported reports.filter.DateFilterViewModel. It takes the VehicleService as
     * reportHelper, the same pairing used by the distance report filter near the end.
     */
    @Override
    public void injectDateFilterFragmentViewModel(DateFilterViewModel object) {

        VehicleService object2 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.reportHelper = object2;
    }

    /**
     * The create-case presenter stores the application and the support case repository from
     * getUserComplaintApiImplementation. That getter also serves case details, feedback, reopen
     * and the case list.
     */
    @Override
    public void injectCreateCaseFragmentViewModel(CreateCasePresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        SupportCaseRepository object3 = this.appComponent.getUserComplaintApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object3;
    }

    /**
     * Case details need only the support case repository.
     */
    @Override
    public void injectCaseDetailsFragmentViewModel(CaseDetailsPresenter object) {

        SupportCaseRepository object2 = this.appComponent.getUserComplaintApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * The feedback dialog reuses the support case getter and the field name repository, and so
     * does the reopen dialog that follows.
     */
    @Override
    public void injectFeedbackDialogFragmentViewModel(FeedbackPresenter object) {

        SupportCaseRepository object2 = this.appComponent.getUserComplaintApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    @Override
    public void injectReopenCaseDialogFragmentViewModel(ReopenCasePresenter object) {

        SupportCaseRepository object2 = this.appComponent.getUserComplaintApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * The tyre status list gets the application first and then the tyre client.
     * getTyreManagementApiImplementation feeds every tyre screen in this component.
     */
    @Override
    public void injectViewTyerStatusFragmentViewModel(TyreStatusListPresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        TyreApiClient object3 = this.appComponent.getTyreManagementApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;
    }

    /**
     * Same two dependencies and the same order as the tyre status list.
     */
    @Override
    public void injectViewTyerCompanyFragmentViewModel(TyreCompanyListPresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        TyreApiClient object3 = this.appComponent.getTyreManagementApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;
    }

    /**
     * The same application-then-tyre-client pattern, this time for the tyre details list.
     */
    @Override
    public void injectViewTyreDetailsFragmentViewModel(TyreDetailsListPresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        TyreApiClient object3 = this.appComponent.getTyreManagementApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;
    }

    /**
     * Unlike the three list screens above, this and the next two add-screens receive only the tyre
     * client, with no application instance.
     */
    @Override
    public void injectAddTyerCompanyFragmentViewModel(AddTyreCompanyPresenter object) {

        TyreApiClient object2 = this.appComponent.getTyreManagementApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    @Override
    public void injectAddTyreDetailsFragmentViewModel(AddTyreDetailsPresenter object) {

        TyreApiClient object2 = this.appComponent.getTyreManagementApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    @Override
    public void injectAddTyreStatusFragmentViewModel(AddTyreStatusPresenter object) {

        TyreApiClient object2 = this.appComponent.getTyreManagementApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * This is AssignTyreFragmentPresenter. The dialog variant, AssignTyrePresenter, is wired separately
     * below with the tyre client only.
     */
    @Override
    public void injectAssignTyreFragmentViewModel(AssignTyreFragmentPresenter object) {

        TyreApiClient object2 = this.appComponent.getTyreManagementApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object2;

        // The trip service is stored in assignRepository. The replace/exchange and statistic
        // presenters also pair the tyre client with the trip service.
        TripService object3 = this.appComponent.getTripApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.assignRepository = object3;
    }

    /**
     * The automated trip report presenter holds only the trip service, in a field named service.
     */
    @Override
    public void injectAutomatedTripReportFragmentViewModel(AutomatedTripReportPresenter object) {

        TripService object2 = this.appComponent.getTripApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.service = object2;
    }

    /**
     * The update-status dialog stores the tyre client as tyreRepository, the same field name used
     * by the replace/exchange and statistic presenters.
     */
    @Override
    public void injectUpdateStatusDialogFragmentViewModel(UpdateStatusPresenter object) {

        TyreApiClient object2 = this.appComponent.getTyreManagementApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.tyreRepository = object2;
    }

    /**
     * This is the dialog variant. It receives only the tyre client, unlike AssignTyreFragmentPresenter,
     * which also gets the trip service.
     */
    @Override
    public void injectAssignTyreDialogFragmentViewModel(AssignTyrePresenter object) {

        TyreApiClient object2 = this.appComponent.getTyreManagementApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * The automated trip view model keeps the trip service in repository.
     */
    @Override
    public void injectAutomatedTripFragmentViewModel(AutomatedTripViewModel object) {

        TripService object2 = this.appComponent.getTripApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        checkNotNull(this.appComponent.getVehicleApiImplementation(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Automated trip settings use a field named service for the trip service, like the automated
     * trip report presenter.
     */
    @Override
    public void injectAutomatedTripSettingFragmentViewModel(AutomatedTripSettingPresenter object) {

        TripService object2 = this.appComponent.getTripApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.service = object2;
    }

    /**
     * Stores the application, then the trip service, then the VehicleService in dataRepository.
     */
    @Override
    public void injectViewAutomatedTripFragmentViewModel(AutomatedTripFencePresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        TripService object3 = this.appComponent.getTripApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;

        checkNotNull(this.appComponent.getVehicleGroupApiImplementation(), "Cannot return null from a non-@Nullable component method");

        VehicleService object5 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object5, "Cannot return null from a non-@Nullable component method");
        object.dataRepository = object5;
    }

    /**
     * Stores the tyre client in tyreRepository and the trip service in vehicleRepository. The
     * statistic presenter after it uses the identical pairing.
     */
    @Override
    public void injectTyreReplaceExchangeFragmentViewModel(TyreReplaceExchangePresenter object) {

        TyreApiClient object2 = this.appComponent.getTyreManagementApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.tyreRepository = object2;

        TripService object3 = this.appComponent.getTripApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object3;
    }

    @Override
    public void injectTyreStatisticFragmentViewModel(TyreStatisticPresenter object) {

        TyreApiClient object2 = this.appComponent.getTyreManagementApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.tyreRepository = object2;

        TripService object3 = this.appComponent.getTripApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object3;
    }

    /**
     * Stores the trip service, then the VehicleService as dataRepository, then the application.
     */
    @Override
    public void injectVehicleTripDetailsFragmentViewModel(VehicleTripDetailsPresenter object) {

        TripService object2 = this.appComponent.getTripApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        checkNotNull(this.appComponent.getVehicleGroupApiImplementation(), "Cannot return null from a non-@Nullable component method");

        VehicleService object4 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.dataRepository = object4;

        ElvadexApplication object5 = this.appComponent.getElvadexApplication();
        checkNotNull(object5, "Cannot return null from a non-@Nullable component method");
        object.application = object5;
    }

    /**
     * Wired like VehicleTripDetailsPresenter, except that the VehicleService is stored as
     * tripManager.
     */
    @Override
    public void injectViewTripsFragmentViewModel(ViewTripsPresenter object) {

        TripService object2 = this.appComponent.getTripApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        checkNotNull(this.appComponent.getVehicleGroupApiImplementation(), "Cannot return null from a non-@Nullable component method");

        VehicleService object4 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.tripManager = object4;

        ElvadexApplication object5 = this.appComponent.getElvadexApplication();
        checkNotNull(object5, "Cannot return null from a non-@Nullable component method");
        object.application = object5;
    }

    /**
     * The trip report filter dialog pairs the trip service (tripRepository) with the vehicle
     * utility repository (vehicleRepository).
     */
    @Override
    public void injectTripReportDialogFragmentViewModel(TripReportFilterViewModel object) {

        TripService object2 = this.appComponent.getTripApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.tripRepository = object2;

        VehicleUtilityRepository object3 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object3;
    }

    /**
     * The trip report presenter takes only the trip service.
     */
    @Override
    public void injectTripReportFragmentViewModel(TripReportPresenter object) {

        TripService object2 = this.appComponent.getTripApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * The routes view model holds the trip service as repository; route details below keeps it in
     * service instead.
     */
    @Override
    public void injectViewRoutesFragmentViewModel(RoutesViewModel object) {

        TripService object2 = this.appComponent.getTripApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    @Override
    public void injectAddTalnoNexDialogFragmentViewModel(TalnoNexViewModel object) {
    }

    @Override
    public void injectRouteDetailsFragmentViewModel(RouteDetailsPresenter object) {

        TripService object2 = this.appComponent.getTripApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.service = object2;
    }

    /**
     * Adding a route needs the geofence client (a FenceFetcher from getGeoFenceApiImplementation),
     * stored in viewModel, and the trip service, stored in apiRepository.
     */
    @Override
    public void injectAddRouteFragmentViewModel(AddRoutePresenter object) {

        FenceFetcher object2 = this.appComponent.getGeoFenceApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object2;

        TripService object3 = this.appComponent.getTripApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.apiRepository = object3;
    }

    /**
     * The daywise timings dialog uses only the trip service.
     */
    @Override
    public void injectAddUpdateDaywiseTripTimingsDialogFragmentViewModel(DaywiseTripTimingsViewModel object) {

        TripService object2 = this.appComponent.getTripApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * Adding a trip uses the driver client, the trip service and the vehicle utility repository;
     * the utility repository is stored as dropDownRepository, as in AddJobCardViewModel.
     */
    @Override
    public void injectAddTripFragmentViewModel(AddTripPresenter object) {

        DriverApiClient object2 = this.appComponent.getDriverUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.driverRepository = object2;

        TripService object3 = this.appComponent.getTripApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.apiRepository = object3;

        VehicleUtilityRepository object4 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.dropDownRepository = object4;
    }

    /**
     * Stores the plan client in viewModel and the application in app. The vehicle expired orders
     * presenter that follows is wired the same way.
     */
    @Override
    public void injectAssetTrackerExpiredOrdersFragmentViewModel(AssetTrackerExpiredOrdersPresenter object) {

        PlanApiHolder object2 = this.appComponent.getPlanApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.app = object3;
    }

    @Override
    public void injectExpiredOrdersFragmentViewModel(ExpiredVehicleOrdersPresenter object) {

        PlanApiHolder object2 = this.appComponent.getPlanApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.app = object3;
    }

    /**
     * The expired asset tracker list gets only the plan client, and the expired vehicle list after
     * it is identical.
     */
    @Override
    public void injectExpiredSubscriptionAssetTrackerListFragmentViewModel(ExpiredAssetTrackerListPresenter object) {

        PlanApiHolder object2 = this.appComponent.getPlanApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object2;
    }

    @Override
    public void injectExpiredSubscriptionVehicleListFragmentViewModel(ExpiredVehicleListPresenter object) {

        PlanApiHolder object2 = this.appComponent.getPlanApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object2;
    }

    /**
     * The email notification view model uses the settings client, which is typed
     * UserAddressService.
     */
    @Override
    public void injectManageEmailNotificationFragmentViewModel(ManageEmailNotificationViewModel object) {

        UserAddressService object2 = this.appComponent.getSettingsApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * Takes three dependencies: the application, the VehicleService, and the
     * SensorReportRepository from getSensorReportsImplementation.
     */
    @Override
    public void injectSensorReportVehicleDialogFragmentViewModel(SensorReportVehiclePresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.app = object2;

        VehicleService object3 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object3;

        SensorReportRepository object4 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.sensorRepository = object4;
    }

    /**
     * Change password stores the settings client as settingsApi. The change-email, change-mobile
     * and settings screens use that field name too.
     */
    @Override
    public void injectChangePasswordDialogFragmentViewModel(ChangePasswordDialogViewModel object) {

        UserAddressService object2 = this.appComponent.getSettingsApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.settingsApi = object2;
    }

    @Override
    public void injectChangeEmailDialogFragmentViewModel(ChangeEmailDialogViewModel object) {

        UserAddressService object2 = this.appComponent.getSettingsApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.settingsApi = object2;
    }

    /**
     * The only user of getUserDatabaseHelper. The local data source is stored before the settings
     * client.
     */
    @Override
    public void injectChangeMobileNumberDialogFragmentViewModel(ChangeMobileViewModel object) {

        UserLocalDataSource object2 = this.appComponent.getUserDatabaseHelper();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.userDataSource = object2;

        UserAddressService object3 = this.appComponent.getSettingsApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.settingsApi = object3;
    }

    /**
     * Forgot password is one of three users of getAccountApiImplementation; the other two are the
     * time zone dialog and the read-OTP presenter.
     */
    @Override
    public void injectForgotPasswordDialogFragmentViewModel(ForgotPasswordViewModel object) {

        AccountService object2 = this.appComponent.getAccountApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * Stores the application first and then the settings client in repository.
     */
    @Override
    public void injectManageEmailNotificationListFragmentViewModel(ManageEmailNotificationListViewModel object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        UserAddressService object3 = this.appComponent.getSettingsApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;
    }

    /**
     * Takes three dependencies: the application as app, the drop-down client as
     * timeZoneRepository, and the account service as baseRepository.
     */
    @Override
    public void injectChangeTimeZoneDialogFragmentViewModel(TimeZonePresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.app = object2;

        DropDownRepository object3 = this.appComponent.getDropDownApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.timeZoneRepository = object3;

        AccountService object4 = this.appComponent.getAccountApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.baseRepository = object4;
    }

    /**
     * The share-location dialog holds the VehicleService in a field named service.
     */
    @Override
    public void injectShareLocationTimePeriodDialogFragmentViewModel(ShareLocationPresenter object) {

        VehicleService object2 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.service = object2;
    }

    /**
     * The account service is stored in a field named otpViewModel.
     */
    @Override
    public void injectReadOtpFragmentViewModel(ReadOtpPresenter object) {

        AccountService object2 = this.appComponent.getAccountApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.otpViewModel = object2;
    }

    /**
     * Stores the VehicleService in vehicleApi and the application in application. The
     * removed-asset list further down is wired identically.
     */
    @Override
    public void injectViewMelveZaListFragmentViewModel(ViewMelveZaListPresenter object) {

        VehicleService object2 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.vehicleApi = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;
    }

    /**
     * The details variant stores the VehicleService under the longer field name
     * vehicleApiImplementation.
     */
    @Override
    public void injectViewMelveZaDetailsFragmentViewModel(ViewMelveZaDetailsPresenter object) {

        VehicleService object2 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.vehicleApiImplementation = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;
    }

    /**
     * Adds the asset tracker client between the vehicle service and the application; all three are
     * stored under field names that follow their getters.
     */
    @Override
    public void injectRemoveVehicleAssetFragmentViewModel(RemoveVehicleAssetPresenter object) {

        VehicleService object2 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.vehicleApiImplementation = object2;

        AssetTrackerApiHolder object3 = this.appComponent.getAssetTrackerApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.assetTrackerApiImplementation = object3;

        ElvadexApplication object4 = this.appComponent.getElvadexApplication();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.application = object4;
    }

    /**
     * Same two getters and field names as the MelveZa list presenter.
     */
    @Override
    public void injectRemovedVehicleAssetListFragmentViewModel(RemovedVehicleAssetListPresenter object) {

        VehicleService object2 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.vehicleApi = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;
    }

    /**
     * The type is fully qualified because it shares its simple name with
     * app.vehicle.list.VehicleListPresenter. It receives the VehicleService as apiClient.
     */
    @Override
    public void injectDevicesFragmentViewModel(app.monitor.viewmodel.VehicleListPresenter object) {

        VehicleService object2 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.apiClient = object2;
    }

    /**
     * DeviceInfoPresenter stores the VehicleService in repository.
     */
    @Override
    public void injectDeviceInfoFragmentViewModel(DeviceInfoPresenter object) {

        VehicleService object2 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        checkNotNull(this.appComponent.getPlanApiImplementation(), "Cannot return null from a non-@Nullable component method");

        checkNotNull(this.appComponent.getConfigureSelbeViaImplementation(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Stores the VehicleService as apiClient and the application as app.
     */
    @Override
    public void injectLocationSharingFragmentViewModel(LocationSharingPresenter object) {

        VehicleService object2 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.apiClient = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.app = object3;
    }

    /**
     * Four sources: the trip service as tripService, the VehicleService as locationService, the
     * geofence client as fenceService, and the application as app.
     */
    @Override
    public void injectPlaybackFragmentViewModel(PlaybackPresenter object) {

        TripService object2 = this.appComponent.getTripApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.tripService = object2;

        VehicleService object3 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.locationService = object3;

        FenceFetcher object4 = this.appComponent.getGeoFenceApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.fenceService = object4;

        ElvadexApplication object5 = this.appComponent.getElvadexApplication();
        checkNotNull(object5, "Cannot return null from a non-@Nullable component method");
        object.app = object5;
    }

    /**
     * Reads five getters, as many as the maintenance report filter. It is also the only call to
     * getInternetCheckApiImplementation, whose EmptyHolder result is stored in fenceRepository,
     * while the FenceFetcher goes into viewModel.
     */
    @Override
    public void injectTrackVehicleFragmentViewModel(TrackVehiclePresenter object) {

        AssetTrackerApiHolder object2 = this.appComponent.getAssetTrackerApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.assetTrackerRepository = object2;

        VehicleService object3 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object3;

        ElvadexApplication object4 = this.appComponent.getElvadexApplication();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.application = object4;

        EmptyHolder object5 = this.appComponent.getInternetCheckApiImplementation();
        checkNotNull(object5, "Cannot return null from a non-@Nullable component method");
        object.fenceRepository = object5;

        FenceFetcher object6 = this.appComponent.getGeoFenceApiImplementation();
        checkNotNull(object6, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object6;
    }

    /**
     * The fuel entry service from getFuelEntryDetailsApiImplementation is stored in service.
     */
    @Override
    public void injectViewFuelEntriesFragmentViewModel(FuelEntriesPresenter object) {

        FuelEntryService object2 = this.appComponent.getFuelEntryDetailsApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.service = object2;
    }

    /**
     * The same fuel entry service is stored here in a field named viewModel.
     */
    @Override
    public void injectFuelEntryDetailsFragmentViewModel(FuelEntryDetailsPresenter object) {

        FuelEntryService object2 = this.appComponent.getFuelEntryDetailsApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object2;
    }

    /**
     * Takes four dependencies. The fuel entry service goes into vehicleRepository and the vehicle
     * utility repository into driverService, while the driver client and the VehicleService go
     * into driverRepository and vehicleService.
     */
    @Override
    public void injectAddFuelEntryDetailsFragmentViewModel(AddFuelEntryViewModel object) {

        DriverApiClient object2 = this.appComponent.getDriverUtilityApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.driverRepository = object2;

        FuelEntryService object3 = this.appComponent.getFuelEntryDetailsApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object3;

        VehicleUtilityRepository object4 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.driverService = object4;

        VehicleService object5 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object5, "Cannot return null from a non-@Nullable component method");
        object.vehicleService = object5;
    }

    /**
     * The plan details presenter stores the plan client in repository, like PlanListPresenter at
     * the end.
     */
    @Override
    public void injectElvadexAndSchoolPlanDetailsFragmentViewModel(FeaturePlanPresenter object) {

        PlanApiHolder object2 = this.appComponent.getPlanApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * Stores the geofence client as geoFenceHelper and the VehicleService as reportHelper.
     */
    @Override
    public void injectGeoFenceDateFilterDialogFragmentViewModel(GeoFenceDateFilterViewModel object) {

        FenceFetcher object2 = this.appComponent.getGeoFenceApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.geoFenceHelper = object2;

        VehicleService object3 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.reportHelper = object3;
    }

    /**
     * The manage-fence view model gets the geofence client as fenceRepository.
     */
    @Override
    public void injectManageGeoFenceFragmentViewModel(ManageFenceViewModel object) {

        FenceFetcher object2 = this.appComponent.getGeoFenceApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.fenceRepository = object2;
    }

    /**
     * The plan price calculator receives the settings client, not the plan client, stored in a
     * field named viewModel.
     */
    @Override
    public void injectCalculateAllPlanPriceFragmentViewModel(PlanPriceCalculator object) {

        UserAddressService object2 = this.appComponent.getSettingsApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object2;
    }

    /**
     * Takes four dependencies: the vehicle group client as monitorRepository, the application, the
     * VehicleService as categoryRepository, and the asset tracker client.
     */
    @Override
    public void injectMonitorFragmentViewModel(MonitorViewModel object) {

        VehicleGroupApiHolder object2 = this.appComponent.getVehicleGroupApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.monitorRepository = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;

        VehicleService object4 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.categoryRepository = object4;

        AssetTrackerApiHolder object5 = this.appComponent.getAssetTrackerApiImplementation();
        checkNotNull(object5, "Cannot return null from a non-@Nullable component method");
        object.assetTrackerRepository = object5;
    }

    /**
     * Stores the vehicle group client in vehicleRepository and the VehicleService in loader. The
     * manage-groups method that follows is identical.
     */
    @Override
    public void injectCreateVehicleGroupDialogFragmentViewModel(CreateVehicleGroupPresenter object) {

        VehicleGroupApiHolder object2 = this.appComponent.getVehicleGroupApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object2;

        VehicleService object3 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.loader = object3;
    }

    @Override
    public void injectManageVehicleGroupsFragmentViewModel(ManageVehicleGroupsPresenter object) {

        VehicleGroupApiHolder object2 = this.appComponent.getVehicleGroupApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object2;

        VehicleService object3 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.loader = object3;
    }

    /**
     * The insurance service from getInsuranceDetailsApiImplementation is stored as apiClient.
     */
    @Override
    public void injectViewInsurancesFragmentViewModel(InsurancesPresenter object) {

        InsuranceDetailsService object2 = this.appComponent.getInsuranceDetailsApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.apiClient = object2;
    }

    /**
     * Takes three dependencies: the insurance service, the vehicle utility repository, and the
     * VehicleService stored as lookupRepository.
     */
    @Override
    public void injectAddInsuranceDetailsFragmentViewModel(AddInsuranceDetailsViewModel object) {

        InsuranceDetailsService object2 = this.appComponent.getInsuranceDetailsApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.insuranceRepository = object2;

        VehicleUtilityRepository object3 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.vehicleRepository = object3;

        VehicleService object4 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.lookupRepository = object4;
    }

    /**
     * The insurance details view model uses the insuranceRepository field name, like the add
     * screen.
     */
    @Override
    public void injectInsuranceDetailsFragmentViewModel(InsuranceDetailsViewModel object) {

        InsuranceDetailsService object2 = this.appComponent.getInsuranceDetailsApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.insuranceRepository = object2;
    }

    /**
     * Stores the sensor report repository in repository and the reports client in alertRepository.
     * This is the only use of getReportsApiImplementation.
     */
    @Override
    public void AlertDashboardFragmentViewModel(AlertDashboardPresenter object) {

        checkNotNull(this.appComponent.getElvadexApplication(), "Cannot return null from a non-@Nullable component method");

        SensorReportRepository object3 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;

        ReportsApiHolder object4 = this.appComponent.getReportsApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.alertRepository = object4;
    }

    /**
     * The sensor report list stores only the sensor report repository.
     */
    @Override
    public void injectSensorReportListFragmentViewModel(SensorReportListPresenter object) {

        checkNotNull(this.appComponent.getElvadexApplication(), "Cannot return null from a non-@Nullable component method");

        SensorReportRepository object3 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;
    }

    /**
     * Stores the application and then the sensor report repository in repository. The
     * low-temperature, high-temperature and low-fuel-alarm methods below are wired the same way.
     */
    @Override
    public void injectTempSensorReportFragmentViewModel(TempSensorReportPresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        SensorReportRepository object3 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;
    }

    /**
     * Reads the same two getters, but stores the sensor report repository as viewModel, as the
     * high-fuel-alarm and fuel-theft methods also do.
     */
    @Override
    public void injectSelbeViaReportFragmentViewModel(SelbeViaReportPresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        SensorReportRepository object3 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object3;
    }

    @Override
    public void injectLowTempSensorReportFragmentViewModel(LowTempSensorReportPresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        SensorReportRepository object3 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;
    }

    @Override
    public void injectHighTempSensorReportFragmentViewModel(HighTempSensorReportPresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        SensorReportRepository object3 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;
    }

    @Override
    public void injectLowFuelAlarmReportFragmentViewModel(LowFuelAlarmReportPresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        SensorReportRepository object3 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;
    }

    @Override
    public void injectHighFuelAlarmReportFragmentViewModel(HighFuelAlarmReportPresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        SensorReportRepository object3 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object3;
    }

    @Override
    public void injectFuelTheftReportFragmentViewModel(FuelTheftReportPresenter object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        SensorReportRepository object3 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.viewModel = object3;
    }

    /**
     * Stores only the sensor report repository, in sensorReportsImplementation. The monthly,
     * overview, consumption and consolidate report methods after it are identical.
     */
    @Override
    public void injectFuelFilledReportFragmentViewModel(FuelFilledReportPresenter object) {

        SensorReportRepository object2 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.sensorReportsImplementation = object2;
    }

    @Override
    public void injectMonthlyMelveDexFragmentViewModel(MonthlyMelveDexPresenter object) {

        SensorReportRepository object2 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.sensorReportsImplementation = object2;
    }

    @Override
    public void injectFuelOverviewReportFragmentViewModel(FuelOverviewReportPresenter object) {

        SensorReportRepository object2 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.sensorReportsImplementation = object2;
    }

    @Override
    public void injectFuelConsumptionReportFragmentViewModel(FuelConsumptionReportPresenter object) {

        SensorReportRepository object2 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.sensorReportsImplementation = object2;
    }

    @Override
    public void injectFuelConsolidateReportFragmentViewModel(FuelConsolidateReportPresenter object) {

        SensorReportRepository object2 = this.appComponent.getSensorReportsImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.sensorReportsImplementation = object2;
    }

    /**
     * The fuel expense report client goes into repository. The expense report presenter below
     * stores the same getter's result as service.
     */
    @Override
    public void injectFuelAverageReportFragmentViewModel(FuelAverageReportPresenter object) {

        FuelExpenseReportApiHolder object2 = this.appComponent.getFuelExpenseReportApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    @Override
    public void injectFuelExpenseReportFragmentViewModel(FuelExpenseReportPresenter object) {

        FuelExpenseReportApiHolder object2 = this.appComponent.getFuelExpenseReportApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.service = object2;
    }

    /**
     * Stores the application and the ConfigureSensorsService from
     * getConfigureSelbeViaImplementation. The three sensor configuration methods after it are
     * wired the same way.
     */
    @Override
    public void injectViewSelbeViaDetailsFragmentViewModel(SelbeViaDetailsFragmentBase object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.app = object2;

        ConfigureSensorsService object3 = this.appComponent.getConfigureSelbeViaImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.service = object3;
    }

    @Override
    public void injectConfigureSensorListFragmentViewModel(ConfigSensorListViewModel object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.app = object2;

        ConfigureSensorsService object3 = this.appComponent.getConfigureSelbeViaImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.service = object3;
    }

    @Override
    public void injectUpdateSelbeViaDetailsFragmentViewModel(UpdateSelbeViaDetailsViewModel object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.app = object2;

        ConfigureSensorsService object3 = this.appComponent.getConfigureSelbeViaImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.service = object3;
    }

    @Override
    public void injectUpdateTempSensorDetailsFragmentViewModel(UpdateTempSensorDetailsViewModel object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.app = object2;

        ConfigureSensorsService object3 = this.appComponent.getConfigureSelbeViaImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.service = object3;
    }

    /**
     * The distance report filter stores the VehicleService as reportHelper, the same pairing as
     * the reports date filter.
     */
    @Override
    public void injectDistanceReportDateFilterFragmentViewModel(DistanceReportDateFilterViewModel object) {

        VehicleService object2 = this.appComponent.getVehicleApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.reportHelper = object2;
    }

    /**
     * Stores the order repository; the enterprise order history method that follows is identical.
     */
    @Override
    public void injectOrderHistoryFragmentViewModel(OrderHistoryViewModel object) {

        OrderRepository object2 = this.appComponent.getOrderApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    @Override
    public void injectEnterpriseOrderHistoryFragmentViewModel(EnterpriseOrderHistoryViewModel object) {

        OrderRepository object2 = this.appComponent.getOrderApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * The dashboard overview stores the application and the main dashboard client from
     * getMainDashboardApiImplementation.
     */
    @Override
    public void injectDashboardOverviewFragmentViewModel(DashboardViewModel object) {

        ElvadexApplication object2 = this.appComponent.getElvadexApplication();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.application = object2;

        MainDashboardApiHolder object3 = this.appComponent.getMainDashboardApiImplementation();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.repository = object3;
    }

    @Override
    public void injectDashboardFragmentViewModel(EmptyPresenter object) {

        checkNotNull(this.appComponent.getElvadexApplication(), "Cannot return null from a non-@Nullable component method");

        checkNotNull(this.appComponent.getMainDashboardApiImplementation(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * The case list presenter stores the support case repository and then the application.
     */
    @Override
    public void injectDashBoardFragmentViewModel(CaseListPresenter object) {

        SupportCaseRepository object2 = this.appComponent.getUserComplaintApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;
    }

    /**
     * The target type is named in full to keep it apart from the imported
     * dashboard.presenter.DashboardViewModel.
     */
    @Override
    public void injectUtilityDashboardFragmentViewModel(app.fleet.core.ui.dashboard.DashboardViewModel object) {

        // The dashboard client from getDashboardApiImplementation is stored here. The same getter
        // also feeds the three expiry presenters that follow.
        DashboardApiHolder object2 = this.appComponent.getDashboardApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.dashboardApi = object2;
    }

    /**
     * Expired reminders store the dashboard client and the application.
     */
    @Override
    public void injectExpiredRemindersFragmentViewModel(ExpiredRemindersPresenter object) {

        DashboardApiHolder object2 = this.appComponent.getDashboardApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;
    }

    /**
     * Adds the vehicle utility repository, stored as loader, to the dashboard client and
     * application.
     */
    @Override
    public void injectVehicleExpiredDocumentsFragmentViewModel(VehicleExpiredDocumentsPresenter object) {

        DashboardApiHolder object2 = this.appComponent.getDashboardApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;

        VehicleUtilityRepository object4 = this.appComponent.getVehicleUtilityApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.loader = object4;
    }

    /**
     * Same shape as the vehicle documents method, but loader holds the driver client instead.
     */
    @Override
    public void injectDriverExpiredDocumentsFragmentViewModel(DriverExpiredDocumentsPresenter object) {

        DashboardApiHolder object2 = this.appComponent.getDashboardApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;

        ElvadexApplication object3 = this.appComponent.getElvadexApplication();
        checkNotNull(object3, "Cannot return null from a non-@Nullable component method");
        object.application = object3;

        DriverApiClient object4 = this.appComponent.getDriverUtilityApiImplementation();
        checkNotNull(object4, "Cannot return null from a non-@Nullable component method");
        object.loader = object4;
    }

    /**
     * The settings view model stores the settings client as settingsApi.
     */
    @Override
    public void injectSettingsFragmentViewModel(SettingsViewModel object) {

        UserAddressService object2 = this.appComponent.getSettingsApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.settingsApi = object2;
    }

    /**
     * The plan list presenter stores the plan client in repository.
     */
    @Override
    public void injectPlanListFragmentViewModel(PlanListPresenter object) {

        PlanApiHolder object2 = this.appComponent.getPlanApiImplementation();
        checkNotNull(object2, "Cannot return null from a non-@Nullable component method");
        object.repository = object2;
    }

    /**
     * Returns a new Builder on every call. Builders share no state, so each builder yields its own
     * DaggerAppComponent instances.
     */
    public static Builder builder() {
        return new Builder(new ModuleInitializer());
    }

    /**
     * Holds the AppComponent until it is passed to the DaggerAppComponent constructor;
     * appComponent(...) sets it and build() creates the component.
     */
    public static final class Builder {
        /**
         * Null until appComponent(...) is called; build() passes along whatever is here, including
         * null.
         */
        public AppComponent appComponent;

        /**
         * The initializer parameter is not stored.
         */
        public Builder(ModuleInitializer initializer) {
        }

        /**
         * Returns the same builder so calls can be chained. Calling it again replaces the earlier
         * reference, so the last call wins.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        /**
         * Each call creates a new DaggerAppComponent. Two builds from one builder, with no
         * appComponent(...) call in between, give separate components holding the same
         * AppComponent reference. The return type is the interface, so callers see only the inject
         * methods.
         */
        public FragmentViewModelComponent build() {
            return new DaggerAppComponent(this, new ModuleInitializer());
        }
    }
}
