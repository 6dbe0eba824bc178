/*
 * Binds the utility-vehicle entry form to an AddUtilityVehicleModel and an AddVehicleViewModel,
 * writing model values into the edit fields and, through text-watcher listeners, writing user
 * edits back into the model or presenter. Setters and observable callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * refreshes only the views whose mask matches, so one changed property touches one field. The
 * presenter's four ObservableField values drive the road-tax date text, the vehicle-type label and
 * the permit and document errors. Header, date-field and button clicks reach onItemClick through
 * ClickPositionListener by position number, where the presenter toggles the collapsible sections,
 * opens the date picker or fetches the vehicle dropdown.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import app.vehicle.add.AddVehicleFragment;
import app.vehicle.list.AddVehicleViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;
import report.datefilter.DatePickerFragment;

/**
 * Meaning of the dirtyFlags bits. 0x1, 0x4, 0x8 and 0x20 are the presenter's road-tax status,
 * vehicle-type text, permit text and document text. 0x2 is the whole vehicle object and 0x10 the
 * whole presenter. 0x40 through 0x4000 are single vehicle properties, one bit per getter. 0x8000
 * means rebind everything, including the listeners.
 */
public class AddUtilityVehicleDetailsBinding extends UtilityVehicleFormBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Views that carry no binding expression are found by id and placed at slots 17 to 27 of the
     * array mapBindings returns; the constructor reads slots 0 to 16 for the bound views.
     */
    @Nullable
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.vehicleDetailsContainer, 17);
        VIEW_INDEX_MAP.put(R.id.spinnerVehicle, 18);
        VIEW_INDEX_MAP.put(R.id.tilVehicleType, 19);
        VIEW_INDEX_MAP.put(R.id.tilOwnersName, 20);
        VIEW_INDEX_MAP.put(R.id.tilNoOfWheels, 21);
        VIEW_INDEX_MAP.put(R.id.fuelTankCapacityDetailsContainer, 22);
        VIEW_INDEX_MAP.put(R.id.tilFuelTank1Capacity, 23);
        VIEW_INDEX_MAP.put(R.id.tilFuelTank2Capacity, 24);
        VIEW_INDEX_MAP.put(R.id.tilOilCapacity, 25);
        VIEW_INDEX_MAP.put(R.id.tilRoadTaxExpiryDate, 26);
        VIEW_INDEX_MAP.put(R.id.tilCostPerKm, 27);
    }

    /**
     * Each view field is cast out of the mapBindings slot array in the constructor, so a slot
     * number and its view type must agree or the cast fails when the form is built.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final CustomEditText numberOfWheelsInput;
    @NonNull
    public final CustomEditText roadTaxExpiryDateInput;
    @NonNull
    public final ImageButton submitButton;
    @NonNull
    public final CustomEditText vehicleTypeInput;
    @NonNull
    public final CustomEditText ownerNameInput;
    @NonNull
    public final CustomEditText vehicleBrandNameInput;
    @NonNull
    public final CustomEditText modelNumberInput;
    /**
     * The four click listeners exist from construction on but are attached to their views only in
     * an executeBindings pass that sees the 0x8000 bit.
     */
    @Nullable
    public final View.OnClickListener roadTaxExpiryDateClickListener;
    @Nullable
    public final View.OnClickListener vehicleDetailsToggleListener;
    @Nullable
    public final View.OnClickListener vehicleDropdownClickListener;
    @Nullable
    public final View.OnClickListener fuelDetailsToggleListener;
    /**
     * Holds change bits waiting for the next executeBindings pass; it is read and written only
     * while holding this object's lock. The -1 start value is overwritten with 0x8000 by
     * invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1;

    public AddUtilityVehicleDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is the size of the slot array, covering indices 0 through 27 used below and in
        // VIEW_INDEX_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, VIEW_INDEX_MAP));
    }

    private AddUtilityVehicleDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, that updateRegistration and onFieldChange
        // use. The cast views must follow the superclass constructor's parameter order, because
        // each position fills a different inherited field.
        super(bindingComponent, root, 6
                , (CustomEditText) bindings[16]
                , (CustomEditText) bindings[12]
                , (CustomEditText) bindings[13]
                , (CustomEditText) bindings[14]
                , (LinearLayout) bindings[22]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[1]
                , (Spinner) bindings[18]
                , (TextInputLayout) bindings[27]
                , (TextInputLayout) bindings[23]
                , (TextInputLayout) bindings[24]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[21]
                , (TextInputLayout) bindings[25]
                , (TextInputLayout) bindings[20]
                , (TextInputLayout) bindings[26]
                , (TextInputLayout) bindings[6]
                , (TextInputLayout) bindings[19]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[17]
        );
        // Clearing the tags removes the layout markers mapBindings used to locate these views,
        // leaving the tags free for other use.
        this.costPerKmInput.setTag(null);
        this.fuelTankCapacityFirstInput.setTag(null);
        this.fuelTankCapacitySecondInput.setTag(null);
        this.oilCapacityInput.setTag(null);
        this.fuelDetailsHeader.setTag(null);
        this.vehicleDetailsHeader.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.numberOfWheelsInput = (CustomEditText) bindings[10];
        this.numberOfWheelsInput.setTag(null);
        this.roadTaxExpiryDateInput = (CustomEditText) bindings[15];
        this.roadTaxExpiryDateInput.setTag(null);
        this.submitButton = (ImageButton) bindings[2];
        this.submitButton.setTag(null);
        this.vehicleTypeInput = (CustomEditText) bindings[4];
        this.vehicleTypeInput.setTag(null);
        this.ownerNameInput = (CustomEditText) bindings[5];
        this.ownerNameInput.setTag(null);
        this.vehicleBrandNameInput = (CustomEditText) bindings[7];
        this.vehicleBrandNameInput.setTag(null);
        this.modelNumberInput = (CustomEditText) bindings[9];
        this.modelNumberInput.setTag(null);
        this.permitLayout.setTag(null);
        this.documentLayout.setTag(null);
        this.vehicleTypeLabel.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets code holding only the root
        // view look the binding up again.
        root.setTag(R.id.dataBinding, this);
        // The number given to each ClickPositionListener picks the branch in onItemClick: 1 is the
        // vehicle-details header, 2 the submit button, 3 the fuel-details header and 4 the
        // road-tax date field.
        this.roadTaxExpiryDateClickListener = new ClickPositionListener(this, 4);
        this.vehicleDetailsToggleListener = new ClickPositionListener(this, 1);
        this.vehicleDropdownClickListener = new ClickPositionListener(this, 2);
        this.fuelDetailsToggleListener = new ClickPositionListener(this, 3);
        // Starting with only 0x8000 set makes the first pass fill every field and attach every
        // watcher and click listener.
        invalidateAll();
    }

    @Override
    public void setVehicle(@Nullable AddUtilityVehicleModel vehicle) {
        // Registering in slot 1 routes the model's property-change callbacks to onFieldChange case
        // 1. It also moves the observation from any earlier vehicle to this one.
        updateRegistration(1, vehicle);
        this.vehicleModel = vehicle;
        synchronized (this) {
            // Bit 0x2 appears in every vehicle mask in executeBindings. Setting a new vehicle
            // therefore re-reads all nine getters, while the presenter block, masked by 0x803d, is
            // skipped.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setters called in a row share one pass.
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable AddVehicleViewModel presenter) {
        // Slot 4 watches the presenter itself. Its four ObservableField members are registered
        // separately in slots 0, 2, 3 and 5 during executeBindings.
        updateRegistration(4, presenter);
        this.viewModel = presenter;
        synchronized (this) {
            // Bit 0x10 is in all four presenter masks, so a new presenter re-reads and
            // re-registers every one of its observable fields.
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(
            final int localFieldId, final Object object, final int fieldId
    ) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // binding library that a flag was set and a rebind is needed; false means the change is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangePresenterRoadTaxExpiryDateStatus((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVehicleVehicleId((AddUtilityVehicleModel) object, fieldId);
            case 2:
                return onChangePresenterVehicleTypeText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangePresenterPermitText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangePresenter((AddVehicleViewModel) object, fieldId);
            case 5:
                return onChangePresenterDocumentText((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenterRoadTaxExpiryDateStatus(ObservableField<String> PresenterRoadTaxExpiryDateStatus, int fieldId) {
        // ObservableField.set reports field id 0, so any new value of the road-tax status marks
        // bit 0x1, which refreshes only roadTaxExpiryDateInput.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Field ids are the model's bindable property ids; each sets the flag its getter is read under.
    private boolean onChangeVehicleVehicleId(AddUtilityVehicleModel VehicleVehicleId, int fieldId) {
        // Field id 0 means the whole model reported a change; bit 0x2 then refreshes all nine
        // vehicle fields at once.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 177) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 114) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 160) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 100) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 104) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 105) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes the vehicle-type label's text and its visibility together.
     */
    private boolean onChangePresenterVehicleTypeText(ObservableField<String> PresenterVehicleTypeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterPermitText(ObservableField<String> PresenterPermitText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-presenter change, field id 0, is handled. Other bindable properties of the
     * presenter set no bit here.
     */
    private boolean onChangePresenter(AddVehicleViewModel Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterDocumentText(ObservableField<String> PresenterDocumentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // This local shadows the field. Every check below uses this snapshot, so bits set by
        // callbacks during the pass stay in the field for the next one.
        long dirtyFlags = 0;
        String statusRoadTaxExpiryDatePresenter = null;
        String numberOfWheelsVehicle = null;
        String costPerKmVehicle = null;
        String oilCapacityVehicle = null;
        String fuelTankCapacityFirstVehicle = null;
        String fuelTankCapacitySecondVehicle = null;
        String vehicleTypeVehicle = null;
        String vehicleBrandNameVehicle = null;
        String ownerNameVehicle = null;
        String modelNumberVehicle = null;
        int vehicleTypeTextView = View.VISIBLE;
        String vehicleTextPresenter = null;
        String permitTextPresenter = null;
        String documentTextPresenter = null;
        // Reading and zeroing under the same lock as the setters means a change that arrives
        // mid-pass is neither lost nor applied twice.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddUtilityVehicleModel vehicleVehicle = vehicleModel;
        AddVehicleViewModel presenter = viewModel;

        // 0xffc2 is 0x8000, 0x2 and every single-property bit from 0x40 to 0x4000, so this block
        // runs only when some vehicle value may have changed.
        if ((dirtyFlags & 0xffc2L) != 0) {

            if ((dirtyFlags & 0x8042L) != 0) {

                // With no vehicle set, the strings stay null, and the matching fields below
                // receive null text.
                if (vehicleVehicle != null) {
                    vehicleTypeVehicle = vehicleVehicle.getVehicleType();
                }
            }
            if ((dirtyFlags & 0x8402L) != 0) {

                if (vehicleVehicle != null) {
                    numberOfWheelsVehicle = vehicleVehicle.getNumberOfWheels();
                }
            }
            if ((dirtyFlags & 0x8202L) != 0) {

                if (vehicleVehicle != null) {
                    modelNumberVehicle = vehicleVehicle.getModelNumber();
                }
            }
            if ((dirtyFlags & 0xa002L) != 0) {

                if (vehicleVehicle != null) {
                    oilCapacityVehicle = vehicleVehicle.getOilCapacity();
                }
            }
            if ((dirtyFlags & 0x9002L) != 0) {

                if (vehicleVehicle != null) {
                    fuelTankCapacitySecondVehicle = vehicleVehicle.getFuelTankCapacitySecond();
                }
            }
            if ((dirtyFlags & 0x8102L) != 0) {

                if (vehicleVehicle != null) {
                    vehicleBrandNameVehicle = vehicleVehicle.getVehicleBrandName();
                }
            }
            if ((dirtyFlags & 0x8082L) != 0) {

                if (vehicleVehicle != null) {
                    ownerNameVehicle = vehicleVehicle.getOwnerName();
                }
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                if (vehicleVehicle != null) {
                    costPerKmVehicle = vehicleVehicle.getCostPerKm();
                }
            }
            if ((dirtyFlags & 0x8802L) != 0) {

                if (vehicleVehicle != null) {
                    fuelTankCapacityFirstVehicle = vehicleVehicle.getFuelTankCapacityFirst();
                }
            }
        }
        // 0x803d combines 0x8000, the presenter bit 0x10 and the bits of its four observable
        // fields.
        if ((dirtyFlags & 0x803dL) != 0) {

            if ((dirtyFlags & 0x8011L) != 0) {
                ObservableField<String> Presenter = null;
                if (presenter != null) {
                    Presenter = presenter.roadTaxExpiryDateStatus;
                }
                // This is re-run whenever the mask matches, so after a presenter swap slot 0
                // follows the new presenter's field. With a null presenter, slot 0 is given null.
                updateRegistration(0, Presenter);

                if (Presenter != null) {
                    statusRoadTaxExpiryDatePresenter = Presenter.get();
                }
            }
            if ((dirtyFlags & 0x8014L) != 0) {
                ObservableField<String> Presenter = null;
                if (presenter != null) {
                    Presenter = presenter.vehicleTypeText;
                }
                updateRegistration(2, Presenter);

                if (Presenter != null) {
                    vehicleTextPresenter = Presenter.get();
                }

                // Worked case: text "Truck" gives VISIBLE and the label shows it; text that
                // StringUtils.isNotEmpty rejects gives GONE, so the label takes no space.
                boolean vehicleTypeTextPresenter = StringUtils.isNotEmpty(vehicleTextPresenter);
                if ((dirtyFlags & 0x8014L) != 0) {
                    if (vehicleTypeTextPresenter) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                vehicleTypeTextView = vehicleTypeTextPresenter ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8018L) != 0) {
                ObservableField<String> Presenter = null;
                if (presenter != null) {
                    Presenter = presenter.permitText;
                }
                updateRegistration(3, Presenter);

                if (Presenter != null) {
                    permitTextPresenter = Presenter.get();
                }
            }
            if ((dirtyFlags & 0x8030L) != 0) {
                ObservableField<String> Presenter = null;
                if (presenter != null) {
                    Presenter = presenter.documentText;
                }
                updateRegistration(5, Presenter);

                if (Presenter != null) {
                    documentTextPresenter = Presenter.get();
                }
            }
        }
        // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
        // When a user edit comes back from the model, the field is therefore not rewritten and the
        // cursor stays put.
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.costPerKmInput, costPerKmVehicle);
        }
        // Watchers and click listeners are attached only on a full invalidate. For each
        // setTextWatcher call, the last argument is the inverse listener run after every text
        // change, and the three nulls add no before, during or after callbacks.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.costPerKmInput, null, null, null, costPerKmListener);
            TextViewBindingAdapter.setTextWatcher(this.fuelTankCapacityFirstInput, null, null, null, fuelTankCapacityFirstListener);
            TextViewBindingAdapter.setTextWatcher(this.fuelTankCapacitySecondInput, null, null, null, fuelTankCapacitySecondListener);
            TextViewBindingAdapter.setTextWatcher(this.oilCapacityInput, null, null, null, oilCapacityListener);
            this.fuelDetailsHeader.setOnClickListener(this.fuelDetailsToggleListener);
            this.vehicleDetailsHeader.setOnClickListener(this.vehicleDetailsToggleListener);
            TextViewBindingAdapter.setTextWatcher(this.numberOfWheelsInput, null, null, null, numberOfWheelsListener);
            this.roadTaxExpiryDateInput.setOnClickListener(this.roadTaxExpiryDateClickListener);
            TextViewBindingAdapter.setTextWatcher(this.roadTaxExpiryDateInput, null, null, null, roadTaxExpiryDateListener);
            // The submit button carries listener position 2, so pressing it runs
            // fetchVehicleDropdown on the presenter.
            this.submitButton.setOnClickListener(this.vehicleDropdownClickListener);
            TextViewBindingAdapter.setTextWatcher(this.vehicleTypeInput, null, null, null, vehicleTypeListener);
            TextViewBindingAdapter.setTextWatcher(this.ownerNameInput, null, null, null, ownerNameListener);
            TextViewBindingAdapter.setTextWatcher(this.vehicleBrandNameInput, null, null, null, vehicleBrandNameListener);
            TextViewBindingAdapter.setTextWatcher(this.modelNumberInput, null, null, null, modelNumberListener);
        }
        if ((dirtyFlags & 0x8802L) != 0) {
            TextViewBindingAdapter.setText(this.fuelTankCapacityFirstInput, fuelTankCapacityFirstVehicle);
        }
        if ((dirtyFlags & 0x9002L) != 0) {
            TextViewBindingAdapter.setText(this.fuelTankCapacitySecondInput, fuelTankCapacitySecondVehicle);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            TextViewBindingAdapter.setText(this.oilCapacityInput, oilCapacityVehicle);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            TextViewBindingAdapter.setText(this.numberOfWheelsInput, numberOfWheelsVehicle);
        }
        // The date field shows the presenter's road-tax status rather than a vehicle property, and
        // the roadTaxExpiryDateListener writes edits back to that same field.
        if ((dirtyFlags & 0x8011L) != 0) {
            TextViewBindingAdapter.setText(this.roadTaxExpiryDateInput, statusRoadTaxExpiryDatePresenter);
        }
        if ((dirtyFlags & 0x8042L) != 0) {
            TextViewBindingAdapter.setText(this.vehicleTypeInput, vehicleTypeVehicle);
        }
        if ((dirtyFlags & 0x8082L) != 0) {
            TextViewBindingAdapter.setText(this.ownerNameInput, ownerNameVehicle);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
            TextViewBindingAdapter.setText(this.vehicleBrandNameInput, vehicleBrandNameVehicle);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            TextViewBindingAdapter.setText(this.modelNumberInput, modelNumberVehicle);
        }
        // The presenter's permit and document texts are handed to AppUtils.setFieldError for their
        // TextInputLayouts; each refreshes under its own bit, 0x8 or 0x20, or when the whole
        // presenter changes.
        if ((dirtyFlags & 0x8018L) != 0) {
            AppUtils.setFieldError(this.permitLayout, permitTextPresenter);
        }
        if ((dirtyFlags & 0x8030L) != 0) {
            AppUtils.setFieldError(this.documentLayout, documentTextPresenter);
        }
        if ((dirtyFlags & 0x8014L) != 0) {
            TextViewBindingAdapter.setText(this.vehicleTypeLabel, vehicleTextPresenter);
            this.vehicleTypeLabel.setVisibility(vehicleTypeTextView);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {

        // Every branch does nothing while no presenter is set. Any position other than 1 to 4 is
        // ignored.
        switch (position) {
            case 1:
                AddVehicleViewModel presenter = viewModel;

                if ((presenter != null)) {
                    // Visibility is read from this binding's container, but expand and collapse
                    // act on the containers of the presenter's fragment binding. getFragment must
                    // return an AddVehicleFragment, or the cast throws ClassCastException.
                    View footerView = vehicleDetailsContainer;
                    if (footerView.getVisibility() == View.VISIBLE) {
                        AppUtils.collapse(((AddVehicleFragment) presenter.getFragment()).binding.vehicleDetailsContainer);
                    } else {
                        // Opening the vehicle section always closes the type container, so the two
                        // sections behave like an accordion with at most one opened by this
                        // branch.
                        AppUtils.expand(((AddVehicleFragment) presenter.getFragment()).binding.vehicleDetailsContainer);
                        AppUtils.collapse(((AddVehicleFragment) presenter.getFragment()).binding.typeContainer);
                    }
                }
                break;

            case 2:
                presenter = viewModel;

                if ((presenter != null)) {
                    presenter.fetchVehicleDropdown();
                }
                break;


            case 4:
                presenter = viewModel;

                if ((presenter != null)) {
                    // The picker opens on the current time with a null second argument, and its
                    // class name is used as the fragment tag.
                    DatePickerFragment.newInstance(System.currentTimeMillis(), null)
                            .show(presenter.getFragmentManager(), DatePickerFragment.class.getName());
                }
                break;


            case 3:
                presenter = viewModel;

                if ((presenter != null)) {
                    // This mirrors case 1 with the roles swapped: a visible type container is
                    // collapsed, otherwise it is expanded and the vehicle section is collapsed.
                    View typeContainerView = typeContainer;
                    if (typeContainerView.getVisibility() == View.VISIBLE) {
                        AppUtils.collapse(((AddVehicleFragment) presenter.getFragment()).binding.typeContainer);
                    } else {
                        AppUtils.expand(((AddVehicleFragment) presenter.getFragment()).binding.typeContainer);
                        AppUtils.collapse(((AddVehicleFragment) presenter.getFragment()).binding.vehicleDetailsContainer);
                    }
                }
                break;
        }
    }

    /**
     * These inverse listeners are the write-back half of two-way binding: each reads the field's
     * current text and passes it to the matching model setter. With no vehicle set, the edit is
     * dropped.
     */
    public InverseBindingListener costPerKmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(costPerKmInput);
            AddUtilityVehicleModel vehicle = vehicleModel;
            if (vehicle != null) {
                vehicle.setCostPerKm(text);
            }
        }
    };
    public InverseBindingListener fuelTankCapacityFirstListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(fuelTankCapacityFirstInput);
            AddUtilityVehicleModel vehicle = vehicleModel;
            if (vehicle != null) {
                vehicle.setFuelTankCapacityFirst(text);
            }
        }
    };
    public InverseBindingListener fuelTankCapacitySecondListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(fuelTankCapacitySecondInput);
            AddUtilityVehicleModel vehicle = vehicleModel;
            if (vehicle != null) {
                vehicle.setFuelTankCapacitySecond(text);
            }
        }
    };
    public InverseBindingListener oilCapacityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(oilCapacityInput);
            AddUtilityVehicleModel vehicle = vehicleModel;
            if (vehicle != null) {
                vehicle.setOilCapacity(text);
            }
        }
    };
    public InverseBindingListener numberOfWheelsListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(numberOfWheelsInput);
            AddUtilityVehicleModel vehicle = vehicleModel;
            if (vehicle != null) {
                vehicle.setNumberOfWheels(text);
            }
        }
    };
    /**
     * Unlike the vehicle listeners, this one writes into the presenter's ObservableField. That set
     * fires slot 0 with field id 0, marking bit 0x1 for the next pass.
     */
    public InverseBindingListener roadTaxExpiryDateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(roadTaxExpiryDateInput);
            AddVehicleViewModel presenter = viewModel;
            if (presenter != null) {
                ObservableField<String> roadTaxExpiryDateStatus = presenter.roadTaxExpiryDateStatus;
                // Both the presenter and its field are checked, so a missing presenter or a null
                // roadTaxExpiryDateStatus silently drops the typed text.
                if (roadTaxExpiryDateStatus != null) {
                    roadTaxExpiryDateStatus.set(text);
                }
            }
        }
    };
    /**
     * Vehicle type, owner name, brand name and model number follow the same read-then-set path
     * through their own model setters.
     */
    public InverseBindingListener vehicleTypeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(vehicleTypeInput);
            AddUtilityVehicleModel vehicle = vehicleModel;
            if (vehicle != null) {
                vehicle.setVehicleType(text);
            }
        }
    };
    public InverseBindingListener ownerNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ownerNameInput);
            AddUtilityVehicleModel vehicle = vehicleModel;
            if (vehicle != null) {
                vehicle.setOwnerName(text);
            }
        }
    };
    public InverseBindingListener vehicleBrandNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(vehicleBrandNameInput);
            AddUtilityVehicleModel vehicle = vehicleModel;
            if (vehicle != null) {
                vehicle.setVehicleBrandName(text);
            }
        }
    };
    public InverseBindingListener modelNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(modelNumberInput);
            AddUtilityVehicleModel vehicle = vehicleModel;
            if (vehicle != null) {
                vehicle.setModelNumber(text);
            }
        }
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8000 full-rebind bit, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops the finer bits, since 0x8000 alone is included in
            // every mask and so makes the next pass refresh every view and re-attach every
            // listener.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

}
