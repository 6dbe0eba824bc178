/*
 * Shows the login form with LoginViewModel bound as its model; the view model runs the login and
 * calls back to show or hide the progress dialog. The keyboard's Go action on the name field also
 * starts a login. The form container is pinned to the top in landscape and to the bottom in
 * portrait, and this is reapplied whenever the configuration changes. On each creation, a dialog
 * about auto-start settings is shown when ManufacturerCheck asks for it.
 */
package com.dorrimex.elvadex.account;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.dorrimex.elvadex.R;

import device.autostart.AutoStartFragment;
import device.autostart.ManufacturerCheck;
import app.account.change.LoginViewModel;
import app.base.BaseActivity;
import app.ui.binding.VehicleFormBinding;
import app.export.ProgressDialogController;

/**
 * This activity lets the user log in.
 */
public class LoginActivity extends BaseActivity implements LoginViewModel.LoginView {

  public LoginViewModel loginPresenter;
  public VehicleFormBinding binding;
  /**
   * Set only when the intent says the launch came from a dynamic link; otherwise it stays null.
   */
  public String dynamicLinkPath;
  public boolean isFromDynamicLink;
  public ProgressDialogController presenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    getWindow().getDecorView().setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.login_background));
    super.onCreate(savedInstanceState);
    isFromDynamicLink = getIntent().getBooleanExtra("isFromDynamicLink", false);
    if (isFromDynamicLink) {
      dynamicLinkPath = getIntent().getStringExtra("dynamicLinkPath");
    }
    binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
    loginPresenter = new LoginViewModel(this, this);
    binding.setModel(loginPresenter);
    presenter = new ProgressDialogController(this);
    // Returns true for every editor action, so the keyboard's default handling never runs, but
    // only Go starts a login.
    binding.nameLayout.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_GO)
          loginPresenter.attemptLogin();
        return true;
      }
    });

    updateLayoutGravity(getResources().getConfiguration().orientation);

    FragmentManager manager = getSupportFragmentManager();
    // The dialog is tagged with its class name in the fragment manager.
    if (ManufacturerCheck.needsAutoStart()) {
      AutoStartFragment autoStartDialog = new AutoStartFragment();
      autoStartDialog.show(manager, AutoStartFragment.class.getName());
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Releases the view model's disposables together with the activity.
    loginPresenter.disposables.dispose();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    updateLayoutGravity(getResources().getConfiguration().orientation);
  }

  /**
   * Replaces the container's layout params with wrap-content size and a gravity chosen by
   * orientation; any other orientation value leaves the current params untouched.
   */
  public final void updateLayoutGravity(int orientation) {
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      // In landscape
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.gravity = Gravity.TOP;
      binding.containerLayout.setLayoutParams(layoutParams);
    } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      // In portrait
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.gravity = Gravity.BOTTOM;
      binding.containerLayout.setLayoutParams(layoutParams);
    }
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
    logScreenView(this, "login_screen");
  }
}
