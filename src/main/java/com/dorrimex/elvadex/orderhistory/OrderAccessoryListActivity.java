/*
 * Lists the accessories passed in the intent extra "accessory_list" in a vertical RecyclerView
 * under the accessory-details title, with an up arrow that closes the screen.
 */
package com.dorrimex.elvadex.orderhistory;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AccessoryDetailsModel;

import app.base.BaseActivity;
import app.orders.ui.AccessoryAdapter;
import app.ui.binding.CoordinatorRecyclerBinding2;

import java.util.List;

public class OrderAccessoryListActivity extends BaseActivity {
    public List<AccessoryDetailsModel> accessories;
    public RecyclerView accessoryRecyclerView;

    public CoordinatorRecyclerBinding2 binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSupportActionBar() is dereferenced directly, so the activity's theme must provide an
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.accessory_details));

        // This is null when the extra is absent, and the adapter receives whatever value is here.
        accessories = getIntent().getParcelableArrayListExtra("accessory_list");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_accessory_list);
        accessoryRecyclerView = binding.itemRecyclerViewAlert;

        // Both branches install the same vertical layout manager and an AccessoryAdapter over the
        // list, so null, empty and non-empty lists all reach the adapter in the same way.
        if (accessories == null || accessories.isEmpty()) {
            accessoryRecyclerView.setLayoutManager(new LinearLayoutManager(OrderAccessoryListActivity.this, LinearLayoutManager.VERTICAL, false));
            accessoryRecyclerView.setAdapter(new AccessoryAdapter(accessories));
        } else {
            accessoryRecyclerView.setLayoutManager(new LinearLayoutManager(OrderAccessoryListActivity.this, LinearLayoutManager.VERTICAL, false));
            accessoryRecyclerView.setAdapter(new AccessoryAdapter(accessories));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // Up closes this activity with finish() instead of going through back handling. The
            // item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
