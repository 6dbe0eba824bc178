/*
 * Marker type with no methods, bound as the handler of each location history row.
 */
package app.shared.host;

public interface VehicleHistoryHandler {
}
