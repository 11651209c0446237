package http.tones;

import app.coroutines.Retrofit;

import kotlin.jvm.internal.Lambda;

import converter.ConverterFactory;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import httpclient.HttpClient;

public final class TickClients$TickApiLazy extends Lambda implements Function0 {
    public static final TickClients$TickApiLazy INSTANCE = new TickClients$TickApiLazy();

    public TickClients$TickApiLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Reading the value builds the default client on first use; this Retrofit then sends its
        // calls through that shared client.
        HttpClient client = (HttpClient) TickClients.clientLazy.getValue();
        Objects.requireNonNull(client, "client == null");
        builder.callFactory = client;
        builder.converterFactories.add(ConverterFactory.create());
        builder.baseUrl("https://api.service.example");
        return builder.build();
    }
}
