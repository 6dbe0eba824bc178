package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.ValueListener;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.VehicleListModel;

/**
 * Abstract binding for one vehicle list row, with a value listener and the vehicle model.
 */
public abstract class VehicleListBinding extends ViewDataBinding {
    public ValueListener mVehicleListViewModel;
    public VehicleListModel mVehicleList;
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomTextView tvOdometer;
    @NonNull
    public final CustomTextView tvVehicleRegistrationNumber;

    /**
     * tvOdometer0 and tvVehicleRegistrationNumber0 are accepted but not stored, so only the first
     * view of each pair is reachable.
     */
    public VehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView, ImageView image, ImageView image0,CustomTextView tvOdometer,
                                 CustomTextView tvOdometer0, CustomTextView tvVehicleRegistrationNumber,
                                 CustomTextView tvVehicleRegistrationNumber0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.tvOdometer = tvOdometer;
        this.tvVehicleRegistrationNumber = tvVehicleRegistrationNumber;
    }

    public abstract void setVehicleListViewModel(@Nullable ValueListener vehicleListViewModel);

    public abstract void setVehicleList(@Nullable VehicleListModel vehicleList);
}
