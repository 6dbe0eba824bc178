/*
 * Binds a JobCardReportModel to a card of nine text views: seven string fields are shown as read,
 * and the job date and work-done date go through AppUtils.formatDateTime. The constructor maps the
 * views, clears their binding tags, registers the binding on the root and calls invalidateAll.
 * setJobCardReport stores the model, raises flag 0x1 and requests a rebind. executeBindings copies
 * and clears the flags under the lock and, when 0x1 or 0x2 is pending, reads every field and
 * writes all nine texts. No placeholder text is substituted, so a null model or field reaches its
 * view as null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.JobCardReportModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding whose view fields and model field are declared by the superclass
 * JobCardReportBinding; this class fills them and supplies the binding logic.
 */
public class JobCardReportBinding2 extends JobCardReportBinding  {

    /**
     * Slots 10 to 27 are views found by ID, and slots 0 to 9 are the tagged views whose tags the
     * constructor clears. This gives the array size of 28 passed to mapBindings, the highest slot
     * plus one.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivJobCardId, 10);
        sViewsWithIds.put(R.id.tvJobCardIdTitle, 11);
        sViewsWithIds.put(R.id.ivVehicleNo, 12);
        sViewsWithIds.put(R.id.tvVehicleNoTitle, 13);
        sViewsWithIds.put(R.id.ivDriverName, 14);
        sViewsWithIds.put(R.id.tvDriverNameTitle, 15);
        sViewsWithIds.put(R.id.ivJobDate, 16);
        sViewsWithIds.put(R.id.tvJobDateTitle, 17);
        sViewsWithIds.put(R.id.ivReachTime, 18);
        sViewsWithIds.put(R.id.tvReachTimeTitle, 19);
        sViewsWithIds.put(R.id.ivReachDistance, 20);
        sViewsWithIds.put(R.id.tvReachDistanceTitle, 21);
        sViewsWithIds.put(R.id.ivWorkDoneDate, 22);
        sViewsWithIds.put(R.id.tvWorkDoneDateTitle, 23);
        sViewsWithIds.put(R.id.ivWorkStatus, 24);
        sViewsWithIds.put(R.id.tvWorkStatusTitle, 25);
        sViewsWithIds.put(R.id.ivRemark, 26);
        sViewsWithIds.put(R.id.tvRemarkTitle, 27);
    }

    public JobCardReportBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null argument means no included layouts are mapped; the returned array is cast slot
        // by slot in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private JobCardReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the superclass constructor's parameter order exactly. The 0 is the
        // number of observable fields tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[11]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[17]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[21]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[19]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[9]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[27]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[13]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[7]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[23]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
            , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[25]
            );
        // Clearing these tags removes the markers mapBindings used to find the views.
        this.cardView.setTag(null);
        this.tvAssignTo.setTag(null);
        this.tvJobCategory.setTag(null);
        this.tvJobDescription.setTag(null);
        this.tvAddedBy.setTag(null);
        this.tvAddedDate.setTag(null);
        this.tvIsChecked.setTag(null);
        this.tvDueDate.setTag(null);
        this.tvImportantReminder.setTag(null);
        this.tvCreatedVia.setTag(null);
        // Registering under R.id.dataBinding lets the data binding library find this binding again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets flag 0x2, so the first pass writes every text even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags; a pending 0x1 can be dropped because 0x2 alone
        // satisfies the 0x3 mask used in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setJobCardReport(@Nullable JobCardReportModel JobCardReport) {
        this.mJobCardReport = JobCardReport;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock so the bind below uses a snapshot, and a
        // setter call made meanwhile schedules a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JobCardReportModel jobCardReport = mJobCardReport;
        String jobCardReportRemark = null;
        String jobCardReportDriverName = null;
        String jobCardReportVehicleNumber = null;
        String jobCardReportTravelTime = null;
        String jobCardReportWorkStatus = null;
        String jobCardReportJobCardId = null;
        String AppUtilsFormatDateTimeJobCardReportWorkDoneDate = null;
        Date jobCardReportJobDate = null;
        String jobCardReportTravelDistance = null;
        String AppUtilsFormatDateTimeJobCardReportJobDate = null;
        Date jobCardReportWorkDoneDate = null;

        // Mask 0x3 is true for a new model (0x1) or a full invalidation (0x2). With a null model
        // every field stays null, and both formatDateTime calls receive null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (jobCardReport != null) {
                    // read jobCardReport.remark
                    jobCardReportRemark = jobCardReport.getRemark();
                    // read jobCardReport.driverName
                    jobCardReportDriverName = jobCardReport.getDriverName();
                    // read jobCardReport.travelTime
                    jobCardReportTravelTime = jobCardReport.getTravelTime();
                    // read jobCardReport.jobCardId
                    jobCardReportJobCardId = jobCardReport.getJobCardId();
                    // read jobCardReport.travelDistance
                    jobCardReportTravelDistance = jobCardReport.getTravelDistance();
                    // read jobCardReport.vehicleNumber
                    jobCardReportVehicleNumber = jobCardReport.getVehicleNumber();
                    // read jobCardReport.workStatus
                    jobCardReportWorkStatus = jobCardReport.getWorkStatus();
                    // read jobCardReport.jobDate
                    jobCardReportJobDate = jobCardReport.getJobDate();
                    // read jobCardReport.workDoneDate
                    jobCardReportWorkDoneDate = jobCardReport.getWorkDoneDate();
                }

                // read AppUtils.formatDateTime(jobCardReport.jobDate)
                AppUtilsFormatDateTimeJobCardReportJobDate = AppUtils.formatDateTime(jobCardReportJobDate);
                // read AppUtils.formatDateTime(jobCardReport.workDoneDate)
                AppUtilsFormatDateTimeJobCardReportWorkDoneDate = AppUtils.formatDateTime(jobCardReportWorkDoneDate);
        }
        // The views do not follow the field names: tvAssignTo shows the driver name, tvJobCategory
        // the job card id, tvJobDescription the formatted job date, tvAddedBy the travel distance,
        // tvAddedDate the travel time, tvIsChecked the remark, tvDueDate the vehicle number,
        // tvImportantReminder the formatted work-done date and tvCreatedVia the work status.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvAssignTo, jobCardReportDriverName);
            TextViewBindingAdapter.setText(this.tvJobCategory, jobCardReportJobCardId);
            TextViewBindingAdapter.setText(this.tvJobDescription, AppUtilsFormatDateTimeJobCardReportJobDate);
            TextViewBindingAdapter.setText(this.tvAddedBy, jobCardReportTravelDistance);
            TextViewBindingAdapter.setText(this.tvAddedDate, jobCardReportTravelTime);
            TextViewBindingAdapter.setText(this.tvIsChecked, jobCardReportRemark);
            TextViewBindingAdapter.setText(this.tvDueDate, jobCardReportVehicleNumber);
            TextViewBindingAdapter.setText(this.tvImportantReminder, AppUtilsFormatDateTimeJobCardReportWorkDoneDate);
            TextViewBindingAdapter.setText(this.tvCreatedVia, jobCardReportWorkStatus);
        }
    }
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces the value with 0x2. Bit
     * 0x1 marks a new model and 0x2 a full invalidation, and every method here accesses the field
     * under synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jobCardReport
        flag 1 (0x2L): null
    flag mapping end*/
}
