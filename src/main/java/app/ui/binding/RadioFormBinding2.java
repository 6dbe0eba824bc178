/*
 * Binds a filter dialog with a radio group of two radio buttons, start and end date inputs,
 * previous and next buttons, two spinners and a title. Fourteen of these views are kept as final
 * fields, and a GeoFenceDateFilterViewModel is supplied through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import reports.filter.GeoFenceDateFilterViewModel;

public abstract class RadioFormBinding2 extends ViewDataBinding {

    public final Button buttonOne;
    public final Button buttonTwo;
    public final TextInputEditText inputOne;
    public final TextInputEditText inputTwo;
    public final ImageButton buttonPrevious;
    public final ImageButton buttonNext;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;
    public final RadioGroup radioGroup;
    public final Spinner spinnerOne;
    public final Spinner spinnerTwo;
    public final TextInputLayout layoutInputOne;
    public final TextInputLayout layoutInputTwo;
    public final TextView textTitle;

    public GeoFenceDateFilterViewModel viewModel;

    /**
     * Several parameters share a type with a field of a different name, so assign by position, not
     * by matching names.
     */
    public RadioFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                Button buttonCancel, Button buttonAdd, TextInputEditText inputStartDate,
                                TextInputEditText inputEndDate, ImageButton buttonPrev, ImageButton buttonNext,
                                LinearLayout layout, LinearLayout layoutOne, LinearLayout layoutDateFrom,
                                LinearLayout layoutDateTo, ProgressBar progressBar, RadioButton radioTimePeriod,
                                RadioButton radioDateFilter, RadioGroup radioGroup, Spinner spinnerVehicles,
                                Spinner spinnerDateRange, TextInputLayout layoutStartDate, TextInputLayout layoutEndDate,
                                TextView textDialogTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        // buttonOne holds buttonCancel, and buttonTwo holds buttonAdd.
        this.buttonOne = buttonCancel;
        this.buttonTwo = buttonAdd;
        // inputOne and inputTwo hold the start and end date inputs. layoutInputOne and
        // layoutInputTwo below take layoutStartDate and layoutEndDate in the same start-then-end
        // order.
        this.inputOne = inputStartDate;
        this.inputTwo = inputEndDate;
        this.buttonPrevious = buttonPrev;
        this.buttonNext = buttonNext;
        // layoutOne holds the parameter named layout, not the one named layoutOne, and layoutTwo
        // holds layoutDateFrom. Matching arguments by name would bind the wrong containers.
        this.layoutOne = layout;
        this.layoutTwo = layoutDateFrom;
        this.radioGroup = radioGroup;
        // spinnerOne holds spinnerVehicles, and spinnerTwo holds spinnerDateRange.
        this.spinnerOne = spinnerVehicles;
        this.spinnerTwo = spinnerDateRange;
        this.layoutInputOne = layoutStartDate;
        this.layoutInputTwo = layoutEndDate;
        this.textTitle = textDialogTitle;
    }

    public abstract void setViewModel(GeoFenceDateFilterViewModel viewModel);
}
