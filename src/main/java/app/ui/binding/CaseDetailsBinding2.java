/*
 * Binds a CaseDetailsModel onto a scroll view of case fields and routes three button clicks to
 * case actions through the CaseDetailsPresenter. Setters record which input changed as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, reads the
 * model once, swaps any value that StringUtils.isAvailable rejects for R.string.not_available, and
 * writes seven texts. Button listeners are attached only on the initial pass. Clicks come back
 * through onItemClick with the source id each ClickPositionListener was built with: id 1 starts an
 * edit-case request, and ids 2 and 3 open the feedback and reopen-case dialogs.
 */
package app.ui.binding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.CaseDetailsModel;
import com.dorrimex.elvadex.support_section.caseDetails.CaseDetailsFragment;

import java.util.Date;

import app.export.StringUtils;
import app.support.feedback.FeedbackFragment;
import app.support.feedback.ReopenCaseFragment;
import app.support.presenter.CaseDetailsPresenter;
import app.support.presenter.CaseDetailsCallback;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import app.util.time.AppUtils;
import io.reactivex.disposables.Disposable;

public class CaseDetailsBinding2 extends CaseDetailsBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Maps view ids to slots of the 22-slot array built by mapBindings, so views that are found
     * only by id land in slots 11 to 21. The lower slots hold the root and the views whose tags
     * the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.caseDetailsContainer, 11);
        sViewsWithIds.put(R.id.tvCaseIdTitle, 12);
        sViewsWithIds.put(R.id.tvSubjectTitle, 13);
        sViewsWithIds.put(R.id.tvCreationDateTitle, 14);
        sViewsWithIds.put(R.id.tvCaseTypeTitle, 15);
        sViewsWithIds.put(R.id.tvCaseStatusTitle, 16);
        sViewsWithIds.put(R.id.tvSeverityTitle, 17);
        sViewsWithIds.put(R.id.tvByTitle, 18);
        sViewsWithIds.put(R.id.tvCaseConversation, 19);
        sViewsWithIds.put(R.id.viewConversation, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
    }

    public final ScrollView mboundView0;
    /**
     * Each listener wraps this binding with a source id that onItemClick switches on. mCallback22
     * (id 1) goes on firstButton, mCallback23 (id 3) on secondButton and mCallback21 (id 2) on
     * thirdButton.
     */
    public final android.view.View.OnClickListener mCallback21;
    public final android.view.View.OnClickListener mCallback23;
    public final android.view.View.OnClickListener mCallback22;
    // 0x1: caseDetails, 0x2: view model, 0x4: initial binding
    public long mDirtyFlags = -1L;

    public CaseDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // The slot count of 22 must cover the highest slot that the private constructor casts,
        // which is 21 for the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private CaseDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable inputs. It matches registration indices 0 and 1, which
        // the setters use for the case model and the presenter.
        super(bindingComponent, root, 2
                , (Button) bindings[8]
                , (Button) bindings[10]
                , (Button) bindings[9]
                , (RelativeLayout) bindings[11]
                , (RecyclerView) bindings[21]
                , (TextView) bindings[7]
                , (TextView) bindings[18]
                , (CustomTextView) bindings[19]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[16]
                , (TextView) bindings[4]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (TextView) bindings[17]
                , (TextView) bindings[2]
                , (TextView) bindings[13]
                , (View) bindings[20]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.detailOne.setTag(null);
        this.detailTwo.setTag(null);
        this.detailThree.setTag(null);
        this.detailFour.setTag(null);
        this.detailFive.setTag(null);
        this.detailSix.setTag(null);
        // Storing the binding under R.id.dataBinding lets the root view be mapped back to this
        // object.
        root.setTag(R.id.dataBinding, this);
        this.mCallback21 = new ClickPositionListener(this, 2);
        this.mCallback23 = new ClickPositionListener(this, 3);
        this.mCallback22 = new ClickPositionListener(this, 1);
        // Sets the initial-binding bit, so the first executeBindings attaches the button listeners
        // and fills every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of OR-ing them, so only 0x4 remains. Because 0x4
                // is inside the 0x5 text mask, the next pass rebinds the texts as well as the
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one that a setter set while a pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for the case model and 1 for
        // the presenter. Any other index is ignored and returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeCaseDetails((CaseDetailsModel) object, fieldId);
        case 1 :
            return onChangeViewModel((CaseDetailsPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCaseDetails(CaseDetailsModel CaseDetails, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the model dirty. Changes reported for
        // single properties return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CaseDetailsPresenter ViewModel, int fieldId) {
        // Bit 0x2 lies outside the 0x5 mask tested in executeBindings, so a presenter change alone
        // rebinds no text. onItemClick reads this.viewModel at click time instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCaseDetails(CaseDetailsModel CaseDetails) {
        // Registers the new model under index 0, replacing the previous registration, so the
        // model's change notifications reach onFieldChange.
        updateRegistration(0, CaseDetails);
        this.caseDetails = CaseDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        // This only requests a rebind; the views change on the next executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(CaseDetailsPresenter ViewModel) {
        // Index 1 ties presenter notifications to onChangeViewModel. The stored viewModel is what
        // onItemClick reads.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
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
            // The flags are taken and zeroed under the same lock the setters use. A setter that
            // runs during this pass therefore sets its bit for the following pass, and the change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model into a local means one pass uses a single object, even if
        // setCaseDetails runs meanwhile.
        CaseDetailsModel caseDetails = this.caseDetails;
        boolean dateStringAvailable = false;
        java.lang.String caseDetailsMobileText = null;
        java.lang.String caseDetailsStatus;
        java.lang.String caseDetailsSeverity;
        java.lang.String caseDetailsMobile;
        java.lang.String caseDetailsId;
        boolean typeAvailable;
        boolean statusAvailable;
        boolean severityAvailable;
        boolean mobileAvailable;
        java.lang.String dateString;
        boolean subjectAvailable;
        boolean idAvailable;
        java.lang.String caseDetailsType;
        java.lang.String caseDetailsSubject;

        // Mask 0x5 is the case-model bit plus the initial bit. Only when one of them is set are
        // the model's fields read and tested.
        if ((dirtyFlags & 0x5L) != 0) {
                Date caseDetailsDate;
                if (caseDetails != null) {
                    // read caseDetails.type
                    caseDetailsType = caseDetails.getType();
                    // read caseDetails.status
                    caseDetailsStatus = caseDetails.getStatus();
                    // read caseDetails.severity
                    caseDetailsSeverity = caseDetails.getSeverity();
                    // read caseDetails.mobile
                    caseDetailsMobile = caseDetails.getMobile();
                    // read caseDetails.date
                    caseDetailsDate = caseDetails.getDate();
                    // read caseDetails.subject
                    caseDetailsSubject = caseDetails.getSubject();
                    // read caseDetails.caseId
                    caseDetailsId = caseDetails.getCaseId();
                } else {
                    // With no model, every field falls back to null, and the availability tests
                    // below then decide what each text shows.
                    caseDetailsId = null;
                    caseDetailsType = null;
                    caseDetailsStatus = null;
                    caseDetailsSeverity = null;
                    caseDetailsMobile = null;
                    caseDetailsDate = null;
                    caseDetailsSubject = null;
                }

                typeAvailable = StringUtils.isAvailable(caseDetailsType);
                statusAvailable = StringUtils.isAvailable(caseDetailsStatus);
                severityAvailable = StringUtils.isAvailable(caseDetailsSeverity);
                mobileAvailable = StringUtils.isAvailable(caseDetailsMobile);
                // format caseDetails.date for display
                dateString = AppUtils.formatDateTime(caseDetailsDate);
                subjectAvailable = StringUtils.isAvailable(caseDetailsSubject);
                idAvailable = StringUtils.isAvailable(caseDetailsId);
            // Each availability result sets one bit of a pair, and only in the local copy. For
            // example, a usable type sets 0x4000 and an unusable one sets 0x2000; mDirtyFlags
            // itself is not touched.
            if((dirtyFlags & 0x5L) != 0) {
                if(typeAvailable) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(statusAvailable) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(severityAvailable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(mobileAvailable) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(subjectAvailable) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(idAvailable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // The date is tested after formatting, so its availability depends on the string
                // from AppUtils.formatDateTime, not on the raw Date.
                dateStringAvailable = StringUtils.isAvailable(dateString);
            if((dirtyFlags & 0x5L) != 0) {
                if(dateStringAvailable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            // Outside the 0x5 mask nothing is read. These nulls never reach the views, because the
            // setText block below is guarded by the same mask.
            caseDetailsId = null;
            caseDetailsType = null;
            caseDetailsStatus = null;
            caseDetailsSeverity = null;
            caseDetailsMobile = null;
            dateString = null;
            caseDetailsSubject = null;
            typeAvailable = false;
            statusAvailable = false;
            severityAvailable = false;
            mobileAvailable = false;
            subjectAvailable = false;
            idAvailable = false;
        }
        java.lang.String dateText;
        java.lang.String severityText;
        // missing values are shown as "not available"
        if ((dirtyFlags & 0x5L) != 0) {
            // A rejected value is replaced by R.string.not_available, read from the resources of
            // the view that will show it. For example, an unavailable severity makes detailFive
            // show that string instead of the model's severity.
            dateText = dateStringAvailable ? dateString : detailFour.getResources().getString(R.string.not_available);
            severityText = severityAvailable ? caseDetailsSeverity : detailFive.getResources().getString(R.string.not_available);
            if (!idAvailable) {
                caseDetailsId = detailOne.getResources().getString(R.string.not_available);
            }
            if (!subjectAvailable) {
                caseDetailsSubject = detailSix.getResources().getString(R.string.not_available);
            }
            if (!statusAvailable) {
                caseDetailsStatus = detailTwo.getResources().getString(R.string.not_available);
            }
            if (!typeAvailable) {
                caseDetailsType = detailThree.getResources().getString(R.string.not_available);
            }
            // The mobile value, or its not_available replacement, is the text shown in titleText.
            caseDetailsMobileText = mobileAvailable ? caseDetailsMobile : titleText.getResources().getString(R.string.not_available);
        } else {
            caseDetailsId = null;
            caseDetailsType = null;
            dateText = null;
            severityText = null;
            caseDetailsStatus = null;
            caseDetailsSubject = null;
        }
        // Listeners are set only on the initial pass. They never need replacing, because the
        // ClickPositionListener objects are final and the presenter is looked up at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstButton.setOnClickListener(mCallback22);
            this.secondButton.setOnClickListener(mCallback23);
            this.thirdButton.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Values map to views as follows: mobile to titleText, id to detailOne, status to
            // detailTwo, type to detailThree, date to detailFour, severity to detailFive and
            // subject to detailSix.
            TextViewBindingAdapter.setText(this.titleText, caseDetailsMobileText);
            TextViewBindingAdapter.setText(this.detailOne, caseDetailsId);
            TextViewBindingAdapter.setText(this.detailTwo, caseDetailsStatus);
            TextViewBindingAdapter.setText(this.detailThree, caseDetailsType);
            TextViewBindingAdapter.setText(this.detailFour, dateText);
            TextViewBindingAdapter.setText(this.detailFive, severityText);
            TextViewBindingAdapter.setText(this.detailSix, caseDetailsSubject);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the listener that fired: 1 from firstButton, 2 from thirdButton and
        // 3 from secondButton.
        switch(sourceId) {
            case 2: {
                // The presenter is copied to a local and null-checked. With no presenter, or with
                // no case id, the click does nothing.
                CaseDetailsPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    String caseId = viewModel.caseDetails.caseId;
                    if (caseId != null) {
                        CaseDetailsPresenter.CaseDetailsView callback = viewModel.view;
                        // The case id string is parsed to a long for the dialog arguments. For
                        // example, "1042" becomes 1042L, and a non-numeric id makes Long.valueOf
                        // throw NumberFormatException.
                        Long viewModelCaseDetailsId = Long.valueOf(caseId);
                        // The presenter's view must be a CaseDetailsFragment. Its child fragment
                        // manager hosts the dialog, which ties the dialog to that fragment.
                        Fragment fragment = (CaseDetailsFragment) callback;
                        FeedbackFragment feedbackFragment = new FeedbackFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("caseId", viewModelCaseDetailsId);
                        feedbackFragment.setArguments(bundle);
                        feedbackFragment.setCancelable(true);
                        feedbackFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                        // The dialog class name serves as the fragment tag.
                        feedbackFragment.show(fragment.getChildFragmentManager(), FeedbackFragment.class.getName());
                    }
                }
                break;
            }
            // This follows the same flow as source id 2, with the same "caseId" argument and
            // dialog style, but opens ReopenCaseFragment instead.
            case 3: {
                CaseDetailsPresenter viewModel = this.viewModel;
                if (viewModel != null) {
                    String caseId = viewModel.caseDetails.caseId;
                    if (caseId != null) {
                        CaseDetailsPresenter.CaseDetailsView callback = viewModel.view;
                        Long viewModelCaseDetailsId = Long.valueOf(caseId);
                        Fragment fragment = (CaseDetailsFragment) callback;
                        ReopenCaseFragment reopenCaseFragment = new ReopenCaseFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("caseId", viewModelCaseDetailsId);
                        reopenCaseFragment.setArguments(bundle);
                        reopenCaseFragment.setCancelable(true);
                        reopenCaseFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AlertDialogTheme);
                        reopenCaseFragment.show(fragment.getChildFragmentManager(), ReopenCaseFragment.class.getName());
                    }
                }
                break;
            }
            case 1: {
                CaseDetailsPresenter viewModel = this.viewModel;
                if (viewModel != null && viewModel.caseDetails.caseId != null) {
                    // Shows the progress indicator first, then starts editCase with the parsed
                    // case id and a CaseDetailsCallback built on the presenter. The returned
                    // Disposable goes into the presenter's disposables, so it can be disposed
                    // together with them.
                    viewModel.view.showProgressIndicator();
                    Disposable disposable = viewModel.repository.editCase(
                            Long.valueOf(viewModel.caseDetails.caseId), new CaseDetailsCallback(viewModel));
                    viewModel.disposables.add(disposable);
                }
                break;
            }
        }
    }
}
