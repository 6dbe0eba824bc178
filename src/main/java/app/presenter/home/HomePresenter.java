/*
 * Drives the home screen's navigation drawer. Each menu item either swaps the fragment in the main
 * container after emptying the back stack, or starts another screen from the hosting activity.
 * Sign-out shows a progress element, sends a logout request and leaves the outcome to
 * LogoutCallback. The presenter also keeps the current user and the injected auth client and
 * preferences, which the token classes in this package reach through it. Many branches cast the
 * view to HomeActivity, so the view must be that activity.
 */
package app.presenter.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.HomeActivity;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.jobcard_management.JobcardActivity;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.sensorReports.SensorReportSectionActivity;
import com.dorrimex.elvadex.support_section.SupportSectionActivity;
import com.dorrimex.elvadex.utilitymanagement.dashboard.UtilityHomeActivity;

import app.api.callbacks.AuthApiClient;
import app.api.callbacks.VoidCallback;
import app.base.BaseActivityViewModel;
import app.base.CommandHandler;
import app.export.AuthPreferences;
import app.dashboard.DashboardFragment;
import app.monitor.DevicesFragment;
import app.monitor.LocationSharingFragment;
import app.monitor.MonitorFragment;
import app.garnetor.GarneTorReportListFragment;
import app.subuser.details.ManageUsersFragment;
import app.geofence.ui.FenceListFragment;
import app.vehicle.group.VehicleGroupListFragment;
import app.products.ProductsFragment;
import app.orderhistory.ui.EnterpriseOrderHistoryFragment;
import app.orderhistory.ui.RetailOrderHistoryFragment;
import app.account.ui.SettingsFragment;
import app.about.otp.AboutUsFragment;
import app.melveza.view.RemoveVehicleFragment;
import app.melveza.view.RemovedVehicleListFragment;
import app.melveza.view.MelveZaListFragment;

import common.code.outline.util.Outlines;

public class HomePresenter extends BaseActivityViewModel {
  public interface HomeView extends CommandHandler {
  }

  public HomeView view;

  public UserModel user;

  /**
   * Filled in by injection; used for the logout request and for registering the Firebase token.
   */
  public AuthApiClient authRepository;

  /**
   * Filled in by injection; records whether the push token has been saved on the server.
   */
  public AuthPreferences viewModel;

  public HomePresenter(AppCompatActivity activity, HomeView view) {
    super(activity);
    this.view = view;
    // The user is read from the activity's application directly, so this line does not depend on
    // the injection that follows.
    user = ((ElvadexApplication) getActivity().getApplication()).getCurrentUser();
    component.injectHomeActivityViewModel(this);
  }

  public void replaceFragment(Fragment fragment) {
    // The count is read once and each popBackStack call queues one pop, so every entry present now
    // is removed and Back from the new fragment does not return to earlier screens.
    int count = getSupportFragmentManager().getBackStackEntryCount();
    if (count > 0) {
      for (int i = 0; i < count; i++) {
        getSupportFragmentManager().popBackStack();
      }
    }
    // The fragment is handed to Outlines.replaceWith with a fresh transaction on the
    // R.id.container view.
    Outlines.replaceWith(fragment, getSupportFragmentManager().beginTransaction(), R.id.container, fragment);
  }

  /**
   * Returns true for every id, telling the menu the selection was handled even when no branch
   * matches; the drawer is closed after every branch.
   */
  public boolean handleNavigationItem(MenuItem item) {
    Context context;
    int id = item.getItemId();
    if (id == R.id.nav_dashboard) {
      replaceFragment(new DashboardFragment());
    } else if (id == R.id.nav_monitor) {
      replaceFragment(MonitorFragment.newInstance(null, null));
    } else if (id == R.id.nav_devices) {
      replaceFragment(new DevicesFragment());
    } else if (id == R.id.nav_location_sharing) {
      replaceFragment(new LocationSharingFragment());
    } else if (id == R.id.nav_reports) {
      HomeActivity activity = (HomeActivity) view;
      Intent intent = new Intent(activity, SensorReportSectionActivity.class);
      // Both report items open the same activity, and only this flag differs between them.
      intent.putExtra("isFromSensorReport", false);
      activity.startActivity(intent);
    } else if (id == R.id.nav_sensor_reports) {
      HomeActivity activity = (HomeActivity) view;
      Intent intent = new Intent(activity, SensorReportSectionActivity.class);
      intent.putExtra("isFromSensorReport", true);
      activity.startActivity(intent);
    } else if (id == R.id.nav_eco_driver_reports) {
      replaceFragment(new GarneTorReportListFragment());
    } else if (id == R.id.nav_manage_users) {
      replaceFragment(new ManageUsersFragment());
    } else if (id == R.id.nav_manage_geo_fence) {
      replaceFragment(new FenceListFragment());
    } else if (id == R.id.nav_manage_vehicle_groups) {
      replaceFragment(new VehicleGroupListFragment());
    } else if (id == R.id.nav_products) {
      replaceFragment(new ProductsFragment());
    } else if (id == R.id.nav_order_history) {
      // User type "5" gets the enterprise order history and any other value the retail one; a null
      // user type would throw here.
      if (user.getUserType().equals("5")) {
        replaceFragment(new EnterpriseOrderHistoryFragment());
      } else {
        replaceFragment(new RetailOrderHistoryFragment());
      }
    } else if (id == R.id.nav_settings) {
      replaceFragment(new SettingsFragment());
    } else if (id == R.id.nav_support) {
      HomeActivity homeActivity = (HomeActivity) view;
      homeActivity.startActivity(
          new Intent(homeActivity, SupportSectionActivity.class));
    } else if (id == R.id.nav_faq) {
      context = (HomeActivity) view;
      CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
      // These start animations only take effect because startAnimationBundle is passed to
      // startActivity below.
      builder.setStartAnimations(context, R.anim.fab_slide_in_from_right, R.anim.fab_slide_out_to_left);

      // slide-in/slide-out
      builder.setExitAnimations(context, android.R.anim.slide_in_left,
          android.R.anim.slide_out_right);
      builder.setShowTitle(true);
      CustomTabsIntent customTabsIntent = builder.build();
      Uri uri = Uri.parse("https://fleet.example/user/faq.html?app=true");
      customTabsIntent.intent.setData(uri);
      context.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle);
    } else if (id == R.id.nav_about_us) {
      replaceFragment(new AboutUsFragment());
    } else if (id == R.id.nav_sign_out) {
      ((HomeActivity) view).binding.drawerLayout.closeDrawer(
          Gravity.START);
      ((HomeActivity) view).accessPresenter.show();
      // The loading shown just above is hidden by this callback on both success and HTTP error.
      LogoutCallback logoutCallback = new LogoutCallback(this);
      authRepository.authApi.logout().enqueue(new VoidCallback(authRepository, logoutCallback));
    }  else if (id == R.id.nav_utility_management) {
      HomeActivity activity = (HomeActivity) view;
      // Started for a result with request code 200, so the outcome reaches the activity's
      // onActivityResult under that code.
      activity.startActivityForResult(new Intent(activity, UtilityHomeActivity.class),
          200);
    } else if (id == R.id.nav_jobcard) {
      HomeActivity activity = (HomeActivity) view;
      activity.startActivity(new Intent(activity, JobcardActivity.class));
    } else if (id == R.id.nav_remove_vehicle) {
      replaceFragment(new RemoveVehicleFragment());
    } else if (id == R.id.nav_removed_vehicles) {
      replaceFragment(new RemovedVehicleListFragment());
    } else if (id == R.id.nav_transfer_ticket_list) {
      replaceFragment(new MelveZaListFragment());
    }
    ((HomeActivity) view).binding.drawerLayout.closeDrawer(
        Gravity.START);
    return true;
  }
}
