/*
 * Empty interface, passed as the data binding handler for each fuel entry row.
 */
package app.fuel.list.callback;

public interface FuelEntryListener {
}
