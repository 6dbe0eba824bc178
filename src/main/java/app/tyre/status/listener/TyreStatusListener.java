/*
 * Empty type that TyreStatusFragment implements and status rows bind as their handler.
 */
package app.tyre.status.listener;

public interface TyreStatusListener {
}
