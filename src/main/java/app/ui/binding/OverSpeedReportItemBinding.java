/*
 * Holds the views of one over-speed report row for data binding: the card and the vehicle, speed
 * and time text views. It also carries a bindable OverSpeedReportModel and a ValueListener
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
import com.dorrimex.elvadex.models.OverSpeedReportModel;

public abstract class OverSpeedReportItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomTextView vehicleNumberText;

    @NonNull
    public final CustomTextView speedText;

    @NonNull
    public final CustomTextView timeText;

    @Bindable
    public ValueListener handler;

    @Bindable
    public OverSpeedReportModel report;

    public OverSpeedReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CardView cardView, ImageView icImgName, ImageView icImgNameCopy,
                                         ImageView icImgNameRRCopy, CustomTextView locationText,
                                         CustomTextView placeholder2, CustomTextView speedText,
                                         CustomTextView placeHolder3, CustomTextView timeText,
                                         CustomTextView placeholder5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        // vehicleNumberText is filled from the locationText parameter. The image views and
        // placeholder texts are passed in but not stored.
        this.vehicleNumberText = locationText;
        this.speedText = speedText;
        this.timeText = timeText;
    }

    public abstract void setHandler(@Nullable ValueListener handler);

    public abstract void setReport(@Nullable OverSpeedReportModel report);
}
