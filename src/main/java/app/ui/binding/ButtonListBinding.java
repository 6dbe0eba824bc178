/*
 * Holds a button above a RecyclerView for the expired-vehicle list, with an
 * ExpiredVehicleListPresenter kept in selection and set through setSelection.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.renewal.expired.ExpiredVehicleListPresenter;

public abstract class ButtonListBinding extends ViewDataBinding {

    public final Button button;
    public final RecyclerView recyclerView;

    /**
     * Starts as null, because the constructor does not assign it.
     */
    public ExpiredVehicleListPresenter selection;

    public ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
    }

    public abstract void setSelection(ExpiredVehicleListPresenter aSelection);
}
