/*
 * Lazily creates one shared OkHttpClient and hands it out under a lock. getInstance builds the
 * single holder on its first call. getClient builds the client on its own first call, with
 * 15-second connect and 60-second read timeouts, and returns the cached instance after that.
 */
package app.net;

import java.net.Proxy;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.context.AppState;
import okhttp3.OkHttpClient;

public final class ClientHolder {
    public OkHttpClient client;
    /**
     * Created by getInstance on its first call; synchronizing that method on the class keeps two
     * threads from each creating a holder.
     */
    public static ClientHolder instance;
    public Object lock;

    public ClientHolder() {
        client = null;
        lock = new Object();
    }

    public synchronized static ClientHolder getInstance(){
        if (instance == null) {
            instance = new ClientHolder();
        }
        return instance;
    }

    public final OkHttpClient getClient() {
        synchronized (lock) {
            if (null == client) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(15,TimeUnit.SECONDS);
                builder.readTimeout(60,TimeUnit.SECONDS);

                // Checked only when the client is first built, so the cached client keeps the
                // proxy choice made then even if AppState.initialized changes later.
                if (!AppState.initialized.get()) {
                    builder.proxy(Proxy.NO_PROXY);
                    NoProxySelector selector = new NoProxySelector();
                    builder.proxySelector(selector);
                }

                client = new OkHttpClient(builder);
            }
            return client;
        }
    }
}
