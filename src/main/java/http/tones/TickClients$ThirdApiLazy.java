/*
 * Builds the Retrofit instance for tickApi3Lazy on the extended client, using Gson conversion and
 * the backend.url system property as base URL.
 */
package http.tones;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Lambda;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class TickClients$ThirdApiLazy extends Lambda implements Function0 {
    public static final TickClients$ThirdApiLazy INSTANCE = new TickClients$ThirdApiLazy();

    public TickClients$ThirdApiLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // First access here triggers the extended client's creation.
        OkHttpClient client = (OkHttpClient) TickClients.extendedHttpClientLazy.getValue();
        Objects.requireNonNull(client, "client == null");
        builder.callFactory(client);
        builder.converterFactories().add(GsonConverterFactory.create());
        // Without the backend.url property set, requests go to the built-in default host.
        builder.baseUrl(System.getProperty("backend.url", "https://api.service.example"));
        return builder.build();
    }
}
