/*
 * Binds the maintenance-reminder list screen, which holds a RecyclerView, a shimmer container, a
 * no-records message and ten placeholder rows included from one shimmer row layout. The screen
 * itself has no bound values, so its work is keeping the ten included row bindings in step with
 * it. invalidateAll, hasPendingBindings and executeBindings each pass through to every row, so a
 * rebind of the screen also rebinds all ten placeholders.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;

public class MaintenanceReminderListBinding extends ShimmerRecyclerBinding5 {

  /**
   * Sixteen slots: 0 is the CoordinatorLayout root, 1 is the LinearLayout that hosts the includes,
   * 2 to 11 are the ten shimmer rows and 12 to 15 are the views mapped by id.
   */
  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewsWithIds;

  public final CoordinatorLayout coordinatorLayout;
  public final LinearLayout contentLayout;
  public final TripSummaryBinding2 shimmerRowEight;
  public final TripSummaryBinding2 shimmerRowFive;
  public final TripSummaryBinding2 shimmerRowFour;
  public final TripSummaryBinding2 shimmerRowNine;
  public final TripSummaryBinding2 shimmerRowOne;
  public final TripSummaryBinding2 shimmerRowSeven;
  public final TripSummaryBinding2 shimmerRowSix;
  public final TripSummaryBinding2 shimmerRowTen;
  public final TripSummaryBinding2 shimmerRowThree;
  public final TripSummaryBinding2 shimmerRowTwo;
  public long mDirtyFlags = -1;

  static {
    includes = new ViewDataBinding.IncludedLayouts(16);
    // All ten includes sit under slot 1 and take slots 2 to 11 in order. The three arrays must
    // keep the same length and order, with one layout name, one slot and one layout resource per
    // row.
    includes.setIncludes(1, new String[] {"layout_maintenance_reminder_row_shimmer", "layout_maintenance_reminder_row_shimmer", "layout_maintenance_reminder_row_shimmer", "layout_maintenance_reminder_row_shimmer", "layout_maintenance_reminder_row_shimmer", "layout_maintenance_reminder_row_shimmer", "layout_maintenance_reminder_row_shimmer", "layout_maintenance_reminder_row_shimmer", "layout_maintenance_reminder_row_shimmer", "layout_maintenance_reminder_row_shimmer"}, new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[] {R.layout.layout_maintenance_reminder_row_shimmer, R.layout.layout_maintenance_reminder_row_shimmer, R.layout.layout_maintenance_reminder_row_shimmer, R.layout.layout_maintenance_reminder_row_shimmer, R.layout.layout_maintenance_reminder_row_shimmer, R.layout.layout_maintenance_reminder_row_shimmer, R.layout.layout_maintenance_reminder_row_shimmer, R.layout.layout_maintenance_reminder_row_shimmer, R.layout.layout_maintenance_reminder_row_shimmer, R.layout.layout_maintenance_reminder_row_shimmer});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.recyclerView, 12);
    viewsWithIds.put(R.id.shimmer_container, 13);
    viewsWithIds.put(R.id.llNoRecords, 14);
    viewsWithIds.put(R.id.tvNoRecords, 15);
  }
  public MaintenanceReminderListBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
  }

  private MaintenanceReminderListBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The superclass receives the no-records layout, the RecyclerView, the shimmer container and
    // the no-records text from slots 14, 12, 13 and 15. This order follows the superclass
    // constructor's parameters, not the slot numbers.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[14]
        , (RecyclerView) bindings[12]
        , (ShimmerFrameLayout) bindings[13]
        , (TextView) bindings[15]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.shimmerRowOne = (TripSummaryBinding2) bindings[2];
    // Each row binding is registered as contained in this one, so the row is bound as part of this
    // layout.
    setContainedBinding(this.shimmerRowOne);
    // Field names follow the row order, not the assignment order: shimmerRowTen is slot 11, the
    // last include.
    this.shimmerRowTen = (TripSummaryBinding2) bindings[11];
    setContainedBinding(this.shimmerRowTen);
    this.shimmerRowTwo = (TripSummaryBinding2) bindings[3];
    setContainedBinding(this.shimmerRowTwo);
    this.shimmerRowThree = (TripSummaryBinding2) bindings[4];
    setContainedBinding(this.shimmerRowThree);
    this.shimmerRowFour = (TripSummaryBinding2) bindings[5];
    setContainedBinding(this.shimmerRowFour);
    this.shimmerRowFive = (TripSummaryBinding2) bindings[6];
    setContainedBinding(this.shimmerRowFive);
    this.shimmerRowSix = (TripSummaryBinding2) bindings[7];
    setContainedBinding(this.shimmerRowSix);
    this.shimmerRowSeven = (TripSummaryBinding2) bindings[8];
    setContainedBinding(this.shimmerRowSeven);
    this.shimmerRowEight = (TripSummaryBinding2) bindings[9];
    setContainedBinding(this.shimmerRowEight);
    this.shimmerRowNine = (TripSummaryBinding2) bindings[10];
    setContainedBinding(this.shimmerRowNine);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit, since this class has no variables of its own to mark.
        mDirtyFlags = 0x1L;
    }
    // Every row is invalidated as well; a row left out here would keep its old bindings after a
    // full refresh of the screen.
    shimmerRowOne.invalidateAll();
    shimmerRowTwo.invalidateAll();
    shimmerRowThree.invalidateAll();
    shimmerRowFour.invalidateAll();
    shimmerRowFive.invalidateAll();
    shimmerRowSix.invalidateAll();
    shimmerRowSeven.invalidateAll();
    shimmerRowEight.invalidateAll();
    shimmerRowNine.invalidateAll();
    shimmerRowTen.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The screen counts as pending when its own flag or any row has work, and the checks stop at
    // the first true.
    if (shimmerRowOne.hasPendingBindings()) {
        return true;
    }
    if (shimmerRowTwo.hasPendingBindings()) {
        return true;
    }
    if (shimmerRowThree.hasPendingBindings()) {
        return true;
    }
    if (shimmerRowFour.hasPendingBindings()) {
        return true;
    }
    if (shimmerRowFive.hasPendingBindings()) {
        return true;
    }
    if (shimmerRowSix.hasPendingBindings()) {
        return true;
    }
    if (shimmerRowSeven.hasPendingBindings()) {
        return true;
    }
    if (shimmerRowEight.hasPendingBindings()) {
        return true;
    }
    if (shimmerRowNine.hasPendingBindings()) {
        return true;
    }
    if (shimmerRowTen.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The flag is cleared without being read, because no view of this screen depends on it.
        mDirtyFlags = 0;
    }
    // executeBindingsOn runs each row's pending bindings now, one row after another in row order.
    executeBindingsOn(shimmerRowOne);
    executeBindingsOn(shimmerRowTwo);
    executeBindingsOn(shimmerRowThree);
    executeBindingsOn(shimmerRowFour);
    executeBindingsOn(shimmerRowFive);
    executeBindingsOn(shimmerRowSix);
    executeBindingsOn(shimmerRowSeven);
    executeBindingsOn(shimmerRowEight);
    executeBindingsOn(shimmerRowNine);
    executeBindingsOn(shimmerRowTen);
  }
}
