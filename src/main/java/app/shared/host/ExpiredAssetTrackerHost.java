package app.shared.host;

/**
 * Empty interface, implemented by ExpiredAssetTrackerOrdersFragment.
 */
public interface ExpiredAssetTrackerHost {
}
