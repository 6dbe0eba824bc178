/*
 * Holds a user-screen navigation drawer: it keeps the drawer, its NavigationView and the nested
 * toolbar binding. Subclasses implement the two setters that push a HomePresenter and a UserModel
 * into the layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.presenter.home.HomePresenter;
import com.google.android.material.navigation.NavigationView;
import com.dorrimex.elvadex.models.UserModel;

public abstract class NavDrawerUserBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;

    public final ToolbarBinding toolbarBinding;

    public final NavigationView navigationView;

    // variables
    public HomePresenter viewModel;
    public UserModel user;

    public NavDrawerUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ToolbarBinding toolbarBinding, DrawerLayout drawerLayout, NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }


    public abstract void setViewModel(HomePresenter viewModel);

    /**
     * Paired with setViewModel; both setters are abstract, so how and when the layout rebinds
     * after either call depends on the subclass.
     */
    public abstract void setUser(UserModel user);
}
