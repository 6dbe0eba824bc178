/*
 * Binds a trip report filter dialog's layout to a TripReportFilterViewModel presenter. It keeps
 * the from date, to date and info text in step with the presenter's observable fields, both ways.
 * Observed fields are registered under local ids 0 to 3, and their change callbacks set bits in
 * mDirtyFlags. executeBindings later takes and clears those bits, then pushes only the affected
 * values into the views. Each clickable view gets a ClickPositionListener that carries a number,
 * and onItemClick switches on it; the search case validates vehicle, route and dates before it
 * submits or checks access. Clicks and the text watchers do nothing until setPresenter supplies a
 * presenter.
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

import androidx.databinding.ViewDataBinding;

import app.base.BaseDialogFragment;
import app.ui.click.ClickPositionListener;
import app.tripreport.filter.TripReportFilterDialog;
import app.tripreport.filter.viewmodel.TripReportFilterViewModel;
import app.tripreport.filter.viewmodel.VehicleFilterCallback;
import app.export.StringUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.RouteDropDownModel;
import com.dorrimex.elvadex.models.UtilityVehicleDropDownModel;

import java.util.ArrayList;
import java.util.Date;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;
import io.reactivex.disposables.Disposable;

/**
 * Implements ItemClickCallback so that a single onItemClick receives every click from the numbered
 * ClickPositionListener instances made in the constructor.
 */
public class ReciteFilterBinding extends FormLayoutBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps layout view ids to slots 9 to 20 of the array that mapBindings fills; slots 0 to 8 are
     * not listed here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.viewLine, 9);
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.llSpinnerVehicleNo, 10);
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.spVehicleNo, 11);
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.llSpinnerRoute, 12);
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.spRoute, 13);
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.rbDaily, 14);
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.rbCustom, 15);
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.llCustomDate, 16);
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.tilFromDate, 17);
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.tilToDate, 18);
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.llProgressBar, 19);
        VIEW_IDS.put(com.dorrimex.elvadex.R.id.progressBarLoadingRecite, 20);
    }

    public final FrameLayout rootLayout;
    public final View.OnClickListener clearClickListener;
    public final View.OnClickListener closeClickListener;
    public ReciteFilterBinding.ReportTypeListener reportTypeListenerObj;
    public final View.OnClickListener resetClickListener;
    public final View.OnClickListener searchClickListener;
    public final View.OnClickListener fromDatePickerListener;
    public final View.OnClickListener toDatePickerListener;
    /**
     * Pending-change bits: 1 start date, 2 end date, 4 presenter, 8 info text, 16 full refresh.
     * Outside the constructor, it is read and written only inside synchronized(this).
     */
    public long mDirtyFlags;
    public ReciteFilterBinding(DataBindingComponent bindingComponent, View view) {
        // 21 is the size of the slot array, covering slots 0 to 20 as used by the casts below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21,
                null, VIEW_IDS));
    }

    private ReciteFilterBinding(DataBindingComponent bindingComponent, View view, Object[] overrideBindings) {
        // The 4 passed up matches the four local field ids that are later given to
        // updateRegistration; the root FrameLayout comes from slot 0.
        super(bindingComponent, view, 4, (Button) overrideBindings[7], (Button) overrideBindings[8], (TextInputEditText) overrideBindings[5], (TextInputEditText) overrideBindings[6], (ImageButton) overrideBindings[3], (ImageButton) overrideBindings[1], (LinearLayout) overrideBindings[16], (LinearLayout) overrideBindings[19], (LinearLayout) overrideBindings[12], (LinearLayout) overrideBindings[10], (ProgressBar) overrideBindings[20], (RadioButton) overrideBindings[15], (RadioButton) overrideBindings[14], (RadioGroup) overrideBindings[4], (Spinner) overrideBindings[13], (Spinner) overrideBindings[11], (TextInputLayout) overrideBindings[17], (TextInputLayout) overrideBindings[18], (TextView) overrideBindings[2], (View) overrideBindings[9]);
        // All bits set here are overwritten by invalidateAll at the end of the constructor, which
        // leaves only the full-refresh bit.
        this.mDirtyFlags = -1L;
        this.resetButton.setTag(null);
        this.searchButton.setTag(null);
        this.fromDateEditText.setTag(null);
        this.toDateEditText.setTag(null);
        this.clearButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (FrameLayout) overrideBindings[0];
        this.rootLayout.setTag(null);
        this.radioGroup.setTag(null);
        this.infoText.setTag(null);

        // Storing this binding under the dataBinding tag on the root view lets it be looked up
        // from that view later.
        view.setTag(com.dorrimex.elvadex.R.id.dataBinding, this);
        //listeners
        this.searchClickListener = new ClickPositionListener(this, 6);
        // These numbers are the cases of onItemClick: 1 close, 2 clear, 3 from date, 4 to date, 5
        // reset, 6 search.
        this.toDatePickerListener = new ClickPositionListener(this, 4);
        this.clearClickListener = new ClickPositionListener(this, 2);
        this.resetClickListener = new ClickPositionListener(this, 5);
        this.fromDatePickerListener = new ClickPositionListener(this, 3);
        this.closeClickListener = new ClickPositionListener(this, 1);
        // Must come after the listeners exist, because the first binding pass (bit 16) attaches
        // them and the text watchers to the views.
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Only a valid vehicle choice can turn this true; the later route and date checks can only
        // turn it back to false.
        Boolean passedValidation = false;
        switch (position) {
            // Position 1 is the listener that executeBindings attaches to closeButton; it asks the
            // presenter to load vehicles.
            case 1:
                if (this.presenter != null)
                    this.presenter.loadVehicles();
                break;
            case 2:
                if (this.presenter != null)
                    this.presenter.loadRoutes();
                break;
            // Cases 3 and 4 differ only in the flag passed: true opens the picker for the from
            // date, false for the to date.
            case 3:
                if (this.presenter != null)
                    this.presenter.showDatePicker(true);
                break;
            case 4:
                if (this.presenter != null)
                    this.presenter.showDatePicker(false);
                break;
            // The reset listener casts viewActions to DialogFragment and dismisses it; a
            // viewActions that is not a DialogFragment would throw ClassCastException.
            case 5:
                if (this.presenter != null) {
                    ((DialogFragment) this.presenter.viewActions).dismiss();
                }
                break;
            case 6:
                if (this.presenter != null) {
                final TripReportFilterViewModel viewModel = this.presenter;
                TripReportFilterDialog vehicleDialog = (TripReportFilterDialog) viewModel.viewActions;
                UtilityVehicleDropDownModel selectedVehicle;
                // the first spinner entry means nothing is selected
                if (vehicleDialog.binding.spVehicleNo.getSelectedItemPosition() == 0) {
                    selectedVehicle = null;
                } else {
                    selectedVehicle = (UtilityVehicleDropDownModel) vehicleDialog.binding.spVehicleNo.getSelectedItem();
                }
                // A missing vehicle shows an error and leaves passedValidation false, but the
                // route and date checks still run, so every field error appears from one press.
                if (selectedVehicle == null) {
                    ((BaseDialogFragment) viewModel.viewActions).showMessage(viewModel.getContext().getString(R.string.select_vehicle), MDToast.TYPE_ERROR);
                } else {
                    // A vehicle id of -1 outside advanced mode clears the vehicle id; a missing
                    // elvadex id in advanced mode clears the route id; any other choice copies both
                    // ids.
                    if (selectedVehicle.getVehicleId() == -1 && !((TripReportFilterDialog) viewModel.viewActions).isAdvancedAutomatedTrip)
                        viewModel.selectedVehicleId = null;
                    else if (selectedVehicle.getElvadexVehicleId() == null && ((TripReportFilterDialog) viewModel.viewActions).isAdvancedAutomatedTrip)
                        viewModel.selectedRouteId = null;
                    else {
                        viewModel.selectedVehicleId = selectedVehicle.getVehicleId();
                        viewModel.selectedRouteId = selectedVehicle.getElvadexVehicleId();
                    }
                    // In all three branches the vehicle counts as valid; only which ids are stored
                    // differs. For example, vehicle id -1 outside advanced mode leaves
                    // selectedVehicleId null, so the submit step below skips the access check.
                    passedValidation = true;
                }
                TripReportFilterDialog routeDialog = (TripReportFilterDialog) viewModel.viewActions;
                // The route is checked only for automated trips; otherwise selectedVehicleNumber
                // keeps whatever value it already had.
                if (routeDialog.isAutomatedTrip) {
                    RouteDropDownModel routeDropDownModel;
                    // As with the vehicle spinner, position 0 is treated as no route chosen.
                    if (routeDialog.binding.spRoute.getSelectedItemPosition() == 0) {
                        routeDropDownModel = null;
                    } else {
                        routeDropDownModel = (RouteDropDownModel) routeDialog.binding.spRoute.getSelectedItem();
                    }
                    if (routeDropDownModel == null) {
                        ((BaseDialogFragment) viewModel.viewActions).showMessage(viewModel.getContext().getString(R.string.select_route), MDToast.TYPE_ERROR);
                        passedValidation = false;
                    } else {
                        // A route id that fails isNotEmpty is stored as null, not as the raw
                        // value.
                        if (!StringUtils.isNotEmpty(routeDropDownModel.getRouteId())) {
                            viewModel.selectedVehicleNumber = null;
                        } else {
                            viewModel.selectedVehicleNumber = routeDropDownModel.getRouteId();
                        }
                    }
                }
                    // Dates are checked only in custom mode; choosing the daily radio button sets
                    // useCurrentDate and skips this whole block.
                    if (!viewModel.useCurrentDate) {
                        boolean valid;
                        // Each date field's error is set or cleared on its own, so both "select
                        // date" messages can show together.
                        if (StringUtils.isNotEmpty(viewModel.startDateText.get())) {
                            TripReportFilterDialog dialog = (TripReportFilterDialog) viewModel.viewActions;
                            dialog.binding.fromDateInputLayout.setError(null);
                            dialog.binding.fromDateInputLayout.setErrorEnabled(false);
                            valid = true;
                        } else {
                            String message = viewModel.getContext().getString(R.string.select_from_date);
                            TripReportFilterDialog dialog = (TripReportFilterDialog) viewModel.viewActions;
                            dialog.binding.fromDateInputLayout.setErrorEnabled(true);
                            dialog.binding.fromDateInputLayout.setError(message);
                            valid = false;
                        }
                        boolean isValidDateEntered;
                        if (StringUtils.isNotEmpty(viewModel.endDateText.get())) {
                            TripReportFilterDialog dialog = (TripReportFilterDialog) viewModel.viewActions;
                            dialog.binding.toDateInputLayout.setError(null);
                            dialog.binding.toDateInputLayout.setErrorEnabled(false);
                            isValidDateEntered = true;
                        } else {
                            String message = viewModel.getContext().getString(R.string.select_to_date);
                            TripReportFilterDialog dialog = (TripReportFilterDialog) viewModel.viewActions;
                            dialog.binding.toDateInputLayout.setErrorEnabled(true);
                            dialog.binding.toDateInputLayout.setError(message);
                            isValidDateEntered = false;
                        }
                        // Both text fields must be filled before the parsed dates are compared.
                        valid = valid && isValidDateEntered;
                        if (valid) {
                            TripReportFilterDialog dialog = (TripReportFilterDialog) viewModel.viewActions;
                            final Date startDate = dialog.startDate;
                            final Date endDate;
                            // endDate is assigned only if startDate is non-null, because the &&
                            // short-circuits. The start must be strictly before the end: two equal
                            // Date values give false and show the "to date must be after from
                            // date" error.
                            valid = startDate != null && (endDate = dialog.endDate) != null && startDate.before(endDate);
                            if (valid) {
                                TripReportFilterDialog errorDialog = (TripReportFilterDialog) viewModel.viewActions;
                                errorDialog.binding.toDateInputLayout.setError(null);
                                errorDialog.binding.toDateInputLayout.setErrorEnabled(false);
                            } else {
                                String message = viewModel.getContext().getString(R.string.to_date_must_be_after_from_date);
                                TripReportFilterDialog errorDialog = (TripReportFilterDialog) viewModel.viewActions;
                                errorDialog.binding.toDateInputLayout.setErrorEnabled(true);
                                errorDialog.binding.toDateInputLayout.setError(message);
                            }
                        }
                        // The date result can only lower the outcome; it never turns a failed
                        // vehicle or route check into a pass.
                        passedValidation = passedValidation && valid;
                    }
                    if (passedValidation) {
                        // With no vehicle id, the filter is submitted at once using the values
                        // stored above.
                        if (viewModel.selectedVehicleId == null) {
                            ((TripReportFilterDialog) viewModel.viewActions).submitFilter(viewModel.useCurrentDate, viewModel.selectedVehicleNumber, viewModel.selectedVehicleId, viewModel.selectedRouteId);
                        } else {
                            // With a vehicle id, a progress indicator shows and access is checked
                            // asynchronously; the submission is then left to
                            // VehicleFilterCallback, not done here.
                            viewModel.viewActions.showProgressIndicator();
                            ArrayList<Integer> reportTypeList = new ArrayList<>();
                            reportTypeList.add(10);
                            // The list holds the single report type value 10 that is passed to the
                            // access check.
                            Disposable disposable = viewModel.vehicleRepository.checkUserAccess(viewModel.selectedVehicleId, reportTypeList, new VehicleFilterCallback(viewModel));
                            // The subscription is kept in the presenter's disposables, next to its
                            // other ones.
                            viewModel.disposables.add(disposable);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        ReciteFilterBinding.ReportTypeListener myHandlerReportTypeChange = null;
        String presenterStartDateTextA = null;
        int tripdetailsVisibility = View.VISIBLE;
        String presenterEndDateTextA = null;
        String propertyGetA = null;

        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        final TripReportFilterViewModel viewModel = this.presenter;
        // Bit 1 is the start date, 2 the end date, 4 the presenter, 8 the info text and 16 the
        // full refresh set by invalidateAll(); 31 covers all five, so nothing below runs when no bit is set.
        if ((dirtyFlags & 31) != 0) {

            // 21 is 16|4|1: a full refresh, a presenter swap or a start date change.
            // updateRegistration(0, ...) moves observation to the current presenter's field, or
            // drops it when there is no presenter.
            if ((dirtyFlags & 21) != 0) {
                ObservableField<String> presenterStartDateText = null;

                if (viewModel != null) {
                    presenterStartDateText = viewModel.startDateText;
                }
                updateRegistration(0, presenterStartDateText);



                if (presenterStartDateText != null) {
                    presenterStartDateTextA = presenterStartDateText.get();
                }
            }

            // 20 is 16|4. The listener object is reused and only its viewModel is repointed; with
            // no presenter it stays null, and the radio group is then given a null listener.
            if ((dirtyFlags & 20) != 0 && viewModel != null) {
                myHandlerReportTypeChange = this.reportTypeListenerObj;
                if (myHandlerReportTypeChange == null) {
                    myHandlerReportTypeChange = new ReciteFilterBinding.ReportTypeListener();
                    this.reportTypeListenerObj = myHandlerReportTypeChange;
                }
                myHandlerReportTypeChange.viewModel = viewModel;
            }

            // 22 is 16|4|2, the end date counterpart of the start date block.
            if ((dirtyFlags & 22) != 0) {
                ObservableField<String> presenterEndDateText = null;

                if (viewModel != null) {
                    presenterEndDateText = viewModel.endDateText;
                }
                updateRegistration(1, presenterEndDateText);



                if (presenterEndDateText != null) {
                    presenterEndDateTextA = presenterEndDateText.get();
                }
            }

            // 28 is 16|8|4: a full refresh, a presenter swap or an info text change.
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> presenterInfoText = null;

                if (viewModel != null) {
                    presenterInfoText = viewModel.infoText;
                }
                updateRegistration(3, presenterInfoText);


                boolean tripdetailsInfoTextA = false;
                if (presenterInfoText != null) {
                    propertyGetA = presenterInfoText.get();
                }

                // the info text is only shown when it has content
                tripdetailsInfoTextA = StringUtils.isNotEmpty(propertyGetA);
                if ((dirtyFlags & 28) != 0) {
                    dirtyFlags |= tripdetailsInfoTextA ? (long) 64 : (long) 32;
                }

                // For example, an empty info text gives GONE and any non-empty text gives VISIBLE.
                tripdetailsVisibility = tripdetailsInfoTextA ? View.VISIBLE : View.GONE;
            }
        }

            // Listeners and watchers are attached only when bit 16 is set, which is the pass after
            // invalidateAll.
            if ((dirtyFlags & 16) != 0) {

                this.resetButton.setOnClickListener(this.resetClickListener);
                this.searchButton.setOnClickListener(this.searchClickListener);
                this.clearButton.setOnClickListener(this.clearClickListener);
                this.fromDateEditText.setOnClickListener(this.fromDatePickerListener);
                // fromDateWatcher is passed as the text-changed callback, so each edit is written
                // back to the presenter's startDateText.
                TextViewBindingAdapter.setTextWatcher(this.fromDateEditText, null, null, null, fromDateWatcher);
                this.toDateEditText.setOnClickListener(this.toDatePickerListener);
                TextViewBindingAdapter.setTextWatcher(this.toDateEditText, null, null, null, toDateWatcher);
                this.closeButton.setOnClickListener(this.closeClickListener);

            }
            // Worked case: when only the start date changed, the bits are 1, so 1&21 is non-zero
            // and 1&20, 1&22 and 1&28 are all zero; only fromDateEditText is updated.
            if ((dirtyFlags & 21) != 0) {

                TextViewBindingAdapter.setText(this.fromDateEditText, presenterStartDateTextA);
            }
            if ((dirtyFlags & 22) != 0) {

                TextViewBindingAdapter.setText(this.toDateEditText, presenterEndDateTextA);
            }
            if ((dirtyFlags & 20) != 0) {

                // A null listener here detaches any earlier one, so the radio group stops changing
                // state when the presenter is null.
                RadioGroupBindingAdapter.setListeners(this.radioGroup, myHandlerReportTypeChange, null);
            }
            if ((dirtyFlags & 28) != 0) {

                // The text and the visibility are applied together so that they always come from
                // the same value.
                TextViewBindingAdapter.setText(this.infoText, propertyGetA);
                this.infoText.setVisibility(tripdetailsVisibility);
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is pending, including bits set by field changes that have
            // not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits with 16. Since 16 is part of
            // every mask in executeBindings, every section still runs.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(TripReportFilterViewModel Presenter) {
        // Registering the presenter under local id 2 routes its own change notifications to
        // onChangePresenter, which sets bit 4.
        updateRegistration(2, Presenter);
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        // Observers of this binding's property are notified before the rebind is scheduled.
        notifyPropertyChanged(178);
        requestRebind();
    }

    /**
     * The local field ids are the ones passed to updateRegistration() in the binding pass: 0 start date, 1 end
     * date, 2 presenter, 3 info text.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenterStartDateText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangePresenterEndDateText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangePresenter((TripReportFilterViewModel) object, fieldId);
            case 3:
                return onChangePresenterInfoText((ObservableField<String>) object, fieldId);
        }
        // An unknown local id returns false, so no bit is set and no rebind follows.
        return false;
    }

    private boolean onChangePresenterStartDateText(ObservableField<String> presenterStartDateText, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the field dirty; any other property id
        // returns false and is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEndDateText(ObservableField<String> presenterEndDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(TripReportFilterViewModel presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterInfoText(ObservableField<String> presenterInfoText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the from date text back into presenter.startDateText; with no presenter, the edit is
     * not stored anywhere.
     */
    public InverseBindingListener fromDateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String proxyValue = TextViewBindingAdapter.getTextString(fromDateEditText);
            TripReportFilterViewModel viewModel = ReciteFilterBinding.this.presenter;
            if(viewModel != null){
                ObservableField<String> reference = viewModel.startDateText;
                if(reference != null){
                    reference.set(proxyValue);
                }
            }

        }
    };

    /**
     * Copies the to date text back into presenter.endDateText; with no presenter, the edit is
     * dropped.
     */
    public InverseBindingListener toDateWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String proxyValue = TextViewBindingAdapter.getTextString(toDateEditText);
            TripReportFilterViewModel viewModel = ReciteFilterBinding.this.presenter;
            if(viewModel != null){
                ObservableField<String> reference = viewModel.endDateText;
                if(reference != null){
                    reference.set(proxyValue);
                }
            }

        }
    };

    /**
     * Switches between daily and custom date mode. Its viewModel is assigned in executeBindings,
     * and onCheckedChanged uses it without a null check.
     */
    public static class ReportTypeListener implements RadioGroup.OnCheckedChangeListener{

        public TripReportFilterViewModel viewModel;
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            TripReportFilterViewModel viewModel = this.viewModel;
            // Any checked id other than the two date buttons leaves both the layout and
            // useCurrentDate unchanged.
            if(checkedId == R.id.rbDaily) {
                ((TripReportFilterDialog)(viewModel.viewActions)).binding.customDateLayout.setVisibility(View.GONE);
                viewModel.useCurrentDate = true;
            } else if(checkedId == R.id.rbCustom){
                ((TripReportFilterDialog)(viewModel.viewActions)).binding.customDateLayout.setVisibility(View.VISIBLE);
                viewModel.useCurrentDate = false;
            }
        }
    }


}
