/*
 * Builds the Retrofit Gson converter factory. A Date adapter from dataProvider is registered on a
 * lenient GsonBuilder, and the resulting Gson is wrapped in GsonConverterFactory. Each get() call
 * builds a new Gson and factory.
 */
package app.di.module;

import app.network.DateJsonSerializer;
import app.export.StringUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterProvider implements Provider {
	public final NetworkModule module;

	public final Provider<DateJsonSerializer> dataProvider;

	public GsonConverterProvider(NetworkModule module, Provider<DateJsonSerializer> dataProvider) {
		this.module = module;
		this.dataProvider = dataProvider;
	}

	@Override
	public Object get() {
		NetworkModule instance = module;
		DateJsonSerializer serializer = dataProvider.get();

		// getClass() throws NullPointerException when module is null, before any Gson work starts.
		instance.getClass();

		GsonConverterFactory factory;
		GsonBuilder gsonBuilder = new GsonBuilder();
		// Checks the adapter kind and adds the matching factories for Date
		gsonBuilder.registerTypeAdapter(Date.class, serializer);

		// Lenient mode lets Gson read malformed JSON, such as unquoted names, instead of failing.
		gsonBuilder.setLenient();

		Gson gson = gsonBuilder.create();
		factory = GsonConverterFactory.create(gson);

		StringUtils.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method" );
		return factory;
	}
}
