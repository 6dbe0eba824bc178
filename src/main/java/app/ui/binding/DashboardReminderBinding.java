/*
 * Binds one reminder item on a dashboard, keeping nine TextView fields. A reminder model, a
 * position and an ExpiryListMarker listener are supplied through abstract setters, and their
 * public fields stay null until set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.DashboardExpiredReminderModel;

import app.expiry.list.ExpiryListMarker;

public abstract class DashboardReminderBinding extends ViewDataBinding {

    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final TextView textSeven;
    public final TextView textEight;
    public final TextView textNine;

    public DashboardExpiredReminderModel reminder;
    /**
     * Boxed Integer, so null is possible; unboxing a null position throws a NullPointerException.
     */
    public Integer position;
    public ExpiryListMarker viewModel;


    /**
     * All fourteen parameters after the count share the TextView type, so an argument in the wrong
     * slot compiles and binds the wrong view.
     */
    public DashboardReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView textVehicleId, TextView textValueOne, TextView textLabelTwo,
                                       TextView textValueTwo, TextView textLabelThree, TextView textValueThree,
                                       TextView textLabelFour, TextView textValueFour, TextView textLabelFive,
                                       TextView textValueFive, TextView textLabelSix, TextView textValueSix,
                                       TextView textLabelSeven, TextView textValueSeven) {
        super(_bindingComponent, _root, _localFieldCount);
        // textOne to textFour hold textVehicleId, textValueOne, textLabelTwo and textValueTwo.
        // From textFive on, each field holds a label parameter: textLabelThree through
        // textLabelSeven go to textFive through textNine.
        this.textOne = textVehicleId;
        this.textTwo = textValueOne;
        this.textThree = textLabelTwo;
        this.textFour = textValueTwo;
        this.textFive = textLabelThree;
        this.textSix = textLabelFour;
        this.textSeven = textLabelFive;
        this.textEight = textLabelSix;
        this.textNine = textLabelSeven;
    }

    public abstract void setViewModel(ExpiryListMarker viewModel);

    public abstract void setReminder(DashboardExpiredReminderModel reminder);

    public abstract void setPosition(Integer position);

}
