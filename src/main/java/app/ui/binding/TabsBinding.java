/*
 * Declares a base binding that holds a RecyclerView and a tab layout, stored once by the
 * constructor after ViewDataBinding's setup. Tabs are reached through tabLayout, and the binding
 * has no variables or setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final TabLayout tabLayout;

  public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                     RecyclerView recyclerView, TabItem tabAdd, TabItem tabFuel,
                     TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }
}
