package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.monitor.viewmodel.VehicleListPresenter;

/**
 * Base binding for a sectioned shimmer list.
 */
public abstract class ShimmerSectionsBinding extends ViewDataBinding {

    // views
    public final android.widget.LinearLayout layoutTwo;
    public final android.widget.LinearLayout layoutThree;
    public final android.widget.LinearLayout layoutOne;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    // variables
    public VehicleListPresenter presenter;

    /**
     * layoutFour and textView are accepted but not stored as fields.
     */
    public ShimmerSectionsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout layoutTwo, android.widget.LinearLayout layoutThree
        , android.widget.LinearLayout layoutFour, android.widget.LinearLayout layoutOne
        , androidx.recyclerview.widget.RecyclerView list, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout
        , android.widget.TextView titleText, android.widget.TextView subtitleText
        , android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutOne = layoutOne;
        this.list = list;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setPresenter(VehicleListPresenter presenter);

}
