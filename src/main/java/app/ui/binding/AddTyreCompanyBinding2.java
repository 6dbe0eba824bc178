/*
 * Binds a scrollable form with one company-name field and one submit button to an
 * AddTyreCompanyModel and an AddTyreCompanyPresenter. The setters and change notifications only
 * set bits in mDirtyFlags and request a rebind. executeBindings later applies those bits: it fills
 * the field from the model and picks the button label by whether the model already has a tyre
 * company id. Typing flows back into the model through an inverse listener. A tap on the button
 * runs onItemClick, which validates the name and sends the model to the tyre API through the
 * presenter's repository.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddTyreCompanyModel;
import app.api.callbacks.ApiResponseObserver;
import app.api.callbacks.TripDropdownErrorConsumer;
import app.api.callbacks.TyreApiClient;
import app.export.StringUtils;
import app.tyre.list.AddTyreCompanyCallback;
import app.tyre.list.AddTyreCompanyPresenter;
import app.tyre.status.TyreCompanyView;
import app.ui.click.ClickPositionListener;
import app.ui.click.ClickPositionListener.ItemClickCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddTyreCompanyBinding2 extends AddTyreCompanyBinding implements ItemClickCallback {

    /**
     * Maps the text input layout's id to slot 3, which the private constructor casts to
     * TextInputLayout. Slots 0 to 2 hold the root scroll view, the edit text and the button.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilTyerCompanyName, 3);
    }

    public final ScrollView mboundView0;
    public final View.OnClickListener mCallback2;
    /**
     * Inverse half of the two-way name binding: each text change copies the field's current string
     * into the bound model, and the change is dropped while no model is set. It is attached only
     * during a full rebind (bit 0x4).
     */
    public InverseBindingListener companyNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String companyNameValue = TextViewBindingAdapter.getTextString(nameInput);
            AddTyreCompanyModel model = company;
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setCompanyName(companyNameValue);
            }
        }
    };
    /**
     * Bits are 0x1 for the model, 0x2 for the presenter and 0x4 for a full rebind that also
     * attaches the listeners. The starting value of -1 marks everything dirty until the
     * constructor's invalidateAll sets it to exactly 4.
     */
    public long mDirtyFlags = -1L;

    public AddTyreCompanyBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AddTyreCompanyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (Button) bindings[2]
                , (CustomEditText) bindings[1]
                , (TextInputLayout) bindings[3]
        );
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // Reports position 1 to onItemClick, which never branches on position because this form
        // has a single clickable view.
        this.mCallback2 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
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
    public void setTyreCompanyModel(AddTyreCompanyModel Model) {
        // The model is registered under local field id 0, so its notifications reach onFieldChange
        // case 0. Bit 0x1 then makes the next pass refresh both the name text and the button
        // label.
        updateRegistration(0, Model);
        this.company = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public void setPresenter(AddTyreCompanyPresenter Presenter) {
        // Registered under local field id 1. Bit 0x2 falls outside every mask that executeBindings
        // tests, so a new presenter changes no view and is only read when the button is tapped.
        updateRegistration(1, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((AddTyreCompanyModel) object, fieldId);
            case 1:
                return onChangePresenter((AddTyreCompanyPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(AddTyreCompanyModel Model, int fieldId) {
        // Only a notification with field id 0 marks the model dirty; any other id returns false
        // and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenter(AddTyreCompanyPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCompanyName = null;
        java.lang.Long modelTyreCompanyId = null;
        boolean modelTyreCompanyIdJavaLangObjectNull = false;
        java.lang.String addButtonAndroidStringValue = null;
        AddTyreCompanyModel model = company;

        // 0x5 covers a model change and a full rebind. For example, after setTyreCompanyModel the
        // snapshot is 0x1, so the text and label are recomputed but the listeners are not attached
        // again.
        if ((dirtyFlags & 0x5L) != 0) {

            // With no model, both name and id stay null, so the field is emptied and the button
            // shows the add label.
            if (model != null) {
                // read model.companyName
                modelCompanyName = model.getCompanyName();
                // read model.tyreCompanyId
                modelTyreCompanyId = model.getTyreCompanyId();
            }

            // read model.tyreCompanyId == null
            modelTyreCompanyIdJavaLangObjectNull = (modelTyreCompanyId) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelTyreCompanyIdJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // A null id selects the add label, and any id selects the update label. For example, a
            // model loaded with id 7 gives the update text, while a new blank model gives the add
            // text.
            addButtonAndroidStringValue = ((modelTyreCompanyIdJavaLangObjectNull) ? (submitButton.getResources().getString(R.string.add_tyer_company)) : (submitButton.getResources().getString(R.string.update_tyer_company)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(this.mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, companyNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, addButtonAndroidStringValue);
            TextViewBindingAdapter.setText(this.nameInput, modelCompanyName);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        AddTyreCompanyModel model = company;
        AddTyreCompanyPresenter presenter = AddTyreCompanyBinding2.this.presenter;
        boolean companyNameValid = false;

        // With no presenter the tap does nothing. Otherwise the model is handed to the presenter
        // and stamped with the current user's type and id before validation, so those fields are
        // set even when validation fails.
        if (presenter != null) {
            presenter.company = model;
            model.setUserType(presenter.user.getUserType());
            model.setUserId(presenter.user.getUserId());
            // the company name must not be empty before it is saved
            if (StringUtils.isNotEmpty(presenter.company.getCompanyName() == null ? null : presenter.company.getCompanyName().trim())) {
                TyreCompanyView tyreCompanyView = (TyreCompanyView) presenter.view;
                // Clearing the error and then disabling it removes any message left by an earlier
                // failed attempt.
                tyreCompanyView.binding.nameLayout.setError(null);
                tyreCompanyView.binding.nameLayout.setErrorEnabled(false);
                companyNameValid = true;
            } else {
                // Names made only of spaces also land here, because the name is trimmed before the
                // emptiness check.
                String errorMessage = presenter.getContext().getString(R.string.enter_tyer_company_name);
                TyreCompanyView tyreCompanyView = (TyreCompanyView) presenter.view;
                tyreCompanyView.binding.nameLayout.setErrorEnabled(true);
                tyreCompanyView.binding.nameLayout.setError(errorMessage);
            }
            if (companyNameValid) {
                ((TyreCompanyView) presenter.view).progressHelper.show();
                // The request runs on an io thread, and its outcome is delivered on the main
                // thread to the response observer or the error consumer. Both of these share one
                // callback built from the presenter and the model.
                TyreApiClient apiClient = presenter.repository;
                AddTyreCompanyCallback callback = new AddTyreCompanyCallback(presenter, model);
                Disposable disposable = apiClient.tyreApi.insertUpdateTyerCompany(model)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiResponseObserver(apiClient, callback), new TripDropdownErrorConsumer(apiClient, callback));
                // The subscription is kept in the presenter's disposables, so it can be disposed
                // of along with the presenter's other subscriptions.
                presenter.disposables.add(disposable);
            }
        }
    }
}
