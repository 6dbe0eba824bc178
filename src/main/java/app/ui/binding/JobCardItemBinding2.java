/*
 * Binds a job card layout of five rows, each an icon, a title and a value view, without setting
 * any data on them. The constructor maps 16 slots, passes them to CardDetailBinding and calls
 * invalidateAll. executeBindings only clears mDirtyFlags, which ends the pending state reported by
 * hasPendingBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

public class JobCardItemBinding2 extends CardDetailBinding {

  /**
   * Five rows of three slots each, from 1 to 15; slot 0, the card, is found by its binding tag.
   * The map is built once and shared.
   */
  public static final SparseIntArray viewIndexById;
  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.ivJobCardId, 1);
    viewIndexById.put(R.id.tvJobCardIdTitle, 2);
    viewIndexById.put(R.id.tvJobCardId, 3);
    viewIndexById.put(R.id.ivJobDate, 4);
    viewIndexById.put(R.id.tvJobDateTitle, 5);
    viewIndexById.put(R.id.tvJobDate, 6);
    viewIndexById.put(R.id.ivRiderName, 7);
    viewIndexById.put(R.id.tvRiderNameTitle, 8);
    viewIndexById.put(R.id.tvRiderName, 9);
    viewIndexById.put(R.id.ivVehicle, 10);
    viewIndexById.put(R.id.tvVehicleTitle, 11);
    viewIndexById.put(R.id.tvVehicle, 12);
    viewIndexById.put(R.id.ivStatus, 13);
    viewIndexById.put(R.id.tvStatusTitle, 14);
    viewIndexById.put(R.id.tvStatus, 15);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public JobCardItemBinding2(final DataBindingComponent bindingComponent,
      final View root) {
    // 16 slots are slot 0 plus the 15 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIndexById));
  }
  private JobCardItemBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Positional arguments follow alphabetical order of the view ids: ivStatus, slot 13, precedes
    // ivVehicle, slot 10, and each value view precedes its title, as 3 then 2.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[10]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[14]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
      );
    // Only the card's binding tag is cleared, since every other view was found by id.
    this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Overwrites the flags with 1 and requests a rebind; the next executeBindings returns them to 0.
   */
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

  /**
   * Every id returns false, since no observable field is tracked.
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
