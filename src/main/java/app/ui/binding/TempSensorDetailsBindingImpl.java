/*
 * Binds the temperature-sensor edit form. Three inputs are two-way bound to a
 * TemperatureSensorDetailsModel (high temperature, low temperature, sensor name), and three
 * layouts show error texts held in the view model's ObservableFields. mDirtyFlags bits map to
 * sources: 1 sensorName error, 2 lowTemp error, 4 the view model, 8 highTemp error, 16 the sensor
 * model, 32 full refresh. Setters and onFieldChange set bits and request a rebind, and
 * executeBindings updates only views whose mask matches. The save click validates, writes errors
 * into the observed fields, and submits the model when valid.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import app.api.callbacks.ConfigureSensorsService;
import app.api.callbacks.TempSensorSaveResponseCallback;
import app.selbevia.details.UpdateTempSensorCallback;
import app.selbevia.details.UpdateTempSensorDetailsViewModel;
import app.util.time.AppUtils;
import app.export.StringUtils;
import app.ui.click.ClickPositionListener;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.TemperatureSensorDetailsModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TempSensorDetailsBindingImpl extends TemperatureSensorDetailsBinding implements ClickPositionListener.ItemClickCallback {

    // views
    public final ScrollView scrollRoot;
    public final CustomEditText sensorNameInput;

    // bindings
    public final View.OnClickListener saveClickCallback;
    /**
     * nameInput's text is stored as the model's high temperature. The sensor model sits in no
     * observable slot, so these writes do not start a rebind, and each listener does nothing while
     * sensorModel is null.
     */
    public InverseBindingListener highTempAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String highTemp = TextViewBindingAdapter.getTextString(nameInput);
            TemperatureSensorDetailsModel temperatureSensorsModel = sensorModel;
            if (temperatureSensorsModel != null) {
                temperatureSensorsModel.setHighTemp(highTemp);
            }
        }
    };
    /**
     * valueInput's text is stored as the model's low temperature.
     */
    public InverseBindingListener lowTempAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String highTemp = TextViewBindingAdapter.getTextString(valueInput);
            TemperatureSensorDetailsModel temperatureSensorsModel = sensorModel;
            if (temperatureSensorsModel != null) {
                temperatureSensorsModel.setLowTemp(highTemp);
            }
        }
    };

    /**
     * sensorNameInput's text is stored as the model's sensor name.
     */
    public InverseBindingListener sensorNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameData = TextViewBindingAdapter.getTextString(sensorNameInput);
            TemperatureSensorDetailsModel temperatureSensorsModel = sensorModel;
            if (temperatureSensorsModel != null) {
                temperatureSensorsModel.setSensorName(nameData);
            }
        }
    };
    public long mDirtyFlags = -1L;

    public TempSensorDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so mapBindings fills all 8 entries cast below without an id lookup.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private TempSensorDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: 0 sensorName, 1 lowTemp, 2 the view model, 3 highTemp.
        super(bindingComponent, root, 4, (Button) bindings[7], (CustomEditText) bindings[4], (CustomEditText) bindings[6], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (TextInputLayout) bindings[1]);
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.valueInput.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.sensorNameInput = (CustomEditText) bindings[2];
        this.sensorNameInput.setTag(null);
        this.nameLayout.setTag(null);
        this.valueLayout.setTag(null);
        this.unitLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 comes back to onItemClick as position; the listener is put on saveButton during the
        // first full refresh.
        this.saveClickCallback = new ClickPositionListener(this, 1);

        this.invalidateAll();
    }

    /**
     * The model is never registered, so its texts reach the inputs only through this setter (bit
     * 16) or invalidateAll.
     */
    @Override
    public void setSensorModel(TemperatureSensorDetailsModel model) {
        super.sensorModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setSensorViewModel(UpdateTempSensorDetailsViewModel viewModel) {
        // Slot 2 watches the view model itself; a whole-object change sets bit 4, which re-reads
        // all three error fields.
        updateRegistration(2, viewModel);
        super.sensorViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View rootView) {
        TemperatureSensorDetailsModel model = sensorModel;
        UpdateTempSensorDetailsViewModel viewModel;
        viewModel = sensorViewModel;
        // isValid ends true only when both temperatures are filled and high is greater than low.
        // The sensor name is not checked, and its error is only cleared on success.
        boolean isLowTempValid = true;
        boolean isValid = false;
        if (viewModel != null) {
            boolean isTempValid;
            // An empty high temperature puts enter_high_value into the highTemp error field;
            // filled, the field is cleared.
            if (StringUtils.isNotEmpty(viewModel.sensorModel.getHighTemp())) {
                viewModel.highTemp.set(null);
                isTempValid = true;
            } else {
                viewModel.highTemp.set(viewModel.getContext().getString(R.string.enter_high_value));
                isTempValid = false;
            }
            // Same check for the low temperature. Both checks always run, so both errors can show
            // at once.
            if (StringUtils.isNotEmpty(viewModel.sensorModel.getLowTemp())) {
                viewModel.lowTemp.set(null);
            } else {
                viewModel.lowTemp.set(viewModel.getContext().getString(R.string.enter_low_value));
                isLowTempValid = false;
            }
            if (!isLowTempValid) {
                isTempValid = false;
            }
            // The short circuit keeps parseInt away from empty text; both values must parse as
            // int, or parseInt throws NumberFormatException. Example: high 30, low 40 gives 30 <=
            // 40, so the message goes on lowTemp; high 40, low 30 passes; equal values also fail.
            if (isTempValid && Integer.parseInt(viewModel.sensorModel.getHighTemp()) <= Integer.parseInt(viewModel.sensorModel.getLowTemp())) {
                viewModel.lowTemp.set(viewModel.getContext().getString(R.string.low_value_should_be_less_than_high_value));
            } else {
                isValid = isTempValid;
            }
            // Validation reads viewModel.sensorModel, but the user fields are written to the
            // bound sensorModel. The request sends the view model's sensorModel, so the two objects are expected
            // to be the same instance.
            if (isValid) {
                // Stamps the current user's id as both userId and requestedById, and the user type
                // as requestedBy.
                model.setUserId(viewModel.app.getCurrentUser().getUserId());
                model.setRequestedById(viewModel.app.getCurrentUser().getUserId());
                model.setRequestedBy(viewModel.app.getCurrentUser().getUserType());
                // Clearing the three error fields fires their slots, so the next rebind removes
                // the errors from the layouts.
                viewModel.sensorName.set(null);
                viewModel.highTemp.set(null);
                viewModel.lowTemp.set(null);
                // The request is queued asynchronously, and its outcome reaches
                // UpdateTempSensorCallback through TempSensorSaveResponseCallback.
                viewModel.view.showProgressIndicator();
                ConfigureSensorsService repository = viewModel.service;
                TemperatureSensorDetailsModel sensorDetails = viewModel.sensorModel;
                UpdateTempSensorCallback callback = new UpdateTempSensorCallback(viewModel);
                repository.configureSensorsApi.saveTempSensorDetails(sensorDetails).enqueue(new TempSensorSaveResponseCallback(repository, callback));
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String sensorNameError;
        String lowTempError;
        String highTempError;
        TemperatureSensorDetailsModel model = this.sensorModel;
        UpdateTempSensorDetailsViewModel viewModel = this.sensorViewModel;
        // Mask 48 is bits 32 and 16, so texts are read from the model only on a full refresh or a
        // new model; otherwise they stay null and the inputs are not written.
        long modelFlags = dirtyFlags & 48L;
        String sensorName;
        String highTemp;
        String lowTemp;
        if (modelFlags != 0L && model != null) {
            sensorName = model.getSensorName();
            highTemp = model.getHighTemp();
            lowTemp = model.getLowTemp();
        } else {
            sensorName = null;
            highTemp = null;
            lowTemp = null;
        }
        // Mask 47 is every bit but 16. Each inner mask is full refresh and view model plus one
        // field bit: 37 = 32|4|1 sensorName, 38 = 32|4|2 lowTemp, 44 = 32|8|4 highTemp. Example: a
        // lowTemp change sets bit 2, so only the 38 branch runs.
        if ((dirtyFlags & 47L) != 0L) {
            if ((dirtyFlags & 37L) != 0L) {
                ObservableField sensorNameField = null;
                if (viewModel != null) {
                    sensorNameField = viewModel.sensorName;
                }
                // Re-registering each time follows the current view model's field; with no view
                // model the slot is unregistered and the error is null.
                this.updateRegistration(0, sensorNameField);
                sensorNameError = sensorNameField != null ? (String) sensorNameField.get() : null;
            } else {
                sensorNameError = null;
            }

            if ((dirtyFlags & 38L) != 0L) {
                ObservableField lowTempField = null;
                if (viewModel != null) {
                    lowTempField = viewModel.lowTemp;
                }
                this.updateRegistration(1, lowTempField);
                lowTempError = lowTempField != null ? (String) lowTempField.get() : null;
            } else {
                lowTempError = null;
            }

            if ((dirtyFlags & 44L) != 0L) {


                ObservableField highTempField = null;
                if (viewModel != null) {
                    highTempField = viewModel.highTemp;
                }

                this.updateRegistration(3, highTempField);
                highTempError = highTempField != null ? (String) highTempField.get() : null;
            } else {
                highTempError = null;
            }
        } else {
            highTempError = null;
            lowTempError = null;
            sensorNameError = null;
        }

        // Listener and watchers are attached only on the full refresh that the constructor
        // triggers.
        if ((dirtyFlags & 32L) != 0L) {
            this.saveButton.setOnClickListener(saveClickCallback);

            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, this.highTempAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.valueInput, null, null, null, this.lowTempAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.sensorNameInput, null, null, null, this.sensorNameAttrChanged);
        }

        // Input mapping: nameInput shows the high temperature, valueInput the low temperature and
        // sensorNameInput the sensor name.
        if ((dirtyFlags & 48L) != 0L) {
            TextViewBindingAdapter.setText(this.nameInput, highTemp);
            TextViewBindingAdapter.setText(this.valueInput, lowTemp);
            TextViewBindingAdapter.setText(this.sensorNameInput, sensorName);

        }

        // Errors go highTemp to nameLayout, lowTemp to valueLayout and sensorName to unitLayout; a
        // null comes from a cleared field or a missing view model.
        if ((dirtyFlags & 44L) != 0L) {
            AppUtils.setErrorText(this.nameLayout, highTempError);

        }

        if ((dirtyFlags & 38L) != 0L) {
            AppUtils.setErrorText(this.valueLayout, lowTempError);

        }

        if ((dirtyFlags & 37L) != 0L) {
            AppUtils.setErrorText(this.unitLayout, sensorNameError);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 32, which is part of every mask, so the model texts and
            // all three error fields are read again.
            mDirtyFlags = 32L;
        }


        this.requestRebind();

    }

    /**
     * Slots 0 to 3 map to bits 1, 2, 4 and 8, matching the updateRegistration calls in
     * executeBindings and setSensorViewModel; other slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    } else {
                        return onChangeViewModelHighTemp((ObservableField) object, fieldId);
                    }
                } else {
                    return onChangeViewModelMessageLiveData((UpdateTempSensorDetailsViewModel) object, fieldId);
                }
            } else {
                return onChangeViewModelLowTemp((ObservableField) object, fieldId);
            }
        } else {
            return onChangeViewModelSensorName((ObservableField) object, fieldId);
        }

    }

    private boolean onChangeViewModelHighTemp(ObservableField<String> highTemp, int fieldId) {
        // Only fieldId 0, data binding's whole-object change id, marks the slot dirty; other
        // property ids are ignored.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    private boolean onChangeViewModelLowTemp(ObservableField<String> lowTemp, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelMessageLiveData(UpdateTempSensorDetailsViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    private boolean onChangeViewModelSensorName(ObservableField<String> sensorName, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }


}
