/*
 * Binds a record list screen that has no data expressions. It maps the root layout, recycler view
 * and empty-state views, and keeps only a dirty flag, so the framework sees one pending pass after
 * construction and none afterwards.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

public class RecordsListBinding3 extends RecyclerListBinding4 {
  public static final SparseIntArray sViewIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  public final RelativeLayout rootLayout;

  static {
    // Supplies slots 1 to 3. Slot 0, the root RelativeLayout, is found through its tag, which the
    // constructor then clears.
    sViewIds.put(R.id.recyclerView, 1);
    sViewIds.put(R.id.llNoRecords, 2);
    sViewIds.put(R.id.tvNoRecords, 3);
  }

  public RecordsListBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
  }

  private RecordsListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is ever registered for change callbacks, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings true until executeBindings runs.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view depends on data, so a pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
