/*
 * Lets the user pay an order's outstanding balance. The order id, due amount and total amount
 * arrive as intent extras, and a full/partial radio group fills the payable field. The pay button
 * queues an enterprise order payment details request, whose response goes to an
 * EnterpriseOrderPaymentCallback wrapping a MakePaymentCallback bound to this activity. When a
 * result with code 100, RESULT_OK and a transactionResponseModel extra comes back, a transaction
 * dialog is shown. Closing that dialog ends this screen with RESULT_OK.
 */
package com.dorrimex.elvadex.orderhistory.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.home.ElvadexApplication;
import com.dorrimex.elvadex.models.TransactionResponseModel;
import com.dorrimex.elvadex.models.UserModel;

import app.api.callbacks.EnterpriseOrderPaymentCallback;
import app.api.callbacks.OrderRepository;
import app.base.BaseActivity;
import app.database.UserLocalDataSource;
import app.export.AuthPreferences;
import app.dialogs.ActionCallback;
import app.export.ProgressDialogController;
import app.orderhistory.payment.MakePaymentCallback;
import app.util.time.AppUtils;

import java.util.HashMap;

public class MakePaymentActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public double dueAmount, totalAmount;
    public long orderId;
    public UserModel user;
    public TextInputEditText dueAmountInput, payableAmountInput;
    public Button payButton;
    public RadioGroup paymentTypeGroup;
    public RadioButton fullPaymentRadio, partialPaymentRadio;
    public ProgressDialogController loader;
    public OrderRepository repository;
    public AuthPreferences prefs;
    public UserLocalDataSource dbHelper;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent is ignored as well as a cancelled result, so the screen stays open and the
        // user can try again.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            TransactionResponseModel transactionResponseModel = data.getParcelableExtra("transactionResponseModel");
            AppUtils.showTransactionDialog(this, transactionResponseModel, new ActionCallback() {
                @Override
                public void onAction() {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == fullPaymentRadio.getId()) {
            // String.valueOf on a double always prints a decimal part, e.g. 1250.0 becomes
            // "1250.0".
            payableAmountInput.setText(String.valueOf(dueAmount));
        } else if (checkedId == partialPaymentRadio.getId()) {
            // Partial payment is half of the total, rounded down to a whole amount: a total of
            // 999.0 gives 499.5, which is floored to "499.0". The due amount is not used here.
            payableAmountInput.setText(String.valueOf(Math.floor(totalAmount / 2)));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == payButton.getId()) {
            boolean isValid = true;

            int checkedId = paymentTypeGroup.getCheckedRadioButtonId();
            // -1 is what RadioGroup returns when no button is checked. In that case an error toast
            // is shown and no request is sent.
            if (checkedId == -1) {
                isValid = false;
                showMessage(getString(R.string.select_payment_type), MDToast.TYPE_ERROR);
            }

            if (isValid) {
                // The progress dialog is shown before the asynchronous call is queued. What
                // happens next is handled by the callback pair built on the following line.
                loader.show();
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", user.getUserId());
                map.put("orderId", orderId);
                map.put("payType", 0);
                repository.api.getEnterpriseOrderPaymentDetails(map)
                        .enqueue(new EnterpriseOrderPaymentCallback(repository, new MakePaymentCallback(this)));
            }


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment);
        component.injectMakePaymentActivity(this);
        // Missing extras fall back to -1, so a screen opened without them shows "-1.0" amounts and
        // sends orderId -1.
        orderId = getIntent().getLongExtra("orderId", -1L);
        dueAmount = getIntent().getDoubleExtra("dueAmount", -1);
        totalAmount = getIntent().getDoubleExtra("totalAmount", -1);

        dueAmountInput = findViewById(R.id.etDueAmount);
        payableAmountInput = findViewById(R.id.etPayableAmount);
        payButton = findViewById(R.id.btnMakePayment);
        paymentTypeGroup = findViewById(R.id.rgPaymentType);
        fullPaymentRadio = findViewById(R.id.rbFullPayment);
        partialPaymentRadio = findViewById(R.id.rbPartialPayment);

        user = ((ElvadexApplication) getApplication()).getCurrentUser();
        loader = new ProgressDialogController(this);

        dueAmountInput.setText(String.valueOf(dueAmount));
        // A due amount different from the total means part of the order is already paid, so only
        // full payment of the remainder is offered. The radio is checked before the change
        // listener is attached below, so onCheckedChanged does not run for this preselection.
        if (dueAmount != totalAmount) {
            partialPaymentRadio.setEnabled(false);
            payableAmountInput.setText(String.valueOf(dueAmount));
            fullPaymentRadio.setChecked(true);
        }
        payButton.setOnClickListener(this);
        paymentTypeGroup.setOnCheckedChangeListener(this);

        // This runs on every path, so the payable field starts at the due amount whether or not
        // the partial option is enabled.
        payableAmountInput.setText(String.valueOf(dueAmount));
    }
}
