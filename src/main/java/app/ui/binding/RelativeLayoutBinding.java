/*
 * Concrete binding for a layout whose only tracked view is a root RelativeLayout, with no
 * variables. It registers itself on the root, and a single dirty flag reports whether a rebind is
 * pending, set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

public class RelativeLayoutBinding extends SingleRelativeBinding {

  public long mDirtyFlags = -1;

  public RelativeLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings is asked for one slot with no id map, so index 0 holds the root RelativeLayout
    // that is handed to the parent.
    super(bindingComponent, root, 0, (RelativeLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    
      this.relativeLayout.setTag(null);
    
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int id, Object obj, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
