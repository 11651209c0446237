/*
 * Proxy selector that answers every URI with a direct connection, so system proxy settings are not
 * used. A failed connection is only logged.
 */
package app.net;

import android.util.Log;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

import app.crypto.AppUtils;

public final class NoProxySelector extends ProxySelector {

    @Override
    public List<Proxy> select(URI uri) {
        return Arrays.asList(new Proxy[]{Proxy.NO_PROXY});
    }

    @Override
    public void connectFailed(URI uri, SocketAddress socketAddress, IOException e) {
        // Logging is the only handling here, since select offers no route other than NO_PROXY.
        Log.e(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
    }
}
