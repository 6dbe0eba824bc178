/*
 * Concrete binding for a layout made of a RelativeLayout container, a button and a progress bar;
 * its one bind-time task is to attach a click listener to the button. The constructor marks every
 * dirty bit and then calls invalidateAll, which narrows the flags to 0x2. executeBindings attaches
 * the listener when that bit is set. Clicks are routed to onItemClick, whose body is empty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickPositionListener;

import com.dorrimex.elvadex.R;

public class ProgressButtonBinding3 extends ButtonProgressBinding implements ClickPositionListener.ItemClickCallback {
    
    /**
     * Maps the progress bar's view id to slot 2 of the bindings array; slots 0 and 1 (container
     * and button) are found by mapBindings through the binding tags the layout puts on those
     * views.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final View.OnClickListener mCallback3;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    
    public ProgressButtonBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a three-slot array that the private
        // constructor casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ProgressButtonBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable model is registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0, (Button) bindings[1], (RelativeLayout) bindings[0], (ProgressBar) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views, so they are free for
        // ordinary use.
        this.buttonAction.setTag(null);
        this.container.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        // The listener is created once and reused; executeBindings attaches the same instance on
        // every full invalidation.
        mCallback3 = new ClickPositionListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 is the only flag executeBindings tests, so a full invalidation amounts
                // to setting it.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // The flags were copied and reset under the lock, so a concurrent invalidateAll sets fresh
        // bits for the next pass instead of being lost.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonAction.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
    }
}
