/*
 * Binds one trip schedule row card to an AddUpdateTripScheduleModel and an owner. The setters
 * raise bits 0x1 (schedule) and 0x2 (owner) and request a rebind. executeBindings shows the
 * schedule's trip time in titleView and hides removeButton when there is no owner. On a full
 * refresh it also wires the two click listeners. onItemClick acts on the owner cast to
 * AddTripFragment: source 1 opens a timing dialog, and source 2 removes the schedule from the
 * fragment's lists and redraws them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddUpdateTripScheduleModel;
import app.talnonex.ui.AddTripFragment;
import app.talnonex.ui.TripTimingDialogFragment;
import app.tripreport.automated.ReportFilterMarker;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class TripScheduleItemBinding extends TripScheduleBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps the chip group, the seven day chips and the time icon to slots 3 to 11.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final View.OnClickListener editClick;
    public final View.OnClickListener deleteClick;
    /**
     * All bits are set until the constructor's invalidateAll stores 0x4.
     */
    public long dirtyFlags = -1;

    public TripScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexes));
    }

    private TripScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (Chip) bindings[8], (Chip) bindings[4], (Chip) bindings[9], (Chip) bindings[10], (Chip) bindings[7], (Chip) bindings[5], (Chip) bindings[6], (ImageButton) bindings[1], (ImageView) bindings[11], (ChipGroup) bindings[3], (CustomTextView) bindings[2]);
        this.cardView.setTag(null);
        this.removeButton.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        editClick = new ClickPositionListener(this, 2);
        // deleteClick carries source 1, which opens the timing dialog. editClick carries source 2,
        // which removes the schedule.
        deleteClick = new ClickPositionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setOwner(ReportFilterMarker Owner) {
        // The owner is not registered for observation, so only a new setOwner call triggers a
        // rebind.
        this.mOwner = Owner;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public void setTripSchedule(AddUpdateTripScheduleModel TripSchedule) {
        this.tripSchedule = TripSchedule;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source 1 arrives from a cardView tap and source 2 from a removeButton tap.
        switch (sourceId) {
            case 1: {
                // open the trip timing dialog for this schedule
                AddUpdateTripScheduleModel tripSchedule = this.tripSchedule;
                ReportFilterMarker presenter = this.mOwner;
                boolean handler1 = presenter != null;
                if (handler1) {
                    // The owner must be an AddTripFragment, because it is cast here and again in
                    // case 2.
                    AddTripFragment fragment = (AddTripFragment) presenter;
                    // A schedule whose trip days are null opens no dialog.
                    if (tripSchedule.getTripDays() != null) {
                        tripSchedule.setTripDays(tripSchedule.getTripDays());
                        TripTimingDialogFragment dialog = TripTimingDialogFragment.newInstance(
                                fragment.getSelectedRoute().getRouteId(), tripSchedule, fragment.scheduleList);
                        // A non-cancelable dialog is not closed by back presses or taps outside
                        // it.
                        dialog.setCancelable(false);
                        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme);
                        dialog.show(fragment.getChildFragmentManager(), dialog.getTag());
                    }
                }
                break;
            }
            case 2: {
                // remove this schedule from the list
                AddUpdateTripScheduleModel tripSchedule = this.tripSchedule;
                ReportFilterMarker presenter = this.mOwner;
                boolean presenter1 = presenter != null;
                if (presenter1) {
                    AddTripFragment fragment = (AddTripFragment) presenter;
                    // Both lists drop the schedule if present; absent entries leave them
                    // unchanged. The list is then shown again and the adapter redrawn.
                    fragment.scheduleList.remove(tripSchedule);
                    fragment.selectedSchedules.remove(tripSchedule);
                    fragment.showSchedules(fragment.scheduleList);
                    fragment.binding.recyclerList.getAdapter().notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset under the lock, so a setter call during this pass raises fresh bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddUpdateTripScheduleModel tripSchedule = this.tripSchedule;
        ReportFilterMarker presenter = this.mOwner;
        int presenterViewVISIBLEViewGONE = View.VISIBLE;
        String tripScheduleTripTimeTripScheduleGetTripTime = null;

        // 5 is the schedule bit plus full refresh. A null schedule clears titleView to null.
        if ((dirtyFlags & 5) != 0) {
            tripScheduleTripTimeTripScheduleGetTripTime = (tripSchedule) == null ? null : (tripSchedule.getTripTime());
        }
        // 6 is the owner bit plus full refresh. Example: setOwner(null) raises 0x2, so
        // hasPresenter is false and removeButton is set to GONE.
        if ((dirtyFlags & 6) != 0) {
            boolean hasPresenter = presenter != null;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasPresenter ? 0x10L : 0x8L;
            }
            presenterViewVISIBLEViewGONE = hasPresenter ? View.VISIBLE : View.GONE;
        }

        // Listeners are attached only on a full refresh, because their fields never change after
        // construction.
        if ((dirtyFlags & 4) != 0) {
            this.cardView.setOnClickListener(deleteClick);
            this.removeButton.setOnClickListener(editClick);

        }
        if ((dirtyFlags & 6) != 0) {
            this.removeButton.setVisibility(presenterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleView, tripScheduleTripTimeTripScheduleGetTripTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x4 is included in masks 4, 5 and 6, so one pass refreshes every bound view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so there is never a change to report.
        return false;
    }

    static {
        viewIndexes.put(R.id.llChipGroup, 3);
        viewIndexes.put(R.id.chipMon, 4);
        viewIndexes.put(R.id.chipTues, 5);
        viewIndexes.put(R.id.chipWed, 6);
        viewIndexes.put(R.id.chipThurs, 7);
        viewIndexes.put(R.id.chipFri, 8);
        viewIndexes.put(R.id.chipSat, 9);
        viewIndexes.put(R.id.chipSun, 10);
        viewIndexes.put(R.id.imgTime, 11);
    }
}
