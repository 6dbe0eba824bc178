/*
 * Binds a driver card layout whose views carry no data. The constructor maps ten slots and passes
 * them to AbstractCardBinding, and the flag methods only track whether a rebind is pending.
 * executeBindings clears the flags without touching any view, so every view keeps what the layout
 * inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

public class DriverItemBinding2 extends AbstractCardBinding {

  /**
   * Slots 1 to 9 come from these ids; slot 0, the card, is found by its binding tag. The map is
   * shared by every instance.
   */
  public static final SparseIntArray viewIndexById;
  static {
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.ivDriverName, 1);
    viewIndexById.put(R.id.tvDriverNameTitle, 2);
    viewIndexById.put(R.id.tvDriverName, 3);
    viewIndexById.put(R.id.ivLicenseNo, 4);
    viewIndexById.put(R.id.tvLicenseNoTitle, 5);
    viewIndexById.put(R.id.tvLicenseNo, 6);
    viewIndexById.put(R.id.ivMobileNo, 7);
    viewIndexById.put(R.id.tvMobileNoTitle, 8);
    viewIndexById.put(R.id.tvMobileNo, 9);
  }

  // dirty flag
  public long mDirtyFlags = -1L;

  public DriverItemBinding2(final DataBindingComponent bindingComponent,
      final View root) {
    // Size 10 is slot 0 plus the nine mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexById));
  }
  private DriverItemBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Positional arguments follow alphabetical order of the view ids, and each value view precedes
    // its title, as slot 3 before slot 2.
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[7]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
      , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
      );
    // Only the card came from a binding tag, so only its tag is cleared; root then holds this
    // binding.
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

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
