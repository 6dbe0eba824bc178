/*
 * Rows bind this empty type as their viewModel; ConfigSensorListFragment implements it.
 */
package app.sensor.listener;

public interface ConfigSensorListener {
}
