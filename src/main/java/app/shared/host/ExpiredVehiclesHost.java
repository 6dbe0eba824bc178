package app.shared.host;

/**
 * Empty interface, implemented by ExpiredVehiclesFragment.
 */
public interface ExpiredVehiclesHost {
}
