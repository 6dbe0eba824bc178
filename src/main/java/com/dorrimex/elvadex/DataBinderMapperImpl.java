/*
 * Maps Android layout resource ids to generated ViewDataBinding subclasses, so data binding can
 * build a binding object for an inflated view. A static SparseIntArray turns each R.layout id into
 * a dense local number from 1 to 327. getDataBinder looks that number up, requires the root view
 * to carry a tag, and picks a block of fifty numbers: it handles blocks 0 and 1 itself and passes
 * blocks 2 to 6 to five helper methods. Each case accepts only the exact tag string for its layout
 * and otherwise throws IllegalArgumentException, while a layout missing from the map gives null.
 * collectDependencies adds the androidx base adapters mapper next to this one.
 */
package com.dorrimex.elvadex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.AccOnOffReportBinding;
import app.ui.binding.AdvanceGeoFenceInOutReportBinding;
import app.ui.binding.AlarmDetailsBinding;
import app.ui.binding.AlarmOverviewBinding3;
import app.ui.binding.ChangeAddressBindingImpl;
import app.ui.binding.ChangePasswordBinding2;
import app.ui.binding.RelativeLayoutBinding;
import app.ui.binding.DistanceReportBinding;
import app.ui.binding.GarneTorReportBinding2;
import app.ui.binding.RecyclerViewBinding2;
import app.ui.binding.EnterpriseOrderDetailsBinding;
import app.ui.binding.PlanListBinding;
import app.ui.binding.PlanListBinding2;
import app.ui.binding.GeoFenceInOutReportBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.NavigationDrawerBinding;
import app.ui.binding.MileageReportBinding2;
import app.ui.binding.MovingOverviewReportBinding;
import app.ui.binding.NotificationListBinding;
import app.ui.binding.RecyclerEmptyBinding;
import app.ui.binding.OrderDetailsBinding2;
import app.ui.binding.RecordsListBinding3;
import app.ui.binding.RecordsListBinding4;
import app.ui.binding.OverSpeedReportBinding;
import app.ui.binding.CoordinatorBinding2;
import app.ui.binding.SensorGraphBinding;
import app.ui.binding.StayReportBinding;
import app.ui.binding.NoRecordsListBinding;
import app.ui.binding.UtilityHomeBinding;
import app.ui.binding.ToolbarCoordinatorBinding;
import app.ui.binding.ToolbarCoordinatorBinding2;
import app.ui.binding.StayDetailBinding;
import app.ui.binding.CustomUtilityNavigationViewBinding;
import app.ui.binding.DriverDetailsBinding2;
import app.ui.binding.FuelEntryBindingImpl;
import app.ui.binding.FragmentInsuranceDetailsBinding;
import app.ui.binding.AddJobCardBinding2;
import app.ui.binding.AddMaintenanceDetailsBinding3;
import app.ui.binding.MaintenancePartyBindingImpl;
import app.ui.binding.MaintenanceReminderBinding2;
import app.ui.binding.MaintenanceTaskBinding2;
import app.ui.binding.AddMaintenanceDetailsBinding2;
import app.ui.binding.RouteEditBinding;
import app.ui.binding.TalnoNexDetailBinding;
import app.ui.binding.SubUserFormBinding2;
import app.ui.binding.CheckboxContainerBinding2;
import app.ui.binding.AddTripBinding2;
import app.ui.binding.AddTyreCompanyBinding2;
import app.fleet.core.binding.AddTyreDetailsBindingImpl;
import app.ui.binding.TyreStatusBinding4;
import app.ui.binding.AddTripScheduleBinding2;
import app.ui.binding.AddUtilityVehicleDetailsBinding;
import app.ui.binding.AddUtilityVehicleBinding;
import app.ui.binding.AddVendorBinding2;
import app.ui.binding.AutomatedTripBinding;
import app.ui.binding.RouteListBinding;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.AssignTyreFragmentBinding;
import app.ui.binding.TyreAssignBinding;
import app.ui.binding.AutomatedTripReportBinding;
import app.ui.binding.AutomatedSettingsBinding;
import app.ui.binding.TotalSummaryBinding;
import app.ui.binding.CaseDetailsBinding2;
import app.ui.binding.EmailUpdateBinding;
import app.ui.binding.MobileOtpBinding;
import app.ui.binding.ChangePasswordBinding;
import app.ui.binding.TimeZoneBinding;
import app.ui.binding.CloseReminderBinding;
import app.ui.binding.EmptyRecordsBinding;
import app.ui.binding.CreateCaseBinding;
import app.ui.binding.CaseListFragmentBinding;
import app.ui.binding.ViewPagerTabsBinding;
import app.ui.binding.VehicleOverviewBinding;
import app.ui.binding.ExpiredSubscriptionBinding;
import app.ui.binding.ItemActionBinding;
import app.ui.binding.FuelAverageReportBinding4;
import app.ui.binding.RecordsListBinding5;
import app.ui.binding.RecyclerBinding3;
import app.ui.binding.RecordsListBinding;
import app.ui.binding.ExpiredAssetRenewalBinding;
import app.ui.binding.RenewalPlanBinding;
import app.ui.binding.FeedbackBinding;
import app.ui.binding.FenceListBinding;
import app.ui.binding.ForgotPasswordBinding;
import app.ui.binding.FuelAverageReportBinding3;
import app.ui.binding.FuelConsolidateBinding;
import app.ui.binding.FuelConsumptionBinding;
import app.ui.binding.FuelEntryDetailsBinding2;
import app.ui.binding.FuelExpenseReportBinding2;
import app.ui.binding.FuelFilledRowsBinding;
import app.ui.binding.TempSensorReportBinding3;
import app.ui.binding.MelveDexBinding;
import app.ui.binding.FuelTheftReportBinding;
import app.ui.binding.LowFuelAlarmReportBinding;
import app.ui.binding.HighTempReportListBinding;
import app.ui.binding.InsuranceDetailsBinding4;
import app.ui.binding.JobCardOverviewBinding;
import app.ui.binding.JobCardListBinding2;
import app.ui.binding.JobcardReportBinding;
import app.ui.binding.ReportFilterBindingImpl;
import app.ui.binding.FuelEntryListBinding;
import app.ui.binding.LowFuelAlarmReportBinding3;
import app.ui.binding.TempSensorReportBinding2;
import app.ui.binding.MaintenancePartyBinding2;
import app.ui.binding.MaintenanceReminderDetailBinding;
import app.ui.binding.MaintenanceReportBinding;
import app.ui.binding.ManageEmailNotificationBinding;
import app.ui.binding.ManageEmailBindingImpl;
import app.ui.binding.UserListBinding;
import app.ui.binding.VehicleSearchBinding;
import app.ui.binding.MonthlyMelveDexBinding;
import app.ui.binding.OrderHistoryBinding2;
import app.ui.binding.CoordinatorListBindingImpl;
import app.ui.binding.PlanDetailsBinding3;
import app.ui.binding.NoRecordsListBinding2;
import app.ui.binding.RouteReplayBinding;
import app.ui.binding.OtpVerifyBinding;
import app.ui.binding.VehicleSelectionBinding;
import app.ui.binding.CaseUpdateBinding;
import app.ui.binding.ReportListBinding;
import app.ui.binding.ChangePasswordBindingImpl;
import app.ui.binding.RouteDetailsBinding2;
import app.ui.binding.SetDriverPasswordBinding;
import app.ui.binding.AccountSettingsBinding;
import app.ui.binding.ShareLocationBindingImpl;
import app.ui.binding.ShimmerListBindingImpl;
import app.ui.binding.TrackVehicleMapBinding;
import app.ui.binding.TabbedFeaturesBinding;
import app.ui.binding.TripReportBinding;
import app.ui.binding.TyreReplaceBindingImpl;
import app.ui.binding.TyreStatisticBinding2;
import app.ui.binding.SelbeViaDetailsBinding2;
import app.ui.binding.TyreStatusBinding;
import app.ui.binding.TempSensorDetailsBindingImpl;
import app.ui.binding.UtilityDashboardBinding2;
import app.ui.binding.DriverDetailsBinding;
import app.ui.binding.VehicleDetailsItemBinding;
import app.ui.binding.ComplianceStatusBindingImpl;
import app.ui.binding.EmptyListBindingImpl;
import app.ui.binding.VehicleGroupListBinding;
import app.ui.binding.DeviceSettingsBindingImpl;
import app.ui.binding.VehicleDetailsBinding3;
import app.ui.binding.TripDetailsBindingImpl;
import app.ui.binding.AdvancedTripReportBinding2;
import app.ui.binding.FuelEntriesBinding;
import app.ui.binding.SelbeViaDetailsBindingImpl;
import app.ui.binding.InsuranceDetailsBinding2;
import app.ui.binding.JobCardDetailsBindingImpl;
import app.ui.binding.MaintenanceDetailsBinding;
import app.ui.binding.MaintenanceListBinding2;
import app.ui.binding.MaintenancePartyListBindingImpl;
import app.ui.binding.MaintenanceReminderListBinding;
import app.ui.binding.MaintenanceTaskListBinding;
import app.ui.binding.RouteListBinding2;
import app.ui.binding.ViewTripBinding5;
import app.ui.binding.TyreCompanyListBinding;
import app.ui.binding.TyreDetailsBinding;
import app.ui.binding.TyreStatusListBinding;
import app.ui.binding.UtilityDriverBinding;
import app.ui.binding.AddUtilityVehicleBinding2;
import app.ui.binding.UtilityVehicleListBinding;
import app.ui.binding.TyreDetailsShimmerBinding;
import app.ui.binding.AccOnOffReportItemBinding;
import app.ui.binding.VehicleStatusCardBindingImpl;
import app.ui.binding.TalnoNexItemBinding2;
import app.ui.binding.MaintenanceTaskItemBinding2;
import app.ui.binding.GeoFenceReportItemBinding;
import app.ui.binding.FenceVisitRowBinding;
import app.ui.binding.AlarmItemBindingImpl;
import app.ui.binding.AlarmItemBinding;
import app.ui.binding.AlarmOverviewBinding2;
import app.ui.binding.VehicleAlarmStatusBinding;
import app.ui.binding.AssetTrackerRenewalItemBinding;
import app.ui.binding.TyreListItemBinding;
import app.ui.binding.AutomatedTripSettingBinding;
import app.ui.binding.VehicleImeiItemBinding;
import app.ui.binding.TripReportItemBinding;
import app.ui.binding.RouteReportItemBinding;
import app.ui.binding.TripDetailsBinding;
import app.ui.binding.TripItemBinding2;
import app.ui.binding.RouteReportRowBinding;
import app.ui.binding.AutomatedTripFenceBinding;
import app.ui.binding.SuggestionItemBinding;
import app.ui.binding.PlanDetailsBinding;
import app.ui.binding.CaseConversationBinding2;
import app.ui.binding.CaseListItemBinding2;
import app.ui.binding.CaseListItemBinding3;
import app.ui.binding.VehicleListBinding2;
import app.ui.binding.SelbeViaItemBinding;
import app.ui.binding.VehicleGroupEditBinding;
import app.ui.binding.AlertCountBinding;
import app.ui.binding.ReportFilterBinding2;
import app.ui.binding.VehicleReportBinding;
import app.ui.binding.DistanceReportRowBinding;
import app.ui.binding.DistanceTravelledRowBinding;
import app.ui.binding.CustomTextItemBinding;
import app.ui.binding.DriverComplianceItemBinding;
import app.ui.binding.ExpiredDocumentBinding;
import app.ui.binding.GarneTorReportItemBinding;
import app.ui.binding.ConfigFailVehicleBinding2;
import app.ui.binding.OrderHistoryItemBinding;
import app.ui.binding.RenewalItemBinding;
import app.ui.binding.ExpiredReminderItemBinding;
import app.ui.binding.ExpiredAssetItemBinding;
import app.ui.binding.ExpiredVehicleBinding2;
import app.ui.binding.FenceItemBinding;
import app.ui.binding.FenceListRowBinding;
import app.ui.binding.RemovedVehicleAssetListBinding;
import app.ui.binding.MelveZaDetailBinding;
import app.ui.binding.TransferTicketsBinding;
import app.ui.binding.FuelAverageReportBinding2;
import app.ui.binding.FuelStatisticsItemBinding;
import app.ui.binding.FuelConsolidateReportBinding2;
import app.ui.binding.MelveDexBinding2;
import app.ui.binding.MelveDexItemBinding2;
import app.ui.binding.MelveDexBinding3;
import app.ui.binding.FuelEntryItemBinding;
import app.ui.binding.FuelItemBinding;
import app.ui.binding.FuelExpenseItemBinding;
import app.ui.binding.FuelEntryBinding2;
import app.ui.binding.FuelFilledReportBinding2;
import app.ui.binding.FuelFilledItemBinding;
import app.ui.binding.FuelOverviewItemBinding;
import app.ui.binding.SelbeViaReportItemBinding;
import app.ui.binding.SensorFuelItemBinding;
import app.ui.binding.FuelTheftModifyReportBinding2;
import app.ui.binding.TheftReportBinding;
import app.ui.binding.TheftItemBinding;
import app.ui.binding.ReportFilterBinding;
import app.ui.binding.GeoFenceItemBinding;
import app.ui.binding.LayoutGeoFenceInOutReportRowShimmerBinding;
import app.ui.binding.HighFuelAlarmItemBinding;
import app.ui.binding.HighTempSensorBinding;
import app.ui.binding.TemperatureSensorRowBinding;
import app.ui.binding.InsuranceDetailsItemBinding;
import app.ui.binding.InsuranceItemBinding;
import app.ui.binding.JobCardItemBinding;
import app.ui.binding.JobCardItemBinding2;
import app.ui.binding.JobCardReportBinding2;
import app.ui.binding.JobCardItemBinding3;
import app.ui.binding.ProgressButtonItemBinding;
import app.ui.binding.LottieProgressBinding;
import app.ui.binding.ProgressButtonBinding2;
import app.ui.binding.LayoutLocationHistoryRowBinding;
import app.ui.binding.LowFuelAlarmItemBinding;
import app.ui.binding.MelveDexBinding4;
import app.ui.binding.LowTempReportItemBinding;
import app.ui.binding.MaintenanceItemBinding2;
import app.ui.binding.PartyPaymentItemBinding;
import app.ui.binding.MaintenancePartyItemBinding;
import app.ui.binding.PartyItemBinding;
import app.ui.binding.MaintenanceReminderItemBinding;
import app.ui.binding.MaintenanceTaskItemBinding;
import app.ui.binding.MaintenanceReportBinding2;
import app.ui.binding.MaintenanceReportItemBinding;
import app.ui.binding.BillEntryItemBinding;
import app.ui.binding.LayoutMaintenanceTaskDetailsRowBinding;
import app.ui.binding.MaintenanceTaskItemBinding3;
import app.ui.binding.TaskItemBinding;
import app.ui.binding.ManageEmailNotificationBinding4;
import app.ui.binding.NotificationSettingsBinding;
import app.ui.binding.MileageItemBinding;
import app.ui.binding.VehicleMelveDexItemBinding;
import app.ui.binding.DistanceFuelItemBinding;
import app.ui.binding.MelveDexItemBinding;
import app.ui.binding.MovingOverviewItemBinding;
import app.ui.binding.VehicleSummaryBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.AccessoryItemBinding;
import app.ui.binding.LayoutOrderHistoryRowBinding;
import app.ui.binding.OrderDetailsBinding4;
import app.ui.binding.PaymentItemBinding;
import app.ui.binding.OrderVehicleItemBinding;
import app.ui.binding.OverSpeedItemBinding;
import app.ui.binding.VehicleSpeedTimeItemBinding;
import app.ui.binding.FeatureDetailsBinding;
import app.ui.binding.RenewalPlanItemBinding;
import app.ui.binding.VehiclePlanItemBinding;
import app.ui.binding.RemovedVehicleItemBinding;
import app.ui.binding.DeviceInfoBinding;
import app.ui.binding.TalnoNexItemBinding;
import app.ui.binding.RouteCardBinding;
import app.ui.binding.LayoutRouteRowShimmerBinding;
import app.ui.binding.ReportFormBinding;
import app.ui.binding.SingleLayoutBinding;
import app.ui.binding.RoutePointItemBinding;
import app.ui.binding.StayReportItemBinding2;
import app.ui.binding.StayDetailsItemBinding;
import app.ui.binding.SubUserItemBinding;
import app.ui.binding.PersonItemBinding;
import app.ui.binding.TempSensorReportItemBinding;
import app.ui.binding.SensorItemBinding;
import app.ui.binding.FeatureTypeDetailsBinding3;
import app.ui.binding.ReciteFilterBinding;
import app.ui.binding.ViewTripBinding3;
import app.ui.binding.VehicleDetailsBinding2;
import app.ui.binding.TripScheduleItemBinding;
import app.ui.binding.TyreStatisticItemBinding2;
import app.ui.binding.TyreStatisticItemBinding3;
import app.ui.binding.TyreStatisticDetailBinding;
import app.ui.binding.TyreDetailsItemBinding;
import app.ui.binding.DriverItemBinding;
import app.ui.binding.DriverItemBinding2;
import app.ui.binding.VehicleItemBinding;
import app.ui.binding.VehicleOwnerItemBinding;
import app.ui.binding.VehicleComplianceBinding;
import app.ui.binding.VehicleDriverComplianceReportBinding;
import app.ui.binding.ExpiredDocumentBinding2;
import app.ui.binding.VehicleGroupBinding2;
import app.ui.binding.GroupItemBinding;
import app.ui.binding.VehicleCheckItemBinding;
import app.ui.binding.MelveZaRowBinding;
import app.ui.binding.CustomerDeviceBinding;
import app.ui.binding.TripItemBinding;
import app.ui.binding.TripSummaryCardBinding;
import app.ui.binding.TyreCompanyItemBinding;
import app.ui.binding.TyreCompanyIdItemBinding;
import app.ui.binding.TyreCardBinding;
import app.ui.binding.TyreDetailsBinding3;
import app.ui.binding.TyreDetailsItemBinding2;
import app.ui.binding.TyreStatusBinding2;
import app.ui.binding.TyreStatusBinding3;
import app.ui.binding.VendorListItemBinding;
import app.ui.binding.ProgressButtonBinding3;
import app.ui.binding.UserRowBinding;
import app.ui.binding.RecordsListBinding2;
import app.ui.binding.VehicleStatusItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The data binding runtime calls this mapper with a layout id and a root view, or an array of root
 * views, and gets back a binding object or null. The class holds no instance state; all lookups go
 * through the static INTERNAL_LAYOUT_ID_LOOKUP map.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Static lookup from an R.layout resource id to a local number, filled once in the static
   * initializer below; in the shown code only the two getDataBinder overloads read it. The numbers
   * run from 1 to 327 with no gaps, so zero is free to mean not found, because
   * SparseIntArray.get(key) returns 0 for a key that was never put. The capacity 327 equals the
   * number of entries, so filling it at start-up needs no growth.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(327);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the map. The
    // local numbers, not the resource ids, decide dispatch: number n goes to block (n - 1) / 50.
    // Adding a layout therefore means giving it the next free number, adding its put here and
    // adding a case to the method that owns its block. Example: activity_acc_onoff_report gets 1,
    // and (1 - 1) / 50 = 0 puts it in the inline block 0 switch. A repeated key would overwrite
    // the earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_acc_onoff_report, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advance_geo_fence_in_out_report, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_details, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm_overview_report, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_address, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_sub_user, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_distance_report, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_eco_driver_report, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_config_failed_vehicles, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise_user_order_details, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expired_subscription_asset_tracker, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expired_vehicle_list, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_geo_fence_in_out_report, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mileage_report, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moving_overview_report, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_settings, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_accessory_list, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_payment_history, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_vehicle_list, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_over_speed_report, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_list, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor_graph_report, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stay_report, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_geo_fence_report, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_utility_home, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_menu, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_utility_home, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_info_window, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_utility_navigation_view, 33);
        // The fragment_ layouts begin at 34 and run to 162, so they span blocks 0 to 3 and do not
        // fit in one block or one helper method.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_driver, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_fuel_entry_details, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_insurance_details, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_job_card, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_maintenance_details, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_maintenance_party, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_maintenance_reminder, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_maintenance_task, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_maintenance_task_details, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_route, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_route_fence_dialog, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_sub_user_details, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_sub_user_permission, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_trip, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_tyre_company, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_tyre_details, 49);
        // Number 50 is the last of block 0, because (50 - 1) / 50 = 49 / 50 = 0 in integer
        // division, so fragment_add_tyre_status is handled by the inline switch in getDataBinder
        // and not by a helper.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_tyre_status, 50);
        // Number 51 starts block 1, since (51 - 1) / 50 = 1. Block 1, numbers 51 to 100, is also
        // handled inline inside getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_update_daywise_trip_timings_dialog, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vehicle, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vehicle_documents, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_vendor, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_advanced_automated_trip_report, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert_dashboard, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asset_tracker_expired_orders, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_tyre, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assign_tyre_dialog, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_automated_trip_report, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_automated_trip_setting, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calculate_all_plan_price, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_case_details, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email_dialog, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_mobile_number_dialog, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password_dialog, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_time_zone, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_close_maintenance_reminder, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_config_temp_sensor_list, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_case, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dash_board_support, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_overview, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_report_dialog, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_compliance_report, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_expired_documents, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expired_orders, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expired_reminders, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expired_subscription_asset_tracker_list, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expired_subscription_vehicle_list, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fence_list, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password_dialog, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_average_report, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_consolidate_report, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_consumption_report, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_entry_details, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_expense_report, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_filled_report, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_overview_report, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_sensor_report, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel_theft_report, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_high_fuel_alarm_report, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_high_temp_sensor_report, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insurance_details, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jobcard_dashboard, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jobcard_list, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jobcard_report, 99);
        // Number 100 closes block 1, since 99 / 50 = 1. Its case is the last one before the break
        // that ends the inline block 1 switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jobcard_report_date_filter, 100);
        // Number 101 opens block 2, since (101 - 1) / 50 = 2. It is the first block that
        // getDataBinder hands off, here to bindFragmentLayouts, which holds cases 101 to 150.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_sharing, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_low_fuel_alarm_report, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_low_temp_sensor_report, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance_party_details, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance_reminder_details, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance_report, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_email_list, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_email_notification, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_users, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monthly_fuel_report, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_history, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_details, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_details_dialog, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan_list, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playback1, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_read_otp, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_vehicle_asset, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reopen_case_dialog, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_list, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_sub_user_password, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_details, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_driver_password, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_location_dialog, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temp_sensor_report, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_track_vehicle, 127);
        // fragment_elvadex_and_school_plan_details sits at 128 between fragment_track_vehicle and
        // fragment_trip_report. Only the number places it in block 2 and in bindFragmentLayouts;
        // its position in this list does not.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_elvadex_and_school_plan_details, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trip_report, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tyre_replace_exchange, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tyre_statistic, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_fuel_sensor_details, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_status_dialog, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_temp_sensor_details, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_utility_dashboard, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_utility_driver_details, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_compliance_report, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_expired_documents, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_groups, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_info, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_shimmer, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_trip_details, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_advanced_automated_trip_details, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_fuel_entries, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_fuel_sensor_details, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_insurances, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_jobcard_details, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_maintenance_details, 149);
        // Number 150 is still in block 2, because 149 / 50 = 2, so it is the final case of
        // bindFragmentLayouts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_maintenance_list, 150);
        // Number 151 starts block 3, which goes to bindMaintenanceAndRowLayouts. That helper mixes
        // the remaining fragment_view_ layouts (151 to 162) with the first layout_ rows (163 to
        // 200).
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_maintenance_parties, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_maintenance_reminders, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_maintenance_tasks, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_routes, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_trips, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_tyre_company, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_tyre_details, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_tyre_status, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_utility_drivers, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_utility_vehicle_details, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_utility_vehicles, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_vendor_list, 162);
        // The layout_ entries start at 163 and run through 323, across blocks 3 to 6.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_acc_onoff_report_row, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_acc_onoff_report_row_shimmer, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_route_fence_row, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_task_row, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advance_geo_fence_in_out_report_row, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_advance_geo_fence_in_out_report_row_shimmer, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm_details, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm_details_shimmer, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm_overview, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm_overview_shimmer, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_asset_tracker_expired_orders_row, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_assign_tyre_row, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_automated_setting_row, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_automated_setting_row_shimmer, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_automated_trip_best_match_row, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_automated_trip_best_match_row_shimmer, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_automated_trip_report_record_row, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_automated_trip_report_row, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_automated_trip_report_row_shimmer, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_automated_trip_show_fences_row, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_automated_trip_suggestion_row, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calculate_all_plan_price_row, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_case_conversation, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_case_list_row, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_case_list_row_shimmer, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_colored_vehicle_picker_dialog, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_config_sensor_list_row, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_vehicle_group, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dashboard_alert, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_filter, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_distance_date_filter, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_distance_report_row, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_distance_report_row_shimmer, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_distance_report_title, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_driver_compliance_report_list_row, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_driver_expired_document_row, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_eco_driver_row, 199);
        // Number 200 ends block 3, since 199 / 50 = 3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_edit_config_failed_vehicle_row, 200);
        // Block 4 begins at 201, because (201 - 1) / 50 = 4, and covers numbers 201 to 250 in
        // bindRowLayoutsA.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_enterprise_order_history_row, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expired_orders_row, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expired_reminder_row, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expired_subscription_asset_tracker_row, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_expired_subscription_vehicle_row, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fence_list_item, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fence_list_item_shimmer, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_removed_vehicle_asset_list, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_view_transfer_ticket_details, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fragment_view_transfer_ticket_list, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_average_report_row, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_average_report_row_shimmer, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_consolidate_row, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_consolidate_row_shimmer, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_consumption_row, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_consumption_row_shimmer, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_entry_row, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_entry_row_shimmer, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_expense_report_row, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_expense_report_row_shimmer, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_filled_row, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_filled_row_shimmer, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_overview_row, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_sensor_report_list_row, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_sensor_report_list_row_shimmer, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_theft_modify_report_list_row, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_theft_report_list_row, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fuel_theft_report_list_row_shimmer, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_geo_fence_date_filter, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_geo_fence_in_out_report_row, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_geo_fence_in_out_report_row_shimmer, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_high_fuel_alarm_report_list_row, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_high_temp_sensor_report_list_row, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_high_temp_sensor_report_list_row_shimmer, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_insurance_details_row, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_insurance_details_row_shimmer, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jobcard_list_row, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jobcard_list_row_shimmer, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jobcard_report_row, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_jobcard_report_row_shimmer, 240);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_more, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_more_progress, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_more_small_button, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_location_history_row, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_low_fuel_alarm_report_list_row, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_low_fuel_alarm_report_list_row_shimmer, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_low_temp_sensor_report_list_row, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_list_row, 248);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_list_row_shimmer, 249);
        // Number 250 is the last of block 4 (249 / 50 = 4), although its shimmer layout at 251
        // falls into block 5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_party_row, 250);
        // Block 5 runs from 251 to 300 and is handled by bindRowLayoutsB; (251 - 1) / 50 = 5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_party_row_shimmer, 251);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_reminder_row, 252);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_reminder_row_shimmer, 253);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_report_date_filter, 254);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_report_row, 255);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_report_row_shimmer, 256);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_task_details_row, 257);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_task_row, 258);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance_task_row_shimmer, 259);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_email_notification_list_row, 260);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_email_notification_list_row_shimmer, 261);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mileage_report, 262);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mileage_report_shimmer, 263);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monthly_fuel_report_row, 264);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monthly_fuel_report_row_shimmer, 265);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moving_overview_report, 266);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_moving_overview_report_shimmer, 267);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_records_found, 268);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_accessory_list_row, 269);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_history_row, 270);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_history_row_shimmer, 271);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_payment_history_row, 272);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_order_vehicle_list, 273);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_over_speed_report, 274);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_over_speed_report_shimmer, 275);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plan_details_row, 276);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_plan_list_row, 277);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recharge_checkout_row, 278);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_removed_vehicle_asset_list_row, 279);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_removed_vehicle_asset_list_row_shimmer, 280);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_route_fence_details_row, 281);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_route_row, 282);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_route_row_shimmer, 283);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensor_date_filter_vehicle_dialog_fragment, 284);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sensor_report_graph_filter_dialog_fragment, 285);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_spinner, 286);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stay_report, 287);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stay_report_shimmer, 288);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sub_user_row, 289);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sub_user_row_shimmer, 290);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_temp_sensor_report_list_row, 291);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_temp_sensor_report_list_row_shimmer, 292);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_elvadex_school_plan_details_row, 293);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_report_date_filter_dialog, 294);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_report_row, 295);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_report_row_shimmer, 296);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_time_schedule_adapter_row, 297);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tyre_statastic_company_serial_number, 298);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tyre_statistic_by_vehicle_row, 299);
        // Number 300 ends block 5, since 299 / 50 = 5.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tyre_statistic_row, 300);
        // Block 6 starts at 301 and is the only partial block. bindRowLayoutsC holds 27 cases, 301
        // to 327, so numbers 328 to 350 would also reach that helper and get null.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tyre_statistic_row_shimmer, 301);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_utility_driver_row, 302);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_utility_driver_row_shimmer, 303);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_utility_vehicle_row, 304);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_utility_vehicle_row_shimmer, 305);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_compliance_report_list_row, 306);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_driver_compliance_report_date_filter, 307);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_expired_document_row, 308);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_group_row, 309);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_group_row_shimmer, 310);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_list_row, 311);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_transfer_ticket_list_row, 312);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_transfer_ticket_list_row_shimmer, 313);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_trip_row, 314);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_trip_row_shimmer, 315);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_tyre_company_row, 316);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_tyre_company_row_shimmer, 317);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_tyre_details_by_serial_no, 318);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_tyre_details_row, 319);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_tyre_details_row_shimmer, 320);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_tyre_status_row, 321);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_tyre_status_row_shimmer, 322);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_vendor_list_row, 323);
        // The last four entries, 324 to 327, are the layouts whose names start with none of
        // activity_, app_bar_, custom_, fragment_ or layout_.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more_vertical, 324);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_menu, 325);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_suggestion_fragment, 326);
        // 327 is the highest number, equal to the capacity passed to the SparseIntArray, and (327
        // - 1) / 50 = 6 sends it to bindRowLayoutsC.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.track_vehicle_info_window, 327);
  }

  /**
   * Lists other mappers that the data binding runtime should consult together with this one; here
   * that is a single mapper from the androidx.databinding base adapters library. A new ArrayList
   * is built on every call, so each caller gets its own list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the one mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. layoutId is an R.layout resource id and is first
   * turned into a local number. Returns null when the layout is not in the map. Throws
   * RuntimeException when the view has no tag, and IllegalArgumentException when the tag is not
   * the exact string expected for that layout. Example: R.layout.activity_login gives 15, block
   * (15 - 1) / 50 = 0, and the tag "layout/activity_login_0" yields a LoginBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the map comes back as 0, which the next check treats as not
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are dispatched. Every stored value lies between 1 and 327, so a
    // missing layout skips straight to the final return null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed unchanged to the block switch and the helpers. It is an
      // Object, so the later equals checks also reject a tag that is not a String.
      final Object tag = view.getTag();
      // A missing tag is reported with RuntimeException before any block is chosen, so even a
      // known layout fails here if its root view was never tagged.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of fifty ids
      switch((localizedLayoutId - 1) / 50) {
        // Integer division maps 1 to 50 onto 0, 51 to 100 onto 1, and so on up to 301 to 327 onto
        // 6. Example: number 76 gives 75 / 50 = 1 and is handled by the inline block 1 switch;
        // number 163 gives 162 / 50 = 3 and goes to bindMaintenanceAndRowLayouts.
        case  0: {
          // The inner switch tests the local number itself. Every number from 1 to 50 has a case
          // that either returns a new binding or throws, so none of them reaches the break below.
          switch(localizedLayoutId) {
            // Accepts only the literal "layout/activity_acc_onoff_report_0". equals is called on
            // the literal, so the test is case-sensitive and works on a non-String tag. A tag for
            // any other layout, or the same name with another suffix, throws.
            case  1: {
              if ("layout/activity_acc_onoff_report_0".equals(tag)) {
                return new AccOnOffReportBinding(component, view);
              }
              // Example message when a row view is passed with this layout's id: "The tag for
              // activity_acc_onoff_report is invalid. Received:
              // layout/layout_acc_onoff_report_row_0". The received tag is joined by string
              // concatenation, so a non-String tag shows up through its toString.
              throw new IllegalArgumentException("The tag for activity_acc_onoff_report is invalid. Received: " + tag);
            }
            // Number 2, with (2 - 1) / 50 = 0. The view must carry
            // "layout/activity_advance_geo_fence_in_out_report_0" to get an
            // AdvanceGeoFenceInOutReportBinding. The shorter activity_geo_fence_in_out_report tag
            // belongs to number 14 and is rejected here.
            case  2: {
              if ("layout/activity_advance_geo_fence_in_out_report_0".equals(tag)) {
                return new AdvanceGeoFenceInOutReportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_advance_geo_fence_in_out_report is invalid. Received: " + tag);
            }
            case  3: {
              if ("layout/activity_alarm_details_0".equals(tag)) {
                return new AlarmDetailsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_alarm_details is invalid. Received: " + tag);
            }
            // activity_alarm_overview_report is bound to AlarmOverviewBinding3, while
            // layout_alarm_overview at 171 uses AlarmOverviewBinding2. The two classes are
            // separate, so the layout id passed in decides which one is built.
            case  4: {
              if ("layout/activity_alarm_overview_report_0".equals(tag)) {
                return new AlarmOverviewBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_alarm_overview_report is invalid. Received: " + tag);
            }
            // Returns a ChangeAddressBindingImpl built straight from component and view. No other
            // state of this mapper is involved, so each call creates a new binding object.
            case  5: {
              if ("layout/activity_change_address_0".equals(tag)) {
                return new ChangeAddressBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_change_address is invalid. Received: " + tag);
            }
            // activity_change_password yields ChangePasswordBinding2,
            // fragment_change_password_dialog (66) yields ChangePasswordBinding, and
            // fragment_reset_sub_user_password (121) yields ChangePasswordBindingImpl. Keep these
            // three classes in their own cases when editing.
            case  6: {
              if ("layout/activity_change_password_0".equals(tag)) {
                return new ChangePasswordBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
            }
            // activity_create_sub_user is bound through RelativeLayoutBinding. The case chooses
            // the class; nothing derives it from the layout name.
            case  7: {
              if ("layout/activity_create_sub_user_0".equals(tag)) {
                return new RelativeLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_create_sub_user is invalid. Received: " + tag);
            }
            case  8: {
              if ("layout/activity_distance_report_0".equals(tag)) {
                return new DistanceReportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_distance_report is invalid. Received: " + tag);
            }
            // activity_eco_driver_report maps to GarneTorReportBinding2. Its row layout
            // layout_eco_driver_row is number 199 in bindMaintenanceAndRowLayouts and uses
            // GarneTorReportItemBinding.
            case  9: {
              if ("layout/activity_eco_driver_report_0".equals(tag)) {
                return new GarneTorReportBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_eco_driver_report is invalid. Received: " + tag);
            }
            // activity_edit_config_failed_vehicles builds RecyclerViewBinding2. Its row layout,
            // layout_edit_config_failed_vehicle_row, is number 200, the last case of block 3.
            case  10: {
              if ("layout/activity_edit_config_failed_vehicles_0".equals(tag)) {
                return new RecyclerViewBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_edit_config_failed_vehicles is invalid. Received: " + tag);
            }
            case  11: {
              if ("layout/activity_enterprise_user_order_details_0".equals(tag)) {
                return new EnterpriseOrderDetailsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_enterprise_user_order_details is invalid. Received: " + tag);
            }
            // activity_expired_subscription_asset_tracker yields PlanListBinding, and case 13,
            // activity_expired_vehicle_list, yields PlanListBinding2.
            case  12: {
              if ("layout/activity_expired_subscription_asset_tracker_0".equals(tag)) {
                return new PlanListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_expired_subscription_asset_tracker is invalid. Received: " + tag);
            }
            case  13: {
              if ("layout/activity_expired_vehicle_list_0".equals(tag)) {
                return new PlanListBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_expired_vehicle_list is invalid. Received: " + tag);
            }
            case  14: {
              if ("layout/activity_geo_fence_in_out_report_0".equals(tag)) {
                return new GeoFenceInOutReportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_geo_fence_in_out_report is invalid. Received: " + tag);
            }
            // Login screen case: the tag "layout/activity_login_0" gives a LoginBinding. A null
            // tag never gets here, because getDataBinder has already thrown RuntimeException.
            case  15: {
              if ("layout/activity_login_0".equals(tag)) {
                return new LoginBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            // activity_main is bound to NavigationDrawerBinding. nav_header_menu is a separate
            // entry at 325, handled by bindRowLayoutsC.
            case  16: {
              if ("layout/activity_main_0".equals(tag)) {
                return new NavigationDrawerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  17: {
              if ("layout/activity_mileage_report_0".equals(tag)) {
                return new MileageReportBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_mileage_report is invalid. Received: " + tag);
            }
            case  18: {
              if ("layout/activity_moving_overview_report_0".equals(tag)) {
                return new MovingOverviewReportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_moving_overview_report is invalid. Received: " + tag);
            }
            // activity_notification_settings maps to NotificationListBinding. The similarly named
            // NotificationSettingsBinding belongs to
            // layout_manage_email_notification_list_row_shimmer at 261.
            case  19: {
              if ("layout/activity_notification_settings_0".equals(tag)) {
                return new NotificationListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
            }
            // activity_order_accessory_list builds RecyclerEmptyBinding, and its row layout
            // layout_order_accessory_list_row is 269 with AccessoryItemBinding.
            case  20: {
              if ("layout/activity_order_accessory_list_0".equals(tag)) {
                return new RecyclerEmptyBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_order_accessory_list is invalid. Received: " + tag);
            }
            case  21: {
              if ("layout/activity_order_details_0".equals(tag)) {
                return new OrderDetailsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
            }
            // activity_order_payment_history uses RecordsListBinding3 and case 23 uses
            // RecordsListBinding4. RecordsListBinding, RecordsListBinding2 and RecordsListBinding5
            // belong to numbers 79, 326 and 77.
            case  22: {
              if ("layout/activity_order_payment_history_0".equals(tag)) {
                return new RecordsListBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_order_payment_history is invalid. Received: " + tag);
            }
            case  23: {
              if ("layout/activity_order_vehicle_list_0".equals(tag)) {
                return new RecordsListBinding4(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_order_vehicle_list is invalid. Received: " + tag);
            }
            // activity_over_speed_report gives OverSpeedReportBinding. Its row and shimmer layouts
            // are 274 and 275 in bindRowLayoutsB.
            case  24: {
              if ("layout/activity_over_speed_report_0".equals(tag)) {
                return new OverSpeedReportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_over_speed_report is invalid. Received: " + tag);
            }
            // activity_plan_list yields CoordinatorBinding2, while fragment_plan_list at 115
            // yields NoRecordsListBinding2. A match depends on the layout id and the exact tag,
            // never on how alike two names are.
            case  25: {
              if ("layout/activity_plan_list_0".equals(tag)) {
                return new CoordinatorBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_plan_list is invalid. Received: " + tag);
            }
            case  26: {
              if ("layout/activity_sensor_graph_report_0".equals(tag)) {
                return new SensorGraphBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_sensor_graph_report is invalid. Received: " + tag);
            }
            case  27: {
              if ("layout/activity_stay_report_0".equals(tag)) {
                return new StayReportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_stay_report is invalid. Received: " + tag);
            }
            // activity_trip_geo_fence_report maps to NoRecordsListBinding, a different class from
            // the NoRecordsListBinding2 used at 115.
            case  28: {
              if ("layout/activity_trip_geo_fence_report_0".equals(tag)) {
                return new NoRecordsListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_trip_geo_fence_report is invalid. Received: " + tag);
            }
            case  29: {
              if ("layout/activity_utility_home_0".equals(tag)) {
                return new UtilityHomeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_utility_home is invalid. Received: " + tag);
            }
            // The two app bar layouts, app_bar_menu here and app_bar_utility_home in case 31, get
            // ToolbarCoordinatorBinding and ToolbarCoordinatorBinding2.
            case  30: {
              if ("layout/app_bar_menu_0".equals(tag)) {
                return new ToolbarCoordinatorBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for app_bar_menu is invalid. Received: " + tag);
            }
            case  31: {
              if ("layout/app_bar_utility_home_0".equals(tag)) {
                return new ToolbarCoordinatorBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for app_bar_utility_home is invalid. Received: " + tag);
            }
            // custom_info_window produces StayDetailBinding. track_vehicle_info_window, the other
            // info window layout, is number 327 and produces VehicleStatusItemBinding.
            case  32: {
              if ("layout/custom_info_window_0".equals(tag)) {
                return new StayDetailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_info_window is invalid. Received: " + tag);
            }
            case  33: {
              if ("layout/custom_utility_navigation_view_0".equals(tag)) {
                return new CustomUtilityNavigationViewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_utility_navigation_view is invalid. Received: " + tag);
            }
            // fragment_add_driver is the first fragment_ layout and gives DriverDetailsBinding2.
            // Number 34 is still in block 0 because 33 / 50 = 0.
            case  34: {
              if ("layout/fragment_add_driver_0".equals(tag)) {
                return new DriverDetailsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_driver is invalid. Received: " + tag);
            }
            // fragment_add_fuel_entry_details builds FuelEntryBindingImpl; FuelEntryBinding2
            // belongs to the shimmer row at 220.
            case  35: {
              if ("layout/fragment_add_fuel_entry_details_0".equals(tag)) {
                return new FuelEntryBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_fuel_entry_details is invalid. Received: " + tag);
            }
            case  36: {
              if ("layout/fragment_add_insurance_details_0".equals(tag)) {
                return new FragmentInsuranceDetailsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_insurance_details is invalid. Received: " + tag);
            }
            case  37: {
              if ("layout/fragment_add_job_card_0".equals(tag)) {
                return new AddJobCardBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_job_card is invalid. Received: " + tag);
            }
            // fragment_add_maintenance_details uses AddMaintenanceDetailsBinding3, and case 42,
            // fragment_add_maintenance_task_details, uses AddMaintenanceDetailsBinding2.
            case  38: {
              if ("layout/fragment_add_maintenance_details_0".equals(tag)) {
                return new AddMaintenanceDetailsBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_maintenance_details is invalid. Received: " + tag);
            }
            case  39: {
              if ("layout/fragment_add_maintenance_party_0".equals(tag)) {
                return new MaintenancePartyBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_maintenance_party is invalid. Received: " + tag);
            }
            // fragment_add_maintenance_reminder builds MaintenanceReminderBinding2. Its details
            // and list screens are 105 and 152, both handled by helper methods.
            case  40: {
              if ("layout/fragment_add_maintenance_reminder_0".equals(tag)) {
                return new MaintenanceReminderBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_maintenance_reminder is invalid. Received: " + tag);
            }
            case  41: {
              if ("layout/fragment_add_maintenance_task_0".equals(tag)) {
                return new MaintenanceTaskBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_maintenance_task is invalid. Received: " + tag);
            }
            case  42: {
              if ("layout/fragment_add_maintenance_task_details_0".equals(tag)) {
                return new AddMaintenanceDetailsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_maintenance_task_details is invalid. Received: " + tag);
            }
            case  43: {
              if ("layout/fragment_add_route_0".equals(tag)) {
                return new RouteEditBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_route is invalid. Received: " + tag);
            }
            // fragment_add_route_fence_dialog builds TalnoNexDetailBinding. Its row layout
            // layout_add_route_fence_row is number 165 and uses TalnoNexItemBinding2.
            case  44: {
              if ("layout/fragment_add_route_fence_dialog_0".equals(tag)) {
                return new TalnoNexDetailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_route_fence_dialog is invalid. Received: " + tag);
            }
            case  45: {
              if ("layout/fragment_add_sub_user_details_0".equals(tag)) {
                return new SubUserFormBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_sub_user_details is invalid. Received: " + tag);
            }
            // fragment_add_sub_user_permission produces CheckboxContainerBinding2 and follows
            // fragment_add_sub_user_details at 45.
            case  46: {
              if ("layout/fragment_add_sub_user_permission_0".equals(tag)) {
                return new CheckboxContainerBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_sub_user_permission is invalid. Received: " + tag);
            }
            case  47: {
              if ("layout/fragment_add_trip_0".equals(tag)) {
                return new AddTripBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_trip is invalid. Received: " + tag);
            }
            case  48: {
              if ("layout/fragment_add_tyre_company_0".equals(tag)) {
                return new AddTyreCompanyBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_tyre_company is invalid. Received: " + tag);
            }
            // This is the only case whose binding class comes from app.fleet.core.binding instead
            // of app.ui.binding. The tag check and constructor call work as in every other case.
            case  49: {
              if ("layout/fragment_add_tyre_details_0".equals(tag)) {
                return new AddTyreDetailsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_tyre_details is invalid. Received: " + tag);
            }
            // Last case of block 0: (50 - 1) / 50 = 0. fragment_add_tyre_status builds
            // TyreStatusBinding4.
            case  50: {
              if ("layout/fragment_add_tyre_status_0".equals(tag)) {
                return new TyreStatusBinding4(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_tyre_status is invalid. Received: " + tag);
            }
          }
          // Reached only if the inner switch matched no case. Numbers 1 to 50 are all covered, so
          // a number sent to block 0 never gets here; if one did, control would leave the outer
          // switch and return null.
          break;
        }
        // Block 1 covers numbers 51 to 100. Like block 0 it is written inline and not in a helper,
        // with its own inner switch and a break after it.
        case  1: {
          // Every number from 51 to 100 has a case that returns or throws, so the break after this
          // switch is not reached for numbers sent here.
          switch(localizedLayoutId) {
            // Trace: number 51 gives (51 - 1) / 50 = 1 and is the first number of this block. With
            // the tag "layout/fragment_add_update_daywise_trip_timings_dialog_0" an
            // AddTripScheduleBinding2 is returned.
            case  51: {
              if ("layout/fragment_add_update_daywise_trip_timings_dialog_0".equals(tag)) {
                return new AddTripScheduleBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_update_daywise_trip_timings_dialog is invalid. Received: " + tag);
            }
            // fragment_add_vehicle builds AddUtilityVehicleDetailsBinding, and case 53,
            // fragment_add_vehicle_documents, builds AddUtilityVehicleBinding.
            // AddUtilityVehicleBinding2 belongs to number 160.
            case  52: {
              if ("layout/fragment_add_vehicle_0".equals(tag)) {
                return new AddUtilityVehicleDetailsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_vehicle is invalid. Received: " + tag);
            }
            case  53: {
              if ("layout/fragment_add_vehicle_documents_0".equals(tag)) {
                return new AddUtilityVehicleBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_vehicle_documents is invalid. Received: " + tag);
            }
            case  54: {
              if ("layout/fragment_add_vendor_0".equals(tag)) {
                return new AddVendorBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_add_vendor is invalid. Received: " + tag);
            }
            case  55: {
              if ("layout/fragment_advanced_automated_trip_report_0".equals(tag)) {
                return new AutomatedTripBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_advanced_automated_trip_report is invalid. Received: " + tag);
            }
            // fragment_alert_dashboard yields RouteListBinding; fragment_view_routes at 154 yields
            // RouteListBinding2.
            case  56: {
              if ("layout/fragment_alert_dashboard_0".equals(tag)) {
                return new RouteListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_alert_dashboard is invalid. Received: " + tag);
            }
            case  57: {
              if ("layout/fragment_asset_tracker_expired_orders_0".equals(tag)) {
                return new RecyclerScreenBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_asset_tracker_expired_orders is invalid. Received: " + tag);
            }
            // fragment_assign_tyre returns AssignTyreFragmentBinding and the dialog variant in
            // case 59 returns TyreAssignBinding. The two tags differ only by the _dialog part,
            // which the exact equals check tells apart.
            case  58: {
              if ("layout/fragment_assign_tyre_0".equals(tag)) {
                return new AssignTyreFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_assign_tyre is invalid. Received: " + tag);
            }
            case  59: {
              if ("layout/fragment_assign_tyre_dialog_0".equals(tag)) {
                return new TyreAssignBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_assign_tyre_dialog is invalid. Received: " + tag);
            }
            case  60: {
              if ("layout/fragment_automated_trip_report_0".equals(tag)) {
                return new AutomatedTripReportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_automated_trip_report is invalid. Received: " + tag);
            }
            case  61: {
              if ("layout/fragment_automated_trip_setting_0".equals(tag)) {
                return new AutomatedSettingsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_automated_trip_setting is invalid. Received: " + tag);
            }
            // fragment_calculate_all_plan_price builds TotalSummaryBinding. Its row layout is
            // number 184 with PlanDetailsBinding.
            case  62: {
              if ("layout/fragment_calculate_all_plan_price_0".equals(tag)) {
                return new TotalSummaryBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_calculate_all_plan_price is invalid. Received: " + tag);
            }
            case  63: {
              if ("layout/fragment_case_details_0".equals(tag)) {
                return new CaseDetailsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_case_details is invalid. Received: " + tag);
            }
            // Cases 64 to 67 cover the change email, mobile number, password and time zone layouts
            // and return EmailUpdateBinding, MobileOtpBinding, ChangePasswordBinding and
            // TimeZoneBinding.
            case  64: {
              if ("layout/fragment_change_email_dialog_0".equals(tag)) {
                return new EmailUpdateBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_change_email_dialog is invalid. Received: " + tag);
            }
            case  65: {
              if ("layout/fragment_change_mobile_number_dialog_0".equals(tag)) {
                return new MobileOtpBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_change_mobile_number_dialog is invalid. Received: " + tag);
            }
            case  66: {
              if ("layout/fragment_change_password_dialog_0".equals(tag)) {
                return new ChangePasswordBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_change_password_dialog is invalid. Received: " + tag);
            }
            case  67: {
              if ("layout/fragment_change_time_zone_0".equals(tag)) {
                return new TimeZoneBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_change_time_zone is invalid. Received: " + tag);
            }
            case  68: {
              if ("layout/fragment_close_maintenance_reminder_0".equals(tag)) {
                return new CloseReminderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_close_maintenance_reminder is invalid. Received: " + tag);
            }
            // fragment_config_temp_sensor_list maps to EmptyRecordsBinding. Its rows use
            // layout_config_sensor_list_row at 189.
            case  69: {
              if ("layout/fragment_config_temp_sensor_list_0".equals(tag)) {
                return new EmptyRecordsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_config_temp_sensor_list is invalid. Received: " + tag);
            }
            // fragment_create_case builds CreateCaseBinding. The case detail and reopen dialog
            // layouts are 63 and 119.
            case  70: {
              if ("layout/fragment_create_case_0".equals(tag)) {
                return new CreateCaseBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_create_case is invalid. Received: " + tag);
            }
            case  71: {
              if ("layout/fragment_dash_board_support_0".equals(tag)) {
                return new CaseListFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_dash_board_support is invalid. Received: " + tag);
            }
            // fragment_dashboard returns ViewPagerTabsBinding and case 73,
            // fragment_dashboard_overview, returns VehicleOverviewBinding. A view tagged
            // "layout/fragment_dashboard_0" but passed with the overview layout id throws, because
            // equality is exact.
            case  72: {
              if ("layout/fragment_dashboard_0".equals(tag)) {
                return new ViewPagerTabsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            }
            case  73: {
              if ("layout/fragment_dashboard_overview_0".equals(tag)) {
                return new VehicleOverviewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_dashboard_overview is invalid. Received: " + tag);
            }
            case  74: {
              if ("layout/fragment_devices_0".equals(tag)) {
                return new ExpiredSubscriptionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_devices is invalid. Received: " + tag);
            }
            // fragment_download_report_dialog builds ItemActionBinding.
            case  75: {
              if ("layout/fragment_download_report_dialog_0".equals(tag)) {
                return new ItemActionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_download_report_dialog is invalid. Received: " + tag);
            }
            // Trace: 76 gives 75 / 50 = 1, so this case handles it.
            // fragment_driver_compliance_report is bound to FuelAverageReportBinding4.
            case  76: {
              if ("layout/fragment_driver_compliance_report_0".equals(tag)) {
                return new FuelAverageReportBinding4(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_driver_compliance_report is invalid. Received: " + tag);
            }
            case  77: {
              if ("layout/fragment_driver_expired_documents_0".equals(tag)) {
                return new RecordsListBinding5(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_driver_expired_documents is invalid. Received: " + tag);
            }
            case  78: {
              if ("layout/fragment_expired_orders_0".equals(tag)) {
                return new RecyclerBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_expired_orders is invalid. Received: " + tag);
            }
            case  79: {
              if ("layout/fragment_expired_reminders_0".equals(tag)) {
                return new RecordsListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_expired_reminders is invalid. Received: " + tag);
            }
            // fragment_expired_subscription_asset_tracker_list returns ExpiredAssetRenewalBinding,
            // and case 81, the vehicle list, returns RenewalPlanBinding.
            case  80: {
              if ("layout/fragment_expired_subscription_asset_tracker_list_0".equals(tag)) {
                return new ExpiredAssetRenewalBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_expired_subscription_asset_tracker_list is invalid. Received: " + tag);
            }
            case  81: {
              if ("layout/fragment_expired_subscription_vehicle_list_0".equals(tag)) {
                return new RenewalPlanBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_expired_subscription_vehicle_list is invalid. Received: " + tag);
            }
            // fragment_feedback gives FeedbackBinding.
            case  82: {
              if ("layout/fragment_feedback_0".equals(tag)) {
                return new FeedbackBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
            }
            case  83: {
              if ("layout/fragment_fence_list_0".equals(tag)) {
                return new FenceListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fence_list is invalid. Received: " + tag);
            }
            case  84: {
              if ("layout/fragment_forgot_password_dialog_0".equals(tag)) {
                return new ForgotPasswordBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_forgot_password_dialog is invalid. Received: " + tag);
            }
            // Fuel report screens fill numbers 85 to 93 in this block, each with its own binding
            // class; fragment_fuel_average_report gets FuelAverageReportBinding3.
            case  85: {
              if ("layout/fragment_fuel_average_report_0".equals(tag)) {
                return new FuelAverageReportBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fuel_average_report is invalid. Received: " + tag);
            }
            case  86: {
              if ("layout/fragment_fuel_consolidate_report_0".equals(tag)) {
                return new FuelConsolidateBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fuel_consolidate_report is invalid. Received: " + tag);
            }
            case  87: {
              if ("layout/fragment_fuel_consumption_report_0".equals(tag)) {
                return new FuelConsumptionBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fuel_consumption_report is invalid. Received: " + tag);
            }
            case  88: {
              if ("layout/fragment_fuel_entry_details_0".equals(tag)) {
                return new FuelEntryDetailsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fuel_entry_details is invalid. Received: " + tag);
            }
            case  89: {
              if ("layout/fragment_fuel_expense_report_0".equals(tag)) {
                return new FuelExpenseReportBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fuel_expense_report is invalid. Received: " + tag);
            }
            case  90: {
              if ("layout/fragment_fuel_filled_report_0".equals(tag)) {
                return new FuelFilledRowsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fuel_filled_report is invalid. Received: " + tag);
            }
            // fragment_fuel_overview_report is bound to TempSensorReportBinding3, and case 92,
            // fragment_fuel_sensor_report, to MelveDexBinding.
            case  91: {
              if ("layout/fragment_fuel_overview_report_0".equals(tag)) {
                return new TempSensorReportBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fuel_overview_report is invalid. Received: " + tag);
            }
            case  92: {
              if ("layout/fragment_fuel_sensor_report_0".equals(tag)) {
                return new MelveDexBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fuel_sensor_report is invalid. Received: " + tag);
            }
            case  93: {
              if ("layout/fragment_fuel_theft_report_0".equals(tag)) {
                return new FuelTheftReportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_fuel_theft_report is invalid. Received: " + tag);
            }
            // fragment_high_fuel_alarm_report produces LowFuelAlarmReportBinding, while
            // fragment_low_fuel_alarm_report at 102 produces LowFuelAlarmReportBinding3.
            case  94: {
              if ("layout/fragment_high_fuel_alarm_report_0".equals(tag)) {
                return new LowFuelAlarmReportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_high_fuel_alarm_report is invalid. Received: " + tag);
            }
            case  95: {
              if ("layout/fragment_high_temp_sensor_report_0".equals(tag)) {
                return new HighTempReportListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_high_temp_sensor_report is invalid. Received: " + tag);
            }
            case  96: {
              if ("layout/fragment_insurance_details_0".equals(tag)) {
                return new InsuranceDetailsBinding4(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_insurance_details is invalid. Received: " + tag);
            }
            case  97: {
              if ("layout/fragment_jobcard_dashboard_0".equals(tag)) {
                return new JobCardOverviewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_jobcard_dashboard is invalid. Received: " + tag);
            }
            // fragment_jobcard_list returns JobCardListBinding2. Its rows are 237 and 238 in
            // bindRowLayoutsA.
            case  98: {
              if ("layout/fragment_jobcard_list_0".equals(tag)) {
                return new JobCardListBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_jobcard_list is invalid. Received: " + tag);
            }
            case  99: {
              if ("layout/fragment_jobcard_report_0".equals(tag)) {
                return new JobcardReportBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_jobcard_report is invalid. Received: " + tag);
            }
            // Last number of block 1, since 99 / 50 = 1. fragment_jobcard_report_date_filter
            // builds ReportFilterBindingImpl; number 101 already belongs to block 2.
            case  100: {
              if ("layout/fragment_jobcard_report_date_filter_0".equals(tag)) {
                return new ReportFilterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_jobcard_report_date_filter is invalid. Received: " + tag);
            }
          }
          // Works like the block 0 break: it is reached only if no inner case matched, and then
          // getDataBinder returns null.
          break;
        }
        // Blocks 2 to 6 are passed to helpers. Each helper gets the tag that was already read, so
        // it does not call getTag again, and its result, a binding or null, is returned unchanged.
        case  2: {
          return bindFragmentLayouts(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 200.
        case  3: {
          return bindMaintenanceAndRowLayouts(component, view, localizedLayoutId, tag);
        }
        // Numbers 201 to 250.
        case  4: {
          return bindRowLayoutsA(component, view, localizedLayoutId, tag);
        }
        // Numbers 251 to 300.
        case  5: {
          return bindRowLayoutsB(component, view, localizedLayoutId, tag);
        }
        // Numbers 301 to 327; the block could hold up to 350.
        case  6: {
          return bindRowLayoutsC(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unmapped layouts and for any block number outside 0 to 6. In both cases the
    // caller gets null, not an exception.
    return null;
  }

  /**
   * Multi-root variant. Returns null for a null or empty array. For a layout present in the map it
   * requires views[0] to carry a tag and throws RuntimeException otherwise. No block dispatch
   * follows, so every path that does not throw ends in return null, whether or not the layout is
   * known.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before the map lookup, so views[0] is never read from an empty array. The null test
    // comes first, so a null array does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not in the map.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Handles block 2, local numbers 101 to 150, all of them fragment_ layouts. It does not read the
   * tag itself; the caller must pass the tag taken from view. A null tag is not checked here, so a
   * direct call with null throws IllegalArgumentException ending in "Received: null" from the
   * matching case, not RuntimeException. Any number outside 101 to 150 falls past the switch and
   * returns null.
   */
  public final ViewDataBinding bindFragmentLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace: getDataBinder sends 101 here because (101 - 1) / 50 = 2. fragment_location_sharing
      // yields FuelEntryListBinding.
      case  101: {
        if ("layout/fragment_location_sharing_0".equals(tag)) {
          return new FuelEntryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_location_sharing is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_low_fuel_alarm_report_0".equals(tag)) {
          return new LowFuelAlarmReportBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_low_fuel_alarm_report is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_low_temp_sensor_report_0".equals(tag)) {
          return new TempSensorReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_low_temp_sensor_report is invalid. Received: " + tag);
      }
      // fragment_maintenance_party_details gives MaintenancePartyBinding2, while the add form at
      // 39 gives MaintenancePartyBindingImpl.
      case  104: {
        if ("layout/fragment_maintenance_party_details_0".equals(tag)) {
          return new MaintenancePartyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_party_details is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_maintenance_reminder_details_0".equals(tag)) {
          return new MaintenanceReminderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_reminder_details is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_maintenance_report_0".equals(tag)) {
          return new MaintenanceReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_report is invalid. Received: " + tag);
      }
      // fragment_manage_email_list gives ManageEmailNotificationBinding and
      // fragment_manage_email_notification in case 108 gives ManageEmailBindingImpl. The list row
      // layouts are numbers 260 and 261.
      case  107: {
        if ("layout/fragment_manage_email_list_0".equals(tag)) {
          return new ManageEmailNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_email_list is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_manage_email_notification_0".equals(tag)) {
          return new ManageEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_email_notification is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_manage_users_0".equals(tag)) {
          return new UserListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manage_users is invalid. Received: " + tag);
      }
      // fragment_monitor returns VehicleSearchBinding.
      case  110: {
        if ("layout/fragment_monitor_0".equals(tag)) {
          return new VehicleSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monitor is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_monthly_fuel_report_0".equals(tag)) {
          return new MonthlyMelveDexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monthly_fuel_report is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_order_history_0".equals(tag)) {
          return new OrderHistoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
      }
      // fragment_plan_details builds CoordinatorListBindingImpl and its dialog variant at 114
      // builds PlanDetailsBinding3.
      case  113: {
        if ("layout/fragment_plan_details_0".equals(tag)) {
          return new CoordinatorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_details is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_plan_details_dialog_0".equals(tag)) {
          return new PlanDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_details_dialog is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_plan_list_0".equals(tag)) {
          return new NoRecordsListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_list is invalid. Received: " + tag);
      }
      // The tag keeps the digit in the layout name, "layout/fragment_playback1_0"; the result is
      // RouteReplayBinding.
      case  116: {
        if ("layout/fragment_playback1_0".equals(tag)) {
          return new RouteReplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playback1 is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_read_otp_0".equals(tag)) {
          return new OtpVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_read_otp is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_remove_vehicle_asset_0".equals(tag)) {
          return new VehicleSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remove_vehicle_asset is invalid. Received: " + tag);
      }
      // fragment_reopen_case_dialog builds CaseUpdateBinding.
      case  119: {
        if ("layout/fragment_reopen_case_dialog_0".equals(tag)) {
          return new CaseUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reopen_case_dialog is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_report_list_0".equals(tag)) {
          return new ReportListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_list is invalid. Received: " + tag);
      }
      // fragment_reset_sub_user_password maps to ChangePasswordBindingImpl, the third change
      // password class next to those at 6 and 66.
      case  121: {
        if ("layout/fragment_reset_sub_user_password_0".equals(tag)) {
          return new ChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reset_sub_user_password is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_route_details_0".equals(tag)) {
          return new RouteDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_details is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_set_driver_password_0".equals(tag)) {
          return new SetDriverPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_driver_password is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new AccountSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_share_location_dialog_0".equals(tag)) {
          return new ShareLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_location_dialog is invalid. Received: " + tag);
      }
      // fragment_temp_sensor_report is bound to ShimmerListBindingImpl.
      case  126: {
        if ("layout/fragment_temp_sensor_report_0".equals(tag)) {
          return new ShimmerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_temp_sensor_report is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_track_vehicle_0".equals(tag)) {
          return new TrackVehicleMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_track_vehicle is invalid. Received: " + tag);
      }
      // fragment_elvadex_and_school_plan_details builds TabbedFeaturesBinding. Its row layout
      // layout_elvadex_school_plan_details_row is number 293.
      case  128: {
        if ("layout/fragment_elvadex_and_school_plan_details_0".equals(tag)) {
          return new TabbedFeaturesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_elvadex_and_school_plan_details is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_trip_report_0".equals(tag)) {
          return new TripReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trip_report is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_tyre_replace_exchange_0".equals(tag)) {
          return new TyreReplaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tyre_replace_exchange is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_tyre_statistic_0".equals(tag)) {
          return new TyreStatisticBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tyre_statistic is invalid. Received: " + tag);
      }
      // fragment_update_fuel_sensor_details yields SelbeViaDetailsBinding2, and
      // fragment_view_fuel_sensor_details at 146 yields SelbeViaDetailsBindingImpl.
      case  132: {
        if ("layout/fragment_update_fuel_sensor_details_0".equals(tag)) {
          return new SelbeViaDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_fuel_sensor_details is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_update_status_dialog_0".equals(tag)) {
          return new TyreStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_status_dialog is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_update_temp_sensor_details_0".equals(tag)) {
          return new TempSensorDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_temp_sensor_details is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_utility_dashboard_0".equals(tag)) {
          return new UtilityDashboardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_dashboard is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_utility_driver_details_0".equals(tag)) {
          return new DriverDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_utility_driver_details is invalid. Received: " + tag);
      }
      // fragment_vehicle returns VehicleDetailsItemBinding and its shimmer layout at 142 returns
      // VehicleDetailsBinding3.
      case  137: {
        if ("layout/fragment_vehicle_0".equals(tag)) {
          return new VehicleDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_vehicle_compliance_report_0".equals(tag)) {
          return new ComplianceStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_compliance_report is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_vehicle_expired_documents_0".equals(tag)) {
          return new EmptyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_expired_documents is invalid. Received: " + tag);
      }
      // fragment_vehicle_groups gives VehicleGroupListBinding. The group rows are 309 and 310 in
      // bindRowLayoutsC.
      case  140: {
        if ("layout/fragment_vehicle_groups_0".equals(tag)) {
          return new VehicleGroupListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_groups is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/fragment_vehicle_info_0".equals(tag)) {
          return new DeviceSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_info is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/fragment_vehicle_shimmer_0".equals(tag)) {
          return new VehicleDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_shimmer is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/fragment_vehicle_trip_details_0".equals(tag)) {
          return new TripDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_trip_details is invalid. Received: " + tag);
      }
      // fragment_view_advanced_automated_trip_details gives AdvancedTripReportBinding2.
      case  144: {
        if ("layout/fragment_view_advanced_automated_trip_details_0".equals(tag)) {
          return new AdvancedTripReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_advanced_automated_trip_details is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_view_fuel_entries_0".equals(tag)) {
          return new FuelEntriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_fuel_entries is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_view_fuel_sensor_details_0".equals(tag)) {
          return new SelbeViaDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_fuel_sensor_details is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_view_insurances_0".equals(tag)) {
          return new InsuranceDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_insurances is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_view_jobcard_details_0".equals(tag)) {
          return new JobCardDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_jobcard_details is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_view_maintenance_details_0".equals(tag)) {
          return new MaintenanceDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_maintenance_details is invalid. Received: " + tag);
      }
      // Last case of block 2, since 149 / 50 = 2. Number 151 goes to the next helper, so this
      // method never sees it from getDataBinder.
      case  150: {
        if ("layout/fragment_view_maintenance_list_0".equals(tag)) {
          return new MaintenanceListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_maintenance_list is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers without a case here. getDataBinder never sends one, because block 2
    // is exactly 101 to 150.
    return null;
  }

  /**
   * Handles block 3, local numbers 151 to 200: twelve fragment_view_ screens (151 to 162) followed
   * by layout_ rows (163 to 200). The tag comes from the caller, a null tag ends in
   * IllegalArgumentException from the matching case, and numbers outside the range return null.
   */
  public final ViewDataBinding bindMaintenanceAndRowLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace: (151 - 1) / 50 = 3 sends this number here. fragment_view_maintenance_parties builds
      // MaintenancePartyListBindingImpl.
      case  151: {
        if ("layout/fragment_view_maintenance_parties_0".equals(tag)) {
          return new MaintenancePartyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_maintenance_parties is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/fragment_view_maintenance_reminders_0".equals(tag)) {
          return new MaintenanceReminderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_maintenance_reminders is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/fragment_view_maintenance_tasks_0".equals(tag)) {
          return new MaintenanceTaskListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_maintenance_tasks is invalid. Received: " + tag);
      }
      // fragment_view_routes returns RouteListBinding2. The route rows are 282 and 283 in
      // bindRowLayoutsB.
      case  154: {
        if ("layout/fragment_view_routes_0".equals(tag)) {
          return new RouteListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_routes is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/fragment_view_trips_0".equals(tag)) {
          return new ViewTripBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_trips is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/fragment_view_tyre_company_0".equals(tag)) {
          return new TyreCompanyListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_tyre_company is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/fragment_view_tyre_details_0".equals(tag)) {
          return new TyreDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_tyre_details is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/fragment_view_tyre_status_0".equals(tag)) {
          return new TyreStatusListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_tyre_status is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/fragment_view_utility_drivers_0".equals(tag)) {
          return new UtilityDriverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_utility_drivers is invalid. Received: " + tag);
      }
      case  160: {
        if ("layout/fragment_view_utility_vehicle_details_0".equals(tag)) {
          return new AddUtilityVehicleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_utility_vehicle_details is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/fragment_view_utility_vehicles_0".equals(tag)) {
          return new UtilityVehicleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_utility_vehicles is invalid. Received: " + tag);
      }
      // fragment_view_vendor_list builds TyreDetailsShimmerBinding and is the last fragment_
      // layout. Its row layout layout_view_vendor_list_row is 323 in bindRowLayoutsC.
      case  162: {
        if ("layout/fragment_view_vendor_list_0".equals(tag)) {
          return new TyreDetailsShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_vendor_list is invalid. Received: " + tag);
      }
      // Row layouts start at 163. As with 163 and 164, a _shimmer layout sits right after its row
      // and gets a different binding class, here AccOnOffReportItemBinding and
      // VehicleStatusCardBindingImpl.
      case  163: {
        if ("layout/layout_acc_onoff_report_row_0".equals(tag)) {
          return new AccOnOffReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_acc_onoff_report_row is invalid. Received: " + tag);
      }
      // Shimmer tags carry _shimmer before the _0 suffix, so a view tagged with the plain row tag
      // throws here.
      case  164: {
        if ("layout/layout_acc_onoff_report_row_shimmer_0".equals(tag)) {
          return new VehicleStatusCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_acc_onoff_report_row_shimmer is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/layout_add_route_fence_row_0".equals(tag)) {
          return new TalnoNexItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_route_fence_row is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/layout_add_task_row_0".equals(tag)) {
          return new MaintenanceTaskItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_task_row is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/layout_advance_geo_fence_in_out_report_row_0".equals(tag)) {
          return new GeoFenceReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_advance_geo_fence_in_out_report_row is invalid. Received: " + tag);
      }
      // layout_advance_geo_fence_in_out_report_row_shimmer yields FenceVisitRowBinding, while the
      // plain row at 167 yields GeoFenceReportItemBinding.
      case  168: {
        if ("layout/layout_advance_geo_fence_in_out_report_row_shimmer_0".equals(tag)) {
          return new FenceVisitRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_advance_geo_fence_in_out_report_row_shimmer is invalid. Received: " + tag);
      }
      // layout_alarm_details returns AlarmItemBindingImpl and its shimmer at 170 returns
      // AlarmItemBinding. Each case names the class to construct directly; nothing is looked up at
      // run time.
      case  169: {
        if ("layout/layout_alarm_details_0".equals(tag)) {
          return new AlarmItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alarm_details is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/layout_alarm_details_shimmer_0".equals(tag)) {
          return new AlarmItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alarm_details_shimmer is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/layout_alarm_overview_0".equals(tag)) {
          return new AlarmOverviewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alarm_overview is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/layout_alarm_overview_shimmer_0".equals(tag)) {
          return new VehicleAlarmStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alarm_overview_shimmer is invalid. Received: " + tag);
      }
      // layout_asset_tracker_expired_orders_row builds AssetTrackerRenewalItemBinding, the row for
      // fragment_asset_tracker_expired_orders at 57.
      case  173: {
        if ("layout/layout_asset_tracker_expired_orders_row_0".equals(tag)) {
          return new AssetTrackerRenewalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_asset_tracker_expired_orders_row is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/layout_assign_tyre_row_0".equals(tag)) {
          return new TyreListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_assign_tyre_row is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/layout_automated_setting_row_0".equals(tag)) {
          return new AutomatedTripSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_automated_setting_row is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/layout_automated_setting_row_shimmer_0".equals(tag)) {
          return new VehicleImeiItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_automated_setting_row_shimmer is invalid. Received: " + tag);
      }
      // layout_automated_trip_best_match_row builds TripReportItemBinding; the shimmer at 178
      // builds RouteReportItemBinding.
      case  177: {
        if ("layout/layout_automated_trip_best_match_row_0".equals(tag)) {
          return new TripReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_automated_trip_best_match_row is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/layout_automated_trip_best_match_row_shimmer_0".equals(tag)) {
          return new RouteReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_automated_trip_best_match_row_shimmer is invalid. Received: " + tag);
      }
      // layout_automated_trip_report_record_row gives TripDetailsBinding, while
      // fragment_vehicle_trip_details at 143 gives TripDetailsBindingImpl.
      case  179: {
        if ("layout/layout_automated_trip_report_record_row_0".equals(tag)) {
          return new TripDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_automated_trip_report_record_row is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/layout_automated_trip_report_row_0".equals(tag)) {
          return new TripItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_automated_trip_report_row is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/layout_automated_trip_report_row_shimmer_0".equals(tag)) {
          return new RouteReportRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_automated_trip_report_row_shimmer is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/layout_automated_trip_show_fences_row_0".equals(tag)) {
          return new AutomatedTripFenceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_automated_trip_show_fences_row is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/layout_automated_trip_suggestion_row_0".equals(tag)) {
          return new SuggestionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_automated_trip_suggestion_row is invalid. Received: " + tag);
      }
      // layout_calculate_all_plan_price_row builds PlanDetailsBinding, different from
      // PlanDetailsBinding3 at 114.
      case  184: {
        if ("layout/layout_calculate_all_plan_price_row_0".equals(tag)) {
          return new PlanDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_calculate_all_plan_price_row is invalid. Received: " + tag);
      }
      case  185: {
        if ("layout/layout_case_conversation_0".equals(tag)) {
          return new CaseConversationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_case_conversation is invalid. Received: " + tag);
      }
      // layout_case_list_row returns CaseListItemBinding2 and its shimmer returns
      // CaseListItemBinding3.
      case  186: {
        if ("layout/layout_case_list_row_0".equals(tag)) {
          return new CaseListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_case_list_row is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/layout_case_list_row_shimmer_0".equals(tag)) {
          return new CaseListItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_case_list_row_shimmer is invalid. Received: " + tag);
      }
      // layout_colored_vehicle_picker_dialog builds VehicleListBinding2.
      case  188: {
        if ("layout/layout_colored_vehicle_picker_dialog_0".equals(tag)) {
          return new VehicleListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_colored_vehicle_picker_dialog is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/layout_config_sensor_list_row_0".equals(tag)) {
          return new SelbeViaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_config_sensor_list_row is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/layout_create_vehicle_group_0".equals(tag)) {
          return new VehicleGroupEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_create_vehicle_group is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/layout_dashboard_alert_0".equals(tag)) {
          return new AlertCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dashboard_alert is invalid. Received: " + tag);
      }
      // Date filter layouts are spread over several numbers: layout_date_filter here yields
      // ReportFilterBinding2, layout_distance_date_filter (193) VehicleReportBinding, and
      // layout_geo_fence_date_filter (229) ReportFilterBinding.
      case  192: {
        if ("layout/layout_date_filter_0".equals(tag)) {
          return new ReportFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_date_filter is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/layout_distance_date_filter_0".equals(tag)) {
          return new VehicleReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_distance_date_filter is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/layout_distance_report_row_0".equals(tag)) {
          return new DistanceReportRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_distance_report_row is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/layout_distance_report_row_shimmer_0".equals(tag)) {
          return new DistanceTravelledRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_distance_report_row_shimmer is invalid. Received: " + tag);
      }
      // layout_distance_report_title gives CustomTextItemBinding; the distance rows before it are
      // 194 and 195.
      case  196: {
        if ("layout/layout_distance_report_title_0".equals(tag)) {
          return new CustomTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_distance_report_title is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/layout_driver_compliance_report_list_row_0".equals(tag)) {
          return new DriverComplianceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_driver_compliance_report_list_row is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/layout_driver_expired_document_row_0".equals(tag)) {
          return new ExpiredDocumentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_driver_expired_document_row is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/layout_eco_driver_row_0".equals(tag)) {
          return new GarneTorReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_eco_driver_row is invalid. Received: " + tag);
      }
      // Last case of block 3, since (200 - 1) / 50 = 3. layout_edit_config_failed_vehicle_row
      // builds ConfigFailVehicleBinding2.
      case  200: {
        if ("layout/layout_edit_config_failed_vehicle_row_0".equals(tag)) {
          return new ConfigFailVehicleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_edit_config_failed_vehicle_row is invalid. Received: " + tag);
      }
    }
    // Reached only when called directly with a number outside 151 to 200.
    return null;
  }

  /**
   * Handles block 4, local numbers 201 to 250, all layout_ entries. The contract matches the other
   * helpers: the caller supplies the tag, a mismatch throws IllegalArgumentException with the
   * received tag, and a number outside the range returns null.
   */
  public final ViewDataBinding bindRowLayoutsA(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace: (201 - 1) / 50 = 4. layout_enterprise_order_history_row yields
      // OrderHistoryItemBinding.
      case  201: {
        if ("layout/layout_enterprise_order_history_row_0".equals(tag)) {
          return new OrderHistoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_enterprise_order_history_row is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/layout_expired_orders_row_0".equals(tag)) {
          return new RenewalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expired_orders_row is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/layout_expired_reminder_row_0".equals(tag)) {
          return new ExpiredReminderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expired_reminder_row is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/layout_expired_subscription_asset_tracker_row_0".equals(tag)) {
          return new ExpiredAssetItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expired_subscription_asset_tracker_row is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/layout_expired_subscription_vehicle_row_0".equals(tag)) {
          return new ExpiredVehicleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_expired_subscription_vehicle_row is invalid. Received: " + tag);
      }
      // layout_fence_list_item gives FenceItemBinding and its shimmer at 207 gives
      // FenceListRowBinding.
      case  206: {
        if ("layout/layout_fence_list_item_0".equals(tag)) {
          return new FenceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fence_list_item is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/layout_fence_list_item_shimmer_0".equals(tag)) {
          return new FenceListRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fence_list_item_shimmer is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/layout_fragment_removed_vehicle_asset_list_0".equals(tag)) {
          return new RemovedVehicleAssetListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_removed_vehicle_asset_list is invalid. Received: " + tag);
      }
      // layout_fragment_view_transfer_ticket_details yields MelveZaDetailBinding and the list
      // layout at 210 yields TransferTicketsBinding. The list rows are 312 and 313.
      case  209: {
        if ("layout/layout_fragment_view_transfer_ticket_details_0".equals(tag)) {
          return new MelveZaDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_view_transfer_ticket_details is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/layout_fragment_view_transfer_ticket_list_0".equals(tag)) {
          return new TransferTicketsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fragment_view_transfer_ticket_list is invalid. Received: " + tag);
      }
      // layout_fuel_average_report_row builds FuelAverageReportBinding2 and its shimmer builds
      // FuelStatisticsItemBinding.
      case  211: {
        if ("layout/layout_fuel_average_report_row_0".equals(tag)) {
          return new FuelAverageReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_average_report_row is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/layout_fuel_average_report_row_shimmer_0".equals(tag)) {
          return new FuelStatisticsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_average_report_row_shimmer is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/layout_fuel_consolidate_row_0".equals(tag)) {
          return new FuelConsolidateReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_consolidate_row is invalid. Received: " + tag);
      }
      // layout_fuel_consolidate_row_shimmer maps to MelveDexBinding2, and the consumption rows 215
      // and 216 map to MelveDexItemBinding2 and MelveDexBinding3.
      case  214: {
        if ("layout/layout_fuel_consolidate_row_shimmer_0".equals(tag)) {
          return new MelveDexBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_consolidate_row_shimmer is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/layout_fuel_consumption_row_0".equals(tag)) {
          return new MelveDexItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_consumption_row is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/layout_fuel_consumption_row_shimmer_0".equals(tag)) {
          return new MelveDexBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_consumption_row_shimmer is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/layout_fuel_entry_row_0".equals(tag)) {
          return new FuelEntryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_entry_row is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/layout_fuel_entry_row_shimmer_0".equals(tag)) {
          return new FuelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_entry_row_shimmer is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/layout_fuel_expense_report_row_0".equals(tag)) {
          return new FuelExpenseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_expense_report_row is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/layout_fuel_expense_report_row_shimmer_0".equals(tag)) {
          return new FuelEntryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_expense_report_row_shimmer is invalid. Received: " + tag);
      }
      // layout_fuel_filled_row builds FuelFilledReportBinding2 and its shimmer builds
      // FuelFilledItemBinding.
      case  221: {
        if ("layout/layout_fuel_filled_row_0".equals(tag)) {
          return new FuelFilledReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_filled_row is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/layout_fuel_filled_row_shimmer_0".equals(tag)) {
          return new FuelFilledItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_filled_row_shimmer is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/layout_fuel_overview_row_0".equals(tag)) {
          return new FuelOverviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_overview_row is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/layout_fuel_sensor_report_list_row_0".equals(tag)) {
          return new SelbeViaReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_sensor_report_list_row is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/layout_fuel_sensor_report_list_row_shimmer_0".equals(tag)) {
          return new SensorFuelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_sensor_report_list_row_shimmer is invalid. Received: " + tag);
      }
      // layout_fuel_theft_modify_report_list_row gives FuelTheftModifyReportBinding2; the next two
      // numbers cover the theft report row and its shimmer.
      case  226: {
        if ("layout/layout_fuel_theft_modify_report_list_row_0".equals(tag)) {
          return new FuelTheftModifyReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_theft_modify_report_list_row is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/layout_fuel_theft_report_list_row_0".equals(tag)) {
          return new TheftReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_theft_report_list_row is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/layout_fuel_theft_report_list_row_shimmer_0".equals(tag)) {
          return new TheftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fuel_theft_report_list_row_shimmer is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/layout_geo_fence_date_filter_0".equals(tag)) {
          return new ReportFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_geo_fence_date_filter is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/layout_geo_fence_in_out_report_row_0".equals(tag)) {
          return new GeoFenceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_geo_fence_in_out_report_row is invalid. Received: " + tag);
      }
      // layout_geo_fence_in_out_report_row_shimmer builds
      // LayoutGeoFenceInOutReportRowShimmerBinding, while its plain row at 230 builds
      // GeoFenceItemBinding.
      case  231: {
        if ("layout/layout_geo_fence_in_out_report_row_shimmer_0".equals(tag)) {
          return new LayoutGeoFenceInOutReportRowShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_geo_fence_in_out_report_row_shimmer is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/layout_high_fuel_alarm_report_list_row_0".equals(tag)) {
          return new HighFuelAlarmItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_high_fuel_alarm_report_list_row is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/layout_high_temp_sensor_report_list_row_0".equals(tag)) {
          return new HighTempSensorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_high_temp_sensor_report_list_row is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/layout_high_temp_sensor_report_list_row_shimmer_0".equals(tag)) {
          return new TemperatureSensorRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_high_temp_sensor_report_list_row_shimmer is invalid. Received: " + tag);
      }
      // layout_insurance_details_row returns InsuranceDetailsItemBinding and its shimmer returns
      // InsuranceItemBinding.
      case  235: {
        if ("layout/layout_insurance_details_row_0".equals(tag)) {
          return new InsuranceDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_insurance_details_row is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/layout_insurance_details_row_shimmer_0".equals(tag)) {
          return new InsuranceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_insurance_details_row_shimmer is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/layout_jobcard_list_row_0".equals(tag)) {
          return new JobCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_jobcard_list_row is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/layout_jobcard_list_row_shimmer_0".equals(tag)) {
          return new JobCardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_jobcard_list_row_shimmer is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/layout_jobcard_report_row_0".equals(tag)) {
          return new JobCardReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_jobcard_report_row is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/layout_jobcard_report_row_shimmer_0".equals(tag)) {
          return new JobCardItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_jobcard_report_row_shimmer is invalid. Received: " + tag);
      }
      // The three load more layouts, 241 to 243, return ProgressButtonItemBinding,
      // LottieProgressBinding and ProgressButtonBinding2; load_more_vertical at 324 returns
      // ProgressButtonBinding3.
      case  241: {
        if ("layout/layout_load_more_0".equals(tag)) {
          return new ProgressButtonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_load_more is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/layout_load_more_progress_0".equals(tag)) {
          return new LottieProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_load_more_progress is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/layout_load_more_small_button_0".equals(tag)) {
          return new ProgressButtonBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_load_more_small_button is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/layout_location_history_row_0".equals(tag)) {
          return new LayoutLocationHistoryRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_location_history_row is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/layout_low_fuel_alarm_report_list_row_0".equals(tag)) {
          return new LowFuelAlarmItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_low_fuel_alarm_report_list_row is invalid. Received: " + tag);
      }
      // layout_low_fuel_alarm_report_list_row_shimmer yields MelveDexBinding4.
      case  246: {
        if ("layout/layout_low_fuel_alarm_report_list_row_shimmer_0".equals(tag)) {
          return new MelveDexBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_low_fuel_alarm_report_list_row_shimmer is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/layout_low_temp_sensor_report_list_row_0".equals(tag)) {
          return new LowTempReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_low_temp_sensor_report_list_row is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/layout_maintenance_list_row_0".equals(tag)) {
          return new MaintenanceItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_list_row is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/layout_maintenance_list_row_shimmer_0".equals(tag)) {
          return new PartyPaymentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_list_row_shimmer is invalid. Received: " + tag);
      }
      // Last case in bindRowLayoutsA, since 249 / 50 = 4. The matching shimmer layout is number
      // 251 and is therefore handled by bindRowLayoutsB.
      case  250: {
        if ("layout/layout_maintenance_party_row_0".equals(tag)) {
          return new MaintenancePartyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_party_row is invalid. Received: " + tag);
      }
    }
    // Reached only when called directly with a number outside 201 to 250.
    return null;
  }

  /**
   * Handles block 5, local numbers 251 to 300. It has the same tag contract as the other helpers,
   * and a number outside the range returns null.
   */
  public final ViewDataBinding bindRowLayoutsB(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace: (251 - 1) / 50 = 5. layout_maintenance_party_row_shimmer gives PartyItemBinding,
      // although its plain row at 250 lives in the previous helper.
      case  251: {
        if ("layout/layout_maintenance_party_row_shimmer_0".equals(tag)) {
          return new PartyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_party_row_shimmer is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/layout_maintenance_reminder_row_0".equals(tag)) {
          return new MaintenanceReminderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_reminder_row is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/layout_maintenance_reminder_row_shimmer_0".equals(tag)) {
          return new MaintenanceTaskItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_reminder_row_shimmer is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/layout_maintenance_report_date_filter_0".equals(tag)) {
          return new MaintenanceReportBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_report_date_filter is invalid. Received: " + tag);
      }
      // layout_maintenance_report_row gives MaintenanceReportItemBinding and its shimmer gives
      // BillEntryItemBinding.
      case  255: {
        if ("layout/layout_maintenance_report_row_0".equals(tag)) {
          return new MaintenanceReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_report_row is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/layout_maintenance_report_row_shimmer_0".equals(tag)) {
          return new BillEntryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_report_row_shimmer is invalid. Received: " + tag);
      }
      // layout_maintenance_task_details_row builds LayoutMaintenanceTaskDetailsRowBinding; the
      // plain task row and its shimmer follow at 258 and 259.
      case  257: {
        if ("layout/layout_maintenance_task_details_row_0".equals(tag)) {
          return new LayoutMaintenanceTaskDetailsRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_task_details_row is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/layout_maintenance_task_row_0".equals(tag)) {
          return new MaintenanceTaskItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_task_row is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/layout_maintenance_task_row_shimmer_0".equals(tag)) {
          return new TaskItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_maintenance_task_row_shimmer is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/layout_manage_email_notification_list_row_0".equals(tag)) {
          return new ManageEmailNotificationBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_email_notification_list_row is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/layout_manage_email_notification_list_row_shimmer_0".equals(tag)) {
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_manage_email_notification_list_row_shimmer is invalid. Received: " + tag);
      }
      // layout_mileage_report returns MileageItemBinding and its shimmer returns
      // VehicleMelveDexItemBinding.
      case  262: {
        if ("layout/layout_mileage_report_0".equals(tag)) {
          return new MileageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mileage_report is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/layout_mileage_report_shimmer_0".equals(tag)) {
          return new VehicleMelveDexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mileage_report_shimmer is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/layout_monthly_fuel_report_row_0".equals(tag)) {
          return new DistanceFuelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monthly_fuel_report_row is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/layout_monthly_fuel_report_row_shimmer_0".equals(tag)) {
          return new MelveDexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monthly_fuel_report_row_shimmer is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/layout_moving_overview_report_0".equals(tag)) {
          return new MovingOverviewItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_moving_overview_report is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/layout_moving_overview_report_shimmer_0".equals(tag)) {
          return new VehicleSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_moving_overview_report_shimmer is invalid. Received: " + tag);
      }
      // layout_no_records_found returns EmptyStateBinding.
      case  268: {
        if ("layout/layout_no_records_found_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_records_found is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/layout_order_accessory_list_row_0".equals(tag)) {
          return new AccessoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_accessory_list_row is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/layout_order_history_row_0".equals(tag)) {
          return new LayoutOrderHistoryRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_history_row is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/layout_order_history_row_shimmer_0".equals(tag)) {
          return new OrderDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_history_row_shimmer is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/layout_order_payment_history_row_0".equals(tag)) {
          return new PaymentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_payment_history_row is invalid. Received: " + tag);
      }
      // layout_order_vehicle_list builds OrderVehicleItemBinding; activity_order_vehicle_list at
      // 23 uses RecordsListBinding4.
      case  273: {
        if ("layout/layout_order_vehicle_list_0".equals(tag)) {
          return new OrderVehicleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_order_vehicle_list is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/layout_over_speed_report_0".equals(tag)) {
          return new OverSpeedItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_over_speed_report is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/layout_over_speed_report_shimmer_0".equals(tag)) {
          return new VehicleSpeedTimeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_over_speed_report_shimmer is invalid. Received: " + tag);
      }
      // layout_plan_details_row gives FeatureDetailsBinding and layout_plan_list_row at 277 gives
      // RenewalPlanItemBinding.
      case  276: {
        if ("layout/layout_plan_details_row_0".equals(tag)) {
          return new FeatureDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_details_row is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/layout_plan_list_row_0".equals(tag)) {
          return new RenewalPlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_plan_list_row is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/layout_recharge_checkout_row_0".equals(tag)) {
          return new VehiclePlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recharge_checkout_row is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/layout_removed_vehicle_asset_list_row_0".equals(tag)) {
          return new RemovedVehicleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_removed_vehicle_asset_list_row is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/layout_removed_vehicle_asset_list_row_shimmer_0".equals(tag)) {
          return new DeviceInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_removed_vehicle_asset_list_row_shimmer is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/layout_route_fence_details_row_0".equals(tag)) {
          return new TalnoNexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_route_fence_details_row is invalid. Received: " + tag);
      }
      // layout_route_row builds RouteCardBinding and its shimmer builds
      // LayoutRouteRowShimmerBinding.
      case  282: {
        if ("layout/layout_route_row_0".equals(tag)) {
          return new RouteCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_route_row is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/layout_route_row_shimmer_0".equals(tag)) {
          return new LayoutRouteRowShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_route_row_shimmer is invalid. Received: " + tag);
      }
      // The two sensor dialog layouts give ReportFormBinding (284) and SingleLayoutBinding (285).
      case  284: {
        if ("layout/layout_sensor_date_filter_vehicle_dialog_fragment_0".equals(tag)) {
          return new ReportFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sensor_date_filter_vehicle_dialog_fragment is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/layout_sensor_report_graph_filter_dialog_fragment_0".equals(tag)) {
          return new SingleLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sensor_report_graph_filter_dialog_fragment is invalid. Received: " + tag);
      }
      // layout_spinner builds RoutePointItemBinding.
      case  286: {
        if ("layout/layout_spinner_0".equals(tag)) {
          return new RoutePointItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_spinner is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/layout_stay_report_0".equals(tag)) {
          return new StayReportItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stay_report is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/layout_stay_report_shimmer_0".equals(tag)) {
          return new StayDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stay_report_shimmer is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/layout_sub_user_row_0".equals(tag)) {
          return new SubUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sub_user_row is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/layout_sub_user_row_shimmer_0".equals(tag)) {
          return new PersonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sub_user_row_shimmer is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/layout_temp_sensor_report_list_row_0".equals(tag)) {
          return new TempSensorReportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_temp_sensor_report_list_row is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/layout_temp_sensor_report_list_row_shimmer_0".equals(tag)) {
          return new SensorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_temp_sensor_report_list_row_shimmer is invalid. Received: " + tag);
      }
      // layout_elvadex_school_plan_details_row gives FeatureTypeDetailsBinding3.
      case  293: {
        if ("layout/layout_elvadex_school_plan_details_row_0".equals(tag)) {
          return new FeatureTypeDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_elvadex_school_plan_details_row is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/layout_trip_report_date_filter_dialog_0".equals(tag)) {
          return new ReciteFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trip_report_date_filter_dialog is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/layout_trip_report_row_0".equals(tag)) {
          return new ViewTripBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trip_report_row is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/layout_trip_report_row_shimmer_0".equals(tag)) {
          return new VehicleDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trip_report_row_shimmer is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/layout_trip_time_schedule_adapter_row_0".equals(tag)) {
          return new TripScheduleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_trip_time_schedule_adapter_row is invalid. Received: " + tag);
      }
      // The tag repeats the layout name exactly as written,
      // "layout/layout_tyre_statastic_company_serial_number_0", so a tag with any other spelling
      // does not match.
      case  298: {
        if ("layout/layout_tyre_statastic_company_serial_number_0".equals(tag)) {
          return new TyreStatisticItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tyre_statastic_company_serial_number is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/layout_tyre_statistic_by_vehicle_row_0".equals(tag)) {
          return new TyreStatisticItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tyre_statistic_by_vehicle_row is invalid. Received: " + tag);
      }
      // Last case of block 5, since 299 / 50 = 5. layout_tyre_statistic_row builds
      // TyreStatisticDetailBinding, and its shimmer at 301 is handled in bindRowLayoutsC.
      case  300: {
        if ("layout/layout_tyre_statistic_row_0".equals(tag)) {
          return new TyreStatisticDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tyre_statistic_row is invalid. Received: " + tag);
      }
    }
    // Reached only when called directly with a number outside 251 to 300.
    return null;
  }

  /**
   * Handles block 6, local numbers 301 to 327, the only block with fewer than fifty cases. It has
   * the same tag contract as the other helpers.
   */
  public final ViewDataBinding bindRowLayoutsC(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Trace: (301 - 1) / 50 = 6. layout_tyre_statistic_row_shimmer yields
      // TyreDetailsItemBinding.
      case  301: {
        if ("layout/layout_tyre_statistic_row_shimmer_0".equals(tag)) {
          return new TyreDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tyre_statistic_row_shimmer is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/layout_utility_driver_row_0".equals(tag)) {
          return new DriverItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_utility_driver_row is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/layout_utility_driver_row_shimmer_0".equals(tag)) {
          return new DriverItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_utility_driver_row_shimmer is invalid. Received: " + tag);
      }
      // layout_utility_vehicle_row builds VehicleItemBinding and its shimmer builds
      // VehicleOwnerItemBinding.
      case  304: {
        if ("layout/layout_utility_vehicle_row_0".equals(tag)) {
          return new VehicleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_utility_vehicle_row is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/layout_utility_vehicle_row_shimmer_0".equals(tag)) {
          return new VehicleOwnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_utility_vehicle_row_shimmer is invalid. Received: " + tag);
      }
      // layout_vehicle_compliance_report_list_row gives VehicleComplianceBinding, and the shared
      // date filter at 307 gives VehicleDriverComplianceReportBinding.
      case  306: {
        if ("layout/layout_vehicle_compliance_report_list_row_0".equals(tag)) {
          return new VehicleComplianceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_compliance_report_list_row is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/layout_vehicle_driver_compliance_report_date_filter_0".equals(tag)) {
          return new VehicleDriverComplianceReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_driver_compliance_report_date_filter is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/layout_vehicle_expired_document_row_0".equals(tag)) {
          return new ExpiredDocumentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_expired_document_row is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/layout_vehicle_group_row_0".equals(tag)) {
          return new VehicleGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_group_row is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/layout_vehicle_group_row_shimmer_0".equals(tag)) {
          return new GroupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_group_row_shimmer is invalid. Received: " + tag);
      }
      // layout_vehicle_list_row builds VehicleCheckItemBinding.
      case  311: {
        if ("layout/layout_vehicle_list_row_0".equals(tag)) {
          return new VehicleCheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vehicle_list_row is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/layout_view_transfer_ticket_list_row_0".equals(tag)) {
          return new MelveZaRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_transfer_ticket_list_row is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/layout_view_transfer_ticket_list_row_shimmer_0".equals(tag)) {
          return new CustomerDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_transfer_ticket_list_row_shimmer is invalid. Received: " + tag);
      }
      // layout_view_trip_row returns TripItemBinding and its shimmer returns
      // TripSummaryCardBinding.
      case  314: {
        if ("layout/layout_view_trip_row_0".equals(tag)) {
          return new TripItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_trip_row is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/layout_view_trip_row_shimmer_0".equals(tag)) {
          return new TripSummaryCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_trip_row_shimmer is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/layout_view_tyre_company_row_0".equals(tag)) {
          return new TyreCompanyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_tyre_company_row is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/layout_view_tyre_company_row_shimmer_0".equals(tag)) {
          return new TyreCompanyIdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_tyre_company_row_shimmer is invalid. Received: " + tag);
      }
      // layout_view_tyre_details_by_serial_no gives TyreCardBinding; the tyre detail row and
      // shimmer follow at 319 and 320.
      case  318: {
        if ("layout/layout_view_tyre_details_by_serial_no_0".equals(tag)) {
          return new TyreCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_tyre_details_by_serial_no is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/layout_view_tyre_details_row_0".equals(tag)) {
          return new TyreDetailsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_tyre_details_row is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/layout_view_tyre_details_row_shimmer_0".equals(tag)) {
          return new TyreDetailsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_tyre_details_row_shimmer is invalid. Received: " + tag);
      }
      // layout_view_tyre_status_row builds TyreStatusBinding2 and its shimmer builds
      // TyreStatusBinding3.
      case  321: {
        if ("layout/layout_view_tyre_status_row_0".equals(tag)) {
          return new TyreStatusBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_tyre_status_row is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/layout_view_tyre_status_row_shimmer_0".equals(tag)) {
          return new TyreStatusBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_tyre_status_row_shimmer is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/layout_view_vendor_list_row_0".equals(tag)) {
          return new VendorListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_view_vendor_list_row is invalid. Received: " + tag);
      }
      // load_more_vertical yields ProgressButtonBinding3.
      case  324: {
        if ("layout/load_more_vertical_0".equals(tag)) {
          return new ProgressButtonBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for load_more_vertical is invalid. Received: " + tag);
      }
      // nav_header_menu yields UserRowBinding.
      case  325: {
        if ("layout/nav_header_menu_0".equals(tag)) {
          return new UserRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_menu is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/show_suggestion_fragment_0".equals(tag)) {
          return new RecordsListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for show_suggestion_fragment is invalid. Received: " + tag);
      }
      // Highest number in the map, with (327 - 1) / 50 = 6.
      case  327: {
        if ("layout/track_vehicle_info_window_0".equals(tag)) {
          return new VehicleStatusItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for track_vehicle_info_window is invalid. Received: " + tag);
      }
    }
    // getDataBinder would also send numbers 328 to 350 here, but none is stored in the map, so
    // this return is reached only by direct calls with other numbers.
    return null;
  }
}
