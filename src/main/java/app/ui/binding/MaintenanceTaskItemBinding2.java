/*
 * Binds one editable maintenance task card in a list to a MaintenanceTaskDetailsModel and a
 * TaskSelectionHelper. Setting the model marks it dirty and schedules executeBindings, which
 * copies quantity, note, amount, total and error messages into the views. The four inverse
 * listeners copy user edits back into the same model. The remove button goes through
 * ClickPositionListener to onItemClick, which takes the model out of the helper's task list, tells
 * the adapter and posts the model on the default EventBus. A single dirtyFlags bit mask, guarded
 * by synchronized(this), decides which parts each pass refreshes.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel;

import app.export.StringUtils;
import app.maintenance.adapter.AddTaskAdapter;
import app.maintenance.adapter.dialog.TaskSelectionHelper;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valdesekamdem.library.mdtoast.MDToast;
import org.greenrobot.eventbus.EventBus;

public class MaintenanceTaskItemBinding2 extends MaintenanceTaskBinding3 implements ClickPositionListener.ItemClickCallback
{
    /**
     * Maps the two views that have ids but no binding expressions to slots 10 and 11 of the array
     * mapBindings fills; the other slots come from views the layout marks for binding.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CardView cardView;
    public final CustomEditText etAmount;
    public final CustomEditText etNote;
    public final CustomEditText etQuantity;
    public final CustomEditText etTotal;
    /**
     * Built once in the constructor with source id 1 and attached to the remove button on the
     * first full pass; its clicks arrive in onItemClick.
     */
    public final View.OnClickListener removeClickListener;
    /**
     * Two-way path for quantity: each text change in etQuantity writes the current text into the
     * bound model, and with no model bound the edit is dropped. The note, amount and total
     * listeners below work the same way on their own fields.
     */
    public InverseBindingListener quantityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textValue = TextViewBindingAdapter.getTextString(MaintenanceTaskItemBinding2.this.etQuantity);
            final MaintenanceTaskDetailsModel maintenanceTask = MaintenanceTaskItemBinding2.this.maintenanceTask;
            if (maintenanceTask != null) {
                maintenanceTask.setQuantity(textValue);
            }
        }
    };
    public InverseBindingListener noteListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textValue = TextViewBindingAdapter.getTextString(MaintenanceTaskItemBinding2.this.etNote);
            final MaintenanceTaskDetailsModel maintenanceTask = MaintenanceTaskItemBinding2.this.maintenanceTask;
            if (maintenanceTask != null) {
                maintenanceTask.setNote(textValue);
            }
        }
    };
    public InverseBindingListener amountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textValue = TextViewBindingAdapter.getTextString(MaintenanceTaskItemBinding2.this.etAmount);
            final MaintenanceTaskDetailsModel maintenanceTask = MaintenanceTaskItemBinding2.this.maintenanceTask;
            if (maintenanceTask != null) {
                maintenanceTask.setAmount(textValue);
            }
        }
    };
    public InverseBindingListener totalListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String textValue = TextViewBindingAdapter.getTextString(MaintenanceTaskItemBinding2.this.etTotal);
            final MaintenanceTaskDetailsModel maintenanceTask = MaintenanceTaskItemBinding2.this.maintenanceTask;
            if (maintenanceTask != null) {
                maintenanceTask.setTotal(textValue);
            }
        }
    };
    
    /**
     * Pending-work bits: 0x1 model replaced or fully changed, 0x2 handler replaced, 0x4 model
     * change with field id 149, 0x8 full invalidate. It starts at -1, and the constructor's
     * invalidateAll then replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        MaintenanceTaskItemBinding2.sViewsWithIds.put(R.id.spinnerTask, 10);
        MaintenanceTaskItemBinding2.sViewsWithIds.put(R.id.tilTotalAmount, 11);
    }
    
    public MaintenanceTaskItemBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        // Twelve slots: 0 to 9 come from the layout's bound views, and 10 and 11 come from the id
        // table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
    }

    // Takes the views mapped from the layout, indexed as in the id table above
    private MaintenanceTaskItemBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The 1 is the count of observed objects, which is the model registered under local id 0
        // in setMaintenanceTask. Slot 1, the ImageButton, becomes backButton, which serves as this
        // card's remove button.
        super(dataBindingComponent, view, 1, (ImageButton)bindings[1], (Spinner)bindings[10], (TextInputLayout)bindings[7], (TextInputLayout)bindings[5], (TextInputLayout)bindings[3], (TextInputLayout)bindings[11], (TextView)bindings[2]);
        // Clearing the tags the layout used to mark bound views leaves those tags free once
        // mapping is done.
        super.backButton.setTag(null);
        (this.cardView = (CardView)bindings[0]).setTag(null);
        (this.etQuantity = (CustomEditText)bindings[4]).setTag(null);
        (this.etNote = (CustomEditText)bindings[6]).setTag(null);
        (this.etAmount = (CustomEditText)bindings[8]).setTag(null);
        (this.etTotal = (CustomEditText)bindings[9]).setTag(null);
        super.titleLayout.setTag(null);
        super.dueDateLayout.setTag(null);
        super.notesLayout.setTag(null);
        super.errorText.setTag(null);
        // Storing the binding on the root view lets DataBindingUtil.getBinding find it again from
        // that view.
        view.setTag(R.id.dataBinding, this);
        this.removeClickListener = new ClickPositionListener(this, 1);
        // Schedules the first full pass, which installs the click listener and the text watchers.
        this.invalidateAll();
    }

    /**
     * Removes this card's task from the helper's list unless it is the last one. sourceId is not
     * read, because this binding has one click source. If no handler is bound, the click does
     * nothing.
     */
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final MaintenanceTaskDetailsModel maintenanceTask = this.maintenanceTask;
        final TaskSelectionHelper handler = this.handler;
        if (handler != null) {
            // The last remaining task cannot be removed
            if (handler.tasks.size() == 1) {
                final Context context = handler.context;
                final String message = context.getString(R.string.minimum_1_task_needed);
                final Toast toast = MDToast.makeText(context, message, Toast.LENGTH_SHORT, MDToast.TYPE_ERROR);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // The index is taken before removal so the adapter is told the position the item
                // held. For tasks A, B, C, removing B gives index 1 and leaves A, C.
                final int index = handler.tasks.indexOf(maintenanceTask);
                handler.tasks.remove(maintenanceTask);
                ((AddTaskAdapter) handler.listener).notifyItemRemoved(index);
                // The event is the removed model object itself, so subscribers receive the exact
                // object taken out of the list.
                EventBus.getDefault().post(maintenanceTask);
            }
        }
    }
    
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MaintenanceTaskDetailsModel maintenanceTask = this.maintenanceTask;
        int taskErrorVisibility = View.VISIBLE;
        String qtyErrorMessage;
        String quantity;
        String total;
        String taskErrorMessage;
        String noteErrorMessage;
        String note;
        String amountErrorMessage;
        String amount;
        // 0xD covers model, field 149 and full invalidate. The handler bit 0x2 alone refreshes no
        // view, because the handler is read only when the remove button is clicked.
        if ((flags & 0xDL) != 0L) {
            // Only a model change or a full invalidate (0x9) re-reads the fields other than total.
            // A field 149 change alone leaves these locals null, and the block that applies them
            // below is then skipped.
            final long modelFlags = flags & 0x9L;
            if (modelFlags != 0L) {
                if (maintenanceTask != null) {
                    qtyErrorMessage = maintenanceTask.getQtyErrorMessage();
                    quantity = maintenanceTask.getQuantity();
                    taskErrorMessage = maintenanceTask.getTaskErrorMessage();
                    noteErrorMessage = maintenanceTask.getNoteErrorMessage();
                    note = maintenanceTask.getNote();
                    amountErrorMessage = maintenanceTask.getAmountErrorMessage();
                    amount = maintenanceTask.getAmount();
                } else {
                    qtyErrorMessage = null;
                    quantity = null;
                    taskErrorMessage = null;
                    noteErrorMessage = null;
                    note = null;
                    amountErrorMessage = null;
                    amount = null;
                }
                // When the task error is empty or null, the error text is hidden with GONE.
                // Otherwise it stays VISIBLE.
                final boolean hasTaskError = StringUtils.isNotEmpty(taskErrorMessage);
                if (modelFlags != 0L) {
                    // Bits 32 and 16 record which visibility branch was taken. They are set only
                    // in the local copy and never reach dirtyFlags.
                    flags |= hasTaskError ? 32L : 16L;
                }
                if (!hasTaskError) {
                    taskErrorVisibility = View.GONE;
                }
            } else {
                qtyErrorMessage = null;
                quantity = null;
                taskErrorMessage = null;
                noteErrorMessage = null;
                note = null;
                amountErrorMessage = null;
                amount = null;
            }
            // Total is re-read for any bit in 0xD, so a field 149 change refreshes etTotal and
            // nothing else.
            total = maintenanceTask != null ? maintenanceTask.getTotal() : null;
        } else {
            total = null;
            note = null;
            amountErrorMessage = null;
            taskErrorMessage = null;
            noteErrorMessage = null;
            qtyErrorMessage = null;
            quantity = null;
            amount = null;
        }
        // Listeners are installed only on a full invalidate, which the constructor triggers, so a
        // later model change does not add them again.
        if ((flags & 0x8L) != 0L) {
            super.backButton.setOnClickListener(this.removeClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etQuantity, null, null, null, this.quantityListener);
            TextViewBindingAdapter.setTextWatcher(this.etNote, null, null, null, this.noteListener);
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, this.amountListener);
            TextViewBindingAdapter.setTextWatcher(this.etTotal, null, null, null, this.totalListener);
        }
        // Runs on the same 0x9 condition that filled the locals. With no model bound, each field
        // and error is set from null.
        if ((flags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.etQuantity, quantity);
            TextViewBindingAdapter.setText(this.etNote, note);
            TextViewBindingAdapter.setText(this.etAmount, amount);
            AppUtils.setFieldError(super.titleLayout, amountErrorMessage);
            AppUtils.setFieldError(super.dueDateLayout, noteErrorMessage);
            AppUtils.setFieldError(super.notesLayout, qtyErrorMessage);
            TextViewBindingAdapter.setText(super.errorText, taskErrorMessage);
            super.errorText.setVisibility(taskErrorVisibility);
        }
        if ((flags & 0xDL) != 0L) {
            TextViewBindingAdapter.setText(this.etTotal, total);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending bits collapse into the one full-invalidate bit,
            // which meets every condition in executeBindings.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        final boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        final MaintenanceTaskDetailsModel model = (MaintenanceTaskDetailsModel)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 149) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return handled;
    }
    
    @Override
    public void setHandler(final TaskSelectionHelper handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(178);
        this.requestRebind();
    }
    
    @Override
    public void setMaintenanceTask(final MaintenanceTaskDetailsModel maintenanceTask) {
        // Registering under local id 0 before the field is stored attaches the change observer to
        // this model, so its property changes reach onFieldChange.
        this.updateRegistration(0, maintenanceTask);
        this.maintenanceTask = maintenanceTask;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(92);
        this.requestRebind();
    }
}
