/*
 * Empty type that TyreCompanyAdapter binds as each company row's handler.
 */
package app.tyre.status.listener;

public interface TyreCompanyListener {
}
