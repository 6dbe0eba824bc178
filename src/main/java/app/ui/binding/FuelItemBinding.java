/*
 * Binding for a fuel-entry card whose sixteen views are only looked up and exposed through the
 * superclass fields, with no data bound to them. The constructor maps the views, tags the root and
 * card, and invalidates. executeBindings then only clears the dirty flag, so hasPendingBindings
 * turns false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class FuelItemBinding extends CardDetailsBinding3 {
   /**
    * Maps view ids to indices 1 through 15 of the bindings array; index 0 is the root card view.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long mDirtyFlags;
   
   static {
      viewIdMap.put(R.id.ivDate, 1);
      viewIdMap.put(R.id.tvDateTitle, 2);
      viewIdMap.put(R.id.tvDate, 3);
      viewIdMap.put(R.id.ivVehicleNumber, 4);
      viewIdMap.put(R.id.tvVehicleNumberTitle, 5);
      viewIdMap.put(R.id.tvVehicleNumber, 6);
      viewIdMap.put(R.id.ivDriverName, 7);
      viewIdMap.put(R.id.tvDriverNameTitle, 8);
      viewIdMap.put(R.id.tvDriverName, 9);
      viewIdMap.put(R.id.ivFilledType, 10);
      viewIdMap.put(R.id.tvFilledTypeTitle, 11);
      viewIdMap.put(R.id.tvFilledType, 12);
      viewIdMap.put(R.id.ivTotalPrice, 13);
      viewIdMap.put(R.id.tvTotalPriceTitle, 14);
      viewIdMap.put(R.id.tvTotalPrice, 15);
   }
   
   public FuelItemBinding(DataBindingComponent bindingComponent, View root) {
      // The size 16 covers indices 0 through 15.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
   }

   private FuelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The cast order must match the superclass constructor; the image views and text views are
      // passed in an order different from their indices.
      super(bindingComponent, root, 0, (CardView)bindings[0], (ImageView)bindings[1], (ImageView)bindings[7], (ImageView)bindings[10], (ImageView)bindings[13], (ImageView)bindings[4], (CustomTextView)bindings[3], (CustomTextView)bindings[2], (CustomTextView)bindings[9], (CustomTextView)bindings[8], (CustomTextView)bindings[12], (CustomTextView)bindings[11], (CustomTextView)bindings[15], (CustomTextView)bindings[14], (CustomTextView)bindings[6], (CustomTextView)bindings[5]);
      this.mDirtyFlags = -1L;
      this.cardView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Sets the single flag bit 1, so a rebind is scheduled even though nothing is written.
      this.invalidateAll();
   }
   
   @Override
   public void executeBindings() {
      synchronized(this) {
         // There are no binding expressions, so clearing the flag is the whole pass.
         this.mDirtyFlags = 0L;
      }
   }
   
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }
   
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }
   
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered (count 0), so field changes never lead to a rebind.
      return false;
   }
}
