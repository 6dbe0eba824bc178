/*
 * Declares the view fields of a list screen with a floating action button, a content layout, a
 * recycler view and a shimmer placeholder, and leaves setViewModel to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.report.export.DistanceReportPresenter;

public abstract class ListScreenBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    /**
     * Not final and not set by this class; it holds a value only after a subclass stores one, for
     * example in setViewModel.
     */
    public DistanceReportPresenter viewModel;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;

    /**
     * Subclasses pass the already-located views here; the five kept views are final and cannot be
     * replaced later.
     */
    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount
            , CoordinatorLayout coordinatorLayout
            , FloatingActionButton fab
            , LinearLayout contentLayout
            , RecyclerView recyclerView
            , ShimmerFrameLayout shimmerLayout
            , TextView emptyView
    ) {
        // localFieldCount is the number of observable fields the subclass registers with the
        // ViewDataBinding base.
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Abstract, so each concrete binding decides how a presenter change reaches its views.
     */
    public abstract void setViewModel(DistanceReportPresenter ViewModel);
}
