/*
 * Wraps a list screen that has a floating add button, a RecyclerView and a ShimmerFrameLayout, all
 * inside a CoordinatorLayout. An AlarmOverviewPresenter is the only bindable variable, supplied
 * through setListModel. Callers can use the shimmer layout and the RecyclerView to switch between
 * the loading state and the loaded list.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.report.export.AlarmOverviewPresenter;

public abstract class CoordinatorShimmerBinding3 extends ViewDataBinding {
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
     * Presenter for bound expressions in the layout; it is null until set.
     */
    @Bindable
    public AlarmOverviewPresenter listModel;

    /**
     * Everything except the text view is stored; the container is kept as a field here, unlike the
     * plain coordinator list binding.
     */
    public CoordinatorShimmerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                         CoordinatorLayout coordinatorLayout, FloatingActionButton addButton,
                                         LinearLayout container, RecyclerView recyclerView,
                                         ShimmerFrameLayout shimmerLayout, TextView textView7) {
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
    public abstract void setListModel(@Nullable AlarmOverviewPresenter listModel);
}
