/*
 * Abstract data binding for an alarm detail card. The constructor receives the card, four icons
 * and eight text views, and keeps the card and four of the texts as public fields. An alarm model
 * and a value listener are bindable variables, supplied through the two abstract setters that a
 * concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.alarm.listeners.ValueListener;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AlarmDetailsModel;

public abstract class AlarmDetailBinding extends ViewDataBinding {

    public final CardView cardView;
    public final CustomTextView titleText;
    public final CustomTextView valueText;
    public final CustomTextView subtitleText;
    public final CustomTextView detailText;

    /**
     * Alarm shown on the card; it may be null because setAlarmDetails accepts null.
     */
    @Bindable
    public AlarmDetailsModel alarm;

    @Bindable
    public ValueListener listener;

    /**
     * The four icons and the four end or date texts are accepted but not stored, so they are not
     * reachable through this class's fields.
     */
    public AlarmDetailBinding(Object object, View view, int i, CardView cardView, ImageView iconView1, ImageView iconView2, ImageView iconView3, ImageView iconView4, CustomTextView titleText, CustomTextView titleEndText, CustomTextView valueText, CustomTextView valueEndText, CustomTextView subtitleText, CustomTextView subtitleEndText, CustomTextView detailText, CustomTextView detailDateText) {
        super(object, view, i);
        this.cardView = cardView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Both setters take nullable arguments, so an implementation must leave the views usable when
     * no alarm or listener is set.
     */
    public abstract void setAlarmDetails(@Nullable AlarmDetailsModel alarmDetails);

    public abstract void setViewModel(@Nullable ValueListener valueListener);

}
