/*
 * Wraps a list screen with a floating add button, a container, a RecyclerView and a
 * ShimmerFrameLayout. A HighTempSensorReportPresenter is its single bindable variable. The field
 * is named mTripItem, but its setter is setTripItem, so bound expressions and callers use the
 * setter's property name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.fuel.report.HighTempSensorReportPresenter;

public abstract class FabShimmerListBinding2 extends ViewDataBinding {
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
    public HighTempSensorReportPresenter mTripItem;

    /**
     * Everything except the text view is stored.
     */
    public FabShimmerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                     FloatingActionButton addButton, LinearLayout container, RecyclerView recyclerView,
                                     ShimmerFrameLayout shimmerLayout, TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Implemented by a concrete subclass; the annotation allows null.
     */
    public abstract void setTripItem(@Nullable HighTempSensorReportPresenter tripItem);
}
