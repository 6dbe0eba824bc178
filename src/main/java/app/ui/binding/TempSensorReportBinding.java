/*
 * Holds the views of a temperature sensor report card for data binding. These are a button, the
 * card, and six text views for current, high and low temperature, date, sensor name and vehicle
 * number. It also has public fields for a listener and the report model. The constructor keeps
 * these eight views by position and drops six ImageViews and the label text views. The listener
 * and model are supplied through two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.reports.callback.SensorReportListener;

import com.google.android.material.button.MaterialButton;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.TempSensorReportModel;

public abstract class TempSensorReportBinding extends ViewDataBinding {
    /**
     * Public, unprefixed and not written by this class.
     */
    public SensorReportListener tempSensorViewModel;
    /**
     * Also never assigned here; it remains null until set from outside this class.
     */
    public TempSensorReportModel tempSensorReport;

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CustomTextView tvCurrentTempValue;
    @NonNull
    public final CustomTextView tvDate;
    @NonNull
    public final CustomTextView tvHighTemp;
    @NonNull
    public final CustomTextView tvLowTemp;
    @NonNull
    public final CustomTextView tvSensorName;
    @NonNull
    public final CustomTextView tvVehicleNumber;

    /**
     * Unlike sibling bindings, the button comes before the card. The field names differ from the
     * parameter names, so go by position. tvAverageTemperature becomes the current value and
     * tvEndTime the date. tvMaximumTemperature and tvMinimumTemperature become high and low,
     * tvSensorId becomes the sensor name and tvStartTime the vehicle number.
     */
    public TempSensorReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      MaterialButton btnMore, CardView cardView, ImageView imageView,
                                      ImageView imageView0, ImageView imageView10, ImageView imageView11,
                                      ImageView imageView2, ImageView imageView3, CustomTextView tvAverageTemperature,
                                      CustomTextView averageTemperature, CustomTextView tvEndTime, CustomTextView endTime,
                                      CustomTextView tvMaximumTemperature, CustomTextView maximumTemperature,
                                      CustomTextView tvMinimumTemperature, CustomTextView minimumTemperature,
                                      CustomTextView tvSensorId, CustomTextView sensorId, CustomTextView tvStartTime,
                                      CustomTextView startTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = btnMore;
        this.cardView = cardView;
        this.tvCurrentTempValue = tvAverageTemperature;
        this.tvDate = tvEndTime;
        this.tvHighTemp = tvMaximumTemperature;
        this.tvLowTemp = tvMinimumTemperature;
        this.tvSensorName = tvSensorId;
        this.tvVehicleNumber = tvStartTime;
    }

    /**
     * Nullable; implementations must handle a missing listener.
     */
    public abstract void setTempSensorViewModel(@Nullable SensorReportListener tempSensorViewModel);

    /**
     * Nullable; an empty card must still bind.
     */
    public abstract void setTempSensorReport(@Nullable TempSensorReportModel tempSensorReport);
}
