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

/**
 * Screen with a list of transfer tickets and eleven shimmer placeholder rows, which are shown
 * while the list is empty or loading.
 */
public class TransferTicketsBinding extends ShimmerListBinding3 {

  /**
   * sIncludes describes the included layouts and sViewsWithIds the views that have ids; together
   * they cover slots 0 to 16.
   */
  public static final ViewDataBinding.f_2 sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.f_2(17);
    // The eleven shimmer rows are included inside the view at slot 1, the linear root, and take
    // slots 2 through 12 in order.
    sIncludes.a(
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
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 13);
    sViewsWithIds.put(R.id.shimmer_container, 14);
    sViewsWithIds.put(R.id.llNoRecords, 15);
    sViewsWithIds.put(R.id.tvNoRecords, 16);
  }

  /**
   * Only bit 0x1, for view model changes, and bit 0x2, for a full rebind, are ever set here.
   */
  public long mDirtyFlags = -1L;
  public final StatisticsRowBinding shimmerRow10;
  public final CoordinatorLayout coordinatorRoot;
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

  public TransferTicketsBinding(b.l.e_2 bindingComponent, View root) {
    // 17 slots cover the highest index, 16, which holds the no-records text.
    this(bindingComponent, root, ViewDataBinding.l(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private TransferTicketsBinding(b.l.e_2 bindingComponent, View root, Object[] bindings) {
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
    if (this.shimmerRow2 != null) {
      // Setting q links each child row binding to this parent binding.
      this.shimmerRow2.q = this;
    }
    this.shimmerRow11 = (StatisticsRowBinding) bindings[11];
    if (this.shimmerRow11 != null) {
      this.shimmerRow11.q = this;
    }
    this.shimmerRow12 = (StatisticsRowBinding) bindings[12];
    if (this.shimmerRow12 != null) {
      this.shimmerRow12.q = this;
    }
    this.shimmerRow3 = (StatisticsRowBinding) bindings[3];
    if (this.shimmerRow3 != null) {
      this.shimmerRow3.q = this;
    }
    this.shimmerRow4 = (StatisticsRowBinding) bindings[4];
    if (this.shimmerRow4 != null) {
      this.shimmerRow4.q = this;
    }
    this.shimmerRow5 = (StatisticsRowBinding) bindings[5];
    if (this.shimmerRow5 != null) {
      this.shimmerRow5.q = this;
    }
    this.shimmerRow6 = (StatisticsRowBinding) bindings[6];
    if (this.shimmerRow6 != null) {
      this.shimmerRow6.q = this;
    }
    this.shimmerRow7 = (StatisticsRowBinding) bindings[7];
    if (this.shimmerRow7 != null) {
      this.shimmerRow7.q = this;
    }
    this.shimmerRow8 = (StatisticsRowBinding) bindings[8];
    if (this.shimmerRow8 != null) {
      this.shimmerRow8.q = this;
    }
    this.shimmerRow9 = (StatisticsRowBinding) bindings[9];
    if (this.shimmerRow9 != null) {
      this.shimmerRow9.q = this;
    }
    this.shimmerRow10 = (StatisticsRowBinding) bindings[10];
    if (this.shimmerRow10 != null) {
      this.shimmerRow10.q = this;
    }
    root.setTag(R.id.dataBinding, this);
    i();
  }

  @Override
  public void i() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    // A full rebind must also reach every included row, or those rows would keep stale bindings.
    this.shimmerRow2.i();
    this.shimmerRow3.i();
    this.shimmerRow4.i();
    this.shimmerRow5.i();
    this.shimmerRow6.i();
    this.shimmerRow7.i();
    this.shimmerRow8.i();
    this.shimmerRow9.i();
    this.shimmerRow10.i();
    this.shimmerRow11.i();
    this.shimmerRow12.i();
    q();
  }

  @Override
  public boolean h() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in any included row counts as pending for the whole screen.
    if (shimmerRow2.h()) {
      return true;
    }
    if (shimmerRow3.h()) {
      return true;
    }
    if (shimmerRow4.h()) {
      return true;
    }
    if (shimmerRow5.h()) {
      return true;
    }
    if (shimmerRow6.h()) {
      return true;
    }
    if (shimmerRow7.h()) {
      return true;
    }
    if (shimmerRow8.h()) {
      return true;
    }
    if (shimmerRow9.h()) {
      return true;
    }
    if (shimmerRow10.h()) {
      return true;
    }
    if (shimmerRow11.h()) {
      return true;
    }
    if (shimmerRow12.h()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean m(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is routed onward; any other id is reported as unhandled.
    switch (localFieldId) {
      case 0:
        return onFieldChangeViewModel((ViewMelveZaListPresenter) object, fieldId);
    }
    return false;
  }

  private boolean onFieldChangeViewModel(ViewMelveZaListPresenter ViewModel, int fieldId) {
    // Only a change to field id 0, the whole object, marks this binding dirty; changes to single
    // properties return false.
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
  public void b() {
    synchronized (this) {
      // This binding has no expressions of its own, so the flags are only cleared.
      mDirtyFlags = 0L;
    }
    // Each included row runs its own pending bindings in turn.
    this.shimmerRow2.e();
    this.shimmerRow3.e();
    this.shimmerRow4.e();
    this.shimmerRow5.e();
    this.shimmerRow6.e();
    this.shimmerRow7.e();
    this.shimmerRow8.e();
    this.shimmerRow9.e();
    this.shimmerRow10.e();
    this.shimmerRow11.e();
    this.shimmerRow12.e();
  }
}
