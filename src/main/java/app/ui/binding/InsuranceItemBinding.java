/*
 * Connects the insurance item layout to its views without binding any data. The constructor finds
 * the card and 15 views by id, places them in a 16-slot array, and hands them, cast by slot, to
 * TripSummaryBinding. The only state is the dirty-bit field: invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings just clears the bits, so this class sets no text itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import androidx.databinding.DataBindingComponent;

public class InsuranceItemBinding extends TripSummaryBinding {

  /**
   * Slots 1 to 15 hold five groups of three views each. Slot 0 is the card, and every slot must
   * match the cast for that index in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 and is set to 1 by the constructor's invalidateAll. Any nonzero value makes
   * hasPendingBindings return true.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ivInsuranceCompany, 1);
    sViewsWithIds.put(R.id.tvInsuranceCompanyTitle, 2);
    sViewsWithIds.put(R.id.tvInsuranceCompany, 3);
    sViewsWithIds.put(R.id.ivVehicleNumber, 4);
    sViewsWithIds.put(R.id.tvVehicleNumberTitle, 5);
    sViewsWithIds.put(R.id.tvVehicleNumber, 6);
    sViewsWithIds.put(R.id.ivPolicyNo, 7);
    sViewsWithIds.put(R.id.tvPolicyNoTitle, 8);
    sViewsWithIds.put(R.id.tvPolicyNo, 9);
    sViewsWithIds.put(R.id.ivEffectiveFrom, 10);
    sViewsWithIds.put(R.id.tvEffectiveFromTitle, 11);
    sViewsWithIds.put(R.id.tvEffectiveFrom, 12);
    sViewsWithIds.put(R.id.ivValidTill, 13);
    sViewsWithIds.put(R.id.tvValidTillTitle, 14);
    sViewsWithIds.put(R.id.tvValidTill, 15);
  }

  public InsuranceItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private InsuranceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (CardView) bindings[0],
        (ImageView) bindings[10],
        (ImageView) bindings[1],
        (ImageView) bindings[7],
        (ImageView) bindings[13],
        (ImageView) bindings[4],
        (CustomTextView) bindings[12],
        (CustomTextView) bindings[11],
        (CustomTextView) bindings[3],
        (CustomTextView) bindings[2],
        (CustomTextView) bindings[9],
        (CustomTextView) bindings[8],
        (CustomTextView) bindings[15],
        (CustomTextView) bindings[14],
        (CustomTextView) bindings[6],
        (CustomTextView) bindings[5]);
    // Only the card's tag is cleared; the other views are located through the id table.
    this.cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field changes are acted on, so only invalidateAll marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the bits is the whole bind pass. Without it, hasPendingBindings would keep
    // returning true after every rebind.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
