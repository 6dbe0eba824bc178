/*
 * Backs a sensor report card with an action MaterialButton, a CardView and seven text fields, plus
 * the SelbeViaReportModel and SensorReportCallback its layout binds to. The constructor stores the
 * button, the card and one text view per row. Both variables come in through abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.SelbeViaReportModel;

import app.reports.callback.SensorReportCallback;

public abstract class SelbeViaReportBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final CardView cardView;
    public final CustomTextView labelText;
    public final CustomTextView valueText;
    public final CustomTextView unitText;
    public final CustomTextView maxText;
    public final CustomTextView minText;
    public final CustomTextView averageText;
    public final CustomTextView statusText;

    /**
     * sensorReport and presenter start as null, because the constructor leaves them unset.
     */
    public SelbeViaReportModel sensorReport;
    public SensorReportCallback presenter;

    public SelbeViaReportBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnReport, CardView cardView, ImageView ivSensorNo, ImageView ivNetVolume, ImageView ivAmbientTemp,
                                      ImageView ivInitFuel, ImageView ivFinalFuel, ImageView ivSensorId, ImageView ivStartDate,
                                      CustomTextView sensor, CustomTextView sensorVal, CustomTextView netVolume, CustomTextView netVolumeVal,
                                      CustomTextView ambientTemp, CustomTextView ambientTempVal, CustomTextView sensorId, CustomTextView sensorIdVal,
                                      CustomTextView startDate, CustomTextView startDateVal, CustomTextView initFuel, CustomTextView initFuelVal,
                                      CustomTextView statusText, CustomTextView statusVal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = btnReport;
        this.cardView = cardView;
        // Six fields take title views with differing names: sensor goes to labelText, netVolume to
        // valueText, ambientTemp to unitText, sensorId to maxText, startDate to minText and
        // initFuel to averageText.
        this.labelText = sensor;
        this.valueText = netVolume;
        this.unitText = ambientTemp;
        this.maxText = sensorId;
        this.minText = startDate;
        this.averageText = initFuel;
        // statusText shares its parameter's name, so this. is needed to reach the field. Every
        // ...Val view and all seven icons are dropped.
        this.statusText = statusText;
    }

    public abstract void setSensorReport(SelbeViaReportModel aItem);

    public abstract void setPresenter(SensorReportCallback aPresenter);
}
