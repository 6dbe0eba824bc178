/*
 * Holds the views of one tyre statistic row for data binding. These are a card and nine text views
 * for label, pressure, temperature, distance, mileage, wear, status, note and date. The row's
 * model lives in the bindable field mStatistic, which subclasses fill through setStatistic. The
 * nine image views and nine placeholder texts reach the constructor but are not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.TyreStatisticModel;

public abstract class TyreStatisticItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomTextView pressureText;

    @NonNull
    public final CustomTextView dateText;

    @NonNull
    public final CustomTextView distanceText;
    @NonNull
    public final CustomTextView mileageText;
    @NonNull
    public final CustomTextView statusText;
    @NonNull
    public final CustomTextView tempText;
    @NonNull
    public final CustomTextView tyreLabel;
    @NonNull
    public final CustomTextView wearText;
    @NonNull
    public final CustomTextView noteText;

    @Bindable
    public TyreStatisticModel mStatistic;

    public TyreStatisticItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CardView cardView, ImageView icImgName, ImageView ivTyre,
                                    ImageView ivDate, ImageView ivHourglass,
                                    ImageView ivCalendar, ImageView ivDistance, ImageView ivDistance2,
                                    ImageView ivDistance3, ImageView ivStar, CustomTextView tyreLabel,
                                    CustomTextView placeHolder2, CustomTextView pressureText,
                                    CustomTextView placeHolder3, CustomTextView tempText,
                                    CustomTextView placeHolder4, CustomTextView distanceText, CustomTextView placeHolder5,
                                    CustomTextView mileageText, CustomTextView placeHolder6,
                                    CustomTextView wearText, CustomTextView placeHolder7, CustomTextView statusText,
                                    CustomTextView placeHolder8, CustomTextView noteText,
                                    CustomTextView placeHolder9, CustomTextView dateText,
                                    CustomTextView placeHolder10) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each stored field is filled from the parameter of the same name, unlike the remapped
        // rows elsewhere in this package.
        this.cardView = cardView;
        this.tyreLabel = tyreLabel;
        this.pressureText = pressureText;
        this.tempText = tempText;
        this.distanceText = distanceText;
        this.mileageText = mileageText;
        this.wearText = wearText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.dateText = dateText;
    }

    public abstract void setStatistic(@Nullable TyreStatisticModel statistic);
}
