/*
 * Wraps a layout whose root is a LinearLayout and reacts to change notifications from a
 * BasePresenter. The constructor maps the single root view, tags it and invalidates. onFieldChange
 * routes local field 0 to onChangePresenter, which marks bit 0x1 dirty for field id 0.
 * executeBindings writes nothing to the views and only clears the flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import elvadex.ui.dialog.presenter.BasePresenter;

import com.dorrimex.elvadex.R;

public class SingleLayoutBinding extends BaseLayoutBinding {

    // views
    public final LinearLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1L << 1L is 0x2, a full-invalidate bit kept apart from the presenter bit 0x1.
            dirtyFlags = 1L << 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the presenter; any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((BasePresenter) object, fieldId);
        }
        return false;
    }

    /**
     * match
     * =====
     */

    private boolean onChangePresenter(final BasePresenter presenter, final int fieldId) {
        // Field id 0 sets the presenter bit and returns true to report that a rebind is needed;
        // any other id returns false and leaves the flags alone.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * lifecycle
     * =========
     */

    @SuppressWarnings("unchecked")
    public SingleLayoutBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One slot and no id map, so the array holds only the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private SingleLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1);

        // Slot 0 must be a LinearLayout, or this cast fails.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // state
    public long dirtyFlags = -1L;
}
