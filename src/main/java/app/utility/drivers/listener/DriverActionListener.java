/*
 * Empty marker type; DriverListAdapter binds it into each driver row as the presenter.
 */
package app.utility.drivers.listener;

public interface DriverActionListener {
}
