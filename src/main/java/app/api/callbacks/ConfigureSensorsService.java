/*
 * Holds the ConfigureSensorsApi passed in, exposed as a public field; this class makes no requests
 * itself.
 */
package app.api.callbacks;

import com.dorrimex.elvadex.webutils.Api.ConfigureSensorsApi;

public class ConfigureSensorsService {
    public ConfigureSensorsApi configureSensorsApi;

    public ConfigureSensorsService(ConfigureSensorsApi configureSensorsApi) {
        this.configureSensorsApi = configureSensorsApi;
    }
}
