/*
 * Binds one route-report card: it maps twenty views from the inflated root, passes nineteen of
 * them to the SummaryCardBinding3 superclass and keeps the root LinearLayout. No value is bound in
 * this class, so it writes no text into those views. The dirty-flag methods only track and clear a
 * single invalidate bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class RouteReportItemBinding extends SummaryCardBinding3 {

  /**
   * Maps each card view id to its slot, 1 to 19; slot 0 is the root layout, which is not in the
   * map.
   */
  public static final SparseIntArray viewsWithIds;

  public final LinearLayout rootLayout;
  public long mDirtyFlags = -1;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.card_view, 1);
    viewsWithIds.put(R.id.ivVehicleNumber, 2);
    viewsWithIds.put(R.id.tvVehicleNumberTitle, 3);
    viewsWithIds.put(R.id.tvVehicleNumber, 4);
    viewsWithIds.put(R.id.ivRouteName, 5);
    viewsWithIds.put(R.id.tvRouteNameTitle, 6);
    viewsWithIds.put(R.id.tvRouteName, 7);
    viewsWithIds.put(R.id.ivFromDate, 8);
    viewsWithIds.put(R.id.tvFromDateTitle, 9);
    viewsWithIds.put(R.id.tvFromDate, 10);
    viewsWithIds.put(R.id.ivToDate, 11);
    viewsWithIds.put(R.id.tvToDateTitle, 12);
    viewsWithIds.put(R.id.tvToDate, 13);
    viewsWithIds.put(R.id.ivEstimatedDistance, 14);
    viewsWithIds.put(R.id.tvEstimatedDistanceTitle, 15);
    viewsWithIds.put(R.id.tvEstimatedDistance, 16);
    viewsWithIds.put(R.id.ivActualDistance, 17);
    viewsWithIds.put(R.id.tvActualDistanceTitle, 18);
    viewsWithIds.put(R.id.tvActualDistance, 19);
  }
  public RouteReportItemBinding(DataBindingComponent bindingComponent, View root) {
    // Twenty slots cover the root and the nineteen mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, viewsWithIds));
  }

  private RouteReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's parameter order, not the slot order: first the
    // card, then the six icons, then the texts as value and title pairs.
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ImageView) bindings[17]
        , (ImageView) bindings[14]
        , (ImageView) bindings[8]
        , (ImageView) bindings[5]
        , (ImageView) bindings[11]
        , (ImageView) bindings[2]
        , (CustomTextView) bindings[19]
        , (CustomTextView) bindings[18]
        , (CustomTextView) bindings[16]
        , (CustomTextView) bindings[15]
        , (CustomTextView) bindings[10]
        , (CustomTextView) bindings[9]
        , (CustomTextView) bindings[7]
        , (CustomTextView) bindings[6]
        , (CustomTextView) bindings[13]
        , (CustomTextView) bindings[12]
        , (CustomTextView) bindings[4]
        , (CustomTextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 only records that a rebind was requested.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is all a rebind does, so hasPendingBindings returns false after one pass
    // until invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
