// Stand-in for the AppsFlyer attribution SDK (not served by the registry): deep-link callback.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
