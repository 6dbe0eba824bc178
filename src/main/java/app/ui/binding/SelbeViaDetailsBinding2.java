/*
 * Keeps a sensor edit form in step with a SelbeViaDetailsModel and an
 * UpdateSelbeViaDetailsViewModel, and runs the save flow. Setters and observable callbacks set
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings then clears those bits
 * and updates only the views they cover. Text flows from model to view when the model object is
 * replaced, and from view to model on each edit through seven inverse listeners. Error strings
 * flow from six ObservableFields on the view model, which onItemClick's save path also writes to
 * before it enqueues the API call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.valdesekamdem.library.mdtoast.MDToast;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.SelbeViaDetailsModel;
import com.dorrimex.elvadex.models.FuelTypeModel;

import app.api.callbacks.SaveSelbeViaDetailsBooleanCallback;
import app.api.callbacks.ConfigureSensorsService;
import app.base.BaseFragment;
import app.export.StringUtils;
import app.selbevia.details.UpdateSelbeViaCallback;
import app.selbevia.details.UpdateSelbeViaDetailsViewModel;
import app.sensor.UpdateSelbeViaDetailsFragment;
import app.ui.click.ClickPositionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Generated-style binding for the fuel sensor form. It pushes SelbeViaDetailsModel values into
 * seven edit fields, writes user edits back through the inverse listeners, and shows the view
 * model's per-field error strings on the matching layouts. It also runs save validation when a
 * click listener fires with id 2.
 */
public class SelbeViaDetailsBinding2 extends SelbeViaDetailsBinding implements ClickPositionListener.ItemClickCallback {

    /**
     * Only two views are found by id, at slots 16 and 17; the remaining slots 0 to 15 come from
     * the layout's binding tags, which the constructor clears after reading.
     */
    @Nullable
    public static final SparseIntArray sViewIdToIndex;
    static {
        sViewIdToIndex = new SparseIntArray();
        sViewIdToIndex.put(R.id.tilSensorType, 16);
        // The spinner in slot 17 is only handed to the superclass here. The save path reads the
        // fuel type from a different spinner, on the fragment's own binding.
        sViewIdToIndex.put(R.id.spinnerFuelType, 17);
    }
    // views
    @NonNull
    public final ScrollView mboundView0;
    /**
     * Views with no superclass field: slot 12 holds the theft period text, slot 2 the sensor name,
     * slot 3 the sensor type, and slot 4 the info image button.
     */
    @NonNull
    public final CustomEditText mboundView12;
    @NonNull
    public final CustomEditText mboundView2;
    @NonNull
    public final CustomEditText mboundView3;
    @NonNull
    public final ImageButton mboundView4;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Built with id 1 and attached to the info button mboundView4. mCallback1 above is built with
     * id 2 and attached to the save button, and onItemClick tells the two apart by that id.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback0;
    // Inverse Binding Event Handlers
    public InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of nameInput and stores it as the model's high-fuel value. If
            // no model is set, the edit is dropped and the view keeps its text.
            String selbeViaDetailsHighFuelJavaLangStringCallbackArg0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // selbeViaDetails
            SelbeViaDetailsModel selbeViaDetails = mSelbeViaDetails;
            // selbeViaDetails != null
            boolean selbeViaDetailsJavaLangObjectNull = (selbeViaDetails) != (null);
            // selbeViaDetails.setHighFuel((java.lang.String) callbackArg_0)
            if (selbeViaDetailsJavaLangObjectNull) {


                // The model is never registered as an observable, so this write schedules no
                // rebind and the field is not rewritten while the user types. The six listeners
                // below behave the same way.
                selbeViaDetails.setHighFuel(selbeViaDetailsHighFuelJavaLangStringCallbackArg0);
            }
        }
    };
    public InverseBindingListener capacityInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads capacityInput and stores it as the model's low-fuel value; with no model, the
            // edit is dropped.
            String selbeViaDetailsLowFuelJavaLangStringCallbackArg0 = TextViewBindingAdapter.getTextString(capacityInput);
            // localize variables for thread safety
            // selbeViaDetails
            SelbeViaDetailsModel selbeViaDetails = mSelbeViaDetails;
            // selbeViaDetails != null
            boolean selbeViaDetailsJavaLangObjectNull = (selbeViaDetails) != (null);
            // selbeViaDetails.setLowFuel((java.lang.String) callbackArg_0)
            if (selbeViaDetailsJavaLangObjectNull) {


                selbeViaDetails.setLowFuel(selbeViaDetailsLowFuelJavaLangStringCallbackArg0);
            }
        }
    };
    public InverseBindingListener thresholdInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads thresholdInput and stores it as the model's tank capacity; with no model, the
            // edit is dropped.
            String selbeViaDetailsTankCapJavaLangStringCallbackArg0 = TextViewBindingAdapter.getTextString(thresholdInput);
            // localize variables for thread safety
            // selbeViaDetails
            SelbeViaDetailsModel selbeViaDetails = mSelbeViaDetails;
            // selbeViaDetails != null
            boolean selbeViaDetailsJavaLangObjectNull = (selbeViaDetails) != (null);
            // selbeViaDetails.setTankCap((java.lang.String) callbackArg_0)
            if (selbeViaDetailsJavaLangObjectNull) {


                selbeViaDetails.setTankCap(selbeViaDetailsTankCapJavaLangStringCallbackArg0);
            }
        }
    };
    public InverseBindingListener noteInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads noteInput and stores it as the model's theft change value; with no model, the
            // edit is dropped.
            String selbeViaDetailsTheftChangeValueJavaLangStringCallbackArg0 = TextViewBindingAdapter.getTextString(noteInput);
            // localize variables for thread safety
            // selbeViaDetails
            SelbeViaDetailsModel selbeViaDetails = mSelbeViaDetails;
            // selbeViaDetails != null
            boolean selbeViaDetailsJavaLangObjectNull = (selbeViaDetails) != (null);
            // selbeViaDetails.setTheftChangeValue((java.lang.String) callbackArg_0)
            if (selbeViaDetailsJavaLangObjectNull) {


                selbeViaDetails.setTheftChangeValue(selbeViaDetailsTheftChangeValueJavaLangStringCallbackArg0);
            }
        }
    };
    public InverseBindingListener theftPeriodEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the slot-12 field and stores it as the model's theft period; with no model,
            // the edit is dropped.
            String selbeViaDetailsTheftPeriodJavaLangStringCallbackArg0 = TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // selbeViaDetails
            SelbeViaDetailsModel selbeViaDetails = mSelbeViaDetails;
            // selbeViaDetails != null
            boolean selbeViaDetailsJavaLangObjectNull = (selbeViaDetails) != (null);
            // selbeViaDetails.setTheftPeriod((java.lang.String) callbackArg_0)
            if (selbeViaDetailsJavaLangObjectNull) {


                selbeViaDetails.setTheftPeriod(selbeViaDetailsTheftPeriodJavaLangStringCallbackArg0);
            }
        }
    };
    public InverseBindingListener sensorNameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the slot-2 field and stores it as the model's sensor name. This is the value
            // the save path checks first.
            String selbeViaDetailsSensorNameJavaLangStringCallbackArg0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // selbeViaDetails
            SelbeViaDetailsModel selbeViaDetails = mSelbeViaDetails;
            // selbeViaDetails != null
            boolean selbeViaDetailsJavaLangObjectNull = (selbeViaDetails) != (null);
            // selbeViaDetails.setSensorName((java.lang.String) callbackArg_0)
            if (selbeViaDetailsJavaLangObjectNull) {


                selbeViaDetails.setSensorName(selbeViaDetailsSensorNameJavaLangStringCallbackArg0);
            }
        }
    };
    public InverseBindingListener sensorTypeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the slot-3 field and stores it as the model's sensor type; the save path does
            // not check this value.
            String selbeViaDetailsSensorTypeJavaLangStringCallbackArg0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // selbeViaDetails
            SelbeViaDetailsModel selbeViaDetails = mSelbeViaDetails;
            // selbeViaDetails != null
            boolean selbeViaDetailsJavaLangObjectNull = (selbeViaDetails) != (null);
            // selbeViaDetails.setSensorType((java.lang.String) callbackArg_0)
            if (selbeViaDetailsJavaLangObjectNull) {


                selbeViaDetails.setSensorType(selbeViaDetailsSensorTypeJavaLangStringCallbackArg0);
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 match observable slots 0 to 6 as 1 << slot: theftPeriod, theftChangeValue,
     * highFuel, tankCap, sensorName, view model, lowFuel. Bit 0x80 marks a new details model and
     * 0x100 a full rebind. The initial -1 is overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SelbeViaDetailsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 binding slots and no included layouts; the two id lookups come from sViewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIdToIndex));
    }

    private SelbeViaDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots used in onFieldChange. The casts give the
        // superclass the save button, four inputs, the spinner and seven TextInputLayouts, among
        // them tilSensorType from slot 16.
        super(bindingComponent, root, 7
        , (Button) bindings[15], (CustomEditText) bindings[8], (CustomEditText) bindings[10], (CustomEditText) bindings[6]
        , (CustomEditText) bindings[14], (Spinner) bindings[17], (TextInputLayout) bindings[7], (TextInputLayout) bindings[9]
        , (TextInputLayout) bindings[1], (TextInputLayout) bindings[16], (TextInputLayout) bindings[5], (TextInputLayout) bindings[13]
        , (TextInputLayout) bindings[11]);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (CustomEditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (CustomEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.nameInput.setTag(null);
        this.capacityInput.setTag(null);
        this.noteInput.setTag(null);
        this.saveButton.setTag(null);
        this.thresholdInput.setTag(null);
        this.calibrationLayout.setTag(null);
        this.capacityLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.noteLayout.setTag(null);
        this.thresholdLayout.setTag(null);
        this.unitLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback1 = new app.ui.click.ClickPositionListener(this, 2);
        this.mCallback0 = new app.ui.click.ClickPositionListener(this, 1);
        // Runs last, so the first pass sees 0x100 and attaches every listener and text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops earlier bits. Nothing is lost, because every
            // mask in executeBindings contains 0x100.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count; there are no child bindings to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelbeViaDetails(@Nullable SelbeViaDetailsModel SelbeViaDetails) {
        // Replaces the model without observing it. The fields are refilled only by the 0x80 pass
        // that follows, not by later setter calls on the model itself.
        this.mSelbeViaDetails = SelbeViaDetails;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable UpdateSelbeViaDetailsViewModel ViewModel) {
        // Slot 5 holds the view model. Its 0x20 bit is part of all six error masks, so every error
        // field is re-registered and re-read from the new view model.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // registered there. Slot numbers here and in executeBindings must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTheftPeriod((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTheftChangeValue((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHighFuel((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTankCap((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSensorName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModel((UpdateSelbeViaDetailsViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelLowFuel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTheftPeriod(ObservableField<String> ViewModelTheftPeriod, int fieldId) {
        // Only fieldId 0 sets the bit; any other property id returns false and causes no rebind.
        // The five sibling handlers below follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTheftChangeValue(ObservableField<String> ViewModelTheftChangeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHighFuel(ObservableField<String> ViewModelHighFuel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTankCap(ObservableField<String> ViewModelTankCap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSensorName(ObservableField<String> ViewModelSensorName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(UpdateSelbeViaDetailsViewModel ViewModel, int fieldId) {
        // A change event from the view model itself raises 0x20. That re-reads and re-registers
        // all six error fields, so a field object replaced on the view model is picked up.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLowFuel(ObservableField<String> ViewModelLowFuel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-then-clear under the lock: bits raised while this method runs stay set and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // selbeViaDetails
        SelbeViaDetailsModel selbeViaDetails = mSelbeViaDetails;
        // viewModel
        UpdateSelbeViaDetailsViewModel viewModel = mViewModel;
        // set when selbeViaDetails changed or everything is rebound
        long selbeViaDetailsDirtyFlags = 0x180L & dirtyFlags;
        // viewModel.theftPeriod
        ObservableField<String> viewModelTheftPeriod = null;
        // viewModel.sensorName
        ObservableField<String> viewModelSensorName = null;
        // viewModel.theftChangeValue
        ObservableField<String> viewModelTheftChangeValue = null;
        // viewModel.highFuel
        ObservableField<String> viewModelHighFuel = null;
        // viewModel.lowFuel
        ObservableField<String> viewModelLowFuel = null;
        // viewModel.tankCap
        ObservableField<String> viewModelTankCap = null;
        // selbeViaDetails.sensorName
        java.lang.String selbeViaDetailsSensorName = null;
        // selbeViaDetails.tankCap
        java.lang.String selbeViaDetailsTankCap = null;
        // selbeViaDetails.sensorType
        java.lang.String selbeViaDetailsSensorType = null;
        // selbeViaDetails.theftChangeValue
        java.lang.String selbeViaDetailsTheftChangeValue = null;
        // selbeViaDetails.theftPeriod
        java.lang.String selbeViaDetailsTheftPeriod = null;
        // selbeViaDetails.lowFuel
        java.lang.String selbeViaDetailsLowFuel = null;
        // selbeViaDetails.highFuel
        java.lang.String selbeViaDetailsHighFuel = null;
        // error fields for viewModel.highFuel
        java.lang.String viewModelHighFuelGetError = null;
        // error fields for viewModel.lowFuel
        java.lang.String viewModelLowFuelGetError = null;
        // error fields for viewModel.tankCap
        java.lang.String viewModelTankCapGetError = null;
        // error fields for viewModel.theftChangeValue
        java.lang.String viewModelTheftChangeValueGetError = null;
        // error fields for viewModel.sensorName
        java.lang.String viewModelSensorNameGetError = null;
        // error fields for viewModel.theftPeriod
        java.lang.String viewModelTheftPeriodGetError = null;

        // The model's getters are read only when bit 0x80 (setSelbeViaDetails) or 0x100 (full
        // rebind) is set. With a null model, all seven strings stay null and are still written to
        // the fields below, which clears them.
        if (selbeViaDetailsDirtyFlags != 0 && selbeViaDetails != null) {
            // read selbeViaDetails.theftPeriod
            selbeViaDetailsTheftPeriod = selbeViaDetails.getTheftPeriod();
            // read selbeViaDetails.sensorName
            selbeViaDetailsSensorName = selbeViaDetails.getSensorName();
            // read selbeViaDetails.theftChangeValue
            selbeViaDetailsTheftChangeValue = selbeViaDetails.getTheftChangeValue();
            // read selbeViaDetails.tankCap
            selbeViaDetailsTankCap = selbeViaDetails.getTankCap();
            // read selbeViaDetails.lowFuel
            selbeViaDetailsLowFuel = selbeViaDetails.getLowFuel();
            // read selbeViaDetails.highFuel
            selbeViaDetailsHighFuel = selbeViaDetails.getHighFuel();
            // read selbeViaDetails.sensorType
            selbeViaDetailsSensorType = selbeViaDetails.getSensorType();
        }
        // 0x17f is every bit except 0x80, so a model-only change skips all error reads. For
        // example, an edit to viewModel.tankCap raises 0x8: 0x8 & 0x17f is non-zero, only the
        // 0x128 block matches, and only thresholdLayout's error is updated below.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Each block re-registers its field in its slot before reading it. With a null view
            // model, the slot is registered with null, which drops the old field; the error stays
            // null and the layout's error is cleared.
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    // read viewModel.theftPeriod
                    viewModelTheftPeriod = viewModel.theftPeriod;
                }
                updateRegistration(0, viewModelTheftPeriod);
                if (viewModelTheftPeriod != null) {
                    // read viewModel.theftPeriod.get()
                    viewModelTheftPeriodGetError = viewModelTheftPeriod.get();
                }
            }
            if ((dirtyFlags & 0x122L) != 0) {
                if (viewModel != null) {
                    // read viewModel.theftChangeValue
                    viewModelTheftChangeValue = viewModel.theftChangeValue;
                }
                updateRegistration(1, viewModelTheftChangeValue);
                if (viewModelTheftChangeValue != null) {
                    // read viewModel.theftChangeValue.get()
                    viewModelTheftChangeValueGetError = viewModelTheftChangeValue.get();
                }
            }
            if ((dirtyFlags & 0x124L) != 0) {
                if (viewModel != null) {
                    // read viewModel.highFuel
                    viewModelHighFuel = viewModel.highFuel;
                }
                updateRegistration(2, viewModelHighFuel);
                if (viewModelHighFuel != null) {
                    // read viewModel.highFuel.get()
                    viewModelHighFuelGetError = viewModelHighFuel.get();
                }
            }
            if ((dirtyFlags & 0x128L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tankCap
                    viewModelTankCap = viewModel.tankCap;
                }
                updateRegistration(3, viewModelTankCap);
                if (viewModelTankCap != null) {
                    // read viewModel.tankCap.get()
                    viewModelTankCapGetError = viewModelTankCap.get();
                }
            }
            if ((dirtyFlags & 0x130L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sensorName
                    viewModelSensorName = viewModel.sensorName;
                }
                updateRegistration(4, viewModelSensorName);
                if (viewModelSensorName != null) {
                    // read viewModel.sensorName.get()
                    viewModelSensorNameGetError = viewModelSensorName.get();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lowFuel
                    viewModelLowFuel = viewModel.lowFuel;
                }
                updateRegistration(6, viewModelLowFuel);
                if (viewModelLowFuel != null) {
                    // read viewModel.lowFuel.get()
                    viewModelLowFuelGetError = viewModelLowFuel.get();
                }
            }
        }

        // Listeners and text watchers are attached only on a full rebind, so they are set once per
        // invalidateAll rather than on every pass.
        if ((dirtyFlags & 0x100L) != 0) {
            this.saveButton.setOnClickListener(mCallback1);
            // The three nulls install no before, on or after text-change callbacks; only the
            // inverse listener is attached, so each edit reaches the model.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.capacityInput, null, null, null, capacityInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.thresholdInput, null, null, null, thresholdInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.noteInput, null, null, null, noteInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, null, null, null, theftPeriodEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, sensorNameEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, sensorTypeEditandroidTextAttrChanged);
            this.mboundView4.setOnClickListener(mCallback0);
        }
        // Uses the same field-to-property pairs as the inverse listeners, so text written here and
        // read back on edit stays with the same model property.
        if (selbeViaDetailsDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.nameInput, selbeViaDetailsHighFuel);
            TextViewBindingAdapter.setText(this.capacityInput, selbeViaDetailsLowFuel);
            TextViewBindingAdapter.setText(this.thresholdInput, selbeViaDetailsTankCap);
            TextViewBindingAdapter.setText(this.noteInput, selbeViaDetailsTheftChangeValue);
            TextViewBindingAdapter.setText(this.mboundView12, selbeViaDetailsTheftPeriod);
            TextViewBindingAdapter.setText(this.mboundView2, selbeViaDetailsSensorName);
            TextViewBindingAdapter.setText(this.mboundView3, selbeViaDetailsSensorType);
        }
        // Each error is applied under the same mask used to read it: highFuel to nameLayout,
        // lowFuel to capacityLayout, sensorName to unitLayout, tankCap to thresholdLayout,
        // theftChangeValue to calibrationLayout and theftPeriod to noteLayout.
        if ((dirtyFlags & 0x124L) != 0) {
            this.nameLayout.setError(viewModelHighFuelGetError);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.capacityLayout.setError(viewModelLowFuelGetError);
        }
        if ((dirtyFlags & 0x130L) != 0) {
            this.unitLayout.setError(viewModelSensorNameGetError);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            this.thresholdLayout.setError(viewModelTankCapGetError);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            this.calibrationLayout.setError(viewModelTheftChangeValueGetError);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.noteLayout.setError(viewModelTheftPeriodGetError);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int id, android.view.View callbackArg_0) {
        // Id 2 comes from mCallback1 on the save button and id 1 from mCallback0 on the info
        // button; any other id does nothing.
        switch(id) {
            case 2: {
                // localize variables for thread safety
                // selbeViaDetails
                SelbeViaDetailsModel selbeViaDetails = mSelbeViaDetails;
                // viewModel
                UpdateSelbeViaDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, a save click does nothing.
                if (viewModelJavaLangObjectNull) {
                    // This assigns the bound model to the view model before the checks, so the
                    // later reads of viewModel.sensorModel see the same object as
                    // selbeViaDetails.
                    viewModel.sensorModel = selbeViaDetails;
                    // every field is checked so that each one shows its own error
                    boolean valid;
                    // Each check sets its ObservableField to null or to a message. That raises the
                    // field's bit, and the next executeBindings pass shows or clears the error on
                    // the matching layout.
                    if (selbeViaDetails != null && StringUtils.isNotEmpty(selbeViaDetails.getSensorName())) {
                        viewModel.sensorName.set(null);
                        valid = true;
                    } else {
                        // Messages come from the view model's context; the number checks below
                        // reuse the same string ids.
                        viewModel.sensorName.set(viewModel.getContext().getString(R.string.enter_sensor_name));
                        valid = false;
                    }
                    SelbeViaDetailsModel tankCapModel = viewModel.sensorModel;
                    boolean tankCapValid;
                    if (tankCapModel != null && StringUtils.isNotEmpty(tankCapModel.getTankCap())) {
                        viewModel.tankCap.set(null);
                        tankCapValid = true;
                    } else {
                        viewModel.tankCap.set(viewModel.getContext().getString(R.string.enter_tank_capacity));
                        tankCapValid = false;
                    }
                    // valid collects every failure; the per-field booleans only carry each result
                    // into it.
                    if (!tankCapValid) {
                        valid = false;
                    }
                    SelbeViaDetailsModel lowFuelModel = viewModel.sensorModel;
                    boolean lowFuelValid;
                    if (lowFuelModel != null && StringUtils.isNotEmpty(lowFuelModel.getLowFuel())) {
                        viewModel.lowFuel.set(null);
                        lowFuelValid = true;
                    } else {
                        viewModel.lowFuel.set(viewModel.getContext().getString(R.string.enter_low_value));
                        lowFuelValid = false;
                    }
                    if (!lowFuelValid) {
                        valid = false;
                    }
                    SelbeViaDetailsModel highFuelModel = viewModel.sensorModel;
                    boolean highFuelValid;
                    if (highFuelModel != null && StringUtils.isNotEmpty(highFuelModel.getHighFuel())) {
                        viewModel.highFuel.set(null);
                        highFuelValid = true;
                    } else {
                        viewModel.highFuel.set(viewModel.getContext().getString(R.string.enter_high_value));
                        highFuelValid = false;
                    }
                    if (!highFuelValid) {
                        valid = false;
                    }
                    SelbeViaDetailsModel theftPeriodModel = viewModel.sensorModel;
                    boolean theftPeriodValid;
                    // Theft period is only required to be non-empty; it is not parsed as a number
                    // later.
                    if (theftPeriodModel != null && StringUtils.isNotEmpty(theftPeriodModel.getTheftPeriod())) {
                        viewModel.theftPeriod.set(null);
                        theftPeriodValid = true;
                    } else {
                        viewModel.theftPeriod.set(viewModel.getContext().getString(R.string.enter_theft_alaram_period));
                        theftPeriodValid = false;
                    }
                    if (!theftPeriodValid) {
                        valid = false;
                    }
                    SelbeViaDetailsModel theftChangeValueModel = viewModel.sensorModel;
                    boolean theftChangeValueValid;
                    // This result is not folded into valid here; it is combined with valid in the
                    // condition just below instead.
                    if (theftChangeValueModel != null && StringUtils.isNotEmpty(theftChangeValueModel.getTheftChangeValue())) {
                        viewModel.theftChangeValue.set(null);
                        theftChangeValueValid = true;
                    } else {
                        viewModel.theftChangeValue.set(viewModel.getContext().getString(R.string.enter_theft_change_value));
                        theftChangeValueValid = false;
                    }
                    // The numeric comparisons run only after all six fields are non-empty.
                    // A field holding non-numeric text, such as "abc", shows its own error and the
                    // comparisons are skipped.
                    if (theftChangeValueValid && valid) {
                        // All four parses are attempted, so every non-numeric field is flagged in
                        // one click rather than only the first.
                        if (!isNumber(viewModel.sensorModel.getHighFuel())) {
                            viewModel.highFuel.set(viewModel.getContext().getString(R.string.enter_high_value));
                            valid = false;
                        }
                        if (!isNumber(viewModel.sensorModel.getLowFuel())) {
                            viewModel.lowFuel.set(viewModel.getContext().getString(R.string.enter_low_value));
                            valid = false;
                        }
                        if (!isNumber(viewModel.sensorModel.getTankCap())) {
                            viewModel.tankCap.set(viewModel.getContext().getString(R.string.enter_tank_capacity));
                            valid = false;
                        }
                        if (!isNumber(viewModel.sensorModel.getTheftChangeValue())) {
                            viewModel.theftChangeValue.set(viewModel.getContext().getString(R.string.enter_theft_change_value));
                            valid = false;
                        }
                        // Reached only if all four values parse. For example, high "20" and low
                        // "35" give 20 < 35, so an error toast is shown; equal values such as 30
                        // and 30 pass. Because of the else-if, one click shows at most one toast.
                        if (valid && Float.parseFloat(viewModel.sensorModel.getHighFuel()) < Float.parseFloat(viewModel.sensorModel.getLowFuel())) {
                            // The view callback must be a BaseFragment for this cast to succeed.
                            UpdateSelbeViaDetailsViewModel.UpdateSelbeViaDetailsView callback = viewModel.view;
                            String message = viewModel.getContext()
                                    .getString(R.string.high_fuel_should_be_greater_than_low_fuel);
                            ((BaseFragment) callback).showMessage(message, MDToast.TYPE_ERROR);
                            valid = false;
                        } else if (valid && Float.parseFloat(viewModel.sensorModel.getTankCap()) < Float.parseFloat(viewModel.sensorModel.getTheftChangeValue())) {
                            // Example: a tank capacity of "50" with a theft change of "60" gives
                            // 50 < 60 and an error toast; a theft change equal to the capacity
                            // passes.
                            UpdateSelbeViaDetailsViewModel.UpdateSelbeViaDetailsView callback = viewModel.view;
                            String message = viewModel.getContext()
                                    .getString(R.string.theft_change_value_should_less_than_tank_capacity);
                            ((BaseFragment) callback).showMessage(message, MDToast.TYPE_ERROR);
                            valid = false;
                        }
                    } else {
                        // Reached when the theft change value or an earlier field is empty, so
                        // nothing is parsed for a partly filled form.
                        valid = false;
                    }
                    if (valid) {
                        // The user id and type are copied from the session user just before
                        // saving. This part reaches the spinner through a cast of
                        // viewModel.view to UpdateSelbeViaDetailsFragment, so that view
                        // must be that fragment.
                        selbeViaDetails.setUserId(viewModel.app.getCurrentUser().getUserId());
                        selbeViaDetails.setRequestedById(viewModel.app.getCurrentUser().getUserId());
                        selbeViaDetails.setRequestedBy(viewModel.app.getCurrentUser().getUserType());
                        // Requires the fragment's spinner to have a selected item of type
                        // FuelTypeModel.
                        selbeViaDetails.setFuelTypeId(((FuelTypeModel) ((UpdateSelbeViaDetailsFragment) viewModel.view).binding.typeSpinner.getSelectedItem()).getFuelTypeId());
                        // All six errors are cleared again before the request. Each set raises its
                        // bit, so the next pass empties every layout's error.
                        viewModel.sensorName.set(null);
                        viewModel.tankCap.set(null);
                        viewModel.highFuel.set(null);
                        viewModel.lowFuel.set(null);
                        viewModel.theftChangeValue.set(null);
                        viewModel.theftPeriod.set(null);
                        // The progress indicator is shown before the call is enqueued.
                        viewModel.view.showProgressIndicator();
                        ConfigureSensorsService service = viewModel.service;
                        SelbeViaDetailsModel sensorModel = viewModel.sensorModel;
                        UpdateSelbeViaCallback updateCallback = new UpdateSelbeViaCallback(viewModel);
                        // The save call is asynchronous, and its result is handled by
                        // UpdateSelbeViaCallback wrapped in SaveSelbeViaDetailsBooleanCallback.
                        service.configureSensorsApi.saveSelbeViaDetails(sensorModel).enqueue(new SaveSelbeViaDetailsBooleanCallback(service, updateCallback));
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                UpdateSelbeViaDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                        // The info button only delegates to the view model; nothing is validated
                        // on this path.
                        viewModel.onInfoButtonClicked();
                }
                break;
            }
        }
    }

    /**
     * True when Float.parseFloat accepts the text, which includes forms such as " 7 " (surrounding
     * whitespace is trimmed), "1e3" and "NaN". Only NumberFormatException is caught.
     */
    private static boolean isNumber(String text) {
        try {
            Float.parseFloat(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
