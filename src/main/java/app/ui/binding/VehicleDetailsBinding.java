package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the vehicle detail card, with labels, data fields and icons.
 */
public abstract class VehicleDetailsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cvVehicle;
    @NonNull
    public final android.widget.ImageView ivVehicle;
    @NonNull
    public final android.widget.ImageView ivVehicleIcon5;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvHeading;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvFuelTypeData;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvModel;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvModelData;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvOwnerNameData;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvStatus;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvTypeData;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvVehicleMakeData;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvYear;
    @NonNull
    public final com.dorrimex.elvadex.common.views.CustomTextView tvYearData;
    // variables
    public com.dorrimex.elvadex.models.VehicleDetailsModel mVehicle;
    public app.core.ui.monitor.vehicle.VehicleViewModel mViewModel;

    /**
     * Many parameters are accepted only for position: ivCheck, ivVehicleIcon0 to ivVehicleIcon4,
     * and the tvFuelType, tvOwnerName, tvRegNo, tvType, tvVehicleMake and tvVehicleRegNum labels.
     * Only ivVehicleIcon5 among the icons is stored. Order must match the subclass call exactly,
     * because most parameters share the CustomTextView type.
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
        // Stored fields are the card, the main image, one icon, the heading, status, model and
        // year labels, and the data views.
        super(bindingComponent, root, localFieldCount);
        this.cvVehicle = cvVehicle;
        this.ivVehicle = ivVehicle;
        this.ivVehicleIcon5 = ivVehicleIcon5;
        this.tvHeading = tvHeading;
        this.tvFuelTypeData = tvFuelTypeData;
        this.tvModel = tvModel;
        this.tvModelData = tvModelData;
        this.tvOwnerNameData = tvOwnerNameData;
        this.tvStatus = tvStatus;
        this.tvTypeData = tvTypeData;
        this.tvVehicleMakeData = tvVehicleMakeData;
        this.tvYear = tvYear;
        this.tvYearData = tvYearData;
    }

    /**
     * Passing null clears the bound vehicle.
     */
    public abstract void setVehicle(@Nullable com.dorrimex.elvadex.models.VehicleDetailsModel Vehicle);

    /**
     * Passing null clears the bound view model.
     */
    public abstract void setViewModel(@Nullable app.core.ui.monitor.vehicle.VehicleViewModel ViewModel);
}
