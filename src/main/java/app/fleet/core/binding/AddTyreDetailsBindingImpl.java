/*
 * Keeps an add-or-update tyre form in sync with an AddTyreDetailsModel and an
 * AddTyreDetailsPresenter, and turns the form's clicks into presenter actions. The two setters and
 * the observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and writes only the view groups whose bits are
 * set. Text watchers installed on the first pass copy typed text back into the model or into the
 * presenter's observable fields. Click listeners all funnel into onItemClick by a numeric source
 * id, so until setHandler is called every click is ignored.
 */
package app.fleet.core.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.api.callbacks.ApiResponseForwarder;
import app.api.callbacks.CaseErrorRelay;
import app.api.callbacks.TyreApiClient;
import app.base.BaseFragment;
import app.export.StringUtils;
import report.datefilter.DatePickerFragment;
import app.tyre.status.AddTyreDetailsFragment;
import app.tyre.list.AddTyreDetailsPresenter;
import app.tyre.list.AddTyreDetailsCallback;
import app.ui.binding.AddTyreDetailsBinding2;
import app.ui.click.ClickPositionListener;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddTyreDetailsModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddTyreDetailsBindingImpl extends AddTyreDetailsBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the ids of views that carry no bound expression to their slots 12 to 21 in the bindings
     * array, so mapBindings still finds them and hands them to the base class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads and shared by every instance; nothing changes it
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerCompany, 12);
        sViewsWithIds.put(R.id.tilModel, 13);
        sViewsWithIds.put(R.id.tilTyreSerialNumber, 14);
        sViewsWithIds.put(R.id.tilPurchaseDate, 15);
        sViewsWithIds.put(R.id.tilInvoiceDate, 16);
        sViewsWithIds.put(R.id.tvSelectTyreStatusTitle, 17);
        sViewsWithIds.put(R.id.llTyreStatus, 18);
        sViewsWithIds.put(R.id.spinnerTyreStatus, 19);
        sViewsWithIds.put(R.id.tilPreviousKm, 20);
        sViewsWithIds.put(R.id.tilApproxTyreLife, 21);
    }

    /**
     * The root and the two image buttons sit in slots 0, 1 and 7 and are held here because only
     * this class touches them.
     */
    public final ScrollView mboundView0;
    public final ImageButton mboundView1;
    public final ImageButton mboundView7;

    /**
     * Each listener carries a source id that onItemClick switches on: mCallback10 is 1,
     * mCallback11 is 2, up to mCallback14, which is 5. Check the constructor before renumbering
     * either side.
     */
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback10;

    // Inverse Binding Event Handlers
    public InverseBindingListener brandInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getApproxTyreLife()
            //         is model.setApproxTyreLife((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(brandInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            AddTyreDetailsModel model = tyreDetails;

            // Text from brandInput goes into the model's approxTyreLife. With no model set the
            // edit is dropped, and the view keeps its text until a model is set and rebound.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setApproxTyreLife(callbackArg_0);
            }
        }
    };
    /**
     * Writes modelInput's text into the presenter's tyreModelLive instead of the model, so submit
     * reads it from there. A missing handler or a missing field drops the edit.
     */
    public InverseBindingListener modelInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.tyreModelLive
            //         is handler.tyreModelLive.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(modelInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            AddTyreDetailsPresenter model = handler;
            // model.tyreModelLive
            ObservableField<java.lang.String> modelTyreModelLive = null;
            // model.tyreModelLive != null
            boolean modelTyreModelLiveJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelTyreModelLive = model.tyreModelLive;

                modelTyreModelLiveJavaLangObjectNull = (modelTyreModelLive) != (null);
                if (modelTyreModelLiveJavaLangObjectNull) {




                    modelTyreModelLive.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * sizeInput edits land in the model's tyreModel, which submit trims and checks.
     */
    public InverseBindingListener sizeInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTyreModel()
            //         is model.setTyreModel((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(sizeInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            AddTyreDetailsModel model = tyreDetails;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setTyreModel(callbackArg_0);
            }
        }
    };
    /**
     * pressureInput edits land in the model's previousKm; submit runs no check on this value.
     */
    public InverseBindingListener pressureInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getPreviousKm()
            //         is model.setPreviousKm((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(pressureInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            AddTyreDetailsModel model = tyreDetails;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setPreviousKm(callbackArg_0);
            }
        }
    };
    /**
     * treadInput edits go to the presenter's tyreSizeLive. Setting that field notifies slot 1,
     * which marks bit 0x2 and rewrites treadInput from the same value on the next pass.
     */
    public InverseBindingListener treadInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of handler.tyreSizeLive
            //         is handler.tyreSizeLive.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(treadInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            AddTyreDetailsPresenter model = handler;
            // model.tyreSizeLive
            ObservableField<java.lang.String> modelTyreSizeLive = null;
            // model.tyreSizeLive != null
            boolean modelTyreSizeLiveJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelTyreSizeLive = model.tyreSizeLive;

                modelTyreSizeLiveJavaLangObjectNull = (modelTyreSizeLive) != (null);
                if (modelTyreSizeLiveJavaLangObjectNull) {




                    modelTyreSizeLive.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * serialInput edits land in the model's tyreSerialNumber, which submit trims and checks.
     */
    public InverseBindingListener serialInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTyreSerialNumber()
            //         is model.setTyreSerialNumber((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(serialInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            AddTyreDetailsModel model = tyreDetails;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                model.setTyreSerialNumber(callbackArg_0);
            }
        }
    };
    // 0x1 model, 0x2..0x10 the presenter's observable fields, 0x20 handler, 0x40 full rebind
    public long mDirtyFlags = -1L;

    public AddTyreDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the size of the bindings array, covering slots 0 to 21 used below and in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    /**
     * Receives the array that mapBindings filled from the inflated root; each index is the slot
     * given to that view in the layout.
     */
    private AddTyreDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0 to 5) that updateRegistration and onFieldChange
        // use. Each cast must match the view type at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 6
                , (Button) bindings[11]
                , (CustomEditText) bindings[10]
                , (CustomEditText) bindings[6]
                , (CustomEditText) bindings[3]
                , (CustomEditText) bindings[9]
                , (CustomEditText) bindings[5]
                , (CustomEditText) bindings[4]
                , (LinearLayout) bindings[18]
                , (Spinner) bindings[12]
                , (Spinner) bindings[19]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[16]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[8]
        );
        // Bound views carry layout tags that mapBindings reads to find them; they are cleared here
        // once the views have been found.
        this.submitButton.setTag(null);
        this.brandInput.setTag(null);
        this.modelInput.setTag(null);
        this.sizeInput.setTag(null);
        this.pressureInput.setTag(null);
        this.treadInput.setTag(null);
        this.serialInput.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        // Attaching this binding to the root lets the data binding library return this same
        // instance for the view instead of building a second one.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback11 = new ClickPositionListener(this, 2);
        mCallback12 = new ClickPositionListener(this, 3);
        mCallback13 = new ClickPositionListener(this, 4);
        mCallback14 = new ClickPositionListener(this, 5);
        mCallback10 = new ClickPositionListener(this, 1);
        // Sets the full-rebind bit 0x40 and schedules a pass, so the first executeBindings
        // installs every listener and writes every value even before a setter runs.
        invalidateAll();
    }

    @Override
    public void setTyreDetails(AddTyreDetailsModel model) {
        // Slot 0 observes the model. Passing a new model moves observation to it, so changes on
        // the old one stop marking this binding dirty.
        updateRegistration(0, model);
        this.tyreDetails = model;
        synchronized (this) {
            // Marking under the lock pairs with executeBindings, which reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the variable with id 99 changed; the new value is
        // already stored when they hear it.
        notifyPropertyChanged(99);
        // Only schedules executeBindings, so the views update on a later frame and not inside this
        // setter.
        requestRebind();
    }

    @Override
    public void setHandler(AddTyreDetailsPresenter handler) {
        // Slot 5 observes the presenter itself. Its four observable fields are registered
        // separately in slots 1 to 4 during executeBindings, so a new handler's fields are watched
        // only after that pass.
        updateRegistration(5, handler);
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // model
        AddTyreDetailsPresenter model = handler;
        // Ids come from the constructor's listeners: 1 is the back button mboundView1, 2 is
        // treadInput, 3 is modelInput, 4 is mboundView7 and 5 is submitButton. Any other id does
        // nothing.
        switch (sourceId) {
            // Submit. tyreDetails is used without a null check; a tyre model or serial number
            // never typed counts as empty.
            case 5: {
                // model
                AddTyreDetailsModel model_1 = tyreDetails;

                // Without a handler the submit click is ignored entirely.
                if (model != null) {
                    // The model is stored on the presenter, and given the user type and id, before
                    // any check runs, so these stay in place even when validation fails and
                    // nothing is sent.
                    model.details = model_1;
                    model_1.setUserType(model.user.getUserType());
                    model_1.setUserId(model.user.getUserId());
                    // Here and below the presenter's view is cast to AddTyreDetailsFragment, so
                    // submit only works when the handler's view is that fragment; any other view
                    // type throws ClassCastException.
                    AddTyreDetailsFragment companyFragment = (AddTyreDetailsFragment) model.view;
                    EntityIdAndValueModel selectedCompany;
                    // position 0 of the company spinner is not a company
                    if (companyFragment.binding.typeSpinner.getSelectedItemPosition() == 0) {
                        selectedCompany = null;
                    } else {
                        selectedCompany = (EntityIdAndValueModel) companyFragment.binding.typeSpinner.getSelectedItem();
                    }
                    // valid collects the result of every check. Each later check runs whatever
                    // came before, so all failing fields show their errors at once and not just
                    // the first.
                    boolean valid;
                    if (selectedCompany == null) {
                        AddTyreDetailsPresenter.AddTyreDetailsView callback = model.view;
                        String message = model.getContext().getString(R.string.select_company);
                        ((BaseFragment) callback).showMessage(message, MDToast.TYPE_ERROR);
                        valid = false;
                    } else {
                        model.details.setTyreCompanyId(selectedCompany.getEntityId());
                        valid = true;
                    }
                    boolean tyreModelValid;
                    // The value is trimmed before the check, so leading and trailing spaces never
                    // count toward it; a pass clears tilModel's error and a failure sets it.
                    if (StringUtils.isNotEmpty(model.details.getTyreModel() == null ? null : model.details.getTyreModel().trim())) {
                        AddTyreDetailsFragment fragment = (AddTyreDetailsFragment) model.view;
                        fragment.binding.tilModel.setError(null);
                        fragment.binding.tilModel.setErrorEnabled(false);
                        tyreModelValid = true;
                    } else {
                        AddTyreDetailsPresenter.AddTyreDetailsView callback = model.view;
                        String message = model.getContext().getString(R.string.enter_tyre_model);
                        AddTyreDetailsFragment fragment = (AddTyreDetailsFragment) callback;
                        fragment.binding.tilModel.setError(message);
                        fragment.binding.tilModel.setErrorEnabled(true);
                        tyreModelValid = false;
                    }
                    // A failed check can only clear valid and never set it, so an earlier company
                    // failure survives a passing model check.
                    if (!tyreModelValid) {
                        valid = false;
                    }
                    boolean serialNumberValid;
                    if (StringUtils.isNotEmpty(model.details.getTyreSerialNumber() == null ? null : model.details.getTyreSerialNumber().trim())) {
                        AddTyreDetailsFragment fragment = (AddTyreDetailsFragment) model.view;
                        fragment.binding.tilTyreSerialNumber.setError(null);
                        fragment.binding.tilTyreSerialNumber.setErrorEnabled(false);
                        serialNumberValid = true;
                    } else {
                        AddTyreDetailsPresenter.AddTyreDetailsView callback = model.view;
                        String message = model.getContext().getString(R.string.enter_tyre_serial_number);
                        AddTyreDetailsFragment fragment = (AddTyreDetailsFragment) callback;
                        fragment.binding.tilTyreSerialNumber.setError(message);
                        fragment.binding.tilTyreSerialNumber.setErrorEnabled(true);
                        serialNumberValid = false;
                    }
                    if (!serialNumberValid) {
                        valid = false;
                    }
                    boolean purchaseDateValid;
                    // Reads the presenter's tyreSizeLive, which treadInput writes, and reports the
                    // result on tilPurchaseDate. Unlike the two checks above, the value is not
                    // trimmed.
                    if (StringUtils.isNotEmpty(model.tyreSizeLive.get())) {
                        AddTyreDetailsFragment fragment = (AddTyreDetailsFragment) model.view;
                        fragment.binding.tilPurchaseDate.setError(null);
                        fragment.binding.tilPurchaseDate.setErrorEnabled(false);
                        purchaseDateValid = true;
                    } else {
                        AddTyreDetailsPresenter.AddTyreDetailsView callback = model.view;
                        String message = model.getContext().getString(R.string.enter_tyre_serial_number);
                        AddTyreDetailsFragment fragment = (AddTyreDetailsFragment) callback;
                        fragment.binding.tilPurchaseDate.setError(message);
                        fragment.binding.tilPurchaseDate.setErrorEnabled(true);
                        purchaseDateValid = false;
                    }
                    if (!purchaseDateValid) {
                        valid = false;
                    }
                    boolean invoiceDateValid = true;
                    // Keeps its own flag instead of folding into valid, and the request below
                    // needs both. tyreModelLive, written from modelInput, is checked untrimmed and
                    // its error appears on tilInvoiceDate.
                    if (StringUtils.isNotEmpty(model.tyreModelLive.get())) {
                        AddTyreDetailsFragment fragment = (AddTyreDetailsFragment) model.view;
                        fragment.binding.tilInvoiceDate.setError(null);
                        fragment.binding.tilInvoiceDate.setErrorEnabled(false);
                    } else {
                        AddTyreDetailsPresenter.AddTyreDetailsView callback = model.view;
                        String message = model.getContext().getString(R.string.enter_valid_invoice_date);
                        AddTyreDetailsFragment fragment = (AddTyreDetailsFragment) callback;
                        fragment.binding.tilInvoiceDate.setError(message);
                        fragment.binding.tilInvoiceDate.setErrorEnabled(true);
                        invoiceDateValid = false;
                    }
                    // Example: with a company chosen, model and serial filled and tyreSizeLive
                    // passing, but tyreModelLive failing, invoiceDateValid is false. Only the
                    // tilInvoiceDate error shows and no request is sent.
                    if (invoiceDateValid && valid) {
                        model.view.showProgress();
                        TyreApiClient tyreApiClient = model.repository;
                        // The callback gets both the presenter and the submitted model, so
                        // handling the response reaches the same objects the request was built
                        // from.
                        AddTyreDetailsCallback addUpdateTyreCallback = new AddTyreDetailsCallback(model, model_1);
                        // The request runs on the IO scheduler and its result arrives on the main
                        // thread. Success goes to ApiResponseForwarder and errors go to
                        // CaseErrorRelay, both wrapping the same callback.
                        Disposable disposable = tyreApiClient.tyreApi.addUpdateTyreDetails(model_1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiResponseForwarder(tyreApiClient, addUpdateTyreCallback),
                                        new CaseErrorRelay(tyreApiClient, addUpdateTyreCallback));
                        // Keeping the subscription in the presenter's disposables lets the
                        // presenter cancel an in-flight request together with its other
                        // subscriptions.
                        model.disposables.add(disposable);
                    }
                }
                break;
            }
            // mboundView7's click asks the presenter to fetch entities; this binding does not wait
            // for the result.
            case 4: {

                if (model != null) {
                    model.fetchEntities();
                }
                break;
            }
            case 3: {

                if (model != null) {
                    // Both flags are set before the picker opens. One picker class serves cases 2
                    // and 3, and these two flags are the only thing that differs between them.
                    model.isPurchaseDate = false;
                    ((AddTyreDetailsFragment) model.view).purchaseDateSelected = false;
                    DatePickerFragment.newInstance(null, null).show(model.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            }
            case 2: {

                if (model != null) {
                    // Same as case 3 but with both flags true; this path is opened by tapping
                    // treadInput.
                    model.isPurchaseDate = true;
                    ((AddTyreDetailsFragment) model.view).purchaseDateSelected = true;
                    DatePickerFragment.newInstance(null, null).show(model.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            }
            // The image button in slot 1 hands back navigation to the presenter.
            case 1: {

                if (model != null) {
                    model.onBackClicked();
                }
                break;
            }
        }
    }

    /**
     * Every view write below is guarded by a mask of dirty bits, so a pass touches only the views
     * whose sources changed or that need their first write.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change that arrives during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddTyreDetailsModel tyreDetails = this.tyreDetails;
        AddTyreDetailsPresenter handler = this.handler;
        // 0x41 is the model bit 0x1 plus the full-rebind bit 0x40; the same mask guards the
        // model-backed writes near the end.
        long tyreDetailsDirtyFlags = dirtyFlags & 0x41L;
        java.lang.String tyreDetailsGetTyreModel;
        java.lang.String oldApproxTyreLife;
        java.lang.String tyreDetailsTyreIdLongToStringTyreDetailsTyreIdNullUpdateTyreCompanyAddTyreDetails;
        java.lang.String oldPreviousKm;
        java.lang.String oldSerialNo;
        // When neither bit is set, the locals are nulled only to give them a value; the writes
        // that would use them are skipped by the same mask.
        if (tyreDetailsDirtyFlags != 0) {
            java.lang.Long tyreDetailsTyreId;
            if (tyreDetails != null) {
                // read tyreDetails.tyreId
                tyreDetailsTyreId = tyreDetails.getTyreId();
                // read tyreDetails.tyreModel
                tyreDetailsGetTyreModel = tyreDetails.getTyreModel();
                // read tyreDetails.previousKm
                oldPreviousKm = tyreDetails.getPreviousKm();
                // read tyreDetails.tyreSerialNumber
                oldSerialNo = tyreDetails.getTyreSerialNumber();
                // read tyreDetails.approxTyreLife
                oldApproxTyreLife = tyreDetails.getApproxTyreLife();
            } else {
                oldApproxTyreLife = null;
                tyreDetailsTyreId = null;
                tyreDetailsGetTyreModel = null;
                oldPreviousKm = null;
                oldSerialNo = null;
            }
            // read (tyreDetails.tyreId) == (null)
            boolean tyreDetailsTyreIdLongNull = (tyreDetailsTyreId) == (null);
            // After this, a model whose tyreId is null labels the submit button add_tyre_details,
            // and any non-null id, such as 42, labels it update_tyer_company.
            if (tyreDetailsDirtyFlags != 0) {
                if (tyreDetailsTyreIdLongNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // read ((tyreDetails.tyreId) == (null)) ? @string/add_tyre_details : @string/update_tyer_company
            tyreDetailsTyreIdLongToStringTyreDetailsTyreIdNullUpdateTyreCompanyAddTyreDetails = submitButton.getResources()
                    .getString(tyreDetailsTyreIdLongNull ? R.string.add_tyre_details : R.string.update_tyer_company);
        } else {
            oldApproxTyreLife = null;
            tyreDetailsTyreIdLongToStringTyreDetailsTyreIdNullUpdateTyreCompanyAddTyreDetails = null;
            oldPreviousKm = null;
            oldSerialNo = null;
            tyreDetailsGetTyreModel = null;
        }
        java.lang.String handlerTyreSizeLiveGetValue;
        java.lang.String tyreCompanyLiveGetValue;
        int handlerTyreCompanyLiveJavaLangStringLengthInt0ViewVISIBLEViewGONE;
        java.lang.String tyreModelLiveGetValue;
        java.lang.String handlerTyreStatusLiveGetValue;
        // 0x7e covers bits 0x2 to 0x40, so any presenter-side bit or a full rebind enters here.
        // Each inner block then narrows to its own field bit together with 0x20 and 0x40.
        if ((dirtyFlags & 0x7eL) != 0) {
            // 0x62 is tyreSizeLive's bit 0x2 plus 0x20 and 0x40. A new handler means its field
            // must be read and registered again, even if that field never fired.
            if ((dirtyFlags & 0x62L) != 0) {
                // read handler.tyreSizeLive
                ObservableField<java.lang.String> handlerTyreSizeLive;
                if (handler != null) {
                    handlerTyreSizeLive = handler.tyreSizeLive;
                } else {
                    handlerTyreSizeLive = null;
                }
                // Registering in slot 1 points observation at the current handler's field, so
                // later set calls on that field mark bit 0x2 and schedule a pass.
                updateRegistration(1, handlerTyreSizeLive);
                if (handlerTyreSizeLive != null) {
                    handlerTyreSizeLiveGetValue = handlerTyreSizeLive.get();
                } else {
                    handlerTyreSizeLiveGetValue = null;
                }
            } else {
                handlerTyreSizeLiveGetValue = null;
            }
            // 0x64 pairs tyreCompanyLive's bit 0x4 with 0x20 and 0x40; the field is observed in
            // slot 2.
            long tyreCompanyDirtyFlags = dirtyFlags & 0x64L;
            if (tyreCompanyDirtyFlags != 0) {
                // read handler.tyreCompanyLive
                ObservableField<java.lang.String> handlerTyreCompanyLive;
                if (handler != null) {
                    handlerTyreCompanyLive = handler.tyreCompanyLive;
                } else {
                    handlerTyreCompanyLive = null;
                }
                updateRegistration(2, handlerTyreCompanyLive);
                if (handlerTyreCompanyLive != null) {
                    tyreCompanyLiveGetValue = handlerTyreCompanyLive.get();
                } else {
                    tyreCompanyLiveGetValue = null;
                }
                // read StringUtils.isNotEmpty(handler.tyreCompanyLive)
                boolean handlerTyreCompanyLiveJavaLangStringLengthInt0 = StringUtils.isNotEmpty(tyreCompanyLiveGetValue);
                // A non-empty tyreCompanyLive shows titleText. Anything else hides it with GONE,
                // so it takes no space in the layout.
                if (tyreCompanyDirtyFlags != 0) {
                    if (handlerTyreCompanyLiveJavaLangStringLengthInt0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // read (StringUtils.isNotEmpty(handler.tyreCompanyLive)) ? View.VISIBLE : View.GONE
                handlerTyreCompanyLiveJavaLangStringLengthInt0ViewVISIBLEViewGONE = ((handlerTyreCompanyLiveJavaLangStringLengthInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            } else {
                // This VISIBLE is never applied, because titleText is written only under mask
                // 0x64, which takes the other branch.
                tyreCompanyLiveGetValue = null;
                handlerTyreCompanyLiveJavaLangStringLengthInt0ViewVISIBLEViewGONE = View.VISIBLE;
            }
            // 0x68 pairs tyreModelLive's bit 0x8 with 0x20 and 0x40; the field is observed in slot
            // 3 and shown in modelInput.
            if ((dirtyFlags & 0x68L) != 0) {
                // read handler.tyreModelLive
                ObservableField<java.lang.String> handlerTyreModelLive;
                if (handler != null) {
                    handlerTyreModelLive = handler.tyreModelLive;
                } else {
                    handlerTyreModelLive = null;
                }
                updateRegistration(3, handlerTyreModelLive);
                if (handlerTyreModelLive != null) {
                    tyreModelLiveGetValue = handlerTyreModelLive.get();
                } else {
                    tyreModelLiveGetValue = null;
                }
            } else {
                tyreModelLiveGetValue = null;
            }
            // 0x70 pairs tyreStatusLive's bit 0x10 with 0x20 and 0x40; the field is observed in
            // slot 4 and shown in footerText.
            if ((dirtyFlags & 0x70L) != 0) {
                // read handler.tyreStatusLive
                ObservableField<java.lang.String> handlerTyreStatusLive;
                if (handler != null) {
                    handlerTyreStatusLive = handler.tyreStatusLive;
                } else {
                    handlerTyreStatusLive = null;
                }
                updateRegistration(4, handlerTyreStatusLive);
                if (handlerTyreStatusLive != null) {
                    handlerTyreStatusLiveGetValue = handlerTyreStatusLive.get();
                } else {
                    handlerTyreStatusLiveGetValue = null;
                }
            } else {
                handlerTyreStatusLiveGetValue = null;
            }
        } else {
            handlerTyreStatusLiveGetValue = null;
            tyreCompanyLiveGetValue = null;
            tyreModelLiveGetValue = null;
            handlerTyreSizeLiveGetValue = null;
            handlerTyreCompanyLiveJavaLangStringLengthInt0ViewVISIBLEViewGONE = View.VISIBLE;
        }
        // Listeners and watchers go on only during a full rebind. Replacing the handler or the
        // model does not reinstall them, because they read handler and tyreDetails when each event
        // fires.
        if ((dirtyFlags & 0x40L) != 0) {

            this.submitButton.setOnClickListener(mCallback14);

            // With null before, on and after callbacks, only the inverse listener remains, and it
            // runs after each text change.
            TextViewBindingAdapter.setTextWatcher(this.brandInput, null, null, null, brandInputandroidTextAttrChanged);

            // modelInput and treadInput get a click listener as well as a watcher, so a tap opens
            // the date picker while text set on them still reaches the presenter's fields.
            this.modelInput.setOnClickListener(mCallback12);

            TextViewBindingAdapter.setTextWatcher(this.modelInput, null, null, null, modelInputandroidTextAttrChanged);

            TextViewBindingAdapter.setTextWatcher(this.sizeInput, null, null, null, sizeInputandroidTextAttrChanged);

            TextViewBindingAdapter.setTextWatcher(this.pressureInput, null, null, null, pressureInputandroidTextAttrChanged);

            this.treadInput.setOnClickListener(mCallback11);

            TextViewBindingAdapter.setTextWatcher(this.treadInput, null, null, null, treadInputandroidTextAttrChanged);

            TextViewBindingAdapter.setTextWatcher(this.serialInput, null, null, null, serialInputandroidTextAttrChanged);

            this.mboundView1.setOnClickListener(mCallback10);

            this.mboundView7.setOnClickListener(mCallback13);
        }
        // The button label and the four model-backed inputs are refreshed together from the values
        // read at the start of this pass.
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, tyreDetailsTyreIdLongToStringTyreDetailsTyreIdNullUpdateTyreCompanyAddTyreDetails);

            TextViewBindingAdapter.setText(this.brandInput, oldApproxTyreLife);

            TextViewBindingAdapter.setText(this.sizeInput, tyreDetailsGetTyreModel);

            TextViewBindingAdapter.setText(this.pressureInput, oldPreviousKm);

            TextViewBindingAdapter.setText(this.serialInput, oldSerialNo);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.modelInput, tyreModelLiveGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.treadInput, handlerTyreSizeLiveGetValue);
        }
        // Text and visibility come from the same snapshot of tyreCompanyLive, so the title is
        // never visible with stale text.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, tyreCompanyLiveGetValue);
            this.titleText.setVisibility(handlerTyreCompanyLiveJavaLangStringLengthInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.footerText, handlerTyreStatusLiveGetValue);
        }
    }

    /**
     * Any set bit counts as pending, including 0x40 left by invalidateAll before the first pass.
     */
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
            // Assigns instead of ORing: 0x40 alone is enough because every mask in executeBindings
            // includes 0x40, so the pass rewrites every view group.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is the model, 1 to 4 are the
     * presenter's fields and 5 is the presenter. Returning true tells the base class a rebind is
     * needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTyreDetails((AddTyreDetailsModel) object, fieldId);
            case 1 :
                return onChangeTyreSizeLive((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTyreCompanyLive((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTyreModelLive((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeTyreStatusLive((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeHandler((AddTyreDetailsPresenter) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound.
        return false;
    }

    // field id 0 means every property of the observed object changed
    private boolean onChangeTyreDetails(AddTyreDetailsModel TyreDetails, int fieldId) {
        // Only a whole-object notification marks the model dirty. A change reported for a single
        // property id is ignored, and the inputs keep their old text.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableField.set notifies with field id 0, so every set on tyreSizeLive marks bit 0x2.
     */
    private boolean onChangeTyreSizeLive(ObservableField<java.lang.String> TyreSizeLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTyreCompanyLive(ObservableField<java.lang.String> TyreCompanyLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTyreModelLive(ObservableField<java.lang.String> TyreModelLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTyreStatusLive(ObservableField<java.lang.String> TyreStatusLive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-presenter notification marks 0x20, which makes the next pass read all four of its
     * fields and register them again.
     */
    private boolean onChangeHandler(AddTyreDetailsPresenter Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
