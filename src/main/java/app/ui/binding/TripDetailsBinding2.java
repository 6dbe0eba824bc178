/*
 * Holds the views of a vehicle trip details screen: four floating action buttons, a trip
 * RecyclerView and ten value TextViews. It also carries a VehicleTripDetailsModel variable and a
 * VehicleTripDetailsPresenter variable, each set through an abstract setter. ViewDataBinding runs
 * the rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.trip.report.VehicleTripDetailsPresenter;

import com.dorrimex.elvadex.models.VehicleTripDetailsModel;

public abstract class TripDetailsBinding2 extends ViewDataBinding {
    @NonNull
    public final com.github.clans.fab.FloatingActionButton shareButton;
    @NonNull
    public final com.github.clans.fab.FloatingActionButton mapButton;
    @NonNull
    public final com.github.clans.fab.FloatingActionButton exportButton;
    @NonNull
    public final com.github.clans.fab.FloatingActionButton filterButton;
    @NonNull
    public final RecyclerView tripList;
    @NonNull
    public final TextView startLabel;
    @NonNull
    public final TextView endLabel;
    @NonNull
    public final TextView distanceLabel;
    @NonNull
    public final TextView durationLabel;
    @NonNull
    public final TextView speedLabel;
    @NonNull
    public final TextView maxSpeedLabel;
    @NonNull
    public final TextView stopsLabel;
    @NonNull
    public final TextView fuelLabel;
    @NonNull
    public final TextView idleLabel;
    @NonNull
    public final TextView odometerLabel;
    /**
     * Trip shown by the layout's expressions, supplied through setTrip.
     */
    public VehicleTripDetailsModel trip;
    /**
     * Presenter the layout calls into, supplied through setPresenter.
     */
    public VehicleTripDetailsPresenter presenter;

    /**
     * Title TextViews are interleaved with value TextViews in no fixed order: endTitle comes
     * before endLabel, but distanceLabel comes before distanceTitle, and idle and odometer also
     * put the label first. Only the label arguments are kept. All twenty are TextViews, so a
     * swapped pair still compiles and silently shows values in the wrong place; callers must match
     * this exact sequence.
     */
    public TripDetailsBinding2(Object dataBindingComponent, View root, int localFieldCount
            , com.github.clans.fab.FloatingActionButton shareButton
            , com.github.clans.fab.FloatingActionButton mapButton
            , com.github.clans.fab.FloatingActionButton exportButton
            , com.github.clans.fab.FloatingActionButton filterButton, RecyclerView tripList
            , TextView startLabel, TextView endTitle, TextView endLabel, TextView distanceLabel,
                                  TextView distanceTitle, TextView durationTitle, TextView durationLabel, TextView
                                          speedTitle, TextView speedLabel, TextView maxSpeedTitle, TextView maxSpeedLabel
            , TextView stopsTitle, TextView stopsLabel, TextView fuelTitle, TextView fuelLabel
            , TextView idleLabel, TextView idleTitle, TextView odometerLabel, TextView
                                  odometerTitle) {
        super(dataBindingComponent, root, localFieldCount);
        this.shareButton = shareButton;
        this.mapButton = mapButton;
        this.exportButton = exportButton;
        this.filterButton = filterButton;
        this.tripList = tripList;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.distanceLabel = distanceLabel;
        this.durationLabel = durationLabel;
        this.speedLabel = speedLabel;
        this.maxSpeedLabel = maxSpeedLabel;
        this.stopsLabel = stopsLabel;
        this.fuelLabel = fuelLabel;
        this.idleLabel = idleLabel;
        this.odometerLabel = odometerLabel;
    }

    /**
     * Accepts null, so an implementation must cope with a cleared trip.
     */
    public abstract void setTrip(@Nullable VehicleTripDetailsModel trip);

    public abstract void setPresenter(@Nullable VehicleTripDetailsPresenter presenter);

}
