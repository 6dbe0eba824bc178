/*
 * Holds the views of a vehicle list screen: two expired-item sections with their count texts, an
 * empty-state layout, a RecyclerView and a shimmer placeholder. It also declares a
 * VehicleListPresenter variable. The constructor passes the root to ViewDataBinding and keeps the
 * views; assigning the variable is left to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.monitor.viewmodel.VehicleListPresenter;

public abstract class ShimmerSectionsBinding extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout expiredAssetLayout;
    public final android.widget.LinearLayout expiredDeviceLayout;
    public final android.widget.LinearLayout emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final android.widget.TextView expiredAssetCountText;
    public final android.widget.TextView expiredDeviceCountText;
    // variables
    public VehicleListPresenter presenter;

    /**
     * Parameters map to fields by position, not by name: layoutTwo becomes expiredAssetLayout,
     * layoutThree expiredDeviceLayout, layoutOne emptyView, titleText expiredAssetCountText and
     * subtitleText expiredDeviceCountText. Callers must follow this parameter order.
     */
    public ShimmerSectionsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout layoutTwo, android.widget.LinearLayout layoutThree
        , android.widget.LinearLayout layoutFour, android.widget.LinearLayout layoutOne
        , androidx.recyclerview.widget.RecyclerView list, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , android.widget.TextView titleText, android.widget.TextView subtitleText
        , android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.expiredAssetLayout = layoutTwo;
        this.expiredDeviceLayout = layoutThree;
        this.emptyView = layoutOne;
        this.recyclerView = list;
        this.shimmerLayout = shimmerLayout;
        this.expiredAssetCountText = titleText;
        this.expiredDeviceCountText = subtitleText;
    }
    public abstract void setViewModel(VehicleListPresenter presenter);

}
