/*
 * Binds a person card layout of four rows (id, name, mobile and email), each an icon, a title and
 * a value view, with no data set on any of them. The constructor maps 13 slots into
 * StatsCardBinding and calls invalidateAll; executeBindings only clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

public class PersonItemBinding extends StatsCardBinding {

  /**
   * Slots 1 to 12 follow row order in threes; slot 0, the card, comes from its binding tag.
   */
  public static final SparseIntArray viewIndexById;
  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.ivId, 1);
    viewIndexById.put(R.id.tvIdTitle, 2);
    viewIndexById.put(R.id.tvId, 3);
    viewIndexById.put(R.id.ivName, 4);
    viewIndexById.put(R.id.tvNameTitle, 5);
    viewIndexById.put(R.id.tvName, 6);
    viewIndexById.put(R.id.ivMobile, 7);
    viewIndexById.put(R.id.tvMobileTitle, 8);
    viewIndexById.put(R.id.tvMobile, 9);
    viewIndexById.put(R.id.ivEmail, 10);
    viewIndexById.put(R.id.tvEmailTitle, 11);
    viewIndexById.put(R.id.tvEmail, 12);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public PersonItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // 13 slots are slot 0 plus the twelve ids in the map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIndexById));
  }
  private PersonItemBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Positional arguments are sorted by view id name: ivEmail, slot 10, is first, and each value
    // view precedes its title, as 12 then 11.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[4]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
      );
    // Every view but the card was found by id, so only the card's tag needs clearing.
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

  /**
   * Pending from construction until the first executeBindings clears the flags.
   */
  @Override public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * No field is observed, so every id returns false.
   */
  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
        default:
          return false;
        }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
