/*
 * Wraps the SensorReportsApi from sensorReportsApiProvider in a new SensorReportRepository, giving
 * the repository its network interface at creation time.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.SensorReportsApi;

import app.api.callbacks.SensorReportRepository;
import javax.inject.Provider;

public final class SensorReportsRepositoryFactory  implements Provider {
    public final ApiModule module;

    public final Provider<SensorReportsApi> sensorReportsApiProvider;

    public SensorReportsRepositoryFactory(ApiModule module, Provider<SensorReportsApi> sensorReportsApiProvider) {
        this.module = module;
        this.sensorReportsApiProvider = sensorReportsApiProvider;
    }

    @Override
    public Object get() {
        // The provider is called here rather than in the constructor, so the API is requested only
        // when a repository is asked for.
        return new SensorReportRepository(sensorReportsApiProvider.get());
    }
}
