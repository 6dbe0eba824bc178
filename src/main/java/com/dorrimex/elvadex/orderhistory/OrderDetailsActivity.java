/*
 * Displays one retail order from the intent extra "orderDetailsModel" through data binding and
 * appends a three-row totals table of subtotal, adjustment and grand total. onCreate starts
 * VehicleTotalsTask, which sums the vehicle prices off the main thread. Back on the main thread,
 * the task adds the rows through addLabel and addValue into two column layouts that line up by
 * position. The label column widens to fit its widest label, and totalsWidth tracks that width.
 * Invoice download goes through the view model once writePermissionReceiver reports granted write
 * permission, and activity results are forwarded to the view model too.
 */
package com.dorrimex.elvadex.orderhistory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.OrderDetailsModel;

import app.base.BaseActivity;
import app.export.DensityHelper;
import app.export.ProgressDialogController;
import app.orderhistory.OrderDetailsViewModel;
import app.ui.binding.OrderDetailsBinding;
import app.util.time.AppUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

public class OrderDetailsActivity extends BaseActivity implements OrderDetailsViewModel.OrderDetailsView {
    public OrderDetailsModel orderDetails;
    public OrderDetailsViewModel orderDetailsPresenter;

    public LinearLayout labelsLayout;
    public LinearLayout valuesLayout;
    public int totalsWidth;

    public ProgressDialogController presenter;
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean writePermission = intent.getBooleanExtra("writePermissionResult", false);
            // Unregistering before acting means only the first result broadcast is handled. A
            // missing "writePermissionResult" extra counts as denied.
            LocalBroadcastManager.getInstance(OrderDetailsActivity.this).unregisterReceiver(writePermissionReceiver);
            if(writePermission) {
                orderDetailsPresenter.onDownloadInvoiceClick(orderDetails.getOrderId());
            }
            else {
                AppUtils.showWritePermissionDialog(OrderDetailsActivity.this);
            }
        }
    };

    @Override
    public void showProgressIndicator() {
        presenter.show();
    }

    @Override
    public void hideProgressIndicator() {
        presenter.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        orderDetailsPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderDetails = getIntent().getParcelableExtra("orderDetailsModel");

        OrderDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        orderDetailsPresenter = new OrderDetailsViewModel(this, this);
        binding.setOrderDetails(orderDetails);
        binding.setViewModel(orderDetailsPresenter);

        labelsLayout = binding.headerLayout;
        valuesLayout = binding.footerLayout;
        // This is taken before layout, so it is normally 0, and the first label decides the column
        // width.
        totalsWidth = labelsLayout.getWidth();

        presenter = new ProgressDialogController(this);

        // The task must start after labelsLayout and valuesLayout are assigned, since
        // onPostExecute adds rows into them.
        new VehicleTotalsTask(this, orderDetails).execute();
    }

    public void addLabel(String label) {
        TextView labelTextView = new TextView(this);
        labelTextView.setTextSize(Dimension.SP, 20);
        int padding = DensityHelper.getInstance(this).dpToPx(8);
        labelTextView.setPadding(padding, padding, padding, padding);
        labelTextView.setText(label);

        labelsLayout.addView(labelTextView);
        labelsLayout.requestLayout();

        // UNSPECIFIED measure specs give the label's natural width including padding, and that
        // width is then compared with the current column width.
        labelTextView.measure(0, 0);

        int width = labelTextView.getMeasuredWidth();

        // widen the label column to fit the widest label
        if (width > totalsWidth) {
            labelsLayout.setMinimumWidth(width);
            // The column width only grows. For example, labels of 180px, then 240px, then 200px
            // leave it at 240px.
            labelsLayout.getLayoutParams().width = width;

            labelsLayout.requestLayout();
            totalsWidth = width;
        }
    }

    public void addValue(String value) {
        int padding = DensityHelper.getInstance(this).dpToPx(8);
        TextView labelTextView = new TextView(this);
        labelTextView.setPadding(padding, padding, padding, padding);
        labelTextView.setTextColor(ContextCompat.getColor(this, R.color.textPrimaryColor));
        labelTextView.setTextSize(Dimension.SP, 20);
        labelTextView.setText(value);

        valuesLayout.addView(labelTextView);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "retail_order_details");
    }

    public class VehicleTotalsTask extends AsyncTask<Void, Void, Double> {
        /**
         * onPostExecute checks this reference and adds no rows once it has been cleared.
         */
        public WeakReference<OrderDetailsActivity> activityRef;
        public OrderDetailsModel orderDetails;

        public VehicleTotalsTask(OrderDetailsActivity activity, OrderDetailsModel orderDetails) {
            activityRef = new WeakReference<>(activity);
            this.orderDetails = orderDetails;
        }

        @Override
        public Double doInBackground(Void... voids) {
            double subtotal = 0;
            for(OrderDetailsModel.VehicleDetails vehicle : orderDetails.getVehicleList())
                subtotal += vehicle.getPrice();
            return subtotal;
        }

        @Override
        public void onPostExecute(Double subtotal) {
            super.onPostExecute(subtotal);

            // Formats with two decimal places and digit grouping. In an English locale, 1234.5
            // becomes "1,234.50".
            DecimalFormat df = new DecimalFormat("#,##0.00");

            // The adjustment is whatever the grand total holds beyond the vehicle prices. For
            // example, a grand total of 1050.00 with vehicles of 600.00 and 400.00 gives a
            // subtotal of 1000.00 and an adjustment of 50.00. A grand total below the subtotal
            // gives a negative adjustment.
            double adjustment = orderDetails.getGrandTotal() - subtotal;

            if (activityRef.get() != null) {
                addLabel(getString(R.string.sub_total));
                addValue(getString(R.string.price_format, df.format(subtotal)));
                addLabel(getString(R.string.adjustment));
                addValue(getString(R.string.price_format, df.format(adjustment)));
                addLabel(getString(R.string.grand_total));
                // The grand-total row uses the model's preformatted currency string instead of df.
                addValue(getString(R.string.price_format, OrderDetailsActivity.this.orderDetails.getGrandTotalCurrency()));
            }
        }
    }
}
