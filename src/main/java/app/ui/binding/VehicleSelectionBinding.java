/*
 * Binds a card form for choosing a vehicle or asset to the fields of a
 * RemoveVehicleAssetPresenter. On submit it either asks the presenter to remove the asset or, for
 * entity type 1, requests the active vehicle sections. Presenter observables are registered in
 * numbered slots, and each change sets one bit in mDirtyFlags. executeBindings later takes a
 * snapshot of those bits and refreshes only the views that depend on them. Two inverse listeners
 * copy typed remark text and the chosen spinner item back into the presenter. Bit 0x80 drives the
 * one-time listener wiring, and bit 0x40, set for a new presenter, is part of every refresh mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.BR;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;

import java.util.HashMap;

import app.api.callbacks.VehicleSectionsErrorForwarder;
import app.api.callbacks.VehicleSectionsResponseForwarder;
import app.api.callbacks.VehicleService;
import app.transfer.ticket.EntityDropDownCallback;
import app.ui.click.ClickPositionListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Views are held in the parent binding's fields once the constructor hands them up. The class is
 * itself the click callback, so submit clicks arrive in onItemClick with the source id given to
 * ClickPositionListener.
 */
public class VehicleSelectionBinding extends CardFormBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps layout view ids to their slot in the array built by mapBindings; the private
     * constructor indexes that array by these slot numbers when casting each view.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Slots 7 to 31 are filled by id lookup. Slots 0 to 6 are not in this map; mapBindings
        // places them by their binding tags, which is why the constructor clears those tags
        // afterwards.
        sViewIds.put(R.id.tvSelectVehiclesTitle, 7);
        sViewIds.put(R.id.rgDeviceType, 8);
        sViewIds.put(R.id.rbVehicle, 9);
        sViewIds.put(R.id.rbAsset, 10);
        sViewIds.put(R.id.ivImei, 11);
        sViewIds.put(R.id.tvImeiTitle, 12);
        sViewIds.put(R.id.tvImei, 13);
        sViewIds.put(R.id.ivSim, 14);
        sViewIds.put(R.id.tvSimTitle, 15);
        sViewIds.put(R.id.tvSim, 16);
        sViewIds.put(R.id.ivModel, 17);
        sViewIds.put(R.id.tvModelTitle, 18);
        sViewIds.put(R.id.tvModel, 19);
        sViewIds.put(R.id.ivOrderType, 20);
        sViewIds.put(R.id.tvOrderTitle, 21);
        sViewIds.put(R.id.tvOrder, 22);
        sViewIds.put(R.id.ivSimNumberTwoType, 23);
        sViewIds.put(R.id.tvSimNumberTwoTitle, 24);
        sViewIds.put(R.id.tvSimNumberTwo, 25);
        sViewIds.put(R.id.ivDeviceType, 26);
        sViewIds.put(R.id.tvDeviceTypeTitle, 27);
        sViewIds.put(R.id.tvDeviceType, 28);
        sViewIds.put(R.id.ivStatus, 29);
        sViewIds.put(R.id.tvStatusTitle, 30);
        sViewIds.put(R.id.tvStatus, 31);
    }

    /**
     * Root view from slot 0, held here rather than in the parent binding.
     */
    public final LinearLayout containerLayout;
    /**
     * Wraps the remark field from slot 4; remarkError is shown on it through
     * AppUtils.setFieldError.
     */
    public final TextInputLayout inputLayout;

    /**
     * Builds the 32-slot view array once from root, then delegates. If the layout lacks one of the
     * mapped ids, that slot stays null and so does the matching parent field.
     */
    public VehicleSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, null, sViewIds));
    }

    private VehicleSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 7 passed up equals the number of observable slots, 0 to 6, that onFieldChange
        // dispatches on. Each cast must match the real view class at that slot, or a
        // ClassCastException is thrown here.
        super(
                bindingComponent, root, 7, (android.widget.Button) bindings[6],
                (androidx.cardview.widget.CardView) bindings[3],
                (com.dorrimex.elvadex.common.views.CustomEditText) bindings[5],
                (android.widget.ImageView) bindings[26],
                (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[17],
                (android.widget.ImageView) bindings[20],
                (android.widget.ImageView) bindings[14],
                (android.widget.ImageView) bindings[23],
                (android.widget.ImageView) bindings[29],
                (android.widget.RadioButton) bindings[10],
                (android.widget.RadioButton) bindings[9],
                (android.widget.RadioGroup) bindings[8],
                (android.widget.Spinner) bindings[2],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[28],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[27],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[13],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[19],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[18],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[22],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[21],
                (android.widget.TextView) bindings[7],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[16],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[25],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[24],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[31],
                (com.dorrimex.elvadex.common.views.CustomTextView) bindings[30],
                (android.widget.TextView) bindings[1]
        );
        // Binding tags on the slot 0 to 6 views are only needed while mapBindings runs; clearing
        // them returns the tag to ordinary use.
        this.submitButton.setTag(null);
        this.cardView.setTag(null);
        this.searchEditText.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.inputLayout.setTag(null);
        this.spinner.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so that looking up the binding from that view
        // returns this instance.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickPositionListener(this, 1);
        // mCallback1 must exist before the first pass, because the 0x80 section of executeBindings
        // attaches it to submitButton. invalidateAll then schedules that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x80 alone. Because
            // every refresh mask includes 0x80, the next pass still rereads every presenter field.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, for example 0x80 from construction until
        // executeBindings clears the word.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.transfer.ticket.RemoveVehicleAssetPresenter ViewModel) {
        // Slot 6 watches the presenter itself, and passing null unregisters the old one. Bit 0x40
        // is in every refresh mask, so the next pass rebinds all presenter fields from the new
        // instance.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notification from registration slot n to the handler that owns bit 1 <<
        // n. An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEntityList((ObservableArrayList<com.dorrimex.elvadex.models.EntityIdAndValueModel>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelEntitiesLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelRemarkError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelSelectedVehicleAsset((androidx.databinding.ObservableField<com.dorrimex.elvadex.models.EntityIdAndValueModel>) object, fieldId);
            case 6:
                return onChangeViewModel((app.transfer.ticket.RemoveVehicleAssetPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEntityList(ObservableArrayList<com.dorrimex.elvadex.models.EntityIdAndValueModel> ViewModelEntityList, int fieldId) {
        // Only the whole-object notification sets bit 0x1. Any other field id returns false, so no
        // rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEntitiesLoaded(androidx.databinding.ObservableBoolean ViewModelEntitiesLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRemarkError(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarkError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedVehicleAsset(androidx.databinding.ObservableField<com.dorrimex.elvadex.models.EntityIdAndValueModel> ViewModelSelectedVehicleAsset, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change on the presenter itself sets 0x40, the same bit as setViewModel, so every section
     * of the next pass rereads its field.
     */
    private boolean onChangeViewModel(app.transfer.ticket.RemoveVehicleAssetPresenter ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        androidx.databinding.ObservableField<com.dorrimex.elvadex.models.EntityIdAndValueModel> viewModelSelectedVehicleAsset = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
        app.transfer.ticket.RemoveVehicleAssetPresenter viewModel = this.mViewModel;
        // These defaults take effect only when the matching section is skipped, and in that case
        // the visibility is not written either.
        int viewModelIsLoadingBoolean2View8View0 = View.VISIBLE;
        ObservableArrayList<com.dorrimex.elvadex.models.EntityIdAndValueModel> viewModelEntityList = null;
        int viewModelEntitiesLoadedBoolean1View0View8 = View.VISIBLE;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemarkError = null;
        androidx.databinding.ObservableBoolean viewModelEntitiesLoaded = null;
        com.dorrimex.elvadex.models.EntityIdAndValueModel viewModelSelectedVehicleAssetGet = null;
        java.lang.String viewModelRemarkErrorGet = null;
        boolean viewModelEntitiesLoadedBoolean1 = false;
        java.lang.String viewModelRemarkGet = null;
        boolean viewModelIsLoadingBoolean2 = false;

        // 0xc1 is 0x80 | 0x40 | 0x1, so this section runs on a full invalidate, a new presenter,
        // or an entity list change. For example, dirtyFlags 0x1 & 0xc1 gives 0x1, which is
        // nonzero.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.entityList
                    viewModelEntityList = viewModel.entityList;
                }
                // Registering again on each pass moves slot 0 to the presenter's current list.
                // With no presenter the value is null and the slot is unregistered.
                updateRegistration(0, viewModelEntityList);
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading;
                }
                updateRegistration(1, viewModelIsLoading);


                // With no presenter or no isLoading field the flag stays false, so cardView is set
                // to GONE below.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingBoolean2 = viewModelIsLoading.get();
                }
            if((dirtyFlags & 0xc2L) != 0) {
                if(viewModelIsLoadingBoolean2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read ViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsLoadingBoolean2View8View0 = ((viewModelIsLoadingBoolean2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc4 is entitiesLoaded (0x4) plus the shared bits; the result drives both the spinner
        // and the title view.
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.entitiesLoaded
                    viewModelEntitiesLoaded = viewModel.entitiesLoaded;
                }
                updateRegistration(2, viewModelEntitiesLoaded);


                if (viewModelEntitiesLoaded != null) {
                    // read viewModel.entitiesLoaded.get()
                    viewModelEntitiesLoadedBoolean1 = viewModelEntitiesLoaded.get();
                }
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModelEntitiesLoadedBoolean1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read ViewModel.entitiesLoaded.get() ? View.VISIBLE : View.GONE
                viewModelEntitiesLoadedBoolean1View0View8 = ((viewModelEntitiesLoadedBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reads the error text when 0x8, 0x40 or 0x80 is set; a null value passes to setFieldError
        // unchanged.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.remarkError
                    viewModelRemarkError = viewModel.remarkError;
                }
                updateRegistration(3, viewModelRemarkError);


                if (viewModelRemarkError != null) {
                    // read viewModel.remarkError.get()
                    viewModelRemarkErrorGet = viewModelRemarkError.get();
                }
        }
        // 0xd0 is 0x10 for remark plus the shared bits. Typing into searchEditText writes remark
        // through the inverse listener, which sets 0x10 and leads back here.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.remark
                    viewModelRemark = viewModel.remark;
                }
                updateRegistration(4, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.remark.get()
                    viewModelRemarkGet = viewModelRemark.get();
                }
        }
        // 0xe0 is 0x20 for the selected model plus the shared bits. A null field or a null value
        // leaves the selection argument null.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedVehicleAssetModel
                    viewModelSelectedVehicleAsset = viewModel.selectedVehicleAssetModel;
                }
                updateRegistration(5, viewModelSelectedVehicleAsset);


                if (viewModelSelectedVehicleAsset != null) {
                    // read viewModel.selectedVehicleAssetModel.get()
                    viewModelSelectedVehicleAssetGet = viewModelSelectedVehicleAsset.get();
                }
        }
        // Only full invalidation carries 0x80, so the listeners and spinner setup are attached
        // once per invalidateAll, not on every field change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.submitButton.setOnClickListener(mCallback1);
            // The last argument is the change hook, so each text change in searchEditText runs
            // searchEditTextandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, searchEditTextandroidTextAttrChanged);
            app.export.StringUtils.setOnSpinnerSelected(this.spinner, spinnerandroidSelectedItemAttrChanged);
            app.export.StringUtils.setupSpinner(this.spinner, 2, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Shows the whole card while isLoading is true and hides it otherwise.
            this.cardView.setVisibility(viewModelIsLoadingBoolean2View8View0);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Writes the presenter's remark into the edit text, including text that just arrived
            // from the inverse listener.
            TextViewBindingAdapter.setText(this.searchEditText, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            app.util.time.AppUtils.setFieldError(this.inputLayout, viewModelRemarkErrorGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Runs before the selection step below in the same pass, so the selection is applied
            // after this pass's items are set.
            app.export.StringUtils.setSpinnerItems(this.spinner, viewModelEntityList);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            app.export.StringUtils.setSpinnerSelection(this.spinner, viewModelSelectedVehicleAssetGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Spinner and title share one visibility and become visible only once entitiesLoaded
            // is true.
            this.spinner.setVisibility(viewModelEntitiesLoadedBoolean1View0View8);
            this.titleView.setVisibility(viewModelEntitiesLoadedBoolean1View0View8);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.transfer.ticket.RemoveVehicleAssetPresenter viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no presenter bound, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            Integer entityType = viewModel.entityType;
            // Any entity type other than 1, including null, goes straight to removeAsset; only
            // type 1 takes the request path below.
            if (entityType == null || entityType.intValue() != 1) {
                viewModel.removeAsset();
            } else {
                // entity type 1: validate, then request the active vehicle sections
                viewModel.remarkError.set(null);
                // Clearing remarkError first triggers a rebind that passes null to setFieldError.
                // The request below is sent only when isSelectionValid returns true.
                if (viewModel.isSelectionValid()) {
                    // Progress is shown before the request is built and sent.
                    viewModel.getView().showProgressIndicator();
                    VehicleService vehicleService = viewModel.vehicleApiImplementation;
                    EntityIdAndValueModel selectedModel = viewModel.selectedVehicleAssetModel.get();
                    long entityId = selectedModel.getEntityId();
                    // Unboxing cannot throw here, because a null entityType took the other branch.
                    int entityTypeValue = viewModel.entityType;
                    EntityDropDownCallback callback = new EntityDropDownCallback(viewModel);
                    // The request map carries two keys, for example entityId 42 and entityType 1.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("entityId", entityId);
                    params.put("entityType", entityTypeValue);
                    // The call runs on the io scheduler and its result is delivered on the Android
                    // main thread. Success and error both reach the same EntityDropDownCallback
                    // through their forwarders.
                    vehicleService.api.getActiveVehicleSections(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new VehicleSectionsResponseForwarder(vehicleService, callback), new VehicleSectionsErrorForwarder(vehicleService, callback));
                }
            }
        }
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener searchEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text and stores it in remark; nothing is stored when the presenter or
        // its remark field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.remark.get()
            //         is viewModel.remark.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(searchEditText);
            // localize variables for thread safety
            // viewModel.remark != null
            boolean viewModelRemarkJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.remark
            androidx.databinding.ObservableField<java.lang.String> viewModelRemark = null;
            // viewModel
            app.transfer.ticket.RemoveVehicleAssetPresenter viewModel = VehicleSelectionBinding.this.mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Short-circuits so that viewModel.remark is read only when a presenter is bound.
            viewModelRemarkJavaLangObjectNull = (viewModelJavaLangObjectNull) ? ((((viewModel.remark)) != (null))) : (false);
            if (viewModelRemarkJavaLangObjectNull) {



                viewModelRemark = viewModel.remark;

                // Setting remark notifies slot 4, which sets 0x10 and schedules a pass that writes
                // the same text back to searchEditText.
                viewModelRemark.set(callbackArg0);
            }
        }
    };
    /**
     * Copies the spinner's current selected item into selectedVehicleAssetModel, with the same
     * null guards as the remark listener.
     */
    public androidx.databinding.InverseBindingListener spinnerandroidSelectedItemAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedVehicleAssetModel.get()
            //         is viewModel.selectedVehicleAssetModel.set((com.dorrimex.elvadex.models.EntityIdAndValueModel) callbackArg_0)
            java.lang.Object callbackArg0 = spinner.getSelectedItem();
            // localize variables for thread safety
            // viewModel.selectedVehicleAssetModel
            androidx.databinding.ObservableField<com.dorrimex.elvadex.models.EntityIdAndValueModel> viewModelSelectedVehicleAsset = null;
            // viewModel
            app.transfer.ticket.RemoveVehicleAssetPresenter viewModel = VehicleSelectionBinding.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedVehicleAssetModel != null
            boolean viewModelSelectedVehicleAssetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            viewModelSelectedVehicleAssetJavaLangObjectNull = (viewModelJavaLangObjectNull) ? ((((viewModel.selectedVehicleAssetModel)) != (null))) : (false);
            if (viewModelSelectedVehicleAssetJavaLangObjectNull) {



                viewModelSelectedVehicleAsset = viewModel.selectedVehicleAssetModel;

                // The cast throws ClassCastException if the spinner holds items of another type; a
                // null selection stores null.
                viewModelSelectedVehicleAsset.set(((com.dorrimex.elvadex.models.EntityIdAndValueModel) (callbackArg0)));
            }
        }
    };
    // Listeners
    public final View.OnClickListener mCallback1;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.entityList
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.entitiesLoaded
        flag 3 (0x8L): viewModel.remarkError
        flag 4 (0x10L): viewModel.remark
        flag 5 (0x20L): viewModel.selectedVehicleAssetModel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): ViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): ViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): ViewModel.entitiesLoaded.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): ViewModel.entitiesLoaded.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
