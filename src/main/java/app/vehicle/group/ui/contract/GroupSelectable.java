/*
 * Declares an empty interface with no methods to implement.
 */
package app.vehicle.group.ui.contract;

public interface GroupSelectable {

}
