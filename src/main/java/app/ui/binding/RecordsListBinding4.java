/*
 * Binds a records-list layout whose root is a CoordinatorLayout holding a RecyclerView and an
 * empty-state LinearLayout with a TextView, with no variables to observe. The public constructor
 * maps the inflated tree into slots, the private one casts them into the superclass fields and
 * registers this binding on the root. dirtyFlags then moves between 1 after invalidateAll and 0
 * after executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import androidx.databinding.DataBindingComponent;

public class RecordsListBinding4 extends ListContentBinding {

    /**
     * Maps each view id to its slot in the mapped array: recyclerView 1, llNoRecords 2,
     * tvNoRecords 3, matching the casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings is true from construction; any nonzero value counts as
     * pending.
     */
    public long dirtyFlags = -1L;


    public RecordsListBinding4(DataBindingComponent bindingComponent, View root) {
        // The 4 sizes the array: the root plus three id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout; index 0 is the layout root.
    private RecordsListBinding4(DataBindingComponent bindingComponent, View root, Object[] paramss) {
        // A local field count of 0 means nothing is observed; each cast must match its
        // sViewsWithIds slot or a ClassCastException follows.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) paramss[2]
                , (androidx.recyclerview.widget.RecyclerView) paramss[1]
                , (android.widget.TextView) paramss[3]
        );

        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) paramss[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Called last so the first rebind is scheduled only after every field is assigned.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty so the next pass rebinds; requestRebind() then schedules that pass.
                dirtyFlags = 1;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.llNoRecords, 2);
        sViewsWithIds.put(R.id.tvNoRecords, 3);
    }
}
