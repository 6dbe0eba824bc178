/*
 * Binds a geofence report filter dialog to a GeoFenceDateFilterViewModel: fence and vehicle
 * buttons, a daily/custom radio group, two date inputs, and close and generate buttons. Clicks on
 * six views go through ClickPositionListener to onItemClick, which picks a view-model action by
 * source id. The generate action validates the form and then either submits the filter or starts
 * an access check. The two date texts, the fence text and the view model itself are observed as
 * local fields 0 to 3; their changes set dirty bits through onFieldChange, and executeBindings
 * reads and clears those bits to push text, visibility and listeners to the views. Edits typed
 * into the date inputs flow back to the view model through the two inverse-binding listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;

import java.util.ArrayList;
import java.util.Date;

import app.base.BaseDialogFragment;
import app.ui.click.ClickPositionListener;
import report.datefilter.GeoFenceDateFilterDialog;
import reports.filter.GeoFenceDateFilterViewModel;
import reports.filter.GeoFenceDateFilterCallback;
import app.util.time.AppUtils;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import io.reactivex.disposables.Disposable;

public class ReportFilterBinding extends RadioFormBinding2 implements ClickPositionListener.ItemClickCallback {

    /**
     * Only slots 9 to 20 are looked up by id here; slots 0 to 8 are passed to the superclass as
     * well but are not listed.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();
    /**
     * The root frame in slot 0 is kept only so its tag can be cleared.
     */
    public final FrameLayout rootFrame;
    /**
     * All six click listeners use this binding as their callback and differ only in the source id,
     * 1 to 6, handed back to onItemClick to pick the action.
     */
    public final View.OnClickListener onSecondaryClick;
    public final View.OnClickListener onDateOffClick;
    public final View.OnClickListener onFirstClick;
    public final View.OnClickListener onGenerateClick;
    public final View.OnClickListener onDateOnClick;
    public final View.OnClickListener onSheetClick;
    /**
     * Writes edits in inputOne back into fromDateText, and drops them if the view model or the
     * field is null. The set fires onChangeViewModelFromDateText, which sets bit 0x1, so
     * executeBindings writes the same text back; TextViewBindingAdapter.setText leaves unchanged
     * text alone, so the cycle ends there.
     */
    public InverseBindingListener fromDateCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fromDateText = TextViewBindingAdapter.getTextString(inputOne);
            GeoFenceDateFilterViewModel viewModel = ReportFilterBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> fromDateField = viewModel.fromDateText;
                if (fromDateField != null) {
                    fromDateField.set(fromDateText);
                }
            }
        }
    };
    /**
     * Works like fromDateCallback for inputTwo and toDateText, whose change sets bit 0x2.
     */
    public InverseBindingListener toDateCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String toDateText = TextViewBindingAdapter.getTextString(inputTwo);
            GeoFenceDateFilterViewModel viewModel = ReportFilterBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> toDateField = viewModel.toDateText;
                if (toDateField != null) {
                    toDateField.set(toDateText);
                }
            }
        }
    };
    /**
     * Created on first need by executeBindings and reused on later passes, with only its viewModel
     * replaced.
     */
    public DateModeListener dateModeListener;
    /**
     * Bits: 0x1 fromDateText, 0x2 toDateText, 0x4 view model, 0x8 fenceText, 0x10 full
     * invalidation. Starting at -1 keeps hasPendingBindings true until the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    public long dirtyFlags = -1;

    static {
        viewIndices.put(R.id.viewLine, 9);
        viewIndices.put(R.id.llFence, 10);
        viewIndices.put(R.id.spFence, 11);
        viewIndices.put(R.id.llVehicleNo, 12);
        viewIndices.put(R.id.spVehicleNo, 13);
        viewIndices.put(R.id.rbDaily, 14);
        viewIndices.put(R.id.rbCustom, 15);
        viewIndices.put(R.id.llCustomDate, 16);
        viewIndices.put(R.id.tilFromDate, 17);
        viewIndices.put(R.id.tilToDate, 18);
        viewIndices.put(R.id.llProgressBar, 19);
        viewIndices.put(R.id.progressBar, 20);
    }

    public ReportFilterBinding(DataBindingComponent bindingComponent, View view) {
        // 21 covers slots 0 through 20.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, viewIndices));
    }

    private ReportFilterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 is the number of observed local fields, ids 0 to 3, matching the updateRegistration
        // calls and the onFieldChange cases. Arguments do not follow slot order, so when editing,
        // keep each cast next to its index.
        super(bindingComponent, view, 4, (Button) bindings[7], (Button) bindings[8],
                (TextInputEditText) bindings[5], (TextInputEditText) bindings[6], (ImageButton) bindings[1],
                (ImageButton) bindings[2], (LinearLayout) bindings[16], (LinearLayout) bindings[10],
                (LinearLayout) bindings[19], (LinearLayout) bindings[12], (ProgressBar) bindings[20],
                (RadioButton) bindings[15], (RadioButton) bindings[14], (RadioGroup) bindings[4],
                (Spinner) bindings[11], (Spinner) bindings[13], (TextInputLayout) bindings[17],
                (TextInputLayout) bindings[18], (TextView) bindings[3], (View) bindings[9]);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.buttonPrevious.setTag(null);
        this.buttonNext.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        this.radioGroup.setTag(null);
        this.textTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Source ids: 1 buttonPrevious, 2 buttonNext, 3 inputOne, 4 inputTwo, 5 buttonOne, 6
        // buttonTwo, as wired in executeBindings.
        onSecondaryClick = new ClickPositionListener(this, 2);
        onDateOffClick = new ClickPositionListener(this, 4);
        onFirstClick = new ClickPositionListener(this, 1);
        onGenerateClick = new ClickPositionListener(this, 6);
        onDateOnClick = new ClickPositionListener(this, 3);
        onSheetClick = new ClickPositionListener(this, 5);

        // Sets bit 0x10 so the first pass attaches every listener and watcher and reads every
        // field.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(GeoFenceDateFilterViewModel viewModel) {
        // Observing the view model as local field 2 sends its whole-object changes to
        // onChangeViewModel; a new call on the same id replaces the earlier registration.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls inside every per-field mask in executeBindings. The next pass
            // therefore re-reads and re-registers both date texts and the fence text, and rebinds
            // the radio-group listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View targetView) {
        // Each case copies viewModel into a local and does nothing when it is null, so clicks
        // before setViewModel are ignored.
        switch (sourceId) {
            case 1:
                GeoFenceDateFilterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.loadGeoFences();
                }
                return;
            case 2:
                GeoFenceDateFilterViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.loadVehicles();
                }
                return;
            case 3:
                GeoFenceDateFilterViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    // true for the from-date input, false for the to-date input.
                    viewModel2.showDialog(true);
                }
                return;
            case 4:
                GeoFenceDateFilterViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.showDialog(false);
                }
                return;
            // The cast to DialogFragment requires the view model's view to be the dialog itself.
            case 5:
                GeoFenceDateFilterViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    ((DialogFragment) viewModel4.view).dismiss();
                }
                return;
            case 6:
                GeoFenceDateFilterViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    boolean valid = true;
                    // applyFilter true means daily mode, as DateModeListener sets it.
                    if (!viewModel5.applyFilter) {
                        // Custom range: both date fields must be filled and form a valid range
                        boolean fromDateValid;
                        // An empty date text sets an error on its input layout and a filled one
                        // clears it. Both fields are checked before the results are combined, so
                        // both errors can show at once.
                        if (AppUtils.hasValue(viewModel5.fromDateText.get())) {
                            GeoFenceDateFilterDialog dialog = (GeoFenceDateFilterDialog) viewModel5.view;
                            dialog.binding.layoutInputOne.setError(null);
                            dialog.binding.layoutInputOne.setErrorEnabled(false);
                            fromDateValid = true;
                        } else {
                            GeoFenceDateFilterViewModel.GeoFenceDateFilterView view = viewModel5.view;
                            String error = viewModel5.getContext().getString(R.string.error_select_from_date);
                            GeoFenceDateFilterDialog dialog = (GeoFenceDateFilterDialog) view;
                            dialog.binding.layoutInputOne.setErrorEnabled(true);
                            dialog.binding.layoutInputOne.setError(error);
                            fromDateValid = false;
                        }
                        boolean toDateValid;
                        if (AppUtils.hasValue(viewModel5.toDateText.get())) {
                            GeoFenceDateFilterDialog dialog = (GeoFenceDateFilterDialog) viewModel5.view;
                            dialog.binding.layoutInputTwo.setError(null);
                            dialog.binding.layoutInputTwo.setErrorEnabled(false);
                            toDateValid = true;
                        } else {
                            GeoFenceDateFilterViewModel.GeoFenceDateFilterView view = viewModel5.view;
                            String error = viewModel5.getContext().getString(R.string.error_select_to_date);
                            GeoFenceDateFilterDialog dialog = (GeoFenceDateFilterDialog) view;
                            dialog.binding.layoutInputTwo.setErrorEnabled(true);
                            dialog.binding.layoutInputTwo.setError(error);
                            toDateValid = false;
                        }
                        // Example: a filled from-date and an empty to-date clear the first error,
                        // show the second, and leave valid false.
                        boolean datesEntered = fromDateValid && toDateValid;
                        if (datesEntered) {
                            // Missing parsed dates, or an unselected fence or vehicle, fail here
                            // with no message from this code.
                            if (viewModel5.startDate != null && viewModel5.endDate != null
                                    && viewModel5.validateFenceSelected() && viewModel5.validateVehicleSelected()) {
                                Date fromDate = viewModel5.startDate;
                                Date toDate;
                                // before is strict, so equal start and end dates get the
                                // to-date-after-from-date message. The null and selection checks
                                // repeat those of the outer if.
                                if (fromDate != null && (toDate = viewModel5.endDate) != null && fromDate.before(toDate)
                                        && viewModel5.validateFenceSelected() && viewModel5.validateVehicleSelected()) {
                                    // Without a vehicle the range is limited to 2 days, with one to 31 days
                                    if (((GeoFenceDateFilterDialog) viewModel5.view).getSelectedVehicle().getVehicleId() == null) {
                                        if (!AppUtils.isWithinDays(viewModel5.startDate, viewModel5.endDate, 2)) {
                                            GeoFenceDateFilterViewModel.GeoFenceDateFilterView view = viewModel5.view;
                                            String error = viewModel5.getContext()
                                                    .getString(R.string.report_date_range_3_error);
                                            ((BaseDialogFragment) view).showMessage(error, MDToast.TYPE_ERROR);
                                            // The message is shown but nothing is submitted,
                                            // because valid stays false for the final check.
                                            valid = false;
                                        }
                                    } else if (!AppUtils.isWithinDays(viewModel5.startDate, viewModel5.endDate, 31)) {
                                        GeoFenceDateFilterViewModel.GeoFenceDateFilterView view = viewModel5.view;
                                        String error = viewModel5.getContext()
                                                .getString(R.string.report_date_range_31_error);
                                        ((BaseDialogFragment) view).showMessage(error, MDToast.TYPE_ERROR);
                                        valid = false;
                                    }
                                } else {
                                    GeoFenceDateFilterViewModel.GeoFenceDateFilterView view = viewModel5.view;
                                    String error = viewModel5.getContext()
                                            .getString(R.string.to_date_must_be_after_from_date);
                                    ((BaseDialogFragment) view).showMessage(error, MDToast.TYPE_ERROR);
                                    valid = false;
                                }
                            } else {
                                valid = false;
                            }
                        } else {
                            valid = false;
                        }
                    } else {
                        // Daily mode uses today's date. toDateText gets a copy of the fromDateText
                        // value and stays a separate ObservableField.
                        viewModel5.calendar.setTime(new Date());
                        // Daily mode rewrites only the two text fields. startDate and endDate keep
                        // what they held, and those are the values submitFilter receives below.
                        viewModel5.fromDateText.set(AppUtils.formatDate(viewModel5.calendar.getTime()));
                        viewModel5.toDateText.set(viewModel5.fromDateText.get());
                    }
                    // In daily mode the custom branch is skipped, so the vehicle and fence checks
                    // first run here.
                    boolean ready = viewModel5.validateVehicleSelected() && valid;
                    if (viewModel5.validateFenceSelected() && ready) {
                        // With no vehicle id the report is generated directly from the dates.
                        // Otherwise the vehicle access is checked first, and GeoFenceDateFilterCallback
                        // continues from there.
                        if (((GeoFenceDateFilterDialog) viewModel5.view).getSelectedVehicle().getVehicleId() == null) {
                            GeoFenceDateFilterViewModel.GeoFenceDateFilterView view = viewModel5.view;
                            boolean isDaily = viewModel5.applyFilter;
                            Date fromDate = viewModel5.startDate;
                            Date toDate = viewModel5.endDate;
                            GeoFenceDateFilterDialog dialog = (GeoFenceDateFilterDialog) view;
                            // Example: a daily request with no vehicle id passes isDaily true and
                            // the current startDate and endDate straight to the dialog, with no
                            // progress indicator.
                            dialog.submitFilter(isDaily, fromDate, toDate, dialog.getSelectedGeoFence(),
                                    ((GeoFenceDateFilterDialog) viewModel5.view).getSelectedVehicle());
                            return;
                        }
                        // The indicator is shown before the asynchronous check;
                        // GeoFenceDateFilterCallback receives the view model so it can continue
                        // from there.
                        viewModel5.view.showProgressIndicator();
                        ArrayList<Integer> list = new ArrayList<>();
                        list.add(17);
                        Disposable disposable = viewModel5.reportHelper.checkElvadexAccess(
                                ((GeoFenceDateFilterDialog) viewModel5.view).getSelectedVehicle().getVehicleId(), null,
                                list, new GeoFenceDateFilterCallback(viewModel5));
                        // The subscription is stored in the view model's disposables, not held by
                        // this binding.
                        viewModel5.disposables.add(disposable);
                    }
                }
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String textTitleTextView;
        int textTitleViewVisibility;
        DateModeListener dateModeListener;
        String inputOneTextString;
        String inputTwoTextString;

        // Reading and clearing under the lock and then working on the copy leaves any flag set
        // during the pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GeoFenceDateFilterViewModel viewModel = this.viewModel;
        // 0x1f covers all five bits. When none is set, every value stays at its placeholder and
        // none of the per-mask view updates below run.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 means fromDateText, view model or full pass. Re-registering local field 0 moves
            // observation to the current view model's field, or drops it when the view model is
            // null.
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<String> fromDateField = viewModel != null ? viewModel.fromDateText : null;
                updateRegistration(0, fromDateField);
                inputOneTextString = fromDateField != null ? fromDateField.get() : null;
            } else {
                inputOneTextString = null;
            }
            // 0x14 means view model or full pass. With a null view model the listener stays null,
            // so the radio group gets no listener and DateModeListener never runs without a view
            // model.
            if ((dirtyFlags & 0x14L) != 0 && viewModel != null) {
                dateModeListener = this.dateModeListener;
                if (dateModeListener == null) {
                    dateModeListener = new DateModeListener();
                    this.dateModeListener = dateModeListener;
                }
                dateModeListener.viewModel = viewModel;
            } else {
                dateModeListener = null;
            }
            // 0x16 means toDateText, view model or full pass, the same as the from-date case but
            // on local field 1.
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableField<String> toDateField = viewModel != null ? viewModel.toDateText : null;
                updateRegistration(1, toDateField);
                inputTwoTextString = toDateField != null ? toDateField.get() : null;
            } else {
                inputTwoTextString = null;
            }
            // 0x1c means view model, fenceText or full pass.
            long titleFlags = dirtyFlags & 0x1cL;
            if (titleFlags != 0) {
                ObservableField<String> fenceField = viewModel != null ? viewModel.fenceText : null;
                updateRegistration(3, fenceField);
                textTitleTextView = fenceField != null ? fenceField.get() : null;
                // Example: a null or empty fenceText gives textTitle null text and GONE.
                boolean hasTitle = AppUtils.hasValue(textTitleTextView);
                if (titleFlags != 0) {
                    dirtyFlags |= hasTitle ? 0x40L : 0x20L;
                }
                // An empty fence text hides the title (GONE). Otherwise it is shown (VISIBLE).
                textTitleViewVisibility = hasTitle ? View.VISIBLE : View.GONE;
            } else {
                // These defaults never reach the views, because textTitle is only updated under
                // the same 0x1c mask that computes real values.
                textTitleTextView = null;
                textTitleViewVisibility = View.VISIBLE;
            }
        } else {
            textTitleTextView = null;
            inputOneTextString = null;
            dateModeListener = null;
            inputTwoTextString = null;
            textTitleViewVisibility = View.VISIBLE;
        }
        // Only invalidateAll sets 0x10, so listeners and text watchers are attached on the first
        // pass and not again when fields change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonOne.setOnClickListener(this.onSheetClick);
            this.buttonTwo.setOnClickListener(this.onGenerateClick);
            this.inputOne.setOnClickListener(this.onDateOnClick);
            // The last argument is the after-text-changed hook, which sends edits to
            // fromDateCallback.
            TextViewBindingAdapter.setTextWatcher(this.inputOne, null, null, null, this.fromDateCallback);
            this.inputTwo.setOnClickListener(this.onDateOffClick);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, null, null, this.toDateCallback);
            this.buttonPrevious.setOnClickListener(this.onFirstClick);
            this.buttonNext.setOnClickListener(this.onSecondaryClick);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.inputOne, inputOneTextString);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.inputTwo, inputTwoTextString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            RadioGroupBindingAdapter.setListeners(this.radioGroup, dateModeListener, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, textTitleTextView);
            this.textTitle.setVisibility(textTitleViewVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which replaces any pending bits with 0x10. No work is
            // lost, because 0x10 falls inside every mask.
            dirtyFlags = 0x10L;
        }
        this.requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true to request a rebind; local ids outside 0 to 3 return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFromDateText((ObservableField<String>) object,
                        fieldId);
            case 1:
                return onChangeViewModelToDateText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModel((GeoFenceDateFilterViewModel) object, fieldId);
            case 3:
                return onChangeViewModelFenceText((ObservableField<String>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFromDateText(ObservableField<String> ObservableFieldString, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object notification that ObservableField.set sends; other ids
            // are ignored.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, which reaches executeBindings through the 0x16 mask.
     */
    private boolean onChangeViewModelToDateText(ObservableField<String> ObservableFieldString, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4, the same bit setViewModel uses, so a notified view model rebinds every view
     * that depends on it.
     */
    private boolean onChangeViewModel(GeoFenceDateFilterViewModel viewModelObject, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8, which reaches only the title through the 0x1c mask.
     */
    private boolean onChangeViewModelFenceText(ObservableField<String> ObservableFieldString, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Keeps applyFilter and the custom-date section in step with the radio selection.
     * executeBindings installs this listener only after giving it a non-null viewModel.
     */
    public static class DateModeListener implements RadioGroup.OnCheckedChangeListener {
        public GeoFenceDateFilterViewModel viewModel;

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            GeoFenceDateFilterViewModel viewModel = this.viewModel;
            if (checkedId == R.id.rbDaily) {
                ((GeoFenceDateFilterDialog) viewModel.view).binding.layoutOne.setVisibility(View.GONE);
                viewModel.applyFilter = true;
            } else if (checkedId == R.id.rbCustom) {
                // Switching to custom clears both date texts, and through the observed fields the
                // next pass also clears both inputs; any other checkedId changes nothing.
                viewModel.fromDateText.set(null);
                viewModel.toDateText.set(null);
                viewModel.applyFilter = false;
                ((GeoFenceDateFilterDialog) viewModel.view).binding.layoutOne.setVisibility(View.VISIBLE);
            }
        }
    }
}
