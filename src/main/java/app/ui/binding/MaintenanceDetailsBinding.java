/*
 * Fills the maintenance detail screen from a MaintenanceListModel and turns clicks on the two
 * floating buttons into actions driven by the presenter. The setters record the presenter or the
 * record and set a dirty bit. executeBindings reads and clears the bits under the lock and uses
 * them to decide whether to rewrite the eight value texts, attach the click listeners, or both.
 * Clicks reach onItemClick through two ClickPositionListener instances numbered 1 and 2, and that
 * number picks the action.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.BR;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceListModel;
import com.github.clans.fab.FloatingActionButton;

import app.maintenance.AddMaintenanceFragment;
import app.maintenance.DeleteMaintenanceListener;
import app.maintenance.DetailsDismissListener;
import app.maintenance.MaintenanceDetailsFragment;
import app.maintenance.details.MaintenancePresenter;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

/**
 * Binding of fragment_view_maintenance_details: one maintenance record's summary (vehicle, date,
 * party, driver, bill, odometer, tax and total), its task rows (the list the fragment fills), and
 * two actions: edit opens the record form with the record's details, the other asks before
 * deleting the record.
 */
public class MaintenanceDetailsBinding extends MaintenanceListBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 19 are views found through this map. Slots 1 to 8, the eight value TextViews,
        // have no entry here but are still read from the array, and slot 0 is the root. That is
        // why mapBindings is asked for 20 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fabAdd, 9);
        sViewsWithIds.put(R.id.fabEdit, 10);
        sViewsWithIds.put(R.id.rvMaintenList, 11);
        sViewsWithIds.put(R.id.tvMaintenTitle, 12);
        sViewsWithIds.put(R.id.tvVehicleName, 13);
        sViewsWithIds.put(R.id.tvMaintenDueDate, 14);
        sViewsWithIds.put(R.id.tvDefaultTitle, 15);
        sViewsWithIds.put(R.id.tvMaintenanceLeft, 16);
        sViewsWithIds.put(R.id.tvTitle, 17);
        sViewsWithIds.put(R.id.tvExpiryLeft, 18);
        sViewsWithIds.put(R.id.textView15, 19);
    }

    public final LinearLayout mboundView0;
    /** The record's values, in the order of their labels. */
    public final TextView tvMaintenAction;
    public final TextView tvVehicleNo;
    public final TextView tvExpDueDate;
    public final TextView tvDefaultNull;
    public final TextView tvMaintenLeft;
    public final TextView tvEmpty;
    public final TextView tvExpLeft;
    public final TextView textView16;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 4 before any bind runs.
     */
    public long mDirtyFlags = -1L;

    public MaintenanceDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private MaintenanceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order. bindings[1] to bindings[8] go both to
        // the superclass and to the fields below, so both hold the same TextView objects. For
        // example, bindings[1] is the fifth view passed up and also becomes tvMaintenAction.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[9], (FloatingActionButton) bindings[10],
                (RecyclerView) bindings[11], (TextView) bindings[12], (TextView) bindings[1],
                (TextView) bindings[13], (TextView) bindings[2], (TextView) bindings[14], (TextView) bindings[3],
                (TextView) bindings[15], (TextView) bindings[4], (TextView) bindings[16], (TextView) bindings[5],
                (TextView) bindings[17], (TextView) bindings[6], (TextView) bindings[18], (TextView) bindings[7],
                (TextView) bindings[19], (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMaintenAction = (TextView) bindings[1];
        this.tvMaintenAction.setTag(null);
        this.tvVehicleNo = (TextView) bindings[2];
        this.tvVehicleNo.setTag(null);
        this.tvExpDueDate = (TextView) bindings[3];
        this.tvExpDueDate.setTag(null);
        this.tvDefaultNull = (TextView) bindings[4];
        this.tvDefaultNull.setTag(null);
        this.tvMaintenLeft = (TextView) bindings[5];
        this.tvMaintenLeft.setTag(null);
        this.tvEmpty = (TextView) bindings[6];
        this.tvEmpty.setTag(null);
        this.tvExpLeft = (TextView) bindings[7];
        this.tvExpLeft.setTag(null);
        this.textView16 = (TextView) bindings[8];
        this.textView16.setTag(null);
        setRootTag(root);
        // Positions 1 and 2 are what onItemClick switches on. executeBindings attaches mCallback1
        // to editButton and mCallback2 to addButton.
        mCallback1 = new ClickPositionListener(this, 1);
        mCallback2 = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the listener bit. Because 4 & 6 is nonzero, a full invalidate also rewrites the
            // texts whenever a record is set.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the presenter can be set through this generic path. Any other id returns false, so
        // the record must be passed to setMaintenance directly.
        if (BR.presenter == variableId) {
            setPresenter((MaintenancePresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPresenter(MaintenancePresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 1 is outside the 6 mask, so a new presenter on its own rewrites no text and
            // attaches no listener. The presenter is only read when a click arrives.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.presenter);
        requestRebind();
    }

    @Override
    public void setMaintenance(MaintenanceListModel maintenance) {
        // Unlike setPresenter, this sends no property-change notification. Bit 2 passes the 6 mask
        // (2 & 6 = 2), so the next pass rewrites the texts.
        this.mMaintenance = maintenance;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Dirty bits: 1 presenter, 2 maintenance, 4 listeners
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MaintenanceListModel maintenance = mMaintenance;
        // A null record leaves the texts as they were rather than clearing them. For example,
        // after setMaintenance(null) the flags are 2, the null check fails, and nothing changes.
        if ((dirtyFlags & 6L) != 0 && maintenance != null) {
            TextViewBindingAdapter.setText(this.tvMaintenAction, AppUtils.formatDate(maintenance.getMaintenanceDate()));
            TextViewBindingAdapter.setText(this.tvVehicleNo, maintenance.getVehicleNumber());
            TextViewBindingAdapter.setText(this.tvExpDueDate, maintenance.getPartyName());
            TextViewBindingAdapter.setText(this.tvDefaultNull, maintenance.getDriverName());
            TextViewBindingAdapter.setText(this.tvMaintenLeft, maintenance.getBillNumber());
            TextViewBindingAdapter.setText(this.tvEmpty, maintenance.getOdometerReading());
            TextViewBindingAdapter.setText(this.tvExpLeft, maintenance.getTaxAmount());
            TextViewBindingAdapter.setText(this.textView16, maintenance.getTotalAmount());
        }
        // Listeners are attached only on a pass with bit 4 set. The constructor's invalidateAll
        // guarantees such a pass, so both buttons are wired on the first bind.
        if ((dirtyFlags & 4L) != 0) {
            this.editButton.setOnClickListener(mCallback1);
            this.addButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int position, View sourceView) {
        // A click that arrives before setPresenter is ignored.
        MaintenancePresenter presenter = mPresenter;
        if (presenter == null) {
            return;
        }
        // The presenter's view is cast to MaintenanceDetailsFragment. Any other kind of view makes
        // a click throw ClassCastException.
        MaintenanceDetailsFragment fragment = (MaintenanceDetailsFragment) presenter.view;
        switch (position) {
            case 1: {
                // Position 1 replaces the content of R.id.container with the form built from the
                // fragment's maintenanceDetails. It also records the step on the back stack under
                // the class name, so Back pops it off.
                FragmentTransaction transaction = presenter.getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, AddMaintenanceFragment.newInstance(fragment.maintenanceDetails),
                        AddMaintenanceFragment.class.getName());
                transaction.addToBackStack(AddMaintenanceFragment.class.getName());
                transaction.commit();
                break;
            }
            case 2: {
                // Position 2 only shows the confirmation; the listener of the button pressed
                // carries out the outcome. Any other position does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                builder.setTitle(R.string.delete_maintenance_title);
                builder.setMessage(R.string.delete_maintenance_message);
                builder.setPositiveButton(R.string.delete, new DeleteMaintenanceListener(fragment));
                builder.setNegativeButton(R.string.no, new DetailsDismissListener(fragment));
                builder.show();
                break;
            }
        }
    }
}
