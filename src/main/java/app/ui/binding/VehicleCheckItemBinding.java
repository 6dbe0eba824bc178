/*
 * Binds one row of a vehicle picker, a checkbox and a name label inside a clickable container, and
 * toggles selection on click. setVehicle sets dirty bit 0x1, setSelectedOption sets bit 0x2, and
 * invalidateAll sets bit 0x4. executeBindings uses mask 0x5 to refresh the checkbox and label, and
 * bit 0x4 alone to attach the click listener. onItemClick works on the list and selected-id set of
 * the CreateVehicleGroupFragment passed as the selected option, then asks that fragment's adapter
 * to redraw.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import app.vehicle.group.CreateVehicleGroupFragment;
import app.vehicle.group.ui.contract.GroupSelectable;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.VehicleModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VehicleCheckItemBinding extends VehicleSelectionBinding2 implements ClickPositionListener.ItemClickCallback {

    public long mDirtyFlags;
    /**
     * Kept in this class because the superclass constructor takes only the checkbox and the label;
     * the container is slot 0 of the bindings array.
     */
    public final LinearLayout container;
    public final android.view.View.OnClickListener mCallback2;

    public VehicleCheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A null id map means every view is found through binding tags: slot 0 is the container,
        // slot 1 the label and slot 2 the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, null));
    }

    private VehicleCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so nothing inside a VehicleModel is observed; a change to its
        // checked flag or name reaches the views only after setVehicle or invalidateAll runs
        // again.
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created once and attached on full invalidation; its callback is this binding's
        // onItemClick.
        mCallback2 = new ClickPositionListener(this, 1);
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
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only bit 0x4, which is enough because both masks in
            // executeBindings include it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelectedOption(@Nullable GroupSelectable SelectedOption) {
        this.selectedOption = SelectedOption;
        synchronized (this) {
            // Neither mask in executeBindings includes bit 0x2, so this pass changes no view; the
            // option is read later, when a row is clicked.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        requestRebind();
    }

    @Override
    public void setVehicle(@Nullable VehicleModel Vehicle) {
        this.vehicle = Vehicle;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.dorrimex.elvadex.models.VehicleModel vehicle = this.vehicle;
        boolean vehicleChecked = false;
        java.lang.String vehicleNameOrNotAvailable = null;
        java.lang.String vehicleVehicleName = null;
        boolean vehicleVehicleNameNonNull = false;

        // Example: after setVehicle the flags are 0x1, and 0x1 & 0x5 is non-zero, so the checkbox
        // and label are refreshed but the listener is not reattached.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null vehicle leaves the checkbox unchecked and the name null, which then falls
            // back to not_available.
            if (vehicle != null) {
                // read vehicle.checked
                vehicleChecked = vehicle.isChecked();
                // read vehicle.vehicleName
                vehicleVehicleName = vehicle.getVehicleName();
            }


            // read StringUtils.isNotEmpty(vehicle.vehicleName)
            vehicleVehicleNameNonNull = StringUtils.isNotEmpty(vehicleVehicleName);
            // The 0x10 and 0x8 bits are set on the local copy only and record which name branch
            // was taken.
            if((dirtyFlags & 0x5L) != 0) {
                if(vehicleVehicleNameNonNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read StringUtils.isNotEmpty(vehicle.vehicleName) ? vehicle.vehicleName : @string/not_available
                vehicleNameOrNotAvailable = ((vehicleVehicleNameNonNull) ? (vehicleVehicleName) : labelText.getResources().getString(R.string.not_available));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, vehicleChecked);
            TextViewBindingAdapter.setText(this.labelText, vehicleNameOrNotAvailable);
        }
        // Only a full invalidation attaches the listener; since mCallback2 is final, attaching it
        // once per invalidation suffices.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        com.dorrimex.elvadex.models.VehicleModel vehicle = this.vehicle;
        GroupSelectable selectedOption = this.selectedOption;
        int index = 0;
        if (selectedOption != null) {
            // The selected option must be a CreateVehicleGroupFragment, or this cast throws
            // ClassCastException.
            CreateVehicleGroupFragment fragment = (CreateVehicleGroupFragment) selectedOption;
            boolean checked = vehicle.isChecked();
            // Finds the row by equality in the fragment's list; the single-row branch needs the
            // clicked vehicle to be present there.
            int indexOf = fragment.vehicles.indexOf(vehicle);
            // A vehicle without an id acts as a select-all row whose toggle applies to the whole
            // list.
            if (vehicle.getVehicleId() == null) {
                // the entry without an id toggles every vehicle of the list
                VehicleModel model = null;
                try {
                    // Captures the row's checked state before the loop, because the clicked row is
                    // itself in the list and the loop rewrites its flag; without the copy, later
                    // rows would get a different value.
                    model = vehicle.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                // Example: the id-less row is unchecked and the list holds it plus three vehicles
                // with ids, so all four become checked and the three ids are added to selectedIds.
                for (; index < fragment.vehicles.size(); index++) {
                    VehicleModel listVehicle = fragment.vehicles.get(index);
                    listVehicle.setChecked(!model.isChecked());
                    // Entries without an id only have their flag changed; they never enter
                    // selectedIds.
                    if (listVehicle.getVehicleId() != null) {
                        if (listVehicle.isChecked()) {
                            // The contains check keeps selectedIds free of duplicates when
                            // select-all runs on rows that are already selected.
                            if (!fragment.selectedIds.contains(listVehicle.getVehicleId())) {
                                fragment.selectedIds.add(listVehicle.getVehicleId());
                            }
                        } else {
                            fragment.selectedIds.remove(listVehicle.getVehicleId());
                        }
                    }
                }
                // Every row may have changed, so the whole adapter is refreshed rather than one
                // position.
                fragment.recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                // Flips only the clicked row, redraws that one position, and then adds or removes
                // its id to match the new state.
                fragment.vehicles.get(indexOf).setChecked(!checked);
                fragment.recyclerView.getAdapter().notifyItemChanged(indexOf);
                if (fragment.vehicles.get(indexOf).isChecked()) {
                    fragment.selectedIds.add(fragment.vehicles.get(indexOf).getVehicleId());
                } else {
                    fragment.selectedIds.remove(fragment.vehicles.get(indexOf).getVehicleId());
                }
            }
        }
    }
}
