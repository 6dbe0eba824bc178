/*
 * Holds the views of a navigation drawer layout used for device screens and leaves binding of the
 * DeviceViewModel to a concrete subclass. The constructor keeps the drawer and the two nested
 * header and menu bindings as final fields, so callers reach nested views through them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.core.main.utility.device.DeviceViewModel;
import com.google.android.material.navigation.NavigationView;

public abstract class NavDrawerDeviceBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;

    public final ToolbarBinding2 navHeaderBinding;

    public final TyreDetailsBinding2 navMenuBinding;

    // variables
    public DeviceViewModel viewModel;

    public NavDrawerDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ToolbarBinding2 navHeaderBinding, TyreDetailsBinding2 navMenuBinding,
                                  DrawerLayout drawerLayout, View toolbarLayout,
                                  NavigationView navigationView) {
        // The binding component, root view and local field count go unchanged to ViewDataBinding,
        // which owns rebind scheduling.
        super(_bindingComponent, _root, _localFieldCount);
        this.navHeaderBinding = navHeaderBinding;
        this.navMenuBinding = navMenuBinding;
        this.drawerLayout = drawerLayout;
    }


    public abstract void setViewModel(DeviceViewModel viewModel);
}
