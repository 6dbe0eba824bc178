/*
 * Displays one enterprise order, read from the intent extra "enterpriseUserOrderDetailsModel",
 * through data binding, then appends a three-row totals table of grand total, amount paid and
 * amount due. Each row is built by calling addLabel and then addValue, which add TextViews to two
 * separate vertical layouts, so a label and its value are matched only by position. The label
 * column grows to fit its widest label, and totalsWidth tracks that width. Invoice download runs
 * through the view model once writePermissionReceiver reports that write permission was granted,
 * and activity results are also forwarded to the view model.
 */
package com.dorrimex.elvadex.orderhistory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EnterpriseUserOrderDetailsModel;

import app.base.BaseActivity;
import app.export.DensityHelper;
import app.export.ProgressDialogController;
import app.orderhistory.EnterpriseUserOrderDetailsViewModel;
import app.ui.binding.EnterpriseOrderDetailsBinding;
import app.util.time.AppUtils;

public class EnterpriseUserOrderDetailsActivity extends BaseActivity implements EnterpriseUserOrderDetailsViewModel.EnterpriseUserOrderDetailsView {
    public EnterpriseUserOrderDetailsModel orderDetails;
    public EnterpriseUserOrderDetailsViewModel orderDetailsPresenter;

    public LinearLayout labelsLayout;
    public LinearLayout valuesLayout;
    /**
     * Current width of the label column in pixels. addLabel raises it for each wider label and
     * never lowers it.
     */
    public int totalsWidth;

    public ProgressDialogController presenter;
    /**
     * Handles a local broadcast carrying the boolean "writePermissionResult", where a missing
     * extra counts as false. It unregisters itself before acting, so only one result is handled.
     * It then either starts the invoice download for this order or shows the permission dialog.
     */
    public BroadcastReceiver writePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean writePermission = intent.getBooleanExtra("writePermissionResult", false);
            LocalBroadcastManager.getInstance(EnterpriseUserOrderDetailsActivity.this).unregisterReceiver(writePermissionReceiver);
            if(writePermission) {
                orderDetailsPresenter.onDownloadInvoiceClick(orderDetails.getOrderId());
            }
            else {
                AppUtils.showWritePermissionDialog(EnterpriseUserOrderDetailsActivity.this);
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

        // orderDetails must be present, because the totals rows below dereference it.
        orderDetails = getIntent().getParcelableExtra("enterpriseUserOrderDetailsModel");

        EnterpriseOrderDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_enterprise_user_order_details);
        orderDetailsPresenter = new EnterpriseUserOrderDetailsViewModel(this, this);
        binding.setOrderDetails(orderDetails);
        binding.setViewModel(orderDetailsPresenter);

        labelsLayout = binding.linearLayout1;
        valuesLayout = binding.linearLayout2;
        // This is read before any layout pass, when a view's width is normally 0, so the first
        // label added usually sets the column width.
        totalsWidth = labelsLayout.getWidth();

        presenter = new ProgressDialogController(this);

        // Rows must go in as label then value, in the same order, because the two columns are
        // separate layouts that line up only by child position.
        addLabel(getString(R.string.grand_total));
        addValue(getString(R.string.price_format, orderDetails.getGrandTotalCurrency()));
        addLabel(getString(R.string.amount_paid));
        addValue(getString(R.string.price_format, orderDetails.getPaidAmountCurrency()));
        addLabel(getString(R.string.amount_due));
        addValue(getString(R.string.price_format, orderDetails.getDueAmountCurrency()));
    }

    public final void addLabel(String label) {
        TextView labelTextView = new TextView(this);
        labelTextView.setTextSize(Dimension.SP, 20);
        int padding = DensityHelper.getInstance(this).dpToPx(8);
        labelTextView.setPadding(padding, padding, padding, padding);
        labelTextView.setText(label);

        labelsLayout.addView(labelTextView);
        labelsLayout.requestLayout();

        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the label's natural
        // width including its 8dp padding on both sides.
        labelTextView.measure(0, 0);

        int width = labelTextView.getMeasuredWidth();

        // widen the label column to fit the widest label
        if (width > totalsWidth) {
            labelsLayout.setMinimumWidth(width);
            // Setting both the minimum width and the layout-params width pins the column to the
            // new width. For example, with totalsWidth at 0 and a 240px label, the column becomes
            // 240px, and later narrower labels leave it at 240px.
            labelsLayout.getLayoutParams().width = width;

            labelsLayout.requestLayout();
            totalsWidth = width;
        }
    }

    /**
     * Values use the primary text colour but the same 20sp size and 8dp padding as labels. Their
     * column is never resized.
     */
    public final void addValue(String value) {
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
        logScreenView(this, "enterprise_order_details");
    }
}
