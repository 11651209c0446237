/*
 * Static helpers grouped on one class: ad-plugin gates that confirm a plugin is present before
 * calling ad adapters, a seat-permission check that runs device conditions from remote config,
 * host canonicalization with a full IPv6 literal parser, JSON serializers for offers, stages and
 * landing-page records, AES key building and decryption, hex parsing, a coroutine channel factory,
 * chunked logging and a device header map. The instance side serves as a fragment-argument
 * property delegate and as a cookie jar that stores and returns nothing. The shared static state
 * is contextRef together with sContextInstance: getInstance creates the instance, and both it and
 * the constructor write the weak context.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.File;
import java.io.PrintStream;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.IDN;
import java.net.InetAddress;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.di.AppHelper;
import user.model.AccountModel;
import user.model.VisitorModel;
import app.ads4.AdapterCache;
import app.ads4.AdapterRegistry3;
import app.ads4.BaseAdAdapter;
import app.ads3.AdsHelper;
import app.ads3.ConfigHost;
import app.ads3.RewardedVideoShower;
import app.tracking2.AnalyticsTracker;
import settings.AppConfig;
import app.flow.AppContext;
import app.flow.ChannelHolder;
import ads.AdSize2;
import ads.BannerListener;
import app.callback2.JsonSource;
import app.callback2.SessionStore;
import app.callback2.StringCallback;
import app.callback2.ViewCallback;
import app.config.ConfigStore;
import app.device.DeviceChecks;
import app.device.DeviceInfo2;
import device.DeviceIds;
import app.util.dimen.ScreenMetrics;
import app.context.MainThreadUtils;
import app.context.WorkExecutors;
import video.screen.VideoFeedController;
import video.overlay.CheckInShowLambda;
import video.overlay.CheckInClickLambda;
import app.config2.LrReporter;
import app.log.AppLogger;
import app.log.JsonPayload;
import app.model2.LandpageParam;
import app.model2.Stage;
import app.net.NetworkState;
import app.model.Offer;
import app.ads9.AdManager;
import app.plugin.PluginManager;
import app.persist.PersistentManager;
import app.remote.ConfigLimits;
import app.remote.ConfigResponse;
import app.remote.SeatEntry;
import app.util.EmptyUtils;

/**
 * Instances back a ReadWriteProperty whose values live in a Fragment's arguments Bundle, and an
 * okhttp CookieJar that neither keeps nor supplies cookies; every other member is static and needs
 * no instance.
 */
public class SdkHelper implements kotlin.properties.ReadWriteProperty, okhttp3.CookieJar {
    public static SdkHelper defaultInstance;
    public static app.crash.SdkConfiguration sSharedState;
    public static boolean primaryEnabled = true;
    public static boolean secondaryEnabled = true;
    public static kotlin.jvm.functions.Function1 block;
    /** Init-config flags set by PrepareDataCoroutine: contentPostGuideEnable, contentIncentiveEnable, pushAdAb. */
    public static boolean sEnabled;
    public static boolean sDebugEnabled;
    public static boolean sInitialized;
    /**
     * Created lazily by getInstance on first use and then returned unchanged on every later call.
     */
    public static SdkHelper sContextInstance;
    /**
     * Static and shared, so the constructor and getInstance both overwrite the one reference; the
     * weak reference lets the referenced context be collected.
     */
    public static WeakReference contextRef;
    public static boolean initialized;
    /**
     * These marker objects are compared by identity, so each must be created exactly once and
     * reused rather than rebuilt for each comparison.
     */
    public static final kotlinx.coroutines.internal.Symbol unlockFail = new kotlinx.coroutines.internal.Symbol("UNLOCK_FAIL");
    public static final kotlinx.coroutines.internal.Symbol locked = new kotlinx.coroutines.internal.Symbol("LOCKED");
    public static final kotlinx.coroutines.internal.Symbol unlocked = new kotlinx.coroutines.internal.Symbol("UNLOCKED");
    public static final kotlinx.coroutines.internal.Symbol completingAlready = new kotlinx.coroutines.internal.Symbol("COMPLETING_ALREADY");
    /**
     * Reuses the library's own constant instead of a new Symbol, so identity checks against states
     * produced inside the coroutine job code still match.
     */
    public static final kotlinx.coroutines.internal.Symbol completingWaitingChildren = kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN;
    public static final kotlinx.coroutines.internal.Symbol completingRetry = new kotlinx.coroutines.internal.Symbol("COMPLETING_RETRY");
    public static final kotlinx.coroutines.internal.Symbol tooLateToCancel = new kotlinx.coroutines.internal.Symbol("TOO_LATE_TO_CANCEL");
    public static final kotlinx.coroutines.internal.Symbol sealed = new kotlinx.coroutines.internal.Symbol("SEALED");

    /**
     * Leaves contextRef untouched, unlike the Context constructor.
     */
    public SdkHelper() {}

    /**
     * Gives a handler registered in the context the first chance at the exception and falls back
     * to the global uncaught-exception path when there is none; if the handler itself throws, the
     * handler's failure is reported instead, with the original attached as suppressed.
     */
    public static final void handleCoroutineException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        try {
            kotlinx.coroutines.CoroutineExceptionHandler handler = context.get(kotlinx.coroutines.CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            // Throwable.addSuppressed rejects suppressing an exception in itself, so wrapping
            // happens only when the handler threw a different object than the one it was given.
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                kotlin.ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        // Reached only when the context holds no CoroutineExceptionHandler.
        kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    /**
     * The anchor point is 6 dp from the left, and its vertical offset is the status bar height, or
     * 0 when the layout has no context; the show and click callbacks are passed through unchanged.
     */
    public static final void showGuidePopup(ConstraintLayout layout, AdManager controller, VideoFeedController step) {
        Context context;
        controller.handleTouch(layout, new PointF(ScreenMetrics.dpToPx(6.0F), (context = layout.getContext()) != null ? ScreenMetrics.getStatusBarHeight(context) : 0.0F),
                new CheckInShowLambda(step), new CheckInClickLambda(layout, controller, step));
    }

    /**
     * Each plugin gate returns early when the named plugin is missing; the cast and the discarded
     * getClass() call then fail fast with ClassCastException if the plugin is not a ConfigHost, or
     * NullPointerException if it is null, before the static ConfigHost check answers.
     */
    public static boolean isEnabledForId(int id) {
        if (!PluginManager.getInstance().hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return false;
        }
        ((ConfigHost) PluginManager.getInstance()
                .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))
                .getClass();
        return ConfigHost.isEnabled(id);
    }

    /**
     * Same gate, but also requires getAdsModule() to return non-null; the answer then comes from
     * the adapter registered for id, and no adapter means false.
     */
    public static boolean checkStringFlag(int id, String arg) {
        boolean hasPlugin = PluginManager.getInstance()
                .hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        boolean result = false;
        if (!hasPlugin) {
            return false;
        }
        ((ConfigHost) PluginManager.getInstance()
                .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).getAdsModule()
                .getClass();
        int adType = AdapterRegistry3.TYPE_NONE;
        BaseAdAdapter adapter = AdapterRegistry3.InstanceHolder.INSTANCE.getAdapter(id);
        return adapter != null ? adapter.isReady(arg) : result;
    }

    /**
     * Works like checkStringFlag but goes through the banner module and the AdapterCache registry,
     * asking the adapter about a key/value pair.
     */
    public static boolean checkPairFlag(int id, String key, String value) {
        boolean hasPlugin = PluginManager.getInstance()
                .hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        boolean result = false;
        if (!hasPlugin) {
            return false;
        }
        ((ConfigHost) PluginManager.getInstance()
                .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).getBannerModule()
                .getClass();
        String tag = AdapterCache.label;
        BaseAdAdapter adapter = AdapterCache.InstanceHolder.INSTANCE.getAdapter(id);
        return adapter != null ? adapter.isReadyWith(key, value) : result;
    }

    /**
     * Despite the name, nothing is logged: after the ads-module gate it asks AdsHelper to load a
     * banner for the given id, key, group and size, and it does nothing when the plugin is absent.
     */
    public static void logEntry(int id, String key, String group, AdSize2 variant) {
        if (!PluginManager.getInstance().hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        ((ConfigHost) PluginManager.getInstance()
                .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))
                .getAdsModule().getClass();
        AdsHelper.loadBanner(id, key, group, variant);
    }

    /**
     * Forwards the two strings to the registry's referenced receiver only while that weak
     * reference still holds an object.
     */
    public static void sendEvent(String s, String s2) {
        ViewRegistry instance = ViewRegistry.getInstance();
        if (instance.contextRef.get() != null) {
            instance.contextRef.get().onEvent(s, s2);
        }
    }

    // Maps the ad type to a permission slot and, if the seat config denies it, reports on a worker thread.
    public static void notifyPermissionChange(int type, String key, String group) {
        String configTag = ConfigStore.TAG;
        ConfigStore store = ConfigStore.Holder.INSTANCE;
        byte[] configKey = {};
        // The seat config is looked up by a decoded key; without a config or its seatConfig the
        // method returns with no effect.
        ConfigResponse config = (ConfigResponse) store.getValue(ConfigResponse.class, app.crypto.AppUtils.xorDecrypt(configKey, new byte[]{}));
        if (config != null && config.seatConfig != null) {
            // The chain maps ad type to a limits index: 2→5, 4→2, 5→3, 6→1, 7→4, 11→6, 12 keeps
            // the initial 7, and any other type becomes -1; for example type 6 selects
            // limits.items.get(1).
            int mappedIndex = 7;
            if (type != 2) {
                if (type != 4) {
                    if (type != 5) {
                        if (type != 6) {
                            if (type != 7) {
                                if (type != 11) {
                                    if (type != 12) {
                                        mappedIndex = -1;
                                    } else {
                                        String permissionKey = SeatPermission.KEY;
                                    }
                                } else {
                                    String permissionKey = SeatPermission.KEY;
                                    mappedIndex = 6;
                                }
                            } else {
                                String permissionKey = SeatPermission.KEY;
                                mappedIndex = 4;
                            }
                        } else {
                            String permissionKey = SeatPermission.KEY;
                            mappedIndex = 1;
                        }
                    } else {
                        String permissionKey = SeatPermission.KEY;
                        mappedIndex = 3;
                    }
                } else {
                    String permissionKey = SeatPermission.KEY;
                    mappedIndex = 2;
                }
            } else {
                String permissionKey = SeatPermission.KEY;
                mappedIndex = 5;
            }
            int permissionIndex = Integer.valueOf(mappedIndex);
            // Unmapped types stop here, so no seat entry is examined.
            if (permissionIndex != -1) {
                Iterator iterator = config.seatConfig.entries.iterator();
                String[] deniedPerms;
                int index;
                // Only the first seat entry whose name contains the decoded marker is evaluated;
                // the loop breaks after it even when no denial results, and with no matching entry
                // deniedPerms stays null.
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    deniedPerms = null;
                    index = 0;
                    if (!hasNext) {
                        break;
                    }
                    String name = ((SeatEntry) iterator.next()).name;
                    if (EmptyUtils.isEmptyCharSequence(name) || !name.contains(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        continue;
                    }
                    String limitsTag = ConfigStore.TAG;
                    ConfigStore limitsStore = ConfigStore.Holder.INSTANCE;
                    byte[] limitsKey = {};
                    // The config is read from the store again for the limits list rather than
                    // reusing the earlier value.
                    ConfigResponse limitsConfig = (ConfigResponse) limitsStore.getValue(ConfigResponse.class, app.crypto.AppUtils.xorDecrypt(limitsKey, new byte[]{}));
                    if (limitsConfig != null) {
                        ConfigLimits limits = limitsConfig.limits;
                        // The bounds check means a mapped index beyond the list produces no
                        // denial; type 12 (index 7), for example, needs at least eight limit
                        // items.
                        if (limits != null && permissionIndex >= 0 && permissionIndex < limits.items.size()) {
                            ConfigLimits.LimitItem limitItem = limits.items.get(permissionIndex);
                            if (limitItem != null) {
                                // Any flag still at -1 counts as an incomplete item and yields the
                                // single MISSING marker, without running a device check.
                                if ((limitItem.phoneStateFlag != -1 && limitItem.installerFlag != -1 && limitItem.rootFlag != -1 && limitItem.marketFlag != -1 && limitItem.devFlag != -1 ? 0 : 1) != 0) {
                                    deniedPerms = new String[]{ConfigLimits.MISSING};
                                } else {
                                    // Otherwise each flag equal to 1 turns on one device
                                    // condition, and each condition that holds adds its marker; an
                                    // empty list leaves deniedPerms null.
                                    ArrayList list = new ArrayList<>();
                                    if (limitItem.phoneStateFlag == 1 && DeviceChecks.isPhoneStateRestricted()) {
                                        list.add(ConfigLimits.MISING_PERM);
                                    }
                                    if (limitItem.installerFlag == 1 && !DeviceChecks.isInstallerTrusted()) {
                                        list.add(ConfigLimits.MISING_PERM_B);
                                    }
                                    if (limitItem.rootFlag == 1 && DeviceChecks.isRooted()) {
                                        list.add(ConfigLimits.MISING_PERM_C);
                                    }
                                    if (limitItem.marketFlag == 1 && NetworkState.isRestricted()) {
                                        list.add(ConfigLimits.MISING_PERM_D);
                                    }
                                    if (limitItem.devFlag == 1 && DeviceChecks.isDeveloperModeOn()) {
                                        list.add(ConfigLimits.MISING_PERM_E);
                                    }
                                    if (!list.isEmpty()) {
                                        deniedPerms = (String[]) list.toArray(new String[0]);
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                // A report is sent only when one of the markers equals SeatPermission.KEY and the
                // network state is restricted; tracking runs on a worker executor with key, group
                // and the type as text, and at most one report is sent per call.
                if (deniedPerms != null && deniedPerms.length != 0) {
                    int length = deniedPerms.length;
                    for (; index < length; index++) {
                        if (deniedPerms[index].equals(SeatPermission.KEY) && NetworkState.isRestricted()) {
                            WorkExecutors.execute(() -> tracking.EventTracker.track(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                    new app.ads4.ParamsMap(key, group, String.valueOf(type))));
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Accumulates elements in a holder that is null, a single element, or an ArrayList; the second
     * element turns the holder into a list of initial capacity 4, so callers must keep the
     * returned value rather than the one they passed in.
     */
    public static final Object appendElement(Object o, kotlinx.coroutines.internal.LockFreeLinkedListNode element) {
        if (o == null) {
            o = element;
        } else if (o instanceof ArrayList) {
            ((ArrayList) o).add(element);
        } else {
            ArrayList list = new ArrayList<>(4);
            list.add(o);
            list.add(element);
            o = list;
        }
        return o;
    }

    /**
     * Each dismissal is posted to the main thread and the dialog map is cleared at once; the
     * method reference has already captured its dialog, so the posted dismissals still run after
     * clear().
     */
    public static void dismissAllDialogs() {
        AdUrlBuilder instance = AdUrlBuilder.getInstance();
        for (Dialog dialog : (Collection<Dialog>) instance.dialogs.values()) {
            if (dialog != null) {
                MainThreadUtils.runOnMainThread(dialog::dismiss);
            }
        }
        instance.dialogs.clear();
        // The second group comes from the pending map of the router's state adapter; the cast to
        // StateAdapter fails if the router's target is another type.
        for (AdDialog2 result : (Collection<AdDialog2>) ((StateAdapter) CallbackRouter.getInstance().target).state.pending.values()) {
            if (result != null) {
                MainThreadUtils.runOnMainThread(result::dismiss);
            }
        }
    }

    /**
     * Stores the object softly in one slot chosen by its first matching type, tested in the order
     * SessionStore, ViewCallback, JsonSource, StringCallback, so an object implementing several
     * goes to the earliest slot; other types are ignored, and soft references may be cleared under
     * memory pressure.
     */
    public static void cacheObject(Object o) {
        AdCacheHolder instance = AdCacheHolder.getInstance();
        instance.getClass();
        if (o instanceof SessionStore) {
            SessionStore sessionStore = (SessionStore) o;
            instance.slotE = new SoftReference<>(sessionStore);
        } else if (o instanceof ViewCallback) {
            ViewCallback viewCallback = (ViewCallback) o;
            instance.slotA = new SoftReference<>(viewCallback);
        } else if (o instanceof JsonSource) {
            JsonSource jsonSource = (JsonSource) o;
            instance.slotG = new SoftReference<>(jsonSource);
        } else if (o instanceof StringCallback) {
            StringCallback stringCallback = (StringCallback) o;
            instance.slotB = new SoftReference<>(stringCallback);
        }
    }

    /**
     * After the banner-module gate it shows a rewarded video for the given id and strings; there
     * is no reporting step in this body.
     */
    public static void reportWithSource(int id, String key, String group, String value) {
        if (!PluginManager.getInstance()
                .hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        ((ConfigHost) PluginManager.getInstance()
                .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).getBannerModule()
                .getClass();
        RewardedVideoShower.showRewardedVideo(id, key, group, value);
    }

    // Canonicalizes a host: IP literals are normalized, names are converted to lowercase ASCII.
    public static final String parseHost(String host) {
        // Throws for a null host before any parsing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "<this>");
        boolean hasColon = kotlin.text.StringsKt.contains(host, ":", false);
        int index = 0;
        String invalid = null;
        int longestRunStart = -1;
        // Any colon routes the host to the IPv6 parser; a bracketed form like "[::1]" is parsed
        // without its brackets, and a parse failure returns null.
        if (hasColon) {
            InetAddress address;
            if (kotlin.text.StringsKt.startsWith(host, "[", false) && kotlin.text.StringsKt.endsWith(host, "]", false)) {
                address = parseIpv6(host, 1, host.length() - 1);
            } else {
                address = parseIpv6(host, 0, host.length());
            }
            if (address == null) {
                return null;
            }
            // InetAddress.getByAddress returns an Inet4Address for IPv4-mapped input, so the
            // address can come back with 4 bytes; that case is returned in dotted form further
            // down.
            byte[] bytes = address.getAddress();
            if (bytes.length == 16) {
                int longestRunLength = 0;
                int runEnd;
                // Scans 16-bit groups for the longest all-zero run of at least two groups (4
                // bytes) to collapse into "::"; a strict comparison keeps the first of equal runs,
                // so 2001:db8:0:0:1:0:0:1 becomes 2001:db8::1:0:0:1.
                for (int runStart = 0; runStart < bytes.length; runStart = runEnd + 2) {
                    for (runEnd = runStart; runEnd < 16 && bytes[runEnd] == 0 && bytes[runEnd + 1] == 0; runEnd += 2) {}
                    int runLength = runEnd - runStart;
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunStart = runStart;
                        longestRunLength = runLength;
                    }
                }
                okio.Buffer buffer = new okio.Buffer();
                while (index < bytes.length) {
                    // At the run start one colon is written and the run skipped; a second colon is
                    // written only when the run reaches the end, since otherwise the next group's
                    // separator completes "::"; for example ::1 gives ":" then ":1".
                    if (index == longestRunStart) {
                        buffer.writeByte(58);
                        index += longestRunLength;
                        if (index == 16) {
                            buffer.writeByte(58);
                        }
                        continue;
                    }
                    if (index > 0) {
                        buffer.writeByte(58);
                    }
                    byte high = bytes[index];
                    byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                    // Combines two bytes into one group and writes it in hex without leading
                    // zeros, so bytes 0x00 0x0a become "a".
                    buffer.writeHexadecimalUnsignedLong((high & 0xff) << 8 | bytes[index + 1] & 0xff);
                    index += 2;
                }
                return buffer.readUtf8();
            }
            if (bytes.length != 4) {
                throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            }
            return address.getHostAddress();
        }
        try {
            // IDN.toASCII converts Unicode labels to their ASCII form and throws
            // IllegalArgumentException for names it rejects, which ends in the catch and a null
            // result.
            String ascii = IDN.toASCII(host);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
            Locale locale = Locale.US;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "");
            String lowerCase = ascii.toLowerCase(locale);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            // An empty result after conversion counts as invalid.
            if ((lowerCase.length() == 0 ? 1 : 0) != 0) {
                return null;
            }
            int length = lowerCase.length();
            int next;
            for (int position = 0; position < length; position = next) {
                next = position + 1;
                char charAt = lowerCase.charAt(position);
                // Rejects control characters (31 and below), characters 127 and above, and any
                // character found in the lookup string passed to indexOf; index is reused as the
                // "invalid found" flag.
                if (kotlin.jvm.internal.Intrinsics.compare(charAt, 31) <= 0 || kotlin.jvm.internal.Intrinsics.compare(charAt, 127) >= 0
                        || kotlin.text.StringsKt.indexOf("", charAt, 0, false) != -1) {
                    index = 1;
                    break;
                }
            }
            if (index != 0) {
                // invalid is never assigned, so a rejected host returns null.
                return invalid;
            }
            return lowerCase;
        } catch (IllegalArgumentException ex) {}
        return invalid;
    }

    /**
     * Builds a nested object, an outer key holding s and a second outer key holding an inner
     * object with s2, with all keys decoded at runtime; org.json drops a key whose value is null,
     * and a JSONException gives null.
     */
    public static String buildJsonPair(String s, String s2) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), s);
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), s2);
            jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), jsonObject2);
            return jsonObject.toString();
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The key is always 16 bytes (AES-128 size): longer input is cut to its first 16 bytes, and
     * shorter input is zero-padded, so a 10-byte array leaves bytes 10–15 as zero; the algorithm
     * name is decoded.
     */
    public static SecretKeySpec buildKey(byte[] array) {
        int length = array.length;
        byte[] array2 = new byte[16];
        System.arraycopy(array, 0, array2, 0, length > 16 ? 16 : length);
        return new SecretKeySpec(array2, app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Null or empty input gives null rather than an empty array; a null stage, or one whose fields
     * throw JSONException, is added as a JSON null, so the array keeps the list's length and
     * positions.
     */
    public static JSONArray serializeItems(List list) {
        if (EmptyUtils.isEmptyCollection(list)) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (Stage stage : (List<Stage>) list) {
            JSONObject jsonObject;
            if (stage == null) {
                jsonObject = null;
            } else {
                jsonObject = new JSONObject();
                try {
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stage.getState());
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stage.getBrief());
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stage.getSign());
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stage.getCash());
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stage.getCoin());
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stage.getType());
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stage.getIssue());
                    // The start time is written here and again below, each under its own decoded
                    // key.
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stage.getStartedAt());
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stage.getProp());
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stage.getStageName());
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), stage.sortOrder);
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            stage.getStartedAt());
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            stage.getExpiredAt());
                } catch (JSONException ex) {
                    jsonObject = null;
                }
            }
            array.put(jsonObject);
        }
        return array;
    }

    /**
     * Null input and any JSONException both give null; fields whose value is null are left out of
     * the object.
     */
    public static JSONObject serializeRecord(LandpageParam landpageParam) {
        if (landpageParam == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), landpageParam.url);
            jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), landpageParam.targetType);
            jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), landpageParam.subType);
            jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), landpageParam.extra);
            jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), landpageParam.placement);
            jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), landpageParam.source);
            jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), landpageParam.from);
            return jsonObject;
        } catch (JSONException ex) {
            return null;
        }
    }

    /**
     * Builds a JSON pair from two decoded strings and only writes it to the debug log; nothing is
     * sent, and an empty result is skipped.
     */
    public static void uploadSnapshot() {
        String snapshot = buildJsonPair(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}),
                app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(snapshot)) {
            return;
        }
        AppLogger.logDebug(AppLogger.TAG, snapshot, false);
    }

    public static void postData(String baseUrl, HashMap hashMap) {
        // Wraps the URL and map in a payload and hands it to the reporter; the first argument of
        // both calls is null.
        LrReporter.send(null, JsonPayload.buildPayload(null, baseUrl, hashMap));
    }

    /**
     * Returns null for null or empty data or key and for any listed crypto failure; mode 2 is
     * Cipher.DECRYPT_MODE, the key goes through buildKey's 16-byte truncate-or-pad rule, and the
     * transformation name is decoded.
     */
    public static byte[] decryptAes(byte[] array, byte[] array2) {
        if (array2 != null && array2.length != 0 && array != null && array.length != 0) {
            try {
                SecretKeySpec spec = buildKey(array2);
                Cipher instance = Cipher.getInstance(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                instance.init(2, spec);
                return instance.doFinal(array);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException ex) {
                ex.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Serializes every offer field under decoded keys; a single JSONException discards the whole
     * object and returns null. Stages go through toJsonStringArray and slides through
     * serializeItems, while the target is written twice, raw and as a serializeRecord object.
     */
    public static String toJsonString(Offer offer) {
        JSONObject jsonObject;
        if (offer != null) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getAppName());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getTaskCompleted());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getAppId());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getBrief());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getTags());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getDisplayTitle());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getTaskThreshold());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getCategory());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getDescription());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getClickId());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getIcon());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        offer.getLandingPage());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        offer.getTarget());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), toJsonStringArray(offer.getStages()));
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getLookback());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getLayout());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        offer.getTrackingUrl());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getVideos());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), serializeItems(offer.getSlides()));
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getPromotion());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getPending());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        offer.getProp());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getOfferId());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getCompletedAt());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.getExpiredAt());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.status);
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.priority);
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.rank);
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), offer.weight);
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}), serializeRecord(offer.getTarget()));
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}), offer.getImpressLink());
                jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}), offer.sequence);
                // The installed-package flag is added only when the offer has a non-empty app id,
                // so the key is absent otherwise.
                if (!TextUtils.isEmpty(offer.getAppId())) {
                    jsonObject.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            DeviceInfo2.isPackageInstalled(offer.getAppId()));
                }
            } catch (JSONException ex) {
                jsonObject = null;
            }
        } else {
            jsonObject = null;
        }
        if (jsonObject == null) {
            return null;
        }
        return jsonObject.toString();
    }

    /**
     * Parses hex byte text into bytes, printing a diagnostic and returning null for empty input,
     * input that is empty after marker removal, a separator that never occurs, and unparsable
     * tokens.
     */
    public static byte[] hexStringToBytes(String input, String separator) {
        if (TextUtils.isEmpty(input)) {
            System.out.println(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            return null;
        }
        byte[] quote = new byte[1];
        int index = 0;
        quote[0] = 34;
        // Every occurrence of the decoded one-byte marker is removed before any checks, so input
        // made only of that marker ends as empty.
        String replace = input.replace(app.crypto.AppUtils.xorDecrypt(quote, new byte[]{}), "");
        PrintStream out = System.out;
        StringBuilder builder = new StringBuilder();
        android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, builder, replace);
        out.println(builder.append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(separator).toString());
        if (TextUtils.isEmpty(replace)) {
            System.out.println(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}));
            return null;
        }
        if (!TextUtils.isEmpty(separator) && !replace.contains(separator)) {
            System.out.println(app.crypto.AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}) + separator);
            return null;
        }
        String[] array;
        if (TextUtils.isEmpty(separator)) {
            // With no separator the text is cut into two-character pairs, so "0aff" becomes
            // ["0a","ff"].
            array = new String[replace.length() / 2];
            int n = 0;
            int next;
            for (int i = 0; i < replace.length(); i = next) {
                next = i + 2;
                array[n] = replace.substring(i, next);
                n++;
            }
        } else {
            // String.split treats separator as a regular expression.
            array = replace.split(separator);
        }
        // Splitting text that holds only separators gives an empty array, which ends in the final
        // diagnostic and null.
        if (array != null && array.length > 0) {
            try {
                byte[] bytes = new byte[array.length];
                int length = array.length;
                int position = 0;
                while (index < length) {
                    // Each token is read as base 16 and narrowed to a byte: "ff" is 255 and stored
                    // as -1, and a longer token such as "1ff" (511) keeps only its low 8 bits,
                    // also -1.
                    bytes[position] = (byte) Integer.parseInt(array[index], 16);
                    index++;
                    position++;
                }
                return bytes;
            } catch (NumberFormatException ex) {
                System.out.println(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ex.getMessage());
                return null;
            }
        }
        System.out.println(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Mask bit 1 forces capacity 0 and bit 2 forces SUSPEND, matching Kotlin's default-argument
     * mask. Capacity codes follow Channel's constants: -2 buffered, -1 conflated, 0 rendezvous,
     * Integer.MAX_VALUE unlimited, and any other value is a plain buffer size.
     */
    public static kotlinx.coroutines.channels.Channel createChannel(int capacity, kotlinx.coroutines.channels.BufferOverflow onBufferOverflow, int mask) {
        int defaultFlag = 0;
        if ((mask & 1) != 0) {
            capacity = 0;
        }
        if ((mask & 2) != 0) {
            onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
        }
        int bufferedCapacity = 1;
        kotlinx.coroutines.channels.Channel channel;
        if (capacity != -2) {
            if (capacity != -1) {
                // Rendezvous with SUSPEND is an unbuffered channel, while rendezvous with a
                // dropping policy becomes a one-slot channel with that policy; capacity 1 with
                // DROP_OLDEST is built as a conflated channel.
                channel = capacity != 0
                        ? capacity != Integer.MAX_VALUE
                        ? capacity == 1 && onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST ? new kotlinx.coroutines.channels.ConflatedBufferedChannel<>(1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST, null) : kotlinx.coroutines.channels.ChannelKt.Channel(capacity, onBufferOverflow, null)
                        : new kotlinx.coroutines.channels.BufferedChannel<>(Integer.MAX_VALUE, null) : onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND ? new kotlinx.coroutines.channels.BufferedChannel<>(0, null) : kotlinx.coroutines.channels.ChannelKt.Channel(1, onBufferOverflow, null);
            } else {
                // Conflated capacity accepts only the default SUSPEND policy and otherwise throws
                // IllegalArgumentException.
                if ((onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND ? 1 : defaultFlag) == 0) {
                    String string = "CONFLATED capacity cannot be used with non-default onBufferOverflow".toString();
                    throw new IllegalArgumentException(string);
                }
                channel = new kotlinx.coroutines.channels.ConflatedBufferedChannel<>(1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST, null);
            }
        } else {
            // Buffered capacity uses the library default size under SUSPEND; with a dropping
            // policy it falls back to a single slot.
            if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                kotlinx.coroutines.channels.Channel.Factory.getClass();
                bufferedCapacity = kotlinx.coroutines.channels.Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
            }
            channel = kotlinx.coroutines.channels.ChannelKt.Channel(bufferedCapacity, onBufferOverflow, null);
        }
        return channel;
    }

    /**
     * Active when logging is enabled or the level is at least 3, and skipped for messages that
     * shouldSkip flags. Messages over 4000 characters are split because logcat truncates long
     * entries: 9000 characters log as [0,4000), [4000,8000) and [8000,9000), and only the last
     * piece carries the error. Short messages are logged without it.
     */
    public static void logDebugChunked(String message, Throwable error) {
        if (AppLogger.enabled.get() || AppLogger.level.get() >= 3) {
            String tag = AppLogger.TAG;
            if (!AppLogger.shouldSkip(message)) {
                long length = message.length();
                if (length <= 4000L) {
                    Log.d(tag, message);
                } else {
                    int start = 0;
                    int end = 4000;
                    while (length > start) {
                        if (end < length) {
                            Log.d(tag, message.substring(start, end));
                        } else {
                            Log.d(tag, message.substring(start, (int) length), error);
                        }
                        start = end;
                        end += 4000;
                    }
                }
                // Every message that passes the gate is also handed to the remote exception
                // reporter, whatever its length.
                AppLogger.reportRemoteException(message, error);
            }
        }
    }

    public static void logDetail(String s, String s2) {
        if (AppLogger.enabled.get() || AppLogger.level.get() >= 2) {
            // Verbose output at level 2 or above; the tag is the logger tag plus a decoded
            // fragment plus s.
            android.util.Log.v(AppLogger.TAG + app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + s, s2);
        }
    }

    /**
     * On first call the constructor stores the application context, which is live, so the
     * reference check below keeps it and the passed context is not stored; later calls replace
     * contextRef only when it is null, cleared or enqueued.
     */
    public static SdkHelper getInstance(Context context) {
        if (sContextInstance == null) {
            sContextInstance = new SdkHelper(context.getApplicationContext());
        }
        Reference reference = contextRef;
        if (reference == null || reference.get() == null || contextRef.isEnqueued()) {
            contextRef = new WeakReference<>(context);
        }
        return sContextInstance;
    }

    /**
     * Writes the queue name, the String.format result and the task name, joined, at FINE level to
     * TaskRunner's logger.
     */
    public static final void logFine(okhttp3.internal.concurrent.Task task, okhttp3.internal.concurrent.TaskQueue queue, String format) {
        Logger logger = okhttp3.internal.concurrent.TaskRunner.Companion.getLogger();
        String queueName = queue.toString();
        String formatted = String.format("", Arrays.copyOf(new Object[]{format}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        logger.fine(queueName + " " + formatted + ": " + task.getName());
    }

    public static final void trackElementClick(String s, String s2) {
        try {
            LinkedHashMap superProperties = AnalyticsTracker.superProperties;
            JSONObject object = androidx.constraintlayout.core.a_2.j("element_name", s, "page_title", "home");
            // putOpt skips the entry when the channel value is null, so the event can go out
            // without a channel.
            object.putOpt("channel", s2);
            String.valueOf(object);
            AnalyticsTracker.queue.track("element_click", object);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, checked ones included,
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * After the ads-module gate a null listener is ignored; otherwise the adapter for id is
     * fetched or created and the listener is registered under str.
     */
    public static void recordCallback(int id, String str, BannerListener listener) {
        if (!PluginManager.getInstance().hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        ((ConfigHost) PluginManager.getInstance()
                .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).getAdsModule()
                .getClass();
        int adType = AdapterRegistry3.TYPE_NONE;
        AdapterRegistry3 instance = AdapterRegistry3.InstanceHolder.INSTANCE;
        instance.getClass();
        if (listener != null) {
            BaseAdAdapter adapter = instance.getOrCreateAdapter(id, null);
            if (adapter != null) {
                adapter.addListener(str, listener);
            }
        }
    }

    /**
     * Same as recordCallback, but through the banner module and the AdapterCache registry,
     * registering an init listener.
     */
    public static void recordLinkCallback(int id, String str, ads.InitListener bannerListener) {
        if (!PluginManager.getInstance().hasPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        ((ConfigHost) PluginManager.getInstance()
                .getPlugin(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).getBannerModule()
                .getClass();
        String tag = AdapterCache.label;
        AdapterCache instance = AdapterCache.InstanceHolder.INSTANCE;
        instance.getClass();
        if (bannerListener != null) {
            BaseAdAdapter adapter = instance.getOrCreateAdapter(id, null);
            if (adapter != null) {
                adapter.addListener(str, bannerListener);
            }
        }
    }

    public static final void checkRadix(int radix) {
        kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(2, 36);
        // Accepts radix 2 through 36, the range Character digit conversion supports; anything else
        // throws IllegalArgumentException naming the radix and the range.
        if ((2 <= radix && radix <= range.getLast() ? 1 : 0) == 0) {
            throw new IllegalArgumentException(android.support.v4.media.a_2.j("radix ", radix, " was not in valid range ")
                    .append(new kotlin.ranges.IntRange(2, 36)).toString());
        }
    }

    // Parses an IPv6 literal (optionally ending in an IPv4 part) between pos and limit.
    public static final InetAddress parseIpv6(String input, int pos, int limit) {
        try {
            // Groups fill the 16-byte array in order. compressStart records the byte offset just
            // after a "::", groupStart marks where the current group's digits begin, and byteCount
            // counts bytes written.
            byte[] address = new byte[16];
            int compressStart = -1;
            int groupStart = -1;
            int byteCount = 0;
            while (pos < limit) {
                // All 16 bytes are filled but input remains, so the literal is too long.
                if (byteCount == 16) {
                    return null;
                }
                int afterColons = pos + 2;
                if (afterColons <= limit && kotlin.text.StringsKt.startsWith(input, "::", pos, false)) {
                    // A second "::" is rejected because the omitted length would be ambiguous.
                    if (compressStart != -1) {
                        return null;
                    }
                    // "::" reserves one zero group (two bytes) because it must stand for at least
                    // one group; "::" at the very end stops parsing right here.
                    byteCount += 2;
                    if (afterColons == limit) {
                        compressStart = byteCount;
                        break;
                    }
                    compressStart = byteCount;
                    groupStart = afterColons;
                } else {
                    // After the first group each group must follow one colon; a dot instead means
                    // the last hex group was really the first octet of a trailing IPv4 part.
                    if (byteCount != 0) {
                        if (!kotlin.text.StringsKt.startsWith(input, ":", pos, false)) {
                            if (kotlin.text.StringsKt.startsWith(input, ".", pos, false)) {
                                // The group just stored is overwritten: groupStart still points at
                                // its digits, so they are re-read as decimal octets starting at
                                // byte v4Start.
                                int v4Start = byteCount - 2;
                                int v4Offset = v4Start;
                                int decoded;
                                while (true) {
                                    invalidOctet: {
                                        if (groupStart < limit) {
                                            if (v4Offset == 16) {
                                                decoded = 0;
                                                break;
                                            }
                                            if (v4Offset != v4Start) {
                                                if (input.charAt(groupStart) != '.') {
                                                    decoded = 0;
                                                    break;
                                                }
                                                groupStart++;
                                            }
                                            int octet = 0;
                                            int digitEnd;
                                            for (digitEnd = groupStart; digitEnd < limit; digitEnd++) {
                                                char charAt = input.charAt(digitEnd);
                                                if (kotlin.jvm.internal.Intrinsics.compare(charAt, 48) < 0 || kotlin.jvm.internal.Intrinsics.compare(charAt, 57) > 0) {
                                                    break;
                                                }
                                                // A second digit after a leading zero is rejected,
                                                // so "01" fails, and any value over 255 fails too;
                                                // each octet needs at least one digit.
                                                if (octet == 0 && groupStart != digitEnd) {
                                                    break invalidOctet;
                                                }
                                                octet = octet * 10 + charAt - 48;
                                                if (octet > 255) {
                                                    break invalidOctet;
                                                }
                                            }
                                            if (digitEnd - groupStart != 0) {
                                                address[v4Offset] = (byte) octet;
                                                v4Offset++;
                                                groupStart = digitEnd;
                                                continue;
                                            }
                                        } else if (v4Offset == v4Start + 4) {
                                            decoded = 1;
                                            break;
                                        }
                                    }
                                    decoded = 0;
                                    break;
                                }
                                if (decoded == 0) {
                                    return null;
                                }
                                byteCount += 2;
                                break;
                            }
                            // Any other character after a group makes the literal invalid.
                            return null;
                        }
                        pos++;
                    }
                    // With byteCount 0 no colon is consumed, so a single leading colon, as in
                    // ":1", reaches the hex loop and fails with zero digits.
                    groupStart = pos;
                }
                pos = groupStart;
                int value = 0;
                for (; pos < limit; pos++) {
                    // parseHexDigit gives -1 for a non-hex character, which ends the group.
                    int digit = okhttp3.internal.Util.parseHexDigit(input.charAt(pos));
                    if (digit == -1) {
                        break;
                    }
                    value = (value << 4) + digit;
                }
                int digitCount = pos - groupStart;
                // Each group needs one to four hex digits, so "12345" is rejected.
                if (digitCount == 0 || digitCount > 4) {
                    return null;
                }
                int next = byteCount + 1;
                address[byteCount] = (byte) (value >>> 8 & 0xff);
                byteCount = next + 1;
                address[next] = (byte) (value & 0xff);
            }
            // Fewer than 16 bytes without a "::" means too few groups. Otherwise the bytes after
            // compressStart move to the end and the gap is zeroed: "1::2" stores 0001 0000 0002
            // with compressStart 4, and moving bytes 4–5 to 14–15 gives 1:0:0:0:0:0:0:2.
            if (byteCount != 16) {
                if (compressStart == -1) {
                    return null;
                }
                int tailLength = byteCount - compressStart;
                System.arraycopy(address, compressStart, address, 16 - tailLength, tailLength);
                Arrays.fill(address, compressStart, 16 - byteCount + compressStart, (byte) 0);
            }
            // getByAddress with a 16-byte array builds the address directly, with no name lookup.
            return InetAddress.getByAddress(address);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Packs up to four 6-bit values into up to three bytes.
    public static String encodeChunk(StringBuilder sb) {
        // Precondition: each char holds a value below 64 so the shifted fields do not overlap;
        // characters past the fourth are ignored.
        int length = sb.length();
        char zero = '\0';
        int count = length - 0;
        if (count == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        // With values 19, 22, 5, 46 the packed value is 19·2¹⁸ + 22·2¹² + 5·2⁶ + 46 = 5071214,
        // whose bytes are 77, 97, 110.
        int packed = (sb.charAt(0) << 18) + ((count >= 2 ? sb.charAt(1) : '\0') << 12)
                + ((count >= 3 ? sb.charAt(2) : '\0') << 6) + (count >= 4 ? sb.charAt(3) : zero);
        char first = (char) (packed >> 16 & 0xff);
        char second = (char) (packed >> 8 & 0xff);
        char third = (char) (packed & 0xff);
        StringBuilder sb2 = new StringBuilder(3);
        sb2.append(first);
        // One or two chars give one byte, three give two and four give three; missing chars count
        // as zero.
        if (count >= 3) {
            sb2.append(second);
        }
        if (count >= 4) {
            sb2.append(third);
        }
        return sb2.toString();
    }

    public static final boolean equalsIgnoreCase(char first, char second, boolean ignoreCase) {
        boolean result = true;
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        // Comparing upper-case forms and then their lower-case forms also matches characters whose
        // case mappings are not symmetric; with ignoreCase, 'a' and 'A' match.
        return upperFirst != upperSecond && Character.toLowerCase(upperFirst) != Character.toLowerCase(upperSecond)
                ? false : result;
    }

    /**
     * Rounds half away from zero to thousands, millions or billions, and the chosen text goes to
     * the formatting helper. Thresholds at 999500 keep "1000" from appearing: 999499 → 999
     * thousands, 999500 → 1 million, -1500 → -2 thousands, and 0 → 0, since Java division
     * truncates.
     */
    public static final String formatCompactNumber(long n) {
        return android.support.v4.media.session.h_2.i(new Object[]{n <= -999500000L
                ? (n - 500000000) / 1000000000 + ""
                : n <= -999500L ? (n - 500000) / 1000000 + ""
                : n <= 0L ? (n - 500) / 1000 + ""
                : n < 999500L ? (n + 500) / 1000 + ""
                : n < 999500000L ? (n + 500000) / 1000000 + "" : (n + 500000000) / 1000000000 + ""}, 1, "",
                "format(format, *args)");
    }

    public static LinkedHashMap buildDeviceInfo(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("status-bar-height", String.valueOf(ScreenMetrics.getStatusBarHeight(context)));
        linkedHashMap.put("status-bar-height-dp",
                String.valueOf((int) (ScreenMetrics.getStatusBarHeight(context) / Resources.getSystem().getDisplayMetrics().density + 0.5F)));
        linkedHashMap.put("platform", "Android");
        String appVersion = AppContext.appVersion;
        // When the app version equals the app id, the app secret is sent as client-v instead of
        // the version.
        linkedHashMap.put("client-v", String.valueOf(kotlin.text.StringsKt.equals(appVersion, AppContext.appId, false) ? AppContext.appSecret : appVersion));
        linkedHashMap.put("app-v", String.valueOf(AppContext.appVersion));
        linkedHashMap.put("device-id", DeviceIds.getAndroidId());
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        // A null analytics distinct id is sent as an empty string.
        linkedHashMap.put("sa-device-id", distinctId == null ? "" : distinctId);
        String string = Locale.getDefault().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getDefault().toString()");
        linkedHashMap.put("language", string);
        linkedHashMap.put("utm-source", ChannelHolder.ChannelReader.readChannel());
        linkedHashMap.put("gaid", DeviceIds.getGaid());
        String id = TimeZone.getDefault().getID();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "getDefault().id");
        linkedHashMap.put("timezone", id);
        String release = Build.VERSION.RELEASE;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
        linkedHashMap.put("platform-v", release);
        String brand = Build.BRAND;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
        linkedHashMap.put("platform-brand", brand);
        String model = Build.MODEL;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        linkedHashMap.put("platform-model", model);
        int loginState = AppHelper.getLoginState();
        String missing = null;
        // Login state 1 reads the account model and 2 the visitor model; any other state adds no
        // token or uid keys. A missing model makes String.valueOf produce the text "null".
        if (loginState == 1) {
            AccountModel cachedUserInfo = AppHelper.userInfo;
            linkedHashMap.put("access-token", String.valueOf(cachedUserInfo != null ? cachedUserInfo.accessToken : null));
            AccountModel cachedUserInfo2 = AppHelper.userInfo;
            linkedHashMap.put("uid", String.valueOf(cachedUserInfo2 != null ? cachedUserInfo2.uid : missing));
        } else if (AppHelper.getLoginState() == 2) {
            VisitorModel cachedUserInfo3 = AppHelper.cachedUserInfo;
            linkedHashMap.put("access-token", String.valueOf(cachedUserInfo3 != null ? cachedUserInfo3.accessToken : null));
            VisitorModel cachedUserInfo4 = AppHelper.cachedUserInfo;
            linkedHashMap.put("uid", String.valueOf(cachedUserInfo4 != null ? cachedUserInfo4.uid : missing));
        }
        PersistentManager registry = PersistentManager.InstanceHolder.instance;
        // Without a stored attribution source the value 1 is sent.
        linkedHashMap.put("attribution-source", String.valueOf(registry.getPersistent(AppConfig.class).getInt("attributionSource", 1)));
        linkedHashMap.put("bt-login-code", String.valueOf(registry.getPersistent(AppConfig.class).lastIndex));
        return linkedHashMap;
    }

    /**
     * thisRef must be a Fragment or the cast throws. An arguments Bundle is created when missing;
     * a non-null value is stored under the property name through bundleOf, which throws for types
     * a Bundle cannot hold, and null removes the key.
     */
    public void setValue(Object o, kotlin.reflect.KProperty property, Object o2) {
        Fragment fragment = (Fragment) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        String name = property.getName();
        kotlin.Unit unit;
        if (o2 != null) {
            bundle.putAll(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair(name, o2)));
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            bundle.remove(name);
        }
    }

    /**
     * Returns null both when the fragment has no arguments and when the property's key is absent.
     */
    public Object getValue(Object o, kotlin.reflect.KProperty property) {
        Fragment fragment = (Fragment) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "thisRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(property, "property");
        String name = property.getName();
        BaseBundle arguments = fragment.getArguments();
        return arguments != null ? arguments.get(name) : null;
    }

    public SdkHelper(Context context) {
        // Overwrites the static contextRef, so the newest instance's context replaces the one any
        // earlier instance stored.
        contextRef = new WeakReference<>(context);
    }

    public static final boolean isWhitespaceOrSpace(char c) {
        // Covers both Java whitespace and Unicode space separators: the no-break space U+00A0
        // fails isWhitespace but passes isSpaceChar, so it counts.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final boolean requiresBody(String method) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(method, "method");
        // True for every method except exactly "GET" and "HEAD"; the comparison is case-sensitive,
        // so "get" returns true.
        return !kotlin.jvm.internal.Intrinsics.areEqual(method, "GET") && !kotlin.jvm.internal.Intrinsics.areEqual(method, "HEAD");
    }

    public static final Object unwrapCompletion(Object state) {
        // Unwraps the job's internal incomplete-state box and returns any other state unchanged.
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }

    /**
     * Null or empty input gives null; null strings are skipped, so ["a", null, "b"] gives
     * ["a","b"], unlike serializeItems, which keeps nulls in place.
     */
    public static JSONArray toJsonStringArray(List list) {
        if (EmptyUtils.isEmptyCollection(list)) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (String s : (List<String>) list) {
            if (s == null) {
                continue;
            }
            array.put(s);
        }
        return array;
    }

    public static void logInfo2(String s, String s2) {
        // Forwards to the prefixed debug logger with its flag off.
        AppLogger.debugWithPrefix(s, s2, false);
    }

    public static void logError(String s, String s2) {
        // Forwards to the prefixed error logger with its flag off.
        AppLogger.errorWithPrefix(s, s2, false);
    }

    public static void logMessage(String s) {
        // Same gate as logDetail, logging under the plain tag.
        if (AppLogger.enabled.get() || AppLogger.level.get() >= 2) {
            android.util.Log.v(AppLogger.TAG, s);
        }
    }

    @Override
    public void saveFromResponse(okhttp3.HttpUrl url, List list) {
        // Received cookies are discarded; only the url is null-checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        // Always returns an empty list, so requests using this jar carry no cookies from it.
        return java.util.Collections.emptyList();
    }

    /**
     * The unchecked cast to T lets a checked throwable leave methods that do not declare it. The
     * method never returns normally; the return type lets callers write "throw sneakyThrow(x)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
