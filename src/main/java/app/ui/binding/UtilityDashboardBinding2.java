/*
 * Binds a scrolling dashboard of vehicle, driver and trip counts and of valid, expired and
 * expiring document counts to its views, and sends taps on its rows to a dashboard view model.
 * Each setter stores a model, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and rewrites only the text views whose bits are set. The
 * dashboard model and the view model are registered for change notices, so onFieldChange can mark
 * single dashboard counts dirty without a setter call. Twelve click listeners each carry a fixed
 * position, and onItemClick maps that position either to a permission-checked fragment opening or
 * to a view model call with an argument of 1, 2 or 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fleet.core.ui.dashboard.DashboardViewModel;
import app.driver.ui.UtilityDriversFragment;
import app.talnonex.ui.TripsFragment;
import app.vehicle.add.VehicleListFragment;
import app.ui.click.ClickPositionListener;

import com.dorrimex.elvadex.models.DocumentCountModel;
import com.dorrimex.elvadex.models.UtilityDashboardModel;

import java.util.ArrayList;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the item-click callback so every ClickPositionListener built in the constructor
 * reports back to onItemClick with its own position number.
 */
public class UtilityDashboardBinding2 extends UtilityDashboardBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps three layout view ids to their slots (25, 26, 27) in the array built by mapBindings;
     * the super constructor takes those three slots as its document count rows.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.llVehicleDocumentCount, 25);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.llDriverDocumentCount, 26);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.llReminderCount, 27);
    }

    /**
     * Each listener is built with its position in the constructor and attached in the full-rebind
     * branch of executeBindings; onItemClick acts on the position number, not on which field holds
     * the listener.
     */
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback12;
    /**
     * Views are held by slot index in the mapped array: slot 0 is the scroll view root, even slots
     * 2 to 24 are the count texts, and odd slots 7 to 23 are the clickable rows.
     */
    public final ScrollView mboundView0;
    public final TextView mboundView10;
    public final LinearLayout mboundView11;
    public final TextView mboundView12;
    public final LinearLayout mboundView13;
    public final TextView mboundView14;
    public final LinearLayout mboundView15;
    public final TextView mboundView16;
    public final LinearLayout mboundView17;
    public final TextView mboundView18;
    public final LinearLayout mboundView19;
    public final TextView mboundView2;
    public final TextView mboundView20;
    public final LinearLayout mboundView21;
    public final TextView mboundView22;
    public final LinearLayout mboundView23;
    public final TextView mboundView24;
    public final TextView mboundView4;
    public final TextView mboundView6;
    public final LinearLayout mboundView7;
    public final TextView mboundView8;
    public final LinearLayout mboundView9;

    // bit 0x1 dashboard, 0x2 view model, 0x4 expiring, 0x8 expired, 0x10 valid,
    // 0x20/0x40/0x80 dashboard counts, 0x100 full rebind
    public long mDirtyFlags = -1L;

    /**
     * Maps 28 view slots under the root and passes them to the private constructor, which casts
     * each slot to its view type.
     */
    public UtilityDashboardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    /**
     * Passes 2 as the count of observed local fields, matching registration slots 0 (dashboard)
     * and 1 (view model) used by the setters and onFieldChange; the casts fail fast if the layout
     * puts another view type in a slot.
     */
    private UtilityDashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2,
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[26],
                (LinearLayout) bindings[27],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[25]);
        // Clears the tag of each bound view once the view is held in a field.
        this.documentsLayout.setTag(null);
        this.tyresLayout.setTag(null);
        this.routesLayout.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from the view.
        root.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);
        // listeners
        mCallback7 = new ClickPositionListener(this, 7);
        mCallback3 = new ClickPositionListener(this, 3);
        mCallback5 = new ClickPositionListener(this, 5);
        mCallback11 = new ClickPositionListener(this, 11);
        mCallback1 = new ClickPositionListener(this, 1);
        mCallback9 = new ClickPositionListener(this, 9);
        mCallback8 = new ClickPositionListener(this, 8);
        mCallback4 = new ClickPositionListener(this, 4);
        mCallback6 = new ClickPositionListener(this, 6);
        mCallback10 = new ClickPositionListener(this, 10);
        mCallback2 = new ClickPositionListener(this, 2);
        mCallback12 = new ClickPositionListener(this, 12);
        // Replaces the initial -1 flags with only the full-rebind bit and schedules the first
        // pass, which attaches all twelve listeners and fills every text view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, the full-rebind bit included; the lock pairs with the
        // snapshot taken in executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x100 is enough for a full pass because every mask tested in
            // executeBindings includes 0x100.
            mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the dashboard model and 1 the view model, as registered by setDashboard
        // and setViewModel; returning true tells the caller a rebind is needed, false means the
        // change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVehicleViewModelCountModelModel((UtilityDashboardModel) object, fieldId);
            case 1 :
                return onChangeVehicleViewModel((DashboardViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and sets 0x1, which rereads all three dashboard
     * counts, while the other three ids each set one narrower bit. Example: id 162 sets 0x20,
     * which among the dashboard masks only 0x121 matches, so only the vehicle text in mboundView2
     * is rewritten; 41 sets 0x40 for the driver text and 153 sets 0x80 for the trip text. Other
     * ids return false.
     */
    private boolean onChangeVehicleViewModelCountModelModel(UtilityDashboardModel vehicleViewModelCountModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The view model feeds only onItemClick, which reads mViewModel at click time, so the bit set
     * here changes no text.
     */
    private boolean onChangeVehicleViewModel(DashboardViewModel vehicleViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setExpiredCount(DocumentCountModel ExpiredCount) {
        // Count models are not registered for change notices, so a change inside one shows only
        // after a later pass with 0x8 or 0x100 set, such as a repeat call of this setter.
        this.mExpiredCount = ExpiredCount;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        // Bits accumulate with each setter call until the next executeBindings takes them all in
        // one snapshot.
        super.requestRebind();
    }
    @Override
    public void setExpiringCount(DocumentCountModel ExpiringCount) {
        // Bit 0x4 drives the expiring texts in mboundView20, 22 and 24.
        this.mExpiringCount = ExpiringCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setDashboard(UtilityDashboardModel dashboard) {
        // Moves the change listener from any earlier dashboard model to this one under local field
        // 0, so onFieldChange hears this model's field changes from now on.
        updateRegistration(0, dashboard);
        this.mDashboard = dashboard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setValidCount(DocumentCountModel ValidCount) {
        // Bit 0x10 drives the valid texts in mboundView8, 10 and 12.
        this.mValidCount = ValidCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DashboardViewModel viewModel) {
        // Registers the view model under local field 1, so onFieldChange receives its whole-object
        // change notices (field id 0).
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each model field once, so a single pass works from one consistent set of
        // references even if a setter runs meanwhile.
        DocumentCountModel ExpiringCount = mExpiringCount;
        DocumentCountModel ExpiredCount = mExpiredCount;
        UtilityDashboardModel Dashboard = mDashboard;
        DocumentCountModel ValidCount = mValidCount;
        String expiringCountDue = null;
        String expiringCountAll = null;
        String expiringCountOverDue = null;
        String expiredCountOverDue = null;
        String expiredCountAll = null;
        String expiredCountDue = null;
        String stringValueOfvehicleCount = null;
        String stringValueOftripCount = null;
        String stringValueOfdriverCount = null;
        String validCountDue = null;
        String validCountOverDue = null;
        String validCountAll = null;

        if ((dirtyFlags & 0x104) != 0) {

                // A null count model leaves its three strings null, and the matching setText calls
                // below then show empty text instead of keeping old numbers.
                if (ExpiringCount != null) {
                    // read ExpiringCount.due
                    expiringCountDue = ExpiringCount.getDueCount();
                    // read ExpiringCount.all
                    expiringCountAll = ExpiringCount.getAllCount();
                    // read ExpiringCount.overDue
                    expiringCountOverDue = ExpiringCount.getOverDueCount();
                }
        }
        if ((dirtyFlags & 0x108) != 0) {

                if (ExpiredCount != null) {
                    // read ExpiredCount.overDue
                    expiredCountOverDue = ExpiredCount.getOverDueCount();
                    // read ExpiredCount.all
                    expiredCountAll = ExpiredCount.getAllCount();
                    // read ExpiredCount.due
                    expiredCountDue = ExpiredCount.getDueCount();
                }
        }
        // 0x1e1 is the union of the three dashboard masks, so either the dashboard reference bit
        // or any single count bit enters here; each inner mask then selects one count.
        if (((dirtyFlags & 0x1e1) != 0)) {

                if (((dirtyFlags & 0x121) != 0)) {
                        if (Dashboard != null) {
                            // read Dashboard.vehicleCount
                            stringValueOfvehicleCount = Dashboard.getVehicleCount();
                        }
                }
                if (((dirtyFlags & 0x181) != 0)) {
                        if (Dashboard != null) {
                            // read Dashboard.tripCount
                            stringValueOftripCount = Dashboard.getTripCount();
                        }
                }
                if (((dirtyFlags & 0x141) != 0)) {
                        if (Dashboard != null) {
                            // read Dashboard.driverCount
                            stringValueOfdriverCount = Dashboard.getDriverCount();
                        }
                }
        }
        if ((dirtyFlags & 0x110) != 0) {

                if (ValidCount != null) {
                    // read ValidCount.due
                    validCountDue = ValidCount.getDueCount();
                    // read ValidCount.overDue
                    validCountOverDue = ValidCount.getOverDueCount();
                    // read ValidCount.all
                    validCountAll = ValidCount.getAllCount();
                }
        }
        // Listeners are attached only on a full rebind; since they read mViewModel at click time,
        // a new view model needs no reattaching.
        if ((dirtyFlags & 0x100) != 0) {
                this.documentsLayout.setOnClickListener(mCallback2);
                this.tyresLayout.setOnClickListener(mCallback3);
                this.routesLayout.setOnClickListener(mCallback1);
                this.mboundView11.setOnClickListener(mCallback6);
                this.mboundView13.setOnClickListener(mCallback7);
                this.mboundView15.setOnClickListener(mCallback8);
                this.mboundView17.setOnClickListener(mCallback9);
                this.mboundView19.setOnClickListener(mCallback10);
                this.mboundView21.setOnClickListener(mCallback11);
                this.mboundView23.setOnClickListener(mCallback12);
                this.mboundView7.setOnClickListener(mCallback4);
                this.mboundView9.setOnClickListener(mCallback5);
        }
        // Each write group runs only when its own bit or the full-rebind bit is set, mirroring the
        // read blocks above, so the other text views keep their current text.
        if ((dirtyFlags & 0x110) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, validCountDue);
            TextViewBindingAdapter.setText(this.mboundView12, validCountOverDue);
            TextViewBindingAdapter.setText(this.mboundView8, validCountAll);
        }
        if ((dirtyFlags & 0x108) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, expiredCountAll);
            TextViewBindingAdapter.setText(this.mboundView16, expiredCountDue);
            TextViewBindingAdapter.setText(this.mboundView18, expiredCountOverDue);
        }
        if ((dirtyFlags & 0x121) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfvehicleCount);
        }
        if ((dirtyFlags & 0x104) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, expiringCountAll);
            TextViewBindingAdapter.setText(this.mboundView22, expiringCountDue);
            TextViewBindingAdapter.setText(this.mboundView24, expiringCountOverDue);
        }
        if ((dirtyFlags & 0x141) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfdriverCount);
        }
        if ((dirtyFlags & 0x181) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, stringValueOftripCount);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int pos, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.permissions != null && viewModel.permissions.size() > 0
        boolean viewModelPermissionsSize = false;
        // Reads the view model at click time; when none is set, every position does nothing.
        DashboardViewModel viewModel = mViewModel;
        ArrayList<Integer> viewModelPermissions = null;
        boolean viewModelPermissionsContains = false;


        // Positions 10 to 12 call openReminders, 7 to 9 openDriverDocuments and 4 to 6
        // openVehicleDocuments, each passing 1, 2 or 3 in rising position order; for example a tap
        // on mboundView21 fires position 11 and calls openReminders(2).
        switch(pos) {
            case 12: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openReminders(3);
                }
                break;
            }
            case 11: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openReminders(2);
                }
                break;
            }
            case 10: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openReminders(1);
                }
                break;
            }
            case 9: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDriverDocuments(3);
                }
                break;
            }
            case 8: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDriverDocuments(2);
                }
                break;
            }
            case 7: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDriverDocuments(1);
                }
                break;
            }
            case 6: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openVehicleDocuments(3);
                }
                break;
            }
            case 5: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openVehicleDocuments(2);
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openVehicleDocuments(1);
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Positions 1 to 3 open a fragment only if the permission list is non-null,
                    // non-empty and holds the required number; otherwise the tap is silently
                    // ignored.
                    viewModelPermissions = viewModel.permissions;
                    viewModelPermissionsSize = viewModelPermissions != null && viewModelPermissions.size() > 0;
                    if (viewModelPermissionsSize) {
                            // contains(10) boxes the int to an Integer and matches by value; a tap
                            // on tyresLayout (position 3) opens a new TripsFragment only when 10
                            // is in the list.
                            viewModelPermissionsContains = viewModel.permissions.contains(10);
                            if (viewModelPermissionsContains) {
                                viewModel.openFragment(new TripsFragment());
                            }
                    }
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelPermissions = viewModel.permissions;
                    viewModelPermissionsSize = viewModelPermissions != null && viewModelPermissions.size() > 0;
                    if (viewModelPermissionsSize) {
                            // A tap on documentsLayout (position 2) needs 16 in the list to open a
                            // new UtilityDriversFragment.
                            viewModelPermissionsContains = viewModel.permissions.contains(16);
                            if (viewModelPermissionsContains) {
                                viewModel.openFragment(new UtilityDriversFragment());
                            }
                    }
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelPermissions = viewModel.permissions;
                    viewModelPermissionsSize = viewModelPermissions != null && viewModelPermissions.size() > 0;
                    if (viewModelPermissionsSize) {
                            // A tap on routesLayout (position 1) needs 15 in the list to open a
                            // new VehicleListFragment; each tap builds a fresh fragment instance.
                            viewModelPermissionsContains = viewModel.permissions.contains(15);
                            if (viewModelPermissionsContains) {
                                viewModel.openFragment(new VehicleListFragment());
                            }
                    }
                }
                break;
            }
        }
    }
}
