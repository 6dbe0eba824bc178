/*
 * Binds a ticket list screen whose layout includes eleven copies of the shimmer row layout as
 * placeholders, beside a recycler view, a shimmer container and a no-records message. The
 * constructor maps a 17-slot array. Slot 0 is the coordinator root and slot 1 the linear layout
 * holding the included rows in slots 2 to 12. Slots 13 to 16 are found by id and passed to
 * ShimmerListBinding3. The rows are registered as contained bindings, and invalidateAll,
 * hasPendingBindings and executeBindings each forward to all eleven rows after handling this
 * binding's own dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.transfer.ticket.ViewMelveZaListPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class TransferTicketsBinding extends ShimmerListBinding3 {

  /**
   * Describes the includes inside slot 1: the eleven row layouts go to slots 2 to 12 in order. The
   * name, slot and layout arrays must stay the same length and in the same order.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(
        1,
        new String[] {
          "layout_view_transfer_ticket_list_row_shimmer",
          "layout_view_transfer_ticket_list_row_shimmer",
          "layout_view_transfer_ticket_list_row_shimmer",
          "layout_view_transfer_ticket_list_row_shimmer",
          "layout_view_transfer_ticket_list_row_shimmer",
          "layout_view_transfer_ticket_list_row_shimmer",
          "layout_view_transfer_ticket_list_row_shimmer",
          "layout_view_transfer_ticket_list_row_shimmer",
          "layout_view_transfer_ticket_list_row_shimmer",
          "layout_view_transfer_ticket_list_row_shimmer",
          "layout_view_transfer_ticket_list_row_shimmer"
        },
        new int[] {
          2,
          3,
          4,
          5,
          6,
          7,
          8,
          9,
          10,
          11,
          12
        },
        new int[] {
          R.layout.layout_view_transfer_ticket_list_row_shimmer,
          R.layout.layout_view_transfer_ticket_list_row_shimmer,
          R.layout.layout_view_transfer_ticket_list_row_shimmer,
          R.layout.layout_view_transfer_ticket_list_row_shimmer,
          R.layout.layout_view_transfer_ticket_list_row_shimmer,
          R.layout.layout_view_transfer_ticket_list_row_shimmer,
          R.layout.layout_view_transfer_ticket_list_row_shimmer,
          R.layout.layout_view_transfer_ticket_list_row_shimmer,
          R.layout.layout_view_transfer_ticket_list_row_shimmer,
          R.layout.layout_view_transfer_ticket_list_row_shimmer,
          R.layout.layout_view_transfer_ticket_list_row_shimmer
        });
    // Slots 13 to 16 follow the include slots, so the size 17 passed to mapBindings must cover
    // them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 13);
    sViewsWithIds.put(R.id.shimmer_container, 14);
    sViewsWithIds.put(R.id.llNoRecords, 15);
    sViewsWithIds.put(R.id.tvNoRecords, 16);
  }

  /**
   * Bit 0x1 marks a view model change and bit 0x2 a full rebind; the included rows keep their own
   * flags.
   */
  public long mDirtyFlags = -1L;
  /**
   * Each included row is typed as StatisticsRowBinding and is filled from the bindings slot with
   * the same number.
   */
  public final StatisticsRowBinding shimmerRow10;
  /**
   * Slot 0, the layout root.
   */
  public final CoordinatorLayout coordinatorRoot;
  /**
   * Slot 1, the container into which the eleven rows are included.
   */
  public final LinearLayout linearRoot;
  public final StatisticsRowBinding shimmerRow11;
  public final StatisticsRowBinding shimmerRow12;
  public final StatisticsRowBinding shimmerRow2;
  public final StatisticsRowBinding shimmerRow3;
  public final StatisticsRowBinding shimmerRow4;
  public final StatisticsRowBinding shimmerRow5;
  public final StatisticsRowBinding shimmerRow6;
  public final StatisticsRowBinding shimmerRow7;
  public final StatisticsRowBinding shimmerRow8;
  public final StatisticsRowBinding shimmerRow9;

  public TransferTicketsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private TransferTicketsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 where the item bindings pass 0. onFieldChange handles exactly one local field id,
    // 0.
    super(
        bindingComponent,
        root,
        1,
        (LinearLayout) bindings[15],
        (RecyclerView) bindings[13],
        (ShimmerFrameLayout) bindings[14],
        (TextView) bindings[16]);
    this.coordinatorRoot = (CoordinatorLayout) bindings[0];
    this.coordinatorRoot.setTag(null);
    this.linearRoot = (LinearLayout) bindings[1];
    this.linearRoot.setTag(null);
    this.shimmerRow2 = (StatisticsRowBinding) bindings[2];
    // Each row is registered with setContainedBinding only when mapBindings produced it, so a
    // rebind requested by the row is routed through this binding.
    if (this.shimmerRow2 != null) {
      setContainedBinding(this.shimmerRow2);
    }
    this.shimmerRow11 = (StatisticsRowBinding) bindings[11];
    if (this.shimmerRow11 != null) {
      setContainedBinding(this.shimmerRow11);
    }
    this.shimmerRow12 = (StatisticsRowBinding) bindings[12];
    if (this.shimmerRow12 != null) {
      setContainedBinding(this.shimmerRow12);
    }
    this.shimmerRow3 = (StatisticsRowBinding) bindings[3];
    if (this.shimmerRow3 != null) {
      setContainedBinding(this.shimmerRow3);
    }
    this.shimmerRow4 = (StatisticsRowBinding) bindings[4];
    if (this.shimmerRow4 != null) {
      setContainedBinding(this.shimmerRow4);
    }
    this.shimmerRow5 = (StatisticsRowBinding) bindings[5];
    if (this.shimmerRow5 != null) {
      setContainedBinding(this.shimmerRow5);
    }
    this.shimmerRow6 = (StatisticsRowBinding) bindings[6];
    if (this.shimmerRow6 != null) {
      setContainedBinding(this.shimmerRow6);
    }
    this.shimmerRow7 = (StatisticsRowBinding) bindings[7];
    if (this.shimmerRow7 != null) {
      setContainedBinding(this.shimmerRow7);
    }
    this.shimmerRow8 = (StatisticsRowBinding) bindings[8];
    if (this.shimmerRow8 != null) {
      setContainedBinding(this.shimmerRow8);
    }
    this.shimmerRow9 = (StatisticsRowBinding) bindings[9];
    if (this.shimmerRow9 != null) {
      setContainedBinding(this.shimmerRow9);
    }
    this.shimmerRow10 = (StatisticsRowBinding) bindings[10];
    if (this.shimmerRow10 != null) {
      setContainedBinding(this.shimmerRow10);
    }
    // Links the root to this binding before the first invalidateAll.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    // Each row is invalidated too, so a full rebind of this screen also re-runs every placeholder
    // row.
    this.shimmerRow2.invalidateAll();
    this.shimmerRow3.invalidateAll();
    this.shimmerRow4.invalidateAll();
    this.shimmerRow5.invalidateAll();
    this.shimmerRow6.invalidateAll();
    this.shimmerRow7.invalidateAll();
    this.shimmerRow8.invalidateAll();
    this.shimmerRow9.invalidateAll();
    this.shimmerRow10.invalidateAll();
    this.shimmerRow11.invalidateAll();
    this.shimmerRow12.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work when this binding's bits are set or when any of the eleven rows still
    // has its own. Rows are checked in slot order, and the first hit returns.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (shimmerRow2.hasPendingBindings()) {
      return true;
    }
    if (shimmerRow3.hasPendingBindings()) {
      return true;
    }
    if (shimmerRow4.hasPendingBindings()) {
      return true;
    }
    if (shimmerRow5.hasPendingBindings()) {
      return true;
    }
    if (shimmerRow6.hasPendingBindings()) {
      return true;
    }
    if (shimmerRow7.hasPendingBindings()) {
      return true;
    }
    if (shimmerRow8.hasPendingBindings()) {
      return true;
    }
    if (shimmerRow9.hasPendingBindings()) {
      return true;
    }
    if (shimmerRow10.hasPendingBindings()) {
      return true;
    }
    if (shimmerRow11.hasPendingBindings()) {
      return true;
    }
    if (shimmerRow12.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 carries the view model object; any other local id is ignored.
        return onFieldChangeViewModel((ViewMelveZaListPresenter) object, fieldId);
    }
    return false;
  }

  private boolean onFieldChangeViewModel(ViewMelveZaListPresenter ViewModel, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true, which tells the framework a rebind is needed.
    // Other field ids of the view model return false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ViewMelveZaListPresenter ViewModel) {}

  @Override
  public void executeBindings() {
    // This binding writes no view itself, so clearing its bits is its whole bind step before the
    // rows run.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    // executeBindingsOn runs each row's bindings inside this pass, in slot order from 2 to 12.
    executeBindingsOn(this.shimmerRow2);
    executeBindingsOn(this.shimmerRow3);
    executeBindingsOn(this.shimmerRow4);
    executeBindingsOn(this.shimmerRow5);
    executeBindingsOn(this.shimmerRow6);
    executeBindingsOn(this.shimmerRow7);
    executeBindingsOn(this.shimmerRow8);
    executeBindingsOn(this.shimmerRow9);
    executeBindingsOn(this.shimmerRow10);
    executeBindingsOn(this.shimmerRow11);
    executeBindingsOn(this.shimmerRow12);
  }
}
