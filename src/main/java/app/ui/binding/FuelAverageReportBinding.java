/*
 * Backs a fuel-average report card: a CardView plus twelve text views for distance, fuel used,
 * average, start, end, duration, stops, max speed, idle, eco score, cost and notes, with a
 * FuelAverageReportModel kept in mReport. The constructor picks twelve of the many views it
 * receives and stores them as final fields. setReport is abstract, so binding the model to those
 * views is done by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FuelAverageReportModel;

public abstract class FuelAverageReportBinding extends ViewDataBinding {
    public final CardView cardView;
    public final CustomTextView totalDistanceText;
    public final CustomTextView fuelUsedText;
    public final CustomTextView averageText;
    public final CustomTextView startText;
    public final CustomTextView endText;
    public final CustomTextView durationText;
    public final CustomTextView stopsText;
    public final CustomTextView maxSpeedText;
    public final CustomTextView idleText;
    public final CustomTextView ecoScoreText;
    public final CustomTextView costText;
    public final CustomTextView notesText;


    /**
     * Starts as null, because the constructor does not assign it.
     */
    public FuelAverageReportModel mReport;


    /**
     * The constructor keeps the value text views (the argument before each ...Val title view)
     * under the names the card binds them by; icons and titles are dropped.
     */
    public FuelAverageReportBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView ivSatellite, ImageView ivBattery, ImageView ivIgnition, ImageView ivSpeed, ImageView ivTimeStatus, ImageView ivGpsStatus, ImageView ivPower, ImageView ivMotion, ImageView ivLocation, ImageView ivNotes, ImageView ivCost, ImageView ivEcoScore, CustomTextView satellite, CustomTextView satelliteVal, CustomTextView battery, CustomTextView batteryVal, CustomTextView ignition, CustomTextView ignitionVal, CustomTextView speed, CustomTextView speedVal, CustomTextView timeStatus, CustomTextView timeStatusVal, CustomTextView gpsStatusTxt, CustomTextView gpsStatusValTxt, CustomTextView power, CustomTextView powerVal, CustomTextView maxSpeedText, CustomTextView maxSpeedVal, CustomTextView idleText, CustomTextView idleVal, CustomTextView ecoScoreText,
                                        CustomTextView ecoScoreVal, CustomTextView costText, CustomTextView costVal, CustomTextView notesText, CustomTextView notesVal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        // The first seven text fields take arguments with unrelated names: satellite goes to
        // totalDistanceText, battery to fuelUsedText, ignition to averageText, speed to startText,
        // timeStatus to endText, gpsStatusTxt to durationText and power to stopsText.
        this.totalDistanceText = satellite;
        this.fuelUsedText = battery;
        this.averageText = ignition;
        this.startText = speed;
        this.endText = timeStatus;
        this.durationText = gpsStatusTxt;
        this.stopsText = power;
        // From here on each field takes the parameter of the same name, so this. is needed to
        // reach the shadowed field. No ...Val argument and none of the twelve icons is stored.
        this.maxSpeedText = maxSpeedText;
        this.idleText=idleText;
        this.ecoScoreText=ecoScoreText;
        this.costText=costText;
        this.notesText=notesText;
    }

    public abstract void setReport(FuelAverageReportModel aReport);
}
