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

/**
 * Abstract binding for a temperature sensor row, holding a listener and the sensor report model.
 */
public abstract class TempSensorReportBinding extends ViewDataBinding {
    public SensorReportListener mTempSensorViewModel;
    public TempSensorReportModel mTempSensorReport;

    @NonNull
    public final MaterialButton btnMore;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CustomTextView tvAverageTemperature;
    @NonNull
    public final CustomTextView tvEndTime;
    @NonNull
    public final CustomTextView tvMaximumTemperature;
    @NonNull
    public final CustomTextView tvMinimumTemperature;
    @NonNull
    public final CustomTextView tvSensorId;
    @NonNull
    public final CustomTextView tvStartTime;

    /**
     * btnMore comes before cardView here, unlike the other bindings where the card is the first
     * view argument.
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
        this.btnMore = btnMore;
        this.cardView = cardView;
        // Only the tv-prefixed views are stored; the paired unprefixed views (averageTemperature
        // and the rest) and all six image views are dropped.
        this.tvAverageTemperature = tvAverageTemperature;
        this.tvEndTime = tvEndTime;
        this.tvMaximumTemperature = tvMaximumTemperature;
        this.tvMinimumTemperature = tvMinimumTemperature;
        this.tvSensorId = tvSensorId;
        this.tvStartTime = tvStartTime;
    }

    public abstract void setTempSensorViewModel(@Nullable SensorReportListener tempSensorViewModel);

    public abstract void setTempSensorReport(@Nullable TempSensorReportModel tempSensorReport);
}
