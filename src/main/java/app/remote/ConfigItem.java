package app.remote;

import org.json.JSONObject;

/**
 * One item of the SDK's remote config (ConfigResponse.items), as ConfigParser reads it: id, name,
 * type, switch, index, code, text, position, size, extra and parameter objects, tag and the
 * signature built from its index; the ad slot it loads (app.ads5: status, ad id, url, slot id, and
 * the signature / token its source returns), and whether it comes first (webview.bridge.JsBridge).
 * app.config2.LrReporter carries one as the label of a log report.
 */
public class ConfigItem {
    public int id;
    public String name;
    public boolean enabled;
    public int type;
    public int index;
    public int code;
    public String text;
    public int position;
    public int width;
    public int height;
    public JSONObject extras;
    public JSONObject params;
    public String tag;
    public String signature;
    public int status;
    public int adId;
    public String url;
    public int slotId;
    public String token;
    public boolean primary;
    public boolean cacheable;
    /** The key app.ads5.CacheRegistry files the item's loaded content under. */
    public String key;
}
