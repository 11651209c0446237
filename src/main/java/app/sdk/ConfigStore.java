package app.sdk;

import org.json.JSONArray;

/**
 * The embedded SDK's ad placement configs as its server last sent them (one JSON object per
 * placement); app.ads.AdManager.getConfigById looks a placement up here.
 */
public final class ConfigStore {
    public static volatile ConfigStore instance;

    /** The placement configs, null until the SDK's config has arrived. */
    public volatile JSONArray configs;
}
