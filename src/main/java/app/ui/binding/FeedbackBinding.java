/*
 * Binds a feedback dialog to a presenter and a request model. Comment text flows both ways between
 * the model's description and the input field, and the presenter's errorMessage drives the field's
 * error. A radio group records the yes/no choice on the presenter. Setters and observed changes
 * set bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits under
 * the lock, then pushes only the affected values to views. Clicks return through onItemClick: id 1
 * (submitButton) dismisses the dialog, and id 2 (cancelButton) validates the input and sends the
 * feedback over an RxJava call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.CaseFeedbackRequestModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.callbacks.FeedbackResponseForwarder;
import app.api.callbacks.SupportCaseRepository;
import app.api.callbacks.FeedbackThrowableForwarder;
import app.base.BaseDialogFragment;
import app.support.feedback.FeedbackFragment;
import app.support.presenter.FeedbackCallback;
import app.support.presenter.FeedbackPresenter;
import app.export.StringUtils;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedbackBinding extends CaseFeedbackBinding implements app.ui.click.ClickPositionListener.ItemClickCallback {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids 6 to 10 are views that are only looked up, not bound. Slots 0 to 5 hold the root and
        // the tagged views that the constructor clears.
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvFeedbackHeader, 6);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.viewTitle, 7);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvFeedbackThanks, 8);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.rbYes, 9);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.rbNo, 10);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout feedbackContainer;
    // listeners
    public FeedbackRadioListener mRadioListener;
    /**
     * Each click listener forwards to onItemClick with a fixed callback id (1 here, 2 for the next
     * field), so one method serves both buttons.
     */
    public final android.view.View.OnClickListener mOnClickListener;
    public final android.view.View.OnClickListener mSendFeedbackListener;
    @Override
    public void setFeedbackModel(@Nullable CaseFeedbackRequestModel feedbackModel) {
        // The model is not passed to updateRegistration, so edits inside it do not mark this
        // binding dirty. Only calling this setter again sets bit 0x4.
        this.mFeedbackModel = feedbackModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FeedbackPresenter viewModel) {
        // Registration slot 0 routes presenter notifications to onFieldChange case 0, which sets
        // bit 0x1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener descriptionWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of feedbackModel.getDescription()
            //         is feedbackModel.setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(commentInput);
            // feedbackModel
            CaseFeedbackRequestModel feedbackModel = mFeedbackModel;
            // feedbackModel != null
            boolean feedbackModelJavaLangObjectNull = false;



            feedbackModelJavaLangObjectNull = (feedbackModel) != (null);
            if (feedbackModelJavaLangObjectNull) {


                feedbackModel.setDescription(callbackArg_0);
            }
        }
    };

    public FeedbackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: 0 for the presenter and 1 for its errorMessage field.
        super(bindingComponent, root, 2
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[5]
        , (com.dorrimex.elvadex.common.views.CustomEditText) bindings[2]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioGroup) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[7]
        );
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.commentInput.setTag(null);
        this.feedbackContainer = (android.widget.LinearLayout) bindings[0];
        this.feedbackContainer.setTag(null);
        this.ratingGroup.setTag(null);
        this.commentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new app.ui.click.ClickPositionListener(this, 1);
        mSendFeedbackListener = new app.ui.click.ClickPositionListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial-pass flag. Every mask tested in executeBindings (0xc, 0xb,
                // 0x9, 0x8) contains it, so this single bit reruns every section, including the
                // one-time wiring of listeners and the text watcher.
                mDirtyFlags = 0x8L;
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

    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FeedbackPresenter) object, fieldId);
            case 1 :
                return onChangeViewModelErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FeedbackPresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a bit set by another thread during this
        // pass stays in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CaseFeedbackRequestModel feedbackModel = mFeedbackModel;
        FeedbackPresenter viewModel = mViewModel;
        java.lang.String feedbackModelDescription = null;
        java.lang.String viewModelErrorMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMessage = null;
        FeedbackRadioListener viewModelRadioListener = null;
        // 0xc covers a model change (0x4) or the initial pass (0x8). For example, flags 0x4 read
        // the description here and skip the error and radio sections.
        if ((dirtyFlags & 0xcL) != 0) {
            // read feedbackModel != null
            boolean feedbackModelJavaLangObjectNull = false;


            feedbackModelJavaLangObjectNull = (feedbackModel) != (null);
            if (feedbackModelJavaLangObjectNull) {
                // read feedbackModel.getDescription()
                feedbackModelDescription = feedbackModel.getDescription();
            }
        }
        // 0xb covers a presenter change, an errorMessage change or the initial pass. Slot 1 is
        // re-registered each time so that observation follows the current presenter's
        // errorMessage; when there is no presenter, null is registered.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage;
                }
                updateRegistration(1, viewModelErrorMessage);


                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessageGet = viewModelErrorMessage.get();
                }
        }
        // 0x9 covers a presenter change or the initial pass. One listener is created on first use
        // and then only repointed. With no presenter the local stays null, so the radio group is
        // given a null listener below.
        if ((dirtyFlags & 0x9L) != 0) {



                if (viewModel != null) {
                    // one cached listener, pointed at the current view model
                    viewModelRadioListener = mRadioListener;
                    if (viewModelRadioListener == null) {
                        viewModelRadioListener = new FeedbackRadioListener();
                        mRadioListener = viewModelRadioListener;
                    }
                    viewModelRadioListener.presenter = viewModel;
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the initial pass: the two buttons get their listeners and
            // descriptionWatcher is attached, so typing writes back to the model.
            this.submitButton.setOnClickListener(mOnClickListener);
            this.cancelButton.setOnClickListener(mSendFeedbackListener);
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, descriptionWatcher);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The description, or null when no model is set, is written to the field on a model
            // change or the initial pass.
            TextViewBindingAdapter.setText(this.commentInput, feedbackModelDescription);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // No inverse listener is passed, so the radio choice reaches the presenter only
            // through FeedbackRadioListener.
            RadioGroupBindingAdapter.setListeners(this.ratingGroup, viewModelRadioListener,
                (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The current error text, or null when the presenter or its field is missing, is
            // handed to the comment layout.
            app.util.time.AppUtils.setFieldError(this.commentLayout, viewModelErrorMessageGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // feedbackModel
        CaseFeedbackRequestModel feedbackModel = mFeedbackModel;
        // viewModel
        FeedbackPresenter viewModel = mViewModel;



        // Ids match those given to the listeners in the constructor: 1 for submitButton and 2 for
        // cancelButton.
        switch(callbackId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The presenter's view is cast to DialogFragment, so it must be a dialog for the
                // dismiss to work.
                if (viewModelJavaLangObjectNull) {
                    // close the feedback dialog
                    ((DialogFragment) viewModel.view).dismiss();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The current model goes to the presenter and is stamped with the case id. The
                    // cast requires the presenter's view to be a FeedbackFragment.
                    viewModel.feedbackRequest = feedbackModel;
                    feedbackModel.setCaseId(((FeedbackFragment) viewModel.view).caseId);
                    boolean descriptionValid;
                    // An empty description sets the localized error on the observed errorMessage;
                    // through bit 0x2 the next rebind shows it on the field. A non-empty
                    // description clears it with null.
                    if (StringUtils.isNotEmpty(viewModel.feedbackRequest.getDescription())) {
                        viewModel.errorMessage.set(null);
                        descriptionValid = true;
                    } else {
                        viewModel.errorMessage.set(viewModel.getContext().getString(R.string.enter_description));
                        descriptionValid = false;
                    }
                    // Both checks always run, so with an empty description and no choice the user
                    // sees the field error and the toast together. isFilled and isReallyGood come
                    // from FeedbackRadioListener, and rbYes maps to satisfied true.
                    boolean satisfactionChosen = true;
                    if (viewModel.isFilled) {
                        if (viewModel.isReallyGood) {
                            viewModel.feedbackRequest.setSatisfied(true);
                        } else {
                            viewModel.feedbackRequest.setSatisfied(false);
                        }
                    } else {
                        FeedbackPresenter.FeedbackView feedbackView = viewModel.view;
                        String message = viewModel.getContext().getString(R.string.please_check_your_experience_satisfaction);
                        ((BaseDialogFragment) feedbackView).showMessage(message, MDToast.TYPE_ERROR);
                        satisfactionChosen = false;
                    }
                    // send only when both the satisfaction choice and the description are present
                    if (satisfactionChosen && descriptionValid) {
                        ((FeedbackFragment) viewModel.view).progress.show();
                        // A progress indicator is shown, then the request runs on the io
                        // scheduler. Its result or error is delivered on the main thread to
                        // forwarders wrapping a FeedbackCallback for this presenter.
                        SupportCaseRepository repository = viewModel.repository;
                        FeedbackCallback callback = new FeedbackCallback(viewModel);
                        Disposable disposable = repository.api.sendFeedback(feedbackModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new FeedbackResponseForwarder(repository, callback), new FeedbackThrowableForwarder(repository, callback));
                        // The subscription is kept in the presenter's disposables, tying its
                        // lifetime to that container.
                        viewModel.disposables.add(disposable);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): feedbackModel
        flag 3 (0x8L): null
        flag mapping end*/
    public static class FeedbackRadioListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * executeBindings sets this before attaching the listener. It must be non-null whenever a
         * check event arrives.
         */
        public FeedbackPresenter presenter;
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int id) {
            FeedbackPresenter presenter = this.presenter;

            // -1 means no button is checked. Once isFilled is true it is never reset here, even if
            // the check is later cleared.
            if(group.getCheckedRadioButtonId() != -1){
                presenter.isFilled = true;
            }

            // Any id other than the two buttons leaves isReallyGood unchanged.
            if(id == R.id.rbYes) {
                presenter.isReallyGood = true;
            } else if(id == R.id.rbNo) {
                presenter.isReallyGood = false;
            }
        }
    }
}
