package app.ad;

import app.result.EmptyResult;

/** The reply of the SDK's request type 19 (RequestRouter): the server URL its body names. */
public class ServerSetting extends EmptyResult {
    public String serverUrl;

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
