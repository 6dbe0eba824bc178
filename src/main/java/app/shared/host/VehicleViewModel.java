/*
 * Marker type with no methods, bound as the view model of each vehicle row.
 */
package app.shared.host;

public interface VehicleViewModel {
}
