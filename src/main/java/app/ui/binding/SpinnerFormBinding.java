/*
 * Binds a dialog form with cancel and add buttons, previous and next image buttons, two spinners
 * and two text views kept as final fields. A ShareLocationPresenter is supplied through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import elvadex.ui.dialog.presenter.ShareLocationPresenter;

public abstract class SpinnerFormBinding extends ViewDataBinding {

    public final Button buttonOne;
    public final Button buttonTwo;
    public final ImageButton buttonPrevious;
    public final ImageButton buttonNext;
    public final LinearLayout layoutContent;
    public final Spinner spinnerTimePeriod;
    public final Spinner spinnerTwo;
    public final TextView textOne;
    public final TextView textTwo;

    public ShareLocationPresenter viewModel;

    /**
     * Positional parameters of repeated types, such as two Spinners and two RelativeLayouts, mean
     * a swapped argument compiles and binds the wrong view.
     */
    public SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button buttonCancel, Button buttonAdd, ImageButton buttonPrev,
                                 ImageButton buttonNext, LinearLayout layout, LinearLayout layoutPrv,
                                 LinearLayout layoutNext, ProgressBar progressBar, RelativeLayout layoutVehicleRelation,
                                 Spinner spinnerVehicle, Spinner spinnerPeriod, RelativeLayout buyerLayout,
                                 TextView textFirst, TextView textSecond, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        // buttonOne holds buttonCancel and buttonTwo holds buttonAdd. textOne and textTwo below
        // hold textFirst and textSecond.
        this.buttonOne = buttonCancel;
        this.buttonTwo = buttonAdd;
        this.buttonPrevious = buttonPrev;
        this.buttonNext = buttonNext;
        this.layoutContent = layout;
        // spinnerTimePeriod holds the argument passed as spinnerVehicle, and spinnerTwo holds the
        // one passed as spinnerPeriod.
        this.spinnerTimePeriod = spinnerVehicle;
        this.spinnerTwo = spinnerPeriod;
        this.textOne = textFirst;
        this.textTwo = textSecond;
    }

    public abstract void setViewModel(ShareLocationPresenter viewModel);
}
