/*
 * Holds three lazily built OkHttpClients and three Retrofit instances, each Retrofit bound to one
 * client. tickApiLazy uses the default 20-second client, tickApi2Lazy the 5-second one, and
 * tickApi3Lazy the extended 20-second one. Nothing is built until a value is first read. Every
 * client builder ends with applyClientConfig, which makes it connect directly without a proxy.
 */
package http.tones;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.util.Log;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * tick 接口的 HTTP 客户端与 Retrofit 实例
 */
public final class TickClients {

    /**
     * All four units are seconds, so the builders' plain numbers such as 20 or 5 mean seconds.
     */
    public static final TimeUnit timeoutUnit = TimeUnit.SECONDS;

    public static final TimeUnit writeUnit = TimeUnit.SECONDS;

    public static final TimeUnit callUnit = TimeUnit.SECONDS;

    public static final TimeUnit dnsUnit = TimeUnit.SECONDS;

    public static final Lazy<OkHttpClient> clientLazy = LazyKt.lazy(1, TickClients$DefaultClientLazy.INSTANCE);

    public static final Lazy<Retrofit> tickApiLazy = LazyKt.lazy(1, TickClients$TickApiLazy.INSTANCE);

    public static final Lazy<OkHttpClient> httpClientLazy = LazyKt.lazy(1, TickClients$ShortClientLazy.INSTANCE);

    public static final Lazy<Retrofit> tickApi2Lazy = LazyKt.lazy(1, TickClients$SecondApiLazy.INSTANCE);

    public static final Lazy<OkHttpClient> extendedHttpClientLazy = LazyKt.lazy(1, TickClients$ExtendedClientLazy.INSTANCE);

    public static final Lazy<Retrofit> tickApi3Lazy = LazyKt.lazy(1, TickClients$ThirdApiLazy.INSTANCE);

    /**
     * 不走任何代理
     */
    public static void applyClientConfig(OkHttpClient.Builder builder) {
        builder.proxy(Proxy.NO_PROXY);
        // The selector also answers NO_PROXY for every URI, so OkHttp is offered no proxy
        // whichever setting it consults.
        ProxySelector proxySelector = new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return CollectionsKt.listOf(new Proxy[]{Proxy.NO_PROXY});
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                // Only logs the failure with its cause.
                Log.e("tickClient", "proxy selector", ioe);
            }
        };
        builder.proxySelector(proxySelector);
    }

}
