/*
 * Shows the billing address and an amount summary before the user pays, then hands off to the
 * payment web view. Intent extras supply the payment details model, the total and due amounts, and
 * a full-payment flag. The summary is built as two parallel columns: addTitle appends to the
 * titles column and addValue to the values column, and they are always called in pairs so each row
 * lines up. The pay button starts WebViewActivity with request code 100. A successful result with
 * a transactionResponseModel is relayed unchanged to this activity's caller.
 */
package com.dorrimex.elvadex.orderhistory.payment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.ccavenue.WebViewActivity;
import com.dorrimex.elvadex.models.EnterpriseOrderPaymentDetailsModel;
import com.dorrimex.elvadex.models.TransactionResponseModel;

import app.base.BaseActivity;
import app.export.DensityHelper;

public class PaymentBillingDetailsActivity extends BaseActivity implements View.OnClickListener {
    public boolean isFullPayment;
    public double totalAmount, dueAmount;
    public TextView addressView, cityView, stateView, zipView;
    public Button payButton;
    public EnterpriseOrderPaymentDetailsModel paymentDetails;
    public LinearLayout titlesContainer, valuesContainer;
    /**
     * Widest title measured so far, in pixels. The titles column only grows to match it and never
     * shrinks.
     */
    public int titlesWidth;

    /**
     * Creates a title row with the same 8dp padding and 20sp text size as addValue, so the title
     * and value of a row have equal heights and stay aligned.
     */
    public final void addTitle(String text) {
        TextView titleView = new TextView(this);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        int padding = DensityHelper.getInstance(this).dpToPx(8);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setText(text);
        titlesContainer.addView(titleView);
        titlesContainer.requestLayout();

        // A measure spec of 0 is UNSPECIFIED with size 0, so the measured width is the text's
        // natural width plus padding, independent of the container.
        titleView.measure(0, 0);
        int width = titleView.getMeasuredWidth();
        // Widening the container's layout params lets a longer title, such as "Payable Amount"
        // after "Total", push the whole column wider so earlier titles share the same width.
        if (width > titlesWidth) {
            titlesContainer.setMinimumWidth(width);
            titlesContainer.getLayoutParams().width = width;
            titlesContainer.requestLayout();
            titlesWidth = width;
        }
    }

    /**
     * Value rows use the primary text colour. They have no width handling because the values
     * column's width comes from the layout.
     */
    public final void addValue(String text) {
        int padding = DensityHelper.getInstance(this).dpToPx(8);
        TextView valueView = new TextView(this);
        valueView.setPadding(padding, padding, padding, padding);
        valueView.setTextColor(ContextCompat.getColor(this, R.color.textPrimaryColor));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        valueView.setText(text);
        valuesContainer.addView(valueView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled payment or a missing intent leave this screen open.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            TransactionResponseModel transactionResponseModel = data.getParcelableExtra("transactionResponseModel");
            Intent intent = new Intent();
            intent.putExtra("transactionResponseModel", transactionResponseModel);
            // The transaction model is copied into a fresh intent, so the caller receives it under
            // the same "transactionResponseModel" key.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == payButton.getId()) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("paymentDetailsModel", paymentDetails);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_billing_details);
        // The payment details model is dereferenced below without a null check, so this screen
        // requires the extra to be present.
        paymentDetails = getIntent().getParcelableExtra("paymentDetailsModel");
        totalAmount = getIntent().getDoubleExtra("totalAmount", -1);
        dueAmount = getIntent().getDoubleExtra("dueAmount", -1);
        // With the extra absent the default is false, which means the payable amount row is shown.
        isFullPayment = getIntent().getBooleanExtra("isFullPaymnent", false);

        addressView = findViewById(R.id.tvAddress);
        cityView = findViewById(R.id.tvCity);
        stateView = findViewById(R.id.tvState);
        zipView = findViewById(R.id.tvPincode);
        payButton = findViewById(R.id.btnMakePayment);
        titlesContainer = findViewById(R.id.llTitles);
        valuesContainer = findViewById(R.id.llValues);

        payButton.setOnClickListener(this);
        // Before the first layout pass a view's width is normally 0, so in practice any measured
        // title width replaces this starting value.
        titlesWidth = titlesContainer.getWidth();

        addressView.setText(paymentDetails.getBillingAddress());
        cityView.setText(paymentDetails.getBillingCity());
        stateView.setText(paymentDetails.getBillingState());
        zipView.setText(paymentDetails.getBillingZip());

        addTitle(getString(R.string.total));
        addValue(getString(R.string.price_format, String.valueOf(totalAmount)));

        addTitle(getString(R.string.due_amount));
        addValue(getString(R.string.price_format, String.valueOf(dueAmount)));

        // Example: when isFullPayment is false the summary has three rows (Total, Due Amount,
        // Payable Amount). A full payment shows only the first two, since the payable amount
        // equals the due amount.
        if (!isFullPayment) {
            addTitle(getString(R.string.payable_amount));
            addValue(getString(R.string.price_format, paymentDetails.getOrderAmount()));
        }
    }
}
