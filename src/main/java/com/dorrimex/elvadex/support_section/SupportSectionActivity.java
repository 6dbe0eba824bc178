/*
 * On a first creation onCreate puts the case list into the container. The options menu drives
 * navigation: new case and case history each replace the container and are added to the back
 * stack, so Back returns to the previous screen. Up behaves like Back.
 */
package com.dorrimex.elvadex.support_section;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;
import com.dorrimex.elvadex.support_section.createCase.CreateCaseFragment;
import com.dorrimex.elvadex.support_section.dashBoard.DashBoardSupportFragment;

import app.base.BaseActivity;

/**
 * Support section opened from the drawer. It starts on the case list; its menu opens a new case
 * or the case history. The case screens replace each other in R.id.container.
 */
public class SupportSectionActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_section);
        // The title is a literal string, not a string resource.
        setTitle("Support");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            // The false argument selects the case list; true selects the case history.
            DashBoardSupportFragment fragment = DashBoardSupportFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, fragment.getClass().getName())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_support_section, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        if (item.getItemId() == R.id.action_new_case) {
            // A new case starts from an empty CreateUpdateCaseModel; without a case id,
            // CreateCaseFragment treats it as a new case.
            fragment = CreateCaseFragment.newInstance(new CreateUpdateCaseModel());
        } else if (item.getItemId() == R.id.action_case_history) {
            fragment = DashBoardSupportFragment.newInstance(true);
        } else {
            // Up pops the back stack like Back, and the result still comes from the superclass.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            // Other items, such as those added by the hosted fragments, go to the superclass.
            return super.onOptionsItemSelected(item);
        }
        // Each screen is tagged and put on the back stack under its class name.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commit();
        // Returning true marks the item as handled.
        return true;
    }
}
