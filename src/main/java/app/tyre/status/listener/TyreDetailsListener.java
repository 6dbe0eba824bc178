/*
 * Empty type that TyreDetailsAdapter binds as each details row's view model.
 */
package app.tyre.status.listener;

public interface TyreDetailsListener {
}
