package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.AssetTrackerApi;

/**
 * Holds the asset tracker API instance; the field is public and can be reassigned.
 */
public class AssetTrackerApiHolder {
    public AssetTrackerApi api;

    public AssetTrackerApiHolder(AssetTrackerApi api) {
        this.api = api;
    }

}
