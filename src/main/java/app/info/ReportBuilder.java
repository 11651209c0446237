package app.info;

import app.crypto.AppUtils;
import app.encoding.Encodings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device report the SDK requests send: every value ProviderRegistry's providers give, and the
 * query parameters of a report URL.
 */
public final class ReportBuilder {
    /** The flag the config requests send as their first query parameter. */
    public static final int defaultFlag = 1;
    /** Body key of the id list, and query key of the app key (hidden strings, as the SDK's other names). */
    public static final String IDS_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String APP_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    /** Keys of a config item's id, type, index and tag in a record summary (hidden strings, as the SDK's other names). */
    public static final String ITEM_ID_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String ITEM_TYPE_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String ITEM_INDEX_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String ITEM_TAG_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * The device report (getDeviceInfo) as the SDK's web pages get it in their messages, with the
     * config item's id, type, index and tag added when an item is given.
     */
    public static JSONObject recordSummaryJson(app.remote.ConfigItem item) {
        JSONObject json = getDeviceInfo();
        if (item != null) {
            try {
                json.put(ITEM_ID_KEY, item.id);
                json.put(ITEM_TYPE_KEY, item.type);
                json.put(ITEM_INDEX_KEY, item.index);
                json.put(ITEM_TAG_KEY, item.tag);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return json;
    }

    /** Keys of the page-state report's cached item and config extras (hidden strings, as the SDK's other names). */
    public static final String REPORT_ITEM_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String REPORT_EXTRAS_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * The page-state report app.ads8.WebViewBridge.onSyncState sends to its page: a message of the given type
     * (app.context.WebViewUtils.buildJsonObject) with the page's cached item (cache.DownloadCache.toJson) when
     * there is one and the stored config reply's extras when given.
     */
    public static JSONObject buildReport(String type, model.AdItem item, Object extras) throws Exception {
        JSONObject json = app.context.WebViewUtils.buildJsonObject(type);
        if (item != null) {
            json.put(REPORT_ITEM_KEY, cache.DownloadCache.toJson(item));
        }
        if (extras != null) {
            json.put(REPORT_EXTRAS_KEY, extras);
        }
        return json;
    }

    /** The device report as the body of a config request (UTF-8 JSON). */
    public static byte[] buildPayloadBytes() {
        return getDeviceInfo().toString().getBytes(Encodings.charset);
    }

    /** The device report with the requested ids added (UTF-8 JSON). */
    public static byte[] buildPayloadWithIds(List<?> ids) {
        JSONObject json = getDeviceInfo();
        try {
            json.put(IDS_KEY, ids == null ? new JSONArray() : new JSONArray(ids));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(Encodings.charset);
    }

    /** The report URL with the app key as its query parameter. */
    public static String buildQueryUrl(String url, String appKey) {
        ReportBuilder builder = new ReportBuilder();
        builder.addParam(appKey, APP_KEY);
        String query = builder.toQueryString();
        return url.contains("?") ? url + "&" + query.substring(1) : url + query;
    }

    /** Each registered provider's value under its key. */
    public static JSONObject getDeviceInfo() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, ProviderRegistry.ValueProvider> entry : ProviderRegistry.providers.entrySet()) {
                json.put(entry.getKey(), entry.getValue().get());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** Adds a query parameter; a later value of the same key replaces the earlier one. */
    public final void addParam(Object value, String key) {
        params.put(key, String.valueOf(value));
    }

    /** "?k1=v1&k2=v2" with URL-encoded keys and values, or "" with no parameters. */
    public final String toQueryString() {
        if (params.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder("?");
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (builder.length() > 1) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
