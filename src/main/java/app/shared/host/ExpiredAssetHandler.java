/*
 * Marker type with no methods, implemented by ExpiredAssetPresenterImpl and passed to its adapter.
 */
package app.shared.host;

public interface ExpiredAssetHandler {
}
