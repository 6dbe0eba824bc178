/*
 * Binds a simple item row. It exposes no views as fields and carries only an item-selection
 * presenter for the layout to read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import elvadex.ui.dialog.presenter.ItemSelectionPresenter;

public abstract class SimpleItemBinding extends ViewDataBinding {
  @Bindable
  public ItemSelectionPresenter handler;

  /**
   * Both text views are accepted and dropped, so this binding gives no field access to the row's
   * views.
   */
  public SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHandler(@Nullable ItemSelectionPresenter handler);
}
