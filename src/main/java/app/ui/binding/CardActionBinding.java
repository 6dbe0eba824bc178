/*
 * Abstract binding holder for a tyre details card with an action button. It stores the card, the
 * ImageButton and eight title text views. It declares no binding variables or setters of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class CardActionBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageButton actionButton;
    public final CustomTextView textOne;
    public final CustomTextView textTwo;
    public final CustomTextView textThree;
    public final CustomTextView textFour;
    public final CustomTextView textFive;
    public final CustomTextView textSix;
    public final CustomTextView textSeven;
    public final CustomTextView textEight;

    public CardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cvTyre, ImageView ivTyreType, ImageView ivTyreKmCompleted,
            ImageView ivTyreKmRemaining, ImageView ivTyreExpectedKm,
            ImageButton actionButton, ImageView ivTyreLastUpdated,
            ImageView ivTyreAssignedVehicle, ImageView ivTyreNumber, ImageView ivTyrePosition,
            CustomTextView tvTyreNumberTitle, CustomTextView tvTyreNumber,
            CustomTextView tvTyreTypeTitle, CustomTextView tvTyreType,
            CustomTextView tvTyreExpectedKmTitle, CustomTextView tvTyreExpectedKm,
            CustomTextView tvTyreKmRemainingTitle, CustomTextView tvTyreKmRemaining,
            CustomTextView tvTyreKmCompletedTitle, CustomTextView tvTyreKmCompleted,
            CustomTextView tvTyreLastUpdatedTitle, CustomTextView tvTyreLastUpdated,
            CustomTextView tvTyreAssignedVehicleTitle, CustomTextView tvTyreAssignedVehicle,
            CustomTextView tvTyrePositionTitle, CustomTextView tvTyrePosition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cvTyre;
        // The parameter shares the field's name, so the this prefix is what makes this assign the
        // field instead of the parameter.
        this.actionButton = actionButton;
        // textOne through textEight take the title views in this order: tyre number, type,
        // expected km, km remaining, km completed, last updated, assigned vehicle and position.
        this.textOne = tvTyreNumberTitle;
        this.textTwo = tvTyreTypeTitle;
        this.textThree = tvTyreExpectedKmTitle;
        this.textFour = tvTyreKmRemainingTitle;
        this.textFive = tvTyreKmCompletedTitle;
        this.textSix = tvTyreLastUpdatedTitle;
        this.textSeven = tvTyreAssignedVehicleTitle;
        this.textEight = tvTyrePositionTitle;
    }
}
