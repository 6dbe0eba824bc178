/*
 * Declares a public interface that has no methods or constants.
 */
package app.maintenance.contract;

public interface MaintenancePartyContract {
}
