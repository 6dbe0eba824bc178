/*
 * Concrete binding for a list layout with a RecyclerView and a no-records message, reusing the
 * fields of CoordinatorListBinding. Nothing in the layout is data-bound: the constructor maps four
 * views, no observable is ever registered, and each pass only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.report.export.AccOnOffReportPresenter;

public class NoRecordsListBinding extends CoordinatorListBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts with every bit set until invalidateAll in the constructor replaces it with 1.
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.recyclerView, 1);
      sViewsWithIds.put(R.id.llNoRecords, 2);
      sViewsWithIds.put(R.id.tvNoRecords, 3);
   }

   public NoRecordsListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private NoRecordsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 0 means there is nothing to observe. Array slot 0 is the root
      // CoordinatorLayout, and slots 1 to 3 come from sViewsWithIds.
      super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (LinearLayout) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[3]);
      this.rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void setViewModel(AccOnOffReportPresenter viewModel) {
      // The layout declares no variable, so the presenter is only kept.
      this.viewModel = viewModel;
   }

   @Override
   public void executeBindings() {
      // No view depends on data, so a pass only resets the flags, after which hasPendingBindings
      // returns false.
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Always false, because no fields are registered to send changes.
      return false;
   }
}
