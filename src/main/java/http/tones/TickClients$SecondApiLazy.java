/*
 * Builds the Retrofit instance for tickApi2Lazy on top of the short-timeout client, with Gson
 * conversion and a base URL from the backend.url system property.
 */
package http.tones;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Lambda;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class TickClients$SecondApiLazy extends Lambda implements Function0 {
    public static final TickClients$SecondApiLazy INSTANCE = new TickClients$SecondApiLazy();

    public TickClients$SecondApiLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Reading the value here forces the short client to be built first if it has not been.
        OkHttpClient client = (OkHttpClient) TickClients.httpClientLazy.getValue();
        Objects.requireNonNull(client, "client == null");
        builder.callFactory(client);
        builder.converterFactories().add(GsonConverterFactory.create());
        builder.baseUrl(System.getProperty("backend.url", "https://api.service.example"));
        return builder.build();
    }
}
