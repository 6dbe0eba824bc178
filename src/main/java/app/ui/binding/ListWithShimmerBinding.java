/*
 * Wraps a mileage report list screen: a coordinator root, a floating add button, a container, a
 * RecyclerView and a ShimmerFrameLayout. A MileageReportPresenter is the only bindable variable,
 * supplied through setPageModel. Keeping the shimmer and the list together lets callers show one
 * while the other is hidden during loading.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.report.export.MileageReportPresenter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListWithShimmerBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Presenter for the layout's expressions; it is null until set.
     */
    @Bindable
    public MileageReportPresenter pageModel;

    /**
     * The text view is dropped; every other view becomes a field.
     */
    public ListWithShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CoordinatorLayout coordinatorLayout, FloatingActionButton addButton,
                                     LinearLayout container, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
                                     TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.addButton = addButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Implemented by a concrete subclass; the annotation allows null.
     */
    public abstract void setPageModel(@Nullable MileageReportPresenter pageModel);
}
