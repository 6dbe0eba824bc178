/*
 * Binds one maintenance list row. executeBindings copies driver, party, vehicle, date and amount
 * from a MaintenanceListModel into the row's text views, and uses the not-available string when
 * the driver name or the date is missing. Setters record what changed in dirtyFlags and request a
 * rebind; executeBindings takes and clears those bits under the lock and redraws only what they
 * cover. Clicks on the card, edit and delete buttons reach onItemClick through
 * ClickPositionListener as source ids 1, 2 and 3. onItemClick reads the current model and callback
 * at click time and hands off to the fragment's presenter or to a delete confirmation dialog.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.maintenance.MaintenanceDeleteListener;
import app.maintenance.ListDismissListener;
import app.maintenance.MaintenanceListFragment;
import app.maintenance.listener.MaintenanceListCallback;
import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MaintenanceListModel;

import java.util.Date;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MaintenanceItemBinding2 extends MaintenanceItemBinding implements ClickPositionListener.ItemClickCallback {

    // Views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Indexes start at 8 because slots 0 to 7 hold the root card and the seven views that take
        // data or listeners, and those are found by their layout tags rather than by id.
        VIEW_IDS.put(R.id.ivVehicleNumber, 8);
        VIEW_IDS.put(R.id.tvVehicleNumberTitle, 9);
        VIEW_IDS.put(R.id.ivDriverName, 10);
        VIEW_IDS.put(R.id.tvDriverNameTitle, 11);
        VIEW_IDS.put(R.id.ivPartyName, 12);
        VIEW_IDS.put(R.id.tvPartyNameTitle, 13);
        VIEW_IDS.put(R.id.ivAmount, 14);
        VIEW_IDS.put(R.id.tvAmountTitle, 15);
        VIEW_IDS.put(R.id.ivDate, 16);
        VIEW_IDS.put(R.id.tvDateTitle, 17);
    }

    /**
     * Built once in the constructor. Their source ids (1 for mCallback2, 2 for mCallback3, 3 for
     * mCallback1) choose the branch taken in onItemClick.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    // Dirty bits: 0x1 model, 0x2 callback, 0x4 full rebind
    public long dirtyFlags = -1;

    public MaintenanceItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Asks the library to fill an 18-slot array, indexes 0 to 17, with the row's views, then
        // hands it to the private constructor that casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_IDS));
    }

    private MaintenanceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's parameters; a wrong index would fail
        // the cast or wire the wrong view.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageButton) bindings[7]
                , (ImageButton) bindings[6]
                , (ImageView) bindings[14]
                , (ImageView) bindings[16]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[8]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[9]);
        // Clears the tags that mapping used to find these views, now that the binding holds direct
        // references to them.
        this.cardView.setTag(null);
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.driverNameText.setTag(null);
        this.partyNameText.setTag(null);
        this.vehicleNumberText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        root.setTag(R.id.dataBinding, this);
        // executeBindings attaches mCallback1 to the delete button, mCallback2 to the card and
        // mCallback3 to the edit button, so delete maps to id 3, the card to 1 and edit to 2.
        this.mCallback1 = new ClickPositionListener(this, 3);
        this.mCallback2 = new ClickPositionListener(this, 1);
        this.mCallback3 = new ClickPositionListener(this, 2);
        // Sets dirtyFlags to 4 (full rebind), so the first executeBindings both attaches the click
        // listeners and fills every text.
        invalidateAll();
    }

    /**
     * Sets bit 2 only, and executeBindings rewrites nothing for that bit alone; this is enough
     * because onItemClick reads maintenanceItem when the click happens. Example: after setItem
     * alone, dirtyFlags is 2, and both 2 & 0x5 and 2 & 0x4 are zero.
     */
    @Override
    public void setItem(MaintenanceListCallback maintenanceItem) {
        this.maintenanceItem = maintenanceItem;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }


    /**
     * Bit 1 falls inside the 0x5 mask, so the next executeBindings rewrites all five text views
     * but leaves the listeners alone.
     */
    @Override
    public void setModel(MaintenanceListModel item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != (long) 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags instead of OR-ing into them, because bit 4 on its own already triggers
     * both the listener work and the text work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so a field change never causes a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Precondition: the callback passed to setItem must be a MaintenanceListFragment, or the cast
     * throws ClassCastException. A null callback makes the click do nothing, while a null model is
     * passed on as it is.
     */
    @Override
    public final void onItemClick(int sourceId, View v) {
        switch (sourceId) {
            // A card click opens the details with false; the edit button (case 2) opens the same
            // details with true.
            case 1: {
                MaintenanceListModel item = this.item;
                MaintenanceListCallback maintenanceItem = this.maintenanceItem;
                if (maintenanceItem != null) {
                    ((MaintenanceListFragment) maintenanceItem).presenter.openMaintenanceDetails(item, false);
                }
                break;
            }
            case 2: {
                MaintenanceListModel item = this.item;
                MaintenanceListCallback maintenanceItem = this.maintenanceItem;
                if (maintenanceItem != null) {
                    ((MaintenanceListFragment) maintenanceItem).presenter.openMaintenanceDetails(item, true);
                }
                break;
            }
            // Deletion happens only from the dialog's positive button, through
            // MaintenanceDeleteListener with the model captured at click time. The negative button
            // goes to ListDismissListener.
            case 3: {
                MaintenanceListModel item = this.item;
                MaintenanceListCallback maintenanceItem = this.maintenanceItem;
                if (maintenanceItem != null) {
                    // Ask for confirmation before deleting
                    MaintenanceListFragment fragment = (MaintenanceListFragment) maintenanceItem;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                    builder.setTitle(R.string.delete_maintenance_title);
                    builder.setMessage(R.string.delete_maintenance_message);
                    builder.setPositiveButton(R.string.delete, new MaintenanceDeleteListener(fragment, item));
                    builder.setNegativeButton(R.string.no, new ListDismissListener(fragment));
                    builder.show();
                }
                break;
            }
        }
    }

    /**
     * Copies the flags and zeroes them inside the lock. A setter that runs during this pass sets a
     * fresh bit and schedules another rebind, so its change is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MaintenanceListModel item = this.item;
        java.lang.String driverName = null;
        java.lang.String partyName = null;
        java.lang.String vehicleNumber = null;
        java.lang.String maintenanceDateString = null;
        java.lang.String amountString = null;
        boolean driverNameBoolean = false;
        boolean maintenanceDateBoolean = false;

        // Mask 0x5 means the model changed (bit 1) or a full rebind was asked for (bit 4); only
        // then are the model's values read and formatted.
        if ((dirtyFlags & 0x5L) != 0) {
            Date maintenanceDate = null;
            java.lang.String totalAmount = null;
            if (item != null) {
                driverName = item.getDriverName();
                partyName = item.getPartyName();
                vehicleNumber = item.getVehicleNumber();
                maintenanceDate = item.getMaintenanceDate();
                totalAmount = item.getTotalAmount();
            }

            driverNameBoolean = StringUtils.hasValue(driverName);
            maintenanceDateString = AppUtils.formatDate(maintenanceDate);
            // The amount is formatted even when totalAmount is null, so this text never falls back
            // to the not-available string.
            amountString = this.amountText.getResources().getString(R.string.amount_format, totalAmount);

            // Extra bits record which branch each conditional expression took
            if ((dirtyFlags & 0x5L) != 0) {
                if (driverNameBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Only a null from formatDate selects the not-available text for the date.
            if (maintenanceDateString == null) {
                maintenanceDateBoolean = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (maintenanceDateBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        java.lang.String driverNameString = null;
        java.lang.String dateString = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // If hasValue rejects the driver name, the view shows R.string.not_available;
            // otherwise it shows the name. Party name and vehicle number get no fallback and are
            // set as read.
            driverNameString = driverNameBoolean ? driverName : this.driverNameText.getResources().getString(R.string.not_available);
            dateString = maintenanceDateBoolean ? this.dateText.getResources().getString(R.string.not_available) : maintenanceDateString;
        }

        // Listeners are set only on a full rebind, because they are fixed objects created in the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mCallback2);
            this.deleteButton.setOnClickListener(mCallback1);
            this.editButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, amountString);
            TextViewBindingAdapter.setText(this.dateText, dateString);
            TextViewBindingAdapter.setText(this.driverNameText, driverNameString);
            TextViewBindingAdapter.setText(this.partyNameText, partyName);
            TextViewBindingAdapter.setText(this.vehicleNumberText, vehicleNumber);
        }
    }

}
