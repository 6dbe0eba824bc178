/*
 * Abstract data-binding holder for a form with reason, remarks and amount inputs, inside a card
 * and with cancel and save buttons. It keeps the ConfigFailVehicleModel that the layout binds to.
 * Assigning the model happens through the abstract setter, so the concrete subclass controls
 * rebinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.ConfigFailVehicleModel;

abstract public class ConfigFailVehicleBinding extends ViewDataBinding {
    public final android.widget.Button cancelButton;
    public final android.widget.Button saveButton;
    public final androidx.cardview.widget.CardView cardView;
    public final com.google.android.material.textfield.TextInputEditText reasonEdit;
    public final com.google.android.material.textfield.TextInputEditText remarksEdit;
    public final com.google.android.material.textfield.TextInputEditText amountEdit;
    public final com.google.android.material.textfield.TextInputLayout reasonLayout;
    public final com.google.android.material.textfield.TextInputLayout remarksLayout;
    /**
     * Null until the model is assigned; it is public and mutable, unlike the view fields.
     */
    public ConfigFailVehicleModel mConfigFailVehicle;

    /**
     * Parameters are positional in layout order. The reason and remarks layouts are stored, while
     * the amount layout argument has no field here.
     */
    public ConfigFailVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button cancelButton,
        android.widget.Button saveButton,
        androidx.cardview.widget.CardView cardView,
        com.google.android.material.textfield.TextInputEditText reasonEdit,
        com.google.android.material.textfield.TextInputEditText remarksEdit,
        com.google.android.material.textfield.TextInputEditText amountEdit,
        com.google.android.material.textfield.TextInputLayout reasonLayout,
        com.google.android.material.textfield.TextInputLayout remarksLayout,
        com.google.android.material.textfield.TextInputLayout amountLayout) {
        // ViewDataBinding must be initialised first with the component, root view and local
        // observable field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.cardView = cardView;
        this.reasonEdit = reasonEdit;
        this.remarksEdit = remarksEdit;
        this.amountEdit = amountEdit;
        this.reasonLayout = reasonLayout;
        this.remarksLayout = remarksLayout;
    }
    /**
     * The subclass implementation decides whether a model change triggers a rebind.
     */
    public abstract void setConfigFailVehicle(ConfigFailVehicleModel ConfigFailVehicle);
}
