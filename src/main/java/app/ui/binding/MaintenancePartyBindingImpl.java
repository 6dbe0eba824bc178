/*
 * Binds a form for adding or editing a maintenance party to a `MaintenancePartyModel`, and on save
 * validates it and sends it to the server. Text typed in the edit fields flows back into the model
 * through one inverse listener per field. The setters and the presenter's change notifications
 * record bits in a shared dirty-flag word. `executeBindings` later consumes those bits to push
 * model values into the views and, on a full invalidation, to wire the listeners. Clicks from the
 * save and state buttons both route through `onItemClick`, which reads the presenter and model at
 * click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.api.callbacks.MaintenancePartyClient;
import app.api.callbacks.ResponseForwardingCallback;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import app.maintenance.party.AddMaintenancePartyFragment;
import app.maintenance.party2.AddMaintenancePartyPresenter;
import app.maintenance.party2.AddMaintenancePartyCallback;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.MaintenancePartyModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Each click callback it creates passes a fixed source id back to `onItemClick`, so one method
 * handles both buttons.
 */
public class MaintenancePartyBindingImpl extends MaintenancePartyFormBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Indices 9 to 15 must match the casts in the private constructor, and all must be below the
     * 16 slots passed to `mapBindings`.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Typing into the party-name field writes its text into the bound model; while no model is
     * set, the edit is simply not stored.
     */
    public InverseBindingListener partyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text rather than caching it, so the model always gets the latest
            // content after each change.
            String partyNameEditString = TextViewBindingAdapter.getTextString(mboundView1);
            MaintenancePartyModel maintenancePartyModel = party;
            if ((maintenancePartyModel) != null) {
                maintenancePartyModel.setPartyName(partyNameEditString);
            }
        }
    };
    /**
     * Same write-back pattern as the name listener, for the address field.
     */
    public InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressEditString = TextViewBindingAdapter.getTextString(mboundView2);
            MaintenancePartyModel maintenancePartyModel = party;
            if ((maintenancePartyModel) != null) {
                maintenancePartyModel.setAddress(addressEditString);
            }
        }
    };
    /**
     * Same write-back pattern, for the contact person's name.
     */
    public InverseBindingListener personNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String personNameEditString = TextViewBindingAdapter.getTextString(mboundView4);
            MaintenancePartyModel maintenancePartyModel = party;
            if ((maintenancePartyModel) != null) {
                maintenancePartyModel.setPersonName(personNameEditString);
            }
        }
    };
    /**
     * Same write-back pattern, for the primary mobile number, which is only validated later when
     * save is clicked.
     */
    public InverseBindingListener mobileNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobileNumberEditString = TextViewBindingAdapter.getTextString(mboundView5);
            MaintenancePartyModel maintenancePartyModel = party;
            if ((maintenancePartyModel) != null) {
                maintenancePartyModel.setMobileNumber(mobileNumberEditString);
            }
        }
    };
    /**
     * Same write-back pattern, for the alternate mobile number.
     */
    public InverseBindingListener alternateMobileNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String alternateMobileNumberEditString = TextViewBindingAdapter.getTextString(mboundView6);
            MaintenancePartyModel maintenancePartyModel = party;
            if ((maintenancePartyModel) != null) {
                maintenancePartyModel.setAlternateMobileNumber(alternateMobileNumberEditString);
            }
        }
    };
    /**
     * Same write-back pattern, for the tax details, whose length is checked only on save.
     */
    public InverseBindingListener taxDetailsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String taxDetailsEditString = TextViewBindingAdapter.getTextString(mboundView7);
            MaintenancePartyModel maintenancePartyModel = party;
            if ((maintenancePartyModel) != null) {
                maintenancePartyModel.setTaxDetails(taxDetailsEditString);
            }
        }
    };
    // state
    public long mDirtyFlags = -1L;
    // views
    public final ScrollView mboundView0;
    /**
     * The edit fields are fixed slots 1, 2, 4, 5, 6 and 7 of the bindings array, so each listener
     * and `setText` call depends on that index order.
     */
    public final CustomEditText mboundView1;
    public final CustomEditText mboundView2;
    public final ImageButton mboundView3;
    public final CustomEditText mboundView4;
    public final CustomEditText mboundView5;
    public final CustomEditText mboundView6;
    public final CustomEditText mboundView7;
    /**
     * Dirty bits used throughout: 0x1 marks a presenter change, 0x2 a model change and 0x4 a full
     * invalidation. `mDirtyFlags` starts at -1 so every bit is pending before the first pass.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    // view ids mapped to their index in the bindings array
    static {
        viewIdIndexes.put(R.id.tilName, 9);
        viewIdIndexes.put(R.id.tilAddress, 10);
        viewIdIndexes.put(R.id.spinnerState, 11);
        viewIdIndexes.put(R.id.tilPersonName, 12);
        viewIdIndexes.put(R.id.tilMobileNo, 13);
        viewIdIndexes.put(R.id.tilMobileNo2, 14);
        viewIdIndexes.put(R.id.tilPanGstNo, 15);
    }

    /**
     * Finds the 16 bound views under `root` and hands them to the private constructor.
     */
    public MaintenancePartyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdIndexes));
    }

    private MaintenancePartyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; only the presenter is
        // registered, at local id 0.
        super(bindingComponent, root, 1
                , (Button) bindings[8]
                , (Spinner) bindings[11]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[9]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[12]);
        this.saveButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomEditText) bindings[7];
        this.mboundView7.setTag(null);
        // Tagging the root lets the binding be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickPositionListener(this, 2);
        // Created after the views are assigned; `invalidateAll` then schedules the first pass that
        // attaches them.
        mCallback1 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 and bits added by the
            // setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public  void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Bit 0x4 alone is enough because the 0x6 mask
                // in `executeBindings` also covers it, so a full pass both rewires listeners and
                // reloads every field.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(AddMaintenancePartyPresenter Presenter) {
        // Registering before storing means later property changes on the presenter arrive in
        // `onFieldChange` with local id 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit sets off a rebind but no view is refreshed for it. `onItemClick`
            // reads `mPresenter` fresh on each click instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void setMaintenancePartyModel(MaintenancePartyModel party) {
        // The new model is read on the next binding pass, not immediately.
        this.party = party;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local id 0, the presenter, is observed; any other id is ignored and reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        AddMaintenancePartyPresenter Presenter = (AddMaintenancePartyPresenter) object;
        // A `fieldId` of 0 marks the presenter dirty; other property ids return false and schedule
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock means that setters running during this
            // pass set bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String partyAlternateMobileNumber = null;
        java.lang.String partyTaxDetails = null;
        java.lang.String partyMobileNumber = null;
        java.lang.String buttonText = null;
        java.lang.String partyPartyName = null;
        java.lang.Long partyPartyId = null;
        java.lang.String partyPersonName = null;
        java.lang.String partyAddress = null;
        boolean commonViewSaveButtonAndroidResourcesPartyPartyIdPartyPartyIdNull = false;
        final MaintenancePartyModel maintenancePartyModel = party;

        // Runs for a model change (0x2) or a full invalidation (0x4). With a null model, every
        // field value and the id stay null, so the fields are cleared and the button shows the add
        // label.
        if ((dirtyFlags & 0x6L) != 0) {

                if (maintenancePartyModel != null) {
                    // read party.alternateMobileNumber
                    partyAlternateMobileNumber = maintenancePartyModel.getAlternateMobileNumber();
                    // read party.taxDetails
                    partyTaxDetails = maintenancePartyModel.getTaxDetails();
                    // read party.personName
                    partyPersonName = maintenancePartyModel.getPersonName();
                    // read party.partyId
                    partyPartyId = maintenancePartyModel.getPartyId();
                    // read party.address
                    partyAddress = maintenancePartyModel.getAddress();
                    // read party.partyName
                    partyPartyName = maintenancePartyModel.getPartyName();
                    // read party.mobileNumber
                    partyMobileNumber = maintenancePartyModel.getMobileNumber();
                }

                // read party.partyId == null
                commonViewSaveButtonAndroidResourcesPartyPartyIdPartyPartyIdNull = (partyPartyId) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                // The branch bits are recorded only in the local copy, so they do not touch
                // `mDirtyFlags`.
                if(commonViewSaveButtonAndroidResourcesPartyPartyIdPartyPartyIdNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // a party without an id is new, otherwise it is being updated
                buttonText = this.saveButton.getResources().getString(commonViewSaveButtonAndroidResourcesPartyPartyIdPartyPartyIdNull ? R.string.add_maintenance_party : R.string.update_maintenance_party);
        }
        // Attaches listeners only on a full invalidation, such as the one at construction, so
        // model swaps do not stack watchers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.saveButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, partyNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, addressListener);
            this.mboundView3.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, personNameListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mobileNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, alternateMobileNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, taxDetailsListener);
        }
        // Applies the values read above. For example, a model whose `getPartyId` returns 42 shows
        // the update label, while a new model with a null id shows the add label.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.saveButton, buttonText);
            TextViewBindingAdapter.setText(this.mboundView1, partyPartyName);
            TextViewBindingAdapter.setText(this.mboundView2, partyAddress);
            TextViewBindingAdapter.setText(this.mboundView4, partyPersonName);
            TextViewBindingAdapter.setText(this.mboundView5, partyMobileNumber);
            TextViewBindingAdapter.setText(this.mboundView6, partyAlternateMobileNumber);
            TextViewBindingAdapter.setText(this.mboundView7, partyTaxDetails);
        }
    }

    // sourceId 2: save button, validates the form and submits the party; sourceId 1: state picker button
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Unlike the other checks, this flag is set only in the tax branch, so it starts true and
        // only a bad length clears it.
        boolean taxDetailsValid = true;
        if (sourceId != 1) {
            // Nothing happens without a presenter. The model is dereferenced without a null check,
            // so a model must be bound before save is clicked.
            if (sourceId == 2) {
                // localize variables for thread safety
                AddMaintenancePartyPresenter Presenter = mPresenter;
                MaintenancePartyModel party = this.party;
                if (Presenter != null) {
                    // The presenter now holds the same object as `this.party`, so the later
                    // `Presenter.party` reads see the same values.
                    Presenter.party = party;
                    boolean formValid;
                    // `formValid` starts from the name check; every later check can only clear it,
                    // never set it back. Each check runs regardless, so all field errors show at
                    // once.
                    if (StringUtils.isNotEmpty(party.getPartyName())) {
                        // The presenter's view is cast to the fragment type to reach its layout
                        // fields, so any other view type would throw `ClassCastException` here.
                        AddMaintenancePartyFragment fragment = (AddMaintenancePartyFragment) Presenter.view;
                        fragment.binding.tilName.setError(null);
                        fragment.binding.tilName.setErrorEnabled(false);
                        formValid = true;
                    } else {
                        AddMaintenancePartyPresenter.AddMaintenancePartyView callback = Presenter.view;
                        String message = Presenter.getContext().getString(R.string.enter_party_name);
                        AddMaintenancePartyFragment fragment = (AddMaintenancePartyFragment) callback;
                        fragment.binding.tilName.setErrorEnabled(true);
                        fragment.binding.tilName.setError(message);
                        formValid = false;
                    }
                    // an address needs a selected state
                    boolean stateValid;
                    // The state is required only when an address is entered. An empty address
                    // passes even with no state selected. A failure shows an error toast rather
                    // than a field error.
                    if (StringUtils.isNotEmpty(Presenter.party.getAddress()) && !StringUtils.isNotEmpty(((AddMaintenancePartyFragment) Presenter.view).getSelectedState())) {
                        AddMaintenancePartyPresenter.AddMaintenancePartyView callback = Presenter.view;
                        String message = Presenter.getContext().getString(R.string.select_state);
                        ((BaseFragment) callback).showMessage(message, MDToast.TYPE_ERROR);
                        stateValid = false;
                    } else {
                        stateValid = true;
                    }
                    if (!stateValid) {
                        formValid = false;
                    }
                    boolean mobileNumberValid;
                    // The primary number is tested with the same helper as the alternate one. The
                    // matching field error is set or cleared to match the result.
                    if (StringUtils.isEmptyOrValidPhone(Presenter.party.getMobileNumber())) {
                        AddMaintenancePartyFragment fragment = (AddMaintenancePartyFragment) Presenter.view;
                        fragment.binding.tilMobileNo.setError(null);
                        fragment.binding.tilMobileNo.setErrorEnabled(false);
                        mobileNumberValid = true;
                    } else {
                        AddMaintenancePartyPresenter.AddMaintenancePartyView callback = Presenter.view;
                        String message = Presenter.getContext().getString(R.string.enter_valid_mobile_no);
                        AddMaintenancePartyFragment fragment = (AddMaintenancePartyFragment) callback;
                        fragment.binding.tilMobileNo.setErrorEnabled(true);
                        fragment.binding.tilMobileNo.setError(message);
                        mobileNumberValid = false;
                    }
                    if (!mobileNumberValid) {
                        formValid = false;
                    }
                    boolean alternateMobileNumberValid;
                    // The alternate number passes through the same isEmptyOrValidPhone check as
                    // the primary one. Whether an empty value passes depends on that check.
                    if (StringUtils.isEmptyOrValidPhone(Presenter.party.getAlternateMobileNumber())) {
                        AddMaintenancePartyFragment fragment = (AddMaintenancePartyFragment) Presenter.view;
                        fragment.binding.tilMobileNo2.setError(null);
                        fragment.binding.tilMobileNo2.setErrorEnabled(false);
                        alternateMobileNumberValid = true;
                    } else {
                        AddMaintenancePartyPresenter.AddMaintenancePartyView callback = Presenter.view;
                        String message = Presenter.getContext().getString(R.string.enter_valid_mobile_no);
                        AddMaintenancePartyFragment fragment = (AddMaintenancePartyFragment) callback;
                        fragment.binding.tilMobileNo2.setErrorEnabled(true);
                        fragment.binding.tilMobileNo2.setError(message);
                        alternateMobileNumberValid = false;
                    }
                    if (!alternateMobileNumberValid) {
                        formValid = false;
                    }
                    // tax details are optional, but when given must be 10 to 15 characters long
                    if (!StringUtils.isNotEmpty(Presenter.party.getTaxDetails())) {
                        ((AddMaintenancePartyFragment) Presenter.view).clearTaxDetailsError();
                    } else if (Presenter.party.getTaxDetails().length() >= 10 && Presenter.party.getTaxDetails().length() <= 15) {
                        ((AddMaintenancePartyFragment) Presenter.view).clearTaxDetailsError();
                    } else {
                        AddMaintenancePartyPresenter.AddMaintenancePartyView callback = Presenter.view;
                        String message = Presenter.getContext().getString(R.string.enter_valid_pan_gst_no);
                        AddMaintenancePartyFragment fragment = (AddMaintenancePartyFragment) callback;
                        fragment.binding.tilPanGstNo.setErrorEnabled(true);
                        fragment.binding.tilPanGstNo.setError(message);
                        taxDetailsValid = false;
                    }
                    // Only when every check passed are the remaining field errors cleared and the
                    // request built.
                    if (taxDetailsValid && formValid) {
                        AddMaintenancePartyFragment addressFragment = (AddMaintenancePartyFragment) Presenter.view;
                        addressFragment.binding.tilAddress.setError(null);
                        addressFragment.binding.tilAddress.setErrorEnabled(false);
                        AddMaintenancePartyFragment personNameFragment = (AddMaintenancePartyFragment) Presenter.view;
                        personNameFragment.binding.tilPersonName.setError(null);
                        personNameFragment.binding.tilPersonName.setErrorEnabled(false);
                        AddMaintenancePartyFragment mobileNumberFragment = (AddMaintenancePartyFragment) Presenter.view;
                        mobileNumberFragment.binding.tilMobileNo.setError(null);
                        mobileNumberFragment.binding.tilMobileNo.setErrorEnabled(false);
                        AddMaintenancePartyFragment alternateMobileNumberFragment = (AddMaintenancePartyFragment) Presenter.view;
                        alternateMobileNumberFragment.binding.tilMobileNo2.setError(null);
                        alternateMobileNumberFragment.binding.tilMobileNo2.setErrorEnabled(false);
                        ((AddMaintenancePartyFragment) Presenter.view).clearTaxDetailsError();
                        // Stamps the current user on the model. `requestedBy` gets the user type
                        // and `requestedById` the user id, copied in the same way as `userType`
                        // and `userId`.
                        party.setUserId(Presenter.user.getUserId());
                        party.setUserType(Presenter.user.getUserType());
                        party.setRequestedBy(Presenter.user.getUserType());
                        party.setRequestedById(Presenter.user.getUserId());
                        // The state comes from the fragment's current selection, not from the
                        // model, so it overwrites any state already on the party.
                        party.setState(((AddMaintenancePartyFragment) Presenter.view).getSelectedState());
                        // The progress indicator is shown before the call is queued. Hiding it is
                        // left to the result callback.
                        Presenter.view.showProgressIndicator();
                        MaintenancePartyClient client = Presenter.viewModel;
                        MaintenancePartyModel partyToSave = Presenter.party;
                        AddMaintenancePartyCallback saveResultListener = new AddMaintenancePartyCallback(Presenter);
                        // The call is asynchronous through `enqueue`. `ResponseForwardingCallback`
                        // passes the outcome to an `AddMaintenancePartyCallback` bound to this
                        // presenter.
                        client.maintenancePartyApi.insertUpdateMaintenanceParty(partyToSave).enqueue(new ResponseForwardingCallback(client, saveResultListener));
                    }
                }
            }
        } else {
            AddMaintenancePartyPresenter presenter3 = mPresenter;
            if (presenter3 != null) {
                // The state button only asks the presenter to load states; with no presenter set,
                // the click does nothing.
                presenter3.loadStates();
            }
        }
    }
}
