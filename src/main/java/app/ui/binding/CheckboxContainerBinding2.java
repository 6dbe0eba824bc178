/*
 * Concrete binding for a scroll view that holds a custom checkbox container and a linear layout,
 * with no bound variables. The public constructor collects the views through mapBindings, and the
 * private constructor passes the container and layout to the parent, keeps the scroll view and
 * registers itself on the root. Because nothing is bound, the dirty-flag methods only record
 * whether a rebind has been requested: invalidateAll sets the flag and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.customcheckboxcontainer.view.CustomCheckboxContainer;
import com.dorrimex.elvadex.R;

public class CheckboxContainerBinding2 extends CheckboxContainerBinding {

  /**
   * Maps layout ids to slots in the bindings array: containerFeature goes to index 1 and
   * llContainer to index 2, which leaves index 0 for the root scroll view.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.containerFeature, 1);
    viewIdMap.put(R.id.llContainer, 2);
  }
  public final ScrollView scrollView;
  /**
   * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
   * runs.
   */
  public long mDirtyFlags = -1;

  public CheckboxContainerBinding2(DataBindingComponent bindingComponent, View root) {
    // Asks for three slots, matching indices 0 to 2 as used by the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  // Receives the views looked up once by the public constructor.
  private CheckboxContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CustomCheckboxContainer) bindings[1], (LinearLayout) bindings[2]);
    
      this.scrollView = (ScrollView) bindings[0];
      this.scrollView.setTag(null);
    
    // Registering under R.id.dataBinding lets DataBindingUtil.getBinding find this binding from
    // the root view.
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
