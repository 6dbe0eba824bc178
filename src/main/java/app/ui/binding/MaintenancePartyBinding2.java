/*
 * Binds a party record to a read-only details screen and opens the add-party screen from its
 * floating button. Setting the model or the presenter ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those flags under the lock, reads the model's
 * seven text fields and writes each one into its TextView. Any value that StringUtils.isNotEmpty
 * rejects is replaced by the not-available string. The click listener built in the constructor
 * routes back into onItemClick, which acts only after a presenter has been set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenancePartyModel;

import app.export.StringUtils;
import app.base.FragmentViewModel;
import app.maintenance.party.AddMaintenancePartyFragment;
import app.maintenance.party2.MaintenancePartyPresenter;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MaintenancePartyBinding2 extends MaintenanceDetailsBinding3 implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the title views, which have ids but no binding expressions, to slots 9 to 15 of the
     * array that mapBindings fills; slots 0 to 8 hold the tagged views bound below.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.tvPartyNameTitle, 9);
        viewIndexes.put(R.id.tvAddressTitle, 10);
        viewIndexes.put(R.id.tvStateTitle, 11);
        viewIndexes.put(R.id.tvPersonNameTitle, 12);
        viewIndexes.put(R.id.tvMobileNoTitle, 13);
        viewIndexes.put(R.id.tvMobileNo2Title, 14);
        viewIndexes.put(R.id.tvPanGstNoTitle, 15);
    }

    public final ScrollView rootLayout;
    public final FloatingActionButton addFab;

    /**
     * Bit 0x1 marks a presenter change, 0x2 a new party model and 0x4 a full invalidate. The
     * constructor's call to invalidateAll replaces the starting value of -1.
     */
    public long dirtyFlags = -1L;

    public final View.OnClickListener addClickListener;

    public MaintenancePartyBinding2(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover the nine tagged views plus the seven title views listed in
        // viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIndexes));
    }

    private MaintenancePartyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the title and value TextViews by slot index, in its own
        // parameter order. If the layout's view order changes, these indexes must change with it.
        super(bindingComponent, root, 1, (TextView) bindings[2]
                , (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[14]
                , (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[15], (TextView) bindings[1]
                , (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[3]
                , (TextView) bindings[11]);
        this.rootLayout = (ScrollView) bindings[0];
        // Clearing the tags removes the markers the layout used to locate bound views. Tagging
        // root with this binding lets the binding be found again from the view.
        this.rootLayout.setTag(null);
        this.addFab = (FloatingActionButton) bindings[8];
        this.addFab.setTag(null);
        this.tvAddress.setTag(null);
        this.tvMobileNo.setTag(null);
        this.tvMobileNo2.setTag(null);
        this.tvTaxDetails.setTag(null);
        this.tvPartyName.setTag(null);
        this.tvPersonName.setTag(null);
        this.tvState.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        addClickListener = new ClickPositionListener(this, 1);
        // Starts with the invalidate bit, so the first executeBindings attaches the click listener
        // and fills every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing replaces the starting -1, leaving only bit 0x4 pending.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((MaintenancePartyPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(MaintenancePartyPresenter Presenter, int fieldId) {
        // Only a change to the whole presenter object (field id 0) is recorded. Bit 0x1 is not
        // tested in executeBindings, so the rebind it causes updates no view.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one lock means a change that arrives during
        // binding sets fresh bits and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MaintenancePartyModel party = this.party;
        // Texts are rebuilt when the model was replaced (0x2) or everything was invalidated (0x4);
        // a presenter-only change skips them.
        long partyDirtyFlags = dirtyFlags & 0x6L;
        boolean partyAlternateMobileNumberNotEmpty = false;
        String partyAddressText = null;
        String partyState = null;
        String partyTaxDetails = null;
        String partyPersonName = null;
        String partyAddress = null;
        String partyMobileNumber = null;
        String partyAlternateMobileNumber = null;
        String partyName = null;
        boolean partyStateNotEmpty = false;
        boolean partyTaxDetailsNotEmpty = false;
        boolean partyPersonNameNotEmpty = false;
        boolean partyAddressNotEmpty = false;
        boolean partyNameNotEmpty = false;
        boolean partyMobileNumberNotEmpty = false;

        if (partyDirtyFlags != 0) {
                // With a null party every value stays null, and each view's text then depends on
                // what StringUtils.isNotEmpty returns for null.
                if (party != null) {
                    partyAlternateMobileNumber = party.getAlternateMobileNumber();
                    partyState = party.getState();
                    partyTaxDetails = party.getTaxDetails();
                    partyPersonName = party.getPersonName();
                    partyAddress = party.getAddress();
                    partyName = party.getPartyName();
                    partyMobileNumber = party.getMobileNumber();
                }
                partyAlternateMobileNumberNotEmpty = StringUtils.isNotEmpty(partyAlternateMobileNumber);
                partyStateNotEmpty = StringUtils.isNotEmpty(partyState);
                partyTaxDetailsNotEmpty = StringUtils.isNotEmpty(partyTaxDetails);
                partyPersonNameNotEmpty = StringUtils.isNotEmpty(partyPersonName);
                partyAddressNotEmpty = StringUtils.isNotEmpty(partyAddress);
                partyNameNotEmpty = StringUtils.isNotEmpty(partyName);
                partyMobileNumberNotEmpty = StringUtils.isNotEmpty(partyMobileNumber);
                // bits from 0x8L up record which text each view gets
                if (partyDirtyFlags != 0) {
                    dirtyFlags |= partyAlternateMobileNumberNotEmpty ? 0x10L : 0x8L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= partyStateNotEmpty ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= partyTaxDetailsNotEmpty ? 0x4000L : 0x2000L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= partyPersonNameNotEmpty ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= partyAddressNotEmpty ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= partyNameNotEmpty ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= partyMobileNumberNotEmpty ? 0x10000L : 0x8000L;
                }
        }
        long textDirtyFlags = 0x6L & dirtyFlags;
        String partyPersonNameText = null;
        String partyTaxDetailsText = null;
        String partyStateText = null;
        String partyAlternateMobileNumberText = null;
        if (textDirtyFlags != 0) {
            // Each empty value falls back to the not_available resource of the view that shows it.
            // For example, a party whose state is "" shows that string in tvState, while a filled
            // party name still appears in tvPartyName.
            partyAlternateMobileNumberText = !partyAlternateMobileNumberNotEmpty
                    ? this.tvMobileNo2.getResources().getString(R.string.not_available) : partyAlternateMobileNumber;
            partyStateText = partyStateNotEmpty ? partyState : this.tvState.getResources().getString(R.string.not_available);
            if (!partyNameNotEmpty) {
                partyName = this.tvPartyName.getResources().getString(R.string.not_available);
            }
            if (!partyAddressNotEmpty) {
                partyAddress = this.tvAddress.getResources().getString(R.string.not_available);
            }
            partyPersonNameText = partyPersonNameNotEmpty ? partyPersonName : this.tvPersonName.getResources().getString(R.string.not_available);
            partyTaxDetailsText = partyTaxDetailsNotEmpty ? partyTaxDetails : this.tvTaxDetails.getResources().getString(R.string.not_available);
            if (!partyMobileNumberNotEmpty) {
                partyMobileNumber = this.tvMobileNo.getResources().getString(R.string.not_available);
            }
            partyAddressText = partyAddress;
        } else {
            partyMobileNumber = null;
            partyName = null;
        }
        // Bit 0x4 comes only from invalidateAll, so the listener is attached on the first pass and
        // again only after a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.addFab.setOnClickListener(addClickListener);
        }
        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.tvAddress, partyAddressText);
            TextViewBindingAdapter.setText(this.tvMobileNo, partyMobileNumber);
            TextViewBindingAdapter.setText(this.tvMobileNo2, partyAlternateMobileNumberText);
            TextViewBindingAdapter.setText(this.tvTaxDetails, partyTaxDetailsText);
            TextViewBindingAdapter.setText(this.tvPartyName, partyName);
            TextViewBindingAdapter.setText(this.tvPersonName, partyPersonNameText);
            TextViewBindingAdapter.setText(this.tvState, partyStateText);
        }
    }

    @Override
    public void setPresenter(MaintenancePartyPresenter Presenter) {
        // Registering under local id 0 makes presenter notifications arrive in onFieldChange case
        // 0. The rebind is requested after the field and the flag are set, so executeBindings sees
        // both.
        updateRegistration(0, Presenter);
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Runs for the add button and does nothing while no presenter is set. Otherwise it builds an
     * AddMaintenancePartyFragment from the current party, which may be null, and pops the whole
     * back stack. It then replaces the container's content with the new fragment and records it on
     * the back stack under its class name.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // presenter
        FragmentViewModel mPresenter = presenter;
        MaintenancePartyModel party = this.party;
        // presenter != null
        boolean mPresenterNotNullPresenter = (mPresenter) != (null);

        if (mPresenterNotNullPresenter) {
            AddMaintenancePartyFragment addPartyFragment = AddMaintenancePartyFragment.newInstance(party);
            FragmentManager supportFragmentManager = mPresenter.getActivity().getSupportFragmentManager();
            // A null name combined with POP_BACK_STACK_INCLUSIVE removes every entry, so the add
            // screen never stacks on top of earlier ones.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.container, addPartyFragment, AddMaintenancePartyFragment.class.getName());
            transaction.addToBackStack(AddMaintenancePartyFragment.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void setMaintenancePartyModel(MaintenancePartyModel party) {
        // The model is not registered for change notifications, so later edits inside the same
        // object appear only after this setter or invalidateAll runs again.
        this.party = party;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }
}
