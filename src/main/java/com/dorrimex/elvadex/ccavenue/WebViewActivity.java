/*
 * Runs a payment in a WebView. onCreate requests the gateway's key, passing the order's access
 * code and order id, and the answer goes to a WebViewCallback built on this activity. Once
 * gatewayUrl holds the key, GatewayTask encrypts the amount and posts the order form. While pages
 * load, handlePageUrl watches for one-time-password pages and, after a one-second timer, shows a
 * notice dialog and an OTP panel; approving a code fills the page's focused field. The timer,
 * dialog and fragment manager are shared fields, and onDestroy cancels any pending timer.
 */
package com.dorrimex.elvadex.ccavenue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EnterpriseOrderPaymentDetailsModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;

import javax.crypto.Cipher;

import app.api.callbacks.OrderRepository;
import app.api.callbacks.StringResponseCallback;
import app.base.BaseActivity;
import app.ccavenue.ui.CcavWebViewClient;
import app.ccavenue.ui.DialogShowTask;
import app.ccavenue.ui.OtpFragment;
import app.ccavenue.ui.OtpListener;
import app.ccavenue.ui.ResponseJsBridge;
import app.ccavenue.ui.WebViewCallback;
import app.database.UserLocalDataSource;
import app.export.AuthPreferences;
import app.export.ProgressDialogController;

/**
 * The CCAvenue payment page. It takes the order's payment details ("paymentDetailsModel"), asks
 * the fleet server for the gateway's RSA key, encrypts the amount with it and posts the order to
 * the gateway in a web view. When the gateway returns to the merchant's response handler, the
 * page's status JSON comes back through the "HTMLOUT" bridge and is handed to the caller
 * (request code 100) as "transactionResponseModel".
 */
public class WebViewActivity extends BaseActivity implements OtpListener {

    /** The gateway's transaction page the order is posted to. */
    public static final String TRANSACTION_URL = "https://secure.ccavenue.com/transaction/initTrans";

    /**
     * Filled by the injection call in onCreate. orderRepository must be set before the key request
     * is made.
     */
    public AuthPreferences prefs;
    public UserLocalDataSource dbHelper;
    public OrderRepository orderRepository;

    public EnterpriseOrderPaymentDetailsModel paymentDetails;
    public WebView webView;
    public ProgressDialogController progressDialog;
    public FragmentManager fragmentManager;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, where the web view
     * and fragments must be touched.
     */
    public Handler handler;
    /**
     * At most one timer is pending, because a new OTP page cancels the previous one before
     * scheduling again.
     */
    public Timer dialogTimer;
    public DialogFragment actionDialog;

    /** What the RSA key request answered: the gateway's public key the amount is encrypted with. */
    public String gatewayUrl;
    public String currentUrl;
    public int citiAuthCount;
    public int sdkVersion = Build.VERSION.SDK_INT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Injection has to come before the key request below, which uses orderRepository.
        component.injectWebViewActivity(this);
        setTitle(R.string.payment);
        paymentDetails = getIntent().getParcelableExtra("paymentDetailsModel");
        webView = findViewById(R.id.webview);
        // JavaScript is needed because the OTP fill and the HTMLOUT bridge both run script inside
        // the page.
        webView.getSettings().setJavaScriptEnabled(true);
        // The framework fragment manager, which matches the android.app DialogFragment and
        // Fragment types used here.
        fragmentManager = getFragmentManager();
        handler = new Handler(Looper.getMainLooper());
        progressDialog = new ProgressDialogController(this);

        progressDialog.show();
        // The key request sends the access code and order id to the key URL taken from the payment
        // details.
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_code", paymentDetails.getAccessCode());
        map.put("order_id", paymentDetails.getOrderId());
        // enqueue runs the call off the main thread and hands the answer to
        // StringResponseCallback, which wraps the WebViewCallback built on this activity.
        orderRepository.api.getCcAvenueRsaKey(paymentDetails.getRsaKeyUrl(), map)
                .enqueue(new StringResponseCallback(orderRepository, new WebViewCallback(this)));
    }

    /** Citi Bank's authentication page, where the bank's own code has to be confirmed. */
    public boolean isCitiTransactionPage(String url) {
        // A case-insensitive match on the URL text. Locale.ROOT keeps lower-casing the same
        // whatever the device language.
        return url != null && url.toLowerCase(Locale.ROOT).contains("citibank");
    }

    /**
     * A bank page that asks for a one-time password: after the page settles, a dialog tells the
     * user to enter it (DialogShowTask).
     */
    public void handlePageUrl(String url) {
        // && binds tighter than ||, so this returns when the URL is null or contains neither "otp"
        // nor the bank marker. A URL containing "/OTP/verify" passes on.
        if (url == null || !url.toLowerCase(Locale.ROOT).contains("otp") && !isCitiTransactionPage(url)) {
            return;
        }
        // Cancelling the earlier timer means redirects in quick succession show the dialog only
        // once, one second after the last OTP page.
        if (dialogTimer != null) {
            dialogTimer.cancel();
        }
        actionDialog = new BankOtpDialog();
        dialogTimer = new Timer();
        // java.util.Timer runs DialogShowTask on its own background thread, not on the UI thread.
        dialogTimer.schedule(new DialogShowTask(this), 1000);
    }

    /** The OTP dialog is up: the timer is done and the approve panel is offered below the page. */
    public void onDialogShown() {
        // Stops the timer thread now that its single task has run. dialogTimer is always set here,
        // because handlePageUrl creates it before scheduling the task.
        dialogTimer.cancel();
        // The tag check stops a second panel being added when several OTP pages appear.
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state.
        if (fragmentManager.findFragmentByTag("OtpFrag") == null) {
            fragmentManager.beginTransaction().add(R.id.otp_frame, new OtpFragment(), "OtpFrag").commitAllowingStateLoss();
        }
    }

    /** The approved code goes into the page's focused field. */
    @Override
    public void onOtpApproved(String otp) {
        // Single quotes are removed because the code is placed inside a single-quoted script
        // string. If no element has focus, nothing is set.
        webView.loadUrl("javascript:if(document.activeElement){document.activeElement.value='" + otp.replace("'", "") + "';}");
    }

    @Override
    public void onOtpCancelled(String otp) {
        // The entered text is not used; cancelling only removes the panel if it is shown.
        android.app.Fragment fragment = fragmentManager.findFragmentByTag("OtpFrag");
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        // Without this, a pending timer would still fire DialogShowTask after the activity is
        // gone.
        if (dialogTimer != null) {
            dialogTimer.cancel();
        }
        super.onDestroy();
    }

    /** The dialog DialogShowTask shows on a bank's OTP page. */
    public static class BankOtpDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The OK button has no listener, since an AlertDialog dismisses itself when a button
            // is pressed.
            return new AlertDialog.Builder(getActivity(), getTheme())
                    .setMessage(R.string.bank_otp_message)
                    .setPositiveButton(R.string.ok, null)
                    .create();
        }
    }

    /**
     * Encrypts "amount=..&currency=.." with the gateway's key and posts the order's merchant,
     * billing and delivery fields to the gateway; the page client and the response bridge are
     * set on the web view first.
     */
    public class GatewayTask extends AsyncTask<Void, Void, String> {
        /**
         * The outer activity, reachable from this task object, which onPostExecute hands to the
         * web view client and the bridge.
         */
        public final WebViewActivity activity = WebViewActivity.this;

        @Override
        public String doInBackground(Void... voids) {
            EnterpriseOrderPaymentDetailsModel d = paymentDetails;
            // Runs on a background thread. Only the amount and currency are encrypted, and
            // gatewayUrl must already hold the Base64 key text, or encrypt returns null.
            String encrypted = encrypt("amount=" + d.getOrderAmount() + "&currency=" + d.getCurrency(), gatewayUrl);
            // Without encrypted text no form is built, and onPostExecute turns the null into an
            // error and closes the screen.
            if (encrypted == null) {
                return null;
            }
            // Fields are written in this order. A null value becomes an empty field and is still
            // sent.
            StringBuilder post = new StringBuilder();
            add(post, "access_code", d.getAccessCode());
            add(post, "merchant_id", d.getMerchantId());
            add(post, "order_id", d.getOrderId());
            add(post, "redirect_url", d.getRedirectUrl());
            add(post, "cancel_url", d.getCancelUrl());
            add(post, "enc_val", encrypted);
            add(post, "billing_name", d.getBillingName());
            add(post, "billing_address", d.getBillingAddress());
            add(post, "billing_city", d.getBillingCity());
            add(post, "billing_state", d.getBillingState());
            add(post, "billing_zip", d.getBillingZip());
            add(post, "billing_country", d.getBillingCountry());
            add(post, "billing_tel", d.getBillingTel());
            add(post, "billing_email", d.getBillingEmail());
            add(post, "delivery_name", d.getDeliveryName());
            add(post, "delivery_address", d.getDeliveryAddress());
            add(post, "delivery_city", d.getDeliveryCity());
            add(post, "delivery_state", d.getDeliveryState());
            add(post, "delivery_zip", d.getDeliveryZip());
            add(post, "delivery_country", d.getDeliveryCountry());
            add(post, "delivery_tel", d.getDeliveryTel());
            return post.toString();
        }

        @Override
        public void onPostExecute(String postData) {
            if (postData == null) {
                // No usable key came back: the page can't be built.
                showMessage(getErrorMessage(-1), MDToast.TYPE_ERROR);
                finish();
                return;
            }
            // The client and the bridge are attached before postUrl so the first page already has
            // them. Page script reaches ResponseJsBridge under the name HTMLOUT.
            webView.setWebViewClient(new CcavWebViewClient(this));
            webView.addJavascriptInterface(new ResponseJsBridge(this), "HTMLOUT");
            // postUrl sends these bytes as the body of a POST, so they must be the URL-encoded
            // key=value pairs joined by '&' that doInBackground builds.
            webView.postUrl(TRANSACTION_URL, postData.getBytes(StandardCharsets.UTF_8));
        }

        public void add(StringBuilder post, String key, String value) {
            // '&' goes only between fields and never before the first one.
            if (post.length() > 0) {
                post.append('&');
            }
            try {
                // URLEncoder encodes a space as '+', so "New Delhi" is sent as "New+Delhi", as the
                // form encoding expects.
                post.append(key).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not reached in
                // practice.
                throw new IllegalStateException(e);
            }
        }

        /** RSA (PKCS#1) with the gateway's X.509 public key, Base64 without line breaks; null without a key. */
        public String encrypt(String plain, String key) {
            try {
                PublicKey publicKey = KeyFactory.getInstance("RSA")
                        .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                // PKCS#1 v1.5 padding limits the plaintext to the key size minus 11 bytes, for
                // example 245 bytes with a 2048-bit key. The short amount string stays well below
                // that.
                return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            } catch (Exception e) {
                // Any failure, including a null or malformed key, gives null, which doInBackground
                // passes on as "no form".
                return null;
            }
        }
    }
}
