/*
 * Binds a support-case form layout to a case model, a CreateCasePresenter and user details, and
 * sends the form as a multipart request. Setters and observable callbacks set bits in dirtyFlags.
 * executeBindings takes and clears those bits under the lock, then pushes only the affected values
 * into the views. Text watchers and spinner listeners write user edits back into the case model
 * and the presenter's selected fields. Every click lands in onItemClick, where source 4 validates
 * the form, builds the request parts and subscribes to the repository call; subject and
 * description errors travel back through presenter observables that executeBindings shows on the
 * input layouts.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.CaseAttachmentModel;
import com.dorrimex.elvadex.models.CreateUpdateCaseModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.UserDetails;
import com.dorrimex.elvadex.support_section.createCase.CreateCaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.base.BaseFragment;
import app.export.StringUtils;
import app.api.callbacks.CreateCaseErrorConsumer;
import app.api.callbacks.CreateCaseSuccessConsumer;
import app.api.callbacks.SupportCaseRepository;
import app.ui.click.ClickPositionListener;
import support.createcase.callbacks.CaseCreatedCallback;
import support.createcase.callbacks.CreateCasePresenter;
import app.util.time.AppUtils;

/**
 * Acts as the callback for its own ClickPositionListener instances, so each click listener created
 * in the constructor ends in onItemClick with its source number.
 */
public class CreateCaseBinding extends CreateUpdateCaseBinding2 implements ClickPositionListener.ItemClickCallback {

    public final ScrollView scrollView;
    public final Button submitButton2;
    /**
     * Maps the ids of views that have no binding expressions to array slots 16 to 25, so
     * mapBindings places them there. Slots 0 to 15 hold the tagged views that the private
     * constructor casts by position.
     */
    public static final SparseIntArray VIEW_INDEXES;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.tvAccountNoTitle, 16);
        VIEW_INDEXES.put(R.id.tvUserTypeTitle, 17);
        VIEW_INDEXES.put(R.id.tvVerifiedMobileTitle, 18);
        VIEW_INDEXES.put(R.id.tvVerifiedEmailTitle, 19);
        VIEW_INDEXES.put(R.id.tvCaseRegardingTitle, 20);
        VIEW_INDEXES.put(R.id.tvSeverityTitle, 21);
        VIEW_INDEXES.put(R.id.llAttachments, 22);
        VIEW_INDEXES.put(R.id.rgContactVia, 23);
        VIEW_INDEXES.put(R.id.rbWeb, 24);
        VIEW_INDEXES.put(R.id.rbMobile, 25);
    }

    public final CustomEditText subjectInput;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener imageClickListener;
    public final View.OnClickListener clearClickListener;
    public final View.OnClickListener attachClickListener;
    /**
     * Bits 0x1 to 0x80 match local field ids 0 to 7 from onFieldChange, 0x100 marks new user
     * details and 0x200 a full rebind. The field starts at -1, every bit set, until the
     * constructor's invalidateAll replaces it. Every read and write in this class happens under
     * synchronized (this).
     */
    public long dirtyFlags = -1L;

    public CreateCaseBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the 26 views under root into one array, indexed as the private constructor
        // expects, and then delegates to it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, VIEW_INDEXES));
    }

    private CreateCaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding registers, matching ids 0 to 7 in
        // onFieldChange. The slot each cast reads must agree with VIEW_INDEXES and the layout's
        // tags, or the cast fails or binds the wrong view.
        super(bindingComponent, root, 8
                , (Button) bindings[15]
                , (CustomEditText) bindings[11]
                , (ImageButton) bindings[14]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[22]
                , (RadioButton) bindings[25]
                , (RadioButton) bindings[24]
                , (RadioGroup) bindings[23]
                , (Spinner) bindings[6]
                , (Spinner) bindings[7]
                , (TextInputLayout) bindings[10]
                , (TextInputLayout) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[20]
                , (TextView) bindings[1]
                , (TextView) bindings[21]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[4]
                , (TextView) bindings[18]
        );
        // The tags used to locate each bound view are reset to null once the view is held in a
        // field.
        this.submitButton.setTag(null);
        this.remarksEditText.setTag(null);
        this.photoButton.setTag(null);
        this.photoImage.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton2 = (Button) bindings[13];
        this.submitButton2.setTag(null);
        this.subjectInput = (CustomEditText) bindings[9];
        this.subjectInput.setTag(null);
        this.typeSpinner.setTag(null);
        this.severitySpinner.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.label1.setTag(null);
        this.value1.setTag(null);
        this.label2.setTag(null);
        this.value2.setTag(null);
        this.value3.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, so it can be fetched back
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // The number given to each listener is the sourceId that onItemClick switches on. Source 4
        // runs the full validate-and-send flow; sources 1 to 3 call submitCase on the presenter.
        submitClickListener = new ClickPositionListener(this, 4);
        imageClickListener = new ClickPositionListener(this, 1);
        clearClickListener = new ClickPositionListener(this, 2);
        attachClickListener = new ClickPositionListener(this, 3);
        // Sets the full-rebind bit 0x200, so the first executeBindings attaches the listeners and
        // reads every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag means executeBindings has work to do. The check takes the same lock as
        // the writers, so it never sees a half-updated value.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are dropped. This is safe because 0x200 is
            // part of every mask tested in executeBindings, so each section runs on the next pass.
            dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from the observable registered under localFieldId to its handler. Each
        // handler marks its bit only for fieldId 0 and returns true to ask for a rebind; any other
        // fieldId returns false and nothing is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSelectedCaseType((ObservableField<EntityIdAndValueModel>) object, fieldId);
            case 1:
                return onChangeViewModelCaseTypes((ObservableList<EntityIdAndValueModel>) object, fieldId);
            case 2:
                return onChangeViewModelCaseDescription((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelSeverities((ObservableList<EntityIdAndValueModel>) object, fieldId);
            case 4:
                return onChangeViewModelCaseTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeCreateCase((CreateUpdateCaseModel) object, fieldId);
            case 6:
                return onChangeViewModelSelectedSeverity((ObservableField<EntityIdAndValueModel>) object, fieldId);
            case 7:
                return onChangeViewModel((CreateCasePresenter) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is the presenter's selectedCaseType. Bit 0x1 makes the next pass re-read it and apply
     * it to typeSpinner.
     */
    private boolean onChangeViewModelSelectedCaseType(ObservableField<EntityIdAndValueModel> ViewModelSelectedCaseType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the presenter's caseTypes list. Bit 0x2 makes the next pass hand the list to
     * typeSpinner again.
     */
    private boolean onChangeViewModelCaseTypes(ObservableList<EntityIdAndValueModel> ViewModelCaseTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the description error text. Bit 0x4 re-applies it to firstInputLayout.
     */
    private boolean onChangeViewModelCaseDescription(ObservableField<String> ViewModelCaseDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is the severities list. Bit 0x8 reloads the entries of severitySpinner.
     */
    private boolean onChangeViewModelSeverities(ObservableList<EntityIdAndValueModel> ViewModelSeverities, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the subject error text. Bit 0x10 re-applies it to secondInputLayout.
     */
    private boolean onChangeViewModelCaseTitle(ObservableField<String> ViewModelCaseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is the case model itself. Bit 0x20 re-reads its subject, description and case id, and
     * the id picks the button label.
     */
    private boolean onChangeCreateCase(CreateUpdateCaseModel CreateCase, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is selectedSeverity. Bit 0x40 re-applies the selection to severitySpinner.
     */
    private boolean onChangeViewModelSelectedSeverity(ObservableField<EntityIdAndValueModel> ViewModelSelectedSeverity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is the presenter. Bit 0x80 is part of every presenter mask, so a change here re-reads
     * all six of its observables.
     */
    private boolean onChangeViewModel(CreateCasePresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCreateCase(CreateUpdateCaseModel CreateCase) {
        // Registers the model under slot 5 so its own change notifications reach
        // onChangeCreateCase. Passing null drops the earlier registration.
        updateRegistration(5, CreateCase);
        this.createCase = CreateCase;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        // Schedules executeBindings instead of running it, so several setter calls in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public void setUserDetails(UserDetails UserDetails) {
        // Unlike the other two setters, this one makes no registration. Later changes inside the
        // same UserDetails object reach the views only when this setter is called again, which
        // sets 0x100.
        this.userDetails = UserDetails;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public void setViewModel(CreateCasePresenter ViewModel) {
        // Registers the presenter under slot 7. Both the field and the registration are replaced
        // before the bit is set, so the next pass reads the new presenter's observables.
        updateRegistration(7, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // updated sets fresh bits on the field, and a later pass handles it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userAccountNumber = null;
        java.lang.String userName = null;
        java.lang.String userEmail = null;
        java.lang.String userType = null;
        UserDetails userDetails = this.userDetails;
        java.lang.String userMobile = null;
        java.lang.Long createCaseCaseId = null;
        java.lang.String saveOrUpdateStr = null;
        java.lang.String createCaseDescription = null;
        java.lang.String createCaseSubject = null;
        boolean userAccountNumberNotEmpty = false;
        boolean userEmailNotEmpty = false;
        boolean userTypeNotEmpty = false;
        boolean userMobileNotEmpty = false;
        boolean isNewCase = false;
        CreateUpdateCaseModel createCase = this.createCase;
        boolean userNameNotEmpty = false;
        ObservableField<EntityIdAndValueModel> viewModelSelectedCaseType1 = null;
        java.lang.String viewModelCaseDescriptionGet = null;
        ObservableList<EntityIdAndValueModel> viewModelCaseTypes1 = null;
        ObservableField<java.lang.String> viewModelCaseDescription1 = null;
        ObservableList<EntityIdAndValueModel> viewModelSeverities1 = null;
        ObservableField<java.lang.String> viewModelCaseTitle1 = null;
        ObservableField<EntityIdAndValueModel> viewModelSelectedSeverity3 = null;
        java.lang.String viewModelCaseTitleGet1 = null;
        EntityIdAndValueModel viewModelSelectedCaseType3 = null;
        EntityIdAndValueModel viewModelSelectedSeverity5 = null;
        CreateCasePresenter viewModel = this.viewModel;

        // 0x300 means new user details (0x100) or a full rebind (0x200). When userDetails is null
        // all five strings stay null, so every one of them is later replaced with not_available.
        if ((dirtyFlags & 0x300L) != 0) {



                if (userDetails != null) {
                    // read userDetails.accountNumber
                    userAccountNumber = userDetails.getAccountNumber();
                    // read userDetails.email
                    userEmail = userDetails.getEmail();
                    // read userDetails.userType
                    userType = userDetails.getUserType();
                    // read userDetails.mobile
                    userMobile = userDetails.getMobile();
                    // read userDetails.name
                    userName = userDetails.getName();
                }


                // read StringUtils.isNotEmpty(userAccountNumber)
                userAccountNumberNotEmpty = StringUtils.isNotEmpty(userAccountNumber);
                // read StringUtils.isNotEmpty(userEmail)
                userEmailNotEmpty = StringUtils.isNotEmpty(userEmail);
                // read StringUtils.isNotEmpty(userType)
                userTypeNotEmpty = StringUtils.isNotEmpty(userType);
                // read StringUtils.isNotEmpty(userMobile)
                userMobileNotEmpty = StringUtils.isNotEmpty(userMobile);
                // read StringUtils.isNotEmpty(userName)
                userNameNotEmpty = StringUtils.isNotEmpty(userName);
            // These branch bits are ORed only into the local copy, so they never reach the field
            // or change what the next pass does.
            if((dirtyFlags & 0x300L) != 0) {
                if(userAccountNumberNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x300L) != 0) {
                if(userEmailNotEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x300L) != 0) {
                if(userTypeNotEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x300L) != 0) {
                if(userMobileNotEmpty) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x300L) != 0) {
                if(userNameNotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // Each null or empty value is replaced with the not_available string, read through
                // the view that will show it. For example, an empty email makes value2 show that
                // text instead of a blank.
                if (!userAccountNumberNotEmpty) {
                    // read label1.getResources().getString(R.string.not_available)
                    userAccountNumber = label1.getResources().getString(R.string.not_available);
                }
                if (!userNameNotEmpty) {
                    // read value1.getResources().getString(R.string.not_available)
                    userName = value1.getResources().getString(R.string.not_available);
                }
                if (!userTypeNotEmpty) {
                    // read label2.getResources().getString(R.string.not_available)
                    userType = label2.getResources().getString(R.string.not_available);
                }
                if (!userEmailNotEmpty) {
                    // read value2.getResources().getString(R.string.not_available)
                    userEmail = value2.getResources().getString(R.string.not_available);
                }
                if (!userMobileNotEmpty) {
                    // read value3.getResources().getString(R.string.not_available)
                    userMobile = value3.getResources().getString(R.string.not_available);
                }
        }

        // 0x220 means the case model changed or a full rebind is due. A null createCase leaves
        // caseId null, so it counts as a new case and the button reads save.
        if ((dirtyFlags & 0x220L) != 0) {



                if (createCase != null) {
                    // read createCase.caseId
                    createCaseCaseId = createCase.getCaseId();
                    // read createCase.description
                    createCaseDescription = createCase.getDescription();
                    // read createCase.subject
                    createCaseSubject = createCase.getSubject();
                }
            // a case without an id has not been saved yet
            isNewCase = createCaseCaseId == null;
            if((dirtyFlags & 0x220L) != 0) {
                if(isNewCase) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                // For example, a caseId of 42 gives the update label and a null caseId gives the
                // save label. The label is read from submitButton's resources.
                if (isNewCase) {
                    // read submitButton.getResources().getString(R.string.save)
                    saveOrUpdateStr = submitButton.getResources().getString(R.string.save);
                }
                else {
                    // read submitButton.getResources().getString(R.string.update)
                    saveOrUpdateStr = submitButton.getResources().getString(R.string.update);
                }
        }

        // 0x2df combines the full rebind, a presenter change and the bits for its six observable
        // slots. Each inner check narrows this to one slot plus those two shared bits.
        if ((dirtyFlags & 0x2dfL) != 0) {


            // 0x281 is a full rebind, a new presenter or a changed selectedCaseType.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCaseType
                        viewModelSelectedCaseType1 = viewModel.selectedCaseType;
                    }
                    // Re-registers slot 0 on each qualifying pass, so a replaced field object is
                    // tracked, and a null presenter drops the old registration. The value is read
                    // only after registration.
                    updateRegistration(0, viewModelSelectedCaseType1);


                    if (viewModelSelectedCaseType1 != null) {
                        // read viewModel.selectedCaseType.get()
                        viewModelSelectedCaseType3 = viewModelSelectedCaseType1.get();
                    }
            }
            // 0x282 covers caseTypes. Only the list object is registered and kept; setEntries
            // receives it later in this method.
            if ((dirtyFlags & 0x282L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.caseTypes
                        viewModelCaseTypes1 = viewModel.caseTypes;
                    }
                    updateRegistration(1, viewModelCaseTypes1);
            }
            // 0x284 covers caseDescription, which holds the description error text or null.
            if ((dirtyFlags & 0x284L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.caseDescription
                        viewModelCaseDescription1 = viewModel.caseDescription;
                    }
                    updateRegistration(2, viewModelCaseDescription1);


                    if (viewModelCaseDescription1 != null) {
                        // read viewModel.caseDescription.get()
                        viewModelCaseDescriptionGet = viewModelCaseDescription1.get();
                    }
            }
            // 0x288 covers severities, handled like caseTypes.
            if ((dirtyFlags & 0x288L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.severities
                        viewModelSeverities1 = viewModel.severities;
                    }
                    updateRegistration(3, viewModelSeverities1);
            }
            // 0x290 covers caseTitle, which holds the subject error text or null.
            if ((dirtyFlags & 0x290L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.caseTitle
                        viewModelCaseTitle1 = viewModel.caseTitle;
                    }
                    updateRegistration(4, viewModelCaseTitle1);


                    if (viewModelCaseTitle1 != null) {
                        // read viewModel.caseTitle.get()
                        viewModelCaseTitleGet1 = viewModelCaseTitle1.get();
                    }
            }
            // 0x2c0 covers selectedSeverity, handled like selectedCaseType.
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedSeverity
                        viewModelSelectedSeverity3 = viewModel.selectedSeverity;
                    }
                    updateRegistration(6, viewModelSelectedSeverity3);


                    if (viewModelSelectedSeverity3 != null) {
                        // read viewModel.selectedSeverity.get()
                        viewModelSelectedSeverity5 = viewModelSelectedSeverity3.get();
                    }
            }
        }
        // Runs only on a full rebind. Listeners and text watchers are therefore attached after
        // invalidateAll, not again on every value change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.submitButton.setOnClickListener(submitClickListener);
            // Only the after-change hook is given. It calls descriptionAttrChanged, which copies
            // the typed text into createCase.
            TextViewBindingAdapter.setTextWatcher(this.remarksEditText, null
            , null
            , null
            , descriptionAttrChanged);
            this.photoButton.setOnClickListener(attachClickListener);
            this.photoImage.setOnClickListener(imageClickListener);
            // submitButton2 gets clearClickListener, source 2, which onItemClick sends to the
            // presenter's submitCase.
            this.submitButton2.setOnClickListener(clearClickListener);
            TextViewBindingAdapter.setTextWatcher(this.subjectInput, null
            , null
            , null
            , subjectAttrChanged);
            // Selection changes on both spinners flow through these listeners into the presenter's
            // selected fields.
            StringUtils.setSpinnerSelectionListener(this.typeSpinner, typeSpinnerandroidSelectionAttrChanged);
            StringUtils.configureSpinner(this.typeSpinner, 2, null);
            StringUtils.setSpinnerSelectionListener(this.severitySpinner, severitySpinnerandroidSelectionAttrChanged);
            StringUtils.configureSpinner(this.severitySpinner, 2, null);
        }
        // Writes the model's subject and description into the inputs. Together with the two text
        // listeners this keeps the text in both directions, and the button label follows whether
        // the case has an id.
        if ((dirtyFlags & 0x220L) != 0) {

            TextViewBindingAdapter.setText(this.submitButton, saveOrUpdateStr);
            TextViewBindingAdapter.setText(this.remarksEditText, createCaseDescription);
            TextViewBindingAdapter.setText(this.subjectInput, createCaseSubject);
        }
        // In each pass, the entries of a spinner are applied before its selection.
        if ((dirtyFlags & 0x282L) != 0) {

            StringUtils.setEntries(this.typeSpinner, (ArrayList) viewModelCaseTypes1);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            StringUtils.setSpinnerSelection(this.typeSpinner, viewModelSelectedCaseType3);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            StringUtils.setEntries(this.severitySpinner, (ArrayList) viewModelSeverities1);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            StringUtils.setSpinnerSelection(this.severitySpinner, viewModelSelectedSeverity5);
        }
        // firstInputLayout shows whatever caseDescription holds. onItemClick stores an error text
        // there when the description is empty and null when it is filled.
        if ((dirtyFlags & 0x284L) != 0) {

            AppUtils.setFieldError(this.firstInputLayout, viewModelCaseDescriptionGet);
        }
        // secondInputLayout shows caseTitle in the same way, for the subject field.
        if ((dirtyFlags & 0x290L) != 0) {

            AppUtils.setFieldError(this.secondInputLayout, viewModelCaseTitleGet1);
        }
        // The five user fields receive the values prepared above, with not_available already in
        // place of any empty one.
        if ((dirtyFlags & 0x300L) != 0) {

            TextViewBindingAdapter.setText(this.label1, userAccountNumber);
            TextViewBindingAdapter.setText(this.value1, userName);
            TextViewBindingAdapter.setText(this.label2, userType);
            TextViewBindingAdapter.setText(this.value2, userEmail);
            TextViewBindingAdapter.setText(this.value3, userMobile);
        }
    }

    /**
     * Runs after each edit in remarksEditText and copies its text into the current case model's
     * description. Edits are dropped while no model is set.
     */
    public InverseBindingListener descriptionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(remarksEditText);

            CreateUpdateCaseModel Cretecaseandroidised = createCase;

            boolean androidTextAttrChangedCreateCase = (Cretecaseandroidised) != (null);
            if (androidTextAttrChangedCreateCase) {

                Cretecaseandroidised.setDescription(callbackArg0);
            }
        }
    };
    /**
     * Does the same for subjectInput, writing into the model's subject.
     */
    public InverseBindingListener subjectAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(subjectInput);

            CreateUpdateCaseModel Cretecaseandroidised = createCase;

            boolean androidTextAttrChangedCreateCase = (Cretecaseandroidised) != (null);
            if (androidTextAttrChangedCreateCase) {

                Cretecaseandroidised.setSubject(callbackArg0);
            }
        }
    };
    /**
     * Stores the selected item, cast to EntityIdAndValueModel, in the presenter's
     * selectedCaseType. When the value differs, that set notifies slot 0, marks 0x1, and the next
     * pass applies the same selection back to the spinner. Nothing happens while the presenter or
     * the field is null.
     */
    public InverseBindingListener typeSpinnerandroidSelectionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            java.lang.Object callbackArg0 = typeSpinner.getSelectedItem();

            CreateCasePresenter viewModel = CreateCaseBinding.this.viewModel;

            boolean androidxDatabindingViewDataBindingViewModel = (viewModel) != (null);
            boolean androidxDatabindingViewDataBindingViewModelSelectedCaseType = false;
            ObservableField<EntityIdAndValueModel> viewModelSelectedCaseType = null;

            if (androidxDatabindingViewDataBindingViewModel) {



                // read viewModel.selectedCaseType
                viewModelSelectedCaseType = viewModel.selectedCaseType;
                androidxDatabindingViewDataBindingViewModelSelectedCaseType = (viewModelSelectedCaseType) != (null);
                if (androidxDatabindingViewDataBindingViewModelSelectedCaseType) {


                    viewModelSelectedCaseType.set(((EntityIdAndValueModel)(callbackArg0)));
                }
            }
        }
    };
    /**
     * Same as the type listener, but for severitySpinner and the presenter's selectedSeverity,
     * registered under slot 6.
     */
    public InverseBindingListener severitySpinnerandroidSelectionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {

            java.lang.Object callbackArg0 = severitySpinner.getSelectedItem();

            CreateCasePresenter viewModel = CreateCaseBinding.this.viewModel;

            boolean androidxDatabindingViewDataBindingViewModel = (viewModel) != (null);
            boolean androidxDatabindingViewDataBindingViewModelSelectedSeverity = false;
            ObservableField<EntityIdAndValueModel> viewModelSelectedSeverity = null;

            if (androidxDatabindingViewDataBindingViewModel) {



                // read viewModel.selectedSeverity
                viewModelSelectedSeverity = viewModel.selectedSeverity;
                androidxDatabindingViewDataBindingViewModelSelectedSeverity = (viewModelSelectedSeverity) != (null);
                if (androidxDatabindingViewDataBindingViewModelSelectedSeverity) {


                    viewModelSelectedSeverity.set(((EntityIdAndValueModel)(callbackArg0)));
                }
            }
        }
    };

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                CreateCasePresenter viewModel = CreateCaseBinding.this.viewModel;
                if (viewModel != null) {
                    viewModel.submitCase();
                }
                break;
            }
            case 2: {
                CreateCasePresenter viewModel1 = CreateCaseBinding.this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.submitCase();
                }
                break;
            }
            case 3: {
                CreateCasePresenter viewModel3 = CreateCaseBinding.this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.submitCase();
                }
                break;
            }
            case 4: {
                // Source 4 comes from submitButton. The bound case is handed to the presenter and
                // stamped with added-through 2, the presenter user's id and type, and the
                // fragment's current attachment list.
                CreateUpdateCaseModel caseModel = CreateCaseBinding.this.createCase;
                CreateCasePresenter viewModel2 = CreateCaseBinding.this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.caseModel = caseModel;
                    caseModel.setAddedThrough(2);
                    caseModel.setUserId(viewModel2.user.getUserId());
                    caseModel.setUserType(viewModel2.user.getUserType());
                    caseModel.setAttachment(((CreateCaseFragment) viewModel2.view).attachments);

                    // an entity id of -1 means nothing was picked in the spinner
                    boolean isValid;
                    // Each check records its result and carries on instead of returning. One click
                    // therefore shows every failed check: toasts for type, severity and contact,
                    // and field errors for subject and description.
                    if (viewModel2.selectedCaseType.get().getEntityId() == -1L) {
                        String message = viewModel2.getContext().getResources().getString(R.string.select_case_regarding_type);
                        ((BaseFragment) viewModel2.view).showMessage(message, MDToast.TYPE_ERROR);
                        isValid = false;
                    } else {
                        viewModel2.caseModel.setTypeId(viewModel2.selectedCaseType.get().getEntityId());
                        isValid = true;
                    }
                    boolean severityValid;
                    if (viewModel2.selectedSeverity.get().getEntityId() == -1L) {
                        String message = viewModel2.getContext().getResources().getString(R.string.select_severity);
                        ((BaseFragment) viewModel2.view).showMessage(message, MDToast.TYPE_ERROR);
                        severityValid = false;
                    } else {
                        viewModel2.caseModel.setSeverityId(viewModel2.selectedSeverity.get().getEntityId());
                        severityValid = true;
                    }
                    if (!severityValid) {
                        isValid = false;
                    }
                    ArrayList<MultipartBody.Part> attachmentParts = null;
                    boolean subjectValid;
                    // A filled subject clears the error with null. An empty one stores the
                    // enter_subject text in caseTitle, which executeBindings shows on
                    // secondInputLayout.
                    if (StringUtils.isNotEmpty(viewModel2.caseModel.getSubject())) {
                        viewModel2.caseTitle.set(null);
                        subjectValid = true;
                    } else {
                        viewModel2.caseTitle.set(viewModel2.getContext().getResources().getString(R.string.enter_subject));
                        subjectValid = false;
                    }
                    if (!subjectValid) {
                        isValid = false;
                    }
                    boolean descriptionValid;
                    // Works the same way for the description, through caseDescription and
                    // firstInputLayout.
                    if (StringUtils.isNotEmpty(viewModel2.caseModel.getDescription())) {
                        viewModel2.caseDescription.set(null);
                        descriptionValid = true;
                    } else {
                        viewModel2.caseDescription.set(viewModel2.getContext().getResources().getString(R.string.enter_description));
                        descriptionValid = false;
                    }
                    if (!descriptionValid) {
                        isValid = false;
                    }
                    // Any checked button in the contact group counts as a choice. contactViaMobile
                    // is the inverse of contactRadioButton being checked: checked gives contact 1,
                    // any other checked button gives contact 2.
                    viewModel2.isContactSelected = ((CreateCaseFragment) viewModel2.view).binding.contactRadioGroup.getCheckedRadioButtonId() != -1
                            ? Boolean.TRUE : Boolean.FALSE;
                    boolean contactViaMobile = viewModel2.contactViaMobile = ((CreateCaseFragment) viewModel2.view).binding.contactRadioButton.isChecked()
                            ? Boolean.FALSE : Boolean.TRUE;
                    boolean contactValid = true;
                    if (viewModel2.isContactSelected) {
                        if (contactViaMobile) {
                            viewModel2.caseModel.setContact(2);
                        } else {
                            viewModel2.caseModel.setContact(1);
                        }
                    } else {
                        String message = viewModel2.getContext().getResources().getString(R.string.please_check_contact_via_radio_button);
                        ((BaseFragment) viewModel2.view).showMessage(message, MDToast.TYPE_ERROR);
                        contactValid = false;
                    }
                    // The request is sent only when every check passed. The loading dialog is
                    // shown before the call is built.
                    if (contactValid && isValid) {
                        ((CreateCaseFragment) viewModel2.view).loadingDialog.show();
                        SupportCaseRepository repository = viewModel2.viewModel;
                        CaseCreatedCallback callback = new CaseCreatedCallback(viewModel2);
                        Long caseId = caseModel.getCaseId();
                        // Each scalar field becomes a multipart text part, or null when absent.
                        // For example, a new case with a null caseId sends no caseId part.
                        RequestBody caseIdBody = caseId != null
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(caseId)) : null;
                        String userId = caseModel.getUserId();
                        RequestBody userIdBody = StringUtils.isNotEmpty(userId)
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), userId) : null;
                        String userType = caseModel.getUserType();
                        RequestBody userTypeBody = StringUtils.isNotEmpty(userType)
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), userType) : null;
                        Long typeId = caseModel.getTypeId();
                        RequestBody typeIdBody = typeId != null
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(typeId)) : null;
                        Long severityId = caseModel.getSeverityId();
                        RequestBody severityIdBody;
                        if (severityId != null) {
                            severityIdBody = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(severityId));
                        } else {
                            severityIdBody = null;
                        }
                        String subject = caseModel.getSubject();
                        RequestBody subjectBody = StringUtils.isNotEmpty(userId)
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), subject) : null;
                        String description = caseModel.getDescription();
                        RequestBody descriptionBody = StringUtils.isNotEmpty(description)
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), description) : null;
                        Integer contact = caseModel.getContact();
                        RequestBody contactBody = contact != null
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(contact)) : null;
                        ArrayList<CaseAttachmentModel> attachment = caseModel.getAttachment();
                        // documentIds maps form keys to document-id parts. attachmentParts is
                        // allocated only for a non-empty list, so with no attachments it reaches
                        // the API as null.
                        HashMap<String, RequestBody> documentIds = new HashMap<>();
                        if (attachment != null && attachment.size() > 0) {
                            attachmentParts = new ArrayList<>();
                        }
                        if (caseModel.getAttachment() != null) {
                            // Keys carry the list index i. For example, [documentId 7, no file]
                            // and [no documentId, file "/sdcard/a.png"] give documentIds
                            // {"attachment[0].documentId": "7"} and one file part named
                            // "attachment[1].file" with file name a.png and the MIME type from
                            // getMimeType.
                            for (int i = 0; i < attachment.size(); i++) {
                                CaseAttachmentModel attachmentModel = attachment.get(i);
                                RequestBody documentIdBody;
                                if (attachment.get(i).getDocumentId() != null) {
                                    documentIdBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                                            String.valueOf(attachment.get(i).getDocumentId()));
                                } else {
                                    documentIdBody = null;
                                }
                                // only attachments that are not uploaded yet are sent as files
                                MultipartBody.Part filePart;
                                if (StringUtils.isNotEmpty(attachmentModel.getFile())
                                        && attachment.get(i).getDocumentId() == null) {
                                    File file = new File(attachmentModel.getFile());
                                    RequestBody fileBody = RequestBody.create(MediaType.parse(AppUtils.getMimeType(attachmentModel.getFile())),
                                            file);
                                    filePart = MultipartBody.Part.createFormData("attachment[" + i + "].file",
                                            file.getName(), fileBody);
                                } else {
                                    filePart = null;
                                }
                                if (documentIdBody != null) {
                                    documentIds.put("attachment[" + i + "].documentId", documentIdBody);
                                }
                                if (filePart != null) {
                                    attachmentParts.add(filePart);
                                }
                            }
                        }
                        Integer addedThrough = caseModel.getAddedThrough();
                        RequestBody addedThroughBody = addedThrough != null
                                ? RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(addedThrough)) : null;
                        // subscribeOn(Schedulers.io()) runs the call on an IO thread.
                        // observeOn(mainThread) delivers the result to the consumers on the main
                        // thread. Both consumers share the same repository and
                        // CaseCreatedCallback.
                        Disposable disposable = repository.api.createOrUpdateCase(caseIdBody, userIdBody, userTypeBody,
                                typeIdBody, severityIdBody, subjectBody, descriptionBody, contactBody, addedThroughBody,
                                documentIds, attachmentParts)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new CreateCaseSuccessConsumer(repository, callback),
                                        new CreateCaseErrorConsumer(repository, callback));
                        // Keeps the subscription in the presenter's disposables collection rather
                        // than dropping the Disposable.
                        viewModel2.disposables.add(disposable);
                    }
                }
                break;
            }
        }
    }
}
