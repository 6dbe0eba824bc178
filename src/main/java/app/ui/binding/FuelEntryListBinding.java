/*
 * Attaches filter, sort and add click listeners on a vehicle list screen and forwards those clicks
 * to a LocationSharingPresenter. Only two dirty bits are used: 0x1 for a new or changed handler
 * and 0x2 for a full refresh. executeBindings acts only on 0x2, and on that bit it attaches the
 * three listeners. onItemClick receives the listener's position number and calls the handler held
 * at that moment, so replacing the handler needs no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;

import app.ui.click.ClickPositionListener;
import app.monitor.LocationSharingFragment;
import app.monitor.viewmodel.LocationSharingPresenter;

public class FuelEntryListBinding extends FabListBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Gives the views without binding expressions slots 4 to 8 of the 9-slot array. Slots 0 to 3
     * hold the coordinator and the three buttons.
     */
    public static final android.util.SparseIntArray ID_VIEW_MAP;
    static {
        ID_VIEW_MAP = new android.util.SparseIntArray();
        ID_VIEW_MAP.put(R.id.spVehicleNo, 4);
        ID_VIEW_MAP.put(R.id.spVehicleStatus, 5);
        ID_VIEW_MAP.put(R.id.recyclerView, 6);
        ID_VIEW_MAP.put(R.id.llNoRecords, 7);
        ID_VIEW_MAP.put(R.id.tvNoRecords, 8);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.ImageButton btnFilter;
    public final android.widget.ImageButton btnSort;
    public final android.view.View.OnClickListener sortClickListener;
    public final android.view.View.OnClickListener addClickListener;
    public final android.view.View.OnClickListener filterClickListener;


    public FuelEntryListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, ID_VIEW_MAP));
    }

    private FuelEntryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects: only the handler, under observation id 0.
        super(bindingComponent, root, 1
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.Spinner) bindings[4]
                , (android.widget.Spinner) bindings[5]
                , (android.widget.TextView) bindings[8]
        );
        this.addButton.setTag(null);
        this.coordinator.setTag(null);
        this.btnFilter = (android.widget.ImageButton) bindings[1];
        this.btnFilter.setTag(null);
        this.btnSort = (android.widget.ImageButton) bindings[2];
        this.btnSort.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.sortClickListener = new ClickPositionListener(this, 2);
        // The position numbers select the onItemClick cases: 1 filter, 2 sort, 3 add.
        this.addClickListener = new ClickPositionListener(this, 3);
        this.filterClickListener = new ClickPositionListener(this, 1);
        // Must run after the listeners exist, because the first pass attaches them.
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
    public void setHandler(LocationSharingPresenter handler) {
        updateRegistration(0, handler);
        this.handler = handler;
        synchronized(this) {
            // executeBindings does not test 0x1, so a new handler leads to a pass that changes no
            // view. The clicks read this.handler directly.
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
            this.addButton.setOnClickListener(addClickListener);
            this.btnFilter.setOnClickListener(filterClickListener);
            this.btnSort.setOnClickListener(sortClickListener);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Each case does nothing when no handler is set, and an index other than 1, 2 or 3 also
        // does nothing.
        switch (index) {
            case 1:
                LocationSharingPresenter handler = null;
                boolean handlerBoolean = false;
                handler = this.handler;
                handlerBoolean = handler != null;

                if (handlerBoolean) {

                    // The filter button asks the handler to fetch vehicles, passing true.
                    handler.fetchVehicles(true);
                }
                break;
            case 2:
                handler = null;
                handlerBoolean = false;
                handler = this.handler;
                handlerBoolean = handler != null;

                if (handlerBoolean) {

                    // The sort button asks the handler to load statuses.
                    handler.loadStatuses();
                }
                break;
            case 3:
                handler = null;
                handlerBoolean = false;
                handler = this.handler;
                handlerBoolean = handler != null;

                // Requires handler.presenter to be a LocationSharingFragment; any other type
                // throws ClassCastException. The share dialog is opened with a null argument.
                if (handlerBoolean) {

                    ((LocationSharingFragment) handler.presenter).showShareDialog(null);
                }
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the refresh bit 0x2. Any pending 0x1 is dropped, which loses nothing
            // because that bit changes no view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((LocationSharingPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(LocationSharingPresenter Handler, int fieldId) {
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
