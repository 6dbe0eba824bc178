/*
 * Dagger component for fragments. Because it depends on AppComponent, only bindings AppComponent
 * exposes can fill their fields. Each method fills the @Inject fields of the fragment passed, and
 * BaseFragment builds the component in onAttach.
 */
package app.base;

import com.dorrimex.elvadex.support_section.createCase.CreateCaseFragment;

import app.account.ui.SettingsFragment;
import app.dashboard.DashboardFragment;
import app.di.module.AppComponent;
import app.driver.ui.AddDriverFragment;
import app.driver.ui.UtilityDriverDetailsFragment;
import app.driver.ui.UtilityDriversFragment;
import app.fuel.AddFuelEntryFragment;
import app.insurance.ui.InsuranceFormFragment;
import app.maintenance.AddMaintenanceFragment;
import app.products.ProductsFragment;
import elvadex.renewal.PlanDetailsFragment;
import app.subuser.details.SubUserPermissionFragment;
import app.vehicle.add.AddVehicleDocumentsFragment;
import app.vehicle.add.VehicleDetailsFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface FragmentComponent {
    void injectBaseFragment(BaseFragment baseFragment);

    void injectProductsFragment(ProductsFragment productsFragment);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    /**
     * Method names need not match the class: this one takes DashboardFragment. Only the parameter
     * type matters.
     */
    void injectDashboardOverviewFragment(DashboardFragment dashboardFragment);

    void injectViewUtilityVehicleDetailsFragment(VehicleDetailsFragment vehicleDetailsFragment);

    void injectCreateCaseFragment(CreateCaseFragment createCaseFragment);

    void injectViewUtilityDriversFragment(UtilityDriversFragment utilityDriversFragment);

    void injectUtilityDriverDetailsFragment(UtilityDriverDetailsFragment utilityDriverDetailsFragment);

    void injectAddDriverFragment(AddDriverFragment addDriverFragment);

    void injectAddMaintenanceDetailsFragment(AddMaintenanceFragment addMaintenanceFragment);

    void injectAddFuelEntryDetailsFragment(AddFuelEntryFragment addFuelEntryFragment);

    void injectAddInsuranceDetailsFragment(InsuranceFormFragment insuranceFormFragment);

    void injectElvadexAndSchoolPlanDetailsFragment(PlanDetailsFragment elvadexAndSchoolPlanDetailsFragment);

    void injectAddVehicleDocumentsFragment(AddVehicleDocumentsFragment addDocumentsFragment);

    void injectAddSubUserPermissionFragment(SubUserPermissionFragment subUserPermissionFragment);
}
