/*
 * Binds the alert-count row layout: it maps four views from the inflated root into a slot array,
 * passes three of them to the CountAnimBinding superclass and keeps the root LinearLayout itself.
 * Its only binding work is attaching one click listener to the root, and the constructor sets the
 * dirty bit that makes the first executeBindings do it. Clicks go through ClickPositionListener
 * back to onItemClick with id 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.click.ClickPositionListener;

import com.daasuu.cat.CountAnimationTextView;
import com.dorrimex.elvadex.R;

public class AlertCountBinding extends CountAnimBinding implements ClickPositionListener.ItemClickCallback {

  /**
   * Maps each layout view id to its slot in the bindings array; slot 0 is the root, so the mapped
   * slots start at 1.
   */
  public static final SparseIntArray viewsWithIds;

  public final LinearLayout rootLayout;
  public final View.OnClickListener rootClickListener;
  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 0x4 before any binding pass
   * reads it.
   */
  public long mDirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.llReportSection, 1);
    viewsWithIds.put(R.id.tvAlertCount, 2);
    viewsWithIds.put(R.id.tvAlertName, 3);
  }
  public AlertCountBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three ids in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
  }

  private AlertCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (CountAnimationTextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // A tap on the root reaches onItemClick with id 1, which takes no action in this class.
    rootClickListener = new ClickPositionListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit this binding tests, so a full invalidate means the root click
        // listener is set again.
        mDirtyFlags = 0x4L;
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(rootClickListener);
    }
  }

  @Override
  public final void onItemClick(int position, View view) {
  }
}
