/*
 * Abstract data binding for an automated trip fence card with start, middle and end columns, each
 * with an icon, a label and a value, plus an extra value. The constructor stores these views in
 * public fields, and an AutomatedTripFenceModel is the single bindable variable, supplied through
 * the abstract setTripFence.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AutomatedTripFenceModel;

public abstract class TripFenceBinding extends ViewDataBinding {

    public final CardView cardView;
    public final ImageView iconStart;
    public final ImageView iconMiddle;
    public final ImageView iconEnd;
    public final CustomTextView labelStart;
    public final CustomTextView labelMiddle;
    public final CustomTextView labelEnd;
    public final CustomTextView valueStart;
    public final CustomTextView valueMiddle;
    public final CustomTextView valueEnd;
    public final CustomTextView valueExtra;

    @Bindable
    public AutomatedTripFenceModel mTripFence;

    /**
     * The first icon and labelText2 are not stored; every other parameter goes into the field of
     * the same name.
     */
    public TripFenceBinding(Object object, View view, int i, CardView cardView, ImageView labelIcon1, ImageView iconStart, ImageView iconMiddle, ImageView iconEnd, CustomTextView labelStart, CustomTextView labelText2, CustomTextView labelMiddle, CustomTextView labelEnd, CustomTextView valueStart, CustomTextView valueMiddle, CustomTextView valueEnd, CustomTextView valueExtra) {
        super(object, view, i);
        this.cardView = cardView;
        this.iconStart = iconStart;
        this.iconMiddle = iconMiddle;
        this.iconEnd = iconEnd;
        this.labelStart = labelStart;
        this.labelMiddle = labelMiddle;
        this.labelEnd = labelEnd;
        this.valueStart = valueStart;
        this.valueMiddle = valueMiddle;
        this.valueEnd = valueEnd;
        this.valueExtra = valueExtra;
    }

    /**
     * Accepts null, so an implementation must keep the card valid with no trip fence.
     */
    public abstract void setTripFence(@Nullable AutomatedTripFenceModel tripFence);

}
