/*
 * Holds the views of a coordinator-layout screen around one RecyclerView and tracks in dirtyFlags
 * whether a rebind is pending. The public constructor maps the layout's views into an array and
 * passes the RecyclerView up to RecyclerListBinding3. invalidateAll runs at the end of
 * construction, marks the binding dirty and schedules a rebind. executeBindings only clears the
 * flags. A whole-object change of the ExpiredVehicleListPresenter at local field 0 sets bit 1, so
 * hasPendingBindings reports true again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;

import app.renewal.expired.ExpiredVehicleListPresenter;

public class RecyclerScreenBinding extends RecyclerListBinding3 {

    // Views
    public final CoordinatorLayout coordinatorLayout;

    public long dirtyFlags;
    // region Static Variables
    public static final SparseIntArray sViewIdsToKeys = new SparseIntArray();

    static {
        // Index 1 of the bindings array is the RecyclerView, found by its view id.
        sViewIdsToKeys.put(R.id.recyclerView, 1);
    }

    public RecyclerScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewIdsToKeys));
    }

    private RecyclerScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (RecyclerView) bindings[1]);

        dirtyFlags = -1L;

        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ExpiredVehicleListPresenter) object, fieldId);

            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ExpiredVehicleListPresenter viewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

}
