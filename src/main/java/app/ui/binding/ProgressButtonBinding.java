package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.DismissListener;

public abstract class ProgressButtonBinding extends ViewDataBinding {
  public final Button button;

  public final FrameLayout container;

  public DismissListener handler;

  public ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, FrameLayout container, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
  }

  public abstract void setHandler(DismissListener handler);
}
