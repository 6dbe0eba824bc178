/*
 * Binds one automated trip report row. Six text views are filled from report fields, and missing
 * values fall back to a "not available" string. Three views are shown or hidden by
 * ObservableBooleans on the report, and these are observed, so calling set() on one rebinds only
 * its view. Dirty bits: 0x1, 0x2 and 0x4 for the observables, 0x8 for the view model, 0x10 for the
 * report, 0x20 for position, and 0x40 for a full pass. executeBindings tests combined masks such
 * as 0x50 (report or full) and 0x51 (report, left observable or full). Clicks on the card and the
 * filter button reach onItemClick and are forwarded to AutomatedTripActions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.export.StringUtils;
import app.tripreport.automated.AutomatedTripActions;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;

import java.util.Date;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TripReportItemBinding extends AdvancedTripReportBinding3 implements ClickPositionListener.ItemClickCallback {
    /**
     * Slots 12 to 24 hold icons, title labels and the recycler view, none of which has a binding
     * expression.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll leaves only the full-pass bit 0x40.
     */
    public long dirtyFlags = -1;
    public final LinearLayout mboundView0;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.ivVehicleNumber, 12);
        sViewsWithIds.put(R.id.tvVehicleNumberTitle, 13);
        sViewsWithIds.put(R.id.ivRouteName, 14);
        sViewsWithIds.put(R.id.tvRouteNameTitle, 15);
        sViewsWithIds.put(R.id.ivFromDate, 16);
        sViewsWithIds.put(R.id.tvFromDateTitle, 17);
        sViewsWithIds.put(R.id.ivToDate, 18);
        sViewsWithIds.put(R.id.tvToDateTitle, 19);
        sViewsWithIds.put(R.id.ivEstimatedDistance, 20);
        sViewsWithIds.put(R.id.tvEstimatedDistanceTitle, 21);
        sViewsWithIds.put(R.id.ivActualDistance, 22);
        sViewsWithIds.put(R.id.tvActualDistanceTitle, 23);
        sViewsWithIds.put(R.id.recyclerView, 24);
    }

    public TripReportItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings fills 25 slots: tagged views come first, then the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private TripReportItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observed local fields; slots 0 to 2 are the ids used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[24]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[7]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[23]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[21]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[17]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[15]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[19]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[13]
        );
        this.cardRoot.setTag(null);
        this.buttonFilter.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.layoutContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        setRootTag(root);
        // Source id 1 is the card and 2 is the filter button; see onItemClick.
        mCallback1 = new ClickPositionListener(this, 1);
        mCallback2 = new ClickPositionListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask tested in executeBindings (0x50, 0x51, 0x52, 0x54,
                // 0x57), so one bit refreshes every view and attaches the listeners.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setReport(AdvancedAutomatedTripReportModel Report) {
        this.report = Report;
        synchronized(this) {
            // 0x10 sits in all the report masks, so a new report refreshes the texts and also
            // re-reads all three observables.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(AutomatedTripActions ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests 0x8; the view model is used only at click time.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized(this) {
            // Position is shown nowhere; it is passed only to onAdvancedReportDeleted.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 is left, 1 is
        // suggestions and 2 is right.
        switch (localFieldId) {
            case 0 :
                return onChangeReportIvLeftObs((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeReportIsShowSuggestions((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeReportIvRightObs((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportIvLeftObs(androidx.databinding.ObservableBoolean ReportIvLeftObs, int fieldId) {
        // ObservableBoolean reports a change with field id 0. Returning true tells the framework
        // to schedule a rebind, which then finds bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportIsShowSuggestions(androidx.databinding.ObservableBoolean ReportIsShowSuggestions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportIvRightObs(androidx.databinding.ObservableBoolean ReportIvRightObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // One snapshot of the report is used for the whole pass, so a report set during binding is
        // picked up on the next pass.
        AdvancedAutomatedTripReportModel report = this.report;
        String reportDistance = null;
        String reportVehicleName = null;
        Date reportToDate = null;
        String reportRouteName = null;
        Date reportFromDate = null;
        String reportActualDistance = null;
        boolean hasVehicleName = false;
        boolean hasToDate = false;
        boolean hasRouteName = false;
        boolean hasFromDate = false;
        int leftVisibility = View.VISIBLE;
        int suggestionsVisibility = View.VISIBLE;
        int rightVisibility = View.VISIBLE;
        // 0x57 is the union of every report-related bit, so the block is skipped when only the
        // view model or position changed.
        if ((dirtyFlags & 0x57L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (report != null) {
                    // read report.distance
                    reportDistance = report.getDistance();
                    // read report.vehicleName
                    reportVehicleName = report.getVehicleName();
                    // read report.toDate
                    reportToDate = report.getToDate();
                    // read report.routeName
                    reportRouteName = report.getRouteName();
                    // read report.fromDate
                    reportFromDate = report.getFromDate();
                    // read report.actualDistance
                    reportActualDistance = report.getActualDistance();
                }

                // isNotEmpty treats both null and empty strings as missing, while the dates are
                // missing only when null.
                hasVehicleName = StringUtils.isNotEmpty(reportVehicleName);
                hasToDate = reportToDate != null;
                hasRouteName = StringUtils.isNotEmpty(reportRouteName);
                hasFromDate = reportFromDate != null;
                // Of the bits set below, 0x10000 (to date present) and 0x100 (from date present)
                // are read again later to decide whether to format a date.
                if ((dirtyFlags & 0x50L) != 0) {
                    if(hasVehicleName) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if(hasToDate) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if(hasRouteName) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if(hasFromDate) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    androidx.databinding.ObservableBoolean reportIvLeftObs = null;
                    if (report != null) {
                        // read report.ivLeftObs
                        reportIvLeftObs = report.getIvLeftObs();
                    }
                    // Moves the listener in slot 0 onto the current report's observable, or drops
                    // it when that observable is null. This is redone whenever the report changes,
                    // so an observable from an old report stops rebinding this row.
                    updateRegistration(0, reportIvLeftObs);

                    boolean showLeft = false;
                    if (reportIvLeftObs != null) {
                        // read report.ivLeftObs.get()
                        showLeft = reportIvLeftObs.get();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(showLeft) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // A missing observable counts as false, so
                // the view is hidden.
                leftVisibility = showLeft ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                    androidx.databinding.ObservableBoolean reportIsShowSuggestions = null;
                    if (report != null) {
                        // read report.isShowSuggestions
                        reportIsShowSuggestions = report.getIsShowSuggestions();
                    }
                    // Same re-registration for slot 1, so a set() on the suggestions flag rebinds
                    // only layoutContent.
                    updateRegistration(1, reportIsShowSuggestions);

                    boolean showSuggestions = false;
                    if (reportIsShowSuggestions != null) {
                        // read report.isShowSuggestions.get()
                        showSuggestions = reportIsShowSuggestions.get();
                    }
                if((dirtyFlags & 0x52L) != 0) {
                    if(showSuggestions) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // A missing observable counts as false, so the suggestions layout is hidden.
                suggestionsVisibility = showSuggestions ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    androidx.databinding.ObservableBoolean reportIvRightObs = null;
                    if (report != null) {
                        // read report.ivRightObs
                        reportIvRightObs = report.getIvRightObs();
                    }
                    // Same for slot 2, which drives imageTwo.
                    updateRegistration(2, reportIvRightObs);

                    boolean showRight = false;
                    if (reportIvRightObs != null) {
                        // read report.ivRightObs.get()
                        showRight = reportIvRightObs.get();
                    }
                if((dirtyFlags & 0x54L) != 0) {
                    if(showRight) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                rightVisibility = showRight ? View.VISIBLE : View.GONE;
            }
        }

        // dates are only formatted when they are present
        String reportToDateText = (dirtyFlags & 0x10000L) != 0 ? AppUtils.formatDate(reportToDate) : null;
        String reportFromDateText = (dirtyFlags & 0x100L) != 0 ? AppUtils.formatDate(reportFromDate) : null;

        String vehicleNameText = null;
        String routeNameText = null;
        String fromDateText = null;
        String toDateText = null;
        if ((dirtyFlags & 0x50L) != 0) {
                // For example, an empty vehicle name becomes the "not available" string instead of
                // a blank field.
                vehicleNameText = hasVehicleName ? reportVehicleName : textSix.getResources().getString(R.string.not_available);
                routeNameText = hasRouteName ? reportRouteName : textFour.getResources().getString(R.string.not_available);
                fromDateText = hasFromDate ? reportFromDateText : textThree.getResources().getString(R.string.not_available);
                toDateText = hasToDate ? reportToDateText : textFive.getResources().getString(R.string.not_available);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full pass; the card maps to source id 1 and the filter button to
            // 2.
            this.cardRoot.setOnClickListener(mCallback1);
            this.buttonFilter.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Each visibility is applied only when its own input changed. For example,
            // ivLeftObs.set(true) sets just 0x1, which matches 0x51 but not 0x50, so only imageOne
            // is touched and the texts are left alone.
            this.imageOne.setVisibility(leftVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.imageTwo.setVisibility(rightVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.layoutContent.setVisibility(suggestionsVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Distances are shown exactly as the model gives them, with no fallback, so a null
            // distance clears the view.
            TextViewBindingAdapter.setText(this.textOne, reportActualDistance);
            TextViewBindingAdapter.setText(this.textTwo, reportDistance);
            TextViewBindingAdapter.setText(this.textThree, fromDateText);
            TextViewBindingAdapter.setText(this.textFour, routeNameText);
            TextViewBindingAdapter.setText(this.textFive, toDateText);
            TextViewBindingAdapter.setText(this.textSix, vehicleNameText);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Card clicks need both a view model and a report, and pass the trip id to
        // onVehicleNumberSelected.
        switch (sourceId) {
            case 1: {
                AutomatedTripActions viewModel = this.viewModel;
                AdvancedAutomatedTripReportModel report = this.report;
                if (viewModel != null && report != null) {
                    viewModel.onVehicleNumberSelected(report.getTripId());
                }
                break;
            }
            case 2: {
                Integer position = this.position;
                AutomatedTripActions viewModel = this.viewModel;
                AdvancedAutomatedTripReportModel report = this.report;
                if (viewModel != null) {
                    // The report and position are passed on as they are, and either may be null.
                    viewModel.onAdvancedReportDeleted(report, position);
                }
                break;
            }
        }
    }
}
