/*
 * Declares no methods; MaintenanceListAdapter binds one shared instance to every record row as its
 * item handler.
 */
package app.maintenance.listener;

public interface MaintenanceListCallback {
}
