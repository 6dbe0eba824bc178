/*
 * Empty interface that the adapter binds into each reminder row as its view model.
 */
package app.maintenance.reminders.callback;

public interface ReminderCallback {


}
