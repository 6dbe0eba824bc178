/*
 * Binds a dialog layout for reopening a support case to a CreateUpdateCaseModel and a
 * ReopenCasePresenter, pushing model values into the views and pulling typed text and radio
 * choices back. Setters and observable callbacks set bits in a shared dirty mask, and
 * executeBindings later consumes that mask to update only the views whose inputs changed. Every
 * click listener routes through onItemClick by a numeric source id; the save path validates the
 * form, builds a multipart request and subscribes to the repository's reopenCase call. Radio
 * selection is written into the presenter by the nested ContactCheckedListener, which the save
 * path later reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.CaseAttachmentModel;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.api.callbacks.CaseResponseRelay;
import app.api.callbacks.ReopenCaseErrorRelay;
import app.api.callbacks.SupportCaseRepository;
import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.support.feedback.ReopenCaseFragment;
import app.support.presenter.ReopenCaseCallback;
import app.support.presenter.ReopenCasePresenter;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

/**
 * Adds the concrete view wiring on top of the base binding: it fills the base-class view fields
 * from the mapped bindings array and acts as the single ItemClickCallback for all
 * ClickPositionListener instances it creates.
 */
public class CaseUpdateBinding extends app.ui.binding.CreateUpdateCaseBinding implements app.ui.click.ClickPositionListener.ItemClickCallback {

    /**
     * Views that have ids but no binding expressions, mapped to their slot in the bindings array;
     * slots 0 to 8 come from tagged views and these ids take slots 9 to 11, for 12 slots in all.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llAttachments, 9);
        sViewsWithIds.put(R.id.rbWeb, 10);
        sViewsWithIds.put(R.id.rbMobile, 11);
    }

    public final android.widget.ScrollView scrollView;
    public final android.widget.Button submitButton;
    /**
     * One listener per click source id, each forwarding to onItemClick with its id; the ids 1 to 5
     * are what the switch in onItemClick dispatches on.
     */
    public final android.view.View.OnClickListener submitListener;
    public final android.view.View.OnClickListener attachListener;
    public final android.view.View.OnClickListener mobileListener;
    public final android.view.View.OnClickListener closeListener;
    public final android.view.View.OnClickListener addListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener descriptionInputEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of caseModel.description
            //         is caseModel.setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionInput);
            // caseModel
            CreateUpdateCaseModel caseModel = mCaseModel;
            // caseModel != null
            boolean caseModelJavaLangObjectNull = false;

            // Typing into the description field writes back to the model only when a model is
            // bound; with no model the typed text is simply dropped.
            caseModelJavaLangObjectNull = (caseModel) != (null);
            if (caseModelJavaLangObjectNull) {

                caseModel.setDescription(callbackArg_0);
            }
        }
    };
    /**
     * Bit mask of pending rebinds, guarded by synchronizing on this; starting at -1 sets every
     * bit, so the first executeBindings runs every branch, including one-time listener setup.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created lazily on the first rebind that sees a presenter and then reused, so rebinding swaps
     * its presenter rather than allocating a new listener.
     */
    public app.ui.binding.CaseUpdateBinding.ContactCheckedListener contactCheckedListener;

    public CaseUpdateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // Scans the root for tagged views and the ids in sViewsWithIds, returning a 12-slot array
        // that the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CaseUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding registers, matching the
        // registration slots 0, 1 and 2 used in the setters and executeBindings.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomEditText) bindings[2]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioGroup) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        );
        // Tags left by the layout for view lookup are cleared once the views are captured so they
        // cannot be mistaken for user tags.
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        this.descriptionInput.setTag(null);
        this.attachButton.setTag(null);
        this.attachmentPreview.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton = (android.widget.Button) bindings[4];
        this.submitButton.setTag(null);
        this.statusGroup.setTag(null);
        this.descriptionLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        // Source ids map as: 1 attachment preview, 2 submit button, 3 attach button, 4 cancel, 5
        // save.
        this.submitListener = new app.ui.click.ClickPositionListener(this, 5);
        this.attachListener = new app.ui.click.ClickPositionListener(this, 1);
        this.mobileListener = new app.ui.click.ClickPositionListener(this, 3);
        this.closeListener = new app.ui.click.ClickPositionListener(this, 4);
        this.addListener = new app.ui.click.ClickPositionListener(this, 2);
        // Must run last, after all listener fields are assigned, because the rebind it schedules
        // attaches those listeners to the views.
        invalidateAll();
    }

    @Override
    public void setCaseModel(@Nullable CreateUpdateCaseModel caseModel) {
        // Registers the model in slot 0 so its change callbacks reach onChangeCaseModel; replacing
        // the model moves the registration to the new object.
        updateRegistration(0, caseModel);
        this.mCaseModel = caseModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding with that field id before scheduling the
        // rebind.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.support.presenter.ReopenCasePresenter viewModel) {
        // Slot 1 observes the presenter; its errorMessage field is registered separately in slot 2
        // during executeBindings.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Save path: copies the case id and attachments from the fragment into the model,
            // marks it as added through source 2, then runs two independent checks so both the
            // description error and the contact message can show in one click.
            case 5: {
                // viewModel
                app.support.presenter.ReopenCasePresenter viewModel = mViewModel;
                // caseModel
                CreateUpdateCaseModel caseModel = mCaseModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // validate the form, then send the reopen request
                    viewModel.caseModel = caseModel;
                    caseModel.setCaseId(((ReopenCaseFragment) viewModel.view).caseId);
                    caseModel.setAttachment(((ReopenCaseFragment) viewModel.view).attachments);
                    caseModel.setAddedThrough(2);
                    boolean descriptionValid;
                    // An empty description sets the error text, which the errorMessage
                    // registration turns into a field error on descriptionLayout on the next
                    // rebind; a valid one clears it to null.
                    if (StringUtils.isNotEmpty(viewModel.caseModel.getDescription())) {
                        viewModel.errorMessage.set(null);
                        descriptionValid = true;
                    } else {
                        viewModel.errorMessage.set(viewModel.getContext().getString(R.string.enter_description));
                        descriptionValid = false;
                    }
                    boolean contactValid = true;
                    // contactSelected is only set by ContactCheckedListener; the contact code is 2
                    // when mobile was picked and 1 otherwise, so a web choice and any non-mobile
                    // choice both send 1.
                    if (viewModel.contactSelected) {
                        if (viewModel.mobileSelected) {
                            viewModel.caseModel.setContact(2);
                        } else {
                            viewModel.caseModel.setContact(1);
                        }
                    } else {
                        String message = viewModel.getContext().getString(R.string.please_check_contact_via_radio_button);
                        ((BaseDialogFragment) viewModel.view).showMessage(message, MDToast.TYPE_ERROR);
                        contactValid = false;
                    }
                    // A request is sent only when both checks pass; otherwise nothing is sent and
                    // the progress indicator stays hidden.
                    if (contactValid && descriptionValid) {
                        ((ReopenCaseFragment) viewModel.view).progress.show();
                        SupportCaseRepository repository = viewModel.repository;
                        ReopenCaseCallback callback = new ReopenCaseCallback(viewModel);
                        Long caseId = caseModel.getCaseId();
                        // Each text field becomes its own form-data part; a null case id, empty
                        // description, null contact or null source yields a null body passed
                        // straight to reopenCase.
                        RequestBody caseIdBody = caseId != null
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(caseId))
                                : null;
                        String description = caseModel.getDescription();
                        RequestBody descriptionBody = StringUtils.isNotEmpty(description)
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), description)
                                : null;
                        Integer contact = caseModel.getContact();
                        RequestBody contactBody = contact != null
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(contact))
                                : null;
                        ArrayList<MultipartBody.Part> attachmentParts = new ArrayList<>();
                        if (caseModel.getAttachment() != null) {
                            // Attachments are numbered by list position, so three files go up as
                            // attachment[0], attachment[1] and attachment[2], each with its file
                            // name and a MIME type derived from its path.
                            for (int index = 0; index < caseModel.getAttachment().size(); index++) {
                                CaseAttachmentModel attachment = caseModel.getAttachment().get(index);
                                String path = attachment.getFile();
                                File file = new File(path);
                                RequestBody fileBody = RequestBody.create(MediaType.parse(AppUtils.getMimeType(path)), file);
                                attachmentParts.add(MultipartBody.Part.createFormData("attachment[" + index + "]",
                                        file.getName(), fileBody));
                            }
                        }
                        Integer addedThrough = caseModel.getAddedThrough();
                        RequestBody addedThroughBody = addedThrough != null
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(addedThrough))
                                : null;
                        // Network work runs on the io scheduler and both relays are called back on
                        // the main thread, where the progress indicator and dialog views can be
                        // touched.
                        Disposable disposable = repository.api
                                .reopenCase(caseIdBody, descriptionBody, attachmentParts, contactBody, addedThroughBody)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new CaseResponseRelay(repository, callback), new ReopenCaseErrorRelay(repository, callback));
                        // The subscription is kept in the presenter's disposables rather than
                        // here, so its lifetime follows the presenter.
                        viewModel.disposables.add(disposable);
                    }
                }
                break;
            }
            // Sources 1, 2 and 3 all open the document picker; they differ only in which view was
            // tapped.
            case 1: {
                // viewModel
                app.support.presenter.ReopenCasePresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.chooseDocument();
                }
                break;
            }
            case 3: {
                // viewModel
                app.support.presenter.ReopenCasePresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.chooseDocument();
                }
                break;
            }
            // Cancel dismisses the dialog without touching the model or any pending request.
            case 4: {
                // viewModel
                app.support.presenter.ReopenCasePresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    ((DialogFragment) viewModel.view).dismiss();
                }
                break;
            }
            case 2: {
                // viewModel
                app.support.presenter.ReopenCasePresenter viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.chooseDocument();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The mask is snapshotted and zeroed under the lock, so changes flagged while views update
        // are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caseModelDescription = null;
        CreateUpdateCaseModel caseModel = mCaseModel;
        app.support.presenter.ReopenCasePresenter viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelErrorMessage = null;
        java.lang.String errorMessageGet = null;
        app.ui.binding.CaseUpdateBinding.ContactCheckedListener viewModelContactCheckedAndroi = null;
        // 0x9 is the model bit or the full-refresh bit; for example setCaseModel sets 0x1, 0x1 &
        // 0x9 is nonzero so the text is refreshed, while 0x1 & 0xe is zero so the error branch is
        // skipped.
        if ((dirtyFlags & 0x9L) != 0) {

                if (caseModel != null) {

                    caseModelDescription = caseModel.getDescription();
                }
        }
        // 0xe covers the presenter, its errorMessage field and a full refresh, since any of them
        // can change the error text shown.
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xa limits listener work to a new presenter or a full refresh; an errorMessage
            // change alone does not rebuild it.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (viewModel != null) {

                        if (this.contactCheckedListener == null) {

                            this.contactCheckedListener = new app.ui.binding.CaseUpdateBinding.ContactCheckedListener();
                        }
                        viewModelContactCheckedAndroi = this.contactCheckedListener;
                    }

                    // With no presenter this stays null, so the radio group below is given a null
                    // listener.
                    if (viewModelContactCheckedAndroi != null) {

                        viewModelContactCheckedAndroi.setValue(viewModel);
                    }
            }

                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage;
                }

                // Re-registers slot 2 on every pass so a new presenter's errorMessage replaces the
                // old one; passing null drops the observation.
                updateRegistration(2, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    errorMessageGet = viewModelErrorMessage.get();
                }
        }
        // Bit 0x8 is set only by invalidateAll and the initial mask, so click and text-watcher
        // listeners are attached once per full refresh, not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cancelButton.setOnClickListener(closeListener);
            this.saveButton.setOnClickListener(submitListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, descriptionInputEtandroidTextAttrChanged);
            this.attachButton.setOnClickListener(mobileListener);
            this.attachmentPreview.setOnClickListener(attachListener);
            this.submitButton.setOnClickListener(addListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The binding adapter skips setting text that already matches, which stops the inverse
            // listener from feeding back into a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, caseModelDescription);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.statusGroup, viewModelContactCheckedAndroi, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null error string is passed through too, which lets the field error be cleared
            // when validation passes.
            AppUtils.setFieldError(this.descriptionLayout, errorMessageGet);
        }
    }

    /**
     * Any set bit, including the full-refresh bit from invalidateAll, counts as a pending binding.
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
            // Assigns rather than ORs: 0x8 alone is enough because every branch in executeBindings
            // also tests that bit.
            mDirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the registration slot given to updateRegistration, so slot 2 is
        // the errorMessage field.
        switch (localFieldId) {
            case 0:
                return onChangeCaseModel((CreateUpdateCaseModel) object, fieldId);
            case 1:
                return onChangeViewModel((app.support.presenter.ReopenCasePresenter) object, fieldId);
            case 2:
                return onChangeViewModelErrorMessage((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCaseModel(CreateUpdateCaseModel CaseModel, int fieldId) {
        // Only field id 0 marks the model dirty; callbacks for any other property id return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(app.support.presenter.ReopenCasePresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returning true makes the framework schedule a rebind, which then re-reads errorMessage and
     * updates the field error.
     */
    private boolean onChangeViewModelErrorMessage(ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bridges the radio group to the presenter: it records that some contact option was picked and
     * whether it was the mobile option, which the save path reads.
     */
    public static class ContactCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {

        public app.support.presenter.ReopenCasePresenter value;

        public ReopenCasePresenter setValue(ReopenCasePresenter value) {

            this.value = value;
            // Returns the stored presenter, or null when cleared, so callers can tell whether a
            // listener target is present.
            return (value == null) ? null : this.value;
        }

        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            ReopenCasePresenter presenter = this.value;
            // contactSelected only ever turns true here; clearing the group afterwards does not
            // reset it.
            if (group.getCheckedRadioButtonId() != -1) {
                presenter.contactSelected = true;
            }
            // Any checked id other than rbWeb or rbMobile leaves mobileSelected unchanged.
            if (checkedId == R.id.rbWeb) {
                presenter.mobileSelected = false;
            } else if (checkedId == R.id.rbMobile) {
                presenter.mobileSelected = true;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): caseModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.errorMessage
        flag 3 (0x8L): null
    flag mapping end*/
}
