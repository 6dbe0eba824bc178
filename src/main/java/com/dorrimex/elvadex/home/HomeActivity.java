/*
 * Runs the main screen with a navigation drawer, choosing its first screen, which drawer items
 * show and when the app may exit on back. onCreate binds the layout, creates a HomePresenter that
 * does the navigation, and reads the current user from ElvadexApplication. Only when the
 * application reports its data as loaded does it pick the first screen, reveal items from the
 * application's access id list, create the progress dialog controller and request the push
 * instance id. While started, it is registered on the default EventBus, so a new access id list
 * posted by other code reruns the same menu update on the main thread.
 */
package com.dorrimex.elvadex.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityNotificationModel;
import com.dorrimex.elvadex.models.NotificationModel;
import com.dorrimex.elvadex.models.ReportNotificationDataModel;
import com.dorrimex.elvadex.models.UserModel;
import com.dorrimex.elvadex.sensorReports.SensorGraphReportActivity;

import app.base.BaseActivity;
import app.export.ProgressDialogController;
import app.ui.binding.NavDrawerUserBinding;
import app.melvedex.HighFuelAlarmReportFragment;
import app.melvedex.LowFuelAlarmReportFragment;
import app.about.otp.HomeResetRunnable;
import app.presenter.home.HomePresenter;
import app.presenter.home.TokenSuccessListener;
import app.monitor.VehicleInfoFragment;

import java.util.ArrayList;


import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseActivity implements HomePresenter.HomeView {

    public NavDrawerUserBinding binding;
    /**
     * Set by the first back press that reaches the exit prompt; a second press while it is still
     * true lets the activity close.
     */
    public boolean backPressedOnce;
    public HomePresenter navigator;
    /**
     * True when the activity was recreated from saved state; it stops onActivityResult from
     * navigating to the dashboard again.
     */
    public boolean restored;
    public UserModel userModel;
    public ElvadexApplication application;

    /**
     * Assigned in onCreate inside the data-loaded branch; the progress show and hide methods both
     * call it.
     */
    public ProgressDialogController accessPresenter;

    @Override
    public void showProgressIndicator() {
        accessPresenter.show();
    }

    // Shows the drawer entries granted by the given access ids
    public final void updateMenuVisibility(ArrayList<Integer> pendingIds) {

        // Any non-empty list shows the monitor item, and the devices item for every user type
        // except "4". Items are only ever made visible here, except that id 27 hides devices for
        // type "4"; ids not listed in the switch are ignored. Example: ids [27, 10] for type "4"
        // show monitor, skip devices, show utility management, then show location sharing and hide
        // devices.
        if (pendingIds.size() > 0) {
            binding.navigationView.getMenu().findItem(R.id.nav_monitor).setVisible(true);
            if (!userModel.getUserType().equals("4"))
                binding.navigationView.getMenu().findItem(R.id.nav_devices).setVisible(true);
        }

        for (int pendingId : pendingIds) {
            switch (pendingId) {
                case 14:
                    binding.navigationView.getMenu().findItem(R.id.nav_manage_vehicle_groups).setVisible(true);
                    break;

                case 12:
                    binding.navigationView.getMenu().findItem(R.id.nav_manage_users).setVisible(true);
                    break;

                case 13:
                    binding.navigationView.getMenu().findItem(R.id.nav_manage_geo_fence).setVisible(true);
                    break;

                case 17:
                    binding.navigationView.getMenu().findItem(R.id.nav_reports).setVisible(true);
                    break;

                // These five ids all reveal the same utility management item.
                case 10:
                case 11:
                case 15:
                case 16:
                case 33:
                    binding.navigationView.getMenu().findItem(R.id.nav_utility_management).setVisible(true);
                    break;

                case 31:
                    binding.navigationView.getMenu().findItem(R.id.nav_jobcard).setVisible(true);
                    break;

                case 32:
                    binding.navigationView.getMenu().findItem(R.id.nav_eco_driver_reports).setVisible(true);
                    break;

                case 27:
                    binding.navigationView.getMenu().findItem(R.id.nav_location_sharing).setVisible(true);
                    // Devices is never shown for type "4" by the step above, so hiding it here
                    // holds whatever the id order.
                    if (userModel.getUserType().equals("4")) {
                        binding.navigationView.getMenu().findItem(R.id.nav_devices).setVisible(false);
                    }
                    break;

                case 19:
                case 20:
                case 30:
                    binding.navigationView.getMenu().findItem(R.id.nav_sensor_reports).setVisible(true);
                    break;
            }
        }
    }

    @Override
    public void hideProgressIndicator() {
        accessPresenter.dismiss();
    }

    /**
     * EventBus matches the event by its class, so any ArrayList posted to the default bus is
     * delivered here as an access id list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccessListChanged(ArrayList<Integer> pendingIds) {
        updateMenuVisibility(pendingIds);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so menu updates arrive only while
        // the activity is started.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 200 returns the user to the dashboard, checking the item and
        // letting the presenter navigate, unless this is a recreated instance.
        if (requestCode == 200 && !restored) {
            binding.navigationView.getMenu().findItem(R.id.nav_dashboard).setChecked(true);
            navigator.handleNavigationItem(binding.navigationView.getMenu().findItem(R.id.nav_dashboard));
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        // Fragment back stack entries are popped first, so the exit prompt appears only on the
        // bottom screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
            return;
        }
        // A press while the flag is still set exits through the normal back handling.
        if (backPressedOnce) {
            super.onBackPressed();
        }
        backPressedOnce = true;
        showMessage(getString(R.string.exit_message), MDToast.TYPE_INFO);
        // HomeResetRunnable runs 2000 ms later on this thread's handler, with this activity passed
        // to it.
        new Handler().postDelayed(new HomeResetRunnable(this), 2000L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            restored = true;
        }

        // The layout is inflated fresh on every create, so the drawer items start from their
        // layout visibility each time.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        navigator = new HomePresenter(this, this);
        application = (ElvadexApplication) getApplication();
        userModel = application.getCurrentUser();
        binding.setViewModel(navigator);
        binding.setUser(userModel);

        setSupportActionBar(binding.toolbarBinding.toolbar);

        // The toggle links the drawer to the toolbar; syncState makes the toolbar icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbarBinding.toolbar, R.string
                .navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // Users of type "4" or "9" lose these four drawer items whatever their access ids are.
        if (userModel.getUserType().equals("4") || userModel.getUserType().equals("9")) {
            binding.navigationView.getMenu().findItem(R.id.nav_order_history).setVisible(false);
            binding.navigationView.getMenu().findItem(R.id.nav_remove_vehicle).setVisible(false);
            binding.navigationView.getMenu().findItem(R.id.nav_removed_vehicles).setVisible(false);
            binding.navigationView.getMenu().findItem(R.id.nav_transfer_ticket_list).setVisible(false);
        }


        // The flag is a Boolean that may be null; null and false both skip the whole block, so no
        // first screen, menu update, progress controller or token request happens.
        Boolean dataLoaded = ((ElvadexApplication) getApplication()).dataLoaded;
        if (dataLoaded != null && dataLoaded) {

            ArrayList<Integer> pendingIds = application.pendingIds;

            // The first screen is chosen only on a fresh start, so a recreated activity does not
            // navigate again.
            if (savedInstanceState == null) {
                if (getIntent().hasExtra("notificationModel")) {

                    NotificationModel notificationModel = getIntent().getParcelableExtra("notificationModel");
                    ReportNotificationDataModel reportNotificationDataModel;

                    // The notification's screen name picks the target, and each case casts the
                    // notification data to the model type it needs.
                    switch (notificationModel.getScreenName()) {
                        case "fuelCut":
                            EntityNotificationModel entityNotificationModel = (EntityNotificationModel) notificationModel.getNotificationData();
                            navigator.replaceFragment(VehicleInfoFragment.newInstance(entityNotificationModel.getEntity()));
                            break;

                        case "fuelTheft":
                            reportNotificationDataModel = (ReportNotificationDataModel) notificationModel.getNotificationData();
                            Intent intent = new Intent(this, SensorGraphReportActivity.class);
                            intent.putExtra("reportNotificationDataModel", reportNotificationDataModel);
                            startActivity(intent);
                            break;

                        // This case both opens the sensor graph report activity and puts the high
                        // fuel alarm fragment in place behind it.
                        case "fuelFilled":
                            reportNotificationDataModel = (ReportNotificationDataModel) notificationModel.getNotificationData();
                            Intent reportIntent = new Intent(this, SensorGraphReportActivity.class);
                            reportIntent.putExtra("reportNotificationDataModel", reportNotificationDataModel);
                            startActivity(reportIntent);
                            reportNotificationDataModel = (ReportNotificationDataModel) notificationModel.getNotificationData();
                            navigator.replaceFragment(HighFuelAlarmReportFragment.newInstance(reportNotificationDataModel));
                            break;

                        case "highFuelAlarm":
                            reportNotificationDataModel = (ReportNotificationDataModel) notificationModel.getNotificationData();
                            navigator.replaceFragment(HighFuelAlarmReportFragment.newInstance(reportNotificationDataModel));
                            break;

                        case "lowFuelAlarm":
                            reportNotificationDataModel = (ReportNotificationDataModel) notificationModel.getNotificationData();
                            // The low fuel fragment is built directly and gets its data under the
                            // "reportNotificationDataModel" key only when the data is present.
                            Fragment lowFuelFragment = new LowFuelAlarmReportFragment();
                            if (reportNotificationDataModel != null) {
                                Bundle arguments = new Bundle();
                                arguments.putParcelable("reportNotificationDataModel", reportNotificationDataModel);
                                lowFuelFragment.setArguments(arguments);
                            }
                            navigator.replaceFragment(lowFuelFragment);
                            break;
                        // An unrecognised screen name falls back to the same default screen as a
                        // launch without a notification.
                        default:
                            if (pendingIds.size() > 0) {
                                binding.navigationView.getMenu().findItem(R.id.nav_dashboard).setChecked(true);
                                navigator.handleNavigationItem(binding.navigationView.getMenu().findItem(R.id.nav_dashboard));
                            } else {
                                binding.navigationView.getMenu().findItem(R.id.nav_order_history).setChecked(true);
                                navigator.handleNavigationItem(binding.navigationView.getMenu().findItem(R.id.nav_order_history));
                            }
                            break;
                    }
                } else {
                    // With at least one access id the dashboard opens; with an empty list the
                    // order history opens instead. setChecked highlights the item and
                    // handleNavigationItem does the navigation.
                    if (pendingIds.size() > 0) {
                        binding.navigationView.getMenu().findItem(R.id.nav_dashboard).setChecked(true);
                        navigator.handleNavigationItem(binding.navigationView.getMenu().findItem(R.id.nav_dashboard));
                    } else {
                        binding.navigationView.getMenu().findItem(R.id.nav_order_history).setChecked(true);
                        navigator.handleNavigationItem(binding.navigationView.getMenu().findItem(R.id.nav_order_history));
                    }
                }
            }

            // Also runs on recreation, since the freshly inflated menu must be given its
            // access-based visibility again.
            updateMenuVisibility(pendingIds);

            accessPresenter = new ProgressDialogController(this);

            // Requests the instance id until the push token has been saved once
            if (!navigator.viewModel.preferences.getBoolean("is_firebase_token_saved", false)) {
                // The success listener receives the presenter, which handles the returned instance
                // id.
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new TokenSuccessListener(navigator));
            } else {
                FirebaseInstanceId.getInstance().getToken();
            }
        }
    }

}
