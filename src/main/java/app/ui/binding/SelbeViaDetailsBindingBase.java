/*
 * Declares the abstract data-binding base for a sensor details screen. The constructor hands the
 * binding component, root and local field count to ViewDataBinding. It then keeps sixteen text
 * views in final fields: eight values, each followed by its title. The model and presenter fields
 * are left null by the constructor; subclasses implement setModel and setPresenter to receive
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.SelbeViaDetailsModel;

import app.selbevia.details.SelbeViaDetailsFragmentBase;

/**
 * Base of the binding that SelbeViaDetailsBindingImpl implements: the views it is given and the
 * variables it binds.
 */
public abstract class SelbeViaDetailsBindingBase extends ViewDataBinding {
    /**
     * Parameters arrive as value-then-title pairs and are assigned in the same order. A subclass
     * must pass views in that order, or values and titles end up swapped.
     */
    public final TextView fuelTypeView;
    public final TextView tvFuelTypeTitle;
    public final TextView highFuelView;
    public final TextView tvHighFuelTitle;
    public final TextView lowFuelView;
    public final TextView tvLowFuelTitle;
    public final TextView sensorNameView;
    public final TextView tvSensorNameTitle;
    public final TextView sensorTypeView;
    public final TextView tvSensorTypeTitle;
    public final TextView tankCapView;
    public final TextView tvTankCapacityTitle;
    public final TextView theftChangeView;
    public final TextView tvTheftChangeValueTitle;
    public final TextView theftPeriodView;
    public final TextView tvTheftPeriodTitle;
    /**
     * Public and non-final; the constructor does not set them, so they stay null until assigned.
     */
    public SelbeViaDetailsModel model;
    public SelbeViaDetailsFragmentBase presenter;

    public SelbeViaDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextView fuelTypeView,
            TextView tvFuelTypeTitle,
            TextView highFuelView,
            TextView tvHighFuelTitle,
            TextView lowFuelView,
            TextView tvLowFuelTitle,
            TextView sensorNameView,
            TextView tvSensorNameTitle,
            TextView sensorTypeView,
            TextView tvSensorTypeTitle,
            TextView tankCapView,
            TextView tvTankCapacityTitle,
            TextView theftChangeView,
            TextView tvTheftChangeValueTitle,
            TextView theftPeriodView,
            TextView tvTheftPeriodTitle) {
        // localFieldCount sizes the base class's table of observed objects; a subclass passes the
        // number of observables it registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.fuelTypeView = fuelTypeView;
        this.tvFuelTypeTitle = tvFuelTypeTitle;
        this.highFuelView = highFuelView;
        this.tvHighFuelTitle = tvHighFuelTitle;
        this.lowFuelView = lowFuelView;
        this.tvLowFuelTitle = tvLowFuelTitle;
        this.sensorNameView = sensorNameView;
        this.tvSensorNameTitle = tvSensorNameTitle;
        this.sensorTypeView = sensorTypeView;
        this.tvSensorTypeTitle = tvSensorTypeTitle;
        this.tankCapView = tankCapView;
        this.tvTankCapacityTitle = tvTankCapacityTitle;
        this.theftChangeView = theftChangeView;
        this.tvTheftChangeValueTitle = tvTheftChangeValueTitle;
        this.theftPeriodView = theftPeriodView;
        this.tvTheftPeriodTitle = tvTheftPeriodTitle;
    }

    /**
     * Each concrete binding supplies how a new model or presenter is recorded and rebound.
     */
    public abstract void setModel(SelbeViaDetailsModel model);

    public abstract void setPresenter(SelbeViaDetailsFragmentBase presenter);
}
