/*
 * Binding base for a layout with a RelativeLayout, a TabLayout and a ViewPager. It forwards the
 * standard arguments to ViewDataBinding and keeps only the RelativeLayout, fragmentLauchView, as a
 * field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TabLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RelativeLayout fragmentLauchView;

    public TabLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.RelativeLayout fragmentLauchView
        , @NonNull com.google.android.material.tabs.TabLayout layoutTab
        , @NonNull androidx.viewpager.widget.ViewPager layoutViewPagerP
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentLauchView = fragmentLauchView;
    }
}
