/*
 * Binds one maintenance report row in a card. executeBindings reads the MaintenanceReportModel set
 * through setMaintenanceReport and fills seven value texts, using the not_available string for a
 * value that fails its check. A click on the button goes through a ClickPositionListener to
 * onItemClick, which takes the MaintenanceClickListener set through setViewModel, shows progress
 * on its fragment and enqueues a bill image download for the row's maintenance id. Setters and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind, and
 * executeBindings takes and clears those bits before it decides which views to update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.MaintenanceReportModel;

import app.api.callbacks.MaintenanceReportService;
import app.api.callbacks.StringResultCallback;
import app.export.StringUtils;
import app.melvedex.presenter.BillImageViewCallback;
import app.melvedex.presenter.MaintenanceReportPresenter;
import app.report.listener.MaintenanceClickListener;
import app.elvadex.report.MaintenanceReportFragment;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import java.util.Date;
import java.util.HashMap;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class  MaintenanceReportItemBinding extends MaintenanceReportBinding3 implements ClickPositionListener.ItemClickCallback {

    /**
     * Slots 9 to 22 hold the icon and title views, which are only resolved and never bound; slots
     * 0 to 8 (card, button and value texts) are not in this table and are found by mapBindings
     * from their binding tags, which the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivDate, 9);
        sViewsWithIds.put(R.id.tvDateTitle, 10);
        sViewsWithIds.put(R.id.ivVehicleNumber, 11);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 12);
        sViewsWithIds.put(R.id.ivDriverName, 13);
        sViewsWithIds.put(R.id.tvDriverNameTitle, 14);
        sViewsWithIds.put(R.id.ivPartyName, 15);
        sViewsWithIds.put(R.id.tvPartyNameTitle, 16);
        sViewsWithIds.put(R.id.ivBillNo, 17);
        sViewsWithIds.put(R.id.tvBillNoTitle, 18);
        sViewsWithIds.put(R.id.ivOdometerReading, 19);
        sViewsWithIds.put(R.id.tvOdometerReadingTitle, 20);
        sViewsWithIds.put(R.id.ivAmount, 21);
        sViewsWithIds.put(R.id.tvAmountTitle, 22);
    }
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public MaintenanceReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is the slot count, covering indexes 0 to 22 as read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private MaintenanceReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view that mapBindings put in that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[11]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[7]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[22]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[18]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[10]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[14]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[20]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[16]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
        );
        this.buttonOne.setTag(null);
        this.cardRoot.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags with 0x4 alone. Because 0x4 is inside the 0x5 mask, a full
                // invalidate rewrites every value text and reattaches the click listener.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, so model changes reach the views only through
            // setMaintenanceReport or invalidateAll.
            return false;
    }


    @Override
    public void setViewModel(MaintenanceClickListener ViewModel) {
        // The 0x2 bit set below is outside both masks executeBindings checks (0x4 and 0x5); the
        // view model is read only when the button is clicked, so setting it updates no view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setMaintenanceReport(MaintenanceReportModel MaintenanceReport) {
        // Sets 0x1, which is inside the 0x5 mask, so the next executeBindings rereads every field
        // of this report. A null report leaves all field values null before the checks run.
        this.mMaintenanceReport = MaintenanceReport;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        MaintenanceClickListener viewModel = mViewModel;
        // maintenanceReport
        MaintenanceReportModel maintenanceReport = mMaintenanceReport;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // maintenanceReport != null
        boolean maintenanceReportJavaLangObjectNull = false;
        // maintenanceReport.maintenanceId
        long maintenanceReportMaintenanceId = 0L;



        // Without a view model or without a report the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            maintenanceReportJavaLangObjectNull = (maintenanceReport) != (null);
            if (maintenanceReportJavaLangObjectNull) {




                // The view model and presenter.view are both cast to MaintenanceReportFragment;
                // any other MaintenanceClickListener throws ClassCastException here. The id goes
                // into the params map under entityId as a boxed Long.
                maintenanceReportMaintenanceId = maintenanceReport.getMaintenanceId();

                // request the bill image of this maintenance entry
                MaintenanceReportPresenter presenter = ((MaintenanceReportFragment) viewModel).presenter;
                ((MaintenanceReportFragment) presenter.view).showProgress();
                MaintenanceReportService reportService = presenter.apiService;
                BillImageViewCallback billImageCallback = new BillImageViewCallback(presenter);
                HashMap<String, Object> params = new HashMap<>();
                params.put("entityId", maintenanceReportMaintenanceId);
                // The request runs asynchronously through enqueue. Its result goes to
                // StringResultCallback, which holds the service and a BillImageViewCallback built
                // on the same presenter.
                reportService.api.downloadBillImage(params).enqueue(new StringResultCallback(reportService, billImageCallback));
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter called while binding marks a
        // fresh rebind instead of being wiped by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // maintenanceReport
        MaintenanceReportModel maintenanceReport = mMaintenanceReport;
        // maintenanceReport.totalAmount
        String maintenanceReportTotalAmount = null;
        // One not-null-or-empty result per field; each later chooses between the model value and
        // the not_available string.
        boolean textMiutilsIsNotNullEmptyTextAmount = false;
        boolean textMiutilsIsNotNullEmptyTextBillNo = false;
        // maintenanceReport.billNumber
        String maintenanceReportBillNumber = null;
        // maintenanceReport.maintenanceDate
        Date maintenanceReportMaintenanceDate = null;
        // AppUtils.formatDate(maintenanceReport.maintenanceDate)
        String appUtilsFormatDateMaintenanceReportMa = null;
        boolean textMiutilsIsNotNullEmptyTextVehicleNo = false;
        // maintenanceReport.vehicleId
        String maintenanceReportVehicleId = null;
        boolean textMiutilsIsNotNullEmptyTextPartyName = false;
        // maintenanceReport.partyName
        String maintenanceReportPartyName = null;
        boolean textMiutilsIsNotNullEmptyTextOdometerReading = false;
        // maintenanceReport.odometerReading
        String maintenanceReportOdometerReading = null;
        boolean textMiutilsIsNotNullEmptyTextDriverName = false;
        // maintenanceReport.driverId
        String maintenanceReportDriverId = null;
        // AppUtils.formatDate(maintenanceReport.maintenanceDate) == null
        boolean appUtilsFormatDateMaintenanceReportMaJavaLangObjectNull = false;
        String textVehicleNumber = null;
        String textBillNo = null;
        String textPartyName = null;
        String textDriverName = null;
        String textDate = null;
        // textOne.getResources().getString(R.string.amount_format, maintenanceReport.totalAmount)
        String textAmountFormatted = null;
        // textFive.getResources().getString(R.string.formatted_distance, maintenanceReport.odometerReading)
        String textDistanceFormatted = null;
        String textAmount = null;
        String textOdometerReading = null;

        // 0x5 means a new report (0x1) or a full invalidate (0x4); only then are the getters and
        // checks run, and otherwise every local stays null or false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (maintenanceReport != null) {
                maintenanceReportTotalAmount = maintenanceReport.getTotalAmount();
                maintenanceReportBillNumber = maintenanceReport.getBillNumber();
                maintenanceReportMaintenanceDate = maintenanceReport.getMaintenanceDate();
                maintenanceReportVehicleId = maintenanceReport.getVehicleId();
                maintenanceReportPartyName = maintenanceReport.getPartyName();
                maintenanceReportOdometerReading = maintenanceReport.getOdometerReading();
                maintenanceReportDriverId = maintenanceReport.getDriverId();
            }

            textMiutilsIsNotNullEmptyTextAmount = StringUtils.isNotNullOrEmpty(maintenanceReportTotalAmount);
            textMiutilsIsNotNullEmptyTextBillNo = StringUtils.isNotNullOrEmpty(maintenanceReportBillNumber);
            appUtilsFormatDateMaintenanceReportMa = AppUtils.formatDate(maintenanceReportMaintenanceDate);
            textMiutilsIsNotNullEmptyTextVehicleNo = StringUtils.isNotNullOrEmpty(maintenanceReportVehicleId);
            textMiutilsIsNotNullEmptyTextPartyName = StringUtils.isNotNullOrEmpty(maintenanceReportPartyName);
            textMiutilsIsNotNullEmptyTextOdometerReading = StringUtils.isNotNullOrEmpty(maintenanceReportOdometerReading);
            textMiutilsIsNotNullEmptyTextDriverName = StringUtils.isNotNullOrEmpty(maintenanceReportDriverId);
            // Each check adds one bit of a pair, the higher bit when the value is present and the
            // lower when it is absent. Of these, only 0x1000 (amount present) and 0x10000
            // (odometer present) are tested below, to decide whether the formatted strings are
            // built.
            if((dirtyFlags & 0x5L) != 0) {
                if(textMiutilsIsNotNullEmptyTextAmount) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(textMiutilsIsNotNullEmptyTextBillNo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(textMiutilsIsNotNullEmptyTextVehicleNo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(textMiutilsIsNotNullEmptyTextPartyName) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(textMiutilsIsNotNullEmptyTextOdometerReading) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(textMiutilsIsNotNullEmptyTextDriverName) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // The date uses a null check on the formatted result rather than an empty check,
                // so an empty string from formatDate is shown as it is.
                appUtilsFormatDateMaintenanceReportMaJavaLangObjectNull = (appUtilsFormatDateMaintenanceReportMa) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(appUtilsFormatDateMaintenanceReportMaJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Each fallback string is read from the resources of the view it will be written to.
            textVehicleNumber = ((textMiutilsIsNotNullEmptyTextVehicleNo) ? (maintenanceReportVehicleId) : (textSeven.getResources().getString(R.string.not_available)));
            textBillNo = ((textMiutilsIsNotNullEmptyTextBillNo) ? (maintenanceReportBillNumber) : (textTwo.getResources().getString(R.string.not_available)));
            textPartyName = ((textMiutilsIsNotNullEmptyTextPartyName) ? (maintenanceReportPartyName) : (textSix.getResources().getString(R.string.not_available)));
            textDriverName = ((textMiutilsIsNotNullEmptyTextDriverName) ? (maintenanceReportDriverId) : (textFour.getResources().getString(R.string.not_available)));
            // The branches are in the opposite order from the lines above because this flag is
            // true when the date string is null.
            textDate = ((appUtilsFormatDateMaintenanceReportMaJavaLangObjectNull) ? (textThree.getResources().getString(R.string.not_available)) : (appUtilsFormatDateMaintenanceReportMa));
        }
        textAmountFormatted = ((dirtyFlags & 0x1000L) != 0) ? (textOne.getResources().getString(R.string.amount_format, maintenanceReportTotalAmount)) : null;
        textDistanceFormatted = ((dirtyFlags & 0x10000L) != 0) ? (textFive.getResources().getString(R.string.formatted_distance, maintenanceReportOdometerReading)) : null;
        if ((dirtyFlags & 0x5L) != 0) {
            textAmount = ((textMiutilsIsNotNullEmptyTextAmount) ? (textAmountFormatted) : (textOne.getResources().getString(R.string.not_available)));
            textOdometerReading = ((textMiutilsIsNotNullEmptyTextOdometerReading) ? (textDistanceFormatted) : (textFive.getResources().getString(R.string.not_available)));
        }
        // 0x4 is set only by invalidateAll, which the constructor calls, so the listener is
        // attached on the first bind and not again on each report change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonOne.setOnClickListener(mCallback1);
        }

        // Field mapping: textOne amount, textTwo bill number, textThree date, textFour driver,
        // textFive odometer, textSix party, textSeven vehicle.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.textOne, textAmount);
            TextViewBindingAdapter.setText(this.textTwo, textBillNo);
            TextViewBindingAdapter.setText(this.textThree, textDate);
            TextViewBindingAdapter.setText(this.textFour, textDriverName);
            TextViewBindingAdapter.setText(this.textFive, textOdometerReading);
            TextViewBindingAdapter.setText(this.textSix, textPartyName);
            TextViewBindingAdapter.setText(this.textSeven, textVehicleNumber);
        }
    }
    // 0x1: maintenanceReport, 0x2: viewModel, 0x4: all bindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
