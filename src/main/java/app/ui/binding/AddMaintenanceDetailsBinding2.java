/*
 * Binds a maintenance-details form in which two text fields mirror the model's tax and total
 * amount strings in both directions, and a button click is routed to the presenter's addTaskRow.
 * Setters store the model or handler, register it for change callbacks, set a dirty bit and
 * request a rebind. executeBindings later consumes those bits and pushes only the affected values
 * into the views. Text typed into the fields flows back into the model through the two
 * InverseBindingListener fields. The dirty bits are 0x1 for a new model, 0x2 for a new handler,
 * 0x4 for a model property change and 0x8 for a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddMaintenanceDetailsModel;

import app.ui.click.ClickPositionListener;
import app.maintenance.details.AddMaintenanceTaskPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddMaintenanceDetailsBinding2 extends AddMaintenanceDetailsBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Maps view ids to binding slots 4 to 9, for the views that mapBindings finds by id rather
     * than by binding tag; it is filled in the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener addTaskClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * 0x8; every later read and write happens under this binding's monitor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Fires when the tax field's text changes and copies the current text into the model; when no
     * model is set, the edit is dropped.
     */
    public InverseBindingListener taxAmountAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTaxAmount()
            //         is model.setTaxAmount(text)
            java.lang.String text = TextViewBindingAdapter.getTextString(searchInput);
            AddMaintenanceDetailsModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setTaxAmount(text);
            }
        }
    };

    /**
     * Works like the tax listener, but for the total field and setTotalAmount; both listeners are
     * attached only on a full refresh, so they are installed once and reused.
     */
    public InverseBindingListener totalAmountAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTotalAmount()
            //         is model.setTotalAmount(text)
            java.lang.String text = TextViewBindingAdapter.getTextString(subtitleText);
            AddMaintenanceDetailsModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setTotalAmount(text);
            }
        }
    };

    // views
    public final RelativeLayout rootLayout;
    public AddMaintenanceDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // Collects ten slots from the inflated root: tagged views fill slots 0 to 3 and
        // sViewsWithIds fills slots 4 to 9, so the casts in the private constructor depend on this
        // slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null,
                sViewsWithIds));
    }
    private AddMaintenanceDetailsBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 2
                , (Button) bindings[1]
                , (TextInputEditText) bindings[2]
                , (RecyclerView) bindings[4]
                , (RelativeLayout) bindings[5]
                , (TextInputLayout) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                );
        // Clears the binding tags that located these views; bindings[0] is the root layout.
        this.button.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        addTaskClickListener = new ClickPositionListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets the listeners and both
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x8 on its own already selects every update in
            // executeBindings: both masks 0x9 and 0xd include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public void setModel(AddMaintenanceDetailsModel model) {
        // Local field id 0 ties later change callbacks from this model to onChangeModel through
        // onFieldChange.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHandler(AddMaintenanceTaskPresenter handler) {
        // A new handler sets bit 0x2, which no mask in executeBindings tests; the handler is read
        // only when the button is clicked.
        updateRegistration(1, handler);
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to updateRegistration: 0 is the model and 1 the
        // handler; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AddMaintenanceDetailsModel) object, fieldId);
            case 1 :
                return onChangeHandler((AddMaintenanceTaskPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true reports that the change affects this binding, so a rebind gets scheduled.
     */
    private boolean onChangeModel(AddMaintenanceDetailsModel Model, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            // A change of the whole object re-reads both amounts, just as replacing the model
            // does.
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 150) {
            // Property 150 sets bit 0x4, which refreshes only the total field: with dirtyFlags
            // 0x4, 0x4 & 0xd is nonzero but 0x4 & 0x9 is zero, so the tax text is neither read nor
            // set.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(AddMaintenanceTaskPresenter Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Ignores sourceId and the view; if no handler is set, the click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId , View view) {
        AddMaintenanceTaskPresenter handler = mHandler;
        boolean handlerJavaLangObjectNull = false;
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            handler.addTaskRow();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so that changes arriving during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddMaintenanceDetailsModel model = mModel;
        java.lang.String modelTotalAmount = null;
        java.lang.String modelTaxAmount = null;
        // Mask 0xd covers a new model, property 150 and a full refresh. The tax getter runs only
        // for 0x1 or 0x8, while the total getter runs for any of the three. With a null model both
        // strings stay null, and null is what reaches the fields.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0 && model != null) {
                // read model.getTaxAmount()
                modelTaxAmount = model.getTaxAmount();
            }
            if (model != null) {
                // read model.getTotalAmount()
                modelTotalAmount = model.getTotalAmount();
            }
        }
        // The click listener and both text watchers are attached only on a full refresh; each
        // watcher calls its inverse listener whenever the field's text changes.
        if (((dirtyFlags & 0x8L) != 0)) {
            this.button.setOnClickListener(addTaskClickListener);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, taxAmountAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, totalAmountAttrChanged);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // This adapter skips the write when the field already shows the same text, so a value
            // that just came from typing is not written back into the field.
            TextViewBindingAdapter.setText(this.searchInput, modelTaxAmount);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, modelTotalAmount);
        }
    }

    static {
        // The slot numbers here must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.rlTotalAmount, 5);
        sViewsWithIds.put(R.id.tvSubTotalTitle, 6);
        sViewsWithIds.put(R.id.tvSubTotal, 7);
        sViewsWithIds.put(R.id.tilAddTax, 8);
        sViewsWithIds.put(R.id.tvTotalTitle, 9);
    }
}
