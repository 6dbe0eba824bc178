/*
 * Declares a Dagger component whose void, single-argument methods are members-injection methods:
 * passing an already built object fills its @Inject fields and calls its @Inject methods. The
 * annotation names no modules or dependencies, so everything those members need must come from
 * @Inject constructors, and Dagger generates DaggerFragmentViewModelComponent with a static
 * create(). A caller constructs the object first, calls the matching method, and only then reads
 * injected members, which keep Java defaults until that call. Injection follows the declared
 * parameter type, so a new class needs its own method here or its members stay unset.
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
import app.driver.list.DriverDeletePresenter;
import app.driver.list.DriverListPresenter;
import app.driver.list.SetDriverPasswordDialogPresenter;
import app.expiry.view.DriverExpiredDocumentsPresenter;
import app.expiry.view.ExpiredRemindersPresenter;
import app.expiry.view.VehicleExpiredDocumentsPresenter;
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
import app.jobcard.dashboard.viewmodel.JobcardDashboardPresenter;
import app.jobcard.presenter.AddJobCardViewModel;
import app.jobcard.presenter.JobcardDetailsPresenter;
import app.jobcard.presenter.JobcardListPresenter;
import jobcard.report.viewmodel.JobcardReportViewModel;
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
import app.subusers.manage.AddSubUserPermissionViewModel;
import app.subusers.manage.AddSubUserPresenter;
import app.subusers.manage.ManageUsersViewModel;
import app.support.presenter.CaseDetailsPresenter;
import app.support.presenter.FeedbackPresenter;
import app.support.presenter.ReopenCasePresenter;
import app.transfer.ticket.RemoveVehicleAssetPresenter;
import app.transfer.ticket.RemovedVehicleAssetListPresenter;
import app.transfer.ticket.ViewMelveZaDetailsPresenter;
import app.transfer.ticket.ViewMelveZaListPresenter;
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
import app.vehicle.group.ui.CreateVehicleGroupPresenter;
import app.vehicle.group.ui.ManageVehicleGroupsPresenter;
import app.vehicle.list.AddVehicleDocumentsViewModel;
import app.vehicle.list.AddVehicleViewModel;
import app.vehicle.list.ViewUtilityVehicleDetailsViewModel;
import dagger.Component;
import dashboard.presenter.DashboardViewModel;
import dashboard.presenter.EmptyPresenter;
import reports.filter.DateFilterViewModel;
import reports.filter.DistanceReportDateFilterViewModel;
import reports.filter.GeoFenceDateFilterViewModel;
import support.createcase.callbacks.CreateCasePresenter;
import support.dashboard.presenter.CaseListPresenter;
import elvadex.ui.dialog.presenter.SensorReportVehiclePresenter;
import elvadex.ui.dialog.presenter.ShareLocationPresenter;
import elvadex.ui.dialog.presenter.TimeZonePresenter;

/**
 * Having no scope annotation, the component cannot hold scoped bindings, so injected dependencies
 * are not shared as singletons through it.
 */
@Component
public interface FragmentViewModelComponent {

    void injectAddMaintenanceReminderFragmentViewModel(AddReminderPresenter c);

    /**
     * Takes InsuranceDetailsViewModel itself, so only that class and its superclasses have members
     * injected; a subclass instance passed here gets no subclass fields set.
     */
    void injectInsuranceDetailsFragmentViewModel(InsuranceDetailsViewModel c);

    void injectViewMaintenanceRemindersFragmentViewModel(MaintenanceReminderListViewModel c);

    void injectMaintenanceReminderDetailsFragmentViewModel(MaintenanceReminderDetailsViewModel c);

    /**
     * Each tyre type has its own method; Dagger matches the call by the argument's declared type,
     * not by the method name.
     */
    void injectAddTyerCompanyFragmentViewModel(AddTyreCompanyPresenter c);

    void injectViewTyerCompanyFragmentViewModel(TyreCompanyListPresenter c);

    /**
     * InsurancesPresenter, InsuranceDetailsViewModel and AddInsuranceDetailsViewModel all come
     * from app.insurances.presenter and each has its own method.
     */
    void injectViewInsurancesFragmentViewModel(InsurancesPresenter c);

    void injectAddInsuranceDetailsFragmentViewModel(AddInsuranceDetailsViewModel c);

    void injectViewTyerStatusFragmentViewModel(TyreStatusListPresenter c);

    void injectAddTyreStatusFragmentViewModel(AddTyreStatusPresenter c);

    void injectViewTyreDetailsFragmentViewModel(TyreDetailsListPresenter c);

    void injectAddTyreDetailsFragmentViewModel(AddTyreDetailsPresenter c);

    /**
     * TyreReplaceExchangePresenter is injected only through this method.
     */
    void injectTyreReplaceExchangeFragmentViewModel(TyreReplaceExchangePresenter c);

    /**
     * AssignTyreFragmentPresenter and AssignTyrePresenter are distinct types with separate methods, so
     * each keeps its own injection; merging them into one method would skip one type's fields.
     */
    void injectAssignTyreFragmentViewModel(AssignTyreFragmentPresenter c);

    void injectAssignTyreDialogFragmentViewModel(AssignTyrePresenter c);

    void injectUpdateStatusDialogFragmentViewModel(UpdateStatusPresenter c);

    void injectTyreStatisticFragmentViewModel(TyreStatisticPresenter c);

    /**
     * The change-account types below each come from app.account.change as distinct types, so each
     * needs its own method.
     */
    void injectChangePasswordDialogFragmentViewModel(ChangePasswordDialogViewModel c);

    /**
     * MaintenancePresenter, AddMaintenancePresenter and MaintenanceListPresenter are separate
     * types, so each gets a separate method.
     */
    void injectViewMaintenanceDetailsFragmentViewModel(MaintenancePresenter c);

    void injectAddMaintenanceDetailsFragmentViewModel(AddMaintenancePresenter c);

    void injectViewMaintenanceListFragmentViewModel(MaintenanceListPresenter c);

    /**
     * Takes MaintenanceTasksPresenter from app.maintenance.task.add, whatever the method name
     * says.
     */
    void injectViewMaintenanceTasksFragmentViewModel(MaintenanceTasksPresenter c);

    /**
     * AddVendorViewModel comes from app.fleet.vendor, the same package as the compliance report
     * types further down.
     */
    void injectAddVendorFragmentViewModel(AddVendorViewModel c);

    void injectViewMaintenancePartiesFragmentViewModel(ViewMaintenancePartiesPresenter c);

    void injectAddMaintenancePartyFragmentViewModel(AddMaintenancePartyPresenter c);

    void injectChangeEmailDialogFragmentViewModel(ChangeEmailDialogViewModel c);

    void injectChangeMobileNumberDialogFragmentViewModel(ChangeMobileViewModel c);

    void injectForgotPasswordDialogFragmentViewModel(ForgotPasswordViewModel c);

    /**
     * ReadOtpPresenter is imported from app.presenter.home; the method name alone does not tie it
     * to any screen.
     */
    void injectReadOtpFragmentViewModel(ReadOtpPresenter c);

    /**
     * AddTaskViewModel and AddMaintenanceTaskPresenter, injected next, are different types, so
     * each keeps its own method.
     */
    void injectAddMaintenanceTaskFragmentViewModel(AddTaskViewModel c);

    void injectAddMaintenanceTaskDetailsFragmentViewModel(AddMaintenanceTaskPresenter c);

    /**
     * ManageEmailNotificationViewModel and the notification list view model injected further down
     * are separate types with separate methods.
     */
    void injectManageEmailNotificationFragmentViewModel(ManageEmailNotificationViewModel c);

    void injectCloseMaintenanceReminderViewModel(CloseReminderPresenter c);

    /**
     * SensorReportVehiclePresenter comes from elvadex.ui.dialog.presenter, a package outside app,
     * as do the share-location and time-zone types used later.
     */
    void injectSensorReportVehicleDialogFragmentViewModel(SensorReportVehiclePresenter c);

    void injectManageEmailNotificationListFragmentViewModel(ManageEmailNotificationListViewModel c);

    /**
     * TripReportPresenter and the trip and route types near it come from app.trip.report; the
     * filter view model below is instead named with its full package.
     */
    void injectTripReportFragmentViewModel(TripReportPresenter c);

    void injectViewTripsFragmentViewModel(ViewTripsPresenter c);

    void injectAddTripFragmentViewModel(AddTripPresenter c);

    void injectVehicleTripDetailsFragmentViewModel(VehicleTripDetailsPresenter c);

    /**
     * Fully qualified because the simple name is not imported here; keep the package if another
     * class with the same simple name is added.
     */
    void injectTripReportDialogFragmentViewModel(app.tripreport.filter.viewmodel.TripReportFilterViewModel c);

    void injectViewRoutesFragmentViewModel(RoutesViewModel c);

    /**
     * RouteDetailsPresenter, AddRoutePresenter and RoutesViewModel are separate app.trip.report
     * types with one method each.
     */
    void injectRouteDetailsFragmentViewModel(RouteDetailsPresenter c);

    void injectAddRouteFragmentViewModel(AddRoutePresenter c);

    /**
     * The method name and the type name differ; only TalnoNexViewModel, the parameter type,
     * decides what is injected.
     */
    void injectAddTalnoNexDialogFragmentViewModel(TalnoNexViewModel c);

    void injectChangeTimeZoneDialogFragmentViewModel(TimeZonePresenter c);

    /**
     * CreateVehicleGroupPresenter and ManageVehicleGroupsPresenter from app.vehicle.group.ui each
     * have their own method.
     */
    void injectCreateVehicleGroupDialogFragmentViewModel(CreateVehicleGroupPresenter c);

    void injectManageVehicleGroupsFragmentViewModel(ManageVehicleGroupsPresenter c);

    /**
     * VehicleDriverComplianceFilter is injected as declared; a subclass instance passed here gets
     * only the members of this type and its superclasses.
     */
    void injectVehicleDriverComplianceReportDateFilterDialogFragmentViewModel(VehicleDriverComplianceFilter c);

    void injectVehicleComplianceReportFragmentViewModel(VehicleComplianceReportViewModel c);

    /**
     * VendorListPresenter lives beside the compliance report types in app.fleet.vendor.
     */
    void injectViewVendorListFragmentViewModel(VendorListPresenter c);

    void injectDriverComplianceReportFragmentViewModel(DriverComplianceReportViewModel c);

    /**
     * Despite the DashBoard name, this targets CaseListPresenter; the overload at 374 uses a
     * different spelling and a different type, so both can exist.
     */
    void injectDashBoardFragmentViewModel(CaseListPresenter c);

    /**
     * FragmentViewModel is in this package, so it needs no import; subclasses routed through this
     * method get only the base class's members injected.
     */
    void injectBaseFragmentViewModel(FragmentViewModel c);

    /**
     * FeaturePlanPresenter and the other renewal types below come from app.renewal.expired.
     */
    void injectElvadexAndSchoolPlanDetailsFragmentViewModel(FeaturePlanPresenter c);

    /**
     * ExpiredVehicleOrdersPresenter and AssetTrackerExpiredOrdersPresenter are separate types with
     * one method each.
     */
    void injectExpiredOrdersFragmentViewModel(ExpiredVehicleOrdersPresenter c);

    void injectAssetTrackerExpiredOrdersFragmentViewModel(AssetTrackerExpiredOrdersPresenter c);

    /**
     * The three expiry types come from app.expiry.view and each has its own method.
     */
    void injectExpiredRemindersFragmentViewModel(ExpiredRemindersPresenter c);

    void injectDriverExpiredDocumentsFragmentViewModel(DriverExpiredDocumentsPresenter c);

    void injectVehicleExpiredDocumentsFragmentViewModel(VehicleExpiredDocumentsPresenter c);

    /**
     * PlanListPresenter is also from app.renewal.expired, as is PlanPriceCalculator, injected near
     * the end.
     */
    void injectPlanListFragmentViewModel(PlanListPresenter c);

    /**
     * MaintenanceReportPresenter and its filter come from app.melvedex.presenter, not from the
     * app.maintenance packages.
     */
    void injectMaintenanceReportFragmentViewModel(MaintenanceReportPresenter c);

    void injectMaintenanceReportDateFilterDialogFragmentViewModel(MaintenanceReportFilterPresenter c);

    /**
     * The fuel entry types from app.fuel.add are injected by the next three methods.
     */
    void injectFuelEntryDetailsFragmentViewModel(FuelEntryDetailsPresenter c);

    void injectViewFuelEntriesFragmentViewModel(FuelEntriesPresenter c);

    void injectAddFuelEntryDetailsFragmentViewModel(AddFuelEntryViewModel c);

    /**
     * FuelExpenseReportPresenter comes from app.melvedex.presenter, like
     * FuelAverageReportPresenter injected later.
     */
    void injectFuelExpenseReportFragmentViewModel(FuelExpenseReportPresenter c);

    /**
     * The sensor configuration and details types below come from app.selbevia.details.
     */
    void injectConfigureSensorListFragmentViewModel(ConfigSensorListViewModel c);

    void injectUpdateSelbeViaDetailsFragmentViewModel(UpdateSelbeViaDetailsViewModel c);

    /**
     * SelbeViaDetailsFragmentBase is injected by its declared type; a subclass instance passed
     * here gets only the members of this type and its superclasses.
     */
    void injectViewSelbeViaDetailsFragmentViewModel(SelbeViaDetailsFragmentBase c);

    /**
     * Each alarm and sensor report type from app.fuel.report gets its own method.
     */
    void injectLowFuelAlarmReportFragmentViewModel(LowFuelAlarmReportPresenter c);

    void injectHighFuelAlarmReportFragmentViewModel(HighFuelAlarmReportPresenter c);

    void injectFuelTheftReportFragmentViewModel(FuelTheftReportPresenter c);

    void injectLowTempSensorReportFragmentViewModel(LowTempSensorReportPresenter c);

    void injectHighTempSensorReportFragmentViewModel(HighTempSensorReportPresenter c);

    void injectTempSensorReportFragmentViewModel(TempSensorReportPresenter c);

    void injectUpdateTempSensorDetailsFragmentViewModel(UpdateTempSensorDetailsViewModel c);

    /**
     * The jobcard types here come from app.jobcard.presenter and app.jobcard.dashboard.viewmodel;
     * the jobcard report view model further down is from jobcard.report.viewmodel.
     */
    void injectJobcardListFragmentViewModel(JobcardListPresenter c);

    void injectAddJobCardFragmentViewModel(AddJobCardViewModel c);

    void injectViewJobcardDetailsFragmentViewModel(JobcardDetailsPresenter c);

    void injectJobcardDashboardFragmentViewModel(JobcardDashboardPresenter c);

    void injectFuelOverviewReportFragmentViewModel(FuelOverviewReportPresenter c);

    void injectFuelConsumptionReportFragmentViewModel(FuelConsumptionReportPresenter c);

    void injectFuelFilledReportFragmentViewModel(FuelFilledReportPresenter c);

    /**
     * FuelAverageReportPresenter is the app.melvedex.presenter type, placed among the
     * app.fuel.report methods.
     */
    void injectFuelAverageReportFragmentViewModel(FuelAverageReportPresenter c);

    void injectMonthlyMelveDexFragmentViewModel(MonthlyMelveDexPresenter c);

    void injectSelbeViaReportFragmentViewModel(SelbeViaReportPresenter c);

    void injectSensorReportListFragmentViewModel(SensorReportListPresenter c);

    void injectFuelConsolidateReportFragmentViewModel(FuelConsolidateReportPresenter c);

    /**
     * Written with its full package because the simple name DashboardViewModel is already imported
     * from dashboard.presenter; without qualification this method would take that other type.
     */
    void injectUtilityDashboardFragmentViewModel(app.fleet.core.ui.dashboard.DashboardViewModel c);

    void injectUtilityDriverDetailsFragmentViewModel(DriverDeletePresenter c);

    /**
     * AddDriverPresenter is written fully qualified rather than imported; the effect on injection
     * is the same.
     */
    void injectAddDriverFragmentViewModel(app.driver.list.AddDriverPresenter c);

    void injectSetDriverPasswordDialogFragmentViewModel(SetDriverPasswordDialogPresenter c);

    void injectViewUtilityVehicleDetailsFragmentViewModel(ViewUtilityVehicleDetailsViewModel c);

    void injectAddVehicleFragmentViewModel(AddVehicleViewModel c);

    /**
     * AddVehicleDocumentsViewModel and AddVehicleViewModel are separate types from
     * app.vehicle.list with separate methods.
     */
    void injectAddVehicleDocumentsFragmentViewModel(AddVehicleDocumentsViewModel c);

    /**
     * The automated trip types below come from app.trip.report.
     */
    void injectAutomatedTripReportFragmentViewModel(AutomatedTripReportPresenter c);

    void injectAutomatedTripSettingFragmentViewModel(AutomatedTripSettingPresenter c);

    /**
     * Two unrelated classes are named VehicleListPresenter (here and at 406), so both are written
     * fully qualified to avoid an import clash.
     */
    void injectViewUtilityVehiclesFragmentViewModel(app.vehicle.list.VehicleListPresenter c);

    void injectAutomatedTripFragmentViewModel(AutomatedTripViewModel c);

    void injectViewAutomatedTripFragmentViewModel(AutomatedTripFencePresenter c);

    /**
     * Calling this again on the same DaywiseTripTimingsViewModel sets its injected members again.
     */
    void injectAddUpdateDaywiseTripTimingsDialogFragmentViewModel(DaywiseTripTimingsViewModel c);

    void injectExpiredSubscriptionVehicleListFragmentViewModel(ExpiredVehicleListPresenter c);

    void injectExpiredSubscriptionAssetTrackerListFragmentViewModel(ExpiredAssetTrackerListPresenter c);

    /**
     * OrderHistoryViewModel and EnterpriseOrderHistoryViewModel, further down, both come from
     * app.orderhistory but are distinct types.
     */
    void injectOrderHistoryFragmentViewModel(OrderHistoryViewModel c);

    /**
     * DateFilterViewModel from reports.filter; the one at 350 lives in a different package and is
     * qualified to tell them apart.
     */
    void injectDateFilterFragmentViewModel(DateFilterViewModel c);

    /**
     * JobcardReportViewModel is imported from jobcard.report.viewmodel, outside the app package,
     * like its date filter below, which is qualified to keep it apart from the reports one.
     */
    void injectJobcardReportFragmentViewModel(JobcardReportViewModel c);

    /**
     * Without its package, DateFilterViewModel would resolve to the imported reports.filter type
     * and this method would inject the wrong class.
     */
    void injectJobcardReportDateFilterFragmentViewModel(jobcard.report.viewmodel.DateFilterViewModel c);

    void injectSettingsFragmentViewModel(SettingsViewModel c);

    /**
     * DistanceReportDateFilterViewModel and GeoFenceDateFilterViewModel share reports.filter with
     * DateFilterViewModel but are distinct types.
     */
    void injectDistanceReportDateFilterFragmentViewModel(DistanceReportDateFilterViewModel c);

    /**
     * ShareLocationPresenter is the elvadex.ui.dialog.presenter type, distinct from
     * LocationSharingPresenter in app.monitor.viewmodel injected below.
     */
    void injectShareLocationTimePeriodDialogFragmentViewModel(ShareLocationPresenter c);

    void injectMonitorFragmentViewModel(MonitorViewModel c);

    /**
     * TrackVehiclePresenter is written with its full package instead of an import; it shares
     * app.monitor.viewmodel with the other monitor types.
     */
    void injectTrackVehicleFragmentViewModel(app.monitor.viewmodel.TrackVehiclePresenter c);

    void injectDeviceInfoFragmentViewModel(DeviceInfoPresenter c);

    void injectLocationSharingFragmentViewModel(LocationSharingPresenter c);

    void injectPlaybackFragmentViewModel(PlaybackPresenter c);

    /**
     * DashboardViewModel here is the imported dashboard.presenter class, not the app.fleet.core
     * one taken by the utility dashboard method.
     */
    void injectDashboardOverviewFragmentViewModel(DashboardViewModel c);

    /**
     * CreateCasePresenter comes from support.createcase.callbacks and CaseListPresenter from
     * support.dashboard.presenter, while the case detail, feedback and reopen types come from
     * app.support.presenter.
     */
    void injectCreateCaseFragmentViewModel(CreateCasePresenter c);

    void injectCaseDetailsFragmentViewModel(CaseDetailsPresenter c);

    /**
     * Spelled injectDashboardFragmentViewModel, which Java treats as a different name from
     * injectDashBoardFragmentViewModel, and it takes EmptyPresenter.
     */
    void injectDashboardFragmentViewModel(EmptyPresenter c);

    void injectFeedbackDialogFragmentViewModel(FeedbackPresenter c);

    void injectReopenCaseDialogFragmentViewModel(ReopenCasePresenter c);

    void injectEnterpriseOrderHistoryFragmentViewModel(EnterpriseOrderHistoryViewModel c);

    /**
     * The transfer types come from app.transfer.ticket; each has its own method.
     */
    void injectRemovedVehicleAssetListFragmentViewModel(RemovedVehicleAssetListPresenter c);

    void injectViewMelveZaListFragmentViewModel(ViewMelveZaListPresenter c);

    void injectRemoveVehicleAssetFragmentViewModel(RemoveVehicleAssetPresenter c);

    void injectViewMelveZaDetailsFragmentViewModel(ViewMelveZaDetailsPresenter c);

    /**
     * ManageFenceViewModel is from app.fence.manage; its date filter is the reports.filter
     * GeoFenceDateFilterViewModel below.
     */
    void injectManageGeoFenceFragmentViewModel(ManageFenceViewModel c);

    void injectGeoFenceDateFilterDialogFragmentViewModel(GeoFenceDateFilterViewModel c);

    /**
     * DriverListPresenter is injected here, while DriverDeletePresenter from the same package has
     * its own method above.
     */
    void injectViewUtilityDriversFragmentViewModel(DriverListPresenter c);

    /**
     * Parameter names here do not change what Dagger injects; only the parameter type matters.
     */
    void injectCalculateAllPlanPriceFragmentViewModel(PlanPriceCalculator signInFragment);

    /**
     * The sub-user types from app.subusers.manage each have a method; the argument name has no
     * effect.
     */
    void injectManageUsersFragmentViewModel(ManageUsersViewModel manageUsersFragment);

    void injectAddSubUserDetailsFragmentViewModel(AddSubUserPresenter addSubUserDetailsFragment);

    void injectAddSubUserPermissionFragmentViewModel(AddSubUserPermissionViewModel addSubUserPermissionFragment);

    /**
     * Named for a reset password dialog but takes ViewModelHolder, so any ViewModelHolder instance
     * passed in is injected the same way.
     */
    void injectResetSubUserPasswordDialogFragmentViewModel(ViewModelHolder resetSubUserPasswordDialogFragment);

    /**
     * Uses the app.monitor.viewmodel VehicleListPresenter, not the app.vehicle.list one injected
     * at 332.
     */
    void injectDevicesFragmentViewModel(app.monitor.viewmodel.VehicleListPresenter devicesFragment);

    /**
     * Lacks the inject prefix but is still a members injection method, since Dagger recognizes
     * these by a void return and a single parameter, not by name.
     */
    void AlertDashboardFragmentViewModel(AlertDashboardPresenter alertDashboardFragment);
}
