/*
 * Binds a list item that has a title, a message and delete, edit and share buttons, and reports
 * which button was pressed to an ItemSelectionPresenter. Each button's listener carries a fixed
 * position number. onItemClick passes that same number to handler.onItemSelected: 1 for delete, 2
 * for edit, 3 for share. The dirty flags hold bit 0x1 for the handler and 0x2 for a full refresh,
 * and only 0x2 leads to any work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;

import app.ui.click.ClickPositionListener;
import elvadex.ui.dialog.presenter.ItemSelectionPresenter;

public class ItemActionBinding extends SimpleItemBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Title and message take slots 4 and 5 of the 6-slot array. Slot 0 is the root layout, and
     * slots 1 to 3 are the delete, edit and share buttons.
     */
    public static final android.util.SparseIntArray ID_VIEW_MAP;
    static {
        ID_VIEW_MAP = new android.util.SparseIntArray();
        ID_VIEW_MAP.put(R.id.tvTitle, 4);
        ID_VIEW_MAP.put(R.id.tvMessage, 5);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageButton btnDelete;
    public final android.widget.ImageButton btnEdit;
    public final android.widget.ImageButton btnShare;
    public final android.view.View.OnClickListener editClickListener;
    public final android.view.View.OnClickListener deleteClickListener;
    public final android.view.View.OnClickListener shareClickListener;


    public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, ID_VIEW_MAP));
    }

    private ItemActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object, the handler under id 0. The message view from slot 5 is passed
        // ahead of the title from slot 4.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnDelete = (android.widget.ImageButton) bindings[1];
        this.btnDelete.setTag(null);
        this.btnEdit = (android.widget.ImageButton) bindings[2];
        this.btnEdit.setTag(null);
        this.btnShare = (android.widget.ImageButton) bindings[3];
        this.btnShare.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.editClickListener = new ClickPositionListener(this, 2);
        this.deleteClickListener = new ClickPositionListener(this, 1);
        this.shareClickListener = new ClickPositionListener(this, 3);
        // Must run after the listeners are created, because the first pass attaches them.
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
    public void setHandler(ItemSelectionPresenter handler) {
        updateRegistration(0, handler);
        this.handler = handler;
        synchronized(this) {
            // executeBindings does not test 0x1, so the new handler is used at the next click
            // without any view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so bits set during the pass survive
            // to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnDelete.setOnClickListener(deleteClickListener);
            this.btnEdit.setOnClickListener(editClickListener);
            this.btnShare.setOnClickListener(shareClickListener);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // With no handler the click is dropped, and an unknown index also does nothing. Example: a
        // tap on the share button arrives with index 3 and calls onItemSelected(3).
        switch (index) {
            case 1:
                ItemSelectionPresenter handler = null;
                boolean handlerBoolean = false;
                handler = this.handler;
                handlerBoolean = handler != null;

                if (handlerBoolean) {

                    handler.onItemSelected(1);
                }
                break;
            case 2:
                handler = null;
                handlerBoolean = false;
                handler = this.handler;
                handlerBoolean = handler != null;

                if (handlerBoolean) {

                    handler.onItemSelected(2);
                }
                break;
            case 3:
                handler = null;
                handlerBoolean = false;
                handler = this.handler;
                handlerBoolean = handler != null;

                if (handlerBoolean) {

                    handler.onItemSelected(3);
                }
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x2, the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((ItemSelectionPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(ItemSelectionPresenter Handler, int fieldId) {
        // Only a whole-object change of the handler (fieldId 0) asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
