/*
 * onCreate sets the layout, the title and the Up arrow. On a first creation it passes the intent's
 * extras to the details page as its arguments. After a recreation the fragment manager restores
 * that page with the arguments it already had.
 */
package com.dorrimex.elvadex.subuser;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SubUserModel;

import app.base.BaseActivity;
import app.subuser.details.AddSubUserFragment;
import app.ui.binding.SingleRelativeBinding;

/**
 * Hosts adding or editing a sub-user, opened from the sub-user list (request code 100). The
 * details page (AddSubUserFragment) fills R.id.container and the permission page is added over it;
 * a successful save finishes this activity with RESULT_OK. The extras "subUserModel" (absent when
 * adding), "allVehicles" and "allVehicleGroups" are handed to the details page.
 */
public class CreateSubUserActivity extends BaseActivity {

    public SingleRelativeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_sub_user);
        setTitle(R.string.nav_manage_users);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            // The extras are copied into a new Bundle, so adding a default model does not change
            // the intent. An intent with no extras yields an empty bundle.
            Bundle arguments = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            // A new sub-user starts from the model's defaults.
            if (arguments.getParcelable("subUserModel") == null) {
                arguments.putParcelable("subUserModel", new SubUserModel());
            }
            AddSubUserFragment fragment = new AddSubUserFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, AddSubUserFragment.class.getName())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like the system Back button instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
