/*
 * Binds a button inside a frame that also holds a progress bar, and forwards the button's clicks
 * to a DismissListener. The constructor maps three views, creates one click listener and calls
 * invalidateAll. The bind pass for bit 2 then attaches that listener to the button. setHandler
 * only stores the handler, which onItemClick reads when a click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickPositionListener;
import app.alarm.listeners.DismissListener;

import com.dorrimex.elvadex.R;

public class ProgressButtonBinding2 extends ProgressButtonBinding
        implements ClickPositionListener.ItemClickCallback {

    /**
     * Only the progress bar (slot 2) is found by id; the frame (slot 0) and the button (slot 1)
     * come from binding tags.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Built once with click id 1, which onItemClick ignores.
     */
    public final View.OnClickListener clickListener;
    /**
     * Bit 1: new handler, bit 2: full invalidation.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.progressBar, 2);
    }

    public ProgressButtonBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view));
    }

    private ProgressButtonBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (Button) bindings[1],
                (FrameLayout) bindings[0],
                (ProgressBar) bindings[2]);
        this.button.setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so the first bind pass has a listener to attach.
        this.clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View view) {
        return ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexes);
    }

    @Override
    public void setHandler(DismissListener dismissListener) {
        // Raising bit 1 schedules a bind, but executeBindings acts only on bit 2, because the
        // handler is read at click time.
        this.handler = dismissListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(109);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        DismissListener dismissListener = this.handler;
        // Yielding a boxed 1 or null and comparing with null is just a null check; with no handler
        // the click is ignored.
        if ((dismissListener != null ? 1 : null) != null) {
            dismissListener.onDismissed();
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirty & 2) != 0) {
            // Runs only after invalidateAll, including the constructor's own call, so the listener
            // is attached once per full invalidation.
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change marks this binding dirty.
        return false;
    }
}
