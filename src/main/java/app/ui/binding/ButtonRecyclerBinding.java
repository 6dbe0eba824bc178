/*
 * Abstract binding for a layout that pairs one action button with a RecyclerView. It holds both
 * views as final fields and an ExpiredAssetTrackerListPresenter in a mutable field, which
 * subclasses assign through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.renewal.expired.ExpiredAssetTrackerListPresenter;

public abstract class ButtonRecyclerBinding extends ViewDataBinding {
    public final Button actionButton;
    public final RecyclerView itemsList;
    public ExpiredAssetTrackerListPresenter mViewModel;

    public ButtonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = button;
        this.itemsList = recyclerView;
    }

    public abstract void setViewModel(ExpiredAssetTrackerListPresenter viewModel);

}
