/*
 * Connects a compliance report date filter dialog to its VehicleDriverComplianceFilter view model
 * and its report request model. Each setter stores a variable, sets its dirty bit and requests a
 * rebind; executeBindings later snapshots the bits and updates only the affected views. Typed date
 * text flows back into viewModel.errorText through dateTextListener. The three click listeners
 * route to onItemClick, whose submit branch validates that text, fills the request model and calls
 * submitFilter. mDirtyFlags is shared by all these paths and is only touched inside
 * synchronized(this).
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.VehicleDriverComplianceReportRequestModel;

import app.base.FragmentViewModel;
import app.ui.click.ClickPositionListener;
import report.datefilter.DatePickerFragment;
import app.export.StringUtils;
import app.compliance.filter.ComplianceDateFilterFragment;
import app.fleet.vendor.VehicleDriverComplianceFilter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class VehicleDriverComplianceReportBinding extends ComplianceReportBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Only slots 8 to 13 are located by id; the constructor also reads slots 0 to 7, which makes
     * up the 14 entries passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tilSelectDate, 8);
        sViewsWithIds.put(R.id.spinnerVehicle, 9);
        sViewsWithIds.put(R.id.spinnerDriver, 10);
        sViewsWithIds.put(R.id.spinnerComplianceTypeName, 11);
        sViewsWithIds.put(R.id.llProgressBar, 12);
        sViewsWithIds.put(R.id.progressBarLoadingRecite, 13);
    }
    // views
    public final android.widget.ScrollView mboundView0;
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.LinearLayout mboundView5;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    public InverseBindingListener dateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of inputEditText and copies the text into
            // viewModel.errorText; with no view model or no errorText field, the change is
            // dropped.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEditText);
            VehicleDriverComplianceFilter viewModel = VehicleDriverComplianceReportBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelErrorText = viewModel.errorText;
                if (viewModelErrorText != null) {
                    viewModelErrorText.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 reportModel, 0x2 viewModel.errorText, 0x4 viewModel, 0x8 showEmpty, 0x10
     * showLoading, 0x20 full invalidation. Starting at -1 marks everything pending until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public VehicleDriverComplianceReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private VehicleDriverComplianceReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three observation slots used by updateRegistration:
        // 0 for the report model, 1 for errorText and 2 for the view model.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6], (android.widget.Button) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1], (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[13], (android.widget.Spinner) bindings[11], (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[9], (com.google.android.material.textfield.TextInputLayout) bindings[8],
            (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
        // Each view read from slots 0 to 7 has its tag cleared, and the root is then tagged with
        // this binding under R.id.dataBinding so it can be looked up from the view.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.inputEditText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickPositionListener(this, 2);
        this.mCallback3 = new ClickPositionListener(this, 3);
        this.mCallback2 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setShowLoading(Boolean ShowLoading) {
        this.showLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(Boolean ShowEmpty) {
        this.showEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setReportModel (VehicleDriverComplianceReportRequestModel reportModel) {
        updateRegistration(0, reportModel);
        this.reportModel = reportModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setViewModel (VehicleDriverComplianceFilter viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int index, View v) {
        switch(index) {
            case 1: {
                FragmentViewModel ClickHandler = viewModel;
                if (ClickHandler != null) {
                    // The picker gets an empty arguments Bundle and is shown through the view
                    // model's fragment manager, tagged with its class name.
                    DatePickerFragment datePicker = new DatePickerFragment();
                    datePicker.setArguments(new Bundle());
                    datePicker.show(ClickHandler.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            }
            case 2: {
                VehicleDriverComplianceFilter ClickHandler = viewModel;
                // Closes the filter by casting the view model's view to DialogFragment.
                if (ClickHandler != null) {
                    ((DialogFragment) ClickHandler.view).dismiss();
                }
                break;
            }
            case 3: {
                VehicleDriverComplianceReportRequestModel ModelHandler = reportModel;
                VehicleDriverComplianceFilter ClickHandler = viewModel;
                if (ClickHandler != null) {
                    // The request model is handed to the view model before validation, so it is
                    // set even when validation fails.
                    ClickHandler.reportRequest = ModelHandler;
                    boolean dateSelected = false;
                    // Non-empty errorText, which holds the date text copied by dateTextListener,
                    // counts as a chosen date and clears the input layout's error. Otherwise the
                    // select_date string is shown as the error and nothing is submitted.
                    if (StringUtils.isNotEmpty(ClickHandler.errorText.get())) {
                        ComplianceDateFilterFragment fragment = (ComplianceDateFilterFragment) ClickHandler.view;
                        fragment.binding.inputLayout.setError(null);
                        fragment.binding.inputLayout.setErrorEnabled(false);
                        dateSelected = true;
                    } else {
                        VehicleDriverComplianceFilter.DateFilterView filterView = ClickHandler.view;
                        String message = ClickHandler.getContext().getString(R.string.select_date);
                        ComplianceDateFilterFragment fragment = (ComplianceDateFilterFragment) filterView;
                        fragment.binding.inputLayout.setErrorEnabled(true);
                        fragment.binding.inputLayout.setError(message);
                    }
                    if (dateSelected) {
                        // Copies the view model's selectedDate, not the typed text, into the
                        // request.
                        ModelHandler.setSelectedDate(ClickHandler.selectedDate);
                        ComplianceDateFilterFragment fragment = (ComplianceDateFilterFragment) ClickHandler.view;
                        // thirdSpinner is read when vehicleListRequired is set; secondSpinner is
                        // consulted only when it is not. Example: if thirdSpinner is at position
                        // 2, the request gets that item's entity id; at position 0 it gets null.
                        if (fragment.vehicleListRequired) {
                            EntityIdAndValueModel selectedEntity;
                            // the first item counts as no selection
                            if (fragment.binding.thirdSpinner.getSelectedItemPosition() == 0) {
                                selectedEntity = null;
                            } else {
                                selectedEntity = (EntityIdAndValueModel) fragment.binding.thirdSpinner.getSelectedItem();
                            }
                            if (selectedEntity == null) {
                                ModelHandler.setEntityId(null);
                            } else {
                                ModelHandler.setEntityId(selectedEntity.getEntityId());
                            }
                            ClickHandler.submitFilter();
                        } else {
                            if (fragment.driverListRequired) {
                                EntityIdAndValueModel selectedEntity;
                                // the first item counts as no selection
                                if (fragment.binding.secondSpinner.getSelectedItemPosition() == 0) {
                                    selectedEntity = null;
                                } else {
                                    selectedEntity = (EntityIdAndValueModel) fragment.binding.secondSpinner.getSelectedItem();
                                }
                                if (selectedEntity == null) {
                                    ModelHandler.setEntityId(null);
                                } else {
                                    ModelHandler.setEntityId(selectedEntity.getEntityId());
                                }
                            }
                            // submitFilter runs whether or not a driver list is required. When
                            // neither list is required, the entity id keeps whatever value the
                            // request model already had.
                            ClickHandler.submitFilter();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showEmpty = VehicleDriverComplianceReportBinding.this.showEmpty;
        java.lang.Boolean showLoading = VehicleDriverComplianceReportBinding.this.showLoading;
        VehicleDriverComplianceFilter viewModel = VehicleDriverComplianceReportBinding.this.viewModel;
        int showEmptyViewVISIBLEViewGONE = View.VISIBLE;
        int showLoadingViewVISIBLEViewGONE = View.VISIBLE;
        java.lang.String errorType = null;

        // Mask 0x28 means showEmpty (0x8) or full invalidation (0x20). Example: a null showEmpty
        // unboxes to false, giving GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            // read ShowEmpty
            boolean showEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showEmpty);
            if ((dirtyFlags & 0x28L) != 0) {
                if (showEmptyGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read ShowEmpty ? View.VISIBLE : View.GONE
            showEmptyViewVISIBLEViewGONE = ((showEmptyGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x30 means showLoading (0x10) or full invalidation; TRUE gives VISIBLE, while FALSE
        // or null gives GONE.
        if ((dirtyFlags & 0x30L) != 0) {
            // read ShowLoading
            boolean showLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
            if ((dirtyFlags & 0x30L) != 0) {
                if (showLoadingGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read ShowLoading ? View.VISIBLE : View.GONE
            showLoadingViewVISIBLEViewGONE = ((showLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x26 covers errorText, viewModel and full invalidation. Slot 1 is re-registered on
        // the current errorText field, or on null when there is no view model, so later edits to
        // that field reach onChangeViewModelErrorText.
        if ((dirtyFlags & 0x26L) != 0) {
            ObservableField<String> viewModelErrorText = null;
            if (viewModel != null) {
                // read viewModel.errorText
                viewModelErrorText = viewModel.errorText;
            }
            updateRegistration(1, viewModelErrorText);
            if (viewModelErrorText != null) {
                errorType = viewModelErrorText.get();
            }
        }
        // Listeners and the text watcher are attached only when bit 0x20 is set, as after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback3);
            this.inputEditText.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, dateTextListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            TextViewBindingAdapter.setText(this.inputEditText, errorType);
        }
        // mboundView3 and secondText share the empty-state visibility, and mboundView5 and
        // firstText below share the loading visibility.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView3.setVisibility(showEmptyViewVISIBLEViewGONE);
            this.secondText.setVisibility(showEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView5.setVisibility(showLoadingViewVISIBLEViewGONE);
            this.firstText.setVisibility(showLoadingViewVISIBLEViewGONE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 rather than OR-ing it in; because 0x20 is part of every mask in
                // executeBindings, all views are refreshed and the listeners are reattached.
                mDirtyFlags = 0x20L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observable callbacks by registration slot: 0 for the report model, 1 for
        // errorText, 2 for the view model. A true result tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeReportModel((VehicleDriverComplianceReportRequestModel) object, fieldId);
            case 1 :
                return onChangeViewModelErrorText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((VehicleDriverComplianceFilter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportModel(VehicleDriverComplianceReportRequestModel ReportModel, int fieldId) {
        // Only field id 0 marks the model dirty with bit 0x1; other property ids return false and
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(ObservableField<String> ViewModelErrorText, int fieldId) {
        // A change of errorText's value sets bit 0x2, which falls in mask 0x26, so the next pass
        // rewrites inputEditText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(VehicleDriverComplianceFilter ViewModel, int fieldId) {
        // Sets bit 0x4 for view model changes reported with field id 0; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

}
