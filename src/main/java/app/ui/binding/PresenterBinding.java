/*
 * Abstract binding whose only state is a mutable presenter field. The CoordinatorLayout argument
 * is passed in but not stored, and setPresenter is left to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.renewal.expired.ExpiredAssetTrackerActivityPresenter;

/**
 * Basic binding with [ExpiredAssetTrackerActivityPresenter]
 */
public abstract class PresenterBinding extends ViewDataBinding {

    public ExpiredAssetTrackerActivityPresenter presenter;

    public PresenterBinding(Object obj, View view, int bindingId, CoordinatorLayout coordinatorLayout) {
        super(obj, view, bindingId);
    }

    public abstract void setPresenter(ExpiredAssetTrackerActivityPresenter actionHelper);

}
