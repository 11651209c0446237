/*
 * Builds a client configured like the default one, with 20-second limits, the same interceptors
 * and metrics listener, and 15-second DNS. It serves extendedHttpClientLazy, which ThirdApiLazy
 * uses.
 */
package http.tones;

import app.http.intercept.HeaderInterceptor;
import app.http.intercept.LoginExpiredInterceptor;
import app.http.intercept.SignInterceptor;

import kotlin.jvm.internal.Lambda;

import app.metrics.MetricsEventListener;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class TickClients$ExtendedClientLazy extends Lambda implements Function0 {
    public static final TickClients$ExtendedClientLazy INSTANCE = new TickClients$ExtendedClientLazy();

    public TickClients$ExtendedClientLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TickClients.timeoutUnit)
                .writeTimeout(20, TickClients.writeUnit)
                .callTimeout(20, TickClients.callUnit);
        builder.interceptors().add(new SignInterceptor());
        builder.interceptors().add(new LoginExpiredInterceptor());
        builder.eventListenerFactory(MetricsEventListener.factory);
        builder.networkInterceptors().add(new HeaderInterceptor());
        builder.dns(new HttpDnsResolver(15, TickClients.dnsUnit));

        // Runs after the other settings and forces direct connections with no proxy.
        TickClients.applyClientConfig(builder);

        // Each build yields its own client with its own connection pool, separate from the default
        // client's.
        return new OkHttpClient(builder);
    }
}
