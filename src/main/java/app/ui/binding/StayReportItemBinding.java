/*
 * Holds the views of one stay report row for data binding: the card and the start, end, duration
 * and vehicle number text views. It also carries a bindable StayReportModel and a ValueListener
 * handler, which subclasses fill through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.ValueListener;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.StayReportModel;

public abstract class StayReportItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomTextView durationText;

    @NonNull
    public final CustomTextView startText;

    @NonNull
    public final CustomTextView endText;

    @NonNull
    public final CustomTextView vehicleNumberText;

    @Bindable
    public ValueListener handler;

    @Bindable
    public StayReportModel report;

    public StayReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CardView cardView, ImageView icImgName, ImageView ivStartTime,
                                    ImageView ivEndTime, ImageView ivDuration,
                                    CustomTextView startText, CustomTextView placeholder3,
                                    CustomTextView endText, CustomTextView placeHolder4,
                                    CustomTextView durationText, CustomTextView placeholder6,
                                    CustomTextView locationText, CustomTextView placeholder8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.durationText = durationText;
        this.startText = startText;
        this.endText = endText;
        // vehicleNumberText is filled from the locationText parameter, so it holds whatever view
        // the layout binds as locationText. The four image views and the placeholder texts are not
        // stored.
        this.vehicleNumberText = locationText;
    }

    public abstract void setHandler(@Nullable ValueListener handler);

    public abstract void setReport(@Nullable StayReportModel report);
}
