/*
 * Turns taps on the utility drawer into screen changes. Each show method builds its target
 * fragment and hands it, with the tapped entry, to openMenuItem. openMenuItem lets the Listener
 * mark the entry and then calls openFragment, which clears the back stack and swaps the fragment
 * into R.id.container. Section toggling goes straight to the Listener, the only state these
 * methods share. Forms that need a model get it through their own newInstance or through
 * withModel.
 */
package app.core.main.utility.device;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddDriverModel;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;
import com.dorrimex.elvadex.models.AddTripModel;
import com.dorrimex.elvadex.models.AddTyreCompanyModel;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.models.AddTyreStatusModel;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;
import com.dorrimex.elvadex.models.AddVendorModel;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;
import com.dorrimex.elvadex.models.InsuranceDetailsModel;
import com.dorrimex.elvadex.models.MaintenancePartyModel;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;
import com.dorrimex.elvadex.models.MaintenanceTaskModel;
import com.dorrimex.elvadex.models.RouteModel;

import app.base.BaseActivityViewModel;
import app.driver.ui.AddDriverFragment;
import app.driver.ui.UtilityDriversFragment;
import app.elvadex.report.FuelAverageReportFragment;
import app.elvadex.report.FuelExpenseReportFragment;
import app.elvadex.report.MaintenanceReportFragment;
import app.fuel.AddFuelEntryFragment;
import app.fuel.FuelEntriesFragment;
import app.insurance.ui.InsuranceFormFragment;
import app.insurance.ui.InsuranceListFragment;
import app.maintenance.AddMaintenanceFragment;
import app.maintenance.MaintenanceListFragment;
import app.maintenance.party.AddMaintenancePartyFragment;
import app.maintenance.party.MaintenancePartyListFragment;
import app.maintenance.reminder.AddMaintenanceReminderFragment;
import app.maintenance.reminder.ViewRemindersFragment;
import app.maintenance.task.AddMaintenanceTaskFragment;
import app.maintenance.task.ViewMaintenanceTasksFragment;
import app.talnonex.ui.AddRouteFragment;
import app.talnonex.ui.AddTripFragment;
import app.talnonex.ui.AdvancedAutomatedTripReportFragment;
import app.talnonex.ui.AutomatedTripReportFragment;
import app.talnonex.ui.AutomatedTripSettingFragment;
import app.talnonex.ui.RoutesFragment;
import app.talnonex.ui.TripReportFragment;
import app.talnonex.ui.TripsFragment;
import app.tyre.status.AddTyreDetailsFragment;
import app.tyre.status.AddTyreStatusFragment;
import app.tyre.status.AssignTyreDataModel;
import app.tyre.status.TyreCompanyFragment;
import app.tyre.status.TyreCompanyView;
import app.tyre.status.TyreDetailsFragment;
import app.tyre.status.TyreStatisticFragment;
import app.tyre.status.TyreStatusFragment;
import app.vehicle.add.AddVehicleFragment;
import app.vehicle.add.VehicleListFragment;
import app.vendor.compliance.AddVendorFragment;
import app.vendor.compliance.DriverComplianceReportFragment;
import app.vendor.compliance.VehicleComplianceReportFragment;
import app.vendor.compliance.VendorListFragment;
import dashboard.expiry.UtilityDashboardFragment;

/**
 * Logic of the utility module's drawer (custom_utility_navigation_view): an entry marks itself
 * selected through the listener, which also closes the drawer, and opens its screen in
 * R.id.container; a section header expands or collapses the entries under it. The add entries open
 * the forms with a new, empty model (their lists only open them to edit a record).
 */
public class DeviceViewModel extends BaseActivityViewModel {

    /**
     * Implemented by UtilityHomeActivity, which owns the drawer.
     */
    public interface Listener {
        /**
         * Receives the exact view that was tapped, so the implementation can tell which drawer
         * entry to highlight.
         */
        void selectMenuItem(CustomTextView textView);

        /**
         * Gets the section's entry container together with its arrow, so both can change in one
         * step; this class does no toggling itself.
         */
        void toggleSection(LinearLayout linearLayout, ImageView arrowIcon);
    }

    /**
     * Must be non-null before any drawer entry is used, because every show method and
     * toggleSection call it; a null value throws NullPointerException on the first tap.
     */
    public Listener listener;

    /**
     * Only the Listener is kept here; the activity is handed to the base view model.
     */
    public DeviceViewModel(AppCompatActivity activity, Listener listener) {
        super(activity);
        this.listener = listener;
    }

    /**
     * Each drawer screen starts a new stack: what was stacked on the previous one is popped before
     * the new screen replaces it.
     */
    public void openFragment(Fragment fragment) {
        // This is the support-library manager, so the screens here must be androidx fragments,
        // which is the type openMenuItem accepts.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. For example, a stack holding
        // a list and then an edit form is emptied entirely, so the next screen never sits above
        // stale forms. The pop is queued, and it runs before the replace below because both go
        // through the same pending queue.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The replace is not added to the back stack, so Back does not return to the previous
        // drawer screen. The tag is the fragment's full class name, which lets other code find the
        // current screen with findFragmentByTag.
        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment, fragment.getClass().getName())
                .commit();
    }

    /**
     * Delegates unchanged; the Listener decides whether the section opens or closes.
     */
    public void toggleSection(LinearLayout linearLayout, ImageView arrowIcon) {
        listener.toggleSection(linearLayout, arrowIcon);
    }

    /**
     * Shared path of every show method: the entry is selected first, then openFragment replaces
     * the current screen. Each caller passes a freshly built fragment instance.
     */
    public void openMenuItem(CustomTextView menuItem, Fragment fragment) {
        listener.selectMenuItem(menuItem);
        openFragment(fragment);
    }

    public void showDashboard(CustomTextView menuItem) {
        openMenuItem(menuItem, new UtilityDashboardFragment());
    }

    public void showVehicles(CustomTextView menuItem) {
        openMenuItem(menuItem, new VehicleListFragment());
    }

    public void showAddVehicle(CustomTextView menuItem) {
        openMenuItem(menuItem, AddVehicleFragment.newInstance(new AddUtilityVehicleModel()));
    }

    public void showDrivers(CustomTextView menuItem) {
        openMenuItem(menuItem, new UtilityDriversFragment());
    }

    public void showAddDriver(CustomTextView menuItem) {
        openMenuItem(menuItem, AddDriverFragment.newInstance(new AddDriverModel()));
    }

    public void showInsurances(CustomTextView menuItem) {
        openMenuItem(menuItem, new InsuranceListFragment());
    }

    public void showAddInsurance(CustomTextView menuItem) {
        openMenuItem(menuItem, InsuranceFormFragment.newInstance(new InsuranceDetailsModel()));
    }

    public void showTrips(CustomTextView menuItem) {
        openMenuItem(menuItem, new TripsFragment());
    }

    public void showAddTrip(CustomTextView menuItem) {
        openMenuItem(menuItem, AddTripFragment.newInstance(new AddTripModel()));
    }

    public void showRoutes(CustomTextView menuItem) {
        openMenuItem(menuItem, new RoutesFragment());
    }

    public void showAddRoute(CustomTextView menuItem) {
        // The key given to withModel must stay identical to the one AddRouteFragment reads from
        // its arguments, or the form starts without its model.
        openMenuItem(menuItem, withModel(new AddRouteFragment(), "routeModel", new RouteModel()));
    }

    public void showAutomatedTripSetting(CustomTextView menuItem) {
        openMenuItem(menuItem, new AutomatedTripSettingFragment());
    }

    public void showTripReport(CustomTextView menuItem) {
        openMenuItem(menuItem, new TripReportFragment());
    }

    public void showAutomatedTripReport(CustomTextView menuItem) {
        // Each report variant is its own fragment and drawer entry, opened without arguments like
        // the lists.
        openMenuItem(menuItem, new AutomatedTripReportFragment());
    }

    public void showAdvancedAutomatedTripReport(CustomTextView menuItem) {
        openMenuItem(menuItem, new AdvancedAutomatedTripReportFragment());
    }

    public void showFuelEntries(CustomTextView menuItem) {
        openMenuItem(menuItem, new FuelEntriesFragment());
    }

    public void showAddFuelEntry(CustomTextView menuItem) {
        openMenuItem(menuItem, AddFuelEntryFragment.newInstance(new FuelEntryDetailsModel()));
    }

    public void showFuelExpenseReport(CustomTextView menuItem) {
        openMenuItem(menuItem, new FuelExpenseReportFragment());
    }

    public void showFuelAverageReport(CustomTextView menuItem) {
        openMenuItem(menuItem, new FuelAverageReportFragment());
    }

    public void showMaintenanceList(CustomTextView menuItem) {
        openMenuItem(menuItem, new MaintenanceListFragment());
    }

    public void showAddMaintenance(CustomTextView menuItem) {
        openMenuItem(menuItem, AddMaintenanceFragment.newInstance(new AddMaintenanceDetailsModel()));
    }

    public void showReminders(CustomTextView menuItem) {
        openMenuItem(menuItem, new ViewRemindersFragment());
    }

    public void showAddReminder(CustomTextView menuItem) {
        openMenuItem(menuItem, AddMaintenanceReminderFragment.newInstance(new MaintenanceReminderModel()));
    }

    public void showMaintenanceParties(CustomTextView menuItem) {
        openMenuItem(menuItem, new MaintenancePartyListFragment());
    }

    public void showAddMaintenanceParty(CustomTextView menuItem) {
        openMenuItem(menuItem, AddMaintenancePartyFragment.newInstance(new MaintenancePartyModel()));
    }

    public void showMaintenanceTasks(CustomTextView menuItem) {
        openMenuItem(menuItem, new ViewMaintenanceTasksFragment());
    }

    public void showAddMaintenanceTask(CustomTextView menuItem) {
        // Here too the argument key must match the one the task form looks up.
        openMenuItem(menuItem, withModel(new AddMaintenanceTaskFragment(), "maintenanceTaskModel", new MaintenanceTaskModel()));
    }

    public void showMaintenanceReport(CustomTextView menuItem) {
        openMenuItem(menuItem, new MaintenanceReportFragment());
    }

    public void showTyreCompanies(CustomTextView menuItem) {
        openMenuItem(menuItem, new TyreCompanyFragment());
    }

    public void showAddTyreCompany(CustomTextView menuItem) {
        // The key is used exactly as written here; changing its spelling on only one side leaves
        // the form without a model.
        openMenuItem(menuItem, withModel(new TyreCompanyView(), "addTyerCompanyModel", new AddTyreCompanyModel()));
    }

    public void showTyres(CustomTextView menuItem) {
        openMenuItem(menuItem, new TyreDetailsFragment());
    }

    public void showAddTyre(CustomTextView menuItem) {
        openMenuItem(menuItem, withModel(new AddTyreDetailsFragment(), "addTyreDetailsModel", new AddTyreDetailsModel()));
    }

    public void showTyreStatus(CustomTextView menuItem) {
        openMenuItem(menuItem, new TyreStatusFragment());
    }

    public void showAddTyreStatus(CustomTextView menuItem) {
        // Same withModel pattern as the other tyre forms, keyed with addTyreStatusModel.
        openMenuItem(menuItem, withModel(new AddTyreStatusFragment(), "addTyreStatusModel", new AddTyreStatusModel()));
    }

    public void showAssignTyre(CustomTextView menuItem) {
        // Opened without arguments, unlike the other add screens. AssignTyreDataModel is passed
        // where a Fragment is required, so it must extend one.
        openMenuItem(menuItem, new AssignTyreDataModel());
    }

    public void showTyreStatistics(CustomTextView menuItem) {
        openMenuItem(menuItem, new TyreStatisticFragment());
    }

    public void showVendors(CustomTextView menuItem) {
        openMenuItem(menuItem, new VendorListFragment());
    }

    public void showAddVendor(CustomTextView menuItem) {
        // The vendor form receives an empty AddVendorModel under addVendorModel.
        openMenuItem(menuItem, withModel(new AddVendorFragment(), "addVendorModel", new AddVendorModel()));
    }

    public void showVehicleComplianceReport(CustomTextView menuItem) {
        openMenuItem(menuItem, new VehicleComplianceReportFragment());
    }

    public void showDriverComplianceReport(CustomTextView menuItem) {
        // The compliance reports open without a model, like the other report screens.
        openMenuItem(menuItem, new DriverComplianceReportFragment());
    }

    /**
     * For the forms that read their model from the arguments without a newInstance of their own.
     */
    public static Fragment withModel(Fragment fragment, String key, Parcelable model) {
        // A fresh Bundle replaces any arguments the fragment had, so this suits only newly built
        // fragments; setArguments also throws IllegalStateException once a fragment's state is
        // saved.
        Bundle bundle = new Bundle();
        // putParcelable stores the model so the framework can restore it with the fragment after
        // recreation.
        bundle.putParcelable(key, model);
        fragment.setArguments(bundle);
        // Returns the same fragment so the call can be passed inline to openMenuItem.
        return fragment;
    }
}
