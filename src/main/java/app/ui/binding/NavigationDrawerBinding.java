/*
 * Binds a navigation drawer whose toolbar and header are included layouts with their own bindings.
 * setUser passes a user model to the header binding. setViewModel wires the navigation view's item
 * clicks to the presenter through one reusable listener, whose value field is updated on each
 * rebind. The dirty bits are 0x1 for a toolbar change, 0x2 for the presenter, 0x4 for the user and
 * 0x8 for a full refresh. The two included bindings are invalidated, checked and executed together
 * with this one.
 */
package app.ui.binding;

import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.UserModel;

import app.presenter.home.HomePresenter;

public class NavigationDrawerBinding extends NavDrawerUserBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final UserInfoBinding navHeader;
    public long mDirtyFlags = -1L;
    /**
     * Cached and reused across rebinds, so a new presenter only swaps the listener's value.
     */
    public NavigationItemSelectedListener
            mViewModelOnNavigationItemSelectedAndroidViewMenuMenuItem;
    public NavigationDrawerBinding(DataBindingComponent bindingComponent,
        View root) {
            // Uses 4 slots and no id-only views: the root drawer at 0, the navigation view at 1,
            // the included toolbar at 2 and the header at 3.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                    null));
}
private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
        super(bindingComponent, root, 2,
                (app.ui.binding.ToolbarBinding) bindings[2],
                (DrawerLayout) bindings[0],
                (NavigationView) bindings[1]
        );
        // Registering each included binding as contained runs its rebinds through this parent.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.drawerLayout.setTag(null);
        this.navHeader = (app.ui.binding.UserInfoBinding) bindings[3];
        if (this.navHeader != null) {
            setContainedBinding(this.navHeader);
        }
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // On a full refresh, 0x8 falls inside both masks 0xa and 0xc, so the listener and the
            // user are both applied again.
            mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated as well.
        toolbarBinding.invalidateAll();
        navHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setUser(UserModel user) {
        // The user is not registered with updateRegistration, so changes inside it are not
        // observed; only another setUser call refreshes the header.
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setViewModel(HomePresenter viewModel) {
        // Local field id 1 routes presenter change callbacks to onChangeViewModel.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 1 is the presenter and id 0 the toolbar binding; any other id reports no change.
        switch (localFieldId) {
            case 1 :
                return onChangeViewModel((HomePresenter) object, fieldId);
            case 0 :
                return onChangeAppBar((app.ui.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(HomePresenter ViewModel, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A toolbar change sets bit 0x1, which neither mask in executeBindings tests, so it updates no
     * view here.
     */
    private boolean onChangeAppBar(app.ui.binding.ToolbarBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePresenter viewModel = NavigationDrawerBinding.this.viewModel;
        NavigationItemSelectedListener viewModelOnNavigationItemSelectedAndroidViewMenuMenuItem = null;
        UserModel user = NavigationDrawerBinding.this.user;
        // When there is a presenter, the code reuses or creates the listener and points it at that
        // presenter. With a null presenter the local stays null, so the setter below passes null
        // and the navigation view loses its listener.
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            viewModelOnNavigationItemSelectedAndroidViewMenuMenuItem = mViewModelOnNavigationItemSelectedAndroidViewMenuMenuItem;
            if (viewModelOnNavigationItemSelectedAndroidViewMenuMenuItem == null) {
                viewModelOnNavigationItemSelectedAndroidViewMenuMenuItem = new NavigationItemSelectedListener();
                mViewModelOnNavigationItemSelectedAndroidViewMenuMenuItem = viewModelOnNavigationItemSelectedAndroidViewMenuMenuItem;
            }
            viewModelOnNavigationItemSelectedAndroidViewMenuMenuItem.value = viewModel;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A new user or a full refresh hands the user, which may be null, to the header
            // binding.
            navHeader.setUserModel(user);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.navigationView.setNavigationItemSelectedListener(viewModelOnNavigationItemSelectedAndroidViewMenuMenuItem);
        }
        // The included bindings run after this one, so the user just passed to the header shows in
        // the same pass.
        toolbarBinding.executePendingBindings();
        navHeader.executePendingBindings();
    }

    // Listener Stub Implementations
    public static class NavigationItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
        /**
         * Assigned by executeBindings before the listener is attached.
         */
        public HomePresenter value;
        /**
         * Forwards each selected item to the presenter; returning true tells the navigation view
         * to show that item as selected.
         */
        @Override
        public boolean onNavigationItemSelected(MenuItem item) { this.value.handleNavigationItem(item);
            return true; }
    }

    static {
        // Index 0, the drawer, includes the app bar layout at slot 2, and index 1, the navigation
        // view, includes the header layout at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"app_bar_menu"}, new int[] {2}, new int[] {R.layout.app_bar_menu});
        sIncludes.setIncludes(1, new String[] {"nav_header_menu"}, new int[] {3}, new int[] {R.layout.nav_header_menu});
    }
}
