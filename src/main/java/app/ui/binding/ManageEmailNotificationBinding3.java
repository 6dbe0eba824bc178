/*
 * Abstract data binding for an email notification settings form with save, cancel and action
 * buttons, three check boxes and a title. The constructor stores these in public fields, and a
 * ManageEmailNotificationModel and a ToggleHandler are bindable variables, supplied through the
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notifications.callback.ToggleHandler;
import com.google.android.flexbox.FlexboxLayout;
import com.dorrimex.elvadex.models.ManageEmailNotificationModel;

public abstract class ManageEmailNotificationBinding3 extends ViewDataBinding {

    public final Button saveButton;
    public final Button cancelButton;
    public final Button deleteButton;
    public final CheckBox alertCheckBox;
    public final CheckBox reportCheckBox;
    public final CheckBox summaryCheckBox;
    public final TextView titleText;

    @Bindable
    public ManageEmailNotificationModel mManageEmailNotification;

    @Bindable
    public ToggleHandler mViewModel;

    /**
     * Fields do not follow parameter names: deleteButton holds actionButton, alertCheckBox holds
     * toggleSwitch1, and reportCheckBox holds the parameter named alertCheckBox. The flexbox and
     * the two status texts are not stored.
     */
    public ManageEmailNotificationBinding3(Object object, View view, int i, Button saveButton, Button cancelButton, Button actionButton, CheckBox toggleSwitch1, CheckBox alertCheckBox, CheckBox summaryCheckBox, FlexboxLayout statusFlexbox, TextView titleText, TextView statusLeftText, TextView statusRightText) {
        super(object, view, i);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.deleteButton = actionButton;
        this.alertCheckBox = toggleSwitch1;
        this.reportCheckBox = alertCheckBox;
        this.summaryCheckBox = summaryCheckBox;
        this.titleText = titleText;
    }

    /**
     * Both setters accept null, so an implementation must cope with no handler or no model.
     */
    public abstract void setViewModel(@Nullable ToggleHandler toggleHandler);

    public abstract void setManageEmailNotification(@Nullable ManageEmailNotificationModel manageEmailNotificationModel);

}
