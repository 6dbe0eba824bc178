/*
 * Exposes a button and its surrounding frame, plus a DismissListener variable that a concrete
 * subclass binds. The progress bar passed to the constructor is not kept as a field, and
 * actionViewModel starts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.DismissListener;

public abstract class ButtonFrameBinding extends ViewDataBinding {
  public final Button button;
  public final FrameLayout frame;
  public DismissListener actionViewModel;

  public ButtonFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
      FrameLayout frame, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.frame = frame;
  }

  public abstract void setActionViewModel(DismissListener actionViewModel);
}
