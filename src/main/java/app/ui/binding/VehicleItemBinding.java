/*
 * Concrete binding for a vehicle list row that shows the vehicle's owner name and registration
 * number and sends card clicks to a ValueListener. Setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * updates only the views whose inputs changed. The model is also observed through
 * updateRegistration, so a change it reports sets the same bit as calling setVehicleList again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.ValueListener;
import app.export.StringUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ClickPositionListener;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleListModel;

public class VehicleItemBinding extends VehicleListBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps four icon and title view ids to slots 3 to 6 of the seven-slot array; slots 0 to 2, the
     * card and two CustomTextViews, are not in this table.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivVehicleNumber, 3);
        VIEW_IDS.put(R.id.tvVehicleNumberTitle, 4);
        VIEW_IDS.put(R.id.ivOwnerName, 5);
        VIEW_IDS.put(R.id.tvOwnerNameTitle, 6);
    }

    /**
     * Built once in the constructor with this binding as the callback and index 1; only the
     * full-rebind pass attaches it to the card.
     */
    public final View.OnClickListener mCallback;
    // flag mapping
    //        flag 0 (0x1L): vehicleList
    //        flag 1 (0x2L): vehicleListViewModel
    //        flag 2 (0x4L): full rebind
    public long mDirtyFlags = -1L;

    public VehicleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover the card, two bound text views and the four ids above; null means no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private VehicleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observed slot that setVehicleList registers as slot
        // 0; the cast order must match VehicleListBinding's constructor parameters.
        super(bindingComponent, root, 1, (CardView) bindings[0], (ImageView) bindings[5],
                (ImageView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[6],
                (CustomTextView) bindings[1], (CustomTextView) bindings[4]);
        // Tags on the bound views are reset after mapping, and root is tagged with this binding so
        // it can be found from the view.
        this.cardView.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // mCallback must exist before invalidateAll, because bit 0x4 makes executeBindings hand it
        // to the card.
        mCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setVehicleListViewModel(ValueListener VehicleListViewModel) {
        // Only bit 0x2 is set, and executeBindings updates no view for it, so changing the
        // listener redraws nothing; onItemClick reads the field when a click happens.
        this.vehicleListViewModel = VehicleListViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the listener property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(108);
        requestRebind();
    }

    @Override
    public void setVehicleList(VehicleListModel VehicleList) {
        // Observes the new model in slot 0 and drops the previous one, so changes it reports reach
        // onFieldChange with localFieldId 0; passing null removes the registration.
        updateRegistration(0, VehicleList);
        this.vehicleList = VehicleList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(171);
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // localize variables for thread safety
        ValueListener vehicleListViewModel = this.vehicleListViewModel;
        VehicleListModel vehicleList = this.vehicleList;
        // A click before setVehicleListViewModel is ignored; the model passed on may still be null
        // if setVehicleList was never called.
        if (vehicleListViewModel != null) {
            vehicleListViewModel.onValue(vehicleList);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setter running during this pass sets
            // fresh bits that trigger another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleListModel vehicleList = this.vehicleList;
        boolean vehicleListOwnerNameNotEmpty = false;
        // Text depends on the model bit 0x1 or the full-rebind bit 0x4. For example, after
        // construction the flags are 0x4, and 0x4 & 0x5 = 0x4, so both texts are set. If only the
        // listener changed, 0x2 & 0x5 = 0 and the text work is skipped.
        long vehicleListDirty = dirtyFlags & 0x5L;
        String ownerNameText = null;
        String vehicleListOwnerName;
        String vehicleListRegistrationNo;
        if (vehicleListDirty != 0) {
            if (vehicleList != null) {
                vehicleListRegistrationNo = vehicleList.getRegistrationNo();
                vehicleListOwnerName = vehicleList.getOwnerName();
            } else {
                // With no model both strings are null, so the owner text falls back to the
                // resource string and the registration view is set to null.
                vehicleListOwnerName = null;
                vehicleListRegistrationNo = null;
            }
            // This result chooses between the owner name and the fallback text below.
            vehicleListOwnerNameNotEmpty = StringUtils.isNotEmpty(vehicleListOwnerName);
            if (vehicleListDirty != 0) {
                dirtyFlags |= vehicleListOwnerNameNotEmpty ? 0x10L : 0x8L;
            }
        } else {
            vehicleListOwnerName = null;
            vehicleListRegistrationNo = null;
        }
        // Same mask as above, applied to flags that now also carry 0x8 or 0x10; those bits lie
        // outside 0x5, so the result is unchanged.
        long textDirty = 0x5L & dirtyFlags;
        if (textDirty != 0) {
            // fall back to "not available" when there is no owner name
            ownerNameText = !vehicleListOwnerNameNotEmpty
                    ? this.textFirst.getResources().getString(R.string.not_available) : vehicleListOwnerName;
        }
        // Only the full-rebind bit attaches the click listener, so it is set after invalidateAll
        // rather than on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback);
        }
        if (textDirty != 0) {
            // Both views are written together. For example, an empty owner name puts the
            // not_available text in textFirst, while textSecond still gets the registration
            // number.
            TextViewBindingAdapter.setText(this.textFirst, ownerNameText);
            TextViewBindingAdapter.setText(this.textSecond, vehicleListRegistrationNo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over, including bits a setter set since the last pass, means a rebind
            // is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4 rather than ORing, since a full rebind already covers the
            // text and click work.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observed slot 0, the vehicle model, is registered; any other slot returns false and
        // requests no rebind.
        switch(localFieldId) {
            case 0:
                return onChangeVehicleList((VehicleListModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVehicleList(VehicleListModel VehicleList, int fieldId) {
        // Only field id 0 marks the model dirty with 0x1 so the texts refresh, and returning true
        // makes the framework request a rebind; other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
