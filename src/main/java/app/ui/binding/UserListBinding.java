/*
 * Binds a user-management screen whose floating action button starts a vehicle check and whose
 * container holds eleven included shimmer placeholder rows. setViewModel stores the view model and
 * sets a dirty bit; executeBindings attaches the button listener on full invalidation and then
 * runs each included row's pending bindings in the same pass. The included rows follow this
 * binding: invalidateAll and hasPendingBindings reach all eleven of them as well as this binding's
 * own mDirtyFlags. Taps go from mCallback to onItemClick, which uses whatever view model is stored
 * at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;

import app.subusers.manage.ManageUsersViewModel;
import app.subusers.manage.VehicleCheckCallback;
import app.ui.click.ClickPositionListener;

public class UserListBinding extends ShimmerRecyclerFabBinding implements ClickPositionListener.ItemClickCallback {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Eighteen slots for mapBindings; setIncludes(1, ...) places eleven copies of
     * layout_sub_user_row_shimmer inside the view in slot 1 and puts their bindings in slots 3 to
     * 13, in array order.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(18);

    static {
        INCLUDES.setIncludes(1,
                new String[]{"layout_sub_user_row_shimmer", "layout_sub_user_row_shimmer",
                        "layout_sub_user_row_shimmer", "layout_sub_user_row_shimmer", "layout_sub_user_row_shimmer",
                        "layout_sub_user_row_shimmer", "layout_sub_user_row_shimmer", "layout_sub_user_row_shimmer",
                        "layout_sub_user_row_shimmer", "layout_sub_user_row_shimmer", "layout_sub_user_row_shimmer"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
                new int[]{R.layout.layout_sub_user_row_shimmer, R.layout.layout_sub_user_row_shimmer,
                        R.layout.layout_sub_user_row_shimmer, R.layout.layout_sub_user_row_shimmer,
                        R.layout.layout_sub_user_row_shimmer, R.layout.layout_sub_user_row_shimmer,
                        R.layout.layout_sub_user_row_shimmer, R.layout.layout_sub_user_row_shimmer,
                        R.layout.layout_sub_user_row_shimmer, R.layout.layout_sub_user_row_shimmer,
                        R.layout.layout_sub_user_row_shimmer});
        // Views with no binding expression take slots 14 to 17 and are passed to the base binding.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.recyclerView, 14);
        VIEW_IDS.put(R.id.shimmer_container, 15);
        VIEW_IDS.put(R.id.llNoRecords, 16);
        VIEW_IDS.put(R.id.tvNoRecords, 17);
    }

    public final CoordinatorLayout rootView;
    /**
     * Included row bindings, numbered 1 to 11 in slot order 3 to 13.
     */
    public final StatsCardBinding shimmerRow1;
    public final StatsCardBinding shimmerRow2;
    public final StatsCardBinding shimmerRow3;
    public final StatsCardBinding shimmerRow4;
    public final StatsCardBinding shimmerRow5;
    public final StatsCardBinding shimmerRow6;
    public final StatsCardBinding shimmerRow7;
    public final StatsCardBinding shimmerRow8;
    public final StatsCardBinding shimmerRow9;
    public final StatsCardBinding shimmerRow10;
    public final StatsCardBinding shimmerRow11;
    public final LinearLayout container;
    public final View.OnClickListener mCallback;

    /**
     * Bits: 1 view model replaced or changed, 2 full invalidation. The starting -1 is overwritten
     * by the constructor's call to invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public UserListBinding(DataBindingComponent bindingComponent, View root) {
        // The views are mapped once and handed to the constructor below
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private UserListBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
            // The base receives the button (slot 2), the empty-state layout and text (16 and 17),
            // the list (14) and the shimmer frame (15); the 1 is the number of observable slots,
            // and setViewModel uses slot 0.
            super(bindingComponent, root, 1, (FloatingActionButton) objArr[2], (LinearLayout) objArr[16],
                    (RecyclerView) objArr[14], (ShimmerFrameLayout) objArr[15], (TextView) objArr[17]);
            this.fab.setTag(null);
            this.rootView = (CoordinatorLayout) objArr[0];
            this.rootView.setTag(null);
            this.container = (LinearLayout) objArr[1];
            this.container.setTag(null);
            this.shimmerRow1 = (StatsCardBinding) objArr[3];
            // setContainedBinding registers each row as a child of this binding; the null check
            // skips a slot that mapBindings left empty.
            if(this.shimmerRow1 != null) {
                setContainedBinding(this.shimmerRow1);
            }
            this.shimmerRow10 = (StatsCardBinding) objArr[12];
            if(this.shimmerRow10 != null) {
                setContainedBinding(this.shimmerRow10);
            }
            this.shimmerRow11 = (StatsCardBinding) objArr[13];
            if(this.shimmerRow11 != null) {
                setContainedBinding(this.shimmerRow11);
            }
            this.shimmerRow2 = (StatsCardBinding) objArr[4];
            if(this.shimmerRow2 != null) {
                setContainedBinding(this.shimmerRow2);
            }
            this.shimmerRow3 = (StatsCardBinding) objArr[5];
            if(this.shimmerRow3 != null) {
                setContainedBinding(this.shimmerRow3);
            }
            this.shimmerRow4 = (StatsCardBinding) objArr[6];
            if(this.shimmerRow4 != null) {
                setContainedBinding(this.shimmerRow4);
            }
            this.shimmerRow5 = (StatsCardBinding) objArr[7];
            if(this.shimmerRow5 != null) {
                setContainedBinding(this.shimmerRow5);
            }
            this.shimmerRow6 = (StatsCardBinding) objArr[8];
            if(this.shimmerRow6 != null) {
                setContainedBinding(this.shimmerRow6);
            }
            this.shimmerRow7 = (StatsCardBinding) objArr[9];
            if(this.shimmerRow7 != null) {
                setContainedBinding(this.shimmerRow7);
            }
            this.shimmerRow8 = (StatsCardBinding) objArr[10];
            if(this.shimmerRow8 != null) {
                setContainedBinding(this.shimmerRow8);
            }
            this.shimmerRow9 = (StatsCardBinding) objArr[11];
            if(this.shimmerRow9 != null) {
                setContainedBinding(this.shimmerRow9);
            }
            root.setTag(R.id.dataBinding, this);
            // Source id 1 is passed to onItemClick, which does not read it.
            this.mCallback = new app.ui.click.ClickPositionListener(this, 1);
            // Sets bit 2 and invalidates every row, so the first pass attaches the listener and
            // binds all eleven rows.
            invalidateAll();
        }

    @Override
    public void setViewModel(ManageUsersViewModel viewModel) {
      // Slot 0 observation follows the new view model, so its changes reach onFieldChange with
      // localFieldId 0.
      this.updateRegistration(0, viewModel);
      this.mViewModel = viewModel;
      synchronized(this) {
        // Bit 1 is not tested in executeBindings, so a new view model refreshes no view; it only
        // marks the binding as pending.
        this.mDirtyFlags |= 1;
      }

      this.notifyPropertyChanged(178);
      this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        ManageUsersViewModel manageUsersViewModel = this.mViewModel;
        int hasViewModel = manageUsersViewModel != null ? 1 : 0;
        // With no view model a tap does nothing.
        if(hasViewModel != 0) {
            // The progress indicator is shown before checkVehiclePresent is called with the view
            // model's user id; VehicleCheckCallback is given the view model to handle the answer.
            manageUsersViewModel.view.showProgressIndicator();
            manageUsersViewModel.loadingDialog.checkVehiclePresent(manageUsersViewModel.user.getUserId(), new VehicleCheckCallback(manageUsersViewModel));
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock keeps a change made during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The one shared listener is attached only on full invalidation, never for bit 1 alone.
        if((dirtyFlags & 2) != 0) {
            this.fab.setOnClickListener(this.mCallback);
        }

        // Rows 1 to 11 are bound in order within the parent's pass, so after it all row views are
        // up to date.
        this.shimmerRow1.executePendingBindings();
        this.shimmerRow2.executePendingBindings();
        this.shimmerRow3.executePendingBindings();
        this.shimmerRow4.executePendingBindings();
        this.shimmerRow5.executePendingBindings();
        this.shimmerRow6.executePendingBindings();
        this.shimmerRow7.executePendingBindings();
        this.shimmerRow8.executePendingBindings();
        this.shimmerRow9.executePendingBindings();
        this.shimmerRow10.executePendingBindings();
        this.shimmerRow11.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, then each row in order; the first row
            // with pending work ends the search, and false means all twelve are clean.
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }

        if(this.shimmerRow1.hasPendingBindings()) {
            return true;
        }
        else if(this.shimmerRow2.hasPendingBindings()) {
            return true;
        }
        else if(this.shimmerRow3.hasPendingBindings()) {
            return true;
        }
        else if(this.shimmerRow4.hasPendingBindings()) {
            return true;
        }
        else if(this.shimmerRow5.hasPendingBindings()) {
            return true;
        }
        else if(this.shimmerRow6.hasPendingBindings()) {
            return true;
        }
        else if(this.shimmerRow7.hasPendingBindings()) {
            return true;
        }
        else if(this.shimmerRow8.hasPendingBindings()) {
            return true;
        }
        else if(this.shimmerRow9.hasPendingBindings()) {
            return true;
        }
        else if(this.shimmerRow10.hasPendingBindings()) {
            return true;
        }
        else if(this.shimmerRow11.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 drops bit 1, which drives no view; the rows are then invalidated too,
            // and one rebind request for the parent covers them because executeBindings runs
            // theirs.
            this.mDirtyFlags = 2;
        }

        this.shimmerRow1.invalidateAll();
        this.shimmerRow2.invalidateAll();
        this.shimmerRow3.invalidateAll();
        this.shimmerRow4.invalidateAll();
        this.shimmerRow5.invalidateAll();
        this.shimmerRow6.invalidateAll();
        this.shimmerRow7.invalidateAll();
        this.shimmerRow8.invalidateAll();
        this.shimmerRow9.invalidateAll();
        this.shimmerRow10.invalidateAll();
        this.shimmerRow11.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot id is reported as not handled.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel(((ManageUsersViewModel)object), fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ManageUsersViewModel viewModel, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 1; changes to single properties of the
        // view model return false and are ignored.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }
}
