/*
 * Holds an ExpiredVehiclesActivityPresenter variable for a layout rooted in a CoordinatorLayout;
 * it keeps no view fields, and a subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.renewal.expired.ExpiredVehiclesActivityPresenter;

public abstract class ViewModelBinding extends ViewDataBinding {
    public ExpiredVehiclesActivityPresenter viewModel;

    public ViewModelBinding(Object dataBindingComponent, View root, int localFieldCount, CoordinatorLayout container) {
        super(dataBindingComponent, root, localFieldCount);
    }

    /**
     * Accepts null; the presenter is held in the public viewModel field.
     */
    public abstract void setViewModel(@Nullable ExpiredVehiclesActivityPresenter viewModel);

}
