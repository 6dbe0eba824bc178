/*
 * Abstract binding for a small input layout with a progress bar, a spinner and a submit button. It
 * keeps each view, plus the container LinearLayout, in a final field. A TimeZonePresenter is held
 * in a mutable field set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import elvadex.ui.dialog.presenter.TimeZonePresenter;

public abstract class ProgressSpinnerBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final Spinner spinner;
    public final Button submitButton;
    /**
     * Presenter for the spinner form; null until assigned.
     */
    public TimeZonePresenter mViewModel;

    public ProgressSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutInput, ProgressBar progressBar, Spinner spinner, Button submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // The container passed as layoutInput is exposed as rootLayout.
        this.rootLayout = layoutInput;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(TimeZonePresenter viewModel);

}
