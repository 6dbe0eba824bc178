/*
 * Runs the standard dirty-flag cycle with a single bit, and the root is its only view. The
 * constructor maps one slot, tags the root and calls invalidateAll. executeBindings then just
 * clears the flag, because nothing is bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_fuel_theft_report_list_row. No screen inflates this row (the fuel theft report
 * lists its rows with layout_fuel_theft_modify_report_list_row), so the binding holds only the root
 * and binds no variable.
 */
public class TheftReportBinding extends ViewDataBinding {

    public final LinearLayout mboundView0;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public TheftReportBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table, so only the root is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TheftReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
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
            // Read under the same lock invalidateAll writes under, so a flag set on another thread
            // is seen here.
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
            // Clearing is all a pass does, so hasPendingBindings turns false after the first
            // rebind.
            mDirtyFlags = 0L;
        }
    }
}
