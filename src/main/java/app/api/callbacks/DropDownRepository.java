/*
 * Holds the Retrofit dropdown API instance in a public, replaceable field.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.DropDownApi;

public class DropDownRepository {
    /**
     * The retrofit api implementation.
     */
    public DropDownApi api;

    public DropDownRepository(DropDownApi api) {
        this.api = api;
    }
}
