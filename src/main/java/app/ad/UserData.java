package app.ad;

import java.util.List;
import java.util.Map;

import app.result.EmptyResult;

/**
 * The embedded SDK's session reply (parsed with Gson): the ids and tokens of the signed-in user,
 * the text items of the earn page and the remote config part (banner items, versioned config
 * keys). rawBody keeps the reply text it was parsed from.
 */
public class UserData extends EmptyResult {
    public String uid;
    public String sid;
    public String token;
    public String userToken;
    public String country;
    public String configId;
    public Map<String, String> items;
    public ConfigInfo configInfo;
    public transient String rawBody;

    public static class ConfigInfo {
        /** banner items (HomeData.BannerItem) of the reward feed */
        public List<HomeData.BannerItem> items;
        public List<ConfigKey> keys;
    }
}
