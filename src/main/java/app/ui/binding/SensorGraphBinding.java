/*
 * Concrete data binding for the sensor graph report form. It fills the chart form base from nine
 * view slots and keeps a SensorGraphReportPresenter's startDateText and startDateError in step
 * with the date input and its layout. Clicks on the input and the save button are routed through
 * two ClickPositionListeners. One dirtyFlags bitmask drives executeBindings: bit 1 is the error
 * field, bit 2 the text field, bit 4 the presenter and bit 8 a full invalidation. Typed edits flow
 * back to the presenter through textWatcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.InverseBindingListener;
import androidx.fragment.app.FragmentActivity;

import app.fuel.report.SensorGraphReportPresenter;
import app.ui.click.ClickPositionListener;
import app.util.time.AppUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.common.views.VerticalTextView;
import com.dorrimex.elvadex.sensorReports.SensorGraphReportActivity;
import report.datefilter.DatePickerFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings({"unchecked","deprecation"})
public class SensorGraphBinding extends ChartFormBinding implements ClickPositionListener.ItemClickCallback {

    public static final SparseIntArray idToLayoutMap;

    static {
        idToLayoutMap = new SparseIntArray();
        idToLayoutMap.put(R.id.llCustomDateAndPoints, 4);
        idToLayoutMap.put(R.id.spNoOfPoints, 5);
        idToLayoutMap.put(R.id.lineChartSensorGraph, 6);
        idToLayoutMap.put(R.id.tvXAxisTitle, 7);
        idToLayoutMap.put(R.id.tvYAxisTitle, 8);
    }

    public final RelativeLayout rootLayout;
    public final View.OnClickListener refreshClickListener;
    public final View.OnClickListener fetchClickListener;

    // Two-way binding: writes the edited text back into the model's start date field
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the input's text into the presenter's startDateText, skipping the write when
            // the presenter or that field is null. The write sets bit 2, and the rebind writes the
            // same text back. TextViewBindingAdapter.setText skips the write when the contents are
            // unchanged, so the edit does not loop.
            String value = TextViewBindingAdapter.getTextString(input);
            SensorGraphReportPresenter viewModel = model;
            boolean valueViewModelJavaLangObjectNull;
            if ((valueViewModelJavaLangObjectNull = (viewModel != null))) {
                ObservableField<String> field = viewModel.startDateText;
                valueViewModelJavaLangObjectNull = (field != null);
                if (valueViewModelJavaLangObjectNull)
                    field.set(value);
            }
        }
    };

    public long dirtyFlags = -1;

    public SensorGraphBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings fills nine slots, and the private constructor casts each one, so the layout
        // must hold these view types at these slots.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, null, idToLayoutMap));
    }

    private SensorGraphBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order for the base class: button 3, edit text 2, chart 6, row 4, spinner 5, input
        // layout 1, axis titles 7 and 8. The 3 matches the three observable slots registered here.
        super(component, root, 3, (MaterialButton) bindings[3],
                (TextInputEditText) bindings[2],
                (LineChart) bindings[6],
                (LinearLayout) bindings[4],
                (Spinner) bindings[5],
                (TextInputLayout)bindings[1],
                (TextView) bindings[7],(VerticalTextView) bindings[8]);

        this.saveButton.setTag(null);
        this.input.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.fetchClickListener = new ClickPositionListener(this, 2);

        this.refreshClickListener = new ClickPositionListener(this, 1);

        invalidateAll();
    }

    @Override
    public void setModel(@Nullable SensorGraphReportPresenter model) {
        // Registers the presenter in slot 2, so its notifications arrive as onFieldChange index 2.
        // Bit 4 passes masks 13 and 14, so both date fields are reread and re-registered, but it
        // fails mask 8, so listeners are not reattached.
        updateRegistration(2, model);
        this.model = model;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(178);
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        boolean viewModelJavaLangObjectNull = false;

        switch (index) {
            case 1:
                // Id 1, the date input, opens a DatePickerFragment seeded with the current time.
                // model.view must be a SensorGraphReportActivity or the cast throws
                // ClassCastException.
                viewModelJavaLangObjectNull = (this.model != null);
                if (viewModelJavaLangObjectNull) {
                    FragmentActivity activity = (SensorGraphReportActivity) this.model.view;
                    DatePickerFragment.newInstance(null, System.currentTimeMillis())
                            .show(activity.getSupportFragmentManager(), DatePickerFragment.class.getName());
                }
                break;
            case 2:
                viewModelJavaLangObjectNull = (this.model != null);
                if (viewModelJavaLangObjectNull) {
                    this.model.loadGraph();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;

        // The flags are copied and cleared under the lock so that bits set during the bind stay
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String modelStartDateTextModelStartDate = null;
        String modelStartDateErrorModelStartDate = null;

        SensorGraphReportPresenter model = this.model;

        // 15 covers bits 1, 2, 4 and 8; 13 (8|4|1) selects the error field and 14 (8|4|2) the text
        // field. Example: a startDateText change sets only bit 2, 2 & 13 is 0 and 2 & 14 is 2, so
        // only the text is reread.
        if ((dirtyFlags & 15L) != 0) {
            if ((dirtyFlags & 13L) != 0) {
                ObservableField modelStartDateError = null;
                if (model != null) {
                    modelStartDateError = model.startDateError;
                }
                // Re-registering slot 0 follows the presenter's current error field, so a replaced
                // presenter's old field no longer triggers rebinds. With no presenter or field,
                // the error stays null.
                updateRegistration(0, modelStartDateError);
                if (modelStartDateError != null) {
                    modelStartDateErrorModelStartDate = (String) modelStartDateError.get();
                }
            }

            if ((dirtyFlags & 14L) != 0) {
                ObservableField modelStartDateText = null;
                if (model != null) {
                    modelStartDateText = model.startDateText;
                }

                // Slot 1 follows the text field the same way. With no presenter or field, the
                // input's text is set to null.
                updateRegistration(1, modelStartDateText);
                if (modelStartDateText != null) {
                    modelStartDateTextModelStartDate = (String) modelStartDateText.get();
                }
            }
        }

        // Only invalidateAll sets bit 8, so the click listeners and the watcher are attached on
        // the first bind and after later invalidations, not on presenter changes.
        if ((dirtyFlags & 8L) != 0) {
            this.saveButton.setOnClickListener(this.fetchClickListener);

            this.input.setOnClickListener(this.refreshClickListener);
            // The inverse listener is passed as the attribute-change hook and the three watcher
            // callbacks are null, so each text change runs textWatcher.
            TextViewBindingAdapter.setTextWatcher(this.input,
                    null, null, null, textWatcher);
        }

        if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(this.input, modelStartDateTextModelStartDate);
        }
        if ((dirtyFlags & 13L) != 0) {
            AppUtils.setFieldError(this.inputLayout, modelStartDateErrorModelStartDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int i) {
        // Indexes match the updateRegistration slots: 0 is the error field, 1 the text field and 2
        // the presenter. Any other index reports no change.
        switch (index) {
            case 0:
                return onChangeModelStartDateError(object, i);
            case 1:
                return onChangeModelStartDateText(object, i);
            case 2:
                return onChangeModel(object, i);
        }
        return false;
    }

    private boolean onChangeModelStartDateError(Object object, int i) {

        // Only notifications with property id 0 set bit 1; other ids return false.
        if (i != 0) return false;

        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeModelStartDateText(Object object, int i) {

        if (i != 0) return false;

        synchronized(this) {
            this.dirtyFlags |= 2;
        }

        return true;
    }

    private boolean onChangeModel(Object object, int i) {
        if (i != 0) return false;

        synchronized(this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object object) {
        boolean _boolean = false;
        if (178 == i) {
            setModel((SensorGraphReportPresenter) object);
            _boolean = true;
        }

        return _boolean;
    }
}
