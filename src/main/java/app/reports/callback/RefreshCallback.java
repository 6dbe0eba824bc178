/*
 * Declares no members; implementers gain only this interface's type.
 */
package app.reports.callback;

public interface RefreshCallback {
}
