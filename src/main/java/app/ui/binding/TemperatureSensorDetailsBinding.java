/*
 * Binds a temperature sensor edit form with name and value inputs, three TextInputLayouts and a
 * save button. It has two bindable variables: an UpdateTempSensorDetailsViewModel for actions and
 * a TemperatureSensorDetailsModel for the sensor's data, both set through abstract setters. Every
 * view passed to the constructor is stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.CustomEditText;
import com.dorrimex.elvadex.models.TemperatureSensorDetailsModel;

import app.selbevia.details.UpdateTempSensorDetailsViewModel;

public abstract class TemperatureSensorDetailsBinding extends ViewDataBinding {
    @NonNull
    public final Button saveButton;
    @NonNull
    public final CustomEditText nameInput;
    @NonNull
    public final CustomEditText valueInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextInputLayout valueLayout;
    /**
     * A third layout with no matching edit text field in this class.
     */
    @NonNull
    public final TextInputLayout unitLayout;
    /**
     * View model for the form's bound actions; it is null until set.
     */
    @Bindable
    public UpdateTempSensorDetailsViewModel sensorViewModel;
    /**
     * Sensor data shown and edited in the form; it is null until set.
     */
    @Bindable
    public TemperatureSensorDetailsModel sensorModel;

    /**
     * Stores every argument; none are dropped.
     */
    public TemperatureSensorDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              Button saveButton, CustomEditText nameInput,
                                              CustomEditText valueInput, TextInputLayout nameLayout,
                                              TextInputLayout valueLayout, TextInputLayout unitLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nameInput = nameInput;
        this.valueInput = valueInput;
        this.nameLayout = nameLayout;
        this.valueLayout = valueLayout;
        this.unitLayout = unitLayout;
    }

    /**
     * Implemented by concrete subclasses; null is allowed.
     */
    public abstract void setSensorViewModel(@Nullable UpdateTempSensorDetailsViewModel sensorViewModel);

    /**
     * Implemented by concrete subclasses; null is allowed.
     */
    public abstract void setSensorModel(@Nullable TemperatureSensorDetailsModel sensorModel);
}
