/*
 * Holds the views of a date-range filter form and declares one bindable DateFilterViewModel
 * variable. The views are start and end date inputs with their layouts, two buttons, a radio
 * group, and a spinner with a clear button. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and keeps the view references in final fields; setting the
 * variable is left to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jobcard.report.viewmodel.DateFilterViewModel;

public abstract class EntryFormBinding extends ViewDataBinding {

    // views
    public final android.widget.Button button;
    public final android.widget.Button button2;
    public final com.google.android.material.textfield.TextInputEditText inputEndDate;
    public final com.google.android.material.textfield.TextInputEditText inputStartDate;
    public final com.google.android.material.textfield.TextInputLayout inputTlEndDate;
    public final com.google.android.material.textfield.TextInputLayout inputTlStartDate;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.RadioGroup rgRiderFilterType;
    public final android.widget.ImageButton riderClearApp;
    public final android.widget.Spinner riderSpinnerApp;
    // variables
    public DateFilterViewModel viewModel;

    /**
     * Constructor parameters run in a different order from the fields: riderClearApp comes before
     * the linear layouts, and the two input layouts come last after the spinner. Callers must
     * therefore pass arguments in this parameter order, not in field order.
     */
    public EntryFormBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button button, android.widget.Button button2
        , com.google.android.material.textfield.TextInputEditText inputEndDate
        , com.google.android.material.textfield.TextInputEditText inputStartDate
        , android.widget.ImageButton riderClearApp
        , android.widget.LinearLayout linearLayout2, android.widget.LinearLayout linearLayout3
        , android.widget.LinearLayout linearLayout7, android.widget.ProgressBar progressBar3
        , android.widget.RadioButton rbRiderSortCash, android.widget.RadioButton rbRiderSortCard
        , android.widget.RadioGroup rgRiderFilterType, android.widget.Spinner riderSpinnerApp
        , com.google.android.material.textfield.TextInputLayout inputTlEndDate
        , com.google.android.material.textfield.TextInputLayout inputTlStartDate
        , View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.button2 = button2;
        this.inputEndDate = inputEndDate;
        this.inputStartDate = inputStartDate;
        this.inputTlEndDate = inputTlEndDate;
        this.inputTlStartDate = inputTlStartDate;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.rgRiderFilterType = rgRiderFilterType;
        this.riderClearApp = riderClearApp;
        this.riderSpinnerApp = riderSpinnerApp;
    }
    public abstract void setViewModel(DateFilterViewModel viewModel);

}
