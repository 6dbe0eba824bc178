/*
 * Hand-written dependency component for fragments, created through its Builder from an
 * AppComponent. Each inject method pulls a single dependency from the AppComponent, either the
 * ElvadexApplication, the ImageLoader or the ProductsApiHolder, passes it to
 * StringUtils.checkNotNull with a fixed message, and then writes it into a public field of the
 * fragment. No method keeps state besides the AppComponent, so one instance can inject any number
 * of fragments, and each target field must stay accessible and non-final for the assignment to
 * compile.
 */
package app.base;

import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.support_section.createCase.CreateCaseFragment;

import app.account.ui.SettingsFragment;
import app.api.callbacks.ProductsApiHolder;
import app.export.ImageLoader;
import app.export.StringUtils;
import app.dashboard.DashboardFragment;
import app.di.module.AppComponent;
import app.products.ProductsFragment;
import elvadex.renewal.PlanDetailsFragment;
import app.subuser.details.SubUserPermissionFragment;
import app.driver.ui.AddDriverFragment;
import app.driver.ui.UtilityDriverDetailsFragment;
import app.driver.ui.UtilityDriversFragment;
import app.fuel.AddFuelEntryFragment;
import app.insurance.ui.InsuranceFormFragment;
import app.maintenance.AddMaintenanceFragment;
import app.vehicle.add.AddVehicleDocumentsFragment;
import app.vehicle.add.VehicleDetailsFragment;

public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * Set once by the constructor from the Builder; if the Builder never received one it is null and
   * every inject method except injectBaseFragment throws a NullPointerException on first use.
   */
  public AppComponent appComponent;

  /**
   * Copies the reference only; the Builder can be reused or changed afterwards without affecting
   * this component.
   */
  public FragmentComponentImpl(Builder builder) {
    appComponent = builder.appComponent;
  }

  @Override
  public void injectBaseFragment(BaseFragment baseFragment) {}

  @Override
  public void injectAddDriverFragment(AddDriverFragment addDriverFragment) {
    // Fetched on each call, so each fragment receives whatever the AppComponent returns at that
    // moment.
    ImageLoader imageLoader = appComponent.getImageLoaderUtils();
    StringUtils.checkNotNull(
        imageLoader, "Cannot return null from a non-@Nullable component method");
    addDriverFragment.imageLoader = imageLoader;
  }

  @Override
  public void injectAddFuelEntryDetailsFragment(
      AddFuelEntryFragment addFuelEntryDetailsFragment) {
    // Same pattern as the driver form: the image loader goes into the fuel entry fragment's
    // imageLoader field.
    ImageLoader imageLoader = appComponent.getImageLoaderUtils();
    StringUtils.checkNotNull(
        imageLoader, "Cannot return null from a non-@Nullable component method");
    addFuelEntryDetailsFragment.imageLoader = imageLoader;
  }

  @Override
  public void injectAddInsuranceDetailsFragment(InsuranceFormFragment addInsuranceDetailsFragment) {
    // The insurance form receives the image loader too.
    ImageLoader imageLoader = appComponent.getImageLoaderUtils();
    StringUtils.checkNotNull(
        imageLoader, "Cannot return null from a non-@Nullable component method");
    addInsuranceDetailsFragment.imageLoader = imageLoader;
  }

  @Override
  public void injectAddMaintenanceDetailsFragment(
      AddMaintenanceFragment addMaintenanceDetailsFragment) {
    // Maintenance form: image loader only.
    ImageLoader imageLoader = appComponent.getImageLoaderUtils();
    StringUtils.checkNotNull(
        imageLoader, "Cannot return null from a non-@Nullable component method");
    addMaintenanceDetailsFragment.imageLoader = imageLoader;
  }

  @Override
  public void injectAddSubUserPermissionFragment(
      SubUserPermissionFragment addSubUserPermissionFragment) {
    // The application goes into a field named application here, not app as in the dashboard and
    // settings fragments.
    ElvadexApplication elvadexApplication = appComponent.getElvadexApplication();
    StringUtils.checkNotNull(
        elvadexApplication, "Cannot return null from a non-@Nullable component method");
    addSubUserPermissionFragment.application = elvadexApplication;
  }

  @Override
  public void injectAddVehicleDocumentsFragment(
      AddVehicleDocumentsFragment addVehicleDocumentsFragment) {
    ImageLoader imageLoader = appComponent.getImageLoaderUtils();
    StringUtils.checkNotNull(
        imageLoader, "Cannot return null from a non-@Nullable component method");
    addVehicleDocumentsFragment.imageLoader = imageLoader;
  }

  @Override
  public void injectCreateCaseFragment(CreateCaseFragment createCaseFragment) {
    // CreateCaseFragment comes from another package tree but is wired the same way with the image
    // loader.
    ImageLoader imageLoader = appComponent.getImageLoaderUtils();
    StringUtils.checkNotNull(
        imageLoader, "Cannot return null from a non-@Nullable component method");
    createCaseFragment.imageLoader = imageLoader;
  }

  @Override
  public void injectDashboardOverviewFragment(DashboardFragment dashboardOverviewFragment) {
    // The dashboard receives the application in its app field.
    ElvadexApplication elvadexApplication = appComponent.getElvadexApplication();
    StringUtils.checkNotNull(
        elvadexApplication, "Cannot return null from a non-@Nullable component method");
    dashboardOverviewFragment.app = elvadexApplication;
  }

  @Override
  public void injectProductsFragment(ProductsFragment productsFragment) {
    // The only injection of ProductsApiHolder, read through getProductsApiImplementation.
    ProductsApiHolder productsApi = appComponent.getProductsApiImplementation();
    StringUtils.checkNotNull(
        productsApi, "Cannot return null from a non-@Nullable component method");
    productsFragment.productsApi = productsApi;
  }

  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
    // Settings uses the app field like the dashboard.
    ElvadexApplication elvadexApplication = appComponent.getElvadexApplication();
    StringUtils.checkNotNull(
        elvadexApplication, "Cannot return null from a non-@Nullable component method");
    settingsFragment.app = elvadexApplication;
  }

  @Override
  public void injectElvadexAndSchoolPlanDetailsFragment(
      PlanDetailsFragment elvadexAndSchoolPlanDetailsFragment) {
    // The plan details fragment stores the application in elvadexApplication, a third field name
    // for the same dependency.
    ElvadexApplication elvadexApplication = appComponent.getElvadexApplication();
    StringUtils.checkNotNull(
        elvadexApplication, "Cannot return null from a non-@Nullable component method");
    elvadexAndSchoolPlanDetailsFragment.elvadexApplication = elvadexApplication;
  }

  @Override
  public void injectUtilityDriverDetailsFragment(
      UtilityDriverDetailsFragment utilityDriverDetailsFragment) {
    // Driver details and the driver list both use the application field.
    ElvadexApplication elvadexApplication = appComponent.getElvadexApplication();
    StringUtils.checkNotNull(
        elvadexApplication, "Cannot return null from a non-@Nullable component method");
    utilityDriverDetailsFragment.application = elvadexApplication;
  }

  @Override
  public void injectViewUtilityDriversFragment(UtilityDriversFragment viewUtilityDriversFragment) {
    ElvadexApplication elvadexApplication = appComponent.getElvadexApplication();
    StringUtils.checkNotNull(
        elvadexApplication, "Cannot return null from a non-@Nullable component method");
    viewUtilityDriversFragment.application = elvadexApplication;
  }

  @Override
  public void injectViewUtilityVehicleDetailsFragment(
      VehicleDetailsFragment vehicleDetailsFragment) {
    ImageLoader imageLoader = appComponent.getImageLoaderUtils();
    // Vehicle details receive the image loader, like the other form and detail screens above.
    StringUtils.checkNotNull(
        imageLoader, "Cannot return null from a non-@Nullable component method");
    vehicleDetailsFragment.imageLoader = imageLoader;
  }

  /**
   * Entry point for building a component: builder().appComponent(component).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the AppComponent; appComponent(...) sets it and build() creates the component.
   */
  public static final class Builder {
    public AppComponent appComponent;

    public Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = appComponent;
      return this;
    }

    /**
     * Returns the interface type, hiding this implementation from callers.
     */
    public FragmentComponent build() {
      return new FragmentComponentImpl(this);
    }
  }
}
