/*
 * Drives the maintenance-report filter screen by wiring the layout's views to a
 * MaintenanceReportFilterPresenter and a MaintenanceReportRequestModel and turning clicks into
 * presenter actions. Setters and observable-field callbacks OR bits into dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then updates only the views
 * whose bits are set. Click listeners built in the constructor report to onItemClick with a
 * number. The apply case (8) validates the dates, copies them into the request and either applies
 * the filters or first checks vehicle access. Text typed in the two date inputs flows back into
 * the presenter through the inverse listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.MaintenanceReportRequestModel;

import java.util.ArrayList;

import report.datefilter.DatePickerFragment;
import app.ui.click.ClickPositionListener;
import app.report.filter.MaintenanceReportFilterFragment;
import app.melvedex.presenter.MaintenanceReportFilterPresenter;
import app.melvedex.presenter.VehiclePermissionCallback;
import app.export.StringUtils;
import io.reactivex.disposables.Disposable;

public class MaintenanceReportBinding2 extends MaintenanceReportRequestBinding implements ClickPositionListener.ItemClickCallback {
    /**
     * Views with no binding expression fill slots 15 to 25. mapBindings finds slots 0 to 14 from
     * their layout tags, which the constructor clears afterwards. Together they make the 26 slots
     * requested.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public final View.OnClickListener clearDriverListener;
    public final View.OnClickListener clearPartyListener;
    public final View.OnClickListener clearTaskListener;
    public final View.OnClickListener clearVehicleListener;
    public final View.OnClickListener pickFromDateListener;
    public final View.OnClickListener pickToDateListener;
    public final View.OnClickListener toggleCustomDateListener;
    public final View.OnClickListener applyListener;
    public final ScrollView scrollView;
    public final ImageButton btnClearVehicle;
    public final ImageButton btnClearDriver;
    public final ImageButton btnClearParty;
    public final ImageButton btnClearTask;
    public final LinearLayout llVehicleFilter;
    public final LinearLayout llDriverFilter;
    public final LinearLayout llPartyFilter;
    public final LinearLayout llTaskFilter;
    /**
     * Created on first need in executeBindings and then reused. Its presenter is refreshed
     * whenever the view-model bit is processed.
     */
    public DateRadioListener dateRadioListener;
    public InverseBindingListener fromDateChanged;
    public InverseBindingListener toDateChanged;
    /**
     * Bits: 0x1 partySelection, 0x2 taskSelection, 0x4 driverSelection, 0x8 requestModel, 0x10
     * viewModel, 0x20 showEmpty, 0x40 showError, 0x80 showContent, 0x100 showLoading, 0x200 full
     * invalidation. invalidateAll at the end of the private constructor replaces the -1 start
     * value.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.spinnerVehicle, 15);
        VIEWS_WITH_IDS.put(R.id.spinnerDriver, 16);
        VIEWS_WITH_IDS.put(R.id.spinnerPartyName, 17);
        VIEWS_WITH_IDS.put(R.id.spinnerMaintenanceTask, 18);
        VIEWS_WITH_IDS.put(R.id.rbCurrentDate, 19);
        VIEWS_WITH_IDS.put(R.id.rbCustomDate, 20);
        VIEWS_WITH_IDS.put(R.id.llCustomDate, 21);
        VIEWS_WITH_IDS.put(R.id.tilFromDate, 22);
        VIEWS_WITH_IDS.put(R.id.tilToDate, 23);
        VIEWS_WITH_IDS.put(R.id.llProgressBar, 24);
        VIEWS_WITH_IDS.put(R.id.progressBarLoadingRecite, 25);
    }

    public MaintenanceReportBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 26, null, VIEWS_WITH_IDS));
        // Both inverse listeners are assigned only after the private constructor, including its
        // invalidateAll call, has returned. executeBindings attaches them as text watchers under
        // the 0x200 bit. The from-date text is written into the presenter's driverSelection field,
        // which executeBindings copies back into btnFromDate2 and which the apply case checks.
        // Nothing is stored when the presenter or its field is null.
        fromDateChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String fromDateValue = TextViewBindingAdapter.getTextString(btnFromDate2);
                MaintenanceReportFilterPresenter modelView = MaintenanceReportBinding2.this.viewModel;
                boolean maintenanceRenewalReportFilterPresenterJavaNull = modelView != null;
                if (maintenanceRenewalReportFilterPresenterJavaNull) {
                    ObservableField<String> driverSelection = modelView.driverSelection;
                    boolean drivSelectionNull = driverSelection != null;
                    if (drivSelectionNull) {
                        driverSelection.set(fromDateValue);
                    }
                }
            }
        };

        // Same pattern for the to-date input, whose text goes into partySelection. That is the
        // field the apply case checks for the to date.
        toDateChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String toDateValue = TextViewBindingAdapter.getTextString(btnToDate2);
                MaintenanceReportFilterPresenter modelView = MaintenanceReportBinding2.this.viewModel;
                boolean maintenanceRenewalReportFilterPresenterJavaNull = modelView != null;
                if (maintenanceRenewalReportFilterPresenterJavaNull) {
                    ObservableField<String> partySelection = modelView.partySelection;
                    boolean partSelectionNull = partySelection != null;
                    if (partSelectionNull) {
                        partySelection.set(toDateValue);
                    }
                }
            }
        };
    }

    private MaintenanceReportBinding2(DataBindingComponent dataBindingComponent, View view,
                                      Object[] bindings) {
        // 5 is the number of observed slots. It matches updateRegistration ids 0 to 4
        // (partySelection, taskSelection, driverSelection, requestModel, viewModel), which
        // onFieldChange dispatches on.
        super(dataBindingComponent, view, 5
                ,(Button) bindings[13]
                ,(Button) bindings[14]
                ,(TextInputEditText) bindings[11]
                ,(TextInputEditText) bindings[12]
                ,(LinearLayout) bindings[21]
                ,(LinearLayout) bindings[24]
                ,(ProgressBar) bindings[25]
                ,(RadioButton) bindings[19]
                ,(RadioButton) bindings[20]
                ,(RadioGroup) bindings[10]
                ,(Spinner) bindings[16]
                ,(Spinner) bindings[18]
                ,(Spinner) bindings[17]
                ,(Spinner) bindings[15]
                ,(TextInputLayout) bindings[22]
                ,(TextInputLayout) bindings[23]
                ,(TextView) bindings[3]);

        // The number given to each listener is the case it selects in onItemClick: 1 to 4 clear a
        // filter, 5 and 6 open a date picker, 7 dismisses the dialog and 8 applies the filters.
        pickFromDateListener = new ClickPositionListener(this, 5);
        clearVehicleListener = new ClickPositionListener(this, 1);
        pickToDateListener = new ClickPositionListener(this, 6);
        toggleCustomDateListener = new ClickPositionListener(this, 7);
        applyListener = new ClickPositionListener(this, 8);
        clearTaskListener = new ClickPositionListener(this, 4);
        clearDriverListener = new ClickPositionListener(this, 2);
        clearPartyListener = new ClickPositionListener(this, 3);
        // Clears the binding tags by which mapBindings located these slot views.
        btnCancelClearFilters2.setTag(null);
        btnCancelFilter2.setTag(null);
        btnFromDate2.setTag(null);
        btnToDate2.setTag(null);

        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.llPartyFilter = (LinearLayout) bindings[1];
        this.llPartyFilter.setTag(null);
        this.btnClearVehicle = (ImageButton) bindings[2];
        this.btnClearVehicle.setTag(null);
        this.llVehicleFilter = (LinearLayout) bindings[4];
        this.llVehicleFilter.setTag(null);
        this.btnClearDriver = (ImageButton) bindings[5];
        this.btnClearDriver.setTag(null);
        this.llDriverFilter = (LinearLayout) bindings[6];
        this.llDriverFilter.setTag(null);
        this.btnClearParty = (ImageButton) bindings[7];
        this.btnClearParty.setTag(null);
        this.llTaskFilter = (LinearLayout) bindings[8];
        this.llTaskFilter.setTag(null);
        this.btnClearTask = (ImageButton) bindings[9];
        this.btnClearTask.setTag(null);
        rgDateSelectionOptions2.setTag(null);
        tvFilterCriteria.setTag(null);

        // After the binding is stored on the root view, invalidateAll sets only 0x200. Every mask
        // in executeBindings includes that bit, so the first pass updates every view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setShowLoading(Boolean showLoading) {
        this.showLoading = showLoading;
        synchronized (this) {
            // Each of the four visibility setters follows this order: store the value, set its own
            // bit under the lock, notify observers of the property id, then request a rebind.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setShowEmpty(Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setShowError(Boolean showError) {
        this.showError = showError;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setShowContent(Boolean showContent) {
        this.showContent = showContent;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setRequestModel(MaintenanceReportRequestModel aRequestModel) {
        // Registering slot 3 makes later whole-object changes of the request model reach
        // onFieldChange case 3. No executeBindings mask tests 0x8, because the request model is
        // read only when apply is clicked.
        updateRegistration(3, aRequestModel);
        this.requestModel = aRequestModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MaintenanceReportFilterPresenter viewModel) {
        // Registering slot 4 lets a whole-object change of the presenter set 0x10. That bit makes
        // executeBindings re-read the three observable fields and re-point the radio-group
        // listener.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int v, View v2) {
        // Every case reads the presenter once and does nothing when it is null.
        switch (v) {
            case 1:
                MaintenanceReportFilterPresenter viewModel1 = viewModel;
                boolean viewModel1Null = viewModel1 != null;
                if (viewModel1Null) {
                    viewModel1.clearVehicle();
                }
                break;
            case 2:
                MaintenanceReportFilterPresenter viewModel2 = viewModel;
                boolean viewModel2Null = viewModel2 != null;
                if (viewModel2Null) {
                    viewModel2.clearDriver();
                }
                break;
            case 3:
                MaintenanceReportFilterPresenter viewModel3 = viewModel;
                boolean viewModel3Null = viewModel3 != null;
                if (viewModel3Null) {
                    viewModel3.clearParty();
                }
                break;
            case 4:
                MaintenanceReportFilterPresenter viewModel4 = viewModel;
                boolean viewModel4Null = viewModel4 != null;
                if (viewModel4Null) {
                    viewModel4.clearTask();
                }
                break;
            case 5:
                MaintenanceReportFilterPresenter viewModel5 = viewModel;
                boolean viewModel5Null = viewModel5 != null;
                if (viewModel5Null) {
                    // Case 5 stores the from-date input as the fragment's activeDateField, then
                    // shows a DatePickerFragment built with null arguments and tagged with its
                    // class name. Case 6 does the same with the to-date input.
                    TextInputEditText fromDateInput = btnFromDate2;
                    ((MaintenanceReportFilterFragment) viewModel5.view).activeDateField = fromDateInput;
                    DatePickerFragment.newInstance(null, null).show(viewModel5.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            case 6:
                MaintenanceReportFilterPresenter viewModel6 = viewModel;
                boolean viewModel6Null = viewModel6 != null;
                if (viewModel6Null) {
                    TextInputEditText toDateInput = btnToDate2;
                    ((MaintenanceReportFilterFragment) viewModel6.view).activeDateField = toDateInput;
                    DatePickerFragment.newInstance(null, null).show(viewModel6.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            case 7:
                MaintenanceReportFilterPresenter viewModel7 = viewModel;
                boolean viewModel7Null = viewModel7 != null;
                // Case 7 is attached to btnCancelClearFilters2 and closes the filter dialog by
                // dismissing the presenter's view.
                if (viewModel7Null) {
                    ((DialogFragment) viewModel7.view).dismiss();
                }
                break;
            case 8:
                MaintenanceReportRequestModel requestModel = this.requestModel;
                MaintenanceReportFilterPresenter viewModel8 = viewModel;
                boolean viewModel8Null = viewModel8 != null;
                if (viewModel8Null) {
                    // The request model is stored on the presenter even when validation then
                    // fails.
                    viewModel8.reportRequest = requestModel;
                    boolean datesValid = true;
                    // A custom range needs both dates, and the end date may not lie before the start date
                    if (!viewModel8.useCurrentDate) {
                        // Both fields are checked before giving up, so two empty fields show two
                        // errors at once, and a filled field has any earlier error cleared. For
                        // example, an empty from date with a set to date marks only tilFromDate2
                        // and leaves datesValid false.
                        if (StringUtils.isNotEmpty(viewModel8.driverSelection.get())) {
                            MaintenanceReportFilterFragment fragment = (MaintenanceReportFilterFragment) viewModel8.view;
                            fragment.binding.tilFromDate2.setError(null);
                            fragment.binding.tilFromDate2.setErrorEnabled(false);
                            datesValid = true;
                        } else {
                            String message = viewModel8.getContext().getString(R.string.select_from_date);
                            MaintenanceReportFilterFragment fragment = (MaintenanceReportFilterFragment) viewModel8.view;
                            fragment.binding.tilFromDate2.setErrorEnabled(true);
                            fragment.binding.tilFromDate2.setError(message);
                            datesValid = false;
                        }
                        boolean toDateValid;
                        if (StringUtils.isNotEmpty(viewModel8.partySelection.get())) {
                            MaintenanceReportFilterFragment fragment = (MaintenanceReportFilterFragment) viewModel8.view;
                            fragment.binding.tilToDate2.setError(null);
                            fragment.binding.tilToDate2.setErrorEnabled(false);
                            toDateValid = true;
                        } else {
                            String message = viewModel8.getContext().getString(R.string.select_to_date);
                            MaintenanceReportFilterFragment fragment = (MaintenanceReportFilterFragment) viewModel8.view;
                            fragment.binding.tilToDate2.setErrorEnabled(true);
                            fragment.binding.tilToDate2.setError(message);
                            toDateValid = false;
                        }
                        // Up to here datesValid holds only the from-date result. After this step
                        // it is true only if both dates are filled.
                        if (!toDateValid) {
                            datesValid = false;
                        }
                        // The order check runs only when both dates are present. With a start on
                        // day 10 and an end on day 5, endDate.before(startDate) is true and the
                        // error goes on the to-date field.
                        if (datesValid && viewModel8.endDate.before(viewModel8.startDate)) {
                            String message = viewModel8.getContext()
                                    .getString(R.string.to_date_must_be_after_from_date);
                            MaintenanceReportFilterFragment fragment = (MaintenanceReportFilterFragment) viewModel8.view;
                            fragment.binding.tilToDate2.setErrorEnabled(true);
                            fragment.binding.tilToDate2.setError(message);
                            datesValid = false;
                        }
                    }
                    // On any failure the errors stay visible, and no dates are copied into the
                    // request.
                    if (!datesValid) {
                        break;
                    }
                    // startDate and endDate are copied even when useCurrentDate is true, so in
                    // that case the request gets whatever values the presenter holds.
                    viewModel8.reportRequest.setFromDate(viewModel8.startDate);
                    viewModel8.reportRequest.setToDate(viewModel8.endDate);
                    MaintenanceReportFilterFragment filterFragment = (MaintenanceReportFilterFragment) viewModel8.view;
                    // A selected vehicle goes through an access check only when the fragment needs
                    // a vehicle list. Otherwise the filters are applied at once.
                    if (filterFragment.vehicleListRequired) {
                        EntityIdAndValueModel selectedVehicle;
                        // The first spinner entry stands for "no vehicle selected"
                        if (filterFragment.binding.spinnerVehicle.getSelectedItemPosition() == 0) {
                            selectedVehicle = null;
                        } else {
                            selectedVehicle = (EntityIdAndValueModel) filterFragment.binding.spinnerVehicle.getSelectedItem();
                        }
                        // Spinner position 0 leads here with a null vehicle id, and that request
                        // is applied without an access check.
                        if (selectedVehicle == null) {
                            viewModel8.reportRequest.setVehicleId(null);
                        } else {
                            viewModel8.reportRequest.setVehicleId(selectedVehicle.getEntityId());
                        }
                        if (selectedVehicle == null) {
                            viewModel8.applyFilters();
                            break;
                        }
                        // For a chosen vehicle, the progress indicator is shown and reportSource
                        // is asked about access for that vehicle id, with a single-entry list
                        // holding 11. VehiclePermissionCallback receives the outcome, so
                        // applyFilters is not called on this path.
                        viewModel8.view.showProgressIndicator();
                        ArrayList<Integer> list = new ArrayList<>();
                        list.add(Integer.valueOf(11));
                        Disposable disposable = viewModel8.reportSource.checkElvadexAccess(
                                viewModel8.reportRequest.getVehicleId(), null, list,
                                new VehiclePermissionCallback(viewModel8));
                        // The returned subscription is kept in the presenter's disposables.
                        viewModel8.disposables.add(disposable);
                        break;
                    }
                    viewModel8.applyFilters();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and zeroed together under the lock. A change made while the views
            // update therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean showEmpty = this.showEmpty;
        Boolean showError = this.showError;
        Boolean showContent = this.showContent;
        Boolean showLoading = this.showLoading;
        MaintenanceReportFilterPresenter viewModelBaseViewModelJavaValue = viewModel;


        // Defaults only. Each is replaced when its bit is set and is used only under that same
        // mask.
        int showContentUsg = View.VISIBLE;
        int showEmptyUsg = View.VISIBLE;
        int showErrorUsg = View.VISIBLE;
        int showLoadingUsg = View.VISIBLE;


        // Each mask pairs a property bit with 0x200, so a full invalidation runs every branch.
        // safeUnbox turns a null Boolean into false, so an unset flag hides its view: a null
        // showEmpty gives View.GONE. The higher bits OR-ed into the local copy record which branch
        // was taken.
        if ((dirtyFlags & 0x220L) != 0) {
            boolean showEmptyUsgConditional = ViewDataBinding.safeUnbox(showEmpty);
            if ((dirtyFlags & 0x220L) != 0) {
                dirtyFlags |= showEmptyUsgConditional ? 0x8000L : 0x4000L;
            }
            showEmptyUsg = showEmptyUsgConditional ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x240L) != 0) {
            boolean showErrorUsgConditional = ViewDataBinding.safeUnbox(showError);
            if ((dirtyFlags & 0x240L) != 0) {
                dirtyFlags |= showErrorUsgConditional ? 0x80000L : 0x40000L;
            }
            showErrorUsg = showErrorUsgConditional ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x280L) != 0) {
            boolean showContentUsgConditional = ViewDataBinding.safeUnbox(showContent);
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= showContentUsgConditional ? 0x2000L : 0x1000L;
            }
            showContentUsg = showContentUsgConditional ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x300L) != 0) {
            boolean showLoadingUsgConditional = ViewDataBinding.safeUnbox(showLoading);
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= showLoadingUsgConditional ? 0x800L : 0x400L;
            }
            showLoadingUsg = showLoadingUsgConditional ? View.VISIBLE : View.GONE;
        }


        String txtFromDate = null;
        DateRadioListener androidCheckedRbGroupI = null;
        String txtToDate = null;
        String txtFilterCriteria = null;
        int filterCriteriaVisibility = View.VISIBLE;

        // 0x217 covers the three observable fields, the view model and full invalidation.
        if ((dirtyFlags & 0x217L) != 0) {
            if ((dirtyFlags & 0x211L) != 0) {
                // updateRegistration moves observation to the presenter's current field, or drops
                // it when the presenter is null. A later set() on that field then reaches
                // onFieldChange with the matching slot.
                ObservableField<String> partySelectionAFld = viewModelBaseViewModelJavaValue != null ? viewModelBaseViewModelJavaValue.partySelection : null;
                updateRegistration(0, partySelectionAFld);
                txtToDate = partySelectionAFld != null ? partySelectionAFld.get() : null;
            }
            if ((dirtyFlags & 0x212L) != 0) {
                ObservableField<String> taskSelectionAFld = viewModelBaseViewModelJavaValue != null ? viewModelBaseViewModelJavaValue.taskSelection : null;
                updateRegistration(1, taskSelectionAFld);
                // tvFilterCriteria shows the task-selection text and is hidden when that text is
                // null or empty.
                txtFilterCriteria = taskSelectionAFld != null ? taskSelectionAFld.get() : null;
                boolean taskSelectionNotEmpty = StringUtils.isNotEmpty(txtFilterCriteria);
                if ((dirtyFlags & 0x212L) != 0) {
                    dirtyFlags |= taskSelectionNotEmpty ? 0x20000L : 0x10000L;
                }
                filterCriteriaVisibility = taskSelectionNotEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x214L) != 0) {
                ObservableField<String> driverSelectionAFld = viewModelBaseViewModelJavaValue != null ? viewModelBaseViewModelJavaValue.driverSelection : null;
                updateRegistration(2, driverSelectionAFld);
                txtFromDate = driverSelectionAFld != null ? driverSelectionAFld.get() : null;
            }
            // The listener is created or re-pointed only when a presenter exists. Without one it
            // stays null, and setListeners below removes the radio-group listener, so
            // onCheckedChanged never runs with a null presenter.
            if ((dirtyFlags & 0x210L) != 0 && viewModelBaseViewModelJavaValue != null) {
                androidCheckedRbGroupI = dateRadioListener;
                boolean androidCheckedRbGroupINull = androidCheckedRbGroupI == null;
                if (androidCheckedRbGroupINull) {
                    androidCheckedRbGroupI = new DateRadioListener();
                    dateRadioListener = androidCheckedRbGroupI;
                }
                androidCheckedRbGroupI.presenter = viewModelBaseViewModelJavaValue;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Click listeners and text watchers do not depend on data, so they are attached only
            // on full invalidation.
            btnCancelClearFilters2.setOnClickListener(toggleCustomDateListener);
            btnCancelFilter2.setOnClickListener(applyListener);
            btnFromDate2.setOnClickListener(pickFromDateListener);
            TextViewBindingAdapter.setTextWatcher(btnFromDate2, null, null, null, fromDateChanged);
            btnToDate2.setOnClickListener(pickToDateListener);
            TextViewBindingAdapter.setTextWatcher(btnToDate2, null, null, null, toDateChanged);
            this.btnClearVehicle.setOnClickListener(clearVehicleListener);
            this.btnClearDriver.setOnClickListener(clearDriverListener);
            this.btnClearParty.setOnClickListener(clearPartyListener);
            this.btnClearTask.setOnClickListener(clearTaskListener);
        }
        if ((dirtyFlags & 0x214L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when its text is unchanged.
            // This keeps the watcher's write-back into driverSelection from looping.
            TextViewBindingAdapter.setText(btnFromDate2, txtFromDate);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(btnToDate2, txtToDate);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.llPartyFilter.setVisibility(showContentUsg);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.llVehicleFilter.setVisibility(showLoadingUsg);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.llDriverFilter.setVisibility(showEmptyUsg);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.llTaskFilter.setVisibility(showErrorUsg);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // No inverse listener is passed, so the checked option is not written back into any
            // field.
            RadioGroupBindingAdapter.setListeners(rgDateSelectionOptions2, androidCheckedRbGroupI, null);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            TextViewBindingAdapter.setText(tvFilterCriteria, txtFilterCriteria);
            tvFilterCriteria.setVisibility(filterCriteriaVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x200 is in every mask, so keeping other bits would
            // add nothing.
            dirtyFlags = 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Any id outside 0 to 4 reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPartySelection((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTaskSelection((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelDriverSelection((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeRequestModel((MaintenanceReportRequestModel) object, fieldId);
            case 4:
                return onChangeViewModel((MaintenanceReportFilterPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPartySelection(ObservableField<String> viewModelPartySelection, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField.set sends. Any other
        // property id is ignored and returns false, so no rebind is requested. The four handlers
        // below work the same way with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTaskSelection(ObservableField<String> viewModelTaskSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDriverSelection(ObservableField<String> viewModelDriverSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRequestModel(MaintenanceReportRequestModel aRequestModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(MaintenanceReportFilterPresenter viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Switches between today's date and a custom range. Checking rbCurrentDate hides the
     * custom-date row. Any other option shows the row and turns useCurrentDate off, so the apply
     * case validates both dates.
     */
    public static class DateRadioListener implements RadioGroup.OnCheckedChangeListener {
        public MaintenanceReportFilterPresenter presenter;

        public DateRadioListener() {
        }

        @Override
        public void onCheckedChanged(RadioGroup v, int checkedId) {
            // This needs a non-null presenter, which executeBindings sets before it installs the
            // listener.
            MaintenanceReportFilterPresenter presenter = this.presenter;
            boolean rdCurrchecked = checkedId == R.id.rbCurrentDate;
            if (rdCurrchecked) {
                presenter.useCurrentDate = true;
                ((MaintenanceReportFilterFragment) presenter.view).binding.llCustomDate2.setVisibility(View.GONE);
            } else {
                presenter.useCurrentDate = false;
                ((MaintenanceReportFilterFragment) presenter.view).binding.llCustomDate2.setVisibility(View.VISIBLE);
            }
        }
    }
}
