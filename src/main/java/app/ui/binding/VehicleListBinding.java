/*
 * Holds the views of one vehicle list card for data binding: the card and two text views. It also
 * has public fields for a value listener and the vehicle model. The constructor drops two
 * ImageViews and two other text views. The listener and model are supplied through abstract
 * setters.
 */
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

public abstract class VehicleListBinding extends ViewDataBinding {
    public ValueListener vehicleListViewModel;
    /**
     * Never assigned here; it stays null until set from outside this class.
     */
    public VehicleListModel vehicleList;
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomTextView textFirst;
    @NonNull
    public final CustomTextView textSecond;

    /**
     * textFirst and textSecond are stored by name. tvOdometer0, tvVehicleRegistrationNumber0 and
     * both ImageViews are not kept. All four text parameters share a type, so order errors compile
     * silently.
     */
    public VehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView cardView, ImageView image, ImageView image0,CustomTextView textFirst,
                                 CustomTextView tvOdometer0, CustomTextView textSecond,
                                 CustomTextView tvVehicleRegistrationNumber0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    /**
     * Nullable; binding must work with no listener.
     */
    public abstract void setVehicleListViewModel(@Nullable ValueListener vehicleListViewModel);

    /**
     * Nullable; an empty card must still bind.
     */
    public abstract void setVehicleList(@Nullable VehicleListModel vehicleList);
}
