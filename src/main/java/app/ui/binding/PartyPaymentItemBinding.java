/*
 * Connects the party payment item layout to its views without binding any data. The card and 15
 * views found by id are placed in a 16-slot array and passed, cast by slot, to TripDetailBinding.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the bits, so
 * no text is written here.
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

public class PartyPaymentItemBinding extends TripDetailBinding {

  /**
   * Ids map to slots 1 to 15 in five groups of three. Slot 0 is the card, and each slot number
   * must agree with the cast at that index in the private constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 and becomes 1 once the constructor's invalidateAll runs. Any nonzero value means
   * hasPendingBindings reports pending work.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.ivVehicleNumber, 1);
    sViewsWithIds.put(R.id.tvVehicleNumberTitle, 2);
    sViewsWithIds.put(R.id.tvVehicleNumber, 3);
    sViewsWithIds.put(R.id.ivDriverName, 4);
    sViewsWithIds.put(R.id.tvDriverNameTitle, 5);
    sViewsWithIds.put(R.id.tvDriverName, 6);
    sViewsWithIds.put(R.id.ivPartyName, 7);
    sViewsWithIds.put(R.id.tvPartyNameTitle, 8);
    sViewsWithIds.put(R.id.tvPartyName, 9);
    sViewsWithIds.put(R.id.ivAmount, 10);
    sViewsWithIds.put(R.id.tvAmountTitle, 11);
    sViewsWithIds.put(R.id.tvAmount, 12);
    sViewsWithIds.put(R.id.ivDate, 13);
    sViewsWithIds.put(R.id.tvDateTitle, 14);
    sViewsWithIds.put(R.id.tvDate, 15);
  }

  public PartyPaymentItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private PartyPaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (CardView) bindings[0],
        (ImageView) bindings[10],
        (ImageView) bindings[13],
        (ImageView) bindings[4],
        (ImageView) bindings[7],
        (ImageView) bindings[1],
        (CustomTextView) bindings[12],
        (CustomTextView) bindings[11],
        (CustomTextView) bindings[15],
        (CustomTextView) bindings[14],
        (CustomTextView) bindings[6],
        (CustomTextView) bindings[5],
        (CustomTextView) bindings[9],
        (CustomTextView) bindings[8],
        (CustomTextView) bindings[3],
        (CustomTextView) bindings[2]);
    // Only the card's tag is cleared before the root is linked to this binding.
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
    // Returns false for every change; no field of this binding is observed here.
    return false;
  }

  @Override
  public void executeBindings() {
    // Zeroing the bits is the entire bind step. It is what lets hasPendingBindings return false
    // after a rebind.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
