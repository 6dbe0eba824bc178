/*
 * Requires one method, refreshGroups, for asking an implementer to reload its groups.
 */
package app.vehicle.group.ui.contract;

public interface GroupRefreshable {
    void refreshGroups();
}
