/*
 * Binds an advanced automated trip report to a screen of text labels and routes three button
 * clicks to an AutomatedTripFencePresenter. The setters store the report or the presenter, set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * writes the formatted report fields into the labels, using the not_available string for missing
 * values. Click listeners are attached once per full rebind and read mViewModel and mReport only
 * when a click arrives, so model changes never need to re-attach them. The presenter is observed
 * as local field 0, and its changes only mark bit 1.
 */
package app.ui.binding;

import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AdvancedAutomatedTripReportModel;
import com.dorrimex.elvadex.models.AutomatedTripFenceModel;

import java.util.Date;
import java.util.List;

import app.base.BaseActivity;
import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import app.talnonex.ui.AutomatedTripFragment;
import app.trips.adapters.AutomatedTripFenceAdapter;
import app.trip.report.AutomatedTripFencePresenter;
import app.trip.report.AdvancedTripReportCallback;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdvancedTripReportBinding2 extends AdvancedTripReportBinding implements ClickPositionListener.ItemClickCallback
{

    /**
     * Maps the ids of views that have no bound expression to slots 13 to 25 of the 26-slot
     * bindings array; slot 0 holds the root and slots 1 to 12 hold the bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * The id given to each ClickPositionListener is the case value onItemClick switches on: 1 for
     * submitButton, 2 for firstFab and 3 for secondFab, as they are attached in executeBindings.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    /**
     * Bit 1 marks a presenter change, bit 2 a report change and bit 4 a full rebind; bits 8 to
     * 16384 are only set on a local copy inside executeBindings. The -1 start value is overwritten
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTripDateTitle, 13);
        sViewsWithIds.put(R.id.tvRouteNameTitle, 14);
        sViewsWithIds.put(R.id.tvVehicleTitle, 15);
        sViewsWithIds.put(R.id.tvFromDateTitle, 16);
        sViewsWithIds.put(R.id.tvToDateTitle, 17);
        sViewsWithIds.put(R.id.tvActualDistanceTitle, 18);
        sViewsWithIds.put(R.id.tvEstimatedDistanceTitle, 19);
        sViewsWithIds.put(R.id.tvCostPerKmTitle, 20);
        sViewsWithIds.put(R.id.tvCostTitle, 21);
        sViewsWithIds.put(R.id.linearRecyclerView, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
        sViewsWithIds.put(R.id.llNoRecords, 24);
        sViewsWithIds.put(R.id.tvNoRecords, 25);
    }

    /**
     * mapBindings walks the root view and fills a 26-slot array, which the private constructor
     * then casts into the base class fields.
     */
    public AdvancedTripReportBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // mapBindings
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private AdvancedTripReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Passes 1 as the count of observed local fields, which is the slot setViewModel registers
        // the presenter in. Each cast must match the view type at that slot in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1, (Button) bindings[10],
                (FloatingActionButton) bindings[11], (FloatingActionButton) bindings[12],
                (LinearLayout) bindings[22], (LinearLayout) bindings[24], (RecyclerView) bindings[23],
                (TextView) bindings[6], (TextView) bindings[18], (TextView) bindings[9],
                (TextView) bindings[8], (TextView) bindings[20], (TextView) bindings[21],
                (TextView) bindings[7], (TextView) bindings[19], (TextView) bindings[4],
                (TextView) bindings[16], (TextView) bindings[25], (TextView) bindings[2],
                (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[17],
                (TextView) bindings[1], (TextView) bindings[13], (TextView) bindings[3],
                (TextView) bindings[15]);
        // initialize components
        this.submitButton.setTag(null);
        this.firstFab.setTag(null);
        this.secondFab.setTag(null);
        // The root FrameLayout is slot 0 of the bindings array.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelEight.setTag(null);
        // set listeners and callbacks
        root.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll, so the first pass (bit 4) finds them
        // ready to attach.
        this.firstClickListener = new ClickPositionListener(this, 1);
        this.secondClickListener = new ClickPositionListener(this, 2);
        this.thirdClickListener = new ClickPositionListener(this, 3);
        // Sets bit 4 so that the first pass binds every label and attaches the click listeners.
        invalidateAll();
    }

    // setters
    @Override
    public void setReport(@Nullable AdvancedAutomatedTripReportModel report)
    {
        // Only the dirty bit is written under the lock, so executeBindings uses whichever report
        // was last assigned when it runs.
        this.mReport = report;
        synchronized (this)
        {
            this.mDirtyFlags |= 2L;
        }
        // Notifies observers of this binding's property id for the report, then requests a rebind.
        // Bit 2 lies inside the mask 6 that executeBindings checks, so the labels are refreshed.
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AutomatedTripFencePresenter viewModel)
    {
        // Registers the presenter as observable local field 0 so that its change notifications
        // reach onFieldChange; a later call replaces the earlier registration.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this)
        {
            // Bit 1 lies outside mask 6, so a presenter change alone leads to a pass that clears
            // the flags without touching any view. The presenter is read at click time instead.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int item, @NonNull View view)
    {
        // Each case first copies the fields into locals and does nothing while the presenter is
        // null. The presenter's view is cast to AutomatedTripFragment to reach its binding, fences
        // and recycler view.
        switch(item)
        {
            case 1:
            {
                AutomatedTripFencePresenter viewModel = mViewModel;
                if (viewModel != null)
                {
                    // toggles the fence list
                    if (((AutomatedTripFragment) viewModel.view).binding.firstContainer.getVisibility() == View.VISIBLE)
                    {
                        // Hiding path: the label switches to the show_fence text and the container
                        // becomes GONE.
                        AutomatedTripFencePresenter.AutomatedTripFenceView reportView = viewModel.view;
                        String showFence = viewModel.getContext().getString(R.string.show_fence);
                        ((AutomatedTripFragment) reportView).setTripLabel(showFence);
                        ((AutomatedTripFragment) viewModel.view).binding.firstContainer.setVisibility(View.GONE);
                    } else
                    {
                        // Showing path: the container is made visible first, so it is shown even
                        // while the fences are still loading.
                        AutomatedTripFragment fragment = (AutomatedTripFragment) viewModel.view;
                        fragment.binding.firstContainer.setVisibility(View.VISIBLE);
                        List<AutomatedTripFenceModel> fences = fragment.fences;
                        // A null list means no fences are held yet, so the presenter loads them;
                        // this branch sets no adapter and leaves the label as it is.
                        if (fences == null)
                        {
                            fragment.presenter.loadFences();
                        } else
                        {
                            // With a held list, a new adapter is built from it and the label
                            // becomes hide_fence. An empty but non-null list also takes this
                            // branch.
                            fragment.binding.firstContainer.setVisibility(View.VISIBLE);
                            fragment.fences = fences;
                            fragment.recyclerView.setAdapter(new AutomatedTripFenceAdapter(fences, fragment));
                            fragment.setTripLabel(fragment.getContext().getString(R.string.hide_fence));
                        }
                    }
                }
                break;
            }
            case 2:
            {
                AutomatedTripFencePresenter viewModel = mViewModel;
                if (viewModel != null)
                {
                    // The permission result arrives as a local broadcast with the action
                    // "writePermissionResult". The receiver is registered before the request is
                    // made, so it is in place when the result is broadcast.
                    AutomatedTripFragment fragment = (AutomatedTripFragment) viewModel.view;
                    LocalBroadcastManager.getInstance(fragment.getContext())
                            .registerReceiver(fragment.permissionReceiver, new IntentFilter("writePermissionResult"));
                    ((BaseActivity) fragment.getActivity()).requestWritePermission();
                }
                break;
            }
            case 3:
            {
                AutomatedTripFencePresenter viewModel = mViewModel;
                AdvancedAutomatedTripReportModel report = mReport;
                // The report lookup runs only when a report with a vehicle id is set, since
                // getVehicleId is unboxed.
                if (viewModel != null && report != null && report.getVehicleId() != null)
                {
                    // The progress indicator is shown before the lookup starts.
                    // AdvancedTripReportCallback is given both the presenter and the report for
                    // handling the colour code and icon result.
                    viewModel.view.showProgressIndicator();
                    viewModel.dataRepository.getColorCodeAndIcon(report.getVehicleId().intValue(),
                            new AdvancedTripReportCallback(viewModel, report));
                }
                break;
            }
        }
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter called during the pass schedules a
     * new pass instead of being lost. Every label text is computed from that one snapshot before
     * any view is written.
     */
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AdvancedAutomatedTripReportModel report = mReport;
        // bit 2: report changed, bit 4: full rebind
        long reportDirtyFlags = dirtyFlags & 6L;
        boolean hasFromDate = false;
        boolean isDistanceNotNull = false;
        Date toDate;
        Date fromDate;
        String actualDistance;
        boolean isCostPerKmNotNull;
        boolean isCostNotNull;
        boolean hasToDate;
        boolean isActualDistanceNotNull;
        String tripDate;
        String vehicleName;
        String routeName;
        String costPerKm;
        String cost;
        String distance;
        // Example: after setReport alone, dirtyFlags is 2 and 2 & 6 = 2, so the report is read.
        // After a presenter change alone, it is 1 and 1 & 6 = 0, so this block and every setText
        // are skipped.
        if (reportDirtyFlags != 0L)
        {
            Date tripDateValue;
            // A null report takes the else branch and every value becomes null. The four strings
            // and both range dates then fall back to not_available, while the route and vehicle
            // stay null and the trip date gets whatever formatDateTime returns for null.
            if (report != null)
            {
                costPerKm = report.getCostPerKm();
                cost = report.getCost();
                tripDateValue = report.getTripDate();
                distance = report.getDistance();
                vehicleName = report.getVehicleName();
                toDate = report.getToDate();
                routeName = report.getRouteName();
                fromDate = report.getFromDate();
                actualDistance = report.getActualDistance();
            } else
            {
                actualDistance = null;
                costPerKm = null;
                cost = null;
                tripDateValue = null;
                distance = null;
                vehicleName = null;
                toDate = null;
                routeName = null;
                fromDate = null;
            }
            // StringUtils.hasValue decides whether a string counts as present; any string it
            // rejects is replaced by not_available further down.
            isCostPerKmNotNull = StringUtils.hasValue(costPerKm);
            isCostNotNull = StringUtils.hasValue(cost);
            tripDate = AppUtils.formatDateTime(tripDateValue);
            isDistanceNotNull = StringUtils.hasValue(distance);
            hasToDate = toDate != null;
            if (fromDate != null)
            {
                hasFromDate = true;
            }
            isActualDistanceNotNull = StringUtils.hasValue(actualDistance);
            // Bits 8 to 16384 record which side of each presence check was taken. Of these, only
            // 4096 (to date present) and 16 (from date present) are read again, to decide whether
            // a date gets formatted.
            if (reportDirtyFlags != 0L)
            {
                if (isCostPerKmNotNull)
                {
                    dirtyFlags |= 1024;
                } else
                {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 6) != 0)
            {
                if (isCostNotNull)
                {
                    dirtyFlags |= 256;
                } else
                {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 6) != 0)
            {
                if (isDistanceNotNull)
                {
                    dirtyFlags |= 64;
                } else
                {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 6) != 0)
            {
                // Example: a null toDate sets bit 2048 and leaves 4096 clear, so toDateText stays
                // null and labelSix shows not_available.
                if (hasToDate)
                {
                    dirtyFlags |= 4096;
                } else
                {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 6) != 0)
            {
                if (hasFromDate)
                {
                    dirtyFlags |= 16;
                } else
                {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 6) != 0)
            {
                if (isActualDistanceNotNull)
                {
                    dirtyFlags |= 16384;
                } else
                {
                    dirtyFlags |= 8192;
                }
            }
        } else
        {
            // Without bit 2 or bit 4 all values are reset to null. They are never written, because
            // every setText is guarded by the same mask.
            actualDistance = null;
            tripDate = null;
            vehicleName = null;
            costPerKm = null;
            cost = null;
            distance = null;
            toDate = null;
            fromDate = null;
            isCostPerKmNotNull = false;
            isCostNotNull = false;
            isActualDistanceNotNull = false;
            hasToDate = false;
            routeName = null;
        }
        // This is the same mask as reportDirtyFlags; it guards both the fallbacks and the text
        // writes.
        long bindDirtyFlags = 6L & dirtyFlags;
        if (bindDirtyFlags != 0L)
        {
            if (!isDistanceNotNull)
            {
                // Each fallback is the not_available string resource, looked up through a bound
                // view's resources. It replaces only the values that hasValue rejected.
                distance = labelThree.getResources().getString(R.string.not_available);
            }
            if (!isCostNotNull)
            {
                cost = labelOne.getResources().getString(R.string.not_available);
            }
            if (!isCostPerKmNotNull)
            {
                costPerKm = labelTwo.getResources().getString(R.string.not_available);
            }
            if (!isActualDistanceNotNull)
            {
                actualDistance = titleView.getResources().getString(R.string.not_available);
            }
        } else
        {
            actualDistance = null;
            costPerKm = null;
            cost = null;
            distance = null;
        }
        // A date is formatted only when it is present, so these two calls never receive null,
        // unlike the trip date call above.
        String toDateText = (dirtyFlags & 4096) != 0 ? AppUtils.formatDateTime(toDate) : null;
        String fromDateText = (dirtyFlags & 16) != 0 ? AppUtils.formatDateTime(fromDate) : null;
        String fromDateLabel;
        String toDateLabel;
        if (bindDirtyFlags != 0L)
        {
            // labelFour shows the from date and labelSix the to date; each falls back to
            // not_available when its date is missing.
            fromDateLabel = hasFromDate ? fromDateText : labelFour.getResources().getString(R.string.not_available);
            toDateLabel = hasToDate ? toDateText : labelSix.getResources().getString(R.string.not_available);
        } else
        {
            fromDateLabel = null;
            toDateLabel = null;
        }
        // Bit 4 comes only from invalidateAll, so the listeners are attached on the first pass and
        // after each full invalidation, not on every report change.
        if ((dirtyFlags & 4) != 0)
        {
            this.submitButton.setOnClickListener(this.firstClickListener);
            this.firstFab.setOnClickListener(this.secondClickListener);
            this.secondFab.setOnClickListener(this.thirdClickListener);
        }
        if (bindDirtyFlags != 0L)
        {
            // titleView shows the actual distance, labelOne the cost, labelTwo the cost per km,
            // labelThree the distance, labelFive the route name, labelSeven the trip date and
            // labelEight the vehicle name.
            TextViewBindingAdapter.setText(this.titleView, actualDistance);
            TextViewBindingAdapter.setText(this.labelOne, cost);
            TextViewBindingAdapter.setText(this.labelTwo, costPerKm);
            TextViewBindingAdapter.setText(this.labelThree, distance);
            TextViewBindingAdapter.setText(this.labelFour, fromDateLabel);
            TextViewBindingAdapter.setText(this.labelFive, routeName);
            TextViewBindingAdapter.setText(this.labelSix, toDateLabel);
            TextViewBindingAdapter.setText(this.labelSeven, tripDate);
            TextViewBindingAdapter.setText(this.labelEight, vehicleName);
        }
    }


    @Override
    public boolean hasPendingBindings()
    {

        // Any remaining bit counts as pending, including bit 1 from a presenter change.
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll()
    {

        synchronized (this)
        {
            // Assigns rather than ORs, which drops bits 1 and 2. Bit 4 alone still passes both
            // masks, so the report is read again and the listeners are re-attached.
            mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Local field 0 is the presenter registered in setViewModel, and it is the only observed
        // slot.
        switch(localFieldId)
        {
            case 0 :
                return onChangeViewModel(( AutomatedTripFencePresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AutomatedTripFencePresenter ViewModel, int fieldId)
    {
        // A fieldId of 0 is the id the data binding library uses for a change to the whole object.
        // Single-property changes return false and mark nothing.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
