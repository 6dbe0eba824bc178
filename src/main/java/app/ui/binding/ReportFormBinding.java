/*
 * Binds a sensor-report filter dialog layout to a SensorReportVehiclePresenter owner. Setters and
 * observed field changes set bits in dirtyFlags and request a rebind. executeBindings then
 * snapshots those bits and updates only the views whose masks match: click listeners, two-way date
 * text, field errors, a message view and container visibilities. Clicks reach onItemClick as
 * numbered source ids. For the generate action it validates the date range, then either hands the
 * filter to the dialog's listener or starts a vehicle access check. Most paths cast presenter.view
 * to SensorDateFilterDialogFragment and read its binding.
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
import android.widget.RelativeLayout;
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
import com.dorrimex.elvadex.models.SensorNamesListModel;
import com.dorrimex.elvadex.models.VehicleModel;

import app.base.BaseDialogFragment;
import app.ui.click.ClickPositionListener;
import app.dialogs.SensorDateFilterDialogFragment;
import elvadex.ui.dialog.presenter.SensorReportVehicleCallback;
import elvadex.ui.dialog.presenter.SensorReportVehiclePresenter;
import app.export.StringUtils;
import app.util.time.AppUtils;

import java.util.ArrayList;
import java.util.Date;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

public class ReportFormBinding extends SettingsFormBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps view ids to bindings slots 13 to 22, for views that get no field of their own in this
     * class.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Each of the six click listeners carries the source id that onItemClick switches on: 1
     * vehicle list, 2 reload, 3 from date, 4 to date, 5 dismiss, 6 generate report.
     */
    public final View.OnClickListener generateReportClick;
    public final View.OnClickListener reloadClick;
    public final View.OnClickListener fromDateClick;
    public final View.OnClickListener vehicleListClick;
    public final View.OnClickListener toDateClick;
    public final View.OnClickListener dismissClick;
    public final FrameLayout rootLayout;
    /**
     * Created lazily in executeBindings and then reused. Its viewModel is refreshed whenever the
     * owner bits are dirty.
     */
    public ReportTypeListener reportTypeListener;
    /**
     * Inverse half of the nameInput two-way binding: each text change is written into
     * owner.fuelTypes, which case 6 checks as the from-date value. Nothing happens while the owner
     * or the field is null.
     */
    public InverseBindingListener fromDateCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(nameInput);
            SensorReportVehiclePresenter theViewModel = owner;
            if (theViewModel != null) {
                ObservableField<String> viewModelFromField = theViewModel.fuelTypes;
                if (viewModelFromField != null) {
                    viewModelFromField.set(textValue);
                }
            }
        }
    };
    /**
     * Same as above for valueInput, writing into owner.tempTypes, which case 6 checks as the
     * to-date value.
     */
    public InverseBindingListener toDateCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(valueInput);
            SensorReportVehiclePresenter theViewModel = owner;
            if (theViewModel != null) {
                ObservableField<String> viewModelToField = theViewModel.tempTypes;
                if (viewModelToField != null) {
                    viewModelToField.set(textValue);
                }
            }
        }
    };
    /**
     * Bits as the code uses them: 0x1 fuelTypes, 0x2 tempTypes, 0x4 fuelUnits, 0x8 stateFilters,
     * 0x10 tempUnits, 0x20 owner, 0x40 setChecked, 0x100 setEnabled, 0x200 full refresh. All bits
     * are set until the constructor's invalidateAll stores 0x200.
     */
    public long dirtyFlags = -1;

    public ReportFormBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is the length of the bindings array, giving slots 0 to 22. Those are the indexes cast
        // in the private constructor and listed in viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIndexes));
    }

    private ReportFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching the registration ids 0 to 5 used
        // with updateRegistration.
        super(bindingComponent, root, 6
                , (Button) bindings[11], (Button) bindings[12], (TextInputEditText) bindings[8], (TextInputEditText) bindings[10], (ImageButton) bindings[4], (ImageButton) bindings[1], (LinearLayout) bindings[6], (LinearLayout) bindings[21], (LinearLayout) bindings[3], (LinearLayout) bindings[15], (ProgressBar) bindings[22], (RadioButton) bindings[20], (RadioButton) bindings[19], (RelativeLayout) bindings[14], (RadioGroup) bindings[5], (Spinner) bindings[18], (Spinner) bindings[16], (RelativeLayout) bindings[17], (TextInputLayout) bindings[7], (TextInputLayout) bindings[9], (TextView) bindings[2], (View) bindings[13]);
        // Clears the layout tags that were used to locate these views during mapping.
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.nameInput.setTag(null);
        this.valueInput.setTag(null);
        this.clearButton.setTag(null);
        this.pickButton.setTag(null);
        this.firstContainer.setTag(null);
        this.thirdContainer.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioGroup.setTag(null);
        this.nameLayout.setTag(null);
        this.valueLayout.setTag(null);
        this.messageView.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        generateReportClick = new ClickPositionListener(this, 6);
        reloadClick = new ClickPositionListener(this, 2);
        fromDateClick = new ClickPositionListener(this, 3);
        vehicleListClick = new ClickPositionListener(this, 1);
        toDateClick = new ClickPositionListener(this, 4);
        dismissClick = new ClickPositionListener(this, 5);
        // Called after every listener field is assigned, so the first full refresh never attaches
        // a null listener.
        invalidateAll();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        // The value is stored in isChecked and raises bit 0x100. executeBindings uses that to show
        // firstContainer and hide radioGroup when the value is true.
        this.isChecked = Enabled;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public void setChecked(Boolean Checked) {
        // The value is stored in isEnabled and raises bit 0x40, which drives the visibility of
        // clearButton and thirdContainer.
        this.isEnabled = Checked;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(77);
        requestRebind();
    }

    @Override
    public void setOwner(SensorReportVehiclePresenter Owner) {
        // Registers the owner as observed field 5, so later whole-object changes reach
        // onChangeOwner and set 0x20 again.
        updateRegistration(5, Owner);
        this.owner = Owner;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids not listed below fall through with no action.
        switch (sourceId) {
            case 1: {
                // presenter loadVehicles
                SensorReportVehiclePresenter presenter = owner;
                boolean handler1 = presenter != null;
                if (handler1) {
                    // Temp reports load temp vehicles and leave early. Every other report loads
                    // fuel vehicles.
                    if (((SensorDateFilterDialogFragment) presenter.view).tempReport) {
                        presenter.loadTempVehicles();
                        break;
                    }
                    presenter.loadFuelVehicles();
                }
                break;
            }
            case 2: {
                // presenter loadSensorNames
                SensorReportVehiclePresenter presenter = owner;
                boolean handler2 = presenter != null;
                if (handler2) {
                    presenter.loadSensorNames();
                }
                break;
            }
            case 3: {
                // presenter showDatePicker
                SensorReportVehiclePresenter presenter = owner;
                boolean fragmentLisView = presenter != null;
                if (fragmentLisView) {
                    // true selects the from-date picker. Case 4 passes false for the to-date
                    // picker.
                    presenter.showDatePicker(true);
                }
                break;
            }
            case 4: {
                // presenter showDatePicker
                SensorReportVehiclePresenter presenter = owner;
                boolean fragmentLisView = presenter != null;
                if (fragmentLisView) {
                    presenter.showDatePicker(false);
                }
                break;
            }
            case 5: {
                // dismiss the presenter's dialog
                SensorReportVehiclePresenter presenter = owner;
                boolean fragmentLisView = presenter != null;
                if (fragmentLisView) {
                    ((DialogFragment) presenter.view).dismiss();
                }
                break;
            }
            case 6: {
                // validate the date range, then generate the report or load the vehicle's sensors
                SensorReportVehiclePresenter presenter = owner;
                boolean handler = presenter != null;
                if (handler) {
                    boolean valid = true;
                    // Stores the secondOption checked state into presenter.useDefaultDates and
                    // keeps the same value as daily.
                    boolean daily = presenter.useDefaultDates = ((SensorDateFilterDialogFragment) presenter.view).binding.secondOption.isChecked();
                    SensorDateFilterDialogFragment dialog = (SensorDateFilterDialogFragment) presenter.view;
                    // Parsed as isAdvancedReport || (!daily && dateRangeEnabled). Advanced reports
                    // always validate dates; other reports do so only for an enabled custom range.
                    // When validation is skipped, valid stays true.
                    if (dialog.isAdvancedReport || !daily && dialog.dateRangeEnabled) {
                        boolean fromValid;
                        // Empty from-date text sets the fuelUnits error, which executeBindings
                        // shows on nameLayout. Non-empty text clears it.
                        if (StringUtils.isNotEmpty(presenter.fuelTypes.get())) {
                            presenter.fuelUnits.set(null);
                            fromValid = true;
                        } else {
                            presenter.fuelUnits.set(presenter.getContext().getString(R.string.error_select_from_date));
                            fromValid = false;
                        }
                        boolean toValid;
                        if (StringUtils.isNotEmpty(presenter.tempTypes.get())) {
                            presenter.tempUnits.set(null);
                            toValid = true;
                        } else {
                            presenter.tempUnits.set(presenter.getContext().getString(R.string.error_select_to_date));
                            toValid = false;
                        }
                        // Folds both checks together, so the date comparison runs only when both
                        // texts are present. Each error message was still set on its own.
                        if (!toValid) {
                            fromValid = false;
                        }
                        if (fromValid) {
                            // A null start or end date fails validation without setting any
                            // message.
                            Date fromDate = presenter.startDate;
                            if (fromDate != null) {
                                Date toDate = presenter.endDate;
                                if (toDate != null) {
                                    // Example: a start 40 days before the end passes before() but
                                    // fails the 31-day check, so a toast is shown. A start equal
                                    // to the end fails before() and sets the to-date error
                                    // instead.
                                    if (fromDate.before(toDate)) {
                                        presenter.tempUnits.set(null);
                                        if (!StringUtils.isWithinDays(presenter.startDate, presenter.endDate, 31)) {
                                            String string = presenter.getContext()
                                                    .getString(R.string.report_date_range_31_error);
                                            ((BaseDialogFragment) presenter.view).showMessage(string, MDToast.TYPE_ERROR);
                                            valid = false;
                                        }
                                    } else {
                                        presenter.tempUnits.set(presenter.getContext()
                                                .getString(R.string.to_date_must_be_after_from_date));
                                        valid = false;
                                    }
                                } else {
                                    valid = false;
                                }
                            } else {
                                valid = false;
                            }
                        } else {
                            valid = false;
                        }
                    }
                    if (valid) {
                        Long vehicleId;
                        // With no selected vehicle, vehicleId stays null and the filter is applied
                        // directly, with no access check.
                        if (((SensorDateFilterDialogFragment) presenter.view).getSelectedVehicle() != null) {
                            vehicleId = ((SensorDateFilterDialogFragment) presenter.view).getSelectedVehicle().getVehicleId();
                        } else {
                            vehicleId = null;
                        }
                        if (vehicleId == null) {
                            // A non-advanced report in default-dates mode replaces the range with
                            // the start and end of the current day.
                            if (!((SensorDateFilterDialogFragment) presenter.view).isAdvancedReport && presenter.useDefaultDates) {
                                presenter.startDate = AppUtils.startOfDay(new Date());
                                presenter.endDate = AppUtils.endOfDay(new Date());
                            }
                            Date fromDate = presenter.startDate;
                            Date toDate = presenter.endDate;
                            SensorDateFilterDialogFragment dialogView = (SensorDateFilterDialogFragment) presenter.view;
                            VehicleModel model = dialogView.getSelectedVehicle();
                            // The dates, vehicle and spinner selection are all read before
                            // dismiss, then passed to the dialog's listener.
                            SensorNamesListModel selectedItem = (SensorNamesListModel) ((SensorDateFilterDialogFragment) presenter.view).binding.firstSpinner
                                    .getSelectedItem();
                            dialogView.dismiss();
                            dialogView.listener.onFilterApplied(fromDate, toDate, model, selectedItem);
                            break;
                        }
                        // Builds a one-element list: 20 for temp reports, 19 otherwise.
                        ArrayList<Integer> list = new ArrayList<>();
                        if (((SensorDateFilterDialogFragment) presenter.view).tempReport) {
                            list.add(Integer.valueOf(20));
                        } else {
                            list.add(Integer.valueOf(19));
                        }
                        ((SensorDateFilterDialogFragment) presenter.view).showProgress();
                        // Progress is shown first. The result is handled by a
                        // SensorReportVehicleCallback built around the presenter.
                        presenter.vehicleRepository.checkElvadexAccess(vehicleId, null, list, new SensorReportVehicleCallback(presenter));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Snapshot and reset happen under the lock. Changes that arrive while views are updating
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isEnabled = this.isEnabled;
        Boolean isChecked = this.isChecked;
        SensorReportVehiclePresenter owner = this.owner;
        // These defaults only matter when their bits are set. Otherwise the matching setVisibility
        // block is skipped.
        int isEnabledViewGONEViewVISIBLE = View.VISIBLE;
        int isCheckedViewVISIBLEViewGONE = View.VISIBLE;
        int isCheckedViewGONEViewVISIBLE = View.VISIBLE;
        String fuelTypesGet = null;
        boolean hasMessage = false;
        String stateFiltersGet = null;
        ObservableField<String> fuelTypes = null;
        ObservableField<String> fuelUnits = null;
        String fuelUnitsGet = null;
        ObservableField<String> tempUnits = null;
        String tempTypesGet = null;
        ReportTypeListener reportTypeListenerPresenterLam = null;
        ObservableField<String> stateFilters = null;
        ObservableField<String> tempTypes = null;
        String tempUnitsGet = null;

        if ((dirtyFlags & 0x240L) != 0) {
            // safeUnbox turns null into false. So on the first full refresh, before setChecked is
            // called, clearButton and thirdContainer are hidden.
            boolean enabled = ViewDataBinding.safeUnbox(isEnabled);
            if ((dirtyFlags & 0x240L) != 0) {
                dirtyFlags |= enabled ? 0x2000L : 0x1000L;
            }
            isEnabledViewGONEViewVISIBLE = enabled ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Likewise a null isChecked becomes false, which hides firstContainer and shows
            // radioGroup.
            boolean checked = ViewDataBinding.safeUnbox(isChecked);
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= checked ? (0x800L | 0x8000L) : (0x400L | 0x4000L);
            }
            isCheckedViewVISIBLEViewGONE = checked ? View.VISIBLE : View.GONE;
            isCheckedViewGONEViewVISIBLE = checked ? View.GONE : View.VISIBLE;
        }
        // 0x23f covers a full refresh, the owner and the five observed fields. Each inner mask
        // pairs one field bit with 0x220; for example, 0x221 rereads fuelTypes when the
        // full-refresh, owner or fuelTypes bit is set.
        if ((dirtyFlags & 0x23fL) != 0) {
            if ((dirtyFlags & 0x221L) != 0) {
                fuelTypes = owner != null ? owner.fuelTypes : null;
                // Registers the field current at this pass, or null when there is no owner, under
                // id 0. Its later changes then reach onChangeViewModelFuelTypes.
                updateRegistration(0, fuelTypes);
                fuelTypesGet = fuelTypes != null ? fuelTypes.get() : null;
            }
            if ((dirtyFlags & 0x228L) != 0) {
                stateFilters = owner != null ? owner.stateFilters : null;
                updateRegistration(3, stateFilters);
                stateFiltersGet = stateFilters != null ? stateFilters.get() : null;
                // Non-empty stateFilters text makes messageView visible; null or empty text hides
                // it.
                hasMessage = StringUtils.isNotEmpty(stateFiltersGet);
                if ((dirtyFlags & 0x228L) != 0) {
                    dirtyFlags |= hasMessage ? 0x20000L : 0x10000L;
                }
            }
            if ((dirtyFlags & 0x222L) != 0) {
                tempTypes = owner != null ? owner.tempTypes : null;
                updateRegistration(1, tempTypes);
                tempTypesGet = tempTypes != null ? tempTypes.get() : null;
            }
            if ((dirtyFlags & 0x224L) != 0) {
                fuelUnits = owner != null ? owner.fuelUnits : null;
                updateRegistration(2, fuelUnits);
                fuelUnitsGet = fuelUnits != null ? fuelUnits.get() : null;
            }
            if ((dirtyFlags & 0x230L) != 0) {
                tempUnits = owner != null ? owner.tempUnits : null;
                updateRegistration(4, tempUnits);
                tempUnitsGet = tempUnits != null ? tempUnits.get() : null;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if (owner != null) {
                    // The listener stays null while the owner is null, and the radio group then
                    // gets null. So ReportTypeListener never runs with a null viewModel from this
                    // path.
                    reportTypeListenerPresenterLam = reportTypeListener == null ? reportTypeListener = new ReportTypeListener() : reportTypeListener;
                    reportTypeListener.viewModel = (owner);
                }
            }
        }

        // Click listeners and text watchers are attached only on a full refresh, because their
        // fields never change after construction.
        if ((dirtyFlags & 0x200L) != 0) {
            // Wires saveButton to dismissClick (source 5) and cancelButton to generateReportClick
            // (source 6).
            this.saveButton.setOnClickListener(dismissClick);
            this.cancelButton.setOnClickListener(generateReportClick);
            this.nameInput.setOnClickListener(fromDateClick);
            // Attaches fromDateCallback as the inverse listener, so text set in nameInput flows
            // back to owner.fuelTypes.
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, fromDateCallback);
            this.valueInput.setOnClickListener(toDateClick);
            TextViewBindingAdapter.setTextWatcher(valueInput, null, null, null, toDateCallback);
            this.clearButton.setOnClickListener(reloadClick);
            this.pickButton.setOnClickListener(vehicleListClick);
        }

        if ((dirtyFlags & 0x221L) != 0) {
            // Pushes owner.fuelTypes into nameInput. Together with fromDateCallback this forms the
            // two-way pair.
            TextViewBindingAdapter.setText(this.nameInput, fuelTypesGet);
        }

        if ((dirtyFlags & 0x222L) != 0) {
            TextViewBindingAdapter.setText(this.valueInput, tempTypesGet);
        }

        if ((dirtyFlags & 0x240L) != 0) {
            this.clearButton.setVisibility(isEnabledViewGONEViewVISIBLE);

            this.thirdContainer.setVisibility(isEnabledViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 0x300L) != 0) {
            this.firstContainer.setVisibility(isCheckedViewVISIBLEViewGONE);

            this.radioGroup.setVisibility(isCheckedViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 0x220L) != 0) {
            // Passes the listener, or null when there is no owner, as the radio group's
            // checked-change handler.
            RadioGroupBindingAdapter.setListeners(this.radioGroup, reportTypeListenerPresenterLam, null);
        }

        if ((dirtyFlags & 0x224L) != 0) {
            // fuelUnits holds the from-date error that case 6 sets, or null once the check passes.
            AppUtils.setFieldError(this.nameLayout, fuelUnitsGet);
        }

        if ((dirtyFlags & 0x230L) != 0) {
            AppUtils.setFieldError(this.valueLayout, tempUnitsGet);
        }

        if ((dirtyFlags & 0x228L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, stateFiltersGet);

            // Shows the view only when hasMessage was computed true in the same pass.
            this.messageView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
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
            // Sets only 0x200. Every mask tested in executeBindings includes 0x200, so one pass
            // refreshes every bound view.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration ids: 0 fuelTypes, 1 tempTypes, 2 fuelUnits,
        // 3 stateFilters, 4 tempUnits, 5 owner. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFuelTypes((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTempTypes((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelFuelUnits((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelStateFilters((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelTempUnits((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeOwner((SensorReportVehiclePresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFuelTypes(ObservableField<String> ViewModelFuelTypes,
                                               int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTempTypes(ObservableField<String> ViewModelTempTypes,
                                               int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFuelUnits(ObservableField<String> ViewModelFuelUnits,
                                               int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateFilters(ObservableField<String> ViewModelStateFilters,
                                                  int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTempUnits(ObservableField<String> ViewModelTempUnits,
                                               int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOwner(SensorReportVehiclePresenter Owner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    // Shows the custom date fields only when the custom report type is checked
    public static class ReportTypeListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * Assigned in executeBindings from a non-null owner. It must be set before a radio button
         * change arrives.
         */
        public SensorReportVehiclePresenter viewModel;

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            SensorReportVehiclePresenter presenter = this.viewModel;
            // Ids other than rbDaily and rbCustom leave both the visibility and useDefaultDates
            // untouched.
            if (checkedId == R.id.rbDaily) {
                ((SensorDateFilterDialogFragment) presenter.view).binding.firstContainer.setVisibility(View.GONE);
                presenter.useDefaultDates = true;
            } else if (checkedId == R.id.rbCustom) {
                ((SensorDateFilterDialogFragment) presenter.view).binding.firstContainer.setVisibility(View.VISIBLE);
                presenter.useDefaultDates = false;
            }
        }
    }

    static {
        // These slots, 13 to 22, come after the ones the constructor casts and tags itself.
        viewIndexes.put(R.id.viewLine, 13);
        viewIndexes.put(R.id.relative_vehicle, 14);
        viewIndexes.put(R.id.llSpinnerVehicleNo, 15);
        viewIndexes.put(R.id.spVehicleNo, 16);
        viewIndexes.put(R.id.spinnerSensorNamesContainer, 17);
        viewIndexes.put(R.id.spSensorNames, 18);
        viewIndexes.put(R.id.rbDaily, 19);
        viewIndexes.put(R.id.rbCustom, 20);
        viewIndexes.put(R.id.llProgressBar, 21);
        viewIndexes.put(R.id.progressBarLoadingRecite, 22);
    }
}
