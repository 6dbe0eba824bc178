/*
 * Holds the views of a maintenance reminder detail screen in public final fields, set once from
 * whatever the subclass passes to the constructor, plus two variables for a reminder model and its
 * presenter. Nothing here reads the views or the variables; filling the views from data is left to
 * the subclass's setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.models.MaintenanceReminderModel;
import com.github.clans.fab.FloatingActionButton;

import app.maintenance.reminders.MaintenanceReminderDetailsViewModel;

/**
 * Base of the binding that MaintenanceReminderDetailBinding implements: the views it is given and the
 * variables it binds.
 */
public abstract class DetailsReminderBinding extends ViewDataBinding {
    /**
     * Both buttons are the FloatingActionButton from com.github.clans.fab, not the Material one,
     * so code that handles them works with that class's API.
     */
    public final FloatingActionButton deleteButton;
    public final FloatingActionButton completeButton;
    public final TextView commentText;
    public final TextView completedLabel;
    public final TextView completedOnText;
    public final TextView completedOnLabel;
    public final TextView currentKmText;
    public final TextView currentKmLabel;
    public final TextView descriptionText;
    public final TextView tvDescriptionTitle;
    public final TextView taskText;
    public final TextView tvMaintenanceTaskTitle;
    public final TextView summaryText;
    public final TextView tvNotifyViaTitle;
    public final TextView remindBeforeText;
    public final TextView tvRemindBeforeTitle;
    public final TextView remindByLabel;
    public final TextView tvRemindByTitle;
    public final TextView remindDateText;
    public final TextView remindDateLabel;
    public final TextView statusText;
    public final TextView tvStatusTitle;
    public final TextView targetKmText;
    public final TextView targetKmLabel;
    public final TextView vehicleNumberText;
    public final TextView tvVehicleNoTitle;
    /**
     * Public and not final, so they hold whatever was last written. Nothing in this class assigns
     * them, so they start as null.
     */
    public MaintenanceReminderModel model;
    public MaintenanceReminderDetailsViewModel presenter;

    /**
     * Arguments are stored by position, so the subclass must pass the views in exactly this order.
     * Two TextViews swapped would still compile and bind the wrong views. Nothing checks for null,
     * so a view absent from a layout just leaves its field null.
     */
    public DetailsReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FloatingActionButton deleteButton,
            FloatingActionButton completeButton,
            TextView commentText,
            TextView completedLabel,
            TextView completedOnText,
            TextView completedOnLabel,
            TextView currentKmText,
            TextView currentKmLabel,
            TextView descriptionText,
            TextView tvDescriptionTitle,
            TextView taskText,
            TextView tvMaintenanceTaskTitle,
            TextView summaryText,
            TextView tvNotifyViaTitle,
            TextView remindBeforeText,
            TextView tvRemindBeforeTitle,
            TextView remindByLabel,
            TextView tvRemindByTitle,
            TextView remindDateText,
            TextView remindDateLabel,
            TextView statusText,
            TextView tvStatusTitle,
            TextView targetKmText,
            TextView targetKmLabel,
            TextView vehicleNumberText,
            TextView tvVehicleNoTitle) {
        // _localFieldCount tells ViewDataBinding how many observable objects the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.completeButton = completeButton;
        this.commentText = commentText;
        this.completedLabel = completedLabel;
        this.completedOnText = completedOnText;
        this.completedOnLabel = completedOnLabel;
        this.currentKmText = currentKmText;
        this.currentKmLabel = currentKmLabel;
        this.descriptionText = descriptionText;
        this.tvDescriptionTitle = tvDescriptionTitle;
        this.taskText = taskText;
        this.tvMaintenanceTaskTitle = tvMaintenanceTaskTitle;
        this.summaryText = summaryText;
        this.tvNotifyViaTitle = tvNotifyViaTitle;
        this.remindBeforeText = remindBeforeText;
        this.tvRemindBeforeTitle = tvRemindBeforeTitle;
        this.remindByLabel = remindByLabel;
        this.tvRemindByTitle = tvRemindByTitle;
        this.remindDateText = remindDateText;
        this.remindDateLabel = remindDateLabel;
        this.statusText = statusText;
        this.tvStatusTitle = tvStatusTitle;
        this.targetKmText = targetKmText;
        this.targetKmLabel = targetKmLabel;
        this.vehicleNumberText = vehicleNumberText;
        this.tvVehicleNoTitle = tvVehicleNoTitle;
    }

    /**
     * Abstract, so what a reminder or presenter does to the views depends entirely on the
     * subclass's implementation.
     */
    public abstract void setReminder(MaintenanceReminderModel model);

    public abstract void setViewModel(MaintenanceReminderDetailsViewModel presenter);
}
