/*
 * Keeps the add-vendor form in step with an AddVendorModel and an AddVendorViewModel, and turns
 * taps on three targets into date-picker launches or a save request. Setters and observable-field
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs changed. Text typed into nameEdit
 * flows back into the vendor, while phoneEdit and emailEdit only show the view model's observable
 * strings and open the picker.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrimex.customcheckboxcontainer.view.CustomCheckboxContainer;
import com.dorrimex.elvadex.BR;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddVendorModel;
import com.google.android.material.textfield.TextInputLayout;

import app.api.callbacks.AddVendorResponseDispatcher;
import app.api.callbacks.AddVendorErrorConsumer;
import app.api.callbacks.VendorManagementApiHolder;
import app.fleet.vendor.AddVendorCallback;
import app.fleet.vendor.AddVendorViewModel;
import app.ui.click.ClickPositionListener;
import app.vendor.compliance.AddVendorFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import report.datefilter.DatePickerFragment;

/**
 * Binding of fragment_add_vendor: the vendor's name (two-way on the vendor model), the contract's
 * start and end dates (the view model's display texts messageData and toastData; a tap opens the
 * date picker, whose choice AddVendorFragment.onDateSelected stores), the vehicles to assign and
 * the save button, which sends the vendor to /vendorDetails/saveOrupdate.
 */
public class AddVendorBinding2 extends AddVendorBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps ids of views that have no binding expression to their slot in the array that
     * mapBindings fills. Slots 0 to 4 hold the tagged root, the three edit texts and the save
     * button, so these entries start at 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkboxContainer, 5);
        sViewsWithIds.put(R.id.nameLayout, 6);
        sViewsWithIds.put(R.id.phoneLayout, 7);
        sViewsWithIds.put(R.id.emailLayout, 8);
    }

    public final LinearLayout mboundView0;
    /**
     * One listener per click target, all leading to onItemClick: 1 is phoneEdit, 2 is emailEdit
     * and 3 is saveButton, as wired in executeBindings.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public long mDirtyFlags = -1L;

    /**
     * Runs when the user edits nameEdit and drops the text while no vendor is set. The vendor is
     * never registered for change events, so setVendorName here does not trigger a rebind.
     */
    public InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            AddVendorModel vendor = mVendor;
            if (vendor != null) {
                vendor.setVendorName(callbackArg_0);
            }
        }
    };

    public AddVendorBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AddVendorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the observable-field count, matching ids 0 and 1, which executeBindings
        // registers for the two view-model texts.
        super(bindingComponent, root, 2, (Button) bindings[4], (CustomCheckboxContainer) bindings[5],
                (CustomEditText) bindings[1], (CustomEditText) bindings[2], (CustomEditText) bindings[3],
                (TextInputLayout) bindings[6], (TextInputLayout) bindings[7], (TextInputLayout) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickPositionListener(this, 1);
        mCallback2 = new ClickPositionListener(this, 2);
        mCallback3 = new ClickPositionListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough, because every mask in executeBindings includes 16. A full
            // rebind therefore rewrites all three texts and reattaches the listeners.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id, the vendor's included, returns false, so the vendor can only be given
        // through setVendor.
        if (BR.viewModel == variableId) {
            setViewModel((AddVendorViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVendor(AddVendorModel vendor) {
        this.mVendor = vendor;
        synchronized (this) {
            // Bit 4 is only in mask 20, so a new vendor rewrites nameEdit and leaves the other two
            // texts alone.
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(AddVendorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25 and 26, so a new view model re-registers both observable fields
            // and rewrites phoneEdit and emailEdit. The name is left untouched.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0, which ObservableField.set sends) are handled.
        // Local id 0 is messageData and id 1 is toastData.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    // Dirty bits: 1 start date text, 2 end date text, 4 vendor, 8 view model, 16 listeners
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddVendorViewModel viewModel = mViewModel;
        AddVendorModel vendor = mVendor;
        if ((dirtyFlags & 25L) != 0) {
            ObservableField<String> startText = viewModel != null ? viewModel.messageData : null;
            // Registering under id 0 also unhooks the previous view model's field, so its later
            // changes no longer mark bit 1.
            updateRegistration(0, startText);
            TextViewBindingAdapter.setText(this.phoneEdit, startText != null ? startText.get() : null);
        }
        if ((dirtyFlags & 26L) != 0) {
            ObservableField<String> endText = viewModel != null ? viewModel.toastData : null;
            updateRegistration(1, endText);
            TextViewBindingAdapter.setText(this.emailEdit, endText != null ? endText.get() : null);
        }
        if ((dirtyFlags & 20L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, vendor != null ? vendor.getVendorName() : null);
        }
        if ((dirtyFlags & 16L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditandroidTextAttrChanged);
            this.phoneEdit.setOnClickListener(mCallback1);
            this.emailEdit.setOnClickListener(mCallback2);
            this.saveButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int position, View sourceView) {
        AddVendorViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        AddVendorFragment fragment = (AddVendorFragment) viewModel.view;
        switch (position) {
            case 1:
            case 2: {
                // Position 1 (phoneEdit) sets isStartDate to true and position 2 (emailEdit) sets
                // it to false, before the picker is shown. The cast above assumes the view model's
                // view is an AddVendorFragment.
                fragment.isStartDate = position == 1;
                DatePickerFragment.newInstance(null, null)
                        .show(viewModel.getFragmentManager(), DatePickerFragment.class.getName());
                break;
            }
            case 3: {
                AddVendorModel vendor = mVendor;
                if (vendor == null) {
                    // Without a vendor the tap does nothing: no progress indicator and no request.
                    return;
                }
                // The model is completed at tap time, so the dates, the selected vehicles and the
                // user's id and type are the ones current when the button is pressed.
                vendor.setContractStartDate(viewModel.startDate);
                vendor.setContractEndDate(viewModel.endDate);
                vendor.setSelectedVehicle(fragment.getSelectedVehicleIds());
                vendor.setUserId(viewModel.user.getUserId());
                vendor.setUserType(viewModel.user.getUserType());
                fragment.showProgressIndicator();
                VendorManagementApiHolder repository = viewModel.repository;
                AddVendorCallback callback = new AddVendorCallback(viewModel, vendor);
                // The request runs on the RxJava io scheduler and delivers on the main thread.
                // Success and error share one AddVendorCallback, and the subscription is kept in
                // viewModel.disposables.
                viewModel.disposables.add(repository.api.addUpdateVendor(vendor)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AddVendorResponseDispatcher(repository, callback), new AddVendorErrorConsumer(repository, callback)));
                break;
            }
        }
    }
}
