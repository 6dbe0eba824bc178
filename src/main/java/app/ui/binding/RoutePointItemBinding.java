/*
 * Holds the views of one route point row: a place spinner, a delete button, and distance and
 * reach-time fields. The row has no variables or expressions to bind, so its binding cycle only
 * sets and clears one dirty bit. The views are found by id and put into an 8-slot array, with the
 * root LinearLayout in slot 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;

public class RoutePointItemBinding extends EditTextFormBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.spinnerPlaceWithDelete, 1);
        sViewsWithIds.put(R.id.ibDelete, 2);
        sViewsWithIds.put(R.id.llFromPreviousPoint, 3);
        sViewsWithIds.put(R.id.tilFromPreviousPointDistance, 4);
        sViewsWithIds.put(R.id.etDistance, 5);
        sViewsWithIds.put(R.id.tilFromPreviousPointReachTime, 6);
        sViewsWithIds.put(R.id.etTime, 7);
    }
    public final LinearLayout mboundView0;
    /**
     * Only bit 0x1 is used, and invalidateAll sets it. The constructor replaces the all-ones
     * starting value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RoutePointItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RoutePointItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomEditText) bindings[5], (CustomEditText) bindings[7],
                (ImageButton) bindings[2], (LinearLayout) bindings[3], (Spinner) bindings[1],
                (TextInputLayout) bindings[4], (TextInputLayout) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Keeps hasPendingBindings true until the first executeBindings runs.
        invalidateAll();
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
        // No observable fields are registered, so nothing reports changes here.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the bits under the lock just ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
