/*
 * Lets the user set a new password through ChangePasswordViewModel, which is bound to the layout
 * as its presenter. The view model calls back into this activity to show or hide the progress
 * dialog and to show a password error. The view model's disposables are released when the activity
 * is destroyed.
 */
package com.dorrimex.elvadex.account;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dorrimex.elvadex.R;

import app.account.change.ChangePasswordViewModel;
import app.base.BaseActivity;
import app.ui.binding.InputFormBinding;
import app.export.ProgressDialogController;

/**
 * This activity lets the user replace the default password with a new one.
 */

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordViewModel.ChangePasswordView {

    public InputFormBinding binding;
    public ChangePasswordViewModel changePasswordPresenter;
    public ProgressDialogController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window background is set before super.onCreate and before the content view is
        // inflated.
        getWindow().getDecorView().setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.login_background));
        super.onCreate(savedInstanceState);
        presenter = new ProgressDialogController(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        changePasswordPresenter = new ChangePasswordViewModel(this, this);
        binding.setPresenter(changePasswordPresenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model's disposables are released together with the activity.
        changePasswordPresenter.disposables.dispose();
    }

    public void showPasswordError(String message) {
        // Error display is enabled before the message is set, and the message goes on the first
        // input layout only.
        binding.inputLayoutOne.setErrorEnabled(true);
        binding.inputLayoutOne.setError(message);
    }

    @Override
    public void showProgressIndicator() {
        presenter.show();
    }

    @Override
    public void hideProgressIndicator() {
        presenter.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenView(this, "change_default_password");
    }

}
