/*
 * Holds a status-update form with two buttons, a text input, an image button, a status spinner, a
 * label and a progress bar, bound to an UpdateStatusPresenter. The constructor stores the views it
 * needs, and the presenter arrives through the abstract setPresenter.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.tyre.list.UpdateStatusPresenter;

public abstract class FormWithSpinnerBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final TextInputEditText inputField;
    public final ImageButton imageButton;
    public final LinearLayout linearLayout;
    public final Spinner spinnerStatus;
    public final TextInputLayout textInputLayout;
    public final TextView textView;
    public final ProgressBar progressBar;


    /**
     * Starts as null, because the constructor does not set it.
     */
    public UpdateStatusPresenter presenter;

    public FormWithSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button firstButton, Button secondButton, TextInputEditText editText, ImageButton imageButton, LinearLayout linearLayout,
                                     LinearLayout secondLinearLayout, ProgressBar progressBar, RelativeLayout relativeLayout, Spinner spinnerStatus,
                                     TextInputLayout textInputLayout, TextView textView, View view) {
        // Arguments are not all kept. The second LinearLayout, the RelativeLayout and the trailing
        // plain View are dropped, and progressBar, although passed seventh, is assigned last.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        // The edit text is stored as inputField, separately from its TextInputLayout, which is
        // kept in textInputLayout.
        this.inputField = editText;
        this.imageButton = imageButton;
        this.linearLayout = linearLayout;
        this.spinnerStatus = spinnerStatus;
        this.textInputLayout = textInputLayout;
        this.textView = textView;
        this.progressBar = progressBar;
    }

    public abstract void setPresenter(UpdateStatusPresenter aPresenter);
}
