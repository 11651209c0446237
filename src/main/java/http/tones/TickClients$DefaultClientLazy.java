/*
 * Initializer behind TickClients.clientLazy that builds the default client. It sets 20-second
 * connect, write and whole-call limits, and adds signing and login-expiry interceptors at the
 * application level. It also adds a header interceptor on each network request, metrics events,
 * and system DNS capped at 15 seconds.
 */
package http.tones;

import app.http.intercept.HeaderInterceptor;
import app.http.intercept.LoginExpiredInterceptor;
import app.http.intercept.SignInterceptor;

import kotlin.jvm.internal.Lambda;

import app.metrics.MetricsEventListener;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

public final class TickClients$DefaultClientLazy extends Lambda implements Function0 {
    public static final TickClients$DefaultClientLazy INSTANCE = new TickClients$DefaultClientLazy();

    public TickClients$DefaultClientLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TickClients.timeoutUnit)
                .writeTimeout(20, TickClients.writeUnit)
                .callTimeout(20, TickClients.callUnit);
        // Application interceptors run in the order added, so signing sees each request before the
        // login-expiry interceptor.
        builder.interceptors().add(new SignInterceptor());
        builder.interceptors().add(new LoginExpiredInterceptor());
        builder.eventListenerFactory(MetricsEventListener.factory);
        builder.networkInterceptors().add(new HeaderInterceptor());
        // The 15-second DNS cap sits inside the 20-second call limit, which spans the whole call.
        builder.dns(new HttpDnsResolver(15, TickClients.dnsUnit));

        TickClients.applyClientConfig(builder);

        return new OkHttpClient(builder);
    }
}
