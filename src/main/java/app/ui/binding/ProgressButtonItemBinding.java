/*
 * Binds a frame holding a button and a progress bar, and turns a click on the button into a call
 * to the action view model's onDismissed. The click listener is attached once, on the full rebind
 * that the constructor triggers. The listener reads actionViewModel only when a click arrives, so
 * setting a new view model needs no rebind to take effect.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

import app.alarm.listeners.DismissListener;
import app.ui.click.ClickPositionListener;

public class ProgressButtonItemBinding extends ButtonFrameBinding implements ClickPositionListener.ItemClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    /**
     * Click listener built with this binding as its ItemClickCallback and 1 as its position
     * argument. It is created before invalidateAll so that executeBindings can attach it.
     */
    public final View.OnClickListener mCallback125;

    static {
        // Only the progress bar is found by id; the button and frame at slots 1 and 0 are found by
        // their layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    public ProgressButtonItemBinding(DataBindingComponent bindingComponent, View root) {
        // the layout's views are mapped once and handed to the base constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ProgressButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (FrameLayout) bindings[0]
                , (ProgressBar) bindings[2]
        );
        this.button.setTag(null);
        this.frame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback125 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener; setActionViewModel sets just 0x1, which
        // this pass does not act on.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback125);
        }
    }

    @Override
    public void setActionViewModel(DismissListener ActionViewModel) {
        this.actionViewModel = ActionViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position and view are ignored, and with no action view model set, a click does
        // nothing.
        DismissListener actionViewModel = this.actionViewModel;
        boolean actionViewModelNotNull = (actionViewModel) != (null);
        if (actionViewModelNotNull) {
            actionViewModel.onDismissed();
        }
    }
}
