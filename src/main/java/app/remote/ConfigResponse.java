package app.remote;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The SDK's remote config as ConfigParser reads it (parseConfig for the whole config, parseItems for
 * the item list): result code, meta and data blocks, the config items and the downloadable ad
 * resources, the extra settings object (per unit, per country values such as EarnTopMessageView's
 * icon), the id list and raw id list, version and tags.
 */
public class ConfigResponse {
    public int code;
    public ConfigMeta meta;
    public ConfigData data;
    public ArrayList<ConfigItem> items;
    public ArrayList<model.AdItem> adItems;
    public JSONObject extras;
    public ArrayList<Integer> ids;
    public int version;
    public String rawIds;
    public ArrayList<String> tags;
    /** The reporter endpoint: its second value is the report URL (app.config2.PtHelper). */
    public androidx.core.util.Pair<String, String> reporter;
    /** The event-report block (state and delegate in its first/second) and the ad block (app.config2.ConfigParser). */
    public app.config2.EventReporter eventReporter;
    public xm.AdConfig adConfig;
    /** The device-check matrix and the seat block (app.ui.SdkHelper.notifyPermissionChange). */
    public ConfigLimits limits;
    public SeatConfig seatConfig;
}
