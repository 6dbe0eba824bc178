/*
 * Binds a party card layout of four rows, each an icon, a title and a value view, and puts no data
 * in them. The constructor maps 13 slots into CompactCardBinding and starts with invalidateAll.
 * executeBindings just clears mDirtyFlags, so a rebind only ends the pending state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

public class PartyItemBinding extends CompactCardBinding {

  /**
   * Slots 1 to 12 are in groups of three per row; slot 0, the card, is absent and found by its
   * binding tag.
   */
  public static final SparseIntArray viewIndexById;
  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.ivPartyName, 1);
    viewIndexById.put(R.id.tvPartyNameTitle, 2);
    viewIndexById.put(R.id.tvPartyName, 3);
    viewIndexById.put(R.id.ivPersonName, 4);
    viewIndexById.put(R.id.tvPersonNameTitle, 5);
    viewIndexById.put(R.id.tvPersonName, 6);
    viewIndexById.put(R.id.ivMobileNo, 7);
    viewIndexById.put(R.id.tvMobileNoTitle, 8);
    viewIndexById.put(R.id.tvMobileNo, 9);
    viewIndexById.put(R.id.ivAddress, 10);
    viewIndexById.put(R.id.tvAddressTitle, 11);
    viewIndexById.put(R.id.tvAddress, 12);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public PartyItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // 13 slots are slot 0 plus the twelve mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexById));
  }
  private PartyItemBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Positional arguments follow alphabetical order of the view ids, so ivAddress, slot 10, is
    // the first image; each value view comes before its title, as 12 then 11.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
      );
    // Only the card was located through a binding tag, so its tag alone is cleared.
    this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
        default:
          return false;
        }
  }

  /**
   * Binds nothing; clearing the flags under the lock is the whole pass.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
