/*
 * Binds the fuel entry form's views to a FuelEntryDetailsModel and an AddFuelEntryViewModel in
 * both directions. Setters and change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and copies only the affected values into the
 * views. Text watchers installed on the first full pass write user edits back into the model or
 * the view model's observable fields. Every click listener routes through onItemClick with a fixed
 * position number; the submit position validates the form and, if it passes, calls the vehicle
 * service.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.FuelEntryDetailsModel;

import app.export.StringUtils;
import app.base.BaseFragment;
import app.base.FragmentViewModel;
import app.fuel.AddFuelEntryFragment;
import app.fuel.add.AddFuelEntryViewModel;
import app.fuel.add.SubmitFuelEntryCallback;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import report.datefilter.DatePickerFragment;

import java.util.ArrayList;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.disposables.Disposable;

public class FuelEntryBindingImpl extends FragmentFuelEntryBinding implements  ClickPositionListener.ItemClickCallback {

    /**
     * Maps the ids of views that have no binding tag to their slots in the bindings array. Slots
     * 16 to 24 follow the tagged views, giving the 25 slots passed to mapBindings.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();
    public final ScrollView scrollView;
    public final ImageButton ibLoadVehicles;
    public final Button btnBillImage;
    public final Button btnOdometerImage;
    public final Button btnSubmit;
    public final ImageButton ibLoadDrivers;
    public final CustomEditText etDate;
    public final CustomEditText etOdometerReading;
    /**
     * Each click listener carries a position number from 1 to 8 that onItemClick switches on; the
     * constructor assigns the numbers.
     */
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener billImageClickListener;
    public final View.OnClickListener loadVehiclesClickListener;
    public final View.OnClickListener billButtonClickListener;
    public final View.OnClickListener loadDriversClickListener;
    public final View.OnClickListener odometerImageClickListener;
    public final View.OnClickListener odometerButtonClickListener;
    public final View.OnClickListener dateClickListener;

    static {
        VIEW_INDEXES.put(R.id.spinnerVehicle, 16);
        VIEW_INDEXES.put(R.id.spinnerDriver, 17);
        VIEW_INDEXES.put(R.id.tilDate, 18);
        VIEW_INDEXES.put(R.id.rbFull, 19);
        VIEW_INDEXES.put(R.id.rbPartial, 20);
        VIEW_INDEXES.put(R.id.tilOdometerReading, 21);
        VIEW_INDEXES.put(R.id.tilPricePerLitre, 22);
        VIEW_INDEXES.put(R.id.tilTotalLitre, 23);
        VIEW_INDEXES.put(R.id.tilTotalCost, 24);
    }

    /**
     * Copies the price field's text into the bound model on each edit; with no model set, the edit
     * is not stored.
     */
    @NonNull
    public InverseBindingListener pricePerLitreAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pricePerLitreValue = TextViewBindingAdapter.getTextString(etPricePerLitre);

            FuelEntryDetailsModel entryDetailsOne = fuelEntryDetails;
            if ((entryDetailsOne != null)) {
                    entryDetailsOne.setPricePerLitre(pricePerLitreValue);
            }
        }
    };
    /**
     * Same write-back for the total cost field, feeding setCost, and likewise skipped while no
     * model is set.
     */
    @NonNull
    public InverseBindingListener costAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String costValue = TextViewBindingAdapter.getTextString(etTotalCost);

            FuelEntryDetailsModel model = fuelEntryDetails;
            if ((model != null)) {
                    model.setCost(costValue);
            }
        }
    };
    /**
     * Same write-back for the total litre field, feeding setTotalLitre.
     */
    @NonNull
    public InverseBindingListener totalLitreAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String totalLitreValue = TextViewBindingAdapter.getTextString(etTotalLitre);

            FuelEntryDetailsModel model = fuelEntryDetails;
            if ((model != null)) {
                    model.setTotalLitre(totalLitreValue);
            }
        }
    };
    /**
     * Writes the etDate text into the view model's statusResult, the same field executeBindings
     * reads back into etDate, so the shown date and statusResult stay in step. Both the view model
     * and the field must be non-null for the write to happen.
     */
    @NonNull
    public InverseBindingListener totalLitreInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String litreValue = TextViewBindingAdapter.getTextString(etDate);

            AddFuelEntryViewModel addFuelEntryViewModel = viewModel;
            if ((addFuelEntryViewModel != null)) {
                ObservableField<String> statusValue = addFuelEntryViewModel.statusResult;
                if(statusValue != null){

                    statusValue.set(litreValue);
                }
            }
        }
    };
    /**
     * Same write-back for the odometer field, feeding setOdometerReading on the model.
     */
    @NonNull
    public InverseBindingListener odometerAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String odometerValue = TextViewBindingAdapter.getTextString(etOdometerReading);

            FuelEntryDetailsModel model = fuelEntryDetails;
            if ((model != null)) {
                    model.setOdometerReading(odometerValue);
            }
        }
    };
    /**
     * Writes the tvTankCapacity text into vehicleResult, which executeBindings binds back to the
     * same view and which the submit check compares total litres against.
     */
    @NonNull
    public InverseBindingListener billTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String billValue = TextViewBindingAdapter.getTextString(tvTankCapacity);

            AddFuelEntryViewModel addFuelEntryViewModel = viewModel;
            if ((addFuelEntryViewModel != null)) {
                ObservableField<String> vehicleValue = addFuelEntryViewModel.vehicleResult;
                if(vehicleValue != null){

                    vehicleValue.set(billValue);
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 model, 0x2 vehicleResult, 0x4 errorResult, 0x8 statusResult,
     * 0x10 view model, 0x20 price per litre, 0x40 total litre, 0x80 cost, 0x100 full rebind. It
     * starts as all ones, but the constructor's invalidateAll replaces that with 0x100.
     */
    public long dirtyFlags = -1L;

    /**
     * Collects the 25 views under root into an array, tagged views by their tag and the rest
     * through VIEW_INDEXES, then hands the array to the private constructor.
     */
    public FuelEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, VIEW_INDEXES));
    }

    private FuelEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
                , (com.dorrimex.elvadex.common.views.CustomEditText) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomEditText) bindings[10]
                , (com.dorrimex.elvadex.common.views.CustomEditText) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.RadioButton) bindings[19]
                , (android.widget.RadioButton) bindings[20]
                , (android.widget.RadioGroup) bindings[5]
                , (android.widget.Spinner) bindings[17]
                , (android.widget.Spinner) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[23]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the layout tags mapBindings used to locate each view.
        this.etPricePerLitre.setTag(null);
        this.etTotalCost.setTag(null);
        this.etTotalLitre.setTag(null);
        this.ivBillImage.setTag(null);
        this.ivOdometerImage.setTag(null);
        // Views held only by this class are cast from their slots here; each index must match the
        // slot mapBindings filled for that view.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.ibLoadVehicles = (android.widget.ImageButton) bindings[1];
        this.ibLoadVehicles.setTag(null);
        this.btnBillImage = (android.widget.Button) bindings[12];
        this.btnBillImage.setTag(null);
        this.btnOdometerImage = (android.widget.Button) bindings[14];
        this.btnOdometerImage.setTag(null);
        this.btnSubmit = (android.widget.Button) bindings[15];
        this.btnSubmit.setTag(null);
        this.ibLoadDrivers = (android.widget.ImageButton) bindings[3];
        this.ibLoadDrivers.setTag(null);
        this.etDate = (com.dorrimex.elvadex.common.views.CustomEditText) bindings[4];
        this.etDate.setTag(null);
        this.etOdometerReading = (com.dorrimex.elvadex.common.views.CustomEditText) bindings[7];
        this.etOdometerReading.setTag(null);
        this.rgFuelFilledType.setTag(null);
        this.tvTankCapacity.setTag(null);
        this.tvError.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the binding be looked up
        // from the view later.
        root.setTag(R.id.dataBinding, this);

        // Position numbers here are the cases in onItemClick. Positions 4 and 5 reach the same
        // bill action, and 6 and 7 reach the same odometer action.
        this.submitClickListener = new ClickPositionListener(this, 8);


        this.billImageClickListener = new ClickPositionListener(this, 4);


        this.loadVehiclesClickListener = new ClickPositionListener(this, 1);


        this.billButtonClickListener = new ClickPositionListener(this, 5);


        this.loadDriversClickListener = new ClickPositionListener(this, 2);


        this.odometerImageClickListener = new ClickPositionListener(this, 6);


        this.odometerButtonClickListener = new ClickPositionListener(this, 7);


        this.dateClickListener = new ClickPositionListener(this, 3);

        // Schedules the first full bind, which also installs the text watchers and click
        // listeners.
        invalidateAll();
    }

    /**
     * Registers the model under local id 0 so its property changes reach onChangeFuelEntryDetails,
     * then marks 0x1, which every model mask contains. A null model yields null texts, the partial
     * radio button and the add_fuel_entry label.
     */
    @Override
    public void setFuelEntryDetails(@Nullable FuelEntryDetailsModel entryDetails) {
        updateRegistration(0, entryDetails);
        this.fuelEntryDetails = entryDetails;
        // The flag update takes the same lock that executeBindings holds while it reads and clears
        // the field.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Registers the view model under local id 4 and marks 0x10. That bit is in the masks of all
     * three observable fields, so the next pass re-registers each field against the new view
     * model.
     */
    @Override
    public void setViewModel(@Nullable AddFuelEntryViewModel viewModel) {
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The pass reads from local copies, so the objects cannot be swapped between reads within
        // one pass.
        FuelEntryDetailsModel model = this.fuelEntryDetails;

        AddFuelEntryViewModel viewModel = this.viewModel;

        boolean isFull = false;
        boolean isNewEntry = false;
        String submitButtonText = null;
        Long fuelDetailId = null;
        String fuelFilledType = null;
        String odometerReading = null;
        String odometerImageUrl = null;
        String billImageUrl = null;
        String pricePerLitre = null;
        String cost = null;
        String totalLitre = null;
        String tankCapacityValue = null;
        String errorResultValue = null;
        String dateValue = null;
        int errorVisible = View.VISIBLE;
        int checkId = 0;

        // 0x1e1 covers the model bit, its three single-property bits and the full-rebind bit;
        // inside, each value is read only when its own bits are set.
        if ((dirtyFlags & 0x1e1L) != 0) {
            if ((dirtyFlags & 0x101L) != 0) {

                if (model != null) {

                    fuelFilledType = model.getFuelFilledType();
                    fuelDetailId = model.getFuelDetailId();
                    odometerImageUrl = model.getOdometerImageUrl();
                    odometerReading = model.getOdometerReading();
                    billImageUrl = model.getBillImageUrl();
                }


                // Only the exact string "1" counts as full; null, "2" or anything else selects the
                // partial button below.
                isFull = fuelFilledType != null ? fuelFilledType.equals("1") : false;
                if ((dirtyFlags & 0x101L) != 0) {
                    if (isFull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // A null fuelDetailId gives the add_fuel_entry label; any id gives
                // update_fuel_entry.
                isNewEntry = fuelDetailId == null;
                if ((dirtyFlags & 0x101L) != 0) {
                    if (isNewEntry) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                submitButtonText = isNewEntry ? btnSubmit.getResources().getString(R.string.add_fuel_entry) : btnSubmit.getResources().getString(R.string.update_fuel_entry);
            }

            // A change to one model property, such as 0x20 for price per litre, re-reads just that
            // value, while 0x1 or 0x100 re-reads all three.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (model != null) {

                        pricePerLitre = model.getPricePerLitre();
                    }
            }

            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {

                        cost = model.getCost();
                    }
            }

                if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {

                        totalLitre = model.getTotalLitre();
                    }
            }
        }

        // 0x11e covers the three observable fields, the view model and a full rebind. Each field
        // is registered under its own local id (1 vehicleResult, 2 errorResult, 3 statusResult)
        // whenever it is read, so a new view model's fields replace the old listeners. A null view
        // model registers null, and the value stays null.
        if ((dirtyFlags & 0x11eL) != 0) {
            if ((dirtyFlags & 0x112L) != 0) {
                ObservableField<String> observableTankCapacity = null;
                if (viewModel != null) {
                    observableTankCapacity = viewModel.vehicleResult;
                }
                updateRegistration(1, observableTankCapacity);

                if (observableTankCapacity != null) {
                    tankCapacityValue = observableTankCapacity.get();
                }
            }

            if ((dirtyFlags & 0x114L) != 0) {
                ObservableField<String> observableErrorMsg = null;
                if (viewModel != null) {
                    observableErrorMsg = viewModel.errorResult;
                }
                updateRegistration(2, observableErrorMsg);

                if (observableErrorMsg != null) {
                    errorResultValue = observableErrorMsg.get();
                }
                // An empty or null message hides the error view entirely (GONE) instead of leaving
                // an empty gap.
                boolean errorNotBlank = StringUtils.isNotEmpty(errorResultValue);
                if ((dirtyFlags & 0x114L) != 0) {
                    if (errorNotBlank) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                errorVisible = errorNotBlank ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x118L) != 0) {
                ObservableField<String> observableStatusResult = null;
                if (viewModel != null) {
                    observableStatusResult = viewModel.statusResult;
                }
                updateRegistration(3, observableStatusResult);

                if (observableStatusResult != null) {
                    dateValue = observableStatusResult.get();
                }
            }
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.etPricePerLitre, pricePerLitre);
        }
        // Watchers and click listeners are installed only on a full rebind, because the listener
        // objects are final and never change.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPricePerLitre, null, null, null, pricePerLitreAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etTotalCost, null, null, null, costAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etTotalLitre, null, null, null, totalLitreAttrChanged);

            this.ivBillImage.setOnClickListener(billImageClickListener);
            this.ivOdometerImage.setOnClickListener(odometerImageClickListener);
            this.ibLoadVehicles.setOnClickListener(loadVehiclesClickListener);
            this.btnBillImage.setOnClickListener(billButtonClickListener);
            this.btnOdometerImage.setOnClickListener(odometerButtonClickListener);
            this.btnSubmit.setOnClickListener(submitClickListener);
            this.ibLoadDrivers.setOnClickListener(loadDriversClickListener);
            this.etDate.setOnClickListener(dateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.etDate, null, null, null, totalLitreInputAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etOdometerReading, null, null, null, odometerAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvTankCapacity, null, null, null, billTextAttrChanged);

        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.etTotalCost, cost);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.etTotalLitre, totalLitre);
        }
        // Image loading, the button label, the odometer text and the radio check run only when the
        // model bit or the full-rebind bit is set, not on a single price, cost or litre change.
        if ((dirtyFlags & 0x101L) != 0) {
            AppUtils.loadImage(this.ivBillImage, billImageUrl);
            AppUtils.loadImage(this.ivOdometerImage, odometerImageUrl);
            TextViewBindingAdapter.setText(this.btnSubmit, submitButtonText);
            TextViewBindingAdapter.setText(this.etOdometerReading, odometerReading);

            // With no model, isFull stays false, so rbPartial is checked.
            if(isFull){

                checkId = R.id.rbFull;
            }
            else {

                checkId = R.id.rbPartial;
            }

            RadioGroupBindingAdapter.setCheckedButton(this.rgFuelFilledType,checkId);
        }

        // statusResult supplies the date text, matching the watcher that writes etDate back into
        // it.
        if ((dirtyFlags & 0x118L) != 0) {
            TextViewBindingAdapter.setText(this.etDate, dateValue);
        }

        if ((dirtyFlags & 0x112L) != 0) {
            TextViewBindingAdapter.setText(this.tvTankCapacity, tankCapacityValue);
        }

        // Text and visibility are updated together, so a cleared message also hides the view.
        if ((dirtyFlags & 0x114L) != 0) {
            TextViewBindingAdapter.setText(this.tvError, errorResultValue);
            this.tvError.setVisibility(errorVisible);
        }
    }

    @Override
    public final void onItemClick(int clickPosition, View itemView) {
        boolean viewModelNotNull = false;
        boolean viewModelNotNull1 = false;
        boolean viewModelNotNull2 = false;
        boolean viewModelNotNull3 = false;
        boolean viewModelNotNull4 = false;
        boolean viewModelNotNull5 = false;
        boolean viewModelNotNull6 = false;
        boolean viewModelNotNull7 = false;
        boolean viewModelNotNull8 = false;
        switch(clickPosition) {
            case 1: {
                viewModelNotNull8 = false;
                AddFuelEntryViewModel addFuelEntryViewModel = viewModel;
                    viewModelNotNull8 = (addFuelEntryViewModel) != null;
                if (viewModelNotNull8) {
                        addFuelEntryViewModel.loadVehicles();
                    }
                break;
            }
            case 5: {
                viewModelNotNull7 = false;
                AddFuelEntryViewModel addFuelEntryViewModel = viewModel;
                    viewModelNotNull7 = (addFuelEntryViewModel) != null;
                if (viewModelNotNull7) {
                        addFuelEntryViewModel.onBillImageClick();
                    }
                break;
            }

            case 6: {
                viewModelNotNull6 = false;
                AddFuelEntryViewModel addFuelEntryViewModel = viewModel;
                    viewModelNotNull6 = (addFuelEntryViewModel) != null;
                if (viewModelNotNull6) {
                        addFuelEntryViewModel.onOdometerImageClick();
                    }
                break;
            }
            case 2: {
                viewModelNotNull5 = false;
                AddFuelEntryViewModel addFuelEntryViewModel = viewModel;
                    viewModelNotNull5 = (addFuelEntryViewModel) != null;
                if (viewModelNotNull5) {
                        addFuelEntryViewModel.loadDrivers();
                    }
                break;
            }

            case 7: {
                viewModelNotNull4 = false;
                AddFuelEntryViewModel addFuelEntryViewModel = viewModel;
                    viewModelNotNull4 = (addFuelEntryViewModel) != null;
                if (viewModelNotNull4) {
                        addFuelEntryViewModel.onOdometerImageClick();
                    }
                break;
            }

            case 3: {
                viewModelNotNull3 = false;
                // The view model is used as a FragmentViewModel here to reach its child fragment
                // manager, which hosts the picker with the picker's class name as its tag.
                FragmentViewModel fragmentViewModel = viewModel;
                    viewModelNotNull3 = (fragmentViewModel) != null;
                if (viewModelNotNull3) {
                        // Opens the date picker preset to the current time
                        DatePickerFragment.newInstance(null, System.currentTimeMillis())
                                .show(fragmentViewModel.getChildFragmentManager(), DatePickerFragment.class.getName());
                    }
                break;
            }
            // Runs every check before stopping, so all failing fields show their errors together;
            // only a fully valid form reaches submission.
            case 8: {
                viewModelNotNull2 = false;
                AddFuelEntryViewModel addFuelEntryViewModel = viewModel;
                    viewModelNotNull2 = (addFuelEntryViewModel) != null;
                if (viewModelNotNull2) {
                    // The view model's view must be an AddFuelEntryFragment, or this cast throws
                    // ClassCastException.
                    AddFuelEntryFragment fragment = (AddFuelEntryFragment) addFuelEntryViewModel.view;
                    EntityIdAndValueModel vehicle;
                    // Spinner position 0 counts as no vehicle, whatever item sits there.
                    if (fragment.binding.spinnerVehicle.getSelectedItemPosition() == 0) {
                        vehicle = null;
                    } else {
                        vehicle = (EntityIdAndValueModel) fragment.binding.spinnerVehicle.getSelectedItem();
                    }
                    boolean isValid;
                    // A missing vehicle is reported as an error toast rather than on a field, and
                    // the stored vehicle id is left unchanged.
                    if (vehicle == null) {
                        String message = addFuelEntryViewModel.getContext().getString(R.string.select_vehicle);
                        ((BaseFragment) addFuelEntryViewModel.view).showMessage(message, MDToast.TYPE_ERROR);
                        isValid = false;
                    } else {
                        addFuelEntryViewModel.entryDetails.setVehicleId(vehicle.getEntityId());
                        isValid = true;
                    }

                    boolean isDateValid;
                    // The date is taken from statusResult, which the etDate watcher fills.
                    if (StringUtils.isNotEmpty(addFuelEntryViewModel.statusResult.get())) {
                        fragment.binding.tilDate.setError(null);
                        fragment.binding.tilDate.setErrorEnabled(false);
                        isDateValid = true;
                    } else {
                        String message = addFuelEntryViewModel.getContext().getString(R.string.select_fuel_filled_date);
                        fragment.binding.tilDate.setErrorEnabled(true);
                        fragment.binding.tilDate.setError(message);
                        isDateValid = false;
                    }
                    if (!isDateValid) {
                        isValid = false;
                    }

                    // Total litres must not exceed the tank capacity when one is known
                    boolean isTotalLitreValid;
                    // The text must be numeric here, because Double.parseDouble throws
                    // NumberFormatException on any other non-empty input. For example, "40"
                    // against a capacity of "35" fails, while "35" against "35" passes, since only
                    // a strictly greater value is rejected.
                    if (StringUtils.isNotEmpty(addFuelEntryViewModel.entryDetails.getTotalLitre())) {
                        // An empty capacity skips the comparison, so any non-empty litre value is
                        // accepted.
                        if (!StringUtils.isNotEmpty(addFuelEntryViewModel.vehicleResult.get())
                                || !(Double.parseDouble(addFuelEntryViewModel.entryDetails.getTotalLitre())
                                > Double.parseDouble(addFuelEntryViewModel.vehicleResult.get()))) {
                            fragment.binding.tilTotalLitre.setError(null);
                            fragment.binding.tilTotalLitre.setErrorEnabled(false);
                            isTotalLitreValid = true;
                        } else {
                            String message = addFuelEntryViewModel.getContext()
                                    .getString(R.string.total_litre_must_be_less_fuel_tank_capacity);
                            // Litre errors go through showFieldError, while the date and cost
                            // errors are set on their own layouts directly.
                            fragment.showFieldError(message);
                            isTotalLitreValid = false;
                        }
                    } else {
                        String message = addFuelEntryViewModel.getContext().getString(R.string.enter_total_litre);
                        fragment.showFieldError(message);
                        isTotalLitreValid = false;
                    }
                    if (!isTotalLitreValid) {
                        isValid = false;
                    }

                    boolean isCostValid = true;
                    if (StringUtils.isNotEmpty(addFuelEntryViewModel.entryDetails.getCost())) {
                        fragment.binding.tilTotalCost.setError(null);
                        fragment.binding.tilTotalCost.setErrorEnabled(false);
                    } else {
                        String message = addFuelEntryViewModel.getContext().getString(R.string.enter_total_cost);
                        fragment.binding.tilTotalCost.setErrorEnabled(true);
                        fragment.binding.tilTotalCost.setError(message);
                        isCostValid = false;
                    }
                    // Stops here on any failure; because the cost check runs before this exit, its
                    // field error still shows.
                    if (!isCostValid || !isValid) {
                        break;
                    }

                    // The odometer and price fields have no checks of their own; their old errors
                    // are cleared on every valid submit.
                    fragment.binding.tilOdometerReading.setError(null);
                    fragment.binding.tilOdometerReading.setErrorEnabled(false);
                    fragment.binding.tilPricePerLitre.setError(null);
                    fragment.binding.tilPricePerLitre.setErrorEnabled(false);
                    // The user id fills both the user id and the requested-by id, and the user
                    // type fills both type fields.
                    addFuelEntryViewModel.entryDetails.setUserId(addFuelEntryViewModel.user.getUserId());
                    addFuelEntryViewModel.entryDetails.setUserType(addFuelEntryViewModel.user.getUserType());
                    addFuelEntryViewModel.entryDetails.setRequestedById(addFuelEntryViewModel.user.getUserId());
                    addFuelEntryViewModel.entryDetails.setRequestedBy(addFuelEntryViewModel.user.getUserType());
                    addFuelEntryViewModel.entryDetails.setBillImageUrl(fragment.billImageUrl);
                    addFuelEntryViewModel.entryDetails.setOdometerImageUrl(fragment.odometerImageUrl);
                    EntityIdAndValueModel driver;
                    // The driver is optional: position 0 stores a null driver id instead of
                    // failing.
                    if (fragment.binding.spinnerDriver.getSelectedItemPosition() == 0) {
                        driver = null;
                    } else {
                        driver = (EntityIdAndValueModel) fragment.binding.spinnerDriver.getSelectedItem();
                    }
                    if (driver == null) {
                        addFuelEntryViewModel.entryDetails.setDriverId(null);
                    } else {
                        addFuelEntryViewModel.entryDetails.setDriverId(driver.getEntityId());
                    }
                    // Full is stored as "1" and partial as "2"; executeBindings treats only "1" as
                    // full when it checks a radio button.
                    if (fragment.binding.rbFull.isChecked()) {
                        addFuelEntryViewModel.entryDetails.setFuelFilledType("1");
                    } else {
                        addFuelEntryViewModel.entryDetails.setFuelFilledType("2");
                    }
                    // The progress indicator is shown before the service call.
                    // SubmitFuelEntryCallback receives the view model, and the returned Disposable
                    // joins the view model's disposables.
                    fragment.showProgressIndicator();
                    ArrayList<Integer> vehicleStatuses = new ArrayList<>();
                    vehicleStatuses.add(Integer.valueOf(10));
                    vehicleStatuses.add(Integer.valueOf(11));
                    Disposable disposable = addFuelEntryViewModel.vehicleService.checkElvadexAccess(
                            addFuelEntryViewModel.entryDetails.getVehicleId(), null, vehicleStatuses,
                            new SubmitFuelEntryCallback(addFuelEntryViewModel));
                    addFuelEntryViewModel.disposables.add(disposable);
                }
                break;
            }
            case 4: {

                viewModelNotNull1 = false;
                AddFuelEntryViewModel addFuelEntryViewModel = viewModel;
                    viewModelNotNull1 = (addFuelEntryViewModel) != null;
                if (viewModelNotNull1) {
                        addFuelEntryViewModel.onBillImageClick();
                    }
                break;
            }
            default:
        }
    }

    /**
     * True while any bit is set; executeBindings clears the field at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x100 rather than ORing it, which drops other pending bits. Nothing is lost, because
     * every mask in executeBindings includes 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable by the local id given to updateRegistration. A
     * true result tells the base class the change matters and a rebind is due; unknown ids return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFuelEntryDetails((com.dorrimex.elvadex.models.FuelEntryDetailsModel) object, fieldId);
            case 1 :
                return onChangeViewModelVehicleResult((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorResult((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusResult((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModel((app.fuel.add.AddFuelEntryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole model as changed and sets 0x1. Ids 122, 151 and 27 set only the
     * bit for price per litre, total litre or cost, so the next pass rewrites just that field.
     * Other ids are ignored.
     */
    private boolean onChangeFuelEntryDetails(FuelEntryDetailsModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole observable, is acted on; it sets 0x2 so
     * tvTankCapacity is rewritten.
     */
    private boolean onChangeViewModelVehicleResult(ObservableField<String> ObservableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x4, so the next pass rewrites both the error text and its visibility.
     */
    private boolean onChangeViewModelErrorResult(ObservableField<String> ObservableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x8, so the next pass rewrites the etDate text from statusResult.
     */
    private boolean onChangeViewModelStatusResult(ObservableField<String> ObservableObject, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x10, which makes the next pass re-read and re-register all three of the
     * view model's observable fields.
     */
    private boolean onChangeViewModel(AddFuelEntryViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
}
