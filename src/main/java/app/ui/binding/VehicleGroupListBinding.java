/*
 * Binds the vehicle-group list screen, which holds eleven included shimmer placeholder rows, an
 * add button, a list and an empty-state view. The only variable is the
 * ManageVehicleGroupsPresenter set through setHandler(), and it is also observed as local field 0.
 * Its changes set bit 1, while invalidateAll() sets bit 2. executeBindings() uses bit 2 only to
 * attach clickListener to addButton, and on every pass it runs the eleven row bindings in slot
 * order. A click reaches onItemClick(), which shows the fragment's progress indicator and asks the
 * presenter's loader whether the current user has vehicles.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickPositionListener;
import app.vehicle.group.VehicleGroupListFragment;
import app.vehicle.group.ui.ManageVehicleGroupsPresenter;
import app.vehicle.group.ui.VehicleListCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;

public class VehicleGroupListBinding extends ShimmerListBinding9 implements ClickPositionListener.ItemClickCallback {

    /**
     * Slot 1 hosts eleven copies of the same shimmer row layout, and their bindings go to slots 3
     * to 13 of the 18-slot array.
     */
    @Nullable
    public static final IncludedLayouts includes;
    /**
     * Views known only by id, placed in slots 14 to 17 so they can be passed to the superclass.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Each row field is a child binding; this class invalidates, checks and executes all eleven
     * together.
     */
    @Nullable
    public final CardHeaderBinding shimmerRow1;
    @Nullable
    public final CardHeaderBinding shimmerRow2;
    @Nullable
    public final CardHeaderBinding shimmerRow3;
    @Nullable
    public final CardHeaderBinding shimmerRow4;
    @Nullable
    public final CardHeaderBinding shimmerRow5;
    @Nullable
    public final CardHeaderBinding shimmerRow6;
    @Nullable
    public final CardHeaderBinding shimmerRow7;
    @Nullable
    public final CardHeaderBinding shimmerRow8;
    @Nullable
    public final CardHeaderBinding shimmerRow9;
    @Nullable
    public final CardHeaderBinding shimmerRow10;
    @Nullable
    public final CardHeaderBinding shimmerRow11;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Created once in the constructor with position 1; onItemClick() does not read the position.
     */
    @Nullable
    public final View.OnClickListener clickListener;

    static {
        includes = new IncludedLayouts(18);
        // The three arrays are parallel: the layout name, target slot and layout id at the same
        // index describe one row.
        includes.setIncludes(1, new String[]{"layout_vehicle_group_row_shimmer", "layout_vehicle_group_row_shimmer", "layout_vehicle_group_row_shimmer", "layout_vehicle_group_row_shimmer", "layout_vehicle_group_row_shimmer", "layout_vehicle_group_row_shimmer", "layout_vehicle_group_row_shimmer", "layout_vehicle_group_row_shimmer", "layout_vehicle_group_row_shimmer", "layout_vehicle_group_row_shimmer", "layout_vehicle_group_row_shimmer"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[]{R.layout.layout_vehicle_group_row_shimmer, R.layout.layout_vehicle_group_row_shimmer, R.layout.layout_vehicle_group_row_shimmer, R.layout.layout_vehicle_group_row_shimmer, R.layout.layout_vehicle_group_row_shimmer, R.layout.layout_vehicle_group_row_shimmer, R.layout.layout_vehicle_group_row_shimmer, R.layout.layout_vehicle_group_row_shimmer, R.layout.layout_vehicle_group_row_shimmer, R.layout.layout_vehicle_group_row_shimmer, R.layout.layout_vehicle_group_row_shimmer});
        viewIdIndexes.put(R.id.recyclerView, 14);
        viewIdIndexes.put(R.id.shimmer_container, 15);
        viewIdIndexes.put(R.id.llNoRecords, 16);
        viewIdIndexes.put(R.id.tvNoRecords, 17);
    }

    public VehicleGroupListBinding(DataBindingComponent component, View view) {
        // The size 18 must match the count given to IncludedLayouts, one past the highest slot 17.
        this(component, view, mapBindings(component, view, 18, includes, viewIdIndexes));
    }

    private VehicleGroupListBinding(DataBindingComponent component, View v, Object[] o1) {
        // 1 observed local field: the handler, at index 0 in onFieldChange().
        super(component, v, 1, (FloatingActionButton)o1[2], (LinearLayout)o1[16], (RecyclerView)o1[14], (ShimmerFrameLayout)o1[15], (TextView)o1[17]);
        // addButton comes from slot 2; its click listener is attached in executeBindings() on a
        // full refresh.
        addButton.setTag(null);
        coordinatorLayout = (CoordinatorLayout)o1[0];
        coordinatorLayout.setTag(null);
        contentLayout = (LinearLayout)o1[1];
        contentLayout.setTag(null);
         // Rows do not follow slot order: rows 2 and 3 come from slots 12 and 13, and rows 4–11
         // come from slots 4–11. These checks allow null, but executeBindings(), hasPendingBindings() and invalidateAll() call every row
         // without a check, so all eleven must be present.
         shimmerRow1 = (CardHeaderBinding)o1[3];
        if (shimmerRow1 != null) {
            setContainedBinding(shimmerRow1);
        }

        shimmerRow2 = (CardHeaderBinding)o1[12];
        if (shimmerRow2 != null) {
            setContainedBinding(shimmerRow2);
        }

        shimmerRow3 = (CardHeaderBinding)o1[13];
        if (shimmerRow3 != null) {
            setContainedBinding(shimmerRow3);
        }

        shimmerRow4 = (CardHeaderBinding)o1[4];
        if (shimmerRow4 != null) {
            setContainedBinding(shimmerRow4);
        }

        shimmerRow5 = (CardHeaderBinding)o1[5];
        if (shimmerRow5 != null) {
            setContainedBinding(shimmerRow5);
        }

        shimmerRow6 = (CardHeaderBinding)o1[6];
        if (shimmerRow6 != null) {
            setContainedBinding(shimmerRow6);
        }

        shimmerRow7 = (CardHeaderBinding)o1[7];
        if (shimmerRow7 != null) {
            setContainedBinding(shimmerRow7);
        }

        shimmerRow8 = (CardHeaderBinding)o1[8];
        if (shimmerRow8 != null) {
            setContainedBinding(shimmerRow8);
        }

        shimmerRow9 = (CardHeaderBinding)o1[9];
        if (shimmerRow9 != null) {
            setContainedBinding(shimmerRow9);
        }

        shimmerRow10 = (CardHeaderBinding)o1[10];
        if (shimmerRow10 != null) {
            setContainedBinding(shimmerRow10);
        }

        shimmerRow11 = (CardHeaderBinding)o1[11];
        if (shimmerRow11 != null) {
            setContainedBinding(shimmerRow11);
        }

        // Storing this binding on the root view under R.id.dataBinding lets
        // DataBindingUtil.getBinding(view) return it later.
        v.setTag(R.id.dataBinding, this);
        // The listener is assigned before invalidateAll(), so it already exists when the first
        // pass attaches it.
        clickListener = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setHandler(ManageVehicleGroupsPresenter handler) {
        // Observes the new presenter as local field 0 and releases the previous one; its
        // whole-object change notifications set bit 1 through onChangeHandler().
        updateRegistration(0, handler);
        this.handler = handler;
        synchronized(this) {
            // Bit 1 is not tested in executeBindings(), which reacts only to bit 2; the presenter
            // is read from the field when a click arrives.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Every position takes the same path, and nothing happens while no presenter is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        ManageVehicleGroupsPresenter handler = this.handler;
        boolean handlerNull = handler != null ? true: false;

        if (handlerNull) {
            // The presenter's view must be a VehicleGroupListFragment, or this cast fails.
            VehicleGroupListFragment fragment = (VehicleGroupListFragment)(handler.view);
            // The progress indicator is shown before the request starts, and the
            // VehicleListCallback receives the same presenter to handle the answer.
            fragment.showProgressIndicator();
            // Closes the fragment first, then asks whether the current user has vehicles, with a
            // callback bound to the same handler.
            handler.loader.checkVehiclePresent(handler.user.getUserId(), new VehicleListCallback(handler));
        }

    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full refresh attaches the listener, because the listener never changes after
        // construction.
        if ((dirtyFlags & 2L) != 0) {
            this.addButton.setOnClickListener(this.clickListener);
        }

        // Rows run in slot order, 3 through 13, which is why rows 2 and 3 come last;
        // hasPendingBindings() and invalidateAll() use the same order.
        executeBindingsOn(this.shimmerRow1);
        executeBindingsOn(this.shimmerRow4);
        executeBindingsOn(this.shimmerRow5);
        executeBindingsOn(this.shimmerRow6);
        executeBindingsOn(this.shimmerRow7);
        executeBindingsOn(this.shimmerRow8);
        executeBindingsOn(this.shimmerRow9);
        executeBindingsOn(this.shimmerRow10);
        executeBindingsOn(this.shimmerRow11);
        executeBindingsOn(this.shimmerRow2);
        executeBindingsOn(this.shimmerRow3);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then the rows; the first row with pending work
        // ends the search with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.shimmerRow1.hasPendingBindings()) {
            return true;
        } else if (this.shimmerRow4.hasPendingBindings()) {
            return true;
        } else if (this.shimmerRow5.hasPendingBindings()) {
            return true;
        } else if (this.shimmerRow6.hasPendingBindings()) {
            return true;
        } else if (this.shimmerRow7.hasPendingBindings()) {
            return true;
        } else if (this.shimmerRow8.hasPendingBindings()) {
            return true;
        } else if (this.shimmerRow9.hasPendingBindings()) {
            return true;
        } else if (this.shimmerRow10.hasPendingBindings()) {
            return true;
        } else if (this.shimmerRow11.hasPendingBindings()) {
            return true;
        } else if (this.shimmerRow2.hasPendingBindings()) {
            return true;
        } else if (this.shimmerRow3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full refresh. All rows are refreshed, then requestRebind() is called.
            mDirtyFlags = 2;
        }
        // Each row is invalidated too, so its placeholder views refresh along with this binding.
        this.shimmerRow1.invalidateAll();
        this.shimmerRow4.invalidateAll();
        this.shimmerRow5.invalidateAll();
        this.shimmerRow6.invalidateAll();
        this.shimmerRow7.invalidateAll();
        this.shimmerRow8.invalidateAll();
        this.shimmerRow9.invalidateAll();
        this.shimmerRow10.invalidateAll();
        this.shimmerRow11.invalidateAll();
        this.shimmerRow2.invalidateAll();
        this.shimmerRow3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeHandler((ManageVehicleGroupsPresenter)object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(ManageVehicleGroupsPresenter manageVehicleGroupsPresenter, int fieldId) {
        // fieldId 0 is the whole-object notification; returning true is what makes the framework
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

}
