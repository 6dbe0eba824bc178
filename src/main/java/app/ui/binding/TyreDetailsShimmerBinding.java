/*
 * Maps the vendor-list fragment's root CoordinatorLayout and four inner views, and hands the inner
 * ones to ShimmerRecyclerBinding8. With no variables, invalidateAll sets the dirty flag once and
 * executeBindings clears it without updating any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of fragment_view_vendor_list: the vendor list, the shimmer shown while the first page
 * loads and the view shown when there are no vendors; no binding expressions.
 */
public class TyreDetailsShimmerBinding extends ShimmerRecyclerBinding8 {

    /**
     * Slots as the constructor casts them: 1 shimmer, 2 list, 3 no-data view, 4 title. The base
     * takes them in the order no-data view, list, shimmer, title.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmerLayout, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.noDataView, 3);
        sViewsWithIds.put(R.id.titleText, 4);
    }

    public final CoordinatorLayout mboundView0;
    public long mDirtyFlags = -1L;

    public TyreDetailsShimmerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TyreDetailsShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RecyclerView) bindings[2],
                (ShimmerFrameLayout) bindings[1], (TextView) bindings[4]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's tag before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Read under the lock, so the result reflects the latest invalidateAll or
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flag.
            mDirtyFlags = 0L;
        }
    }
}
