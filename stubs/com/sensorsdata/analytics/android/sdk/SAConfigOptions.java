// Stand-in for the SensorsData analytics SDK (not served by the registry): start-up settings.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    public final String serverUrl;
    public String remoteConfigUrl;
    public boolean anonymityMode;
    public String anonymityId;
    public boolean logEnabled;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setRemoteConfigUrl(String url) {
        this.remoteConfigUrl = url;
        return this;
    }

    public SAConfigOptions setAnonymityMode(boolean anonymityMode) {
        this.anonymityMode = anonymityMode;
        return this;
    }

    public SAConfigOptions setKyAnonymityId(String id) {
        this.anonymityId = id;
        return this;
    }

    /**
     * Only stores the flag, and the stubbed SensorsDataAPI logs nothing, unlike the SDK, which
     * prints its logs when enabled.
     */
    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }
}
