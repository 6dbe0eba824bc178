/*
 * Binds a layout made of a LinearLayout that wraps a CustomCheckboxContainer. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and keeps both
 * views as public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxContainerBinding extends ViewDataBinding {
    @NonNull
    public final com.dorrimex.customcheckboxcontainer.view.CustomCheckboxContainer checkboxContainer;
    @NonNull
    public final android.widget.LinearLayout container;

    public CheckboxContainerBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull com.dorrimex.customcheckboxcontainer.view.CustomCheckboxContainer checkboxContainer
        , @NonNull android.widget.LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkboxContainer = checkboxContainer;
        this.container = container;
    }
}
