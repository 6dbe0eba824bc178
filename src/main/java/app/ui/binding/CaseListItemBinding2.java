/*
 * Binds one support case card: six text fields show the case's date, id, severity, status, subject
 * and type, and two buttons start work on the case through the dashboard fragment's presenter.
 * setCaseModel() sets bit 0x1 and setViewModel() sets bit 0x2, while invalidateAll() replaces the
 * flags with 0x4, the first-pass bit that attaches both click listeners. executeBindings()
 * rewrites the texts on bit 0x1 or 0x4; the view model is read only when a button is tapped, in
 * onItemClick(), which switches on the id each listener was built with. Both click paths show a
 * progress indicator and hand the resulting subscription to the presenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.CaseListModel;
import com.dorrimex.elvadex.support_section.dashBoard.DashBoardSupportFragment;

import java.util.Date;
import java.util.HashMap;

import app.api.callbacks.CaseDetailsErrorConsumer;
import app.api.callbacks.CaseDetailsResponseConsumer;
import app.api.callbacks.SupportCaseRepository;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import support.dashboard.presenter.CaseDetailsCallback;
import support.dashboard.presenter.CaseListPresenter;
import support.dashboard.presenter.CreateCaseCallback;
import support.listeners.CaseListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CaseListItemBinding2 extends CaseListItemBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener onClickListenerEdit;
    public final View.OnClickListener onClickListenerOpen;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCaseDate, 9);
        sViewsWithIds.put(R.id.tvCaseDateTitle, 10);
        sViewsWithIds.put(R.id.ivSubject, 11);
        sViewsWithIds.put(R.id.tvSubjectTitle, 12);
        sViewsWithIds.put(R.id.ivCaseId, 13);
        sViewsWithIds.put(R.id.tvCaseIdTitle, 14);
        sViewsWithIds.put(R.id.ivType, 15);
        sViewsWithIds.put(R.id.tvTypeTitle, 16);
        sViewsWithIds.put(R.id.ivSeverity, 17);
        sViewsWithIds.put(R.id.tvSeverityTitle, 18);
        sViewsWithIds.put(R.id.ivStatus, 19);
        sViewsWithIds.put(R.id.tvStatusTitle, 20);
    }

    public CaseListItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots: indexes 0 to 8 are the card, the six bound texts and the two buttons,
        // and 9 to 20 are the id-only icons and titles listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    // The views are mapped once and then handed to the fields
    private CaseListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[8], (CardView) bindings[0], (ImageButton) bindings[7], (ImageView) bindings[9], (ImageView) bindings[13], (ImageView) bindings[17], (ImageView) bindings[19], (ImageView) bindings[11], (ImageView) bindings[15], (CustomTextView) bindings[1], (CustomTextView) bindings[10], (CustomTextView) bindings[3], (CustomTextView) bindings[14], (CustomTextView) bindings[5], (CustomTextView) bindings[18], (CustomTextView) bindings[6], (CustomTextView) bindings[20], (CustomTextView) bindings[2], (CustomTextView) bindings[12], (CustomTextView) bindings[4], (CustomTextView) bindings[16]);
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.menuButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.detailText.setTag(null);
        this.extraText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids come back to onItemClick() as viewID: 2 from the action button, which fetches
        // case details, and 1 from the menu button, which calls editCase.
        onClickListenerEdit = new ClickPositionListener(this, 2);
        onClickListenerOpen = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CaseListModel caseModel = this.caseModel;
        String caseModelSeverity = null;
        String caseModelType = null;
        String caseModelStatus = null;
        String stringValueCaseModelCaseId = null;
        Date caseModelDate = null;
        String caseModelSubject = null;
        String titleTextAttrTitle = null;
        String errorMsg = null;

        // Mask 0x5 means a case model change or the first pass; a new view model alone (0x2)
        // leaves the texts as they are, since onItemClick() reads it only when tapped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (caseModel != null) {
                caseModelSeverity = caseModel.getSeverity();
                caseModelType = caseModel.getType();
                caseModelStatus = caseModel.getStatus();
                caseModelDate = caseModel.getDate();
                caseModelSubject = caseModel.getSubject();
                errorMsg = caseModel.getCaseId();
            }
            titleTextAttrTitle = AppUtils.formatDateTime(caseModelDate);
            // String.valueOf turns a missing id into the four-character text "null", so a null
            // model shows "null" in subtitleText while the other texts receive null.
            stringValueCaseModelCaseId = String.valueOf(errorMsg);
        }
        // Bit 0x4 is set only by invalidateAll(), so the listeners are attached on the first pass
        // and not again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(onClickListenerEdit);
            this.menuButton.setOnClickListener(onClickListenerOpen);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Text targets: titleText gets the formatted date, subtitleText the id, statusText the
            // severity, dateText the status, detailText the subject and extraText the type.
            TextViewBindingAdapter.setText(this.titleText, titleTextAttrTitle);
            TextViewBindingAdapter.setText(this.subtitleText, stringValueCaseModelCaseId);
            TextViewBindingAdapter.setText(this.statusText, caseModelSeverity);
            TextViewBindingAdapter.setText(this.dateText, caseModelStatus);
            TextViewBindingAdapter.setText(this.detailText, caseModelSubject);
            TextViewBindingAdapter.setText(this.extraText, caseModelType);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops bits 0x1 and 0x2, but because 0x5 includes 0x4 the next pass
            // still rewrites every text from the current model.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setCaseModel(CaseListModel caseModel) {
        // The case model is not registered for change callbacks, so changes made inside the same
        // object appear only after this setter or invalidateAll() runs again.
        this.caseModel = caseModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CaseListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    // this is a click listener
    @Override
    public final void onItemClick(int viewID, View v) {

        // Both fields are read at tap time; the view model must be the dashboard fragment, and the
        // case model must be non-null with an id that Long.parseLong accepts, or the tap throws.
        CaseListModel caseModel = this.caseModel;
        CaseListener viewModel = this.viewModel;

        switch (viewID) {
            case 1:
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    DashBoardSupportFragment fragment = (DashBoardSupportFragment) viewModel;
                    // The selected id is stored on the fragment before the request starts, so it
                    // already holds this case when the CreateCaseCallback runs.
                    fragment.selectedId = Long.parseLong(caseModel.getCaseId());
                    CaseListPresenter presenter = fragment.presenter;
                    String value = caseModel.getCaseId();
                    DashBoardSupportFragment view = (DashBoardSupportFragment) presenter.view;
                    view.showProgressIndicator();
                    Disposable disposable = presenter.repository.editCase(Long.valueOf(value), new CreateCaseCallback(presenter));
                    // Keeping the subscription in the presenter's disposables puts its lifetime
                    // under the presenter rather than this row, which can be rebound to another
                    // case.
                    presenter.disposables.add(disposable);

                }
                break;

            case 2:
                boolean
                        viewModelJavaLangObjectNull1 = false;
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    DashBoardSupportFragment fragment = (DashBoardSupportFragment) viewModel;
                    CaseListPresenter presenter = fragment.presenter;
                    long value = Long.parseLong(caseModel.getCaseId());
                    DashBoardSupportFragment view = (DashBoardSupportFragment) presenter.view;
                    view.showProgressIndicator();
                    SupportCaseRepository repository = presenter.repository;
                    Long caseId = value;
                    CaseDetailsCallback callback = new CaseDetailsCallback(presenter);
                    // The request takes a map with a single "caseId" entry holding the id as a
                    // Long.
                    HashMap map = new HashMap();
                    map.put("caseId", caseId);
                    // The call is subscribed on the io scheduler and its result or error is
                    // delivered on the main thread, where the two consumers pass it on together
                    // with the repository and the details callback.
                    Disposable disposable = repository.api.getCaseDetailsById(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CaseDetailsResponseConsumer(repository, callback), new CaseDetailsErrorConsumer(repository, callback));
                    presenter.disposables.add(disposable);
                }
                break;
        }
    }
}
