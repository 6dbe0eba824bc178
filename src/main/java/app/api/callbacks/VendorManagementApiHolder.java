/*
 * Keeps one VendorManagementApi instance in a final public field, fixed at construction.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.VendorManagementApi;

public class VendorManagementApiHolder {
    public final VendorManagementApi api;

    public VendorManagementApiHolder(VendorManagementApi api) {
        this.api = api;
    }
}
