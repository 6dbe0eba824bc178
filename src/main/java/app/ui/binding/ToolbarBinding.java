/*
 * Exposes a layout whose only view of interest is a Toolbar, with no bindable variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    /**
     * The Toolbar is stored; the root view itself is held by ViewDataBinding.
     */
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
