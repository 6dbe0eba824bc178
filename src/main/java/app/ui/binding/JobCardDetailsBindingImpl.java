/*
 * Shows ten fields of an AddJobCardModel in text views, plus a floating button that reloads the
 * job card through JobcardDetailsPresenter. setJobCard and setViewModel set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits under a lock, fills every
 * text view from the job card in one pass, and hides the button when statusId is 5. Only the
 * presenter is registered for change notifications, so edits inside a job card appear only after
 * setJobCard is called again. The button's listener is attached on the first full pass, and a
 * click hands off to the presenter's job card service.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.jobcard_management.jobcard.ViewJobcardDetailsFragment;
import com.dorrimex.elvadex.models.AddJobCardModel;

import app.jobcard.presenter.JobcardDetailsCallback;
import app.jobcard.presenter.JobcardDetailsPresenter;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import java.util.Date;

import io.reactivex.disposables.Disposable;

public class JobCardDetailsBindingImpl extends JobCardDetailsBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 12 to 21 hold the title views, which carry no binding expression; the bound views use
     * slots 0 to 11.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views for binding
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.github.clans.fab.FloatingActionButton mboundView11;
    /**
     * The only click listener, with source id 1; onItemClick ignores the id because nothing else
     * reports to it.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 presenter, 0x2 job card, 0x4 full invalidation, with 0x8 or 0x10 recorded during a
     * pass for the statusId test. The constructor's invalidateAll replaces the initial all-ones
     * value with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvRiderNameTitle, 12);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvVehicleNoTitle, 13);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvJobCardIdTitle, 14);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvJobDateTitle, 15);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvJobDescTitle, 16);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvJobAddressTitle, 17);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvCustomerNameTitle, 18);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvCustomerMobileTitle, 19);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvCustomerEmailTitle, 20);
        sViewsWithIds.put(com.dorrimex.elvadex.R.id.tvStatusTitle, 21);
    }

    public JobCardDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indices 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private JobCardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observable fields, matching local field id 0 used for the
        // presenter.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (com.github.clans.fab.FloatingActionButton) bindings[11];
        this.mboundView11.setTag(null);
        this.serviceText.setTag(null);
        this.priceText.setTag(null);
        this.customerText.setTag(null);
        this.totalText.setTag(null);
        this.jobNumberText.setTag(null);
        this.dateText.setTag(null);
        this.notesText.setTag(null);
        this.driverText.setTag(null);
        this.statusText.setTag(null);
        this.vehicleText.setTag(null);
        // The root view stores this binding under the dataBinding id, so it can be looked up from
        // that view.
        root.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);
        // listeners
        mCallback6 = new ClickPositionListener(this, 1);
        // Schedules the first pass with bit 0x4, which fills all text views and attaches
        // mCallback6.
        invalidateAll();
    }

    @Override
    public void setJobCard(@Nullable AddJobCardModel JobCard) {
        // Unlike the presenter, the job card is not registered through updateRegistration, so only
        // this setter marks bit 0x2 and refreshes the views.
        this.mJobCard = JobCard;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable JobcardDetailsPresenter ViewModel) {
        // Registers the presenter as local field id 0. Its bit 0x1 appears in no mask in
        // executeBindings, so a new presenter changes no views and is only read on the next click.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    /**
     * The floating button calls showProgressIndicator() on the fragment, then requests the job card details again.
     * The Disposable is added to the presenter's disposables so it can be cleared together with
     * the others. A null viewModel makes the click a no-op.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        JobcardDetailsPresenter viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.repository.getJobCardDetails(viewModel.view.jobId, jobcardDetailsApiResponseCallback)
        Disposable viewModelRepositoryGetJobCardDetailsViewModelViewJobIdJobcardDetailsApiResponseCallback = null;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The presenter's view must be a ViewJobcardDetailsFragment, since jobId is read through a
        // cast.
        if (viewModelJavaLangObjectNull) {
            // viewModel.view.showProgressIndicator()
            viewModel.view.showProgressIndicator();
            // viewModel.repository
            viewModelRepositoryGetJobCardDetailsViewModelViewJobIdJobcardDetailsApiResponseCallback = viewModel.jobCardService.loadJobCardDetails(((ViewJobcardDetailsFragment) viewModel.view).jobId, new JobcardDetailsCallback(viewModel));
            // viewModel.disposables
            viewModel.disposables.add(viewModelRepositoryGetJobCardDetailsViewModelViewJobIdJobcardDetailsApiResponseCallback);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the setters' lock, so a change that arrives
        // during this pass triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // jobCard.jobDescription
        java.lang.String jobCardJobDescription = null;
        // jobCard.status
        java.lang.String jobCardStatus = null;
        // jobCard.jobAddress
        java.lang.String jobCardJobAddress = null;
        // jobCard
        AddJobCardModel jobCard = mJobCard;
        // jobCard != null
        boolean jobCardJavaLangObjectNull = false;
        // jobCard.statusId == 5
        boolean jobCardStatusIdLong5 = false;
        // jobCard.statusId
        java.lang.Long jobCardStatusId = null;
        // jobCard.customerMobile
        java.lang.String jobCardCustomerMobile = null;
        // jobCard.jobCardId
        java.lang.String jobCardJobCardId = null;
        // jobCard.customerEmail
        java.lang.String jobCardCustomerEmail = null;
        // jobCard.driverName
        java.lang.String jobCardDriverName = null;
        // jobCard.jobDate
        Date jobCardJobDate = null;
        // jobCard.vehicleNumber
        java.lang.String jobCardVehicleNumber = null;
        // jobCard.customerName
        java.lang.String jobCardCustomerName = null;
        // app.util.time.AppUtils.formatDateTime(jobCard.jobDate)
        java.lang.String appUtilTimeAppUtilsFormatDateTimeJobCardJobDate = null;



        // Bit 0x2 or 0x4 reloads the job card. With a null job card every string stays null,
        // formatDateTime receives null, and safeUnbox turns the null statusId into 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // read jobCard != null
                jobCardJavaLangObjectNull = (jobCard) != (null);
                if (jobCardJavaLangObjectNull) {
                    // read jobCard.jobDate
                    jobCardJobDate = jobCard.getJobDate();
                    // read jobCard.customerEmail
                    jobCardCustomerEmail = jobCard.getCustomerEmail();
                    // read jobCard.customerName
                    jobCardCustomerName = jobCard.getCustomerName();
                    // read jobCard.customerMobile
                    jobCardCustomerMobile = jobCard.getCustomerMobile();
                    // read jobCard.status
                    jobCardStatus = jobCard.getStatus();
                    // read jobCard.driverName
                    jobCardDriverName = jobCard.getDriverName();
                    // read jobCard.vehicleNumber
                    jobCardVehicleNumber = jobCard.getVehicleNumber();
                    // read jobCard.jobDescription
                    jobCardJobDescription = jobCard.getJobDescription();
                    // read jobCard.jobCardId
                    jobCardJobCardId = jobCard.getJobCardId();
                    // read jobCard.statusId
                    jobCardStatusId = jobCard.getStatusId();
                    // read jobCard.jobAddress
                    jobCardJobAddress = jobCard.getJobAddress();
                }


                // read app.util.time.AppUtils.formatDateTime(jobCard.jobDate)
                appUtilTimeAppUtilsFormatDateTimeJobCardJobDate = AppUtils.formatDateTime(jobCardJobDate);
                // read androidx.databinding.ViewDataBinding.safeUnbox(jobCard.statusId) == 5
                jobCardStatusIdLong5 = (ViewDataBinding.safeUnbox(jobCardStatusId)) == (5L);
                dirtyFlags |= jobCardStatusIdLong5 ? 0x10L : 0x8L;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation, so the listener is set once.
            this.mboundView11.setOnClickListener(mCallback6);
        }
        // Example: statusId 5 hides the button, while statusId 3, or null (which unboxes to 0),
        // leaves it visible.
        if ((dirtyFlags & 0x6L) != 0) {
            // the button is hidden when the status id is 5
            this.mboundView11.setVisibility(((jobCardStatusIdLong5) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            // All ten texts are written together, so any job card change rewrites every view. As
            // paired here, serviceText shows the customer email and priceText the customer mobile.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceText, jobCardCustomerEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, jobCardCustomerMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerText, jobCardCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, jobCardJobAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobNumberText, jobCardJobCardId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, appUtilTimeAppUtilsFormatDateTimeJobCardJobDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesText, jobCardJobDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverText, jobCardDriverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, jobCardStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleText, jobCardVehicleNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including before the first pass, since the constructor leaves
        // 0x4 set.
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
            // 0x4 alone is enough because both masks tested in executeBindings, 0x4 and 0x6,
            // include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the presenter, is registered, so any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((JobcardDetailsPresenter) object, fieldId);
            }
        }
        return false;
    }

    /**
     * A whole-object change sets 0x1; a change to a specific presenter property returns false and
     * is ignored.
     */
    private boolean onChangeViewModel(JobcardDetailsPresenter ViewModel, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
