/*
 * Binds the trip schedule dialog layout to an AddUpdateTripScheduleModel and a
 * DaywiseTripTimingsViewModel presenter, and handles clicks on four of its views. Setters and
 * observed presenter changes set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, wires listeners and day tags on a full pass, and pushes the model's
 * trip time into the text field, while tripTimeCallback writes edits back into the model. Clicks
 * reach onItemClick through ClickPositionListener ids 1 to 4: the time field and its layout open
 * the time dialog, cancel dismisses, and save builds start and end times, checks the chosen days
 * and time windows for clashes, and only then hands the schedule to the dialog's callback and
 * dismisses it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.AddUpdateTripScheduleModel;

import app.base.BaseDialogFragment;
import app.export.StringUtils;
import app.talnonex.ui.TripTimingDialogFragment;
import app.trip.report.DaywiseTripTimingsViewModel;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

/**
 * Flag bits used here: 0x1 means the presenter changed, 0x2 means the model changed, and 0x4 means
 * a full rebind was requested by invalidateAll.
 */
public class AddTripScheduleBinding2 extends AddTripScheduleBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Views with no binding expressions are mapped by id to slots 12 to 15 of the 16-slot array
     * that mapBindings returns; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvTalnoNex, 12);
        viewIdMap.put(R.id.recyclerView, 13);
        viewIdMap.put(R.id.tvSelectDays, 14);
        viewIdMap.put(R.id.llChipGroup, 15);
    }

    public final LinearLayout rootLayout;
    public final View.OnClickListener updateClickListener;
    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener pickdaysClickListener;
    /**
     * This is the inverse side of the two-way trip time binding. executeBindings installs it as
     * the text watcher's after-change hook, so every edit copies the field's text into the model;
     * with no model set, the edit is dropped.
     */
    public InverseBindingListener tripTimeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {

            String callbackArg_0 = TextViewBindingAdapter.getTextString(AddTripScheduleBinding2.this.textInput);
            // localize variables for thread safety
            AddUpdateTripScheduleModel model = AddTripScheduleBinding2.this.mModel;

            if (model != null) {

                model.setTripTime(callbackArg_0);
            }

        }
    };
    /**
     * Starts at -1 so every flag bit is set and hasPendingBindings() reports pending work before the first invalidateAll()
     * call.
     */
    public long dirtyFlags = -1;

    public AddTripScheduleBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-element array, one slot per bound view, which the private
        // constructor casts into the typed view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    private AddTripScheduleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the presenter is registered, under
        // local field id 0.
        super(bindingComponent, root, 1
                , (Button) bindings[11]
                , (Button) bindings[10]
                , (Chip) bindings[7]
                , (Chip) bindings[3]
                , (Chip) bindings[8]
                , (Chip) bindings[9]
                , (Chip) bindings[6]
                , (Chip) bindings[4]
                , (Chip) bindings[5]
                , (CustomEditText) bindings[2]
                , (ChipGroup) bindings[15]
                , (RecyclerView) bindings[13]
                , (TextInputLayout) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
        );
        // Clearing the tags left on the views for mapping stops them being read as binding tags
        // again; the chips get their day numbers as tags later, in executeBindings.
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.chipDay5.setTag(null);
        this.chipDay1.setTag(null);
        this.chipDay6.setTag(null);
        this.chipDay7.setTag(null);
        this.chipDay4.setTag(null);
        this.chipDay2.setTag(null);
        this.chipDay3.setTag(null);
        this.textInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);
        // Storing the binding on the root view under R.id.dataBinding lets it be looked up from
        // that view.
        root.setTag(R.id.dataBinding, this);
        // Each listener forwards clicks to onItemClick with its id: 1 for the input layout, 2 for
        // the time field, 3 for the submit button and 4 for the cancel button.
        this.cancelClickListener = new ClickPositionListener(this, 4);
        this.updateClickListener = new ClickPositionListener(this, 2);
        this.saveClickListener = new ClickPositionListener(this, 3);
        this.pickdaysClickListener = new ClickPositionListener(this, 1);
        // Marks everything dirty so the first executeBindings() pass wires the listeners and tags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen.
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
            // This is an assignment, not an OR: it replaces any pending bits with 0x4, which
            // executeBindings treats both as the wiring request and, through its 0x6 mask, as a
            // model refresh.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the presenter registered in setPresenter, is observed. A fieldId of
        // 0 marks bit 0x1, and any other property id is ignored.
        switch (localFieldId) {
            case 0: {
                DaywiseTripTimingsViewModel presenter = (DaywiseTripTimingsViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setModel(AddUpdateTripScheduleModel model) {
        // The field is written before the flag so executeBindings() reads the new model once it sees bit 0x2.
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding with the model's property id, then schedules
        // executeBindings.
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override
    public void setPresenter(DaywiseTripTimingsViewModel Presenter) {
        // Registers the presenter as local field 0, so its later change notifications reach
        // onFieldChange case 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a change made while
        // binding runs sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddUpdateTripScheduleModel model = AddTripScheduleBinding2.this.mModel;
        // Mask 0x6 covers a new model (0x2) and a full rebind (0x4); a presenter change (0x1)
        // alone leaves the text as it is. For example, dirtyFlags 0x1 gives 0x1 & 0x6 = 0, so the
        // field is not rewritten.
        long modelDirtyFlags = dirtyFlags & 0x6L;
        // read model.tripTime
        String modelTripTime = (modelDirtyFlags != 0 && model != null) ? model.getTripTime() : null;

        // Runs only after invalidateAll, including the constructor's call, so listeners and tags
        // are set on full passes rather than on every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(this.cancelClickListener);
            this.submitButton.setOnClickListener(this.saveClickListener);
            // each day chip carries its day number as tag
            this.chipDay5.setTag(Integer.valueOf(5));
            this.chipDay1.setTag(Integer.valueOf(1));
            this.chipDay6.setTag(Integer.valueOf(6));
            this.chipDay7.setTag(Integer.valueOf(7));
            this.chipDay4.setTag(Integer.valueOf(4));
            this.chipDay2.setTag(Integer.valueOf(2));
            this.chipDay3.setTag(Integer.valueOf(3));
            this.textInput.setOnClickListener(this.updateClickListener);
            // Only the after-change hook is given, so each edit runs tripTimeCallback.
            TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, tripTimeCallback);
            this.inputLayout.setOnClickListener(pickdaysClickListener);

        }
        if (modelDirtyFlags != 0) {

            // A null model passes null text here.
            TextViewBindingAdapter.setText(this.textInput, modelTripTime);
        }
    }

    @Override
    public final void onItemClick(int callbackArg, View viewClickCallbackArg) {
        // The ids match those given to ClickPositionListener in the constructor. Every case reads
        // mPresenter once and does nothing when it is null.
        switch (callbackArg) {
            // Cases 1 and 2, from the input layout and the time field, both open the presenter's
            // time dialog.
            case 1: {
                // localize variables for thread safety
                DaywiseTripTimingsViewModel presenter = AddTripScheduleBinding2.this.mPresenter;

                if (presenter != null) {
                    presenter.showTimeDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                DaywiseTripTimingsViewModel presenter = AddTripScheduleBinding2.this.mPresenter;

                if (presenter != null) {
                    presenter.showTimeDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                DaywiseTripTimingsViewModel presenter = AddTripScheduleBinding2.this.mPresenter;

                if (presenter != null) {
                    // presenter.view must be a TripTimingDialogFragment for every cast in this
                    // case, or a ClassCastException is thrown. The selected days are copied into
                    // the schedule before anything is checked.
                    presenter.schedule.setTripDays(((TripTimingDialogFragment) presenter.view).getSelectedDays());
                    AddUpdateTripScheduleModel startSchedule = presenter.schedule;
                    String startTripTimeText = startSchedule.getTripTime();
                    Date endTripTime = null;
                    Date startTripTime;
                    // A null trip time leaves the start time null; otherwise the text is parsed
                    // and normalized through AppUtils and the Calendar result is stored.
                    if (startTripTimeText == null) {
                        startTripTime = null;
                    } else {
                        new Date();
                        Date time = AppUtils.normalizeTime(AppUtils.parseTime(startTripTimeText));
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, 2000);
                        calendar.set(Calendar.MONTH, 0);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.setTime(time);
                        startTripTime = calendar.getTime();
                    }
                    startSchedule.setStartTripTime(startTripTime);
                    AddUpdateTripScheduleModel endSchedule = presenter.schedule;
                    String endTripTimeText = endSchedule.getTripTime();
                    // The end time is the parsed trip time plus the dialog's duration in minutes.
                    // For example, if the parsed time is 09:30 and durationMinutes is 45,
                    // calendar.add gives an end of 10:15; a null trip time leaves the end null.
                    int duration = ((TripTimingDialogFragment) presenter.view).durationMinutes;
                    if (endTripTimeText != null) {
                        new Date();
                        Date time = AppUtils.normalizeTime(AppUtils.parseTime(endTripTimeText));
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, 2000);
                        calendar.set(Calendar.MONTH, 0);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.setTime(time);
                        calendar.add(Calendar.MINUTE, duration);
                        endTripTime = calendar.getTime();
                    }
                    endSchedule.setEndTripTime(endTripTime);
                    // Field validation and the day check both run, and each can show its own
                    // message; an empty day selection forces fieldsValid to false, but the clash
                    // check below still runs.
                    boolean fieldsValid = presenter.validateTripTime();
                    boolean daysSelected;
                    if ((presenter.selectedDays = ((TripTimingDialogFragment) presenter.view).getSelectedDays()).isEmpty()) {
                        String message = presenter.getContext().getString(R.string.select_atleast_single_day);
                        ((BaseDialogFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                        daysSelected = false;
                    } else {
                        daysSelected = true;
                    }
                    if (!daysSelected) {
                        fieldsValid = false;
                    }
                    presenter.schedule.getTripTime();
                    presenter.schedule.getEndTripTime();
                    // startRanges and endRanges collect one window per selected day, in the order
                    // getSelectedDays() returns them, for the comparisons below.
                    ArrayList<Date> startRanges = new ArrayList<>();
                    ArrayList<Date> endRanges = new ArrayList<>();
                    boolean timingValid = true;
                    // first the selected days are checked against each other, then against the saved schedules
                    Iterator<Integer> iterator = ((TripTimingDialogFragment) presenter.view).getSelectedDays().iterator();
                    // The labelled loop handles one selected day per turn. It ends through the
                    // break at its bottom after a clash among the selected days, or through the
                    // branch below once every day has been added.
                    checkDays:
                    while (true) {
                        if (!iterator.hasNext()) {
                            // This branch is reached only after every selected day was added
                            // without a clash, so both range lists hold one entry per selected
                            // day. A blank trip time skips the comparison with saved schedules and
                            // is reported as invalid.
                            if (StringUtils.isNotEmpty(presenter.schedule.getTripTime())) {
                                ArrayList<AddUpdateTripScheduleModel> existingSchedules = ((TripTimingDialogFragment) presenter.view).scheduleList;
                                // With no saved schedules there is nothing to clash with, so the
                                // timing is valid.
                                if (existingSchedules.size() > 0) {
                                    for (AddUpdateTripScheduleModel existing : existingSchedules) {
                                        // A schedule being edited is in the list too; it does not
                                        // overlap itself.
                                        if (existing == presenter.schedule) {
                                            presenter.timingValid = true;
                                            continue;
                                        }
                                        ((TripTimingDialogFragment) presenter.view).getSelectedDays();
                                        existing.getTripDays();
                                        ArrayList<Date> previousStartRanges = new ArrayList<>();
                                        ArrayList<Date> previousEndRanges = new ArrayList<>();
                                        // Builds the saved schedule's windows from its own trip
                                        // time and days, but with this dialog's duration in
                                        // minutes.
                                        for (Integer day : existing.getTripDays()) {
                                            previousStartRanges.add(AppUtils.getDayStartTime(existing.getTripTime(), day.intValue()));
                                            previousEndRanges.add(AppUtils.getDayEndTime(existing.getTripTime(),
                                                    ((TripTimingDialogFragment) presenter.view).durationMinutes, day.intValue()));
                                        }
                                        // Every selected day's window is compared with every
                                        // window of the saved schedule; the first clash shows an
                                        // error and leaves the whole check through break
                                        // checkDays.
                                        for (int current = 0; current < ((TripTimingDialogFragment) presenter.view).getSelectedDays().size(); current++) {
                                            for (int previous = 0; existing.getTripDays().size() > previous; previous++) {
                                                System.out.println(new StringBuilder().append("currentStartDayRange:").append(current).append(" :")
                                                        .append(startRanges.get(current)).toString());
                                                System.out.println(new StringBuilder().append("previousStartDayRange:").append(current).append(" :")
                                                        .append(previousStartRanges.get(previous)).toString());
                                                System.out.println(new StringBuilder().append("previousEndDayRange:").append(current).append(" :")
                                                        .append(previousEndRanges.get(previous)).toString());
                                                // A pair with a null bound in either window is
                                                // skipped and changes nothing. For example, with a
                                                // saved window of 10:00 to 11:00 and a new window of
                                                // 09:30 to 10:30, the start test fails because 09:30
                                                // is before 10:00, while the end test passes, so the
                                                // pair clashes.
                                                if (previousEndRanges.get(previous) != null && startRanges.get(current) != null
                                                        && endRanges.get(current) != null && previousStartRanges.get(previous) != null) {
                                                    // Comparisons use after and before, so windows that
                                                    // only touch at an edge are not flagged as
                                                    // overlapping.
                                                    if (!startRanges.get(current).before(previousStartRanges.get(previous))
                                                            && startRanges.get(current).before(previousEndRanges.get(previous))) {
                                                        presenter.timingValid = false;
                                                        String message = presenter.getContext()
                                                                .getString(R.string.select_valid_trip_occurance_time);
                                                        ((BaseDialogFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                                                        timingValid = presenter.timingValid;
                                                        break checkDays;
                                                    }
                                                    if (endRanges.get(current).after(previousStartRanges.get(previous))
                                                            && endRanges.get(current).before(previousEndRanges.get(previous))) {
                                                        presenter.timingValid = false;
                                                        String message = presenter.getContext()
                                                                .getString(R.string.select_valid_trip_occurance_time);
                                                        ((BaseDialogFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                                                        timingValid = presenter.timingValid;
                                                        break checkDays;
                                                    }
                                                    // A pair without a clash sets the flag back to true,
                                                    // so after the loops it holds the last pair's result
                                                    // unless a clash ended the check.
                                                    presenter.timingValid = true;
                                                }
                                            }
                                        }
                                    }
                                    // Copies whatever the pair loops left in
                                    // presenter.timingValid; if no pair was compared, it keeps the
                                    // value it had before these loops.
                                    timingValid = presenter.timingValid;
                                } else {
                                    presenter.timingValid = true;
                                }
                            } else {
                                String message = presenter.getContext().getString(R.string.select_valid_trip_occurance_time);
                                ((BaseDialogFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                                presenter.timingValid = false;
                                timingValid = false;
                            }
                            // Ends the check once the saved schedules have been compared.
                            break;
                        }
                        // Computes this day's window, to be compared with the windows of the days
                        // already taken.
                        Integer day = iterator.next();
                        Date dayStart = AppUtils.getDayStartTime(presenter.schedule.getTripTime(), day);
                        Date dayEnd = AppUtils.getDayEndTime(presenter.schedule.getTripTime(), ((TripTimingDialogFragment) presenter.view).durationMinutes, day);
                        int index = 0;
                        while (true) {
                            if (index >= startRanges.size()) {
                                startRanges.add(AppUtils.getDayStartTime(presenter.schedule.getTripTime(), day.intValue()));
                                endRanges.add(AppUtils.getDayEndTime(presenter.schedule.getTripTime(),
                                        ((TripTimingDialogFragment) presenter.view).durationMinutes, day.intValue()));
                                // With no clash against earlier days, the window is stored and the
                                // outer loop moves on to the next selected day.
                                continue checkDays;
                            }
                            // The tests use strict after and before, so a start equal to a stored
                            // start is not flagged. For example, with a stored window of 08:00 to
                            // 09:00, a new start of 08:30 is after 08:00 and before 09:00, so it
                            // clashes.
                            if (dayStart.after(startRanges.get(index)) && dayStart.before(endRanges.get(index))) {
                                presenter.timingValid = false;
                                String message = presenter.getContext().getString(R.string.select_valid_trip_occurance_time);
                                ((BaseDialogFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                                timingValid = presenter.timingValid;
                                break;
                            }
                            if (dayEnd.after(startRanges.get(index)) && dayEnd.before(endRanges.get(index))) {
                                presenter.timingValid = false;
                                String message = presenter.getContext().getString(R.string.select_valid_trip_occurance_time);
                                ((BaseDialogFragment) presenter.view).showMessage(message, MDToast.TYPE_ERROR);
                                timingValid = presenter.timingValid;
                                break;
                            }
                            presenter.timingValid = true;
                            index++;
                        }
                        // Reached only through a clash among the selected days, ending the check
                        // with timingValid false; the saved schedules are then not compared.
                        break;
                    }
                    // On any failure the dialog stays open with its error shown.
                    if (!timingValid || !fieldsValid) {
                        return;
                    }
                    TripTimingDialogFragment dialog = (TripTimingDialogFragment) presenter.view;
                    // The schedule is handed to the dialog's callback before the dialog is
                    // dismissed.
                    dialog.callback.onScheduleSelected(presenter.schedule);
                    dialog.dismiss();
                    return;
                }
                break;
            }
            // Cancel closes the dialog without saving; presenter.view must be a DialogFragment for
            // the cast.
            case 4: {
                // localize variables for thread safety
                DaywiseTripTimingsViewModel presenter = AddTripScheduleBinding2.this.mPresenter;

                if (presenter != null) {


                    ((DialogFragment) presenter.view).dismiss();
                }
                break;
            }
        }
    }
}
