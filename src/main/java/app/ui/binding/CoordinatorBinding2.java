/*
 * Binding for a layout with no variables; its only mapped view, slot 0 of a one-slot array, is the
 * CoordinatorLayout handed to the superclass. It registers no observable fields (count 0), so
 * onFieldChange always returns false. The single dirty bit 0x1, set by invalidateAll, only makes
 * hasPendingBindings report true until executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class CoordinatorBinding2 extends CoordinatorBinding {

    public long mDirtyFlags = -1L;
    public CoordinatorBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (CoordinatorLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null,
                        null)[0]);
        this.coordinatorLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {


        return false;
    }
}
