/*
 * Binds a list screen with an add button, a RecyclerView, a shimmer container holding nine
 * included placeholder rows, and an empty-state layout and text. Apart from attaching the add
 * button's listener on the first pass, its binding work is forwarding executeBindings(),
 * invalidateAll() and the pending check to the nine rows. The settings view model is observed in
 * slot 0 and read only on a click. That click opens a ManageEmailNotificationFragment on a new
 * ManageEmailNotificationModel in the activity's container, on the back stack.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.ManageEmailNotificationModel;

import app.account.ui.ManageEmailListFragment;
import app.account.ui.ManageEmailNotificationFragment;
import app.account.change.ManageEmailNotificationListViewModel;
import app.ui.click.ClickPositionListener;
import androidx.fragment.app.FragmentTransaction;

public class ManageEmailNotificationBinding extends ShimmerFabItemBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Describes the nine rows included inside the view at slot 1, so mapBindings() builds a child
     * binding for each.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Puts the list, the shimmer container and the two empty-state views at slots 12 to 15.
     */
    public static final SparseIntArray idIndexMap;

    // Bits of the bindings that still have to be run by executeBindings()
    public long dirtyFlags;
    public final LinearLayout contentLayout;
    public final CoordinatorLayout rootLayout;
    public final FilterOptionsBinding shimmerRow1;
    public final FilterOptionsBinding shimmerRow2;
    public final FilterOptionsBinding shimmerRow3;
    public final FilterOptionsBinding shimmerRow4;
    public final FilterOptionsBinding shimmerRow5;
    public final FilterOptionsBinding shimmerRow6;
    public final FilterOptionsBinding shimmerRow7;
    public final FilterOptionsBinding shimmerRow8;
    public final FilterOptionsBinding shimmerRow9;
    public final View.OnClickListener addButtonOnClickListener;

    public ManageEmailNotificationBinding(DataBindingComponent component, View root) {
        // Sixteen slots: 0 is the root, 1 the content layout, 2 the add button, 3 to 11 the rows,
        // and 12 to 15 come from idIndexMap.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, includes, idIndexMap));
    }

    // The views are mapped once; the base class takes its own entries from the same array.
    private ManageEmailNotificationBinding(DataBindingComponent component, View root, Object[] bindings) {
        // One observable slot, used for settings. The add button, empty-state layout, list,
        // shimmer container and empty-state text go to the base class in that order.
        super(component, root, 1, (FloatingActionButton) bindings[2], (LinearLayout) bindings[14], (RecyclerView) bindings[12], (ShimmerFrameLayout) bindings[13], (TextView) bindings[15]);
        this.dirtyFlags = -1;
        // addButton is the base-class field filled from slot 2.
        this.addButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.shimmerRow1 = (FilterOptionsBinding) bindings[3];
        // Making the row a contained binding hands its rebind requests up to this binding; a null
        // slot is skipped.
        if (this.shimmerRow1 != null) {
            setContainedBinding(this.shimmerRow1);
        }
        this.shimmerRow2 = (FilterOptionsBinding) bindings[4];
        if (this.shimmerRow2 != null) {
            setContainedBinding(this.shimmerRow2);
        }
        this.shimmerRow3 = (FilterOptionsBinding) bindings[5];
        if (this.shimmerRow3 != null) {
            setContainedBinding(this.shimmerRow3);
        }
        this.shimmerRow4 = (FilterOptionsBinding) bindings[6];
        if (this.shimmerRow4 != null) {
            setContainedBinding(this.shimmerRow4);
        }
        this.shimmerRow5 = (FilterOptionsBinding) bindings[7];
        if (this.shimmerRow5 != null) {
            setContainedBinding(this.shimmerRow5);
        }
        this.shimmerRow6 = (FilterOptionsBinding) bindings[8];
        if (this.shimmerRow6 != null) {
            setContainedBinding(this.shimmerRow6);
        }
        this.shimmerRow7 = (FilterOptionsBinding) bindings[9];
        if (this.shimmerRow7 != null) {
            setContainedBinding(this.shimmerRow7);
        }
        this.shimmerRow8 = (FilterOptionsBinding) bindings[10];
        if (this.shimmerRow8 != null) {
            setContainedBinding(this.shimmerRow8);
        }
        this.shimmerRow9 = (FilterOptionsBinding) bindings[11];
        if (this.shimmerRow9 != null) {
            setContainedBinding(this.shimmerRow9);
        }
        // Stores this binding on the root under R.id.dataBinding, so it can be found again from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        this.addButtonOnClickListener = new ClickPositionListener(this, 1);
        // Replaces the -1 with 2 and invalidates each of the nine rows.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(16);
        // Nine identical entries at slots 3 to 11, all inside the content layout at slot 1.
        includes.setIncludes(1, new String[]{"layout_manage_email_notification_list_row_shimmer", "layout_manage_email_notification_list_row_shimmer", "layout_manage_email_notification_list_row_shimmer", "layout_manage_email_notification_list_row_shimmer", "layout_manage_email_notification_list_row_shimmer", "layout_manage_email_notification_list_row_shimmer", "layout_manage_email_notification_list_row_shimmer", "layout_manage_email_notification_list_row_shimmer", "layout_manage_email_notification_list_row_shimmer"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.layout_manage_email_notification_list_row_shimmer, R.layout.layout_manage_email_notification_list_row_shimmer, R.layout.layout_manage_email_notification_list_row_shimmer, R.layout.layout_manage_email_notification_list_row_shimmer, R.layout.layout_manage_email_notification_list_row_shimmer, R.layout.layout_manage_email_notification_list_row_shimmer, R.layout.layout_manage_email_notification_list_row_shimmer, R.layout.layout_manage_email_notification_list_row_shimmer, R.layout.layout_manage_email_notification_list_row_shimmer});
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.recyclerView, 12);
        idIndexMap.put(R.id.shimmer_container, 13);
        idIndexMap.put(R.id.llNoRecords, 14);
        idIndexMap.put(R.id.tvNoRecords, 15);
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsTmp;
        synchronized (this) {
            dirtyFlagsTmp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll(), so the listener is attached once. The included rows are asked
        // to bind on every pass.
        if (!((dirtyFlagsTmp & 2L) == 0)) {
            this.addButton.setOnClickListener(this.addButtonOnClickListener);
        }
        executeBindingsOn(this.shimmerRow1);
        executeBindingsOn(this.shimmerRow2);
        executeBindingsOn(this.shimmerRow3);
        executeBindingsOn(this.shimmerRow4);
        executeBindingsOn(this.shimmerRow5);
        executeBindingsOn(this.shimmerRow6);
        executeBindingsOn(this.shimmerRow7);
        executeBindingsOn(this.shimmerRow8);
        executeBindingsOn(this.shimmerRow9);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A row with pending work keeps this binding pending, even when its own flags are 0.
        if (this.shimmerRow1.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow2.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow3.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow4.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow5.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow6.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow7.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow8.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerRow9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit executeBindings() tests, so the next pass attaches the add
            // button's listener.
            this.dirtyFlags = 2;
        }
        // The rows are invalidated too, so a full rebind of this screen reaches every placeholder
        // row.
        this.shimmerRow1.invalidateAll();
        this.shimmerRow2.invalidateAll();
        this.shimmerRow3.invalidateAll();
        this.shimmerRow4.invalidateAll();
        this.shimmerRow5.invalidateAll();
        this.shimmerRow6.invalidateAll();
        this.shimmerRow7.invalidateAll();
        this.shimmerRow8.invalidateAll();
        this.shimmerRow9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSettings((ManageEmailNotificationListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSettings(ManageEmailNotificationListViewModel manageEmailNotificationListViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // No branch of executeBindings() tests bit 1 (1 & 2 is 0), so a settings change writes
            // no view here and only triggers a pass over the rows.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setSettings(ManageEmailNotificationListViewModel settings) {
        // Slot 0 now observes the new settings object and stops observing the previous one.
        updateRegistration(0, settings);
        this.settings = settings;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        ManageEmailNotificationListViewModel settings = this.settings;
        // Only one listener exists, so sourceId is not checked. Nothing happens while settings is
        // null.
        if ((settings != null ? 1 : 0) != 0) {
            // settings.view must be a ManageEmailListFragment, because its activity supplies the
            // fragment manager.
            ManageEmailListFragment fragment = (ManageEmailListFragment) settings.view;
            // A new model, with whatever its constructor sets, is passed as the opened fragment's
            // argument.
            ManageEmailNotificationModel manageEmailNotificationModel = new ManageEmailNotificationModel();
            Fragment newFragment = new ManageEmailNotificationFragment();
            Bundle args = new Bundle();
            // Stored as a Parcelable under this key, so reading it back needs the same key.
            args.putParcelable("manageEmailNotificationModel", manageEmailNotificationModel);
            newFragment.setArguments(args);
            // The activity's support fragment manager is used, so the new fragment replaces the
            // contents of R.id.clContainer at activity level, not inside the list fragment.
            FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.clContainer, newFragment, ManageEmailNotificationFragment.class.getName());
            // Added to the back stack under the fragment's class name, so Back reverses the
            // replace.
            transaction.addToBackStack(ManageEmailNotificationFragment.class.getName());
            // commit() schedules the transaction rather than running it at once.
            transaction.commit();
        }
    }
}
