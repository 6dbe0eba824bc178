/*
 * Empty interface with no members; implementing it adds no methods.
 */
package app.expiry.list;

public interface ExpiryListMarker {
}
