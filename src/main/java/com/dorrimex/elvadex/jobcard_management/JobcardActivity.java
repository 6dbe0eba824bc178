/*
 * Sets up the job card screen: a toolbar, a navigation drawer and a NavHost fragment, tied
 * together through the Navigation component. onCreate lists the six drawer destinations as
 * top-level, so each of them shows the drawer icon instead of an up arrow. onSupportNavigateUp
 * reuses the same configuration, so the toolbar button opens the drawer or goes back depending on
 * the current destination.
 */
package com.dorrimex.elvadex.jobcard_management;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.dorrimex.elvadex.R;

import app.base.BaseActivity;

public class JobcardActivity extends BaseActivity {

    public AppBarConfiguration appBarConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobcard);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfig = new AppBarConfiguration.Builder(
                R.id.nav_dashboard,
                R.id.nav_add_job_card,
                R.id.nav_assigned_jobs,
                R.id.nav_in_progress_jobs,
                R.id.nav_completed_jobs,
                R.id.nav_job_card_report)
                .setDrawerLayout(drawer)
                .build();
        // The setContentView call above must run first, because the NavController is looked up
        // from the nav_host_fragment view in that layout.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfig);
        // Selecting a drawer item navigates to the destination that has the same id.
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // On a top-level destination this opens the drawer; elsewhere it pops the back stack. If
        // neither applies, the activity's default up handling runs.
        return (NavigationUI.navigateUp(navController, appBarConfig)) || super.onSupportNavigateUp();
    }
}
