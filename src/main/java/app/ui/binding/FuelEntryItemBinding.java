/*
 * Binds a fuel entry model to a list card and routes three click targets back to the list
 * fragment. The entry and handler setters, observable changes reported through onFieldChange, and
 * invalidateAll each raise bits in dirtyFlags. The setters and invalidateAll also call
 * requestRebind. executeBindings clears the bits, reads the model fields those bits cover,
 * substitutes a not-available text when the fill date is missing and updates the text views.
 * Clicks reach onItemClick through ClickPositionListener instances; it reads handler and fuelEntry
 * at click time and expects the handler to be a FuelEntriesFragment.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.base.FragmentViewModel;
import app.fuel.CancelDialogListener;
import app.fuel.DeleteEntryClickListener;
import app.fuel.FuelEntriesFragment;
import app.fuel.FuelEntryDetailsFragment;
import app.fuel.list.callback.FuelEntryListener;
import app.fuel.add.FuelEntriesPresenter;
import app.fuel.add.OpenDetailsCallback;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;

import java.util.Date;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FuelEntryItemBinding extends FuelEntryBinding
        implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 8 to 17 are found by id; slots 0 to 7 come from binding tags on the root, the two
     * buttons and the five bound text views.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * The three listeners are built once in the constructor, each carrying the id that onItemClick
     * switches on: 1 for detailsClickListener, 3 for deleteClickListener and 2 for
     * syncClickListener.
     */
    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener detailsClickListener;
    /**
     * Bit 1: new or changed entry, 2: new handler, 4: the entry's observable field 27 changed, 8:
     * full invalidation; executeBindings also ORs 16 or 32 into its local copy.
     */
    public long dirtyFlags = -1;
    public final View.OnClickListener syncClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.ivDate, 8);
        sparseIntArray.put(R.id.tvDateTitle, 9);
        sparseIntArray.put(R.id.ivVehicleNumber, 10);
        sparseIntArray.put(R.id.tvVehicleNumberTitle, 11);
        sparseIntArray.put(R.id.ivDriverName, 12);
        sparseIntArray.put(R.id.tvDriverNameTitle, 13);
        sparseIntArray.put(R.id.ivFilledType, 14);
        sparseIntArray.put(R.id.tvFilledTypeTitle, 15);
        sparseIntArray.put(R.id.ivTotalPrice, 16);
        sparseIntArray.put(R.id.tvTotalPriceTitle, 17);
    }

    public FuelEntryItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view));
    }

    private FuelEntryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observable slots; setFuelEntry uses slot 0 of it.
        super(bindingComponent, view, 1,
                (CardView) bindings[0],
                (ImageButton) bindings[7],
                (ImageButton) bindings[6],
                (ImageView) bindings[8],
                (ImageView) bindings[12],
                (ImageView) bindings[14],
                (ImageView) bindings[16],
                (ImageView) bindings[10],
                (CustomTextView) bindings[1],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[13],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[15],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[11]);

        this.cardView.setTag(null);
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.dateText.setTag(null);
        this.volumeText.setTag(null);
        this.priceText.setTag(null);
        this.odometerText.setTag(null);
        this.stationText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The listeners must exist before invalidateAll, because the bind pass it schedules (bit
        // 8) attaches them.
        this.detailsClickListener = new ClickPositionListener(this, 1);
        this.deleteClickListener = new ClickPositionListener(this, 3);
        this.syncClickListener = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View view) {
        return ViewDataBinding.mapBindings(bindingComponent, view, 18, null, viewIndexes);
    }

    @Override
    public void setFuelEntry(FuelEntryDetailsModel fuelEntry) {
        // Registers the entry in observable slot 0, so its change reports arrive in onFieldChange
        // with localFieldId 0; any previously registered entry is unregistered.
        updateRegistration(0, fuelEntry);
        this.fuelEntry = fuelEntry;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies property id 56, then schedules a rebind for bit 1.
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public void setHandler(FuelEntryListener handler) {
        // The handler is only read in onItemClick at click time, so bit 2 causes no view update in
        // executeBindings.
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    // 1: open the details screen, 2: load the entry through the presenter, 3: confirm deletion
    @Override
    public final void onItemClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    FuelEntryListener fuelEntryListener = this.handler;
                    FuelEntryDetailsModel fuelEntryDetailsModel = this.fuelEntry;
                    // The boxed-or-null expression is just a null check, so with no handler the
                    // click does nothing; a handler that is not a FuelEntriesFragment makes the
                    // cast throw ClassCastException.
                    if ((fuelEntryListener != null ? 1 : null) != null) {
                        final FuelEntriesFragment fuelEntriesFragment = (FuelEntriesFragment) fuelEntryListener;
                        AlertDialog.Builder builder = new AlertDialog.Builder(fuelEntriesFragment.getContext(), R.style.AlertDialogTheme);
                        builder.setTitle(R.string.delete_fuel_entry_title);
                        builder.setMessage(R.string.delete_fuel_entry_message);
                        // Deletion runs only from the positive button, through a
                        // DeleteEntryClickListener holding the fragment and the entry captured at
                        // click time.
                        builder.setPositiveButton(R.string.delete, new DeleteEntryClickListener(fuelEntriesFragment, fuelEntryDetailsModel));
                        builder.setNegativeButton(R.string.no, new CancelDialogListener(fuelEntriesFragment));
                        builder.show();
                    }
                }
            } else {
                FuelEntryListener fuelEntryListener2 = this.handler;
                FuelEntryDetailsModel fuelEntryDetailsModel2 = this.fuelEntry;
                if ((fuelEntryListener2 != null ? 1 : null) != null) {
                    FuelEntriesPresenter fuelEntriesPresenter = ((FuelEntriesFragment) fuelEntryListener2).presenter;
                    // The progress indicator is shown before the service lookup, whose result goes
                    // to OpenDetailsCallback with the presenter; fuelEntry must be set here, or
                    // getFuelDetailId throws NullPointerException.
                    fuelEntriesPresenter.view.showProgressIndicator();
                    fuelEntriesPresenter.service.getFuelEntry(fuelEntryDetailsModel2.getFuelDetailId(), new OpenDetailsCallback(fuelEntriesPresenter));
                }
            }
        } else {
            FuelEntryListener fuelEntryListener3 = this.handler;
            FuelEntryDetailsModel fuelEntryDetailsModel3 = this.fuelEntry;
            if ((fuelEntryListener3 != null ? 1 : null) != null) {
                FragmentViewModel viewModel = ((FuelEntriesFragment) fuelEntryListener3).presenter;
                // fuelEntry must be set, and putLong unboxes the id, so a null id throws
                // NullPointerException.
                Long fuelDetailId = fuelEntryDetailsModel3.getFuelDetailId();
                Fragment fragment = new FuelEntryDetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("fuelDetailId", fuelDetailId);
                fragment.setArguments(bundle);
                FragmentManager supportFragmentManager = viewModel.getActivity().getSupportFragmentManager();
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry before the
                // new transaction, so the details screen ends up as the only entry.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Hiding the list instead of replacing it lets a back press, which pops this
                // entry, show the same list fragment again.
                transaction.hide(viewModel.getFragment());
                transaction.add(R.id.container, fragment, FuelEntryDetailsFragment.class.getName());
                transaction.addToBackStack(FuelEntryDetailsFragment.class.getName());
                transaction.commit();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FuelEntryDetailsModel fuelEntryDetailsModel = this.fuelEntry;
        boolean hasDate = false;
        Date fuelFilledDate;
        String cost;
        String vehicleNumber;
        String fuelFilledType;
        String driverName;
        // Mask 13 is bits 1, 4 and 8, which affect the cost; mask 9 is bits 1 and 8, which affect
        // the other entry fields.
        if ((dirty & 13) != 0) {
            if ((dirty & 9) != 0) {
                if (fuelEntryDetailsModel != null) {
                    vehicleNumber = fuelEntryDetailsModel.getVehicleNumber();
                    fuelFilledType = fuelEntryDetailsModel.getFuelFilledType();
                    fuelFilledDate = fuelEntryDetailsModel.getFuelFilledDate();
                    driverName = fuelEntryDetailsModel.getDriverName();
                } else {
                    vehicleNumber = null;
                    fuelFilledType = null;
                    fuelFilledDate = null;
                    driverName = null;
                }
                if (fuelFilledDate != null) {
                    hasDate = true;
                }
                // bit 32: a date is present, bit 16: it is missing
                if ((dirty & 9) != 0) {
                    dirty |= hasDate ? 32 : 16;
                }
            } else {
                vehicleNumber = null;
                fuelFilledType = null;
                fuelFilledDate = null;
                driverName = null;
            }
            // The cost is also read for bit 4 alone: with dirty 4, 4 & 13 is non-zero but 4 & 9 is
            // zero, so only odometerText is rewritten.
            if (fuelEntryDetailsModel != null) {
                cost = fuelEntryDetailsModel.getCost();
            } else {
                cost = null;
            }
        } else {
            cost = null;
            vehicleNumber = null;
            fuelFilledType = null;
            driverName = null;
            fuelFilledDate = null;
        }
        // The date is formatted only when bit 32 says it exists; setFuelEntry with a null date
        // gives dirty 1, then 1 | 16 = 17, so formattedDate stays null and is replaced by the
        // not_available string below.
        String formattedDate = (dirty & 32) != 0 ? AppUtils.formatDate(fuelFilledDate) : null;
        long entryDirty = dirty & 9;
        if (entryDirty != 0) {
            if (!hasDate) {
                formattedDate = this.dateText.getResources().getString(R.string.not_available);
            }
        } else {
            formattedDate = null;
        }
        // Listeners are attached only on bit 8 from invalidateAll, since they do not depend on the
        // entry.
        if ((dirty & 8) != 0) {
            this.cardView.setOnClickListener(this.detailsClickListener);
            this.editButton.setOnClickListener(this.deleteClickListener);
            this.deleteButton.setOnClickListener(this.syncClickListener);
        }
        if (entryDirty != 0) {
            TextViewBindingAdapter.setText(this.dateText, formattedDate);
            TextViewBindingAdapter.setText(this.volumeText, driverName);
            TextViewBindingAdapter.setText(this.priceText, fuelFilledType);
            TextViewBindingAdapter.setText(this.stationText, vehicleNumber);
        }
        if ((dirty & 13) != 0) {
            TextViewBindingAdapter.setText(this.odometerText, cost);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is included in both masks 9 and 13, so a full pass rewrites every text and
            // attaches the listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        FuelEntryDetailsModel fuelEntryDetailsModel;
        if (localFieldId != 0) {
            return false;
        }
        fuelEntryDetailsModel = (FuelEntryDetailsModel) object;
        // Field id 0 means all properties of the entry changed and maps to bit 1; field id 27 maps
        // to bit 4, the cost only. Returning true tells the library a rebind is needed, and other
        // ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 27) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else {
            return false;
        }
        return true;
    }
}
