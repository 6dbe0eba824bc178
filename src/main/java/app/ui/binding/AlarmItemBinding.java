/*
 * Holds references to the views of an alarm card: the root CardView and, found by their ids, the
 * icon, title and value views for vehicle number, alarm type, date and speed. It declares no
 * variables and observes no fields. Its dirty flag therefore only records that a rebind was
 * requested, and executeBindings has nothing to write.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;

public class AlarmItemBinding extends CardGridBinding
{
    /**
     * These ids fill slots 1 to 12 of the 13-slot bindings array; slot 0 is the card root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivVehicleNumber, 1);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 2);
        sViewsWithIds.put(R.id.tvVehicleNumber, 3);
        sViewsWithIds.put(R.id.ivAlarmType, 4);
        sViewsWithIds.put(R.id.tvAlarmTypeTitle, 5);
        sViewsWithIds.put(R.id.tvAlarmType, 6);
        sViewsWithIds.put(R.id.ivDate, 7);
        sViewsWithIds.put(R.id.tvDateTitle, 8);
        sViewsWithIds.put(R.id.tvDate, 9);
        sViewsWithIds.put(R.id.ivSpeed, 10);
        sViewsWithIds.put(R.id.tvSpeedTitle, 11);
        sViewsWithIds.put(R.id.tvSpeed, 12);
    }

    public AlarmItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    /**
     * Passes 0 observed local fields, which is why onFieldChange has no case to handle.
     */
    private AlarmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (CardView) bindings[0],
                (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[10],
                (ImageView) bindings[1], (CustomTextView) bindings[6],
                (CustomTextView) bindings[5], (CustomTextView) bindings[9],
                (CustomTextView) bindings[8], (CustomTextView) bindings[12],
                (CustomTextView) bindings[11], (CustomTextView) bindings[3],
                (CustomTextView) bindings[2]);
        // initialize components
        this.cardView.setTag(null);
        // set listeners and callbacks
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only clears the flag; no expression is bound, so no view is written.
     */
    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0;
        }
    }


    public boolean hasPendingBindings()
    {

        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Setting the flag to 1 keeps hasPendingBindings true until the next executeBindings pass
     * clears it.
     */
    @Override
    public void invalidateAll()
    {

        synchronized (this)
        {
            mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    /**
     * No local field is observed, so every field change is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

}
