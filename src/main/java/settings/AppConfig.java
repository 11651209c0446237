/*
 * Holds app-wide settings and their defaults for the data store named "config".
 * AgreeDialogListener writes true under agreeFirstDialogKey once the user agrees.
 */
package settings;

import app.persistent.datastore.AbsDataStorePersistent;

public final class AppConfig extends AbsDataStorePersistent {

    public final String agreeFirstDialogKey;
    public boolean enableLogging;
    public boolean enableSound;
    public boolean enableVibrate;

    public boolean enableHotStart;
    public boolean enablePreload;
    public boolean enableBackground;
    public boolean enableTrace;
    public boolean enableCache;

    public boolean enableReport;
    public boolean enableSplashAd;
    public boolean enableAutoClose;
    public boolean enableDebug;
    public boolean enableNetwork;
    public boolean accessKey;

    public int retryCount;
    public int timeoutMillis;
    public int lastIndex;

    public boolean showAgreeDialog;

    public int logLevel;

    public String mode;
    public String language;
    public String region;
    public String deviceId;
    public String token;
    public String userId;
    public String channel;

    public AppConfig() {
        // Every string and int field gets a default here. Of the booleans only showAgreeDialog is
        // set, to true, so the enable flags and accessKey start false.
        this.agreeFirstDialogKey = "agreeFirstDialog";
        this.userId = "";
        this.token = "";
        this.deviceId = "";
        this.timeoutMillis = 5000;
        this.lastIndex = -1;
        this.retryCount = 5;
        this.showAgreeDialog = true;
        this.language = "";
        this.region = "";
        this.channel = "";
        this.mode = "hide";
        this.logLevel = 6;
    }

    @Override
    public final String dataStoreName() {
        return "config";
    }
}
