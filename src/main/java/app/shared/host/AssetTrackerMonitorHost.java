/*
 * Marker type with no methods; the tracker list adapter holds it as its host.
 */
package app.shared.host;

public interface AssetTrackerMonitorHost {
}
