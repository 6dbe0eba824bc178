/*
 * Lists the payment history passed in the intent extra "paymentHistoryList" in a vertical
 * RecyclerView. When that extra is missing or empty, the activity only reveals contentLayout and
 * leaves the list with no layout manager or adapter.
 */
package com.dorrimex.elvadex.orderhistory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.base.BaseActivity;
import app.orders.ui.PaymentHistoryAdapter;
import app.ui.binding.RecyclerListBinding4;

import java.util.ArrayList;

public class OrderPaymentHistoryActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecyclerListBinding4 binding = DataBindingUtil.setContentView(this, R.layout.activity_order_payment_history);
        Intent intent = getIntent();
        // This is a raw list, so the element type is not checked here; the list is handed as-is to
        // PaymentHistoryAdapter.
        ArrayList paymentHistoryList = intent.getParcelableArrayListExtra("paymentHistoryList");

        RecyclerView recyclerView = binding.recyclerView;
        // Null covers a launch without the extra, and both null and empty show contentLayout.
        if (paymentHistoryList == null || paymentHistoryList.size() == 0) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(new PaymentHistoryAdapter(paymentHistoryList));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "order_payment_history");
    }
}
