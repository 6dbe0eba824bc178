/*
 * Abstract data-binding holder that exposes only a Toolbar and declares no binding variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ToolbarBinding2 extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;

    public ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
