/*
 * Abstract binding that exposes one CoordinatorLayout, set once in the constructor, while the
 * other three arguments pass to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Basic binding with [CoordinatorLayout]
 */
public abstract class CoordinatorBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorBinding(Object obj, View view, int bindingId, CoordinatorLayout coordinatorLayout) {
        super(obj, view, bindingId);
        this.coordinatorLayout = coordinatorLayout;
    }

}
