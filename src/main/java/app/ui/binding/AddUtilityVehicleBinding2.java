/*
 * Keeps a vehicle details layout in step with an AddUtilityVehicleModel and a
 * ViewUtilityVehicleDetailsViewModel using Android data binding. The setters and the observable
 * change callbacks do not touch the views. They only record which inputs changed as bits in
 * dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads only the changed values and writes text and visibility to the matching views. Empty
 * vehicle values are shown as a not available string, while empty optional rows such as insurance,
 * permit, PUC, fitness, chassis and RC date are hidden. Text watchers on nine rows copy edits back
 * into the model or view model, and the edit button opens AddVehicleFragment through onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddUtilityVehicleModel;

import app.base.FragmentViewModel;
import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import app.vehicle.add.AddVehicleFragment;
import app.vehicle.list.ViewUtilityVehicleDetailsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fills the views, vehicle and viewModel fields of AddUtilityVehicleBindingBase and keeps them
 * current. None of these fields are declared here; the base receives the views in the constructor.
 * As ItemClickCallback it gets the edit button's clicks through clickListener.
 */
public class AddUtilityVehicleBinding2 extends AddUtilityVehicleBindingBase implements ClickPositionListener.ItemClickCallback {

    /**
     * Maps layout view ids to slots of the bindings array that mapBindings builds, for views the
     * binding reaches by id. Slots 33 to 68 are assigned here. The constructor casts bindings[n]
     * to a fixed widget type, so each slot number here must match the index the constructor reads.
     * A mismatch gives a ClassCastException or hands the base the wrong view.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        // Filled once when the class loads and shared by every instance; the shown code only reads
        // it afterwards, in the public constructor.
        SparseIntArray localSparseIntArray = new SparseIntArray();
        viewsWithIds = localSparseIntArray;
        localSparseIntArray.put(R.id.tvVehicleNoTitle, 33);
        localSparseIntArray.put(R.id.tvOwnerNameTitle, 34);
        localSparseIntArray.put(R.id.tvVehicleBrandTitle, 35);
        localSparseIntArray.put(R.id.tvVehicleTypeTitle, 36);
        localSparseIntArray.put(R.id.tvModelNoTitle, 37);
        localSparseIntArray.put(R.id.tvNoOfWheelsTitle, 38);
        localSparseIntArray.put(R.id.tvFuelTank1CapacityTitle, 39);
        localSparseIntArray.put(R.id.tvFuelTank2CapacityTitle, 40);
        localSparseIntArray.put(R.id.tvOilCapacityTitle, 41);
        localSparseIntArray.put(R.id.tvRoadTaxExpDateTitle, 42);
        localSparseIntArray.put(R.id.tvCostPerKmTitle, 43);
        localSparseIntArray.put(R.id.llVehicleDocumentDetails, 44);
        localSparseIntArray.put(R.id.tvDocumentDetails, 45);
        localSparseIntArray.put(R.id.llSelectedRcDetails, 46);
        localSparseIntArray.put(R.id.ivRcBook, 47);
        localSparseIntArray.put(R.id.rlRcBook, 48);
        localSparseIntArray.put(R.id.tvDocumentNameTitle, 49);
        localSparseIntArray.put(R.id.tvDocumentName, 50);
        localSparseIntArray.put(R.id.llSelectedPermitDetails, 51);
        localSparseIntArray.put(R.id.ivPermit, 52);
        localSparseIntArray.put(R.id.rlPermit, 53);
        localSparseIntArray.put(R.id.tvPermitDocumentNameTitle, 54);
        localSparseIntArray.put(R.id.tvPermitDocumentName, 55);
        localSparseIntArray.put(R.id.rlSelectedInsuranceDetails, 56);
        localSparseIntArray.put(R.id.ivInsurance, 57);
        localSparseIntArray.put(R.id.rlInsuranceDetails, 58);
        localSparseIntArray.put(R.id.tvInsuranceDocumentNameTitle, 59);
        localSparseIntArray.put(R.id.tvInsuranceDocumentName, 60);
        localSparseIntArray.put(R.id.llSelectedFitnessDetails, 61);
        localSparseIntArray.put(R.id.ivFitness, 62);
        localSparseIntArray.put(R.id.rlFitnessDetails, 63);
        localSparseIntArray.put(R.id.tvFitnessDocumentNameTitle, 64);
        localSparseIntArray.put(R.id.tvFitnessDocumentName, 65);
        localSparseIntArray.put(R.id.llSelectedPucDetails, 66);
        localSparseIntArray.put(R.id.ivPuc, 67);
        localSparseIntArray.put(R.id.rlPucDetails, 68);
    }

    /**
     * Taken from slot 32. Its clicks reach onItemClick through clickListener, which is attached
     * only when executeBindings processes the invalidate-all bit.
     */
    public final FloatingActionButton editVehicleButton;

    /**
     * Built once in the constructor with this binding as the callback and the value 1. The same
     * instance is set on the button in every invalidate-all pass, so the button never collects a
     * second listener object.
     */
    public final android.view.View.OnClickListener clickListener;

    /**
     * Root of the layout, slot 0 of the bindings array.
     */
    public final ScrollView rootScrollView;

    // Bit set of the bindings that still have to be refreshed
    public long dirtyFlags;

    /**
     * Inverse binding for the fitness-valid-till text. When the view's text changes, it copies the
     * text into viewModel.fitnessValidTillLive. That field is registered under local id 4 in
     * executeBindings, so the set reports back through onFieldChange, marks bit 0x10 and schedules
     * a rebind. The rebind writes the same text back, and TextViewBindingAdapter.setText skips
     * text equal to what the view already shows, which ends the round trip.
     */
    public InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read before any null check. If no view model or no field is bound, the
            // edit is simply dropped and nothing else changes.
            String firstFieldValue = TextViewBindingAdapter.getTextString(tvFitnessValidTill);

            // Reading the field once into a local means both null checks and the set call act on
            // the same view model, even if setViewModel replaces it in between.
            ViewUtilityVehicleDetailsViewModel viewModel = AddUtilityVehicleBinding2.this.viewModel;

            // Only a null test: it continues when a view model is bound.
            if ((((viewModel) != null) ? 1 : 0) != 0) {
                ObservableField<String> fitnessValidTillLive = viewModel.fitnessValidTillLive;
                // The ObservableField itself may be null, and the write is skipped in that case as
                // well.
                if ((((fitnessValidTillLive) == null) ? 0 : 1) != 0) {
                    fitnessValidTillLive.set(firstFieldValue);
                }
            }
        }
    };

    /**
     * Copies edits of tvInsuranceCompany into the model through setInsuranceCompany, and ignores
     * them while no vehicle is bound. If the model then notifies property 66, onChangeVehicle
     * marks 0x80000 and only the insurance company row is rebound.
     */
    public InverseBindingListener insuranceCompanyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String insuranceCompanyValue = TextViewBindingAdapter.getTextString(tvInsuranceCompany);

            AddUtilityVehicleModel vehicle = AddUtilityVehicleBinding2.this.vehicle;

            if ((((vehicle) != null) ? 1 : 0) != 0) {
                vehicle.setInsuranceCompany(insuranceCompanyValue);
            }
        }
    };

    /**
     * Same pattern as firstFieldListener, for tvInsuranceValidTill. It writes to
     * viewModel.insuranceValidTillLive, which is registered as local id 1 and marks dirty bit 0x2
     * when set.
     */
    public InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondFieldValue = TextViewBindingAdapter.getTextString(tvInsuranceValidTill);

            ViewUtilityVehicleDetailsViewModel viewModel = AddUtilityVehicleBinding2.this.viewModel;

            if ((((viewModel) != null) ? 1 : 0) != 0) {
                ObservableField<String> insuranceValidTillLive = viewModel.insuranceValidTillLive;
                if ((((insuranceValidTillLive) == null) ? 0 : 1) != 0) {
                    insuranceValidTillLive.set(secondFieldValue);
                }
            }
        }
    };

    /**
     * Copies edits of tvInsuranceNumber into setInsuranceNumber. A later notification of property
     * 68 maps to dirty bit 0x100000 and refreshes the insurance number row with its title.
     */
    public InverseBindingListener insuranceNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String insuranceNumberValue = TextViewBindingAdapter.getTextString(tvInsuranceNumber);

            AddUtilityVehicleModel vehicle = AddUtilityVehicleBinding2.this.vehicle;

            if ((((vehicle) != null) ? 1 : 0) != 0) {
                vehicle.setInsuranceNumber(insuranceNumberValue);
            }
        }
    };

    /**
     * Same pattern for tvPermitValidTill, writing to viewModel.permitValidTillLive. That field is
     * registered as local id 2 and maps to dirty bit 0x4.
     */
    public InverseBindingListener thirdFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String thirdFieldValue = TextViewBindingAdapter.getTextString(tvPermitValidTill);

            ViewUtilityVehicleDetailsViewModel viewModel = AddUtilityVehicleBinding2.this.viewModel;

            if ((((viewModel) != null) ? 1 : 0) != 0) {
                ObservableField<String> permitValidTillLive = viewModel.permitValidTillLive;
                if ((((permitValidTillLive) == null) ? 0 : 1) != 0) {
                    permitValidTillLive.set(thirdFieldValue);
                }
            }
        }
    };

    /**
     * Copies edits of tvPermitType into setPermitType. A notification of property 117 from the
     * model maps to bit 0x40000.
     */
    public InverseBindingListener permitTypeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String permitTypeValue = TextViewBindingAdapter.getTextString(tvPermitType);

            AddUtilityVehicleModel vehicle = AddUtilityVehicleBinding2.this.vehicle;

            if ((((vehicle) != null) ? 1 : 0) != 0) {
                vehicle.setPermitType(permitTypeValue);
            }
        }
    };

    /**
     * Same pattern for tvPucExpDate, writing to viewModel.pucExpDateLive. That field is registered
     * as local id 0 and maps to bit 0x1, which refreshes all four PUC views.
     */
    public InverseBindingListener fourthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fourthFieldValue = TextViewBindingAdapter.getTextString(tvPucExpDate);

            ViewUtilityVehicleDetailsViewModel viewModel = AddUtilityVehicleBinding2.this.viewModel;

            if ((((viewModel) != null) ? 1 : 0) != 0) {
                ObservableField<String> pucExpDateLive = viewModel.pucExpDateLive;
                if ((((pucExpDateLive) == null) ? 0 : 1) != 0) {
                    pucExpDateLive.set(fourthFieldValue);
                }
            }
        }
    };

    /**
     * Copies edits of tvChassisNumber into setChassisNumber. A notification of property 25 maps to
     * bit 0x20000.
     */
    public InverseBindingListener chassisNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String chassisNumberValue = TextViewBindingAdapter.getTextString(tvChassisNumber);

            AddUtilityVehicleModel vehicle = AddUtilityVehicleBinding2.this.vehicle;

            if ((((vehicle) != null) ? 1 : 0) != 0) {
                vehicle.setChassisNumber(chassisNumberValue);
            }
        }
    };

    /**
     * Same pattern for tvRcDate, writing to viewModel.rcDateLive. That field is registered as
     * local id 5 and maps to bit 0x20.
     */
    public InverseBindingListener fifthFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String fifthFieldValue = TextViewBindingAdapter.getTextString(tvRcDate);

            ViewUtilityVehicleDetailsViewModel viewModel = AddUtilityVehicleBinding2.this.viewModel;

            if ((((viewModel) != null) ? 1 : 0) != 0) {
                ObservableField<String> rcDateLive = viewModel.rcDateLive;
                if ((((rcDateLive) == null) ? 0 : 1) != 0) {
                    rcDateLive.set(fifthFieldValue);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated view tree and returns 69 slots, indices 0 to 68, one per
     * bound view. Slots 33 to 68 come from viewsWithIds. The private constructor then takes each
     * view out of that array.
     */
    public AddUtilityVehicleBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 69, null,
                viewsWithIds));
    }

    /**
     * The 7 passed to super is the number of observable registrations this binding uses. These are
     * local ids 0 to 6, the same ids handled by the cases of onFieldChange. The casts must follow
     * the base constructor's parameter order, and each one picks the slot that belongs to that
     * parameter.
     */
    private AddUtilityVehicleBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 7
                , (android.widget.ImageView) bindings[62], (android.widget.ImageView) bindings[57], (android.widget.ImageView) bindings[52], (android.widget.ImageView) bindings[67], (android.widget.ImageView) bindings[47], (android.widget.LinearLayout) bindings[61], (android.widget.LinearLayout) bindings[51], (android.widget.LinearLayout) bindings[66], (android.widget.LinearLayout) bindings[46], (android.widget.LinearLayout) bindings[44], (android.widget.RelativeLayout) bindings[63], (android.widget.RelativeLayout) bindings[58], (android.widget.RelativeLayout) bindings[53], (android.widget.RelativeLayout) bindings[68], (android.widget.RelativeLayout) bindings[48], (android.widget.LinearLayout) bindings[56], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[43], (android.widget.TextView) bindings[45], (android.widget.TextView) bindings[50], (android.widget.TextView) bindings[49], (android.widget.TextView) bindings[65], (android.widget.TextView) bindings[64], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[39], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[40], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[60], (android.widget.TextView) bindings[59], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[37], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[38], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[41], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[55], (android.widget.TextView) bindings[54], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[29], (android.widget.TextView) bindings[28], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[42], (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[31], (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[35], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[33], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[36]);
        // Setting -1 turns every bit on, but invalidateAll at the end replaces it with 0x200000
        // before any binding pass reads it.
        this.dirtyFlags = -1;
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Once mapBindings has located the views, their tags are cleared; the same is done below
        // for every view this binding writes to.
        this.rootScrollView.setTag(null);
        this.editVehicleButton = (com.github.clans.fab.FloatingActionButton) bindings[32];
        this.editVehicleButton.setTag(null);
        this.tvCostPerKm.setTag(null);
        this.tvFuelTank1Capacity.setTag(null);
        this.tvFuelTank2Capacity.setTag(null);
        this.tvInsuranceCompanyTitle.setTag(null);
        this.tvInsuranceValidTillTitle.setTag(null);
        this.tvInsuranceNumberTitle.setTag(null);
        this.tvModelNo.setTag(null);
        this.tvNoOfWheels.setTag(null);
        this.tvOilCapacity.setTag(null);
        this.tvOwnerName.setTag(null);
        this.tvPermitValidTillTitle.setTag(null);
        this.tvPermitTypeTitle.setTag(null);
        this.tvPucTitle.setTag(null);
        this.tvPucExpDateTitle.setTag(null);
        this.tvRoadTaxExpDate.setTag(null);
        this.tvFitnessValidTill.setTag(null);
        this.tvFitnessValidTillTitle.setTag(null);
        this.tvInsuranceCompany.setTag(null);
        this.tvInsuranceValidTill.setTag(null);
        this.tvInsuranceNumber.setTag(null);
        this.tvPermitValidTill.setTag(null);
        this.tvPermitType.setTag(null);
        this.tvPucExpDate.setTag(null);
        this.tvPucExpDateLabel.setTag(null);
        this.tvChassisNumber.setTag(null);
        this.tvChassisNumberTitle.setTag(null);
        this.tvRcDate.setTag(null);
        this.tvRcDateTitle.setTag(null);
        this.tvVehicleBrand.setTag(null);
        this.tvVehicleNo.setTag(null);
        this.tvVehicleType.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the data binding library
        // can find the binding from the view later.
        view.setTag(R.id.dataBinding, this);
        // The listener forwards clicks to onItemClick on this object. It must exist before the
        // first binding pass, because that pass attaches it to the button.
        this.clickListener = new ClickPositionListener(this, 1);
        // Runs last, after every view field and clickListener is assigned. It marks the whole
        // layout dirty and schedules the first executeBindings, which reads all of them.
        invalidateAll();
    }

    /**
     * Registers the new model under local id 3, so its property notifications reach
     * onChangeVehicle; the registration moves off any previous model. It then sets bit 0x8, which
     * is part of every vehicle mask in executeBindings, so all vehicle rows refresh at once.
     * Finally it notifies property 12 to observers of this binding and schedules a rebind. A null
     * model is accepted: rows guarded by isNotEmpty then show not available, or are hidden if they
     * are optional.
     */
    @Override
    public void setVehicle(AddUtilityVehicleModel Vehicle) {
        this.updateRegistration(3, Vehicle);
        this.vehicle = Vehicle;
        // dirtyFlags is only changed under this lock, so the read-and-clear in executeBindings
        // cannot lose a bit set here.
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    /**
     * Registers the view model under local id 6 and sets 0x40. Every view-model mask, 0x200041
     * through 0x200060, includes that bit. As a result all five date rows re-read their
     * ObservableFields, register them again and refresh. It also notifies property 178 and
     * schedules a rebind.
     */
    @Override
    public void setViewModel(ViewUtilityVehicleDetailsViewModel VM) {
        this.updateRegistration(6, VM);
        this.viewModel = VM;
        synchronized(this) {
                this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(178);
        this.requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, between a change and the executeBindings
     * pass that clears it. Example: right after setViewModel the flags hold 0x40, so this returns
     * true until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x200000 rather than ORing it in. Dropping the other bits loses nothing, because
     * every mask in executeBindings contains this bit. This is also the only bit on which the
     * click listener and the text watchers are attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x200000L;
        }
        this.requestRebind();
    }

    /**
     * The binding base calls this when a registered observable reports a change. localFieldId is
     * the id given to updateRegistration: 0 PUC, 1 insurance valid till, 2 permit valid till, 3
     * vehicle, 4 fitness, 5 RC date and 6 view model. Each handler only sets dirty bits. Returning
     * true asks for a rebind, while an unknown id or property returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelPucExpDateLive((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelInsuranceValidTillLive((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeViewModelPermitValidTillLive((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeVehicle((AddUtilityVehicleModel) object, fieldId);
        case 4 :
            return onChangeViewModelFitnessValidTillLive((ObservableField<String>) object, fieldId);
        case 5 :
            return onChangeViewModelRcDateLive((ObservableField<String>) object, fieldId);
        case 6 :
            return onChangeViewModel((ViewUtilityVehicleDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observable changed, which is what ObservableField.set reports. It
     * marks bit 0x1, which the PUC mask 0x200041 picks up.
     */
    private boolean onChangeViewModelPucExpDateLive(ObservableField<String> ViewModelPucExpDateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, the field bit of the insurance-valid-till mask 0x200042.
     */
    private boolean onChangeViewModelInsuranceValidTillLive(ObservableField<String> ViewModelInsuranceValidTillLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, the field bit of the permit-valid-till mask 0x200044.
     */
    private boolean onChangeViewModelPermitValidTillLive(ObservableField<String> ViewModelPermitValidTillLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each model property its own dirty bit, so a change to one property refreshes only its
     * own row. fieldId 0, meaning all properties, sets 0x8, which every vehicle mask contains.
     * Example: property 114 sets 0x100; in executeBindings only the owner mask 0x200108 meets it,
     * so tvOwnerName is the only view rewritten. A property not listed here returns false and
     * causes no rebind.
     */
    private boolean onChangeVehicle(AddUtilityVehicleModel Vehicle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        // registrationNumber
        else if (fieldId == 127) {
            synchronized(this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        // ownerName
        else if (fieldId == 114) {
            synchronized(this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        // vehicleBrandName
        else if (fieldId == 160) {
            synchronized(this) {
                    this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        // vehicleType
        else if (fieldId == 177) {
            synchronized(this) {
                    this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        // modelNumber
        else if (fieldId == 100) {
            synchronized(this) {
                    this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        // numberOfWheels
        else if (fieldId == 104) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        // fuelTankCapacityFirst
        else if (fieldId == 59) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        // fuelTankCapacitySecond
        else if (fieldId == 60) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // oilCapacity
        else if (fieldId == 105) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        // costPerKm
        else if (fieldId == 28) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        // chassisNumber
        else if (fieldId == 25) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        // permitType
        else if (fieldId == 117) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        // insuranceCompany
        else if (fieldId == 66) {
            synchronized(this) {
                    this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        // insuranceNumber
        else if (fieldId == 68) {
            synchronized(this) {
                    this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10, the field bit of the fitness mask 0x200050.
     */
    private boolean onChangeViewModelFitnessValidTillLive(ObservableField<String> ViewModelFitnessValidTillLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, the field bit of the RC date mask 0x200060.
     */
    private boolean onChangeViewModelRcDateLive(ObservableField<String> ViewModelRcDateLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification, fieldId 0, marks the view model. Changes to its individual
     * date fields arrive through the separate registrations 0, 1, 2, 4 and 5.
     */
    private boolean onChangeViewModel(ViewUtilityVehicleDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in four passes: read vehicle properties, read the view model's date fields and
     * register them again, replace empty vehicle values with not available, then write to the
     * views. Each row has its own mask. A vehicle row's mask is 0x200000 (all), 0x8 (whole
     * vehicle) and its property bit. A date row's mask is 0x200000, 0x40 (whole view model) and
     * its field bit. A row is read and written only when its mask meets the snapshot.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A bit set by a callback after this
        // point stays in the field and brings its own rebind, so no change is lost while this pass
        // runs.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both models are read once into locals, so the whole pass sees one consistent pair even
        // if a setter runs meanwhile.
        AddUtilityVehicleModel vehicle = this.vehicle;
        ViewUtilityVehicleDetailsViewModel viewModel = this.viewModel;
        boolean hasNumberOfWheels;
        boolean hasOilCapacity;
        boolean hasVehicleBrandName;
        String roadTaxExpDate;
        int roadTaxExpDateMissing;
        boolean hasVehicleType;
        String modelNumber;
        boolean hasModelNumber;
        String fuelTankCapacitySecond;
        boolean hasFuelTankCapacitySecond;
        String ownerName;
        boolean hasOwnerName;
        String costPerKm;
        boolean hasCostPerKm;
        boolean hasFuelTankCapacityFirst;
        boolean hasRegistrationNumber;
        String chassisNumber;
        String permitType;
        String insuranceNumber;
        int insuranceCompanyVisibility;
        String insuranceCompany;
        String vehicleBrandName;
        String numberOfWheels;
        String oilCapacity;
        String registrationNumber;
        String vehicleType;
        String fuelTankCapacityFirst;
        int insuranceNumberVisibility;
        int permitTypeVisibility;
        int chassisNumberVisibility;

        // 0x3fff88 is 0x200000, plus 0x8, plus the fourteen property bits 0x80 through 0x100000
        // handled in onChangeVehicle. If none of them is set, the whole vehicle block is skipped.
        if ((0x3fff88L & dirtyFlags) != 0L) {
            // Mask 0x201008: all, whole vehicle, or numberOfWheels (0x1000). With a null vehicle
            // the value is null.
            long wheelsChanged = dirtyFlags & 0x201008L;
            if (wheelsChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.numberOfWheels
                    numberOfWheels = vehicle.getNumberOfWheels();
                } else {
                    numberOfWheels = null;
                }
                // The result decides in the later pass whether the row shows the value or the not
                // available string.
                hasNumberOfWheels = StringUtils.isNotEmpty(numberOfWheels);
                if (wheelsChanged != 0L) {
                    dirtyFlags |= hasNumberOfWheels ? 2147483648L : 1073741824L;
                }
            } else {
                // Placeholders only. With this mask clear, the row's write below is skipped by the
                // same mask, so these values never reach a view; the same holds for every else
                // branch in this method.
                numberOfWheels = null;
                hasNumberOfWheels = false;
            }
            // Mask 0x220008: all, whole vehicle, or chassisNumber (0x20000).
            long chassisChanged = dirtyFlags & 0x220008L;
            if (chassisChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.chassisNumber
                    chassisNumber = vehicle.getChassisNumber();
                } else {
                    chassisNumber = null;
                }
                // Chassis number, insurance number, insurance company and permit type are optional
                // rows. An empty value hides both the label and the value with GONE. A
                // present value shows them with VISIBLE.
                boolean hasChassisNumber = StringUtils.isNotEmpty(chassisNumber);
                if (chassisChanged != 0L) {
                    dirtyFlags |= hasChassisNumber ? 8388608L : 4194304L;
                }
                // read StringUtils.isNotEmpty(vehicle.chassisNumber) ? View.VISIBLE : View.GONE
                if (hasChassisNumber) {
                    chassisNumberVisibility = View.VISIBLE;
                } else {
                    chassisNumberVisibility = View.GONE;
                }
            } else {
                // Never written: the chassis row write is gated by the same 0x220008 mask that was
                // clear here.
                chassisNumberVisibility = View.VISIBLE;
                chassisNumber = null;
            }
            // Mask 0x208008: all, whole vehicle, or oilCapacity (0x8000).
            long oilChanged = dirtyFlags & 0x208008L;
            if (oilChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.oilCapacity
                    oilCapacity = vehicle.getOilCapacity();
                } else {
                    oilCapacity = null;
                }
                hasOilCapacity = StringUtils.isNotEmpty(oilCapacity);
                if (oilChanged != 0L) {
                    dirtyFlags |= hasOilCapacity ? 8796093022208L : 4398046511104L;
                }
            } else {
                oilCapacity = null;
                hasOilCapacity = false;
            }
            // Mask 0x200208: all, whole vehicle, or vehicleBrandName (0x200).
            long brandChanged = dirtyFlags & 0x200208L;
            if (brandChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.vehicleBrandName
                    vehicleBrandName = vehicle.getVehicleBrandName();
                } else {
                    vehicleBrandName = null;
                }
                hasVehicleBrandName = StringUtils.isNotEmpty(vehicleBrandName);
                if (brandChanged != 0L) {
                    dirtyFlags |= hasVehicleBrandName ? 134217728L : 67108864L;
                }
            } else {
                vehicleBrandName = null;
                hasVehicleBrandName = false;
            }
            // Road tax has no property bit of its own in onChangeVehicle. This row is therefore
            // re-read only when 0x8 or 0x200000 is set.
            long roadTaxChanged = dirtyFlags & 0x200008L;
            if (roadTaxChanged != 0L) {
                // read AppUtils.formatDate(vehicle.roadTaxExpDate)
                roadTaxExpDate = AppUtils.formatDate(vehicle != null ? vehicle.getRoadTaxExpDate() : null);
                if (roadTaxExpDate == null) {
                    roadTaxExpDateMissing = 1;
                } else {
                    roadTaxExpDateMissing = 0;
                }
                if (roadTaxChanged != 0L) {
                    dirtyFlags |= roadTaxExpDateMissing != 0 ? 144115188075855872L : 72057594037927936L;
                }
            } else {
                roadTaxExpDate = null;
                roadTaxExpDateMissing = 0;
            }
            // Mask 0x200408: all, whole vehicle, or vehicleType (0x400).
            long typeChanged = dirtyFlags & 0x200408L;
            if (typeChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.vehicleType
                    vehicleType = vehicle.getVehicleType();
                } else {
                    vehicleType = null;
                }
                hasVehicleType = StringUtils.isNotEmpty(vehicleType);
                if (typeChanged != 0L) {
                    dirtyFlags |= hasVehicleType ? 9007199254740992L : 4503599627370496L;
                }
            } else {
                vehicleType = null;
                hasVehicleType = false;
            }
            // Mask 0x300008: all, whole vehicle, or insuranceNumber (0x100000).
            long insuranceNumberChanged = dirtyFlags & 0x300008L;
            if (insuranceNumberChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.insuranceNumber
                    insuranceNumber = vehicle.getInsuranceNumber();
                } else {
                    insuranceNumber = null;
                }
                boolean hasInsuranceNumber = StringUtils.isNotEmpty(insuranceNumber);
                if (insuranceNumberChanged != 0L) {
                    dirtyFlags |= hasInsuranceNumber ? 549755813888L : 274877906944L;
                }
                // read StringUtils.isNotEmpty(vehicle.insuranceNumber) ? View.VISIBLE : View.GONE
                if (hasInsuranceNumber) {
                    insuranceNumberVisibility = View.VISIBLE;
                } else {
                    insuranceNumberVisibility = View.GONE;
                }
            } else {
                insuranceNumberVisibility = View.VISIBLE;
                insuranceNumber = null;
            }
            // Mask 0x240008: all, whole vehicle, or permitType (0x40000).
            long permitTypeChanged = dirtyFlags & 0x240008L;
            if (permitTypeChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.permitType
                    permitType = vehicle.getPermitType();
                } else {
                    permitType = null;
                }
                boolean hasPermitType = StringUtils.isNotEmpty(permitType);
                if (permitTypeChanged != 0L) {
                    dirtyFlags |= hasPermitType ? 137438953472L : 68719476736L;
                }
                // read StringUtils.isNotEmpty(vehicle.permitType) ? View.VISIBLE : View.GONE
                if (!hasPermitType) {
                    permitTypeVisibility = View.GONE;
                } else {
                    permitTypeVisibility = View.VISIBLE;
                }
            } else {
                permitType = null;
                permitTypeVisibility = View.VISIBLE;
            }
            // Mask 0x200808: all, whole vehicle, or modelNumber (0x800).
            long modelChanged = dirtyFlags & 0x200808L;
            if (modelChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.modelNumber
                    modelNumber = vehicle.getModelNumber();
                } else {
                    modelNumber = null;
                }
                hasModelNumber = StringUtils.isNotEmpty(modelNumber);
                if (modelChanged != 0L) {
                    dirtyFlags |= hasModelNumber ? 8589934592L : 4294967296L;
                }
            } else {
                modelNumber = null;
                hasModelNumber = false;
            }
            // Mask 0x280008: all, whole vehicle, or insuranceCompany (0x80000).
            long insuranceCompanyChanged = dirtyFlags & 0x280008L;
            if (insuranceCompanyChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.insuranceCompany
                    insuranceCompany = vehicle.getInsuranceCompany();
                } else {
                    insuranceCompany = null;
                }
                boolean hasInsuranceCompany = StringUtils.isNotEmpty(insuranceCompany);
                if (insuranceCompanyChanged != 0L) {
                    dirtyFlags |= hasInsuranceCompany ? 36028797018963968L : 18014398509481984L;
                }
                // read StringUtils.isNotEmpty(vehicle.insuranceCompany) ? View.VISIBLE : View.GONE
                if (hasInsuranceCompany) {
                    insuranceCompanyVisibility = View.VISIBLE;
                } else {
                    insuranceCompanyVisibility = View.GONE;
                }
            } else {
                insuranceCompanyVisibility = View.VISIBLE;
                insuranceCompany = null;
            }
            // Mask 0x204008: all, whole vehicle, or fuelTankCapacitySecond (0x4000).
            long fuelTank2Changed = dirtyFlags & 0x204008L;
            if (fuelTank2Changed != 0L) {
                if (vehicle != null) {
                    // read vehicle.fuelTankCapacitySecond
                    fuelTankCapacitySecond = vehicle.getFuelTankCapacitySecond();
                } else {
                    fuelTankCapacitySecond = null;
                }
                hasFuelTankCapacitySecond = StringUtils.isNotEmpty(fuelTankCapacitySecond);
                if (fuelTank2Changed != 0L) {
                    dirtyFlags |= hasFuelTankCapacitySecond ? 140737488355328L : 70368744177664L;
                }
            } else {
                fuelTankCapacitySecond = null;
                hasFuelTankCapacitySecond = false;
            }
            // Mask 0x200108: all, whole vehicle, or ownerName (0x100).
            long ownerChanged = dirtyFlags & 0x200108L;
            if (ownerChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.ownerName
                    ownerName = vehicle.getOwnerName();
                } else {
                    ownerName = null;
                }
                hasOwnerName = StringUtils.isNotEmpty(ownerName);
                if (ownerChanged != 0L) {
                    dirtyFlags |= hasOwnerName ? 536870912L : 268435456L;
                }
            } else {
                ownerName = null;
                hasOwnerName = false;
            }
            // Mask 0x210008: all, whole vehicle, or costPerKm (0x10000).
            long costPerKmChanged = dirtyFlags & 0x210008L;
            if (costPerKmChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.costPerKm
                    costPerKm = vehicle.getCostPerKm();
                } else {
                    costPerKm = null;
                }
                hasCostPerKm = StringUtils.isNotEmpty(costPerKm);
                if (costPerKmChanged != 0L) {
                    // With a cost present, bit 59 is set in the local snapshot only.
                    // 576460752303423488 is 2 to the 59th, written 0x800000000000000L further
                    // down. The formatting pass tests that bit to build the amount text.
                    dirtyFlags |= hasCostPerKm ? 576460752303423488L : 288230376151711744L;
                }
            } else {
                costPerKm = null;
                hasCostPerKm = false;
            }
            // Mask 0x202008: all, whole vehicle, or fuelTankCapacityFirst (0x2000).
            long fuelTank1Changed = dirtyFlags & 0x202008L;
            if (fuelTank1Changed != 0L) {
                if (vehicle != null) {
                    // read vehicle.fuelTankCapacityFirst
                    fuelTankCapacityFirst = vehicle.getFuelTankCapacityFirst();
                } else {
                    fuelTankCapacityFirst = null;
                }
                hasFuelTankCapacityFirst = StringUtils.isNotEmpty(fuelTankCapacityFirst);
                if (fuelTank1Changed != 0L) {
                    dirtyFlags |= hasFuelTankCapacityFirst ? 2305843009213693952L : 1152921504606846976L;
                }
            } else {
                fuelTankCapacityFirst = null;
                hasFuelTankCapacityFirst = false;
            }
            // Mask 0x200088: all, whole vehicle, or registrationNumber (0x80).
            long registrationChanged = dirtyFlags & 0x200088L;
            if (registrationChanged != 0L) {
                if (vehicle != null) {
                    // read vehicle.registrationNumber
                    registrationNumber = vehicle.getRegistrationNumber();
                } else {
                    registrationNumber = null;
                }
                hasRegistrationNumber = StringUtils.isNotEmpty(registrationNumber);
                if (registrationChanged != 0L) {
                    dirtyFlags |= hasRegistrationNumber ? 562949953421312L : 281474976710656L;
                }
            } else {
                registrationNumber = null;
                hasRegistrationNumber = false;
            }
        } else {
            registrationNumber = null;
            chassisNumberVisibility = View.VISIBLE;
            oilCapacity = null;
            insuranceCompanyVisibility = View.VISIBLE;
            insuranceCompany = null;
            numberOfWheels = null;
            hasNumberOfWheels = false;
            hasOilCapacity = false;
            vehicleBrandName = null;
            hasVehicleBrandName = false;
            roadTaxExpDate = null;
            roadTaxExpDateMissing = 0;
            vehicleType = null;
            hasVehicleType = false;
            fuelTankCapacitySecond = null;
            modelNumber = null;
            hasModelNumber = false;
            hasFuelTankCapacitySecond = false;
            ownerName = null;
            hasOwnerName = false;
            costPerKm = null;
            hasCostPerKm = false;
            fuelTankCapacityFirst = null;
            hasFuelTankCapacityFirst = false;
            hasRegistrationNumber = false;
            chassisNumber = null;
            insuranceNumberVisibility = View.VISIBLE;
            permitType = null;
            insuranceNumber = null;
            permitTypeVisibility = View.VISIBLE;
        }

        String insuranceValidTill;
        int insuranceValidTillVisibility;
        String rcDate;
        String fitnessValidTill;
        String pucExpDate;
        String permitValidTill;
        int permitValidTillVisibility;
        int pucExpDateVisibility;
        int fitnessValidTillVisibility;
        int rcDateVisibility;
        // 0x200077 covers all, the whole view model (0x40) and the five field bits 0x1, 0x2, 0x4,
        // 0x10 and 0x20.
        if ((dirtyFlags & 0x200077L) != 0L) {
            // Mask 0x200041: all, view model, or the PUC field (0x1).
            long pucChanged = dirtyFlags & 0x200041L;
            if (pucChanged != 0L) {
                ObservableField<String> pucExpDateLive;
                if (viewModel != null) {
                    // read viewModel.pucExpDateLive
                    pucExpDateLive = viewModel.pucExpDateLive;
                } else {
                    pucExpDateLive = null;
                }
                // Registers local id 0 again on whatever field the view model holds now. If that
                // is a different ObservableField, or null, the listener moves off the old one.
                // Later set calls on the current field then reach onChangeViewModelPucExpDateLive.
                updateRegistration(0, pucExpDateLive);
                if (pucExpDateLive != null) {
                    pucExpDate = pucExpDateLive.get();
                } else {
                    pucExpDate = null;
                }
                // Unlike vehicle values, an empty date is not replaced with not available. Instead
                // the row's title, label and value are all hidden with GONE.
                boolean hasPucExpDate = StringUtils.isNotEmpty(pucExpDate);
                if (pucChanged != 0L) {
                    dirtyFlags |= hasPucExpDate ? 2251799813685248L : 1125899906842624L;
                }
                if (!hasPucExpDate) {
                    pucExpDateVisibility = View.GONE;
                } else {
                    pucExpDateVisibility = View.VISIBLE;
                }
            } else {
                pucExpDate = null;
                pucExpDateVisibility = View.VISIBLE;
            }
            // Mask 0x200042: all, view model, or insurance valid till (0x2).
            long insuranceValidTillChanged = dirtyFlags & 0x200042L;
            if (insuranceValidTillChanged != 0L) {
                ObservableField<String> insuranceValidTillLive;
                if (viewModel != null) {
                    // read viewModel.insuranceValidTillLive
                    insuranceValidTillLive = viewModel.insuranceValidTillLive;
                } else {
                    insuranceValidTillLive = null;
                }
                // Local id 1, matching case 1 of onFieldChange.
                updateRegistration(1, insuranceValidTillLive);
                if (insuranceValidTillLive != null) {
                    insuranceValidTill = insuranceValidTillLive.get();
                } else {
                    insuranceValidTill = null;
                }
                boolean hasInsuranceValidTill = StringUtils.isNotEmpty(insuranceValidTill);
                if (insuranceValidTillChanged != 0L) {
                    dirtyFlags |= hasInsuranceValidTill ? 35184372088832L : 17592186044416L;
                }
                if (!hasInsuranceValidTill) {
                    insuranceValidTillVisibility = View.GONE;
                } else {
                    insuranceValidTillVisibility = View.VISIBLE;
                }
            } else {
                insuranceValidTill = null;
                insuranceValidTillVisibility = View.VISIBLE;
            }
            // Mask 0x200044: all, view model, or permit valid till (0x4).
            long permitValidTillChanged = dirtyFlags & 0x200044L;
            if (permitValidTillChanged != 0L) {
                ObservableField<String> permitValidTillLive;
                if (viewModel != null) {
                    // read viewModel.permitValidTillLive
                    permitValidTillLive = viewModel.permitValidTillLive;
                } else {
                    permitValidTillLive = null;
                }
                // Local id 2, matching case 2 of onFieldChange.
                updateRegistration(2, permitValidTillLive);
                if (permitValidTillLive != null) {
                    permitValidTill = permitValidTillLive.get();
                } else {
                    permitValidTill = null;
                }
                boolean hasPermitValidTill = StringUtils.isNotEmpty(permitValidTill);
                if (permitValidTillChanged != 0L) {
                    dirtyFlags |= hasPermitValidTill ? 34359738368L : 17179869184L;
                }
                if (!hasPermitValidTill) {
                    permitValidTillVisibility = View.GONE;
                } else {
                    permitValidTillVisibility = View.VISIBLE;
                }
            } else {
                permitValidTill = null;
                permitValidTillVisibility = View.VISIBLE;
            }
            // Mask 0x200050: all, view model, or fitness valid till (0x10).
            long fitnessChanged = dirtyFlags & 0x200050L;
            if (fitnessChanged != 0L) {
                ObservableField<String> fitnessValidTillLive;
                if (viewModel != null) {
                    // read viewModel.fitnessValidTillLive
                    fitnessValidTillLive = viewModel.fitnessValidTillLive;
                } else {
                    fitnessValidTillLive = null;
                }
                // Local id 4, matching case 4 of onFieldChange.
                updateRegistration(4, fitnessValidTillLive);
                if (fitnessValidTillLive != null) {
                    fitnessValidTill = fitnessValidTillLive.get();
                } else {
                    fitnessValidTill = null;
                }
                boolean hasFitnessValidTill = StringUtils.isNotEmpty(fitnessValidTill);
                if (fitnessChanged != 0L) {
                    dirtyFlags |= hasFitnessValidTill ? 2199023255552L : 1099511627776L;
                }
                if (!hasFitnessValidTill) {
                    fitnessValidTillVisibility = View.GONE;
                } else {
                    fitnessValidTillVisibility = View.VISIBLE;
                }
            } else {
                fitnessValidTill = null;
                fitnessValidTillVisibility = View.VISIBLE;
            }
            // Mask 0x200060: all, view model, or RC date (0x20).
            long rcDateChanged = dirtyFlags & 0x200060L;
            if (rcDateChanged != 0L) {
                ObservableField<String> rcDateLive;
                if (viewModel != null) {
                    // read viewModel.rcDateLive
                    rcDateLive = viewModel.rcDateLive;
                } else {
                    rcDateLive = null;
                }
                // Local id 5, matching case 5 of onFieldChange.
                updateRegistration(5, rcDateLive);
                if (rcDateLive != null) {
                    rcDate = rcDateLive.get();
                } else {
                    rcDate = null;
                }
                boolean hasRcDate = StringUtils.isNotEmpty(rcDate);
                if (rcDateChanged != 0L) {
                    dirtyFlags |= hasRcDate ? 33554432L : 16777216L;
                }
                // This uses the same VISIBLE or GONE rule as the other date rows, written
                // as a conditional.
                rcDateVisibility = hasRcDate ? View.VISIBLE : View.GONE;
            } else {
                rcDate = null;
                rcDateVisibility = View.VISIBLE;
            }
        } else {
            rcDate = null;
            fitnessValidTill = null;
            fitnessValidTillVisibility = View.VISIBLE;
            rcDateVisibility = View.VISIBLE;
            pucExpDateVisibility = View.VISIBLE;
            pucExpDate = null;
            insuranceValidTill = null;
            permitValidTill = null;
            permitValidTillVisibility = View.VISIBLE;
            insuranceValidTillVisibility = View.VISIBLE;
        }

        // Empty vehicle values are shown as "not available"
        long brandChanged = dirtyFlags & 0x200208L;
        if (brandChanged != 0L) {
            if (!hasVehicleBrandName) {
                vehicleBrandName = tvVehicleBrand.getResources().getString(R.string.not_available);
            }
        } else {
            vehicleBrandName = null;
        }
        long ownerChanged = dirtyFlags & 0x200108L;
        String ownerNameText;
        if (ownerChanged != 0L) {
            // Example: hasOwnerName false gives R.string.not_available from tvOwnerName's
            // resources, while true keeps the value read in the first pass.
            ownerNameText = !hasOwnerName ? tvOwnerName.getResources().getString(R.string.not_available) : ownerName;
        } else {
            ownerNameText = null;
        }
        long wheelsChanged = dirtyFlags & 0x201008L;
        if (wheelsChanged != 0L) {
            if (!hasNumberOfWheels) {
                numberOfWheels = tvNoOfWheels.getResources().getString(R.string.not_available);
            }
        } else {
            numberOfWheels = null;
        }
        long modelChanged = dirtyFlags & 0x200808L;
        String modelNumberText;
        if (modelChanged != 0L) {
            // Same rule for the model number: the value read earlier when present, otherwise the
            // not available string.
            modelNumberText = !hasModelNumber ? tvModelNo.getResources().getString(R.string.not_available) : modelNumber;
        } else {
            modelNumberText = null;
        }
        long oilChanged = dirtyFlags & 0x208008L;
        if (oilChanged != 0L) {
            if (!hasOilCapacity) {
                oilCapacity = tvOilCapacity.getResources().getString(R.string.not_available);
            }
        } else {
            oilCapacity = null;
        }
        long fuelTank2Changed = dirtyFlags & 0x204008L;
        String fuelTankCapacitySecondText;
        if (fuelTank2Changed != 0L) {
            // Same rule for the second fuel tank capacity, applied only when mask 0x204008 is met.
            fuelTankCapacitySecondText = !hasFuelTankCapacitySecond ? tvFuelTank2Capacity.getResources().getString(R.string.not_available)
                    : fuelTankCapacitySecond;
        } else {
            fuelTankCapacitySecondText = null;
        }
        long registrationChanged = dirtyFlags & 0x200088L;
        if (registrationChanged != 0L) {
            if (!hasRegistrationNumber) {
                registrationNumber = tvVehicleNo.getResources().getString(R.string.not_available);
            }
        } else {
            registrationNumber = null;
        }
        long typeChanged = dirtyFlags & 0x200408L;
        if (typeChanged != 0L) {
            if (!hasVehicleType) {
                vehicleType = tvVehicleType.getResources().getString(R.string.not_available);
            }
        } else {
            vehicleType = null;
        }
        String costPerKmText;
        // Bit 59 is set only when the cost-per-km read found a value, so amount_format wraps that
        // value. Example: costPerKm "12" sets the bit and the text becomes amount_format applied
        // to "12". With no cost the bit stays clear, this step gives null, and the step below
        // substitutes not available.
        if ((dirtyFlags & 0x800000000000000L) != 0L) {
            costPerKmText = tvCostPerKm.getResources().getString(R.string.amount_format, costPerKm);
        } else {
            costPerKmText = null;
        }
        long roadTaxChanged = dirtyFlags & 0x200008L;
        String roadTaxExpDateText;
        if (roadTaxChanged != 0L) {
            // roadTaxExpDateMissing is 1 only when formatDate returned null; in that case the not
            // available string replaces the date.
            roadTaxExpDateText = roadTaxExpDateMissing != 0 ? tvRoadTaxExpDate.getResources().getString(R.string.not_available) : roadTaxExpDate;
        } else {
            roadTaxExpDateText = null;
        }
        long fuelTank1Changed = dirtyFlags & 0x202008L;
        if (fuelTank1Changed != 0L) {
            if (!hasFuelTankCapacityFirst) {
                fuelTankCapacityFirst = tvFuelTank1Capacity.getResources().getString(R.string.not_available);
            }
        } else {
            fuelTankCapacityFirst = null;
        }
        long costPerKmChanged = dirtyFlags & 0x210008L;
        // Runs after the amount formatting and overrides it only when no cost is present. When a
        // cost is present, costPerKmText keeps the formatted amount.
        if (costPerKmChanged != 0L) {
            if (!hasCostPerKm) {
                costPerKmText = tvCostPerKm.getResources().getString(R.string.not_available);
            }
        } else {
            costPerKmText = null;
        }

        // Listeners are attached only on the invalidate-all bit, that is, the first pass after
        // construction or after invalidateAll, and later passes leave them in place. The text
        // watchers call the inverse listeners after each text change, including changes made by
        // the setText calls below.
        if ((dirtyFlags & 0x200000L) != 0) {
                this.editVehicleButton.setOnClickListener(clickListener);
                // The three nulls are the before-change, on-change and after-change callbacks.
                // Only the inverse listener is supplied.
                TextViewBindingAdapter.setTextWatcher(this.tvFitnessValidTill, null, null, null, firstFieldListener);
                    TextViewBindingAdapter.setTextWatcher(this.tvInsuranceCompany, null, null, null, insuranceCompanyListener);
                    TextViewBindingAdapter.setTextWatcher(this.tvInsuranceValidTill, null, null, null, secondFieldListener);
                    TextViewBindingAdapter.setTextWatcher(this.tvInsuranceNumber, null, null, null, insuranceNumberListener);
                    TextViewBindingAdapter.setTextWatcher(this.tvPermitValidTill, null, null, null, thirdFieldListener);
                    TextViewBindingAdapter.setTextWatcher(this.tvPermitType, null, null, null, permitTypeListener);
                    TextViewBindingAdapter.setTextWatcher(this.tvPucExpDate, null, null, null, fourthFieldListener);
                    TextViewBindingAdapter.setTextWatcher(this.tvChassisNumber, null, null, null, chassisNumberListener);
                    TextViewBindingAdapter.setTextWatcher(this.tvRcDate, null, null, null, fifthFieldListener);
        }
        // Each write reuses the mask computed in the read pass, so a view is touched only when one
        // of its inputs changed.
        if (costPerKmChanged != 0L) {
                TextViewBindingAdapter.setText(this.tvCostPerKm, costPerKmText);
        }
        if (fuelTank1Changed != 0L) {
                TextViewBindingAdapter.setText(this.tvFuelTank1Capacity, fuelTankCapacityFirst);
        }
        if (fuelTank2Changed != 0L) {
                TextViewBindingAdapter.setText(this.tvFuelTank2Capacity, fuelTankCapacitySecondText);
        }
        // The title and the value get the same visibility, so an empty insurance company hides the
        // whole row.
        if ((dirtyFlags & 0x280008L) != 0) {
                this.tvInsuranceCompanyTitle.setVisibility(insuranceCompanyVisibility);
                TextViewBindingAdapter.setText(this.tvInsuranceCompany, insuranceCompany);
                    this.tvInsuranceCompany.setVisibility(insuranceCompanyVisibility);
        }
        // Written whenever the insurance valid till mask 0x200042 is met; the text and both
        // visibilities come from the view-model read above.
        if ((dirtyFlags & 0x200042L) != 0) {
                this.tvInsuranceValidTillTitle.setVisibility(insuranceValidTillVisibility);
                TextViewBindingAdapter.setText(this.tvInsuranceValidTill, insuranceValidTill);
                    this.tvInsuranceValidTill.setVisibility(insuranceValidTillVisibility);
        }
        // Mask 0x300008 is the same one the read pass used for the insurance number, so the text
        // and visibility computed there are the ones applied.
        if ((dirtyFlags & 0x300008L) != 0) {
                this.tvInsuranceNumberTitle.setVisibility(insuranceNumberVisibility);
                TextViewBindingAdapter.setText(this.tvInsuranceNumber, insuranceNumber);
                    this.tvInsuranceNumber.setVisibility(insuranceNumberVisibility);
        }
        if (modelChanged != 0L) {
                TextViewBindingAdapter.setText(this.tvModelNo, modelNumberText);
        }
        if (wheelsChanged != 0L) {
                TextViewBindingAdapter.setText(this.tvNoOfWheels, numberOfWheels);
        }
        if (oilChanged != 0L) {
                TextViewBindingAdapter.setText(this.tvOilCapacity, oilCapacity);
        }
        if (ownerChanged != 0L) {
                TextViewBindingAdapter.setText(this.tvOwnerName, ownerNameText);
        }
        // Permit valid till row: title and value are toggled together on mask 0x200044.
        if ((dirtyFlags & 0x200044L) != 0) {
                this.tvPermitValidTillTitle.setVisibility(permitValidTillVisibility);
                TextViewBindingAdapter.setText(this.tvPermitValidTill, permitValidTill);
                    this.tvPermitValidTill.setVisibility(permitValidTillVisibility);
        }
        // Permit type row: shown with its title when a permit type is present, hidden with GONE
        // otherwise.
        if ((dirtyFlags & 0x240008L) != 0) {
                this.tvPermitTypeTitle.setVisibility(permitTypeVisibility);
                TextViewBindingAdapter.setText(this.tvPermitType, permitType);
                    this.tvPermitType.setVisibility(permitTypeVisibility);
        }
        // The PUC row has four views: title, date title, date and label. All four get the same
        // visibility, so an empty PUC date removes the whole block.
        if ((dirtyFlags & 0x200041L) != 0) {
                this.tvPucTitle.setVisibility(pucExpDateVisibility);
                this.tvPucExpDateTitle.setVisibility(pucExpDateVisibility);
                TextViewBindingAdapter.setText(this.tvPucExpDate, pucExpDate);
                    this.tvPucExpDate.setVisibility(pucExpDateVisibility);
                    this.tvPucExpDateLabel.setVisibility(pucExpDateVisibility);
        }
        if (roadTaxChanged != 0L) {
                TextViewBindingAdapter.setText(this.tvRoadTaxExpDate, roadTaxExpDateText);
        }
        // Fitness row: the value and its title share one visibility.
        if ((dirtyFlags & 0x200050L) != 0) {
                TextViewBindingAdapter.setText(this.tvFitnessValidTill, fitnessValidTill);
                    this.tvFitnessValidTill.setVisibility(fitnessValidTillVisibility);
                    this.tvFitnessValidTillTitle.setVisibility(fitnessValidTillVisibility);
        }
        // Chassis row: the text is written even when the row is hidden, so it is already correct
        // when the row becomes visible again.
        if ((dirtyFlags & 0x220008L) != 0) {
                TextViewBindingAdapter.setText(this.tvChassisNumber, chassisNumber);
                    this.tvChassisNumber.setVisibility(chassisNumberVisibility);
                    this.tvChassisNumberTitle.setVisibility(chassisNumberVisibility);
        }
        // RC date row: value and title share the visibility computed from rcDateLive.
        if ((dirtyFlags & 0x200060L) != 0) {
                TextViewBindingAdapter.setText(this.tvRcDate, rcDate);
                    this.tvRcDate.setVisibility(rcDateVisibility);
                    this.tvRcDateTitle.setVisibility(rcDateVisibility);
        }
        // The last three writes use the brand, registration and type values that the not available
        // pass may have replaced.
        if (brandChanged != 0L) {
                TextViewBindingAdapter.setText(this.tvVehicleBrand, vehicleBrandName);
        }
        if (registrationChanged != 0L) {
                TextViewBindingAdapter.setText(this.tvVehicleNo, registrationNumber);
        }
        if (typeChanged != 0L) {
                TextViewBindingAdapter.setText(this.tvVehicleType, vehicleType);
        }
    }

    // Opens the add-vehicle screen for the bound vehicle
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Both properties are read once. The click is ignored while no view model is bound, but a
        // null vehicle is still passed to newInstance.
        FragmentViewModel viewModel = this.viewModel;
        AddUtilityVehicleModel vehicle = this.vehicle;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.getClass();
            AddVehicleFragment addVehicleFragment = AddVehicleFragment.newInstance(vehicle);
            // The fragment manager comes from the view model's activity, so the view model must be
            // attached to an activity when the button is tapped.
            FragmentTransaction fragmentTransaction = viewModel.getActivity().getSupportFragmentManager().beginTransaction();
            // Replaces whatever fragment is in R.id.container, tagging the new one with its class
            // name so it can be found by tag later.
            fragmentTransaction.replace(R.id.container, addVehicleFragment, AddVehicleFragment.class.getName());
            // Pushes the transaction on the back stack under the same class name, so pressing Back
            // pops it and restores the previous fragment.
            fragmentTransaction.addToBackStack(AddVehicleFragment.class.getName());
            // commit schedules the transaction to run later on the main thread rather than at
            // once.
            fragmentTransaction.commit();
        }
    }
}
