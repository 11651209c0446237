// Stand-in for the AppsFlyer attribution SDK (not served by the registry): result of start/logEvent.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String description);
}
