/*
 * Asks the supplied Retrofit instance for a JobcardApi implementation and passes it with a message
 * to StringUtils.checkNotNull before returning it.
 */
package app.di.module;

import app.export.StringUtils;

import com.dorrimex.elvadex.webutils.Api.JobcardApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class JobcardApiProvider implements Provider {
	public final NetworkModule2 module;

	public final Provider<Retrofit> retrofitProvider;

	public JobcardApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public Object get() {
		NetworkModule2 instance = module;
		Retrofit retrofit = retrofitProvider.get();

		// Throws NullPointerException when module is null, after retrofitProvider has already run.
		instance.getClass();

		// Each get() call asks Retrofit for another implementation rather than reusing one.
		JobcardApi api = retrofit.create(JobcardApi.class);
		StringUtils.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method" );
		return api;
	}
}
