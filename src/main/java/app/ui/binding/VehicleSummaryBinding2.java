/*
 * Abstract vehicle summary binding; the constructor forwards component, root and field count to
 * ViewDataBinding and stores only cardMap, dropping the category icon, empty-state image and the
 * address, date, name and category text views it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class VehicleSummaryBinding2 extends ViewDataBinding {

    public final CardView cardMap;

    public VehicleSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardMap, ImageView imvVehicleCategory, ImageView imgEmptyState,
                                     CustomTextView txtAddress, CustomTextView txtDate, CustomTextView txtName
        , CustomTextView txtVehicleCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardMap = cardMap;
    }
}
