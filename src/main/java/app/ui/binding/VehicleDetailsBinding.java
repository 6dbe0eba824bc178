/*
 * Binding base for a card layout with image views and text views. The constructor forwards the
 * standard arguments to ViewDataBinding and stores thirteen of the twenty-five views it receives
 * in public final fields, whose names differ from the argument names. The vehicle model and view
 * model variables are public fields that go with two abstract setters a concrete subclass
 * implements.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class VehicleDetailsBinding extends ViewDataBinding {

    /**
     * The constructor's assignments, not these field names, say which view each field holds. For
     * example, registrationText is the view passed as tvModel.
     */
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView image;
    /**
     * icon is the view passed as ivVehicleIcon5, the last of the six ivVehicleIcon arguments.
     */
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView titleText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView subtitleText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView registrationText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView makeText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView modelText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView yearText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView fuelText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView typeText;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView ownerText;
    /**
     * statusText is filled from tvYearData, not from the tvStatus argument.
     */
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView statusText;
    // variables
    public com.dorrimex.elvadex.models.VehicleDetailsModel vehicle;
    public app.shared.host.VehicleViewModel viewModel;

    /**
     * Twenty-five views arrive by position: the CardView, ivCheck, ivVehicle, six vehicle icons,
     * then sixteen text views. Because most of the text arguments share the CustomTextView type, a
     * misplaced argument compiles without error.
     */
    public VehicleDetailsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.cardview.widget.CardView cvVehicle
        , @NonNull android.widget.ImageView ivCheck
        , @NonNull android.widget.ImageView ivVehicle
        , @NonNull android.widget.ImageView ivVehicleIcon0
        , @NonNull android.widget.ImageView ivVehicleIcon1
        , @NonNull android.widget.ImageView ivVehicleIcon2
        , @NonNull android.widget.ImageView ivVehicleIcon3
        , @NonNull android.widget.ImageView ivVehicleIcon4
        , @NonNull android.widget.ImageView ivVehicleIcon5
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvHeading
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvFuelType
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvFuelTypeData
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvModel
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvModelData
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvOwnerName
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvOwnerNameData
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvRegNo
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvStatus
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvType
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvTypeData
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvVehicleMake
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvVehicleMakeData
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvVehicleRegNum
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvYear
        , @NonNull com.dorrimex.elvadex.common.views.CustomTextView tvYearData
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cvVehicle;
        this.image = ivVehicle;
        // Of the six ivVehicleIcon arguments, only ivVehicleIcon5 is stored.
        this.icon = ivVehicleIcon5;
        this.titleText = tvHeading;
        // subtitleText comes from tvFuelTypeData, registrationText from tvModel, makeText from
        // tvModelData and modelText from tvOwnerNameData.
        this.subtitleText = tvFuelTypeData;
        this.registrationText = tvModel;
        this.makeText = tvModelData;
        this.modelText = tvOwnerNameData;
        // yearText comes from tvStatus, fuelText from tvTypeData, typeText from tvVehicleMakeData,
        // ownerText from tvYear and statusText from tvYearData.
        this.yearText = tvStatus;
        this.fuelText = tvTypeData;
        this.typeText = tvVehicleMakeData;
        this.ownerText = tvYear;
        this.statusText = tvYearData;
    }

    /**
     * Implemented by the concrete subclass. null is allowed per the annotation, and vehicle stays
     * null in Java until something assigns it.
     */
    public abstract void setVehicle(@Nullable com.dorrimex.elvadex.models.VehicleDetailsModel Vehicle);

    /**
     * Implemented by the concrete subclass. The viewModel field is public and not final, and the
     * annotation allows null.
     */
    public abstract void setViewModel(@Nullable app.shared.host.VehicleViewModel ViewModel);
}
