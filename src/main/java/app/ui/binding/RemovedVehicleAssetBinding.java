/*
 * Abstract binding for a removed-vehicle-asset row. It exposes eight value text views and holds
 * the asset list model shown in the row. The constructor takes every icon, title and value view,
 * forwards the binding component, root and observed-field count to ViewDataBinding, and stores the
 * value views. Subclasses implement setAssetModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.RemovedVehicleAssetListModel;

public abstract class RemovedVehicleAssetBinding extends ViewDataBinding {

    public final CustomTextView countText;
    public final CustomTextView dateText;
    public final CustomTextView distanceText;
    public final CustomTextView locationText;
    public final CustomTextView nameText;
    public final CustomTextView speedText;
    public final CustomTextView commentText;
    public final CustomTextView timeText;
    /**
     * This field is not final and stays null until assigned. The abstract setter leaves the
     * assignment to subclasses.
     */
    public RemovedVehicleAssetListModel mAssetModel;

    /**
     * Title views and icons are accepted only to match the layout's view list; none of them is
     * stored.
     */
    public RemovedVehicleAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView ivCount, ImageView ivDate,
                                         ImageView ivDistanceTraveled, ImageView ivLocation, ImageView ivSpeed, ImageView ivStatus,
                                         ImageView ivTime, ImageView ivVehicleIcon,
                                         CustomTextView countText, CustomTextView countTitle, CustomTextView dateText, CustomTextView dateTitle,
                                         CustomTextView distanceText, CustomTextView distanceTitle, CustomTextView locationText, CustomTextView locationTitle,
                                         CustomTextView nameText, CustomTextView nameTitle, CustomTextView speedText, CustomTextView speedTitle,
                                         CustomTextView statusText, CustomTextView statusTitle, CustomTextView timeText, CustomTextView timeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.dateText = dateText;
        this.distanceText = distanceText;
        this.locationText = locationText;
        this.nameText = nameText;
        this.speedText = speedText;
        // The view passed as statusText is exposed under the name commentText, so callers reach
        // the status value through that field.
        this.commentText = statusText;
        this.timeText = timeText;
    }

    public abstract void setAssetModel(RemovedVehicleAssetListModel assetModel);
}
