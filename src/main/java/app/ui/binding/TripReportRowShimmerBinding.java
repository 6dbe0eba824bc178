/*
 * Abstract binding for a trip report row. Its constructor receives a card, six icons and twelve
 * text views, and keeps only the CardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class TripReportRowShimmerBinding extends ViewDataBinding {

    // views
    public final CardView cardView;

    /**
     * All nineteen views must be supplied in this order, because Java matches arguments by
     * position. Only the first, the card, is assigned to a field, so none of the row's texts can
     * be set through a field of this class.
     */
    public TripReportRowShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView imageView1
        , android.widget.ImageView imageView2
        , android.widget.ImageView ivEnd
        , android.widget.ImageView ivStart
        , android.widget.ImageView ivTripDate
        , android.widget.ImageView ivLocation
        , com.dorrimex.elvadex.common.views.CustomTextView betweenText
        , com.dorrimex.elvadex.common.views.CustomTextView locationText
        , com.dorrimex.elvadex.common.views.CustomTextView tvDriverNameTitle
        , com.dorrimex.elvadex.common.views.CustomTextView driverNameText
        , com.dorrimex.elvadex.common.views.CustomTextView tvTotalDurationTitle
        , com.dorrimex.elvadex.common.views.CustomTextView totalDurationText
        , com.dorrimex.elvadex.common.views.CustomTextView tvTotalDistanceTitle
        , com.dorrimex.elvadex.common.views.CustomTextView totalDistanceText
        , com.dorrimex.elvadex.common.views.CustomTextView tvTripDateTitle
        , com.dorrimex.elvadex.common.views.CustomTextView tripDateText
        , com.dorrimex.elvadex.common.views.CustomTextView tvEndTimeTitle
        , com.dorrimex.elvadex.common.views.CustomTextView tvStartTimeTitle
    ) {
        // ViewDataBinding receives the binding component, root view and local field count
        // unchanged before the card is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }

}
