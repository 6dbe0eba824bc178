/*
 * Binds a list screen with ten placeholder route rows, a recycler view and a shimmer container.
 * Its presenter setter stores and registers nothing. The constructor maps 14 slots, makes each
 * included row a contained binding, and invalidates. invalidateAll, hasPendingBindings and
 * executeBindings each pass through all ten rows, from firstRouteRowShimmer to
 * lastRouteRowShimmer. The parent's own flags drive no view updates; executeBindings only clears
 * them before running the rows.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RouteListBinding extends app.ui.binding.ShimmerListBinding5 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 root frame, 1 row container, 2 to 11 the ten included rows, 12 recycler
        // view, 13 shimmer container.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The same row layout is included ten times inside slot 1, filling slots 2 to 11 in order.
        sIncludes.setIncludes(1,
                new String[]{"layout_route_row_shimmer", "layout_route_row_shimmer", "layout_route_row_shimmer", "layout_route_row_shimmer", "layout_route_row_shimmer", "layout_route_row_shimmer", "layout_route_row_shimmer", "layout_route_row_shimmer", "layout_route_row_shimmer", "layout_route_row_shimmer"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
                new int[]{com.dorrimex.elvadex.R.layout.layout_route_row_shimmer, com.dorrimex.elvadex.R.layout.layout_route_row_shimmer, com.dorrimex.elvadex.R.layout.layout_route_row_shimmer, com.dorrimex.elvadex.R.layout.layout_route_row_shimmer, com.dorrimex.elvadex.R.layout.layout_route_row_shimmer, com.dorrimex.elvadex.R.layout.layout_route_row_shimmer, com.dorrimex.elvadex.R.layout.layout_route_row_shimmer, com.dorrimex.elvadex.R.layout.layout_route_row_shimmer, com.dorrimex.elvadex.R.layout.layout_route_row_shimmer, com.dorrimex.elvadex.R.layout.layout_route_row_shimmer});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.recyclerView, 12);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.shimmer_container, 13);
    }
    // views
    public final android.widget.FrameLayout rootFrame;
    public final android.widget.LinearLayout routeContainer;
    @androidx.annotation.NonNull
    public final app.ui.binding.VehicleCardBinding2 firstRouteRowShimmer;
    @androidx.annotation.NonNull
    public final app.ui.binding.VehicleCardBinding2 lastRouteRowShimmer;
    @androidx.annotation.NonNull
    public final app.ui.binding.VehicleCardBinding2 routeRowShimmer2;
    @androidx.annotation.NonNull
    public final app.ui.binding.VehicleCardBinding2 routeRowShimmer3;
    @androidx.annotation.NonNull
    public final app.ui.binding.VehicleCardBinding2 routeRowShimmer4;
    @androidx.annotation.NonNull
    public final app.ui.binding.VehicleCardBinding2 routeRowShimmer5;
    @androidx.annotation.NonNull
    public final app.ui.binding.VehicleCardBinding2 routeRowShimmer6;
    @androidx.annotation.NonNull
    public final app.ui.binding.VehicleCardBinding2 routeRowShimmer7;
    @androidx.annotation.NonNull
    public final app.ui.binding.VehicleCardBinding2 routeRowShimmer8;
    @androidx.annotation.NonNull
    public final app.ui.binding.VehicleCardBinding2 routeRowShimmer9;
    /**
     * The body is empty: the value is neither stored nor registered, and no dirty bit is set, so
     * calling this setter does not trigger a rebind.
     */
    @Override
    public void setTripItems(@Nullable app.fuel.report.AlertDashboardPresenter tripItems) {
    }

    public RouteListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RouteListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot, slot 0, matches onFieldChange case 0.
        super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.routeContainer = (android.widget.LinearLayout) bindings[1];
        this.routeContainer.setTag(null);
        this.firstRouteRowShimmer = (app.ui.binding.VehicleCardBinding2) bindings[2];
        setContainedBinding(this.firstRouteRowShimmer);
        // lastRouteRowShimmer takes slot 11 even though it is assigned before rows 2 to 9. Slot
        // order, not field order, decides which included view each field gets.
        this.lastRouteRowShimmer = (app.ui.binding.VehicleCardBinding2) bindings[11];
        setContainedBinding(this.lastRouteRowShimmer);
        this.routeRowShimmer2 = (app.ui.binding.VehicleCardBinding2) bindings[3];
        setContainedBinding(this.routeRowShimmer2);
        this.routeRowShimmer3 = (app.ui.binding.VehicleCardBinding2) bindings[4];
        setContainedBinding(this.routeRowShimmer3);
        this.routeRowShimmer4 = (app.ui.binding.VehicleCardBinding2) bindings[5];
        setContainedBinding(this.routeRowShimmer4);
        this.routeRowShimmer5 = (app.ui.binding.VehicleCardBinding2) bindings[6];
        setContainedBinding(this.routeRowShimmer5);
        this.routeRowShimmer6 = (app.ui.binding.VehicleCardBinding2) bindings[7];
        setContainedBinding(this.routeRowShimmer6);
        this.routeRowShimmer7 = (app.ui.binding.VehicleCardBinding2) bindings[8];
        setContainedBinding(this.routeRowShimmer7);
        this.routeRowShimmer8 = (app.ui.binding.VehicleCardBinding2) bindings[9];
        setContainedBinding(this.routeRowShimmer8);
        this.routeRowShimmer9 = (app.ui.binding.VehicleCardBinding2) bindings[10];
        setContainedBinding(this.routeRowShimmer9);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass flag. executeBindings clears it without testing it, so
                // it only keeps hasPendingBindings true until the first pass.
                mDirtyFlags = 0x2L;
        }
        // The rows are invalidated in slot order, first through last, so the first pass binds
        // every placeholder.
        firstRouteRowShimmer.invalidateAll();
        routeRowShimmer2.invalidateAll();
        routeRowShimmer3.invalidateAll();
        routeRowShimmer4.invalidateAll();
        routeRowShimmer5.invalidateAll();
        routeRowShimmer6.invalidateAll();
        routeRowShimmer7.invalidateAll();
        routeRowShimmer8.invalidateAll();
        routeRowShimmer9.invalidateAll();
        lastRouteRowShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each row in slot order; the first pending one returns
        // true. The result is false only when the parent and all ten rows are clean.
        if (firstRouteRowShimmer.hasPendingBindings()) {
            return true;
        }
        if (routeRowShimmer2.hasPendingBindings()) {
            return true;
        }
        if (routeRowShimmer3.hasPendingBindings()) {
            return true;
        }
        if (routeRowShimmer4.hasPendingBindings()) {
            return true;
        }
        if (routeRowShimmer5.hasPendingBindings()) {
            return true;
        }
        if (routeRowShimmer6.hasPendingBindings()) {
            return true;
        }
        if (routeRowShimmer7.hasPendingBindings()) {
            return true;
        }
        if (routeRowShimmer8.hasPendingBindings()) {
            return true;
        }
        if (routeRowShimmer9.hasPendingBindings()) {
            return true;
        }
        if (lastRouteRowShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * case 0 sets bit 0x1 on fieldId 0; any other slot or id returns false.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTripItems((app.fuel.report.AlertDashboardPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTripItems(app.fuel.report.AlertDashboardPresenter TripItems, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No copy of the flags is taken because no section depends on them. Clearing them is
            // what lets hasPendingBindings report false.
            mDirtyFlags = 0;
        }
        // Each row binding runs its own pending updates, in the same order as invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(firstRouteRowShimmer);
        executeBindingsOn(routeRowShimmer2);
        executeBindingsOn(routeRowShimmer3);
        executeBindingsOn(routeRowShimmer4);
        executeBindingsOn(routeRowShimmer5);
        executeBindingsOn(routeRowShimmer6);
        executeBindingsOn(routeRowShimmer7);
        executeBindingsOn(routeRowShimmer8);
        executeBindingsOn(routeRowShimmer9);
        executeBindingsOn(lastRouteRowShimmer);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripItems
        flag 1 (0x2L): null
        flag mapping end*/
}
