/*
 * Abstract binding for a layout with an action button inside a RelativeLayout alongside a progress
 * bar. A concrete subclass supplies the mapped views, and the button and the container are exposed
 * as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonProgressBinding extends ViewDataBinding {

    public ButtonProgressBinding(Object bindingComponent, View root, int localFieldCount, Button buttonAction, RelativeLayout container, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.buttonAction = buttonAction;
        this.container = container;
    }

    public final Button buttonAction;
    public final RelativeLayout container;
}
