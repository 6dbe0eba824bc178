/*
 * Supplies a new TripService wrapping the TripApi returned by tripApiProvider, one service per
 * get() call.
 */
package app.di.module;

import com.dorrimex.elvadex.webutils.Api.TripApi;

import app.api.callbacks.TripService;
import javax.inject.Provider;

public final class TripRepositoryFactory implements Provider {
    public final ApiModule module;

    public final Provider<TripApi> tripApiProvider;

    public TripRepositoryFactory(ApiModule module, Provider<TripApi> tripApiProvider) {
        this.module = module;
        this.tripApiProvider = tripApiProvider;
    }

    @Override
    public Object get() {
        // Callers cast the Object result to TripService, since the class implements raw Provider.
        return new TripService(tripApiProvider.get());
    }

}
