/*
 * Builds the short-timeout client behind httpClientLazy, which SecondApiLazy uses. It has 5-second
 * connect, write and call limits, the same interceptors and metrics listener as the other clients,
 * and 5-second DNS.
 */
package http.tones;

import app.http.intercept.HeaderInterceptor;
import app.http.intercept.LoginExpiredInterceptor;
import app.http.intercept.SignInterceptor;

import kotlin.jvm.internal.Lambda;

import app.metrics.MetricsEventListener;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class TickClients$ShortClientLazy extends Lambda implements Function0 {
    public static final TickClients$ShortClientLazy INSTANCE = new TickClients$ShortClientLazy();

    public TickClients$ShortClientLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5, TickClients.timeoutUnit)
                .writeTimeout(5, TickClients.writeUnit)
                .callTimeout(5, TickClients.callUnit);
        builder.interceptors().add(new SignInterceptor());
        builder.interceptors().add(new LoginExpiredInterceptor());
        builder.eventListenerFactory(MetricsEventListener.factory);
        builder.networkInterceptors().add(new HeaderInterceptor());
        // DNS may use the full 5 seconds that the call timeout allows, since callTimeout spans
        // resolving, connecting and the exchange.
        builder.dns(new HttpDnsResolver(5, TickClients.dnsUnit));

        // Then pins direct connections.
        TickClients.applyClientConfig(builder);

        return new OkHttpClient(builder);
    }
}
