/*
 * Two-way binds an AddTyreStatusModel to a status field and a description field, and runs the save
 * flow from the save button through the AddTyreStatusPresenter. executeBindings copies the model's
 * name and description into the fields. It labels the button add_tyre_status when the model has no
 * tyreStatusId and update_tyre_status otherwise. The two InverseBindingListener fields copy typed
 * text back into the model. A click checks the trimmed status name and shows or clears the error
 * on the fragment's statusInputLayout. Only for a passing name does it send insertUpdateTyreStatus
 * on the io scheduler, observing results on the main thread.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddTyreStatusModel;

import app.api.callbacks.SaveTyreStatusResponseForwarder;
import app.api.callbacks.DropdownErrorRelay;
import app.api.callbacks.TyreApiClient;
import app.export.StringUtils;
import app.tyre.status.AddTyreStatusFragment;
import app.tyre.list.AddTyreStatusPresenter;
import app.tyre.list.AddTyreStatusCallback;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TyreStatusBinding4 extends AddTyreStatusBinding2 implements ClickPositionListener.ItemClickCallback {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 hold the two TextInputLayouts, which are found only by id and have no
        // bound expression.
        sViewsWithIds.put(R.id.tilTyerStatus, 4);
        sViewsWithIds.put(R.id.tilTyerDiscription, 5);
    }

    public final ScrollView mboundView0;
    public final android.view.View.OnClickListener mCallback3;
    /**
     * These listeners copy edited text back into the current model, and an edit made while no
     * model is set is dropped. They are attached as text watchers on the initial pass.
     */
    public InverseBindingListener descriptionInputandroidTextAttrChanged;
    public InverseBindingListener statusInputandroidTextAttrChanged;
    // 0x1: tyreStatus, 0x2: view model, 0x4: initial binding
    public long mDirtyFlags = -1L;

    public TyreStatusBinding4(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5: root, the two edit fields, the save button and the two input layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TyreStatusBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable inputs: index 0 for the model and index 1 for the
        // presenter.
        super(bindingComponent, root, 2
                , (Button) bindings[3]
                , (CustomEditText) bindings[2]
                , (CustomEditText) bindings[1]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[4]
        );
        // Description text goes to setStatusDescription. The model is read from tyreStatus at each
        // change, so a model set later still receives edits.
        this.descriptionInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(description);
                AddTyreStatusModel tyreStatusModel = tyreStatus;
                boolean tyreStatusJavaLangObjectNull = (tyreStatusModel) != (null);
                if (tyreStatusJavaLangObjectNull) {
                    tyreStatusModel.setStatusDescription(callbackArg_0);
                }
            }
        };
        // Status text goes to setStatusName, with the same lookup of the current model at each
        // change.
        this.statusInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String callbackArg_0 = TextViewBindingAdapter.getTextString(status);
                AddTyreStatusModel tyreStatusModel = tyreStatus;
                boolean tyreStatusJavaLangObjectNull = (tyreStatusModel) != (null);
                if (tyreStatusJavaLangObjectNull) {
                    tyreStatusModel.setStatusName(callbackArg_0);
                }
            }
        };
        this.save.setTag(null);
        this.description.setTag(null);
        this.status.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback3 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit remains, and it sits inside the 0x5 mask. The next pass
                // therefore attaches the watchers and listener and also refills the fields and
                // button label.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Indices match updateRegistration: 0 is the model and 1 is the presenter.
        switch (localFieldId) {
        case 0 :
            return onChangeTyreStatus((AddTyreStatusModel) object, fieldId);
        case 1 :
            return onChangeTyreViewModel((AddTyreStatusPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTyreStatus(AddTyreStatusModel TyreStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTyreViewModel(AddTyreStatusPresenter TyreViewModel, int fieldId) {
        // Bit 0x2 is outside the 0x5 mask used in executeBindings, so a presenter change rebinds
        // nothing. onItemClick reads tyreViewModel directly.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTyreStatus(AddTyreStatusModel TyreStatus) {
        // Registers the model under index 0. The inverse listeners then write into this object
        // from the next edit on.
        updateRegistration(0, TyreStatus);
        this.tyreStatus = TyreStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AddTyreStatusPresenter ViewModel) {
        updateRegistration(1, ViewModel);
        // The presenter is stored in tyreViewModel, the field that onItemClick reads.
        this.tyreViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so bits set by a setter during this pass
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long tyreStatusTyreStatusId = null;
        java.lang.String tyreStatusStatusDescription = null;
        boolean tyreStatusTyreStatusIdJavaLangObjectNull = false;
        java.lang.String tyreStatusStatusName = null;
        AddTyreStatusModel tyreStatus = this.tyreStatus;
        java.lang.String tyreStatusTyreStatusIdAddTyreStatustUpdateTyreStatus = null;

        // Mask 0x5 is the model bit plus the initial bit; only then are the model values read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no model, all three values stay null. The id test is then true, so the
                // button is labelled add_tyre_status and both fields are cleared.
                if (tyreStatus != null) {
                    // read tyreStatus.statusDescription
                    tyreStatusStatusDescription = tyreStatus.getStatusDescription();
                    // read tyreStatus.tyreStatusId
                    tyreStatusTyreStatusId = tyreStatus.getTyreStatusId();
                    // read tyreStatus.statusName
                    tyreStatusStatusName = tyreStatus.getStatusName();
                }


                // read tyreStatus.tyreStatusId == null
                tyreStatusTyreStatusIdJavaLangObjectNull = (tyreStatusTyreStatusId) == (null);
            // The id test sets one bit of a pair in the local copy only: 0x10 for a missing id and
            // 0x8 for a present one.
            if((dirtyFlags & 0x5L) != 0) {
                if(tyreStatusTyreStatusIdJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read tyreStatus.tyreStatusId == null ? @string/add_tyre_status : @string/update_tyre_status
                tyreStatusTyreStatusIdAddTyreStatustUpdateTyreStatus = ((tyreStatusTyreStatusIdJavaLangObjectNull) ? (save.getResources().getString(R.string.add_tyre_status)) : (save.getResources().getString(R.string.update_tyre_status)));
        }

        if ((dirtyFlags & 0x4L) != 0) {

            this.save.setOnClickListener(mCallback3);
            // Only the after-change slot of each watcher is used, so text edits are passed to the
            // inverse listeners and nothing else is hooked.
            TextViewBindingAdapter.setTextWatcher(this.description, null, null, null, descriptionInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.status, null, null, null, statusInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText leaves a field alone when its text already matches.
            // Writing back a value the inverse listener just stored therefore does not re-trigger
            // the watcher.
            TextViewBindingAdapter.setText(this.save, tyreStatusTyreStatusIdAddTyreStatustUpdateTyreStatus);
            TextViewBindingAdapter.setText(this.description, tyreStatusStatusDescription);
            TextViewBindingAdapter.setText(this.status, tyreStatusStatusName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tyreStatus
        AddTyreStatusModel tyreStatus = this.tyreStatus;
        // tyreViewModel
        AddTyreStatusPresenter tyreViewModel = this.tyreViewModel;
        // This stays false unless the name check passes, and it alone gates the save request
        // below.
        boolean statusNameValid = false;
        // tyreViewModel != null
        boolean tyreViewModelJavaLangObjectNull = (tyreViewModel) != (null);



        // Nothing happens when no presenter is set.
        if (tyreViewModelJavaLangObjectNull) {
            // The current model is handed to the presenter and stamped with the user's type and id
            // before validation, so the saved object carries them.
            tyreViewModel.statusModel = tyreStatus;
            tyreStatus.setUserType(tyreViewModel.user.getUserType());
            tyreStatus.setUserId(tyreViewModel.user.getUserId());
            // the status name is required before saving
            if (StringUtils.isAvailable(tyreViewModel.statusModel.getStatusName() == null ? null : tyreViewModel.statusModel.getStatusName().trim())) {
                // Reached when the trimmed name passes StringUtils.isAvailable; a null name is
                // tested as null rather than trimmed. The error is cleared and then disabled on
                // statusInputLayout.
                AddTyreStatusFragment fragment = (AddTyreStatusFragment) tyreViewModel.view;
                fragment.binding.statusInputLayout.setError(null);
                fragment.binding.statusInputLayout.setErrorEnabled(false);
                statusNameValid = true;
            } else {
                // A failing name enables the error on statusInputLayout and shows the
                // enter_tyer_status message there, and no request is sent.
                AddTyreStatusPresenter.View callback = tyreViewModel.view;
                String error = tyreViewModel.getContext().getString(R.string.enter_tyer_status);
                AddTyreStatusFragment fragment = (AddTyreStatusFragment) callback;
                fragment.binding.statusInputLayout.setErrorEnabled(true);
                fragment.binding.statusInputLayout.setError(error);
            }
            if (statusNameValid) {
                ((AddTyreStatusFragment) tyreViewModel.view).progressHelper.show();
                // The request runs on the io scheduler and its results come back on the main
                // thread. Success goes through SaveTyreStatusResponseForwarder and errors through
                // DropdownErrorRelay; both receive the client and the same AddTyreStatusCallback.
                TyreApiClient tyreApiClient = tyreViewModel.repository;
                AddTyreStatusCallback saveCallback = new AddTyreStatusCallback(tyreViewModel, tyreStatus);
                Disposable disposable = tyreApiClient.tyreApi.insertUpdateTyreStatus(tyreStatus)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SaveTyreStatusResponseForwarder(tyreApiClient, saveCallback),
                                new DropdownErrorRelay(tyreApiClient, saveCallback));
                // The subscription is kept in the presenter's disposables so it can be disposed
                // together with them.
                tyreViewModel.disposables.add(disposable);
            }
        }
    }
}
