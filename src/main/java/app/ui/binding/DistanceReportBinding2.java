/*
 * Abstract binding for one distance report row. It keeps the card and two of its texts, and leaves
 * to the abstract setModel how the model reaches them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.DistanceReportModel;

/**
 * Distance Report Item Binding View used to interact [DistanceReportModel.DistanceDataModel] model.
 */
public abstract class DistanceReportBinding2 extends ViewDataBinding{

    public DistanceReportModel.DistanceDataModel mModel;
    public final CardView cardView;
    public final CustomTextView distanceView;
    public final CustomTextView dateView;

    /**
     * Only two of the six child views are kept: distanceText becomes distanceView and durationText
     * becomes dateView. The two icons and both title texts are not stored.
     */
    public DistanceReportBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView ivDistance
        , android.widget.ImageView ivDuration
        , com.dorrimex.elvadex.common.views.CustomTextView distanceText
        , com.dorrimex.elvadex.common.views.CustomTextView tvTitleDistance
        , com.dorrimex.elvadex.common.views.CustomTextView durationText
        , com.dorrimex.elvadex.common.views.CustomTextView tvTitleDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.distanceView = distanceText;
        this.dateView = durationText;
    }

    public abstract void setModel(DistanceReportModel.DistanceDataModel Model);
}
