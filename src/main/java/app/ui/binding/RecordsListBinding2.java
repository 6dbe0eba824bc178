/*
 * Concrete binding for a list layout with a RecyclerView and a no-records view. mapBindings fills
 * five slots from the id table, and the private constructor passes them to RecyclerListBinding2
 * with one observable field. A TripPresenterBase registered as local field 0 marks bit 0x1 when it
 * reports a whole-object change. invalidateAll sets bit 0x2, and executeBindings clears the flags
 * without writing to any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.trip.report.TripPresenterBase;

public class RecordsListBinding2 extends RecyclerListBinding2 {

    /**
     * Maps ids to slots 1 to 4; slot 0 is the root, so mapBindings is given 5 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRootView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.llNoRecords, 3);
        sViewsWithIds.put(R.id.tvNoRecords, 4);
    }

    /**
     * All bits are set at creation so the binding is pending immediately; the constructor's
     * invalidateAll replaces this with 0x2.
     */
    public long mDirtyFlags = -1L;

    public RecordsListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RecordsListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 allows exactly one observable, registered under id 0, which
        // is the id onFieldChange accepts.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1], (LinearLayout) bindings[0],
                (LinearLayout) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[4]);
        // Clears the tag that mapBindings used to find this view.
        this.contentLayout.setTag(null);
        // Storing the binding on the root lets data-binding lookups retrieve it from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock keeps this in step with onFieldChange and invalidateAll, which
        // set bits from other calls.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh, separate from the 0x1 bit that onFieldChange sets.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the registered presenter, is observed; any other id is not tracked
        // here.
        if (localFieldId != 0) {
            return false;
        }
        TripPresenterBase presenter = (TripPresenterBase) object;
        // field id 0 means every property of the presenter changed
        if (fieldId == 0) {
            synchronized (this) {
                // ORs in the bit so that an earlier 0x2 from invalidateAll is kept; for example
                // 0x2 becomes 0x3.
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

}
