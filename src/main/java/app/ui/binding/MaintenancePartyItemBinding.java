/*
 * Binds one MaintenancePartyModel and a MaintenancePartyContract to a party list card: four texts,
 * with not_available in place of blank values, and three click targets. Each setter marks a bit in
 * mDirtyFlags under the lock and requests a rebind. executeBindings() takes a snapshot of the
 * flags and clears them. It rewrites the texts when bit 2 (party) or bit 4 (setup) is set and
 * attaches the listeners only on bit 4. Clicks pass through ClickPositionListener into
 * onItemClick, which reads the presenter and party at click time and either opens the party
 * details in one of two modes or asks to confirm a delete.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.MaintenancePartyModel;

import app.export.StringUtils;
import app.maintenance.party.DeletePartyClickListener;
import app.maintenance.party.DismissClickListener;
import app.maintenance.party.MaintenancePartyListFragment;
import app.maintenance.contract.MaintenancePartyContract;
import app.ui.click.ClickPositionListener;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MaintenancePartyItemBinding extends MaintenancePartyBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Icon and title views take slots 7 to 14. Slots 0 to 6 hold the card, the two buttons and the
     * four bound texts.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPartyName, 7);
        sViewsWithIds.put(R.id.tvPartyNameTitle, 8);
        sViewsWithIds.put(R.id.ivPersonName, 9);
        sViewsWithIds.put(R.id.tvPersonNameTitle, 10);
        sViewsWithIds.put(R.id.ivMobileNo, 11);
        sViewsWithIds.put(R.id.tvMobileNoTitle, 12);
        sViewsWithIds.put(R.id.ivAddress, 13);
        sViewsWithIds.put(R.id.tvAddressTitle, 14);
    }

    public final View.OnClickListener deleteClickCallback;
    public final View.OnClickListener editClickCallback;
    public final View.OnClickListener itemClickCallback;
    public long mDirtyFlags;

    public MaintenancePartyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 15 slots, covering the indices 0 to 14 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private MaintenancePartyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 before the views means no observed local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageButton) bindings[6], (ImageButton) bindings[5], (ImageView) bindings[13], (ImageView) bindings[11], (ImageView) bindings[7], (ImageView) bindings[9], (CustomTextView) bindings[4], (CustomTextView) bindings[14], (CustomTextView) bindings[3], (CustomTextView) bindings[12], (CustomTextView) bindings[1], (CustomTextView) bindings[8], (CustomTextView) bindings[2], (CustomTextView) bindings[10]);
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings read from the card, the buttons and the bound texts.
        this.cardView.setTag(null);
        this.callButton.setTag(null);
        this.editButton.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        this.emailText.setTag(null);
        // Registers this binding as the root view's data binding under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Position 2 is the edit button, 3 is the call button and 1 is the card; onItemClick
        // branches on these numbers.
        this.editClickCallback = new ClickPositionListener(this, 2);
        this.deleteClickCallback = new ClickPositionListener(this, 3);
        this.itemClickCallback = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPresenter(@Nullable MaintenancePartyContract presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 1 marks the presenter. executeBindings() does not test it.
            this.mDirtyFlags |= 1;
        }
        // A presenter change notifies id 81; setMaintenancePartyModel uses id 88.
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Each branch casts the presenter to MaintenancePartyListFragment without a check. Each
        // calls a method on the party whenever the presenter is non-null, so both must be set
        // before a click. With a null presenter the click is ignored.
        if (position == 1) {
            MaintenancePartyContract maintenancePartyContract = this.presenter;
            MaintenancePartyModel maintenancePartyModel = this.party;
            boolean presenterNotNull = false;
            if (maintenancePartyContract != null) {
                presenterNotNull = true;
            }
            // The card passes false and the edit button passes true as the second argument of
            // openPartyDetails, each with the same party id.
            if (presenterNotNull) {
                ((MaintenancePartyListFragment) maintenancePartyContract).presenter.openPartyDetails(maintenancePartyModel.getPartyId(), false);
            }
        } else if (position == 2) {
            MaintenancePartyContract maintenancePartyContract2 = this.presenter;
            MaintenancePartyModel maintenancePartyModel2 = this.party;
            boolean presenterNotNull2 = false;
            if (maintenancePartyContract2 != null) {
                presenterNotNull2 = true;
            }
            if (presenterNotNull2) {
                MaintenancePartyListFragment fragment = (MaintenancePartyListFragment) maintenancePartyContract2;
                fragment.presenter.openPartyDetails(maintenancePartyModel2.getPartyId(), true);
            }
        } else if (position == 3) {
            MaintenancePartyContract maintenancePartyContract3 = this.presenter;
            MaintenancePartyModel maintenancePartyModel3 = this.party;
            boolean presenterNotNull3 = false;
            if (maintenancePartyContract3 != null) {
                presenterNotNull3 = true;
            }
            if (presenterNotNull3) {
                // Asks for confirmation before deleting the party
                MaintenancePartyListFragment fragment = (MaintenancePartyListFragment) maintenancePartyContract3;
                // The dialog uses the fragment's context and R.style.AlertDialogTheme. Its delete
                // button gets a DeletePartyClickListener holding the fragment and this party, and
                // its no button gets a DismissClickListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext(), R.style.AlertDialogTheme);
                builder.setTitle(R.string.delete_maintenance_party_title);
                builder.setMessage(R.string.delete_maintenance_party_message);
                builder.setPositiveButton(R.string.delete, new DeletePartyClickListener(fragment, maintenancePartyModel3));
                builder.setNegativeButton(R.string.no, new DismissClickListener(fragment));
                builder.show();
            }
        }
    }

    @Override
    public void setMaintenancePartyModel(@Nullable MaintenancePartyModel party) {
        this.party = party;
        synchronized (this) {
            // Bit 2 marks the party. executeBindings() rewrites the texts on bit 2 or bit 4 (mask 6).
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing it inside one locked block keeps a concurrent
            // setter's bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MaintenancePartyModel party = this.party;
        boolean addressExists = false;
        String addressValue = null;
        String personName;
        String address;
        String partyName;
        String contactNumber;
        boolean personExists;
        boolean contactExists;
        // Example: setPresenter alone gives flags 1, and 1 & 6 is 0, so the else branch runs and
        // no text is written. setMaintenancePartyModel gives flags 2, and 2 & 6 is 2.
        if ((dirtyFlags & 6) != 0) {
            if (party != null) {
                personName = party.getPersonName();
                address = party.getAddress();
                partyName = party.getPartyName();
                contactNumber = party.getMobileNumber();
            } else {
                contactNumber = null;
                personName = null;
                address = null;
                partyName = null;
            }
            // Presence is decided by StringUtils.hasText. A null party makes all four values null;
            // three of them then fall back to not_available, while the party name has no fallback.
            personExists = StringUtils.hasText(personName);
            addressExists = StringUtils.hasText(address);
            contactExists = StringUtils.hasText(contactNumber);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= personExists ? 64 : 32;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= addressExists ? 16 : 8;
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= contactExists ? 256 : 128;
            }
        } else {
            contactNumber = null;
            personName = null;
            address = null;
            partyName = null;
            personExists = false;
            contactExists = false;
        }
        // Empty values are shown as "not available"
        if ((6 & dirtyFlags) != 0) {
            // Each fallback string is read through the resources of the view it is later written
            // to, and each is R.string.not_available.
            addressValue = addressExists ? address : this.nameText.getResources().getString(R.string.not_available);
            if (!personExists) {
                personName = this.emailText.getResources().getString(R.string.not_available);
            }
            if (!contactExists) {
                contactNumber = this.phoneText.getResources().getString(R.string.not_available);
            }
        } else {
            contactNumber = null;
            personName = null;
        }
        // Listeners are attached only on the setup pass after invalidateAll().
        if ((4 & dirtyFlags) != 0) {
            // The card gets the details callback (position 1), callButton the delete callback
            // (position 3) and editButton the edit callback (position 2).
            this.cardView.setOnClickListener(this.itemClickCallback);
            this.callButton.setOnClickListener(this.deleteClickCallback);
            this.editButton.setOnClickListener(this.editClickCallback);
        }
        if ((6 & dirtyFlags) != 0) {
            // The address goes to nameText, the contact number to phoneText, the party name to
            // addressText and the person name to emailText.
            TextViewBindingAdapter.setText(this.nameText, addressValue);
            TextViewBindingAdapter.setText(this.phoneText, contactNumber);
            TextViewBindingAdapter.setText(this.addressText, partyName);
            TextViewBindingAdapter.setText(this.emailText, personName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit remains, for example the 4 set by invalidateAll() before
            // the first pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 4 makes the next pass attach the listeners and, since 4 & 6
            // is nonzero, also write the texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change is ever handled.
        return false;
    }
}
