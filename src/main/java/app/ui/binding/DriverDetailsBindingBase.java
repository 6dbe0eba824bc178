/*
 * Keeps the views of a distance report screen as public final fields set once by the constructor:
 * a coordinator layout, a download button, a list, a loading shimmer and an empty-state message.
 * It also holds the presenter variable the subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.report.export.DistanceReportPresenter;

/**
 * Base of the binding that DistanceReportBinding implements: the views it is given and the
 * variables it binds.
 */
public abstract class DriverDetailsBindingBase extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final FloatingActionButton fabDownload;
    public final LinearLayout llNoRecords;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmer_container;
    public final TextView tvNoRecords;
    /**
     * Public, not final and null until written; nothing in this class assigns it.
     */
    public DistanceReportPresenter viewModel;

    /**
     * Views are stored in parameter order, so the subclass must pass them in exactly this
     * sequence.
     */
    public DriverDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout coordinatorLayout,
            FloatingActionButton fabDownload,
            LinearLayout llNoRecords,
            RecyclerView recyclerView,
            ShimmerFrameLayout shimmer_container,
            TextView tvNoRecords) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.fabDownload = fabDownload;
        this.llNoRecords = llNoRecords;
        this.recyclerView = recyclerView;
        this.shimmer_container = shimmer_container;
        this.tvNoRecords = tvNoRecords;
    }

    /**
     * The subclass decides how the presenter reaches the views.
     */
    public abstract void setViewModel(DistanceReportPresenter viewModel);
}
