/*
 * Binds a report filter form to a DistanceReportDateFilterViewModel, keeping the two date inputs
 * in two-way sync with its fromDateText and toDateText and showing vehicleText in errorView. Each
 * of the four observed slots (from date, to date, the view model, vehicle text) owns a dirtyFlag
 * bit, and full invalidation owns bit 0x10. Change callbacks and setItem set these bits, and
 * executeBindings takes and clears them under the lock, rewriting only the views whose mask
 * matches. Taps reach onItemClick as positions 1 to 5. That method calls into the view model, and
 * on submit it validates the form on the dialog the view model holds before requesting the report.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;

import java.util.ArrayList;
import java.util.Date;

import app.base.BaseDialogFragment;
import app.ui.click.ClickPositionListener;
import app.export.StringUtils;
import report.datefilter.DistanceDateFilterDialog;
import reports.filter.DistanceReportDateFilterCallback;
import reports.filter.DistanceReportDateFilterViewModel;
import reports.filter.DistanceReportDateFilterViewModel.DistanceReportDateFilterView;
import app.util.time.AppUtils;
import io.reactivex.disposables.Disposable;

public class VehicleReportBinding extends FormBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Views found by id rather than by binding tag, placed in slots 7 to 14 of the fifteen-slot
     * array; slots 0 to 6 are the tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.viewLine, 7);
        sViewsWithIds.put(R.id.llSpinnerVehicleNo, 8);
        sViewsWithIds.put(R.id.spVehicleNo, 9);
        sViewsWithIds.put(R.id.llCustomDate, 10);
        sViewsWithIds.put(R.id.tilFromDate, 11);
        sViewsWithIds.put(R.id.tilToDate, 12);
        sViewsWithIds.put(R.id.llProgressBar, 13);
        sViewsWithIds.put(R.id.progressBarLoadingRecite, 14);
    }


    /**
     * The root layout from slot 0, kept here because the super call receives no FrameLayout.
     */
    public final FrameLayout frameRoot;
    public final View.OnClickListener fromDateClickListener;

    public final View.OnClickListener cancelClickListener;
    public final View.OnClickListener toDateClickListener;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener vehicleClickListener;
    /**
     * Copies text typed into nameInput back into item.fromDateText, and does nothing while item or
     * that field is null. The set fires onChangeItemFromDateText, and the rebind's
     * TextViewBindingAdapter.setText leaves text that is already equal untouched, so the round
     * trip ends there.
     */
    public InverseBindingListener fromDateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            String nameInputStr = TextViewBindingAdapter.getTextString(nameInput);
            DistanceReportDateFilterViewModel object = item;
            boolean example = (object != null);
            int i = 1;
            
            if (example) {
                ObservableField<String> fromDateText = object.fromDateText;
                if(fromDateText == null) {
                    i = 0;
                }
                
                if (i != 0) {
                    
                    fromDateText.set(nameInputStr);
                }
            }
        }
    };

    /**
     * Works like fromDateWatcher, but for valueInput and item.toDateText, which feeds bit 0x2
     * through onChangeItemToDateText.
     */
    public InverseBindingListener toDateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            String valueInputStr = TextViewBindingAdapter.getTextString(valueInput);
            DistanceReportDateFilterViewModel object = item;
            boolean example = (object != null);
            int i = 1;
            
            if (example) {
                ObservableField<String> toDateText = object.toDateText;
                if(toDateText == null) {
                    i = 0;
                }
                
                if (i != 0) {
                    
                    toDateText.set(valueInputStr);
                }
            }
        }
    };

    // Bits of the bindings that still have to be refreshed
    public long dirtyFlag = -1L;

    public VehicleReportBinding(DataBindingComponent override, View root) {
        this(override, root, ViewDataBinding.mapBindings(override, root, 15, null, sViewsWithIds));
    }

    private VehicleReportBinding(DataBindingComponent override, View root, Object[] bindings) {

        // The 4 matches the observable slots 0 to 3 that onFieldChange and updateRegistration use.
        super(override, root, 4
                , (Button) bindings[5]
                , (Button) bindings[6]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[4]
                , (ImageButton) bindings[1]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[8]
                , (ProgressBar) bindings[14]
                , (Spinner) bindings[9]
                , (TextInputLayout) bindings[11]
                , (TextInputLayout) bindings[12]
                , (TextView) bindings[2]
                , (View) bindings[7]
                );


        this.saveButton.setTag(null);

        this.cancelButton.setTag(null);

        this.nameInput.setTag(null);

        this.valueInput.setTag(null);

        this.pickButton.setTag(null);

        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);

        this.errorView.setTag(null);


        // Makes this binding retrievable from the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // The position picks the action in onItemClick: 1 calls loadVehicles, 2 and 3 call
        // showDialog(true) and showDialog(false), 4 dismisses the dialog, and 5 validates and
        // submits.
        this.fromDateClickListener = new ClickPositionListener(this, 2);
        this.cancelClickListener = new ClickPositionListener(this, 4);
        this.toDateClickListener = new ClickPositionListener(this, 3);
        this.submitClickListener = new ClickPositionListener(this, 5);
        this.vehicleClickListener = new ClickPositionListener(this, 1);
        // Replaces the initial all-ones flag with 0x10 and schedules the first full rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed slot maps to its own bit: slot 0 (from date) to 0x1, slot 1 (to date) to
        // 0x2, slot 2 (the view model) to 0x4 and slot 3 (vehicle text) to 0x8. An unknown slot
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeItemFromDateText((ObservableField<?>) object, fieldId);
            }
            case 1: {
                return onChangeItemToDateText((ObservableField<?>) object, fieldId);
            }
            case 2: {
                return onChangeItem((DistanceReportDateFilterViewModel) object, fieldId);
            }
            case 3: {
                return onChangeItemVehicleText((ObservableField<?>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItemFromDateText(ObservableField<?> object, int fieldId) {
        // Only fieldId 0 counts as a change here and in the three handlers below; any other
        // property id returns false and leaves the flag alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlag |= 0x1L;
        }
        return true;
    }

    private boolean onChangeItemToDateText(ObservableField<?> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlag |= 0x2L;
        }
        return true;
    }

    private boolean onChangeItem(DistanceReportDateFilterViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlag |= 0x4L;
        }
        return true;
    }

    private boolean onChangeItemVehicleText(ObservableField<?> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlag |= 0x8L;
        }
        return true;
    }

    @Override
    public void setItem(DistanceReportDateFilterViewModel object) {
        // Registering the item in slot 2 lets a later whole-object change on it reach
        // onChangeItem. Bit 0x4 is in all three refresh masks, so every text view is reread from
        // the new item.
        updateRegistration(2, object);
        this.item = object;
        synchronized (this) {
            dirtyFlag |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int position, View component) {
        DistanceReportDateFilterViewModel object;
        switch (position) {
            // Every position returns silently when no item is set, and each one reads item at tap
            // time.
            case 1: {
                object = this.item;
                boolean bl = (object != null);
                if (!bl) return;
                object.loadVehicles();
                break;
            }
            case 2: {
                object = this.item;
                boolean bl = (object != null);
                if (!bl) return;
                object.showDialog(true);
                break;
            }
            case 3: {
                object = this.item;
                boolean bl = (object != null);
                if (!bl) return;
                object.showDialog(false);
                break;
            }
            // Closing the dialog requires item.view to be a DialogFragment, otherwise the cast
            // throws.
            case 4: {
                object = this.item;
                boolean bl = (object != null);
                if (!bl) return;
                ((DialogFragment) object.view).dismiss();
                break;
            }
            case 5: {
                object = this.item;
                boolean bl = (object != null);
                if (!bl) return;
                // Validate both dates, their range and the vehicle before requesting the report
                boolean validDates;
                // The from date passes when its text is non-empty and startDate does not fall on
                // today. Only today's start of day is rejected: a startDate of today at 15:00
                // becomes today at 00:00 and shows select_past_date on nameLayout. Errors for this
                // field are set directly on nameLayout, and a pass clears them.
                if (StringUtils.isNotEmpty(object.fromDateText.get())) {
                    Date currentDate = AppUtils.getStartOfDay(new Date(System.currentTimeMillis()));
                    if (AppUtils.getStartOfDay(object.startDate).getTime() != currentDate.getTime()) {
                        DistanceDateFilterDialog dialog = (DistanceDateFilterDialog) object.view;
                        dialog.binding.nameLayout.setError(null);
                        dialog.binding.nameLayout.setErrorEnabled(false);
                        validDates = true;
                    } else {
                        DistanceReportDateFilterView distanceReportDateFilterView = object.view;
                        String string = object.getContext().getString(R.string.select_past_date);
                        DistanceDateFilterDialog dialog = (DistanceDateFilterDialog) distanceReportDateFilterView;
                        dialog.binding.nameLayout.setErrorEnabled(true);
                        dialog.binding.nameLayout.setError(string);
                        validDates = false;
                    }
                } else {
                    DistanceReportDateFilterView distanceReportDateFilterView = object.view;
                    String string = object.getContext().getString(R.string.error_select_from_date);
                    DistanceDateFilterDialog dialog = (DistanceDateFilterDialog) distanceReportDateFilterView;
                    dialog.binding.nameLayout.setErrorEnabled(true);
                    dialog.binding.nameLayout.setError(string);
                    validDates = false;
                }
                boolean validToDate;
                // The to date follows the same rule against endDate. A pass clears valueLayout,
                // but failures go through the dialog's showError. Neither date check stops the
                // other, so one tap can show both messages.
                if (StringUtils.isNotEmpty(object.toDateText.get())) {
                    Date currentDate = AppUtils.getStartOfDay(new Date(System.currentTimeMillis()));
                    if (AppUtils.getStartOfDay(object.endDate).getTime() != currentDate.getTime()) {
                        DistanceDateFilterDialog dialog = (DistanceDateFilterDialog) object.view;
                        dialog.binding.valueLayout.setError(null);
                        dialog.binding.valueLayout.setErrorEnabled(false);
                        validToDate = true;
                    } else {
                        DistanceReportDateFilterView distanceReportDateFilterView = object.view;
                        String string = object.getContext().getString(R.string.select_past_date);
                        ((DistanceDateFilterDialog) distanceReportDateFilterView).showError(string);
                        validToDate = false;
                    }
                } else {
                    DistanceReportDateFilterView distanceReportDateFilterView = object.view;
                    String string = object.getContext().getString(R.string.error_select_to_date);
                    ((DistanceDateFilterDialog) distanceReportDateFilterView).showError(string);
                    validToDate = false;
                }
                // Folding the to-date result into validDates means the range check below runs only
                // when both fields passed.
                if (!validToDate) {
                    validDates = false;
                }
                if (validDates) {
                    Date startDate = object.startDate;
                    boolean validRange;
                    // The range needs startDate strictly before endDate, so equal dates fail with
                    // to_date_must_be_after_from_date. StringUtils.isWithinDays with 31 must then
                    // be true, or an error toast shows; a null startDate fails with no message at
                    // all.
                    if (startDate != null) {
                        Date endDate = object.endDate;
                        if (endDate != null && startDate.before(endDate)) {
                            DistanceDateFilterDialog dialog = (DistanceDateFilterDialog) object.view;
                            dialog.binding.valueLayout.setError(null);
                            dialog.binding.valueLayout.setErrorEnabled(false);
                            if (StringUtils.isWithinDays(object.startDate, object.endDate, 31)) {
                                validRange = true;
                            } else {
                                DistanceReportDateFilterView distanceReportDateFilterView = object.view;
                                String messageStr = object.getContext().getString(R.string.report_date_range_31_error);
                                ((BaseDialogFragment) distanceReportDateFilterView).showMessage(messageStr, MDToast.TYPE_ERROR);
                                validRange = false;
                            }
                        } else {
                            DistanceReportDateFilterView distanceReportDateFilterView = object.view;
                            String string = object.getContext().getString(R.string.to_date_must_be_after_from_date);
                            ((DistanceDateFilterDialog) distanceReportDateFilterView).showError(string);
                            validRange = false;
                        }
                    } else {
                        validRange = false;
                    }
                    if (!validRange) {
                        validDates = false;
                    }
                }

                // The vehicle check runs whatever the dates gave, so a tap with bad dates and no
                // vehicle shows the date errors and the vehicle toast together.
                boolean vehicleSelected = true;
                if (((DistanceDateFilterDialog) object.view).getSelectedVehicle() == null) {
                    DistanceReportDateFilterView distanceReportDateFilterView = object.view;
                    String string = object.getContext().getString(R.string.error_select_vehicle);
                    ((BaseDialogFragment) distanceReportDateFilterView).showMessage(string, MDToast.TYPE_ERROR);
                    vehicleSelected = false;
                }
                if (!(vehicleSelected && validDates)) return;

                Long vehicleId;
                // getSelectedVehicle() is known to be non-null here, so vehicleId is null only
                // when the vehicle's own id is null.
                if (((DistanceDateFilterDialog) object.view).getSelectedVehicle() != null) {
                    vehicleId = ((DistanceDateFilterDialog) object.view).getSelectedVehicle().getVehicleId();
                } else {
                    vehicleId = null;
                }

                // Without a vehicle id, the filter goes straight to submitFilter with the chosen
                // dates and vehicle, and no access request is made.
                if (vehicleId == null) {
                    DistanceReportDateFilterView distanceReportDateFilterView = object.view;
                    Date startDate = object.startDate;
                    Date endDate = object.endDate;
                    DistanceDateFilterDialog dialog = (DistanceDateFilterDialog) distanceReportDateFilterView;
                    dialog.submitFilter(startDate, endDate, dialog.getSelectedVehicle());
                    return;
                }

                // The report helper's access check receives a one-element list holding 26, the
                // vehicle id and a null second argument.
                ArrayList<Integer> reportIdList = new ArrayList<>();
                reportIdList.add(Integer.valueOf(26));

                long id = vehicleId;
                // The progress indicator appears before the request, and a
                // DistanceReportDateFilterCallback built on the view model receives the result.
                // Adding the disposable to item.disposables ties the request to that collection.
                object.view.showProgressIndicator();
                Disposable disposable = object.reportHelper.checkElvadexAccess(id, null, reportIdList, new DistanceReportDateFilterCallback(object));
                object.disposables.add(disposable);
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            // The flag is read and cleared under the lock, so bits set during this pass wait for
            // the next one.
            dirtyFlag = this.dirtyFlag;
            this.dirtyFlag = 0L;
        }
        DistanceReportDateFilterViewModel item = this.item;
        String fromDateValue;
        String toDateValue;
        String vehicleValue;
        int visibility;
        if ((0x1FL & dirtyFlag) != 0L) {

            // Mask 0x15 is 0x10 (invalidation), 0x4 (new item) and 0x1 (from date changed).
            // updateRegistration points slot 0 at the current item's fromDateText, so swapping
            // items moves the observation, and a null field ends it.
            if ((dirtyFlag & 0x15L) != 0L) {

                ObservableField<String> observableField = item != null ? item.fromDateText : null;
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    fromDateValue = observableField.get();
                } else {
                    fromDateValue = null;
                }
            } else {

                fromDateValue = null;
            }
            // Mask 0x16 does the same for the to date, using bit 0x2 and slot 1.
            if ((dirtyFlag & 0x16L) != 0L) {

                ObservableField<String> observableField = item != null ? item.toDateText : null;
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    toDateValue = observableField.get();
                } else {
                    toDateValue = null;
                }
            } else {

                toDateValue = null;
            }
            // Mask 0x1C is 0x10, 0x8 (vehicle text) and 0x4. For example, if only vehicleText
            // changed the flag is 0x8: errorView is refreshed, while 0x15 and 0x16 miss and the
            // date inputs keep their text.
            long vehicleDirty = dirtyFlag & 0x1CL;
            if (vehicleDirty != 0L) {

                ObservableField<String> observableField = item != null ? item.vehicleText : null;
                this.updateRegistration(3, observableField);
                if (observableField != null) {
                    vehicleValue = observableField.get();
                } else {
                    vehicleValue = null;
                }
                // The text view is visible only when vehicleText is non-empty, and gone
                // otherwise. Bits 0x40 and 0x20 only change the local copy and are not read
                // afterwards.
                boolean bl = StringUtils.isNotEmpty(vehicleValue);
                if (vehicleDirty != 0L) {
                    dirtyFlag |= bl ? 0x40L : 0x20L;
                }
                visibility = bl ? View.VISIBLE : View.GONE;
            } else {
                vehicleValue = null;
                visibility = View.VISIBLE;
            }
        } else {

            vehicleValue = null;
            fromDateValue = null;
            toDateValue = null;
            visibility = View.VISIBLE;
        }

        // Listeners and the two inverse watchers are set only on a full invalidation. saveButton
        // gets position 4 (dismiss), cancelButton position 5 (validate and submit), nameInput 2,
        // valueInput 3 and pickButton 1.
        if ((dirtyFlag & 0x10L) != 0L) {

            this.saveButton.setOnClickListener(this.cancelClickListener);
            this.cancelButton.setOnClickListener(this.submitClickListener);
            this.nameInput.setOnClickListener(this.fromDateClickListener);

            // The last argument makes the adapter call fromDateWatcher after each text change, and
            // that call is what writes user edits back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null,
                    null, this.fromDateWatcher);
            this.valueInput.setOnClickListener(this.toDateClickListener);

            TextViewBindingAdapter.setTextWatcher(this.valueInput, null, null,
                    null, this.toDateWatcher);
            this.pickButton.setOnClickListener(this.vehicleClickListener);
        }
        // Each view is written only under its own mask, so the null defaults above never overwrite
        // a view whose bits are clear.
        if ((dirtyFlag & 0x15L) != 0L) {

            TextViewBindingAdapter.setText(this.nameInput, fromDateValue);
        }
        if ((dirtyFlag & 0x16L) != 0L) {

            TextViewBindingAdapter.setText(this.valueInput, toDateValue);
        }
        if ((dirtyFlag & 0x1CL) != 0L) {

            TextViewBindingAdapter.setText(this.errorView, vehicleValue);
            this.errorView.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlag != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is in every refresh mask and in the listener check, so it alone forces a
            // full rebind; overwriting pending bits therefore loses nothing.
            this.dirtyFlag = 16L;
        }
        super.requestRebind();
    }
}
