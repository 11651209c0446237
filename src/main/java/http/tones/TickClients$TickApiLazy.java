/*
 * Builds the Retrofit instance for tickApiLazy over the default 20-second client, with Gson
 * conversion and a base URL from backend.url.
 */
package http.tones;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Lambda;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class TickClients$TickApiLazy extends Lambda implements Function0 {
    public static final TickClients$TickApiLazy INSTANCE = new TickClients$TickApiLazy();

    public TickClients$TickApiLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // This Retrofit reuses the one cached default client, so its calls share that client's
        // connection pool and interceptors.
        OkHttpClient client = (OkHttpClient) TickClients.clientLazy.getValue();
        Objects.requireNonNull(client, "client == null");
        builder.callFactory(client);
        builder.converterFactories().add(GsonConverterFactory.create());
        builder.baseUrl(System.getProperty("backend.url", "https://api.service.example"));
        return builder.build();
    }
}
