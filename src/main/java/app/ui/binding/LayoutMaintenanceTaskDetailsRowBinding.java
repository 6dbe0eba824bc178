/*
 * Binds one maintenance task row. The task is registered as an observed field, so both
 * setMaintenanceTask and a change notification from the task set bit 0x1 and lead to a rebind.
 * executeBindings writes the task name, quantity, amount, notes and a computed total into the
 * card's text views. Numeric strings fall back to 0 when they cannot be parsed, and an empty note
 * is shown as a not-available text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.export.StringUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutMaintenanceTaskDetailsRowBinding extends MaintenanceTaskCardBinding {

    /**
     * Slots 6 to 15 hold icon and title views that are looked up but never written. Slots 1 to 5
     * hold the text views that executeBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMaintenanceTask, 6);
        sViewsWithIds.put(R.id.tvMaintenanceTaskTitle, 7);
        sViewsWithIds.put(R.id.ivQuantity, 8);
        sViewsWithIds.put(R.id.tvQuantityTitle, 9);
        sViewsWithIds.put(R.id.ivNotes, 10);
        sViewsWithIds.put(R.id.tvNotesTitle, 11);
        sViewsWithIds.put(R.id.ivAmountPerUnit, 12);
        sViewsWithIds.put(R.id.tvAmountPerUnitTitle, 13);
        sViewsWithIds.put(R.id.ivTotal, 14);
        sViewsWithIds.put(R.id.tvTotalTitle, 15);
    }

    /**
     * Bit 0x1 marks a new or changed task and 0x2 a full invalidate. Both fall in the 0x3 mask
     * that executeBindings checks.
     */
    public long mDirtyFlags = -1L;

    public LayoutMaintenanceTaskDetailsRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private LayoutMaintenanceTaskDetailsRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects; local field 0 is the task registered in
        // setMaintenanceTask.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[14]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[13]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[7]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
        );
        this.cardView.setTag(null);
        this.amountText.setTag(null);
        this.taskNameText.setTag(null);
        this.notesText.setTag(null);
        this.quantityText.setTag(null);
        this.totalAmountText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so a full invalidate recomputes and rewrites every text.
            mDirtyFlags = 0x2L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the task registered by updateRegistration(0, ...). No other field is
        // observed.
        switch (localFieldId) {
            case 0: {
                return onChangeMaintenanceTask((MaintenanceTaskDetailsModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Returning true asks for a rebind. A change reported for a single property (nonzero fieldId)
     * returns false and leaves the row as it is.
     */
    private boolean onChangeMaintenanceTask(MaintenanceTaskDetailsModel MaintenanceTask, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMaintenanceTask(MaintenanceTaskDetailsModel MaintenanceTask) {
        // Registering the task as local field 0 makes its later change notifications reach
        // onFieldChange, so edits to the same object also refresh the row.
        updateRegistration(0, MaintenanceTask);
        this.mMaintenanceTask = MaintenanceTask;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Examples: null gives 0, "3" gives 3.0, "2.5" gives 2.5 and "abc" gives 0. Nothing here
     * throws for bad input.
     */
    private static double parseOrZero(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return java.lang.Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrimex.elvadex.models.MaintenanceTaskDetailsModel maintenanceTask = mMaintenanceTask;
        java.lang.String maintenanceTaskMaintenanceTaskModelTaskName = null;
        double amountValue = 0;
        java.lang.String maintenanceTaskGetAmount = null;
        java.lang.String maintenanceTaskGetNote = null;
        com.dorrimex.elvadex.models.MaintenanceTaskModel maintenanceTaskMaintenanceTaskModel = null;
        java.lang.String maintenanceTaskGetQuantity = null;
        double quantityValue = 0;
        java.lang.String amountString = null;
        java.lang.String totalAmountString = null;
        boolean noteNotEmpty = false;
        java.lang.String selectNotesText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null task leaves name, quantity, note and amount null, so both numbers parse to 0
            // and the note falls back below.
            if (maintenanceTask != null) {
                maintenanceTaskMaintenanceTaskModel = maintenanceTask.getMaintenanceTaskModel();
                maintenanceTaskGetQuantity = maintenanceTask.getQuantity();
                maintenanceTaskGetNote = maintenanceTask.getNote();
                maintenanceTaskGetAmount = maintenanceTask.getAmount();
            }

            if (maintenanceTaskMaintenanceTaskModel != null) {
                maintenanceTaskMaintenanceTaskModelTaskName = maintenanceTaskMaintenanceTaskModel.getTaskName();
            }
            // Quantity and amount are numeric strings. Null, empty or non-numeric text, including
            // the null values left by a null task, is read as 0.
            quantityValue = parseOrZero(maintenanceTaskGetQuantity);
            noteNotEmpty = StringUtils.isNotEmpty(maintenanceTaskGetNote);
            // The amount text formats the raw amount string, while the total is formatted from a
            // parsed double.
            amountString = this.amountText.getResources().getString(R.string.amount_format, maintenanceTaskGetAmount);
            // Example: amount "120" and quantity "3" give 120.0 × 3.0 = 360.0 as the total. If
            // either value fails to parse, the total is 0.
            amountValue = parseOrZero(maintenanceTaskGetAmount);
            // total is the amount per unit times the quantity
            totalAmountString = this.totalAmountText.getResources().getString(R.string.amount_format, amountValue * quantityValue);
            // A note that StringUtils.isNotEmpty rejects is replaced by the not_available string
            // resource.
            if ((dirtyFlags & 0x3L) != 0) {
                if (noteNotEmpty) {
                    dirtyFlags |= 0x8L;
                    selectNotesText = maintenanceTaskGetNote;
                } else {
                    dirtyFlags |= 0x4L;
                    selectNotesText = this.notesText.getResources().getString(R.string.not_available);
                }
            }
        }
        // Quantity is shown as its raw string, so a non-numeric quantity still appears in the row
        // even though it counts as 0 in the total.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountString);
            TextViewBindingAdapter.setText(this.taskNameText, maintenanceTaskMaintenanceTaskModelTaskName);
            TextViewBindingAdapter.setText(this.notesText, selectNotesText);
            TextViewBindingAdapter.setText(this.quantityText, maintenanceTaskGetQuantity);
            TextViewBindingAdapter.setText(this.totalAmountText, totalAmountString);
        }
    }
}
