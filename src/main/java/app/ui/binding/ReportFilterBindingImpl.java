/*
 * Drives a report date-range filter dialog from a DateFilterViewModel: a rider spinner, daily or
 * custom range radio buttons, start and end date fields with error messages, and dismiss and apply
 * buttons. Nine observables are watched under local ids 0 to 8: eight view-model fields plus the
 * view model itself. Each change sets a bit in dirtyFlags, and executeBindings copies onto the
 * views only the values whose bits are set. User edits flow back through three
 * InverseBindingListeners and a RadioGroup listener. Clicks go through ClickPositionListener into
 * onItemClick, which validates the dates and reports the chosen range to the dialog's listener.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;

import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import app.export.StringUtils;
import jobcard.report.fragment.JobcardReportDateFilterFragment;
import jobcard.report.viewmodel.DateFilterViewModel;

import java.util.Date;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class ReportFilterBindingImpl extends EntryFormBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray indexByViewId;

    static {
        // Slots 12 to 16 hold views that carry no bound value and are found by id. Slot 0 is the
        // root, and slots 1 to 11 are the views with bindings, which the constructor casts.
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.viewLine, 12);
        indexByViewId.put(R.id.llSpinnerRider, 13);
        indexByViewId.put(R.id.rbDaily, 14);
        indexByViewId.put(R.id.rbCustom, 15);
        indexByViewId.put(R.id.progressBarLoadingRecite, 16);
    }
    public final FrameLayout rootFrame;
    /**
     * Click listeners are built once in the constructor and attached to their views on each full
     * invalidate.
     */
    public final View.OnClickListener dismissListener;
    public final View.OnClickListener applyListener;
    public final View.OnClickListener refreshListener;
    public final View.OnClickListener customRangeListener;
    public final View.OnClickListener dailyRangeListener;
    /**
     * Follows the range radio group: checking rbDaily sets dialogLoading to false and rbCustom
     * sets it to true. That flag shows or hides the date fields (linearLayout2) and decides
     * whether onItemClick validates dates. Any other checked id leaves the flag unchanged, and the
     * viewModel field must be set before a check arrives.
     */
    public static class RangeTypeListener implements RadioGroup.OnCheckedChangeListener {
        public DateFilterViewModel viewModel;
        public RangeTypeListener() {
        }
        @Override
        public void onCheckedChanged(final RadioGroup radioGroup, final int i) {
            DateFilterViewModel viewModel = this.viewModel;
            if (i == R.id.rbDaily) {
                viewModel.dialogLoading.set(false);
            } else if (i == R.id.rbCustom) {
                viewModel.dialogLoading.set(true);
            }
        }
    }
    /**
     * Created lazily in executeBindings and then reused, re-pointed at whichever view model is
     * bound.
     */
    public RangeTypeListener rangeTypeListener;
    /**
     * Holds the pending changes as bits; the table at the end of the class names each bit. It is
     * read and written under this object's lock, so bits set by observable callbacks are not lost
     * while a pass runs.
     */
    public long dirtyFlags = -1L;

    public ReportFilterBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seventeen slots: the root, the eleven views with bound values and the five views listed
        // in indexByViewId.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, indexByViewId));
    }

    private ReportFilterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 9 is the number of observables this binding may register, matching local ids 0 to 8
        // in onFieldChange.
        super(bindingComponent, view, 9, (Button) bindings[9], (Button) bindings[10], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8], (ImageButton) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[11], (LinearLayout) bindings[13], (ProgressBar) bindings[16], (RadioButton) bindings[15], (RadioButton) bindings[14], (RadioGroup) bindings[3], (Spinner) bindings[1], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7], (View) bindings[12]);
        // Each view that receives bound values has its tag reset to null once it has been looked
        // up.
        this.button.setTag(null);
        this.button2.setTag(null);
        this.inputStartDate.setTag(null);
        this.inputEndDate.setTag(null);
        this.riderClearApp.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.rgRiderFilterType.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.riderSpinnerApp.setTag(null);
        this.inputTlStartDate.setTag(null);
        this.inputTlEndDate.setTag(null);
        // Storing this binding on the root view under R.id.dataBinding lets it be fetched back
        // from that view.
        view.setTag(R.id.dataBinding, this);
        // The number given to each listener is the sourceId that selects its case in onItemClick.
        this.dismissListener = new ClickPositionListener(this, 4);
        this.applyListener = new ClickPositionListener(this, 5);
        this.refreshListener = new ClickPositionListener(this, 1);
        this.customRangeListener = new ClickPositionListener(this, 2);
        this.dailyRangeListener = new ClickPositionListener(this, 3);
        // Sets bit 0x200, which lies inside every mask in executeBindings. The first pass
        // therefore attaches the listeners and writes every value; while no view model is set,
        // those values are null and both panels are GONE.
        this.invalidateAll();
    }

    /**
     * Watches the new view model as local id 8, replacing the old registration, and sets bit
     * 0x100. Every per-field mask in executeBindings includes 0x100, so replacing the view model
     * re-reads all eight fields and moves each registration to the new instance. For example, mask
     * 0x304 = 0x200 | 0x100 | 0x4 covers startDateError.
     */
    @Override
    public void setViewModel(DateFilterViewModel viewModel) {
        updateRegistration(8, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 256;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * Runs the action chosen by sourceId against the current view model; while none is set, every
     * click is ignored. Case 5 validates and applies, case 4 dismisses, cases 3 and 2 open the
     * date picker, and case 1 reloads riders.
     */
    @Override
    public final void onItemClick(final int sourceId, final View callbackArg_0) {
        // viewModel
        final DateFilterViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;

        switch (sourceId) {
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    // Starts true, so the daily choice goes straight to applying.
                    boolean valid = true;
                    // dates are only checked when a custom range is chosen
                    if (viewModel.dialogLoading.get()) {
                        // Both texts are checked before the results are combined, so both
                        // missing-date errors show at once; a filled field has its previous error
                        // cleared.
                        boolean fromDateValid;
                        if (StringUtils.isNotEmpty(viewModel.startDateText.get())) {
                            viewModel.startDateError.set(null);
                            fromDateValid = true;
                        } else {
                            viewModel.startDateError.set(viewModel.getContext().getString(R.string.error_select_from_date));
                            fromDateValid = false;
                        }
                        boolean toDateValid = true;
                        if (StringUtils.isNotEmpty(viewModel.endDateText.get())) {
                            viewModel.endDateError.set(null);
                        } else {
                            viewModel.endDateError.set(viewModel.getContext().getString(R.string.error_select_to_date));
                            toDateValid = false;
                        }
                        valid = toDateValid && fromDateValid;
                        // The order check runs only when both texts are present.
                        if (valid) {
                            // Date.after is strict, so equal start and end values pass. A start of
                            // 10:00 with an end of 09:00 on the same day puts the error on the end
                            // field.
                            if (viewModel.startDate.after(viewModel.endDate)) {
                                viewModel.endDateError.set(viewModel.getContext().getString(R.string.to_date_must_be_after_from_date));
                                valid = false;
                            } else {
                                viewModel.endDateError.set(null);
                            }
                        }
                    }
                    if (valid) {
                        // For the daily choice, the stored dates are overwritten with values
                        // AppUtils derives from the current time, ignoring whatever the date
                        // fields held.
                        if (!viewModel.dialogLoading.get()) {
                            viewModel.startDate = AppUtils.startOfDay(new Date());
                            viewModel.endDate = AppUtils.endOfDay(new Date());
                        }
                        // An entity id of -1 becomes a null rider id, and any other id is boxed;
                        // selectedRider must hold a value here. The range is handed to the
                        // fragment's listener before the dialog is dismissed.
                        Long riderId = viewModel.selectedRider.get().getEntityId() != -1L ? Long.valueOf(viewModel.selectedRider.get().getEntityId()) : null;
                        ((JobcardReportDateFilterFragment) viewModel.view).listener.onDateRangeSelected(riderId, viewModel.startDate, viewModel.endDate);
                        ((DialogFragment) viewModel.view).dismiss();
                    }
                }
                break;
            }
            // Dismisses without reporting any range.
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    ((DialogFragment) viewModel.view).dismiss();
                }
                break;
            }
            // Reached from taps on the end date field (listener 3), which open the picker with
            // false; taps on the start date field use case 2 and pass true.
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.showDatePicker(false);
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.showDatePicker(true);
                }
                break;
            }
            // Reached from taps on riderClearApp (listener 1).
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.loadRiders();
                }
                break;
            }
        }
    }

    /**
     * Copies dirtyFlags and clears it under the lock, so a change that arrives mid-pass sets a
     * fresh bit and schedules another pass instead of being wiped. The work runs in two phases:
     * first each flagged observable is read and its registration refreshed, then only the views
     * whose bits are set are written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // viewModel.dialogLoading.get()
        boolean viewModelDialogLoading = false;
        // viewModel.endDateError
        ObservableField<String> viewModelEndDateError = null;
        // viewModel.endDateText
        ObservableField<String> viewModelEndDateText = null;
        // viewModel.selectedRider
        ObservableField<EntityIdAndValueModel> viewModelSelectedRider = null;
        // viewModel.riderOptions
        ObservableArrayList viewModelRiderOptions = null;
        // viewModel.loading
        ObservableBoolean viewModelLoading = null;
        // viewModel.selectedRider.get()
        EntityIdAndValueModel viewModelSelectedRider1Value = null;
        // viewModel.startDateError
        ObservableField<String> viewModelStartDateError = null;
        // viewModel.dialogLoading
        ObservableBoolean viewModelDialogLoading2 = null;
        // viewModel.startDateError.get()
        String viewModelStartDateErrorValue = null;
        // viewModel.loading.get() ? View.VISIBLE : View.GONE
        int viewModelLoadingVIEWGONEVIEWVISIBLE = View.VISIBLE;
        // viewModel.loading.get()
        boolean viewModelLoading1 = false;
        // viewModel.endDateError.get()
        String viewModelEndDateErrorValue = null;
        // viewModel.startDateText.get()
        String viewModelStartDateTextValue = null;
        // viewModel.endDateText.get()
        String viewModelEndDateTextValue = null;
        RangeTypeListener viewModelOnRangeTypeChanged = null;
        // viewModel.startDateText
        ObservableField<String> viewModelStartDateText1 = null;
        // The view model is read once, so every block in this pass uses the same instance.
        DateFilterViewModel viewModel = this.viewModel;
        // viewModel.dialogLoading.get() ? View.VISIBLE : View.GONE
        int viewModelDialogLoadingVIEWGONEVIEWVISIBLE1 = View.VISIBLE;

        // 0x3ff covers bits 0 to 9, every bit that can require a read from the view model.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask joins one field bit with 0x100 and 0x200, so a field is re-read when it
            // changed, when the view model was replaced, or on a full invalidate. Here, 0x301 =
            // 0x200 | 0x100 | 0x1.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.riderOptions
                        viewModelRiderOptions = viewModel.riderOptions;
                    }
                // updateRegistration swaps the watched list for the one just read, or stops
                // watching when it is null, so later list changes arrive under local id 0.
                updateRegistration(0, viewModelRiderOptions);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel.selectedRider
                    viewModelSelectedRider = viewModel != null ? viewModel.selectedRider : null;
                updateRegistration(1, viewModelSelectedRider);

                    if (viewModelSelectedRider != null) {
                        // read viewModel.selectedRider.get()
                        viewModelSelectedRider1Value = viewModelSelectedRider.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDateError
                        viewModelStartDateError = viewModel.startDateError;
                    }
                updateRegistration(2, viewModelStartDateError);

                    if (viewModelStartDateError != null) {
                        // read viewModel.startDateError.get()
                        viewModelStartDateErrorValue = viewModelStartDateError.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDateText
                        viewModelEndDateText = viewModel.endDateText;
                    }
                updateRegistration(3, viewModelEndDateText);

                    if (viewModelEndDateText != null) {
                        // read viewModel.endDateText.get()
                        viewModelEndDateTextValue = viewModelEndDateText.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialogLoading
                        viewModelDialogLoading2 = viewModel.dialogLoading;
                    }
                // dialogLoading is true for a custom range. Its value becomes the date fields'
                // visibility: true gives VISIBLE, while false or a missing view model gives GONE.
                updateRegistration(4, viewModelDialogLoading2);

                    if (viewModelDialogLoading2 != null) {
                        // read viewModel.dialogLoading.get()
                        viewModelDialogLoading = viewModelDialogLoading2.get();
                    }
                    if((dirtyFlags & 0x310L) != 0) {
                        if(viewModelDialogLoading) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read viewModel.dialogLoading.get() ? View.VISIBLE : View.GONE
                    viewModelDialogLoadingVIEWGONEVIEWVISIBLE1 = (viewModelDialogLoading) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDateText
                        viewModelStartDateText1 = viewModel.startDateText;
                    }
                updateRegistration(5, viewModelStartDateText1);

                    if (viewModelStartDateText1 != null) {
                        // read viewModel.startDateText.get()
                        viewModelStartDateTextValue = viewModelStartDateText1.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                // loading decides linearLayout3's visibility in the same way: VISIBLE while true,
                // GONE otherwise.
                updateRegistration(6, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoading1 = viewModelLoading.get();
                    }
                    if((dirtyFlags & 0x340L) != 0) {
                        if(viewModelLoading1) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingVIEWGONEVIEWVISIBLE = (viewModelLoading1) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDateError
                        viewModelEndDateError = viewModel.endDateError;
                    }
                updateRegistration(7, viewModelEndDateError);

                    if (viewModelEndDateError != null) {
                        // read viewModel.endDateError.get()
                        viewModelEndDateErrorValue = viewModelEndDateError.get();
                    }
            }

            // The radio listener depends only on the view model, so it is rebuilt on bit 0x100 or
            // 0x200. With no view model it stays null, and the group's listener is then cleared.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onRangeTypeChanged
                        viewModelOnRangeTypeChanged = (rangeTypeListener == null) ? (rangeTypeListener = new RangeTypeListener()) : rangeTypeListener;
                        // Re-pointing the shared listener keeps radio changes going to the view
                        // model now bound rather than an earlier one.
                        rangeTypeListener.viewModel = viewModel;
                    }
            }
        }
        // Bit 0x200 is set only by invalidateAll. Click listeners, text listeners and the spinner
        // listener are therefore attached once per full invalidate and do not depend on the view
        // model.
        if ((dirtyFlags & 0x200L) != 0) {

            this.button.setOnClickListener(dismissListener);
            this.button2.setOnClickListener(applyListener);
            this.inputStartDate.setOnClickListener(customRangeListener);
            // No before, on or after callbacks are given. The InverseBindingListener runs on each
            // text change and copies the field's text into startDateText.
            TextViewBindingAdapter.setTextWatcher(this.inputStartDate, null, null, null, fromDateChanged);
            this.inputEndDate.setOnClickListener(dailyRangeListener);
            TextViewBindingAdapter.setTextWatcher(this.inputEndDate, null, null, null, toDateChanged);
            this.riderClearApp.setOnClickListener(refreshListener);
            // riderSelected is handed to StringUtils.setSpinnerListener with the rider spinner;
            // when it runs, it copies the spinner's selected item into selectedRider.
            StringUtils.setSpinnerListener(this.riderSpinnerApp, riderSelected);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps the round trip through fromDateChanged from looping.
            TextViewBindingAdapter.setText(this.inputStartDate, viewModelStartDateTextValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.inputEndDate, viewModelEndDateTextValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.linearLayout2.setVisibility(viewModelDialogLoadingVIEWGONEVIEWVISIBLE1);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.linearLayout3.setVisibility(viewModelLoadingVIEWGONEVIEWVISIBLE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            RadioGroupBindingAdapter.setListeners(this.rgRiderFilterType, viewModelOnRangeTypeChanged, null);
        }
        // A new ArrayAdapter wrapping the observed list is built whenever bit 0x1, 0x100 or 0x200
        // is set; when riderOptions is null, the spinner keeps its previous adapter.
        if ((dirtyFlags & 0x301L) != 0) {

            if(viewModelRiderOptions != null) {
                    Context riderSpinnerContext = riderSpinnerApp.getContext();
                    ArrayAdapter<EntityIdAndValueModel> riderSpinnerSpinnerAdapter = new ArrayAdapter<EntityIdAndValueModel>(riderSpinnerContext,  R.layout.custom_text_view_dark, viewModelRiderOptions);
                    riderSpinnerSpinnerAdapter.setDropDownViewResource(R.layout.custom_text_view_dark);

                    this.riderSpinnerApp.setAdapter(riderSpinnerSpinnerAdapter);
            }
        }
        // Runs after the adapter block, so on a pass that sets both, the selection is applied to
        // the new items.
        if ((dirtyFlags & 0x302L) != 0) {

            StringUtils.setSpinnerSelection(this.riderSpinnerApp, viewModelSelectedRider1Value);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            AppUtils.setError(this.inputTlStartDate, viewModelStartDateErrorValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            AppUtils.setError(this.inputTlEndDate, viewModelEndDateErrorValue);
        }
    }
    /**
     * Copies the start date field's text into viewModel.startDateText and does nothing while the
     * view model or that field is null. The set marks bit 0x20, so the next pass writes the same
     * text back, which setText then skips.
     */
    public InverseBindingListener fromDateChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.startDateText
            //         is viewModel.startDateText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(inputStartDate);
            // viewModel.startDateText
            ObservableField<String> viewModelStartDateText = null;
            // viewModel
            DateFilterViewModel viewModel = ReportFilterBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.startDateText != null
            boolean viewModelStartDateTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStartDateText = viewModel.startDateText;

                viewModelStartDateTextJavaLangObjectNull = (viewModelStartDateText) != (null);
                if (viewModelStartDateTextJavaLangObjectNull) {




                    viewModelStartDateText.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Works like fromDateChanged, for the end date field and endDateText (bit 0x8).
     */
    public InverseBindingListener toDateChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.endDateText
            //         is viewModel.endDateText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(inputEndDate);
            // viewModel.endDateText
            ObservableField<String> viewModelEndDateText = null;
            // viewModel
            DateFilterViewModel viewModel = ReportFilterBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.endDateText != null
            boolean viewModelEndDateTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEndDateText = viewModel.endDateText;

                viewModelEndDateTextJavaLangObjectNull = (viewModelEndDateText) != (null);
                if (viewModelEndDateTextJavaLangObjectNull) {




                    viewModelEndDateText.set(callbackArg0);
                }
            }
        }
    };
    /**
     * Stores the spinner's selected item in selectedRider, cast to EntityIdAndValueModel, the item
     * type of the adapter built in executeBindings. Nothing is stored while the view model or
     * selectedRider is null.
     */
    public InverseBindingListener riderSelected = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedRider
            //         is viewModel.selectedRider.set((EntityIdAndValueModel) callbackArg_0)
            java.lang.Object callbackArg0 = riderSpinnerApp.getSelectedItem();
            // viewModel.selectedRider
            ObservableField<EntityIdAndValueModel> viewModelSelectedRider = null;
            // viewModel
            DateFilterViewModel viewModel = ReportFilterBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.selectedRider != null
            boolean viewModelSelectedRiderJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedRider = viewModel.selectedRider;

                viewModelSelectedRiderJavaLangObjectNull = (viewModelSelectedRider) != (null);
                if (viewModelSelectedRiderJavaLangObjectNull) {




                    viewModelSelectedRider.set(((EntityIdAndValueModel) callbackArg0));
                }
            }
        }
    };
    /**
     * Called with the local id given to updateRegistration: 0 riderOptions, 1 selectedRider, 2
     * startDateError, 3 endDateText, 4 dialogLoading, 5 startDateText, 6 loading, 7 endDateError,
     * 8 the view model. Local id n maps to dirty bit 1 << n, so id 5 sets 0x20. A true result
     * requests a rebind, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelRiderOptions((ObservableArrayList) object, fieldId);
            }
            case 1: {
                return onChangeViewModelSelectedRider((ObservableField<EntityIdAndValueModel>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelStartDateError((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelEndDateText((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelDialogLoading((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeViewModelStartDateText((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onChangeViewModelEndDateError((ObservableField<String>) object, fieldId);
            }
            case 8: {
                return onChangeViewModel((DateFilterViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit; other property ids return false and cause no rebind.
     */
    private boolean onChangeViewModelRiderOptions(ObservableArrayList ViewModelRiderOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedRider(ObservableField<EntityIdAndValueModel> ViewModelSelectedRider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDateError(ObservableField<String> ViewModelStartDateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDateText(ObservableField<String> ViewModelEndDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogLoading(ObservableBoolean ViewModelDialogLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDateText(ObservableField<String> ViewModelStartDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndDateError(ObservableField<String> ViewModelEndDateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 makes the next pass re-read every field, because every field mask includes it.
     */
    private boolean onChangeViewModel(DateFilterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * True from any change until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                return dirtyFlags != 0;
            }
    }

    /**
     * A full invalidate keeps only bit 0x200 and drops the other pending bits; they are not
     * needed, because 0x200 lies inside every mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200;
        }
        requestRebind();
    }
    /* Flag for invalidate */
    /* flag mapping
        flag 0 (0x1L): viewModel.riderOptions
        flag 1 (0x2L): viewModel.selectedRider
        flag 2 (0x4L): viewModel.startDateError
        flag 3 (0x8L): viewModel.endDateText
        flag 4 (0x10L): viewModel.dialogLoading
        flag 5 (0x20L): viewModel.startDateText
        flag 6 (0x40L): viewModel.loading
        flag 7 (0x80L): viewModel.endDateError
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.dialogLoading.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.dialogLoading.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.loading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
