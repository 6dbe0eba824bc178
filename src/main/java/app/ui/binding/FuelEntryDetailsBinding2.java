/*
 * Fills a fuel entry details screen from a FuelEntryDetailsModel and sends its delete and edit
 * button clicks to a FuelEntryDetailsPresenter. Setters and observed property changes only set
 * bits in mDirtyFlags and schedule a rebind. executeBindings later takes those bits under the
 * lock, clears them, and updates only the views whose bits were set. Bit 0x1 stands for the whole
 * entry, 0x2 for the handler, 0x4, 0x8 and 0x10 for single entry fields, and 0x20 for a full
 * refresh that also attaches the click listeners. onItemClick reads the entry and the handler when
 * the click happens, not when the views were bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;

import java.util.Date;

import app.ui.click.ClickPositionListener;
import app.fuel.DeleteFuelEntryListener;
import app.fuel.DismissDialogListener;
import app.fuel.FuelEntryDetailsFragment;
import app.fuel.add.FuelEntryDetailsLoadCallback;
import app.fuel.add.FuelEntryDetailsPresenter;
import app.util.time.AppUtils;

public class FuelEntryDetailsBinding2  extends FuelEntryDetailsBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Places the title views, which have no binding expression, at slots 14 to 24 of the 25-slot
     * array from mapBindings. The bound views take slots 0 to 13, and the constructor casts them
     * into the superclass fields.
     */
    public static final android.util.SparseIntArray ID_VIEW_MAP;
    static {
        ID_VIEW_MAP = new android.util.SparseIntArray();
        ID_VIEW_MAP.put(R.id.tvVehicleNoTitle, 14);
        ID_VIEW_MAP.put(R.id.tvDriverNameTitle, 15);
        ID_VIEW_MAP.put(R.id.tvDateTitle, 16);
        ID_VIEW_MAP.put(R.id.tvFilledTypeTitle, 17);
        ID_VIEW_MAP.put(R.id.tvTankCapacityTitle, 18);
        ID_VIEW_MAP.put(R.id.tvPricePerLitreTitle, 19);
        ID_VIEW_MAP.put(R.id.tvTotalLitreTitle, 20);
        ID_VIEW_MAP.put(R.id.tvCostTitle, 21);
        ID_VIEW_MAP.put(R.id.tvOdometerReadingTitle, 22);
        ID_VIEW_MAP.put(R.id.tvBillImageTitle, 23);
        ID_VIEW_MAP.put(R.id.tvOdometerImageTitle, 24);
    }
    /**
     * Starts with every bit set, but the constructor ends with invalidateAll, which replaces the
     * value with 0x20 before the first binding pass.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout rootLayout;
    /**
     * Each listener holds this binding and a position number, 1 for delete and 2 for edit, and
     * onItemClick switches on those same numbers.
     */
    public final android.view.View.OnClickListener deleteClickListener;
    public final android.view.View.OnClickListener editClickListener;


    public FuelEntryDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // Passes 25 as the slot count so the array reaches index 24, the highest slot in
        // ID_VIEW_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, ID_VIEW_MAP));
    }

    private FuelEntryDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects: id 0 for the entry and id 1 for the handler,
        // which are the ids onFieldChange dispatches on. Most slots are cast to TextView, so if
        // two slots are swapped in this list the values are bound into the wrong views without any
        // error.
        super(bindingComponent, root, 2
                , (com.github.clans.fab.FloatingActionButton) bindings[12]
                , (com.github.clans.fab.FloatingActionButton) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[14]
        );
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.ivBillImage.setTag(null);
        this.ivOdometerImage.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCostValue.setTag(null);
        this.tvDateValue.setTag(null);
        this.tvDriverNameValue.setTag(null);
        this.tvFilledTypeValue.setTag(null);
        this.tvOdometerReadingValue.setTag(null);
        this.tvPricePerLitreValue.setTag(null);
        this.tvTankCapacityValue.setTag(null);
        this.tvTotalLitreValue.setTag(null);
        this.tvVehicleNoValue.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.deleteClickListener = new ClickPositionListener(this, 1);
        this.editClickListener = new ClickPositionListener(this, 2);
        // Must come after the listeners are created, because the first pass (bit 0x20) attaches
        // them to the buttons.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as a pending binding, even a single field bit such as 0x4.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFuelEntry(FuelEntryDetailsModel fuelEntry) {
        // Moves observation id 0 to the new model. After this, property changes of the new model
        // reach onFieldChange and those of the old model do not.
        updateRegistration(0, fuelEntry);
        this.fuelEntry = fuelEntry;
        synchronized(this) {
            // Bit 0x1 is part of every entry mask in executeBindings (0x21, 0x25, 0x29, 0x31), so
            // a new entry refreshes every text and image view. It does not reattach the click
            // listeners, which need 0x20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public void setHandler(FuelEntryDetailsPresenter handler) {
        updateRegistration(1, handler);
        this.handler = handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x2. The handler is only read when a button is
            // clicked, so replacing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change that arrives while the views are
        // being updated sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrimex.elvadex.models.FuelEntryDetailsModel fuelEntry = this.fuelEntry;
        boolean fuelEntryFuelFilledDateNotNull = false;
        java.lang.String fuelEntryFuelFilledType = null;
        java.lang.String fuelEntryDriverName = null;
        java.util.Date fuelEntryFuelFilledDate = null;
        java.lang.String fuelFilledTypeText = null;
        java.lang.String fuelEntryCost = null;
        java.lang.String fuelEntryFuelTankCapacity = null;
        java.lang.String fuelEntryVehicleNumber = null;
        java.lang.String fuelEntryOdometerReading = null;
        java.lang.String fuelEntryPricePerLitre = null;
        java.lang.String fuelEntryTotalLitre = null;
        java.lang.String fuelEntryOdometerImageUrl = null;
        java.lang.String fuelEntryBillImageUrl = null;
        java.lang.String appUtilsFormatDateFuelEntryFuelFilledDate = null;
        java.lang.String fuelFilledDateText = null;

        // 0x3d is the union of the entry bits 0x1, 0x4, 0x8 and 0x10 with the refresh bit 0x20. If
        // none of these is set, no model getter is called.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Only a whole-entry change or a full refresh (0x21) re-reads these eight fields. A
            // single field change such as 0x8 skips them, and those views keep their current text.
            if ((dirtyFlags & 0x21L) != 0) {

                    // With a null entry every local stays null. The text views then get null text,
                    // the date shows not_available, and the type shows the partial string.
                    if (fuelEntry != null) {
                        fuelEntryFuelFilledType = fuelEntry.getFuelFilledType();
                        fuelEntryFuelFilledDate = fuelEntry.getFuelFilledDate();
                        fuelEntryFuelTankCapacity = fuelEntry.getFuelTankCapacity();
                        fuelEntryVehicleNumber = fuelEntry.getVehicleNumber();
                        fuelEntryOdometerImageUrl = fuelEntry.getOdometerImageUrl();
                        fuelEntryOdometerReading = fuelEntry.getOdometerReading();
                        fuelEntryBillImageUrl = fuelEntry.getBillImageUrl();
                        fuelEntryDriverName = fuelEntry.getDriverName();
                    }

                    // type "1" means the tank was filled completely
                    boolean fuelEntryFuelFilledTypeEquals1 = false;
                    if (fuelEntryFuelFilledType != null) {
                        fuelEntryFuelFilledTypeEquals1 = fuelEntryFuelFilledType.equals("1");
                    }

                // These bits go only into the local copy and steer later branches of this pass.
                // 0x80 or 0x40 records whether a date exists, and 0x200 or 0x100 records whether
                // the type equals "1".
                if ((dirtyFlags & 0x21L) != 0) {
                    if (fuelEntryFuelFilledTypeEquals1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    fuelEntryFuelFilledDateNotNull = fuelEntryFuelFilledDate != null;
                if ((dirtyFlags & 0x21L) != 0) {
                    if (fuelEntryFuelFilledDateNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // Example: type "1" selects fuel_filled_type_tank_full, while "2", an empty
                    // string or null all select fuel_filled_type_partial.
                    fuelFilledTypeText = this.tvFilledTypeValue.getResources().getString(fuelEntryFuelFilledTypeEquals1 ? R.string.fuel_filled_type_tank_full : R.string.fuel_filled_type_partial);
            }
            // Each single field bit is paired with 0x21. So 0x25 re-reads price per litre, 0x29
            // total litre and 0x31 cost, and a change reported for one field calls only that one
            // getter.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (fuelEntry != null) {
                        fuelEntryPricePerLitre = fuelEntry.getPricePerLitre();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (fuelEntry != null) {
                        fuelEntryCost = fuelEntry.getCost();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (fuelEntry != null) {
                        fuelEntryTotalLitre = fuelEntry.getTotalLitre();
                    }
            }
        }

        // Within this pass 0x80 is set only when the date is non-null, so formatDate always
        // receives a date.
        if ((dirtyFlags & 0x80L) != 0) {

                appUtilsFormatDateFuelEntryFuelFilledDate = AppUtils.formatDate(fuelEntryFuelFilledDate);
        }

        if ((dirtyFlags & 0x21L) != 0) {

                // Depends on the formatted value prepared under 0x80 above, so that step must run
                // first. Example: an entry with a date shows the formatted string, and a null date
                // shows the not_available resource.
                fuelFilledDateText = fuelEntryFuelFilledDateNotNull ? appUtilsFormatDateFuelEntryFuelFilledDate : this.tvDateValue.getResources().getString(R.string.not_available);
        }
        // The listeners are attached only on a full refresh and stay in place through later
        // passes. The handler they reach is read at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.deleteButton.setOnClickListener(deleteClickListener);
            this.editButton.setOnClickListener(editClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            AppUtils.loadImage(this.ivBillImage, fuelEntryBillImageUrl);
            AppUtils.loadImage(this.ivOdometerImage, fuelEntryOdometerImageUrl);
            TextViewBindingAdapter.setText(this.tvDateValue, fuelFilledDateText);
            TextViewBindingAdapter.setText(this.tvDriverNameValue, fuelEntryDriverName);
            TextViewBindingAdapter.setText(this.tvFilledTypeValue, fuelFilledTypeText);
            TextViewBindingAdapter.setText(this.tvOdometerReadingValue, fuelEntryOdometerReading);
            TextViewBindingAdapter.setText(this.tvTankCapacityValue, fuelEntryFuelTankCapacity);
            TextViewBindingAdapter.setText(this.tvVehicleNoValue, fuelEntryVehicleNumber);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvCostValue, fuelEntryCost);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.tvPricePerLitreValue, fuelEntryPricePerLitre);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.tvTotalLitreValue, fuelEntryTotalLitre);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            case 1:
                com.dorrimex.elvadex.models.FuelEntryDetailsModel fuelEntry = this.fuelEntry;
                FuelEntryDetailsPresenter handler = this.handler;

                // Only a null handler stops the delete flow. The entry is stored on the handler as
                // it is, even when it is null.
                if (handler != null) {
                    // remember the entry and ask for confirmation before deleting it
                    handler.fuelEntry = fuelEntry;
                    // Requires handler.view to be a FuelEntryDetailsFragment; any other view type
                    // throws ClassCastException before the dialog is built.
                    FuelEntryDetailsFragment fragment = (FuelEntryDetailsFragment) handler.view;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                    builder.setTitle(R.string.delete_fuel_entry_title);
                    builder.setMessage(R.string.delete_fuel_entry_message);
                    // Nothing is deleted in this method. The positive button hands the fragment to
                    // DeleteFuelEntryListener, and the negative button hands it to
                    // DismissDialogListener.
                    builder.setPositiveButton(R.string.delete, new DeleteFuelEntryListener(fragment));
                    builder.setNegativeButton(R.string.no, new DismissDialogListener(fragment));
                    builder.show();
                }
                break;
            case 2:
                fuelEntry = this.fuelEntry;
                handler = this.handler;

                // Edit needs both a handler and an entry, because the entry's fuel detail id is
                // sent to the view model. The progress indicator is shown before the load starts,
                // and the result goes to FuelEntryDetailsLoadCallback together with the handler.
                if (handler != null && fuelEntry != null) {
                    handler.view.showProgressIndicator();
                    handler.viewModel.getFuelEntry(fuelEntry.getFuelDetailId(), new FuelEntryDetailsLoadCallback(handler));
                }
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so pending field bits are dropped. Nothing is lost,
            // because 0x20 is in every view mask and the next pass refreshes all views and
            // reattaches the listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the id given to updateRegistration: 0 is the entry and 1 is the handler.
        // Returning true asks the binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFuelEntry((FuelEntryDetailsModel) object, fieldId);
            case 1 :
                return onChangeHandler((FuelEntryDetailsPresenter) object, fieldId);
        }
        return false;
    }
    // bits 0x4, 0x8 and 0x10 refresh the price per litre, total litre and cost views
    private boolean onChangeFuelEntry(FuelEntryDetailsModel FuelEntry, int fieldId) {
        // fieldId 0 reports a change of the whole object and sets the same bit as setFuelEntry.
        // The other three ids each set one field bit, and any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandler(FuelEntryDetailsPresenter Handler, int fieldId) {
        // Only a whole-object change of the handler (fieldId 0) sets 0x2; other handler properties
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
