/*
 * Abstract data-binding base for a form with three text input layouts, a progress bar and a save
 * button, bound to a ChangePasswordDialogViewModel that a subclass assigns in setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.change.ChangePasswordDialogViewModel;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ProgressFormBinding extends ViewDataBinding {
  public final Button saveButton;

  public final ProgressBar progressBar;

  public final TextInputLayout emailLayout;

  public final TextInputLayout passwordLayout;

  public final TextInputLayout confirmLayout;

  /**
   * Starts as null; this class never assigns it.
   */
  public ChangePasswordDialogViewModel viewModel;

  /**
   * titleView is accepted but not stored, so the title is reached only through the view tree.
   */
  public ProgressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, ProgressBar progressBar, TextInputLayout emailLayout,
      TextInputLayout passwordLayout, TextInputLayout confirmLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.progressBar = progressBar;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
  }

  public abstract void setViewModel(ChangePasswordDialogViewModel viewModel);
}
