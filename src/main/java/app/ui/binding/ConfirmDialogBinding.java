/*
 * Holds the views of an OTP confirmation dialog (two buttons, a cancel text, and an OTP input with
 * its layout) and a ReadOtpPresenter variable set through the abstract setPresenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.presenter.home.ReadOtpPresenter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button resendButton;
    @NonNull
    public final Button verifyButton;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextInputEditText otpInput;
    @NonNull
    public final TextInputLayout otpLayout;
    public ReadOtpPresenter presenter;

    /**
     * Arguments bind by position, not by name: the first Button becomes resendButton, the second
     * becomes verifyButton, and messageText becomes cancelText.
     */
    public ConfirmDialogBinding(Object dataBindingComponent, View root, int localFieldCount
            , Button cancelButton, Button okButton, TextView messageText, TextInputEditText
            inputField, TextInputLayout inputLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.resendButton = cancelButton;
        this.verifyButton = okButton;
        this.cancelText = messageText;
        this.otpInput = inputField;
        this.otpLayout = inputLayout;
    }

    /**
     * Accepts null, so an implementation must handle a cleared presenter.
     */
    public abstract void setPresenter(@Nullable ReadOtpPresenter presenter);

}
