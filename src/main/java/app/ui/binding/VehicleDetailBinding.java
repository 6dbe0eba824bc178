/*
 * Abstract vehicle detail binding whose constructor takes the map card plus icon and text views
 * for address, coordinates, dates and times, driver, direction, speed, state, temperature, units,
 * category and group.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class VehicleDetailBinding extends ViewDataBinding {

    public final CardView cardMap;

    /**
     * Only cardMap is stored; every other view argument is accepted to fix the constructor's shape
     * but dropped, so subclasses must pass them in this exact order, and the binding component,
     * root and local field count go straight to ViewDataBinding.
     */
    public VehicleDetailBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , CardView cardMap
            , ImageView ignitionIcon, ImageView logoIcon, ImageView polylineIcon, ImageView imvAddress
            , ImageView imvCoordinates, ImageView temperatureIcon, ImageView imvDirection, ImageView imvVehicleCategory
            , ImageView imvVehicleGroup, CustomTextView textAddress, CustomTextView textBulkCoordinates
            , CustomTextView textConfirmDate, CustomTextView textConfirmTime, CustomTextView textCurrentDate
            , CustomTextView textCurrentTime, CustomTextView textDriverName, CustomTextView textLocationDirection
            , CustomTextView textName, CustomTextView textSpeed, CustomTextView textState, CustomTextView textTemperature
            , CustomTextView textUnit1, CustomTextView textUnit2, CustomTextView textUnit4, CustomTextView textUnit5
            , CustomTextView textVehicleCategory, CustomTextView textVehicleGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardMap = cardMap;
    }
}
