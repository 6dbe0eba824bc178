/*
 * Marker type with no methods, implemented by ExpiredVehicleFragment and passed to its adapter.
 */
package app.shared.host;

public interface ExpiredVehicleHandler {
}
