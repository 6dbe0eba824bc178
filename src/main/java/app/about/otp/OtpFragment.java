/*
 * Dialog that waits for a one-time code by SMS while asking the server to send one. On attach it
 * takes its host from the parent fragment, or from the activity when there is no parent. On view
 * creation it builds the presenter, registers a receiver for the SMS Retriever broadcast, starts
 * the retriever, and sends the OTP request. That request's subscription goes into the presenter's
 * disposables. The receiver is unregistered in onDestroyView and the disposables are disposed in
 * onDestroy, so each registration made in onCreateView has a matching teardown.
 */
package app.about.otp;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import com.google.android.gms.tasks.Task;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.api.callbacks.AccountService;
import app.api.callbacks.ErrorForwarder;
import app.api.callbacks.SendOtpResponseConsumer;
import app.base.BaseDialogFragment;
import app.presenter.home.OtpSendCallback;
import app.presenter.home.ReadOtpPresenter;
import app.sms.FailureListener;
import app.sms.SmsBroadcastReceiver;
import app.sms.SmsCodeListener;
import app.sms.SmsRetrievalController;
import app.sms.VoidSuccessListener;
import app.ui.binding.ConfirmDialogBinding;
import io.reactivex.disposables.Disposable;
import com.google.android.gms.auth.api.phone.SmsRetriever;

public class OtpFragment extends BaseDialogFragment implements ReadOtpPresenter.ReadOtpView, SmsCodeListener {

    public OtpHost host;
    public ReadOtpPresenter presenter;
    public ConfirmDialogBinding binding;
    private SmsRetrievalController retrievalController;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment takes precedence over the activity. Whichever is chosen must implement
        // OtpHost, or the cast throws ClassCastException.
        if (getParentFragment() != null){
            this.host = (OtpHost) getParentFragment();
        } else {
            this.host = (OtpHost) context;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_read_otp, container, false);
        this.presenter = new ReadOtpPresenter(this, this);
        binding.setPresenter(this.presenter);
        retrievalController = new SmsRetrievalController(getContext(), this);
        // Listen for the SMS Retriever broadcast, then start the retriever
        (retrievalController.receiver = new SmsBroadcastReceiver()).listener = retrievalController.codeListener;
        // The filter matches only the action the SMS Retriever broadcasts when a matching message
        // arrives.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // This registration is paired with the unregisterReceiver call in onDestroyView.
        retrievalController.context.registerReceiver(retrievalController.receiver, filter);
        Task retrieverTask = SmsRetriever.getClient(retrievalController.context).startSmsRetriever();
        // Both listeners get the controller, so it learns whether the retriever started.
        retrieverTask.addOnSuccessListener(new VoidSuccessListener(retrievalController));
        retrieverTask.addOnFailureListener(new FailureListener(retrievalController));
        // The loading flag is raised before the send request below goes out.
        this.presenter.isLoading.set(true);
        AccountService accountService = this.presenter.otpViewModel;
        OtpSendCallback sendCallback = new OtpSendCallback(this.presenter);
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // SendOtpResponseConsumer handles the reply and ErrorForwarder handles failures, and both
        // pass to the same sendCallback.
        Disposable subscription = accountService.accountApi.sendOtp().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SendOtpResponseConsumer(accountService, sendCallback), new ErrorForwarder(accountService, sendCallback));
        // Keeping the subscription here lets onDestroy cancel a reply that arrives after the
        // dialog is gone.
        this.presenter.disposables.add(subscription);

        return binding.getRoot();
    }

    @Override
    public void showProgressIndicator() {
    }

    @Override
    public void hideProgressIndicator() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the controller after unregistering makes a later onDestroyView skip this block.
        // Otherwise a second unregisterReceiver on the same receiver would throw
        // IllegalArgumentException.
        if (retrievalController != null) {
            retrievalController.context.unregisterReceiver(retrievalController.receiver);
            retrievalController = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.disposables.dispose();
    }

    /**
     * Whatever hosts this dialog, a parent fragment or the activity, must implement this to
     * receive the code.
     */
    public interface OtpHost {
        void onCodeReceived(String otp);
    }
}
