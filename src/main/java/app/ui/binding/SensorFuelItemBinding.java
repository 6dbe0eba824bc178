/*
 * Binds a sensor fuel card layout of seven rows, each an icon, a title and a value view, and sets
 * no data on them. The constructor maps 22 slots, passes them to SummaryCardBinding and calls
 * invalidateAll, which sets bit 1 and asks for a rebind. executeBindings then only clears
 * mDirtyFlags, so hasPendingBindings becomes false while the views keep their inflated content.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

public class SensorFuelItemBinding extends SummaryCardBinding {

  /**
   * Slots 1 to 21 run three per row in the order listed; slot 0, the card, is found through its
   * binding tag instead.
   */
  public static final SparseIntArray viewIndexById;
  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.ivVehicleNumber, 1);
    viewIndexById.put(R.id.tvVehicleNumberTitle, 2);
    viewIndexById.put(R.id.tvVehicleNumber, 3);
    viewIndexById.put(R.id.ivSensorName, 4);
    viewIndexById.put(R.id.tvSensorNameTitle, 5);
    viewIndexById.put(R.id.tvSensorName, 6);
    viewIndexById.put(R.id.ivHighFuel, 7);
    viewIndexById.put(R.id.tvHighFuelTitle, 8);
    viewIndexById.put(R.id.tvHighFuel, 9);
    viewIndexById.put(R.id.ivLowFuel, 10);
    viewIndexById.put(R.id.tvLowFuelTitle, 11);
    viewIndexById.put(R.id.tvLowFuel, 12);
    viewIndexById.put(R.id.ivCurrentFuelLtr, 13);
    viewIndexById.put(R.id.tvCurrentFuelLtrTitle, 14);
    viewIndexById.put(R.id.tvCurrentFuelLtr, 15);
    viewIndexById.put(R.id.ivCurrentFuelPer, 16);
    viewIndexById.put(R.id.tvCurrentFuelPerTitle, 17);
    viewIndexById.put(R.id.tvCurrentFuelPer, 18);
    viewIndexById.put(R.id.ivDate, 19);
    viewIndexById.put(R.id.tvDateTitle, 20);
    viewIndexById.put(R.id.tvDate, 21);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public SensorFuelItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // 22 slots are slot 0 and the 21 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIndexById));
  }
  private SensorFuelItemBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Arguments are positional and sorted by view id name, not slot: ivCurrentFuelLtr, slot 13, is
    // the first image and ivVehicleNumber, slot 1, the last. Each value view precedes its title,
    // as 15 then 14.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[14]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[18]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[17]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[21]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[20]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
      );
    // Only the card's binding tag is cleared, as the other views were located by id.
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

  /**
   * Returns false for every id, since nothing observable is watched.
   */
  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
        default:
          return false;
        }
  }

  /**
   * Touches no view; the lock only guards the flag reset against invalidateAll on another thread.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
