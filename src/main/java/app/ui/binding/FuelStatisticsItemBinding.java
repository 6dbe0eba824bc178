/*
 * Binds a fuel statistics card layout with twelve labeled rows, each an icon, a title and a value
 * view, none of which receive data. The constructor maps 37 slots and hands them in a fixed order
 * to DetailCardBinding, then invalidateAll sets bit 1 and requests a rebind. executeBindings only
 * clears mDirtyFlags, so hasPendingBindings turns false after each pass while every view keeps
 * what the layout inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

public class FuelStatisticsItemBinding extends DetailCardBinding {

  /**
   * Slots 1 to 36 come in groups of three per row (icon, title, value), from 1, 2, 3 for the
   * vehicle number to 34, 35, 36 for the average. Slot 0 is not listed and is found through its
   * binding tag.
   */
  public static final SparseIntArray viewIndexById;
  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.ivVehicleNumber, 1);
    viewIndexById.put(R.id.tvVehicleNumberTitle, 2);
    viewIndexById.put(R.id.tvVehicleNumber, 3);
    viewIndexById.put(R.id.ivFuelTankCapacity, 4);
    viewIndexById.put(R.id.tvFuelTankCapacityTitle, 5);
    viewIndexById.put(R.id.tvFuelTankCapacity, 6);
    viewIndexById.put(R.id.ivLastFuelFilledType, 7);
    viewIndexById.put(R.id.tvLastFuelFilledTypeTitle, 8);
    viewIndexById.put(R.id.tvLastFuelFilledType, 9);
    viewIndexById.put(R.id.ivLastTotalLitre, 10);
    viewIndexById.put(R.id.tvLastTotalLitreTitle, 11);
    viewIndexById.put(R.id.tvLastTotalLitre, 12);
    viewIndexById.put(R.id.ivLastFuelFilledDate, 13);
    viewIndexById.put(R.id.tvLastFuelFilledDateTitle, 14);
    viewIndexById.put(R.id.tvLastFuelFilledDate, 15);
    viewIndexById.put(R.id.ivLastOdometerReading, 16);
    viewIndexById.put(R.id.tvLastOdometerReadingTitle, 17);
    viewIndexById.put(R.id.tvLastOdometerReading, 18);
    viewIndexById.put(R.id.ivCurrentFuelFilledType, 19);
    viewIndexById.put(R.id.tvCurrentFuelFilledTypeTitle, 20);
    viewIndexById.put(R.id.tvCurrentFuelFilledType, 21);
    viewIndexById.put(R.id.ivCurrentTotalLitre, 22);
    viewIndexById.put(R.id.tvCurrentTotalLitreTitle, 23);
    viewIndexById.put(R.id.tvCurrentTotalLitre, 24);
    viewIndexById.put(R.id.ivCurrentFuelFilledDate, 25);
    viewIndexById.put(R.id.tvCurrentFuelFilledDateTitle, 26);
    viewIndexById.put(R.id.tvCurrentFuelFilledDate, 27);
    viewIndexById.put(R.id.ivCurrentOdometerReading, 28);
    viewIndexById.put(R.id.tvCurrentOdometerReadingTitle, 29);
    viewIndexById.put(R.id.tvCurrentOdometerReading, 30);
    viewIndexById.put(R.id.ivTotalKm, 31);
    viewIndexById.put(R.id.tvTotalKmTitle, 32);
    viewIndexById.put(R.id.tvTotalKm, 33);
    viewIndexById.put(R.id.ivAverageKm, 34);
    viewIndexById.put(R.id.tvAverageKmTitle, 35);
    viewIndexById.put(R.id.tvAverageKm, 36);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public FuelStatisticsItemBinding(final DataBindingComponent bindingComponent,
      final View root) {
    // 37 slots are slot 0 plus the 36 mapped ids, so each added row needs three more.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, viewIndexById));
  }
  private FuelStatisticsItemBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Arguments are positional and follow alphabetical order of the view ids, not slot order:
    // ivAverageKm, slot 34, is the first image and ivVehicleNumber, slot 1, the last. Each value
    // view comes right before its title, as 36 then 35.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.ImageView) bindings[34]
      , (android.widget.ImageView) bindings[25]
      , (android.widget.ImageView) bindings[19]
      , (android.widget.ImageView) bindings[28]
      , (android.widget.ImageView) bindings[22]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[13]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[16]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[31]
      , (android.widget.ImageView) bindings[1]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[36]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[35]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[27]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[26]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[21]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[20]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[30]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[29]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[24]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[23]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[14]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[18]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[17]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[33]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[32]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
      );
    // Only the card was located by a binding tag, so only its tag is cleared; root then carries
    // this binding under R.id.dataBinding.
    this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets rather than ORs the flag; the rebind this requests runs executeBindings, which here only
   * clears it.
   */
  @Override public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings has run after the last invalidateAll.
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
   * No field is observed, so every id returns false and nothing marks the binding dirty.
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
   * Binds no view; clearing the flags under the lock is all a pass does.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
