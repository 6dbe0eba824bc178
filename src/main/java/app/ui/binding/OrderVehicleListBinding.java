/*
 * Declares the abstract data-binding base for a vehicle row of an order. After ViewDataBinding's
 * own setup, the constructor stores twelve text views in final fields: date, model, plan name,
 * price, quantity and vehicle number, each paired with its label. The constructor leaves the
 * listener and vehicle-details fields unset; subclasses receive those values through the two
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.OrderDetailsModel;

import app.orderhistory.contract.OrderDetailsListener;

/**
 * Base of the binding that OrderVehicleItemBinding implements: the views it is given and the
 * variables it binds.
 */
public abstract class OrderVehicleListBinding extends ViewDataBinding {
    public final TextView dateText;
    public final TextView tvDateTitle;
    public final TextView modelNoText;
    public final TextView tvModelTitle;
    public final TextView planNameText;
    public final TextView planNameLabel;
    public final TextView priceText;
    public final TextView tvPriceTitle;
    public final TextView quantityText;
    public final TextView quantityLabel;
    public final TextView vehicleNumberText;
    public final TextView vehicleNumberLabel;
    /**
     * Not set by the constructor, so both stay null until a subclass assigns them.
     */
    public OrderDetailsListener mListener;
    public OrderDetailsModel.VehicleDetails mDetails;

    public OrderVehicleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText,
            TextView tvDateTitle,
            TextView modelNoText,
            TextView tvModelTitle,
            TextView planNameText,
            TextView planNameLabel,
            TextView priceText,
            TextView tvPriceTitle,
            TextView quantityText,
            TextView quantityLabel,
            TextView vehicleNumberText,
            TextView vehicleNumberLabel) {
        // _localFieldCount tells ViewDataBinding how many observable objects the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.tvDateTitle = tvDateTitle;
        this.modelNoText = modelNoText;
        this.tvModelTitle = tvModelTitle;
        this.planNameText = planNameText;
        this.planNameLabel = planNameLabel;
        this.priceText = priceText;
        this.tvPriceTitle = tvPriceTitle;
        this.quantityText = quantityText;
        this.quantityLabel = quantityLabel;
        this.vehicleNumberText = vehicleNumberText;
        this.vehicleNumberLabel = vehicleNumberLabel;
    }

    /**
     * The base only declares these setters; each concrete binding decides how a new value reaches
     * the views.
     */
    public abstract void setListener(OrderDetailsListener listener);

    public abstract void setVehicleDetails(OrderDetailsModel.VehicleDetails details);
}
