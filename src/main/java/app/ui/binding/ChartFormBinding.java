/*
 * Holds the views of a sensor graph form (a LineChart, a Spinner, a text input with its layout, a
 * save button, a plain label and a VerticalTextView label) and a SensorGraphReportPresenter
 * variable. ViewDataBinding handles rebinding, and a subclass supplies setModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.fuel.report.SensorGraphReportPresenter;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.common.views.VerticalTextView;

public abstract class ChartFormBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextInputEditText input;
    @NonNull
    public final LineChart chart;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView label;
    @NonNull
    public final VerticalTextView verticalLabel;
    /**
     * Presenter read by the layout's expressions; it is supplied through setModel, so the setter
     * and field names differ from the type's name.
     */
    public SensorGraphReportPresenter model;

    /**
     * View arguments map by position, so callers must pass them in this exact order; a swap
     * between arguments of the same type still compiles.
     */
    public ChartFormBinding(Object dataBindingComponent, View root, int localFieldCount
            , MaterialButton saveButton, TextInputEditText input, LineChart chart, LinearLayout chartController
            , Spinner spinner, TextInputLayout inputLayout, TextView label, VerticalTextView verticalLabel) {
        super(dataBindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.input = input;
        this.chart = chart;
        this.spinner = spinner;
        this.inputLayout = inputLayout;
        this.label = label;
        this.verticalLabel = verticalLabel;
    }

    /**
     * Declared nullable, so an implementation must accept a call that clears the presenter.
     */
    public abstract void setModel(@Nullable SensorGraphReportPresenter model);

}
