/*
 * Hosts the utility-management screens behind a navigation drawer and uses a DeviceViewModel,
 * built with this activity as context and listener, to open fragments. onCreate logs out and stops
 * when no user is signed in, and hides drawer rows whose ids are missing from the application's
 * pendingIds. On a fresh start after data has loaded, it opens either a notification target or the
 * dashboard. Drawer sections expand and collapse with rotating arrows, and
 * openSection/openSectionArrow remember the open one so it can be collapsed later. Back closes the
 * drawer first, then pops the back stack, then clicks the first menu row unless the dashboard is
 * already showing.
 */
package com.dorrimex.elvadex.utilitymanagement.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.home.HomeActivity;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.MaintenanceReminderModel;
import com.dorrimex.elvadex.models.NotificationModel;

import app.base.BaseActivity;
import app.ui.binding.NavDrawerDeviceBinding;
import app.util.time.AppUtils;
import app.core.main.utility.device.DeviceViewModel;
import app.maintenance.reminder.ReminderDetailsFragment;
import app.driver.ui.UtilityDriverDetailsFragment;
import app.vehicle.add.VehicleDetailsFragment;
import dashboard.expiry.UtilityDashboardFragment;

import java.util.ArrayList;
import androidx.core.content.ContextCompat;

public class UtilityHomeActivity extends BaseActivity implements DeviceViewModel.Listener {

    public NavDrawerDeviceBinding binding;

    /**
     * Row currently highlighted in the drawer; it is null until the first selection.
     */
    public CustomTextView selectedMenuItem;

    public DeviceViewModel navigator;

    /**
     * Set when the intent carries notification extras; backing out of the dashboard then also
     * starts HomeActivity.
     */
    public boolean openedFromNotification;

    /**
     * Most recently expanded section; collapsing it through toggleSection leaves this field set.
     */
    public LinearLayout openSection;

    public ImageView openSectionArrow;

    /**
     * Restores the previous row's background to the theme's selectableItemBackground and
     * highlights the new row, so only one row looks selected; the drawer is then closed.
     */
    public void selectMenuItem(CustomTextView textView) {
        if (selectedMenuItem != null) {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            selectedMenuItem.setBackgroundResource(typedValue.resourceId);
        }
        textView.setBackgroundColor(ContextCompat.getColor(this, R.color.lighter_gray));
        selectedMenuItem = textView;
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * The rotation animation is loaded even when arrowIcon is null; a null arrow just skips the
     * animation.
     */
    public void collapseSection(LinearLayout linearLayout, ImageView arrowIcon) {
        AppUtils.collapse(linearLayout);
        Animation rotate = AnimationUtils.loadAnimation(UtilityHomeActivity.this, R.anim.rotate_drawable_to_0);
        if (arrowIcon != null) {
            arrowIcon.startAnimation(rotate);
        }
    }

    public void toggleSection(LinearLayout linearLayout, ImageView arrowIcon) {
        if (linearLayout.getVisibility() == View.VISIBLE) {
            AppUtils.collapse(linearLayout);
            Animation rotate = AnimationUtils.loadAnimation(UtilityHomeActivity.this, R.anim.rotate_drawable_to_0);
            if (arrowIcon != null) {
                arrowIcon.startAnimation(rotate);
            }
        } else {
            AppUtils.expand(linearLayout);
            Animation rotate = AnimationUtils.loadAnimation(UtilityHomeActivity.this, R.anim.rotate_drawable_to_180);
            if (arrowIcon != null) {
                arrowIcon.startAnimation(rotate);
            }

            // Example: sub-section B inside section A was opened without an arrow, and now
            // top-level section C expands. B is collapsed, and because B's parent A is neither C's
            // parent nor C itself, A collapses too. Expanding a child of the open section leaves
            // that section open.
            if (linearLayout != openSection) {
                if (openSection != null) {
                    if (linearLayout.getParent() != openSection) {
                        collapseSection(openSection, openSectionArrow);
                        if (openSectionArrow == null && linearLayout.getParent() != openSection.getParent()
                                && openSection.getParent() != linearLayout) {
                            collapseSection((LinearLayout) openSection.getParent(), null);
                        }
                    }
                }
                // Recorded only on expand, so the next expansion knows which section to collapse.
                openSection = linearLayout;
                openSectionArrow = arrowIcon;
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Order matters: an open drawer swallows Back before the fragment back stack is popped.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if (currentFragment instanceof UtilityDashboardFragment) {
                // The result is set before super.onBackPressed so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                super.onBackPressed();
                if (openedFromNotification) {
                    // Starts HomeActivity through the navigator's activity, so a launch from a
                    // notification backs out to the home screen.
                    Intent intent = new Intent(navigator.getActivity(), HomeActivity.class);
                    navigator.getActivity().startActivity(intent);
                }
            } else {
                // Any other root fragment is replaced by clicking the first menu row instead of
                // leaving the activity.
                binding.navMenuBinding.text1.performClick();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ElvadexApplication application = (ElvadexApplication) getApplication();
        if (application.getCurrentUser() == null) {
            logout();
            // Returning here skips setContentView, so binding and navigator stay null for this
            // instance.
            return;
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_utility_home);
        setSupportActionBar(binding.navHeaderBinding.toolbar);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                binding.navHeaderBinding.toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        // syncState aligns the toolbar's drawer icon with the drawer's current open or closed
        // state.
        drawerToggle.syncState();


        navigator = new DeviceViewModel(this, this);
        binding.setViewModel(navigator);

        // Each id missing from pendingIds hides its drawer rows; id 11 hides two rows, the others
        // one each.
        ArrayList<Integer> pendingIds = application.pendingIds;
        if (!pendingIds.contains(10)) {
            binding.navMenuBinding.row4.setVisibility(View.GONE);
        }
        if (!pendingIds.contains(11)) {
            binding.navMenuBinding.row13.setVisibility(View.GONE);
            binding.navMenuBinding.row6.setVisibility(View.GONE);
        }
        if (!pendingIds.contains(15)) {
            binding.navMenuBinding.row0.setVisibility(View.GONE);
        }
        if (!pendingIds.contains(16)) {
            binding.navMenuBinding.row2.setVisibility(View.GONE);
        }

        if (!pendingIds.contains(33)) {
            binding.navMenuBinding.row14.setVisibility(View.GONE);
        }

        Boolean isDataLoaded = application.dataLoaded;

        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View view) {
                InputMethodManager inputManager = (InputMethodManager) UtilityHomeActivity.this.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                View focusView = UtilityHomeActivity.this.getCurrentFocus();
                // When nothing has focus, a new View is used so hideSoftInputFromWindow still gets
                // a view to ask for a window token.
                if (focusView == null) {
                    focusView = new View(UtilityHomeActivity.this);
                }
                inputManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }

            @Override
            public void onDrawerClosed(View view) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View view, float slideArg) {
            }
        });

        // Navigates only on first creation with data loaded, so a recreated activity does not open
        // another fragment; a null dataLoaded counts as not loaded.
        if (isDataLoaded != null && isDataLoaded == true && savedInstanceState == null) {
            if (getIntent().hasExtra("notificationModel")) {
                openedFromNotification = true;
                NotificationModel notification = getIntent().getParcelableExtra("notificationModel");
                String screenName = notification.getScreenName();
                // Unknown screen names fall back to the dashboard; a null screen name throws
                // NullPointerException in the switch.
                switch (screenName) {
                    case "MaintenanceReminder":
                        MaintenanceReminderModel reminder = (MaintenanceReminderModel) notification.getNotificationData();
                        Fragment reminderFragment = new ReminderDetailsFragment();
                        Bundle reminderArgs = new Bundle();
                        reminderArgs.putParcelable("maintenanceReminderModel", reminder);
                        reminderFragment.setArguments(reminderArgs);
                        navigator.openFragment(reminderFragment);
                        break;
                    default:
                        navigator.showDashboard(binding.navMenuBinding.text1);
                }
            } else if (getIntent().hasExtra("notificationDataId")) {
                openedFromNotification = true;
                String screenName = getIntent().getStringExtra("screenName");
                Long notificationDataId = getIntent().getLongExtra("notificationDataId", -1);
                // This switch has no default, so an unlisted screen name opens nothing even though
                // openedFromNotification is already true.
                switch (screenName) {
                    case "VehicleDocumentExpired":
                        Fragment vehicleFragment = new VehicleDetailsFragment();
                        Bundle vehicleArgs = new Bundle();
                        vehicleArgs.putLong("vehicleId", notificationDataId);
                        vehicleFragment.setArguments(vehicleArgs);
                        navigator.openFragment(vehicleFragment);
                        break;
                    case "DriverDocumentExpired":
                        Fragment driverFragment = new UtilityDriverDetailsFragment();
                        Bundle driverArgs = new Bundle();
                        driverArgs.putLong("driverId", notificationDataId);
                        driverFragment.setArguments(driverArgs);
                        navigator.openFragment(driverFragment);
                }
            } else {
                // Without notification extras the dashboard opens, with the first menu row passed
                // to showDashboard.
                navigator.showDashboard(binding.navMenuBinding.text1);
            }
        }
    }
}
