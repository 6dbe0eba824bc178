/*
 * Binds a drawer screen made of an included app bar and an included custom navigation view, and
 * passes its device view model to the navigation view's binding through setTyre. setViewModel
 * registers the model, sets a dirty bit and requests a rebind. executeBindings then forwards the
 * model and runs both included bindings. The dirty bits are 0x1 for an app bar change, 0x2 for the
 * view model, 0x4 for a navigation binding change and 0x8 for a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dorrimex.elvadex.R;

import app.core.main.utility.device.DeviceViewModel;

public class UtilityHomeBinding extends NavDrawerDeviceBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The container that hosts the included navigation view, at slot 1.
     */
    public final LinearLayout navContainer;
    public long mDirtyFlags = -1L;
    public UtilityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // Uses 6 slots: the drawer at 0 and the container at 1 by tag, the header layout at 2 and
        // the navigation view at 5 by id, and the included app bar at 3 and navigation binding at
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,
                sViewsWithIds));
    }

    private UtilityHomeBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 3,
                (app.ui.binding.ToolbarBinding2) bindings[3],
                (app.ui.binding.TyreDetailsBinding2) bindings[4],
                (DrawerLayout) bindings[0],
                (android.view.View) bindings[2],
                (NavigationView) bindings[5]);
        // Registering each included binding as contained runs its rebinds through this parent.
        if (this.navHeaderBinding != null) {
            setContainedBinding(this.navHeaderBinding);
        }
        if (this.navMenuBinding != null) {
            setContainedBinding(this.navMenuBinding);
        }
        this.drawerLayout.setTag(null);
        this.navContainer = (LinearLayout) bindings[1];
        this.navContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside mask 0xa, so a full refresh sends the view model again.
            mDirtyFlags = 0x8L;
        }
        navHeaderBinding.invalidateAll();
        navMenuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (navMenuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DeviceViewModel viewModel) {
        // Local field id 1 routes model change callbacks to onChangeViewModel.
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
        // Id 0 is the app bar, 1 the view model and 2 the navigation binding. Only the view-model
        // bit drives a view update, since no mask tests 0x1 or 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((app.ui.binding.ToolbarBinding2) object, fieldId);
            case 1 :
                return onChangeViewModel((DeviceViewModel) object, fieldId);
            case 2 :
                return onChangeUtilityNavigation((app.ui.binding.TyreDetailsBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(app.ui.binding.ToolbarBinding2 AppBar, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DeviceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUtilityNavigation(app.ui.binding.TyreDetailsBinding2 UtilityNavigation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        DeviceViewModel viewModel = this.viewModel;
        // Mask 0xa matches a new view model or a full refresh, and the value is passed on even
        // when null. For example, after setViewModel the flags are 0x2, 0x2 & 0xa is nonzero, and
        // setTyre runs.
        if ((dirtyFlags & 0xaL) != 0) {
            this.navMenuBinding.setTyre(viewModel);
        }
        // The included bindings execute after the view model is handed over, so the navigation
        // view reflects it in the same pass.
        navHeaderBinding.executePendingBindings();
        navMenuBinding.executePendingBindings();
    }

    static {
        // Index 0, the drawer, includes the app bar at slot 3, and index 1, the container,
        // includes the navigation view at slot 4; the id map adds slots 5 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"app_bar_utility_home"}, new int[] {3}, new int[] {R.layout.app_bar_utility_home});
        sIncludes.setIncludes(1, new String[] {"custom_utility_navigation_view"}, new int[] {4}, new int[] {R.layout.custom_utility_navigation_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 5);
        sViewsWithIds.put(R.id.headerLayout, 2);
    }
}
