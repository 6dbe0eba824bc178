/*
 * Binding base that keeps one RelativeLayout from an inflated layout and forwards the standard
 * arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleRelativeBinding extends ViewDataBinding {

    @Nullable
    public final android.widget.RelativeLayout relativeLayout;

    public SingleRelativeBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @Nullable android.widget.RelativeLayout relativeLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.relativeLayout = relativeLayout;
    }
}
