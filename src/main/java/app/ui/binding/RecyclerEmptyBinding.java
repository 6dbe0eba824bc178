/*
 * Concrete binding for a coordinator layout that holds a RecyclerView and an empty-state layout
 * with its message text, with no bound variables. The public constructor collects the four views
 * through mapBindings, and the private constructor casts them into the parent's constructor,
 * clears the tag on containerFragment and registers itself on the root. The dirty-flag methods
 * only record whether a rebind has been requested.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

public class RecyclerEmptyBinding extends CoordinatorRecyclerBinding2 {

  /**
   * The ids fill slots 1 to 3 as put here, which leaves index 0 for the root coordinator layout.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.recyclerView, 1);
    viewIdMap.put(R.id.llNoRecords, 2);
    viewIdMap.put(R.id.tvNoRecords, 3);
  }
  public long mDirtyFlags = -1;

  public RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  // Receives the views looked up once by the public constructor.
  private RecyclerEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the views in the order coordinator, empty layout, recycler, text, so
    // indices 0, 2, 1, 3 are passed rather than 0 to 3.
    super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (LinearLayout) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3]);
    
      this.containerFragment.setTag(null);
    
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
