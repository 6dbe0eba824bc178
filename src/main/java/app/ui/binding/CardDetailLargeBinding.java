/*
 * Abstract binding for a large detail card. Its constructor receives the card, nine icon images
 * and eighteen text views, and keeps only the CardView. This class holds no field for any other
 * view of the card, so the titles and values passed in cannot be reached through it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardDetailLargeBinding extends ViewDataBinding {

    public final CardView cardView;

    /**
     * Java matches arguments by position, so a caller must supply all twenty-eight views in this
     * exact order, even though only the first is kept. Swapping two text views of the same type
     * would still compile.
     */
    public CardDetailLargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView ivAssignedBy
        , android.widget.ImageView ivAssignmentStartDate
        , android.widget.ImageView ivAssignmentEndDate
        , android.widget.ImageView ivAssetName
        , android.widget.ImageView ivCustomerName
        , android.widget.ImageView ivImeiNumber
        , android.widget.ImageView ivSimNumber
        , android.widget.ImageView ivVehicleNumber
        , android.widget.ImageView ivVehicleType
        , com.dorrimex.elvadex.common.views.CustomTextView paddingLeft3
        , com.dorrimex.elvadex.common.views.CustomTextView paddingLeft4
        , com.dorrimex.elvadex.common.views.CustomTextView paddingLeft5
        , com.dorrimex.elvadex.common.views.CustomTextView paddingLeft7
        , com.dorrimex.elvadex.common.views.CustomTextView assignmentStartTime
        , com.dorrimex.elvadex.common.views.CustomTextView tvAssignmentEndTimeTitle
        , com.dorrimex.elvadex.common.views.CustomTextView assignedBy
        , com.dorrimex.elvadex.common.views.CustomTextView tvCustomerNameTitle
        , com.dorrimex.elvadex.common.views.CustomTextView assignmentEndTime
        , com.dorrimex.elvadex.common.views.CustomTextView tvAssetNameTitle
        , com.dorrimex.elvadex.common.views.CustomTextView customerName
        , com.dorrimex.elvadex.common.views.CustomTextView tvVehicleTypeTitle
        , com.dorrimex.elvadex.common.views.CustomTextView assetName
        , com.dorrimex.elvadex.common.views.CustomTextView tvVehicleNumberTitle
        , com.dorrimex.elvadex.common.views.CustomTextView vehicleNo
        , com.dorrimex.elvadex.common.views.CustomTextView tvVendorNameTitle
        , com.dorrimex.elvadex.common.views.CustomTextView vehicleType
        , com.dorrimex.elvadex.common.views.CustomTextView tvVendorManagerNumberTitle
    ) {
        // The binding component, root view and local field count go to ViewDataBinding unchanged
        // before the card is stored.
        super(_bindingComponent, _root, _localFieldCount);

        this.cardView = cardView;
    }
}
