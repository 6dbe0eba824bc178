/*
 * Empty type that AssignTyreAdapter gives each row as its view model.
 */
package app.tyre.status.listener;

public interface AssignTyreListener {
}
