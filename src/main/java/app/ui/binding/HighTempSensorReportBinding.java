/*
 * Abstract binding for a high-temperature sensor report card. It keeps the card view, an action
 * image button and six text views, and declares setters for the sensorReport and sensorState
 * variables held in the public fields at the end. A concrete subclass maps the views and
 * implements the setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.HighTempSensorReportModel;
import app.reports.callback.DateRangeCallback;

public abstract class HighTempSensorReportBinding extends ViewDataBinding {

    public HighTempSensorReportBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView icon1, ImageView icon2, ImageButton buttonAction, ImageView icon3, ImageView icon4, ImageView icon5, ImageView icon6, CustomTextView titleText, CustomTextView label1, CustomTextView sensorLabelText, CustomTextView label2, CustomTextView sensorValueText, CustomTextView label3, CustomTextView sensorUnitText, CustomTextView label4, CustomTextView sensorStatusText, CustomTextView label5, CustomTextView sensorTimeText, CustomTextView label6) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        // Field names differ from parameter names: timeText holds titleText, subtitleText holds
        // sensorLabelText, and titleText holds sensorTimeText, while the value, unit and status
        // fields follow their own parameters.
        this.actionButton = buttonAction;
        this.timeText = titleText;
        this.subtitleText = sensorLabelText;
        this.valueText = sensorValueText;
        this.unitText = sensorUnitText;
        this.statusText = sensorStatusText;
        this.titleText = sensorTimeText;
    }

    public abstract void setSensorReport(HighTempSensorReportModel sensorReport);

    public abstract void setSensorState(DateRangeCallback sensorState);

    public final CardView cardView;
    public final ImageButton actionButton;

    public final CustomTextView timeText;
    public final CustomTextView subtitleText;
    public final CustomTextView valueText;
    public final CustomTextView unitText;
    public final CustomTextView statusText;
    public final CustomTextView titleText;

    /**
     * Storage for the variable taken by setSensorReport; this class never assigns it itself.
     */
    public HighTempSensorReportModel sensorReport;

    /**
     * Storage for the variable taken by setSensorState; this class never assigns it itself.
     */
    public DateRangeCallback sensorState;
}
