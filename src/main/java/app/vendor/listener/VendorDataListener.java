/*
 * Declares an empty listener interface with no methods to implement.
 */
package app.vendor.listener;

public interface VendorDataListener {
}
