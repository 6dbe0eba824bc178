/*
 * Pairs a LinearLayout container with a ProgressBar for a loading view, and carries the
 * CloseReminderPresenter supplied through setLoader.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.maintenance.reminders.CloseReminderPresenter;

public abstract class ProgressLoadingBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final ProgressBar progressBar;

    /**
     * loader starts as null, because the constructor does not assign it.
     */
    public CloseReminderPresenter loader;

    public ProgressLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = linearLayout;
        this.progressBar = progressBar;
    }

    public abstract void setLoader(CloseReminderPresenter aLoader);
}
