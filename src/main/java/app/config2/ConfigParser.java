/*
 * Turns JSON configuration text from a server into ConfigResponse objects, and fetches that text
 * over HTTP. parseConfig reads the full document: a result code, meta, a data block whose value is
 * also written to the ConfigStore singleton, an event reporter, config items, ad items, ids, an ad
 * configuration tree, tags, and a matrix that becomes limits. parseItems is a reduced variant that
 * fills only items and ad items. Both use parseEntries for ad items, and parseConfig also uses
 * parsePair and parseList for nested ad links and extras. requestData builds and enqueues the
 * request, and extractBody reads the bytes of a successful HTTP response; every method is static
 * and the class keeps no fields.
 */
package app.config2;

import android.text.TextUtils;


import app.context.AppState;

import app.config.ConfigStore;

import app.ui.SdkHelper;

import analytics.device.ConfigLoader;

import app.net2.IoUtils;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

import app.info.ProviderRegistry;
import app.info.ReportBuilder;

import app.http.ByteBody;
import app.http.Headers;
import app.http.HttpFactory;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.StreamBody;

import app.crypto.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import w1.WebViewHolder;

import model.AdItem;
import app.remote.ConfigData;
import app.remote.ConfigItem;
import wm.ConfigMatrix;
import app.remote.ConfigMeta;
import app.remote.ConfigResponse;

import xm.AdBanner;
import xm.AdConfig;
import xm.AdExtra;
import xm.AdGroup;
import xm.AdLink;

import app.net2.StringPair;

public final class ConfigParser {

    // parse api response
    public static ConfigResponse parseConfig(String json) throws JSONException {
        ConfigResponse config = new ConfigResponse();
        JSONObject rootObj = new JSONObject(json);
        // A missing or non-numeric code leaves 0, because optInt falls back to zero.
        config.code = rootObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // parse config meta
        JSONObject metaObj = rootObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // meta stays unset when the key is absent or not an object; only id and name are stored on
        // it.
        if (metaObj != null) {
            ConfigMeta meta = new ConfigMeta();
            meta.id = metaObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            metaObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            metaObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            meta.name = metaObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            metaObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            config.meta = meta;
        }
        // store config data
        final JSONObject dataObj = rootObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (dataObj != null) {
            final ConfigData data = new ConfigData();
            data.value = dataObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            data.label = dataObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            data.version = dataObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            config.data = data;
            String storeName = ConfigStore.tableName;
            // Parsing has a side effect here: the data value is persisted to the ConfigStore
            // singleton under a fixed key. A later parse overwrites it, and an absent value is
            // stored as the empty string that optString returns.
            ConfigStore.Holder.INSTANCE.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.value);
        }
        // parse event reporter
        final JSONObject reporterObj = rootObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (reporterObj != null) {
            // The constructor argument 3 is fixed here; first and second come straight from the
            // reporter object.
            final EventReporter eventReporter = new EventReporter(3);
            eventReporter.first = reporterObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            eventReporter.second = reporterObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            config.eventReporter = eventReporter;
        }
        // parse config items
        final JSONArray itemArr = rootObj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        ArrayList<ConfigItem> list = null;
        // Three outcomes stay distinct for callers. The result is null when the key is missing or
        // not an array, and an empty list for an empty array. Otherwise the list is sized for the
        // array but can end up smaller, because non-object elements are skipped. Example: [{...},
        // 5, {...}] gives two items.
        if (itemArr == null) {
            list = null;
        } else if (itemArr.length() == 0) {
            list = new ArrayList<>();
        } else {
            int len = itemArr.length();
            list = new ArrayList<>(len);
            for (int i = 0; i < len; i++) {
                final JSONObject obj = itemArr.optJSONObject(i);
                if (obj != null) {
                    final ConfigItem ci = new ConfigItem();
                    ci.id = obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    // Only the integer 1 enables an item; a missing field, 0 or 2 all give false.
                    ci.enabled = obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0) == 1;
                    ci.type = obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    ci.index = obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    ci.code = obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    ci.text = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    ci.extras = obj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    ci.params = obj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    ci.tag = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    ci.width = obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    ci.height = obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    // The signature's only per-item input is the index read above, so index must
                    // be parsed before this step. The builder holds a fixed prefix plus that index
                    // and is passed to k with constant byte arguments.
                    StringBuilder signatureBuilder = new StringBuilder()
                            .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(ci.index);
                    ci.signature = android.support.v4.media.session.b_2.k(new byte[]{49}, new byte[]{30, 80}, signatureBuilder, "");
                    obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    list.add(ci);
                }
            }
        }
        config.items = list;
        // parse ad items
        config.adItems = parseEntries(rootObj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        config.extras = rootObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // parse ids
        final JSONArray idArr = rootObj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        ArrayList<Integer> ids = null;
        // Unlike items, ids turns both a missing and an empty array into null. Non-numeric
        // elements become 0 through optInt.
        if (idArr != null && idArr.length() != 0) {
            ids = new ArrayList<>();
            int idCount = idArr.length();
            for (int i = 0; i < idCount; i++) {
                ids.add(idArr.optInt(i));
            }
        }
        config.ids = ids;
        // version is assigned only when the key exists, so otherwise its prior default survives.
        // getInt accepts a numeric string such as "7" as 7. It throws JSONException for a value it
        // cannot read as an int, and that aborts the whole parse.
        if (rootObj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            config.version = rootObj.getInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        final JSONArray rawIdArr = rootObj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (rawIdArr != null) {
            // rawIds keeps the array re-serialized as compact JSON text, for example [1,2,3],
            // rather than as a parsed list.
            config.rawIds = rawIdArr.toString();
        }
        // parse ad config
        final JSONObject adConfigObj = rootObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        AdConfig adConfig = null;
        if (adConfigObj == null) {
            adConfig = null;
        } else {
            // The ad configuration is filled into AdConfig.Builder and built once at the end;
            // adConfig stays null when its key is absent.
            final AdConfig.Builder builder = new AdConfig.Builder();
            JSONObject bannerObj = adConfigObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            AdBanner banner = null;
            if (bannerObj == null) {
                banner = null;
            } else {
                // A banner is created whenever its object exists, even if all of its strings are
                // empty.
                final AdBanner.Builder builder2 = new AdBanner.Builder();
                builder2.title = bannerObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                builder2.subtitle = bannerObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                builder2.imageUrl = bannerObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                builder2.linkUrl = bannerObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                builder2.trackUrl = bannerObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                builder2.label = bannerObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                banner = new AdBanner(builder2);
            }
            builder.banner = banner;
            // parsePair returns null for a missing object or an empty command, so primary may be
            // null.
            builder.primary = parsePair(adConfigObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            final JSONArray secondaryArr = adConfigObj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            ArrayList<AdLink> backups = null;
            // Secondary links keep array order. Elements that are not objects, or that lack a
            // command, are dropped.
            if (secondaryArr != null && secondaryArr.length() != 0) {
                backups = new ArrayList<AdLink>();
                for (int j = 0; j < secondaryArr.length(); j++) {
                    JSONObject linkObj = secondaryArr.optJSONObject(j);
                    if (linkObj != null) {
                        final AdLink adLink = parsePair(linkObj);
                        if (adLink != null) {
                            backups.add(adLink);
                        }
                    }
                }
            }
            // secondaries is assigned only when at least one link survived, and it gets its own
            // copy of the list; otherwise the builder keeps its default.
            if (backups != null && !backups.isEmpty()) {
                builder.secondaries = new ArrayList<AdLink>(backups);
            }
            final JSONArray groupArr = adConfigObj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            AdGroup adGroup = null;
            // An AdGroup is created for any non-empty array, but its entries list is created only
            // on the first valid entry. A group whose entries all fail the check therefore has
            // entries equal to null. An entry is valid when its name is non-empty and its type is
            // non-zero.
            if (groupArr != null && groupArr.length() > 0) {
                adGroup = new AdGroup();
                for (int j = 0; j < groupArr.length(); j++) {
                    final JSONObject entryObj = groupArr.optJSONObject(j);
                    if (entryObj != null) {
                        final AdGroup.Entry entry = new AdGroup.Entry();
                        entry.type = entryObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        entry.name = entryObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        entry.url = entryObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(entry.name) && entry.type != 0) {
                            if (adGroup.entries == null) {
                                adGroup.entries = new ArrayList<>();
                            }
                            adGroup.entries.add(entry);
                        }
                    }
                }
            }
            builder.interstitial = adGroup;
            // parseList returns null for a missing or empty array, hence the null checks. A
            // non-null result, possibly empty, is appended to the builder's apps list, and the
            // next call fills its extras list the same way.
            final ArrayList<AdExtra> adExtras0 = parseList(adConfigObj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            if (adExtras0 != null) {
                builder.apps.addAll(adExtras0);
            }
            final ArrayList<AdExtra> adExtras1 = parseList(adConfigObj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
            if (adExtras1 != null) {
                builder.extras.addAll(adExtras1);
            }
            JSONObject webViewObj = adConfigObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            WebViewHolder holder = null;
            // The web view holder, like the string pair below, is set only when both strings are
            // non-empty; a single blank value leaves it null.
            if (webViewObj != null) {
                final String first = webViewObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final String second = webViewObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                    holder = new WebViewHolder(first, second);
                }
            }
            builder.webView = holder;
            JSONObject pairObj = adConfigObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            StringPair pair = null;
            if (pairObj != null) {
                final String first = pairObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final String second = pairObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                    pair = new StringPair(first, second);
                }
            }
            builder.stringPair = pair;
            adConfigObj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            try {
                adConfigObj.toString();
            } catch (Exception ex) {
                SdkHelper.logError("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
            // The AdConfig is constructed from the builder only after every field above has been
            // filled.
            adConfig = new AdConfig(builder);
        }
        config.adConfig = adConfig;
        // parse tag
        final JSONArray jsonTagArr = rootObj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        ArrayList<String> tagArr = null;
        // Empty strings are filtered out, and tags is assigned only when at least one remains. An
        // array of blanks therefore leaves config.tags unchanged.
        if (jsonTagArr != null && jsonTagArr.length() > 0) {
            tagArr = new ArrayList<>();
            for (int i = 0; i < jsonTagArr.length(); i++) {
                final String tag = jsonTagArr.optString(i);
                if (!TextUtils.isEmpty(tag)) {
                    tagArr.add(tag);
                }
            }
        }
        if (tagArr != null && !tagArr.isEmpty()) {
            config.tags = tagArr;
        }
        // parse matrix
        final JSONArray matrixJsonArray = rootObj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        ConfigMatrix configMatrix = null;
        // Each element of the matrix array becomes one row at the same position. An inner array
        // becomes a list of its values read as ints, and any other element becomes a null row, so
        // cells stay aligned with the JSON rows.
        if (matrixJsonArray != null && matrixJsonArray.length() != 0) {
            ArrayList<ArrayList<Integer>> inBetween = new ArrayList<>();
            for (int m = 0; m < matrixJsonArray.length(); m++) {
                JSONArray rowArr = matrixJsonArray.optJSONArray(m);
                ArrayList<Integer> arrList = null;
                if (rowArr != null) {
                    arrList = new ArrayList<>();
                    for (int k = 0; k < rowArr.length(); k++) {
                        arrList.add(rowArr.optInt(k));
                    }
                }
                inBetween.add(arrList);
            }
            configMatrix = null;
            String label = ConfigMatrix.label;
            if (!inBetween.isEmpty()) {
                configMatrix = new ConfigMatrix();
                for (int o = 0; o < inBetween.size(); o++) {
                    List<Integer> interList = inBetween.get(o);
                    final ConfigMatrix.Cell cell = new ConfigMatrix.Cell();
                    // A null row produces a cell with all five fields set to -1.
                    if (interList == null) {
                        cell.first = -1;
                        cell.second = -1;
                        cell.third = -1;
                        cell.fourth = -1;
                        cell.fifth = -1;
                    } else {
                        // Only the first five values are copied, and fields past the row's length
                        // keep the cell's defaults. Example: [4, 9] sets first=4 and second=9 and
                        // leaves third to fifth untouched, while [1,2,3,4,5,6] drops the 6.
                        int size = interList.size();
                        if (size >= 1) {
                            cell.first = interList.get(0);
                        }
                        if (size >= 2) {
                            cell.second = interList.get(1);
                        }
                        if (size >= 3) {
                            cell.third = interList.get(2);
                        }
                        if (size >= 4) {
                            cell.fourth = interList.get(3);
                        }
                        if (size >= 5) {
                            cell.fifth = interList.get(4);
                        }
                    }
                    configMatrix.rows.append(cell);
                }
            }
        }
        // toLimits is called even when configMatrix is null, which happens when the matrix key is
        // missing or its array is empty.
        config.limits = ConfigMatrix.toLimits(configMatrix);
        return config;
    }

    /**
     * Returns the body bytes only for HTTP 200, and null otherwise. The body is cast to
     * StreamBody: mode 0 reads the whole stream through IoUtils, and any other mode uses readBody.
     * Any exception inside the try, including a failed cast, yields null. A null response throws
     * before the try is reached.
     */
    public static byte[] extractBody(HttpResponse response) {
        byte[] resBytes = null;
        if (response.code == 200) {
            try {
                StreamBody streamBody = (StreamBody) response.body;
                if (streamBody.mode == 0) {
                    resBytes = IoUtils.toByteArray(streamBody.stream);
                } else {
                    resBytes = streamBody.readBody();
                }
            } catch (Exception ex) {
                // resBytes is still null here, because it is assigned only after a read returns.
                return resBytes;
            }
        }
        return resBytes;
    }

    /**
     * Maps each object in the array to an AdItem, skipping non-object elements. The returned raw
     * ArrayList is never null: a missing or empty array gives a fresh empty list.
     */
    public static ArrayList parseEntries(JSONArray items) {
        if (items == null || items.length() == 0) {
            return new ArrayList();
        }
        final int iLen = items.length();
        final ArrayList adList = new ArrayList(iLen);
        for (int i = 0; i < iLen; i++) {
            final JSONObject jsonObject = items.optJSONObject(i);
            if (jsonObject != null) {
                final AdItem ad = new AdItem();
                ad.id = jsonObject.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                ad.type = jsonObject.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                ad.title = jsonObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                // The url is derived from a fixed prefix plus the id rather than read from the
                // JSON, so id must be read before this step.
                StringBuilder urlBuilder = new StringBuilder()
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(ad.id);
                ad.url = android.support.v4.media.session.b_2.k(new byte[]{-13}, new byte[]{-36, 106}, urlBuilder, "");
                ad.label = jsonObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                final JSONArray keywordArr = jsonObject.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                // keywords is set only for a non-empty array, so it keeps its default when the
                // array is missing or empty.
                if (keywordArr != null && keywordArr.length() != 0) {
                    final int tLen = keywordArr.length();
                    final ArrayList<String> keywords = new ArrayList<>(tLen);
                    for (int k = 0; k < tLen; k++) {
                        keywords.add(keywordArr.optString(k));
                    }
                    ad.keywords = keywords;
                }
                adList.add(ad);
            }
        }
        return adList;
    }

    // parse config items
    public static ConfigResponse parseItems(String json) throws JSONException {
        final JSONObject obj = new JSONObject(json);
        final JSONArray jsonArray = obj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        ArrayList<ConfigItem> items = null;
        if (jsonArray == null || jsonArray.length() == 0) {
            items = new ArrayList<>();
        } else {
            final int iLen = jsonArray.length();
            items = new ArrayList<>(iLen);
            for (int i = 0; i < iLen; i++) {
                final JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    final ConfigItem ci = new ConfigItem();
                    ci.name = jsonObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    ci.id = jsonObject.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    ci.type = jsonObject.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    jsonObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    final JSONArray entryArr = jsonObject.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    // entryCount stays 0 when the nested array is missing. The loop is then
                    // skipped, and the item keeps only name, id and type but is still added.
                    int entryCount = 0;
                    if (entryArr != null) {
                        entryCount = entryArr.length();
                    }
                    // only the first non-null entry is used
                    for (int k = 0; k < entryCount; k++) {
                        final JSONObject entryObj = entryArr.optJSONObject(k);
                        if (entryObj == null) {
                            continue;
                        }
                        ci.index = entryObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        ci.code = entryObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        ci.text = entryObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        ci.extras = entryObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        ci.position = entryObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        ci.width = entryObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        ci.height = entryObj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        ci.params = entryObj.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        ci.tag = entryObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        // As in parseConfig, the signature's only per-item input is the index,
                        // which is read just before this step.
                        StringBuilder signatureBuilder = new StringBuilder()
                                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(ci.index);
                        ci.signature = android.support.v4.media.session.b_2.k(new byte[]{-36}, new byte[]{-13, 38}, signatureBuilder, "");
                        entryObj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        break;
                    }
                    // Each object element yields exactly one item, however many entries it holds.
                    items.add(ci);
                }
            }
        }
        final ArrayList adItems = parseEntries(obj.optJSONArray(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        final ConfigResponse response = new ConfigResponse();
        response.items = items;
        response.adItems = adItems;
        return response;
    }

    /**
     * Reads an integer link, 0 when absent, and a command string. It returns null for a null
     * object or an empty command, so callers only ever get AdLinks with a non-empty command.
     */
    public static AdLink parsePair(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        final int link = obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        final String cmd = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(cmd)) {
            return null;
        }
        return new AdLink(link, cmd);
    }

    /**
     * Returns null for a missing or empty array. Otherwise it returns a list, which may be empty,
     * of the entries whose name is non-empty and whose type is non-zero, in array order.
     */
    public static ArrayList<AdExtra> parseList(JSONArray arr) {
        if (arr == null || arr.length() <= 0) {
            return null;
        }
        final ArrayList<AdExtra> items = new ArrayList<>();
        for (int i = 0; i < arr.length(); i++) {
            final JSONObject obj = arr.optJSONObject(i);
            if (obj != null) {
                final AdExtra adExtra = new AdExtra();
                adExtra.type = obj.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                adExtra.name = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(adExtra.name) && adExtra.type != 0) {
                    items.add(adExtra);
                }
            }
        }
        return items;
    }

    // request config data api
    public static void requestData(String interval, ConfigLoader.FetchCallback callback) throws Exception {
        String[] values = {interval};
        final int flag = ReportBuilder.defaultFlag;
        final String domain = AppState.getSessionConfig().baseUrl;
        final String path = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        final ReportBuilder reportBuilder = new ReportBuilder();
        String key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // Three parameters are added under their own fixed keys: the integer 1, a fixed string
        // value, and the interval argument.
        reportBuilder.addParam(1, key);
        key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        reportBuilder.addParam(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), key);
        key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        reportBuilder.addParam(values[0], key);
        // The path and query are joined first and then appended to the base URL. baseUrl must be
        // non-null, because concat is called on it.
        String url = domain.concat(path + reportBuilder.toQueryString());
        // On an empty URL, the callback receives an error through onError2 and a report naming the
        // current file and method is sent; no request is enqueued.
        if (TextUtils.isEmpty(url)) {
            callback.onError2(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            LrReporter.sendWithParams(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
            return;
        }
        Headers httpHeaders = ProviderRegistry.buildHeaders();
        AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        HttpRequest.RequestBuilder requestBuilder = HttpFactory.newBuilder();
        requestBuilder.url = url;
        requestBuilder.headers = httpHeaders;
        // Besides the query parameters, the request carries a body built by
        // ReportBuilder.buildPayloadBytes.
        requestBuilder.payload = new ByteBody(ReportBuilder.buildPayloadBytes());
        // timeout is 30,000 ms and readTimeout is 60,000 ms, and redirects are followed.
        requestBuilder.timeout = 30 * 1000;
        requestBuilder.readTimeout = 60 * 1000;
        requestBuilder.followRedirects = true;
        requestBuilder.callback = callback;
        requestBuilder.enqueue(AppState.getApplication());
    }

}
