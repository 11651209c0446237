/*
 * Static helpers for ads, offers, analytics, URLs, coroutines and text, colors, dates and numbers.
 * The ad helpers look up a plugin by a decoded name in PluginManager. When that plugin is
 * registered, they hand the request to an adapter from AdapterRegistry or AdAdapterFactory. The
 * offer helpers compare each Stage's state with a decoded value to decide eligibility, and the
 * analytics helpers assemble a JSONObject and queue it on AnalyticsTracker.queue. The analytics
 * and resource helpers read AppContext.appContext, so it has to be set before they run or they
 * throw. An instance also answers Gson, request and profile callbacks.
 */
package app.crypto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;

import com.facebook.Profile;
import com.facebook.FacebookException;
import com.facebook.internal.Utility;
import com.albevo.music.modules.preferences.R$string;

import app.ads3.ConfigHost;
import app.ads3.NativeAdLoader;
import app.ads3.OfferwallLauncher;
import app.ads4.AdAdapterFactory;
import app.ads4.AdapterRegistry;
import app.ads4.BaseAdAdapter;
import app.content.model.VideoItemData;
import config.Constants;
import app.crash.EventTransport;
import app.flow.AppContext;
import app.log.AppLogger;
import app.model.Offer;
import app.model2.Stage;
import app.model2.TaskKey;
import app.plugin.PluginManager;
import app.tracking.TrackerBase;
import app.tracking.TrackerManager;
import app.tracking.TrackingWebViewClient;
import app.tracking2.AnalyticsTracker;
import app.ui.SdkHelper;
import app.util.EmptyUtils;

import ads.AdResponse;
import ads.VideoListener;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;
import app.callback.RequestCallback2;
import app.model.ResponseData;
import nativeads.AdSlot;
import json.JsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

/**
 * The instance methods near the end implement the three interfaces and keep no fields of their
 * own; every other method is static, so callers use them without creating an object.
 */
public class AppUtils implements com.google.gson.internal.ObjectConstructor, RequestCallback2, Utility.GraphMeRequestWithCacheCallback {

    public static EventTransport sharedDelegate;
    /**
     * Sentinel objects in the style used by kotlinx internals; they are meant to be compared by
     * reference, so each must stay one shared instance.
     */
    public static final kotlinx.coroutines.internal.Symbol UNDEFINED = new kotlinx.coroutines.internal.Symbol("UNDEFINED");
    public static final kotlinx.coroutines.internal.Symbol REUSABLE_CLAIMED = new kotlinx.coroutines.internal.Symbol("REUSABLE_CLAIMED");
    /**
     * Read as a big-endian int, these four bytes give 1.
     */
    public static final byte[] INT_ONE_BYTES = {0, 0, 0, 1};
    /**
     * formatSlotInfo indexes this array with its version argument, so that argument has to lie in
     * 0 to 3.
     */
    public static final String[] DEBUG_STRINGS = {"", "", "", ""};
    public static final cache.AppUtils sharedLock = new cache.AppUtils();
    public static final kotlinx.coroutines.internal.Symbol NONE = new kotlinx.coroutines.internal.Symbol("NONE");
    public static final kotlinx.coroutines.internal.Symbol PENDING = new kotlinx.coroutines.internal.Symbol("PENDING");

    /**
     * Returns the last element; for a list of size 4 that is get(3), and an empty list throws
     * NoSuchElementException rather than returning null.
     */
    public static Object lastElement(List list) {
        if (list instanceof List) {
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator it = list.iterator();
        Object next = it.next();
        while (it.hasNext()) {
            next = it.next();
        }
        return next;
    }

    /**
     * Splits a query string on '&' into key/value pairs held in a TreeMap, so keys come out sorted
     * and a repeated key keeps its last value. A null input yields an empty map. Example:
     * "b=2&a=1&c" gives {a=1, b=2, c=""}.
     */
    public static TreeMap parseQueryToMap(String str, boolean decode) {
        TreeMap treeMap = new TreeMap();
        if (str == null) {
            return treeMap;
        }
        for (String str2 : str.split("&")) {
            // String.split drops trailing empty parts, so "a=" yields ["a"] and, like "a=b=c" with
            // its three parts, falls to the else branch: the key maps to an empty value and
            // anything after a second '=' is lost. Pieces with an empty first part, as from "&&",
            // are skipped.
            String[] split2 = str2.split("=");
            if (split2.length == 2) {
                // With decode set, both key and value go through urlDecode, so "%20" and "+"
                // become spaces.
                if (decode) {
                    treeMap.put(urlDecode(split2[0]), urlDecode(split2[1]));
                } else {
                    treeMap.put(split2[0], split2[1]);
                }
            } else if (!TextUtils.isEmpty(split2[0])) {
                if (decode) {
                    treeMap.put(urlDecode(split2[0]), "");
                } else {
                    treeMap.put(split2[0], "");
                }
            }
        }
        return treeMap;
    }

    /**
     * Builds an interstitial ad event and queues it on AnalyticsTracker.queue. mask follows the
     * default-argument convention: bits 8, 16, 32 and 64 replace errorMessage, remarks,
     * callBackTime and isSuc with null or false, so a caller passing mask 8 drops its
     * errorMessage. Any exception, checked ones included, is rethrown unchanged through
     * sneakyRethrow.
     */
    public static void reportInterstitialEvent(String adStage, String placement, String appPosition, String adHash, String errorMessage, Integer remarks, Long callBackTime, boolean isSuc, int mask) {
        try {
            String str2 = (mask & 8) != 0 ? null : errorMessage;
            Integer num2 = (mask & 16) != 0 ? null : remarks;
            Long l = (mask & 32) != 0 ? null : callBackTime;
            boolean z = (mask & 64) != 0 ? false : isSuc;
            Intrinsics.checkNotNullParameter(placement, "");
            Intrinsics.checkNotNullParameter(appPosition, "appPosition");
            Intrinsics.checkNotNullParameter(adHash, "adHash");
            JSONObject jsonObject = new JSONObject();
            // appContext must be initialised; otherwise the else branch throws
            // UninitializedPropertyAccessException, which the catch passes on.
            Context context = AppContext.appContext;
            if (context != null) {
                jsonObject.putOpt("package_type", getAppLabel(context));
                jsonObject.putOpt("ad_type", "interstitial_ad");
                jsonObject.putOpt("ad_group_id", "");
                jsonObject.putOpt("ad_source", "");
                jsonObject.putOpt("ad_info", "");
                jsonObject.putOpt("", Constants.value);
                jsonObject.putOpt("ad_stage", adStage);
                jsonObject.putOpt("is_advanced", "0");
                // JSONObject.putOpt skips null values, so a null error, callback time or remarks
                // leaves that key out instead of writing null.
                jsonObject.putOpt("error", str2);
                jsonObject.putOpt("callback_time", l != null ? l.toString() : null);
                // isSuc true is reported as a timeout, is_success "0" with remarks "timeout",
                // whatever errorMessage says. Otherwise success is "1" only when errorMessage is
                // null or empty, and remarks carries the numeric code as text, so 3 becomes "3".
                if (z) {
                    jsonObject.putOpt("is_success", "0");
                    jsonObject.putOpt("remarks", "timeout");
                } else {
                    boolean z2 = false;
                    if (str2 == null || str2.length() == 0) {
                        z2 = true;
                    }
                    jsonObject.putOpt("is_success", z2 ? "1" : "0");
                    jsonObject.putOpt("remarks", num2 != null ? num2.toString() : null);
                }
                jsonObject.putOpt("app_position", appPosition);
                jsonObject.putOpt("ad_hash", adHash);
                jsonObject.putOpt("", placement);
                jsonObject.putOpt("is_invalid", "1");
                String jsonString = jsonObject.toString();
                Intrinsics.checkNotNullExpressionValue(jsonString, "toString()");
                AnalyticsTracker.queue.track("", jsonObject);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Decides whether an offer counts as eligible by checking its stages against a decoded state
     * value. A null offer or one without stages is eligible at once. Otherwise the early check
     * below may return true. Every stage worth at least 1.0E-4 coins must then be in the matching
     * state. Finally, category 3 offers with videos and offers whose target type is 12 are
     * refused.
     */
    public static boolean isEligible(Offer offer) {
        if (offer == null || EmptyUtils.isEmptyCollection(offer.getStages())) {
            return true;
        }
        boolean z;
        // The early check applies only when a target exists, pending is not 3 and at least one
        // stage has type 4; in that case the list copies all stages, so its last entry is the
        // offer's last stage.
        if (offer.getTarget() != null && offer.getPending() != 3) {
            ArrayList arrayList = new ArrayList();
            Iterator<Stage> it = offer.getStages().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (it.next().getType() == 4) {
                    arrayList.addAll(offer.getStages());
                    break;
                }
            }
            if (!arrayList.isEmpty()) {
                Stage stage = (Stage) arrayList.get(arrayList.size() - 1);
                // A last stage that is not type 4 must be in the matching state. A type-4 last
                // stage also passes once it has expired, compared in seconds: with expiredAt 1000
                // and the clock at 1 000 500 ms (1000 s) it has not expired, at 1 001 000 ms (1001
                // s) it has. An expiredAt of 0 or less never expires.
                if (stage.getType() != 4) {
                    z = xorDecrypt(new byte[]{}, new byte[]{}).equals(stage.getState());
                } else {
                    z = (stage.getExpiredAt() > 0 && (System.currentTimeMillis() / 1000) > stage.getExpiredAt()) || xorDecrypt(new byte[]{}, new byte[]{}).equals(stage.getState());
                }
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        if (z) {
            return true;
        }
        for (Stage stage2 : offer.getStages()) {
            // Stages worth less than 1.0E-4 coins, zero-coin ones included, are exempt from the
            // matching-state requirement.
            if (stage2.getCoin() < 1.0E-4f) {
                continue;
            } else if (!xorDecrypt(new byte[]{}, new byte[]{}).equals(stage2.getState())) {
                return false;
            }
        }
        if (3 == offer.getCategory() && offer.getVideos() > 0) {
            return false;
        }
        if (offer.getTarget() != null && offer.getTarget().targetType == 12) {
            return false;
        }
        return true;
    }

    /**
     * True as soon as any stage is in the decoded matching state; a null offer or an empty stage
     * list gives false.
     */
    public static boolean hasMatchingItem(Offer offer) {
        if (offer == null || EmptyUtils.isEmptyCollection(offer.getStages())) {
            return false;
        }
        for (Stage stage : offer.getStages()) {
            if (xorDecrypt(new byte[]{}, new byte[]{}).equals(stage.getState())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only if every stage matches the decoded state; a null offer or an empty stage list
     * gives false, unlike isEligible, which treats them as eligible.
     */
    public static boolean allItemsMatch(Offer offer) {
        if (offer == null || EmptyUtils.isEmptyCollection(offer.getStages())) {
            return false;
        }
        for (Stage stage : offer.getStages()) {
            if (!xorDecrypt(new byte[]{}, new byte[]{}).equals(stage.getState())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only type-5 stages are checked, and the first mismatch stops the loop. With no type-5 stage,
     * an empty list, a null list or a null offer, the result stays true.
     */
    public static boolean allType5Match(Offer offer) {
        if (offer == null || offer.getStages() == null) {
            return true;
        }
        boolean z = true;
        for (Stage stage : offer.getStages()) {
            if (stage.getType() == 5) {
                z = xorDecrypt(new byte[]{}, new byte[]{}).equals(stage.getState());
                if (!z) {
                    break;
                }
            }
        }
        return z;
    }

    /**
     * Each plugin gateway here first asks PluginManager whether the plugin with the decoded name
     * is registered and returns a neutral result, false in this case, if it is not. Calling
     * getClass() on the fetched plugin or its config only forces a NullPointerException when that
     * value is null. The flag itself comes from the static ConfigHost.isFlagEnabled.
     */
    public static boolean isEnabledFor(int type) {
        if (!PluginManager.getInstance().hasPlugin(xorDecrypt(new byte[]{}, new byte[]{}))) {
            return false;
        }
        ConfigHost plugin = (ConfigHost) PluginManager.getInstance().getPlugin(xorDecrypt(new byte[]{}, new byte[]{}));
        plugin.getClass();
        return ConfigHost.isFlagEnabled(type);
    }

    /**
     * Asks the AdapterRegistry handler for networkType whether an ad is ready for placement; a
     * missing plugin or a network type without a registered handler gives false.
     */
    public static boolean checkFlag(int networkType, String placement) {
        BaseAdAdapter baseAdAdapter;
        if (!PluginManager.getInstance().hasPlugin(xorDecrypt(new byte[]{}, new byte[]{}))) {
            return false;
        }
        ConfigHost plugin = (ConfigHost) PluginManager.getInstance().getPlugin(xorDecrypt(new byte[]{}, new byte[]{}));
        plugin.getAdConfig().getClass();
        int i = AdapterRegistry.defaultType;
        baseAdAdapter = AdapterRegistry.InstanceHolder.INSTANCE.getHandler(networkType);
        if (baseAdAdapter != null) {
            return baseAdAdapter.isReady(placement);
        }
        return false;
    }

    /**
     * Asks the same readiness question as checkFlag, but through AdAdapterFactory's adapter table,
     * which uses its own ids. For example, networkType 14 maps to adapter 6. Types 9 to 12 and
     * anything above 16 map to 0 and give false without a lookup.
     */
    public static boolean checkConfigFlag(int networkType, String channel) {
        if (!PluginManager.getInstance().hasPlugin(xorDecrypt(new byte[]{}, new byte[]{}))) {
            return false;
        }
        ConfigHost plugin = (ConfigHost) PluginManager.getInstance().getPlugin(xorDecrypt(new byte[]{}, new byte[]{}));
        plugin.getOfferConfig().getClass();
        AdAdapterFactory instance = AdAdapterFactory.getInstance();
        instance.getClass();
        // Maps the network type to the factory's adapter id; 0 means no adapter.
        int adapterId;
        switch (networkType) {
            case 0:
            case 1:
            case 2:
                adapterId = 3;
                break;
            case 3:
                adapterId = 2;
                break;
            case 4:
                adapterId = 1;
                break;
            case 5:
                adapterId = 4;
                break;
            case 6:
                adapterId = 5;
                break;
            case 7:
            case 14:
            case 15:
                adapterId = 6;
                break;
            case 8:
                adapterId = 7;
                break;
            case 13:
                adapterId = 11;
                break;
            case 16:
                adapterId = 12;
                break;
            default:
                adapterId = 0;
                break;
        }
        BaseAdAdapter adapter;
        if (adapterId == 0) {
            adapter = null;
        } else {
            adapter = (BaseAdAdapter) instance.adapters.get(adapterId);
        }
        // A mapped id with no entry in adapters also gives false.
        return adapter != null ? adapter.isReady(channel) : false;
    }

    /**
     * When the plugin is registered, starts a native ad load for the type, placement, group and
     * slot; with no plugin the call does nothing.
     */
    public static void recordEvent(int type, String placementId, String groupId, AdSlot adSlot) {
        if (!PluginManager.getInstance().hasPlugin(xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        ConfigHost plugin = (ConfigHost) PluginManager.getInstance().getPlugin(xorDecrypt(new byte[]{}, new byte[]{}));
        plugin.getAdConfig().getClass();
        NativeAdLoader.loadNativeAd(type, placementId, groupId, adSlot);
    }

    /**
     * Percent-encodes raw for use inside a URL by post-processing URLEncoder's form encoding: '+'
     * becomes "%20" and "%7E" becomes '~'. For example, "a b~" encodes to "a+b%7E" and comes out
     * as "a%20b~". Null input gives an empty string.
     */
    public static String encodeUrl(String raw) {
        int i;
        if (raw == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String urlEncode = urlEncode(raw);
        int i2 = 0;
        int length = urlEncode.length();
        while (i2 < length) {
            char cCharAt = urlEncode.charAt(i2);
            if (cCharAt == '*') {
                sb.append("");
            } else if (cCharAt == '+') {
                sb.append("%20");
            } else {
                int i3 = i2 + 2;
                // The i3 < length test keeps a '%' near the end from reading past the string. When
                // "%7E" matches, i jumps to its last character, so the loop's i2++ steps past all
                // three.
                if (cCharAt != '%' || i3 >= length || urlEncode.charAt(i2 + 1) != '7' || urlEncode.charAt(i3) != 'E') {
                    sb.append(cCharAt);
                    i = i2;
                } else {
                    sb.append('~');
                    i = i3;
                }
                i2 = i;
            }
            i2++;
        }
        return sb.toString();
    }

    /**
     * Reads the whole file into one array. file.length() sizes the first buffer, but the loop does
     * not rely on it: if the stream ends early the array is trimmed to the bytes read, and if more
     * bytes follow they are appended. A length above Integer.MAX_VALUE raises OutOfMemoryError
     * before any read.
     */
    public static final byte[] readFileBytes(File file) throws IOException {
        byte[] bArrCopyOf;
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            long length = file.length();
            if (length > 2147483647L) {
                throw new OutOfMemoryError("File " + file + "" + length + " bytes) to fit in memory.");
            }
            int i = (int) length;
            byte[] bArr = new byte[i];
            int i2 = i;
            int i3 = 0;
            // read may return fewer bytes than asked, so it repeats until the expected count is in
            // or read returns -1. Example: with 10 expected, reads of 6 then -1 leave i2 = 4, and
            // the result is the first 6 bytes.
            while (i2 > 0) {
                int i4 = fileInputStream.read(bArr, i3, i2);
                if (i4 < 0) {
                    break;
                }
                i2 -= i4;
                i3 += i4;
            }
            if (i2 > 0) {
                bArrCopyOf = Arrays.copyOf(bArr, i3);
                Intrinsics.checkNotNullExpressionValue(bArrCopyOf, "copyOf(this, newSize)");
            } else {
                // A full buffer may mean the file grew after length() was taken, so one more byte
                // is probed; -1 means the buffer is exact.
                int i5 = fileInputStream.read();
                if (i5 == -1) {
                    bArrCopyOf = bArr;
                } else {
                    java.io.ByteArrayOutputStream byteArrayBuffer = new java.io.ByteArrayOutputStream();
                    byteArrayBuffer.write(i5);
                    kotlin.io.ByteStreamsKt.copyTo(fileInputStream, byteArrayBuffer, 8192);
                    // The final size is the expected length plus the extra bytes; a negative sum
                    // means int overflow and is reported as OutOfMemoryError instead of
                    // allocating.
                    int iSize = byteArrayBuffer.size() + i;
                    if (iSize < 0) {
                        throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                    }
                    byte[] bArrByteArrayContents = byteArrayBuffer.toByteArray();
                    byte[] bArrCopyOf2 = Arrays.copyOf(bArr, iSize);
                    Intrinsics.checkNotNullExpressionValue(bArrCopyOf2, "copyOf(this, newSize)");
                    kotlin.collections.ArraysKt.copyInto(bArrByteArrayContents, bArrCopyOf2, i, 0, byteArrayBuffer.size());
                    bArrCopyOf = bArrCopyOf2;
                }
            }
        } catch (Throwable th) {
            // The stream is closed on both paths: here with the pending exception attached, and
            // after the try with null once the result is ready.
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
            }
        }
        kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
        return bArrCopyOf;
    }

    /**
     * Asks the AdapterRegistry handler for networkType to build the ad View for channel, slot and
     * response; returns null when the plugin or the handler is missing.
     */
    public static View createView(int networkType, String channel, AdSlot slot, AdResponse response) {
        BaseAdAdapter baseAdAdapter;
        if (!PluginManager.getInstance().hasPlugin(xorDecrypt(new byte[]{}, new byte[]{}))) {
            return null;
        }
        ConfigHost plugin = (ConfigHost) PluginManager.getInstance().getPlugin(xorDecrypt(new byte[]{}, new byte[]{}));
        plugin.getAdConfig().getClass();
        int i = AdapterRegistry.defaultType;
        baseAdAdapter = AdapterRegistry.InstanceHolder.INSTANCE.getHandler(networkType);
        if (baseAdAdapter != null) {
            return baseAdAdapter.createView(channel, slot, response);
        }
        return null;
    }

    /**
     * Resumes continuation2 with value the way a cancellable dispatched resume works. A plain
     * continuation is resumed directly on the last line. For a DispatchedContinuation, a failure
     * result is first wrapped as CompletedExceptionally so it can be stored as state. The resume
     * is then handed to the dispatcher, queued on an active unconfined event loop, or run here on
     * the current thread.
     */
    public static final void resumeWithDispatch(kotlin.coroutines.Continuation continuation2, Object value, kotlin.jvm.functions.Function1 function1) {
        Object completionWithHandler;
        if (continuation2 instanceof kotlinx.coroutines.internal.DispatchedContinuation) {
            kotlinx.coroutines.internal.DispatchedContinuation dispatched = (kotlinx.coroutines.internal.DispatchedContinuation) continuation2;
            Throwable thExceptionOrNull = (value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null);
            boolean z = false;
            if (thExceptionOrNull == null) {
                completionWithHandler = value;
            } else {
                completionWithHandler = new kotlinx.coroutines.CompletedExceptionally(thExceptionOrNull, false);
            }
            // When the dispatcher wants its own thread, the result is stored in _state with resume
            // mode 1 and the continuation itself is dispatched as the task, which reads that state
            // when it runs.
            if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
                dispatched._state = completionWithHandler;
                dispatched.resumeMode = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
                return;
            }
            kotlinx.coroutines.EventLoop eventLoop = kotlinx.coroutines.ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
            // If an unconfined loop is already running on this thread, the resume is queued on it
            // instead of nesting, which keeps chains of unconfined resumes from growing the stack.
            if (eventLoop.isUnconfinedLoopActive()) {
                dispatched._state = completionWithHandler;
                dispatched.resumeMode = 1;
                eventLoop.dispatchUnconfined(dispatched);
                return;
            }
            // The use count keeps the thread's event loop alive while the resume runs inline; each
            // exit path below decrements it once.
            eventLoop.incrementUseCount(true);
            try {
                kotlinx.coroutines.Job job = dispatched.getContext().get(kotlinx.coroutines.Job.Key);
                // If the coroutine's Job is no longer active, the stored result is discarded and
                // function1 is told of the cancellation. The continuation then resumes with the
                // CancellationException instead of value.
                if (job != null && !job.isActive()) {
                    CancellationException cancellationException = job.getCancellationException();
                    dispatched.cancelCompletedResult$kotlinx_coroutines_core(completionWithHandler, cancellationException);
                    if (function1 != null) {
                        function1.invoke(cancellationException);
                    }
                    dispatched.resumeWith(kotlin.ResultKt.createFailure(cancellationException));
                    z = true;
                }
                if (!z) {
                    kotlin.coroutines.Continuation delegate = dispatched.continuation;
                    Object obj = dispatched.countOrElement;
                    kotlin.coroutines.CoroutineContext context = delegate.getContext();
                    // The delegate runs with its own thread-context elements installed. The
                    // finally restores them, and skips that only when an undispatched coroutine
                    // reports that its context must not be cleared yet.
                    Object objUpdateThreadContext = kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, obj);
                    kotlinx.coroutines.UndispatchedCoroutine undispatched = objUpdateThreadContext != kotlinx.coroutines.internal.ThreadContextKt.NO_THREAD_ELEMENTS ? kotlinx.coroutines.CoroutineContextKt.updateUndispatchedCompletion(delegate, context, objUpdateThreadContext) : null;
                    try {
                        dispatched.continuation.resumeWith(value);
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    } finally {
                        if (undispatched == null || undispatched.clearThreadContext()) {
                            kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context, objUpdateThreadContext);
                        }
                    }
                }
                // Drains resumes queued on the unconfined loop while this one ran, so they finish
                // before the use count drops.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (Throwable th) {
                // Exceptions from the inline resume go to handleFatalException; only if that also
                // throws is the count released early and the error propagated.
                try {
                    dispatched.handleFatalException$kotlinx_coroutines_core(th);
                } catch (Throwable th2) {
                    eventLoop.decrementUseCount(true);
                    throw th2;
                }
            }
            eventLoop.decrementUseCount(true);
            return;
        }
        continuation2.resumeWith(value);
    }

    /**
     * When the plugin is registered, opens the offerwall with the given priority, placement, user
     * and promo code; otherwise the call does nothing.
     */
    public static void launchOfferwall(int priority, String placementId, String userId, String promoCode) {
        if (!PluginManager.getInstance().hasPlugin(xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        ConfigHost plugin = (ConfigHost) PluginManager.getInstance().getPlugin(xorDecrypt(new byte[]{}, new byte[]{}));
        plugin.getOfferConfig().getClass();
        OfferwallLauncher.showOfferwall(priority, placementId, userId, promoCode);
    }

    /**
     * Removes elements in two passes, working from high indices down so the indices still to visit
     * stay valid. First, elements after index end that the predicate accepts are removed; the
     * element at end itself is not tested. Then every index from end - 1 down to start is removed
     * unconditionally. Example: [a, b, c, d, e] with start 1, end 2 and a predicate true only for
     * e leaves [a, c, d].
     */
    public static void removeIfRange(List list, com.google.common.base.Predicate predicate, int start, int end) {
        int i = end;
        int size = list.size();
        while (true) {
            size--;
            if (size <= i) {
                break;
            } else if (predicate.apply(list.get(size))) {
                list.remove(size);
            }
        }
        for (i = end - 1; i >= start; i--) {
            list.remove(i);
        }
    }

    /**
     * Runs block with receiver, passing coroutine as its continuation, and returns the outcome
     * directly where possible; an exception thrown by block counts as an exceptional result. If
     * block suspends, or the coroutine must still wait for children, COROUTINE_SUSPENDED is
     * returned and the result arrives later. Otherwise an exceptional completion rethrows its
     * cause and a normal one is unwrapped and returned.
     */
    public static final Object runCoroutine(kotlinx.coroutines.internal.ScopeCoroutine coroutine, kotlinx.coroutines.internal.ScopeCoroutine receiver, kotlin.jvm.functions.Function2 block) {
        try {
            Object completionFailure;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                completionFailure = block.invoke(receiver, coroutine);
            } catch (Throwable th) {
                completionFailure = new kotlinx.coroutines.CompletedExceptionally(th, false);
            }
            Object obj = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            if (completionFailure != obj) {
                Object objCompleteResult = coroutine.makeCompletingOnce$kotlinx_coroutines_core(completionFailure);
                if (objCompleteResult != SdkHelper.completingWaitingChildren) {
                    if (objCompleteResult instanceof kotlinx.coroutines.CompletedExceptionally) {
                        throw ((kotlinx.coroutines.CompletedExceptionally) objCompleteResult).cause;
                    }
                    obj = SdkHelper.unwrapCompletion(objCompleteResult);
                }
            }
            return obj;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    public static void openDeepLink(Context context, String uri, Integer flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (kotlin.text.StringsKt.startsWith(uri, "tickapp", false)) {
            uri = kotlin.text.StringsKt.replace(uri, "tickapp:/", "", false);
        }
        String str = kotlin.text.StringsKt.startsWith(uri, "http", false) ? JsonBuilder.builderOf("/web?url=").append(URLEncoder.encode(uri)).toString() : uri;
        mi.RouteBuilder request = new mi.RouteBuilder(context, str);
        if (flags != null) {
            request.putExtra(flags.intValue(), "com.sankuai.waimai.router.activity.flags");
        }
        app.router.UriRouterHolder.getRouter().start(request);
    }

    /**
     * Returns a progression over the same bounds with step i, pointing in the range's direction. i
     * must be positive or IllegalArgumentException is thrown. For 1..10 with step 3 the result is
     * 1, 4, 7, 10; a range whose step is not positive gets the step negated, to -3.
     */
    public static final kotlin.ranges.IntProgression withStep(kotlin.ranges.IntRange intRange, int i) {
        Intrinsics.checkNotNullParameter(intRange, "<this>");
        boolean z = i > 0;
        Integer num = i;
        Intrinsics.checkNotNullParameter(num, "step");
        if (!z) {
            throw new IllegalArgumentException("Step must be positive, was: " + num + ".");
        }
        int i2 = intRange.getFirst();
        int i3 = intRange.getLast();
        if (intRange.getStep() <= 0) {
            i = -i;
        }
        return new kotlin.ranges.IntProgression(i2, i3, i);
    }

    /**
     * Lowercases only 'A' to 'Z' and leaves every other character alone, so the result does not
     * depend on the device locale. The first loop only scans, and if no uppercase letter exists
     * the same String instance is returned without copying. Otherwise a char array is made once
     * and converted from that index on. XOR with 0x20 maps 'B' (0x42) to 'b' (0x62), so "aBc"
     * becomes "abc".
     */
    public static String toLowerAscii(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                char[] chars = text.toCharArray();
                for (; i < length; i++) {
                    char c2 = chars[i];
                    if (c2 >= 'A' && c2 <= 'Z') {
                        chars[i] = (char) (c2 ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    /**
     * Mirrors toLowerAscii for 'a' to 'z': XOR with 0x20 clears the lowercase bit, so 'q' (0x71)
     * becomes 'Q' (0x51). A string with no lowercase ASCII letter comes back as the same instance.
     */
    public static String toUpperAscii(String text) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c >= 'a' && c <= 'z') {
                char[] chars = text.toCharArray();
                for (; i < length; i++) {
                    char c2 = chars[i];
                    if (c2 >= 'a' && c2 <= 'z') {
                        chars[i] = (char) (c2 ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return text;
    }

    /**
     * Queues an "element_click" event. channel and remarks go in through putOpt, so null values
     * leave those keys out, and the four video fields are written only when videoItemData is
     * non-null. Any exception is rethrown unchanged.
     */
    public static final void logElementClick(String elementName, String pageTitle, String relatedContentName, String action, VideoItemData videoItemData) {
        try {
            JSONObject jsonObjectOf = androidx.constraintlayout.core.a_2.j("element_name", elementName, "page_title", pageTitle);
            jsonObjectOf.putOpt("channel", relatedContentName);
            jsonObjectOf.putOpt("remarks", action);
            if (videoItemData != null) {
                jsonObjectOf.putOpt("music_user_id", videoItemData.getPublisherUid());
                jsonObjectOf.putOpt("music_code", videoItemData.getCode());
                jsonObjectOf.putOpt("pvid", videoItemData.getPvId());
                jsonObjectOf.putOpt("music_id", videoItemData.getAbTag());
            }
            String jsonString = jsonObjectOf.toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "this.toString()");
            AnalyticsTracker.queue.track("element_click", jsonObjectOf);
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Default-argument form of an element-click event built from string resources; the resource id
     * i becomes element_name. Mask bit 1 sets the page title to the preferences page string, bit 2
     * drops num and bit 16 drops str. Ids are resolved with getStringOrNull, so appContext must be
     * set.
     */
    public static void logElementClickDefaults(int i, Integer num, String str, int mask) {
        Integer num2 = (mask & 1) != 0 ? Integer.valueOf(R$string.page_preferences) : null;
        Integer num3 = (mask & 2) != 0 ? null : num;
        str = (mask & 16) != 0 ? null : str;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt("element_name", getStringOrNull(i));
            jSONObject.putOpt("page_title", getStringOrNull(num2));
            jSONObject.putOpt("channel", getStringOrNull(num3));
            jSONObject.putOpt("channel", null);
            jSONObject.putOpt("remarks", getStringOrNull(null));
            jSONObject.putOpt("remarks", str);
            jSONObject.toString();
            AnalyticsTracker.queue.track("element_click", jSONObject);
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Resolves a string resource through the application context. A null id gives null without
     * touching the context; a non-null id needs appContext initialised or
     * UninitializedPropertyAccessException is thrown.
     */
    public static final String getStringOrNull(Integer num) {
        if (num != null) {
            Context context = AppContext.appContext;
            if (context != null) {
                return context.getString(num.intValue());
            }
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        return null;
    }

    /**
     * Queues an "element_click" event with channel as the page title; elementName must be
     * non-null, and putOpt leaves a null remarks out.
     */
    public static final void logClickEvent(String elementName, String channel, String remarks) {
        try {
            Intrinsics.checkNotNullParameter(elementName, "elementName");
            LinkedHashMap linkedHashMap = AnalyticsTracker.superProperties;
            JSONObject jsonObjectOf = androidx.constraintlayout.core.a_2.j("element_name", elementName, "page_title", channel);
            jsonObjectOf.putOpt("remarks", remarks);
            jsonObjectOf.toString();
            AnalyticsTracker.queue.track("element_click", jsonObjectOf);
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Converts the half-open range from i until i2 into the closed IntRange i..i2-1, so (0, 3)
     * gives 0..2. An end of Integer.MIN_VALUE would make i2 - 1 overflow to Integer.MAX_VALUE, so
     * that case returns the empty range instead. If i ≥ i2, the closed range is empty as well.
     */
    public static final kotlin.ranges.IntRange untilRange(int i, int i2) {
        if (i2 <= Integer.MIN_VALUE) {
            kotlin.ranges.IntRange empty = kotlin.ranges.IntRange.Companion.getEMPTY();
            return kotlin.ranges.IntRange.Companion.getEMPTY();
        }
        return new kotlin.ranges.IntRange(i, i2 - 1);
    }

    /**
     * Decodes form-encoded text as UTF-8, so "a+b%21" becomes "a b!". Null gives an empty string,
     * and a malformed escape such as "%G1" makes URLDecoder throw IllegalArgumentException.
     */
    public static String urlDecode(String raw) {
        if (raw == null) {
            return "";
        }
        try {
            return URLDecoder.decode(raw, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Form-encodes as UTF-8: spaces become '+', and characters other than letters, digits and
     * ".-*_" become %XX escapes, so "é" becomes "%C3%A9". Null gives an empty string.
     */
    public static String urlEncode(String raw) {
        if (raw == null) {
            return "";
        }
        try {
            return URLEncoder.encode(raw, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Builds a general ad event laid out like reportInterstitialEvent, but with the ad type passed
     * in and remarks as text. Mask bits 8, 16, 32, 64 and 128 replace remarksCode, remarksMsg,
     * callbackTime, isSuc and adType with their defaults, and adType must not end up null.
     * remarksCode fills the error field, so success is "1" only when it is null or empty and isSuc
     * is false.
     */
    public static void logAdEvent(String adStage, String placementId, String appPosition, String adHash, String remarksCode, String remarksMsg, Long callbackTime, boolean isSuc, String adType, int mask) {
        try {
            String str4 = (mask & 8) != 0 ? null : remarksCode;
            String str5 = (mask & 16) != 0 ? null : remarksMsg;
            Long l = (mask & 32) != 0 ? null : callbackTime;
            boolean z = (mask & 64) != 0 ? false : isSuc;
            String str6 = (mask & 128) != 0 ? "" : adType;
            String str7 = "";
            Intrinsics.checkNotNullParameter(placementId, "");
            Intrinsics.checkNotNullParameter(appPosition, "appPosition");
            Intrinsics.checkNotNullParameter(adHash, "adHash");
            Intrinsics.checkNotNullParameter(str6, "adType");
            JSONObject jSONObject = new JSONObject();
            Context context = AppContext.appContext;
            if (context != null) {
                jSONObject.putOpt("package_type", getAppLabel(context));
                jSONObject.putOpt("ad_type", str6);
                jSONObject.putOpt("ad_group_id", "");
                jSONObject.putOpt("ad_source", "");
                jSONObject.putOpt("ad_info", "");
                jSONObject.putOpt("", Constants.value);
                jSONObject.putOpt("ad_stage", adStage);
                jSONObject.putOpt("is_advanced", "0");
                jSONObject.putOpt("error", str4);
                jSONObject.putOpt("callback_time", l != null ? l.toString() : null);
                if (z) {
                    jSONObject.putOpt("is_success", "0");
                    jSONObject.putOpt("remarks", "timeout");
                } else {
                    boolean z2 = false;
                    if (str4 == null || str4.length() == 0) {
                        z2 = true;
                    }
                    jSONObject.putOpt("is_success", z2 ? "1" : "0");
                    jSONObject.putOpt("remarks", str5);
                }
                jSONObject.putOpt("app_position", appPosition);
                jSONObject.putOpt("ad_hash", adHash);
                jSONObject.putOpt("", placementId);
                jSONObject.putOpt("is_invalid", "1");
                String jsonString = jSONObject.toString();
                Intrinsics.checkNotNullExpressionValue(jsonString, "toString()");
                AnalyticsTracker.queue.track(str7, jSONObject);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Builds a rewarded-video ad event laid out like reportInterstitialEvent. Mask bits 8, 16, 32,
     * 64 and 128 null out str4, remarks, callBackTime and customScene, or clear isSuc. The scene
     * name also picks a fixed app position path.
     */
    public static void logRewardedVideoEvent(String adStage, String scene, String channel, String adHash, String str4, Integer remarks, Long callBackTime, boolean isSuc, String customScene, int mask) {
        try {
            String str8 = (mask & 8) != 0 ? null : str4;
            Integer num2 = (mask & 16) != 0 ? null : remarks;
            Long l = (mask & 32) != 0 ? null : callBackTime;
            boolean z = (mask & 64) != 0 ? false : isSuc;
            String str7 = (mask & 128) != 0 ? null : customScene;
            Intrinsics.checkNotNullParameter(scene, "scene");
            Intrinsics.checkNotNullParameter(channel, "");
            Intrinsics.checkNotNullParameter(adHash, "adHash");
            JSONObject jSONObject = new JSONObject();
            Context context = AppContext.appContext;
            if (context != null) {
                jSONObject.putOpt("package_type", getAppLabel(context));
                jSONObject.putOpt("ad_type", "rewarded_video");
                String str11 = "";
                jSONObject.putOpt("ad_group_id", "");
                jSONObject.putOpt("ad_source", "");
                jSONObject.putOpt("ad_info", "");
                jSONObject.putOpt("", Constants.value);
                jSONObject.putOpt("ad_stage", adStage);
                jSONObject.putOpt("is_advanced", "0");
                jSONObject.putOpt("error", str8);
                jSONObject.putOpt("callback_time", l != null ? l.toString() : null);
                if (z) {
                    jSONObject.putOpt("is_success", "0");
                    jSONObject.putOpt("remarks", "timeout");
                } else {
                    boolean z2 = false;
                    if (str8 == null || str8.length() == 0) {
                        z2 = true;
                    }
                    jSONObject.putOpt("is_success", z2 ? "1" : "0");
                    jSONObject.putOpt("remarks", num2 != null ? num2.toString() : null);
                }
                // Known scenes map to fixed position paths, such as "pre_unlock" to
                // "home;box2;;unlock", and any other scene keeps the initial value. A non-null
                // customScene then replaces that position; a null one is skipped by putOpt, so the
                // mapped path stays.
                switch (scene) {
                    case "double":
                        str11 = "home;box2;;double";
                        break;
                    case "reward_watch_video":
                        str11 = "home;getRoses;;watchSend";
                        break;
                    case "pre_unlock":
                        str11 = "home;box2;;unlock";
                        break;
                    case "rose_coin_watch_video":
                        str11 = "home;getRoses;;getroses";
                        break;
                    default:
                        break;
                }
                jSONObject.putOpt("app_position", str11);
                jSONObject.putOpt("app_position", str7);
                jSONObject.putOpt("ad_hash", adHash);
                jSONObject.putOpt("", channel);
                jSONObject.putOpt("is_invalid", "1");
                String jsonString = jSONObject.toString();
                Intrinsics.checkNotNullExpressionValue(jsonString, "toString()");
                AnalyticsTracker.queue.track("", jSONObject);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Attaches callback, keyed by adType, to the adapter for type, creating the adapter through
     * getOrCreateHandler when needed. Nothing happens when the plugin is missing, the callback is
     * null or no adapter can be had.
     */
    public static void registerCallback(int type, String adType, VideoListener callback) {
        BaseAdAdapter baseAdAdapter;
        if (!PluginManager.getInstance().hasPlugin(xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        ConfigHost plugin = (ConfigHost) PluginManager.getInstance().getPlugin(xorDecrypt(new byte[]{}, new byte[]{}));
        plugin.getAdConfig().getClass();
        int i = AdapterRegistry.defaultType;
        AdapterRegistry adapterRegistry = AdapterRegistry.InstanceHolder.INSTANCE;
        adapterRegistry.getClass();
        if (callback != null) {
            baseAdAdapter = adapterRegistry.getOrCreateHandler(type, null);
            if (baseAdAdapter != null) {
                baseAdAdapter.addListener(adType, callback);
            }
        }
    }

    /**
     * Runs function2 with obj as receiver inside a ScopeCoroutine built for coroutineContext, so
     * its completion goes to continuation2. The thread-context elements for obj2 are installed
     * only for the call and restored in the finally, even if function2 throws. The result,
     * possibly COROUTINE_SUSPENDED, is returned as is.
     */
    public static final Object withContextScope(kotlin.coroutines.CoroutineContext coroutineContext, Object obj, Object obj2, kotlin.jvm.functions.Function2 function2, kotlin.coroutines.Continuation continuation2) {
        Object objUpdateThreadContext = kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(coroutineContext, obj2);
        Object objInvoke;
        try {
            kotlinx.coroutines.internal.ScopeCoroutine scopeCoroutine = new kotlinx.coroutines.internal.ScopeCoroutine<>(coroutineContext, continuation2);
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
            objInvoke = function2.invoke(obj, scopeCoroutine);
        } finally {
            kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(coroutineContext, objUpdateThreadContext);
        }
        if (objInvoke == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(continuation2, "frame");
        }
        return objInvoke;
    }

    /**
     * Appends one element as a joined string would. When function1 is given, it decides the text.
     * Otherwise CharSequence values go in as they are and null is appended by StringBuilder as
     * "null". A Character goes in as a single char, and anything else goes through String.valueOf,
     * so 42 becomes "42".
     */
    public static final void appendValue(StringBuilder sb, Object obj, kotlin.jvm.functions.Function1 function1) throws IOException {
        if (function1 != null) {
            sb.append((CharSequence) function1.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) String.valueOf(obj));
        }
    }

    /**
     * When the offer's tracking URL is non-empty and valid, logs a debug line and sends the URL
     * through TrackerManager. Only links that TrackingWebViewClient treats as external are queued
     * on the async tracker. The task key becomes the item's third value, with null replaced by an
     * empty string, and the click id is stored as the item's tag.
     */
    public static void handleAdClick(Offer offer) {
        String string = TaskKey.fromTask(offer).toString();
        if (!TextUtils.isEmpty(offer.getTrackingUrl()) && URLUtil.isValidUrl(offer.getTrackingUrl())) {
            StringBuilder sb = new StringBuilder();
            sb.append(xorDecrypt(new byte[]{}, new byte[]{}));
            sb.append(offer.getTrackingUrl());
            android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, sb, string);
            AppLogger.debug(sb.append(xorDecrypt(new byte[]{}, new byte[]{})).append(offer.getClickId()).toString(), false);
            TrackerManager instance = TrackerManager.getInstance();
            String trackingUrl = offer.getTrackingUrl();
            String string2 = TaskKey.fromTask(offer).toString();
            String clickId = offer.getClickId();
            instance.getClass();
            if (TrackingWebViewClient.isExternalLink(trackingUrl)) {
                if (string2 == null) {
                    string2 = "";
                }
                TrackerBase.TrackItem trackItem = new TrackerBase.TrackItem(trackingUrl, null, string2);
                trackItem.tag = clickId;
                instance.asyncTracker.enqueue(trackItem);
            }
        }
    }

    public static String formatTriple(int length, int expectedLength, int actualLength) {
        return String.format("", Integer.valueOf(length), Integer.valueOf(expectedLength), Integer.valueOf(actualLength));
    }

    /**
     * Appends only the offer's task key text; nothing else from the offer is used.
     */
    public static void appendAdSummary(Offer offer, StringBuilder builder) {
        builder.append(TaskKey.fromTask(offer).toString());
    }

    /**
     * Formats a slot summary. version selects the label from DEBUG_STRINGS, so it must be 0 to 3,
     * and isCompressed shows as 'H' for true and 'L' for false. The remaining array entries are
     * appended one by one.
     */
    public static String formatSlotInfo(int version, boolean isCompressed, int style, int positionIndex, int[] arr, int shift) {
        StringBuilder buffer = new StringBuilder(com.google.android.exoplayer2.util.Util.formatInvariant("",
                DEBUG_STRINGS[version],
                Integer.valueOf(style),
                Integer.valueOf(positionIndex),
                Character.valueOf(isCompressed ? 'H' : 'L'),
                Integer.valueOf(shift)));
        int length = arr.length;
        // Trailing zero entries are left out.
        while (length > 0 && arr[length - 1] == 0) {
            length--;
        }
        // With arr [5, 0, 3, 0, 0], length ends at 3, so 5, 0 and 3 are appended: the inner zero
        // stays, and an all-zero array appends nothing.
        for (int i = 0; i < length; i++) {
            buffer.append(String.format("", Integer.valueOf(arr[i])));
        }
        return buffer.toString();
    }

    /**
     * Like handleAdClick, but for a bare URL. When url is non-empty and valid, a debug line is
     * logged. For an external link, a tracking item is queued on the async tracker with promoCode
     * as its third value (null replaced by an empty string) and campaignId as its tag.
     */
    public static void handleUrlClick(String url, String promoCode, String campaignId) {
        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            StringBuilder sb = new StringBuilder();
            android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, sb, url);
            android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, sb, promoCode);
            AppLogger.debug(sb.append(xorDecrypt(new byte[]{}, new byte[]{})).append(campaignId).toString(), false);
            TrackerManager instance = TrackerManager.getInstance();
            instance.getClass();
            if (TrackingWebViewClient.isExternalLink(url)) {
                if (promoCode == null) {
                    promoCode = "";
                }
                TrackerBase.TrackItem trackItem = new TrackerBase.TrackItem(url, "", promoCode);
                trackItem.tag = campaignId;
                instance.asyncTracker.enqueue(trackItem);
            }
        }
    }

    /**
     * Clamps value into [min, max] and boxes the result; all three arguments must be non-null. For
     * min 0 and max 10, a value of 15 gives 10 and -3 gives 0.
     */
    public static final Number clampInteger(Integer value, Integer min, Integer max) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(min, "min");
        Intrinsics.checkNotNullParameter(max, "max");
        return (Object) value instanceof Float
                ? Float.valueOf(value.floatValue() < min.floatValue() ? min.floatValue()
                : value.floatValue() > max.floatValue() ? max.floatValue() : value.floatValue())
                : (Object) value instanceof Double
                ? (Number) Double.valueOf(value.doubleValue() < min.doubleValue() ? min.doubleValue()
                : value.doubleValue() > max.doubleValue() ? max.doubleValue() : value.doubleValue())
                : Integer.valueOf(value.intValue() < min.intValue() ? min.intValue()
                : value.intValue() > max.intValue() ? max.intValue() : value.intValue());
    }

    // XORs the data in place with the repeating key and decodes it as UTF-8.
    public static String xorDecrypt(byte[] encrypted, byte[] key) {
        int i = 0;
        int i2 = 0;
        int iLength = encrypted.length;
        int iLength2 = key.length;
        // The key index wraps to 0 on reaching the key length, so a 2-byte key is applied as k0 k1
        // k0 k1. For example, bytes 0x10 0x20 0x30 with key 0x01 0x02 become 0x11 0x22 0x31. The
        // caller's array is overwritten, so running it again with the same key restores the input
        // bytes.
        while (i < iLength) {
            if (i2 >= iLength2) {
                i2 = 0;
            }
            byte b = (byte) (key[i2] ^ encrypted[i]);
            encrypted[i] = b;
            i++;
            i2++;
        }
        Charset charset = StandardCharsets.UTF_8;
        return new String(encrypted, charset);
    }

    /**
     * Forwards eventName and response through onAdInfo to the AdapterRegistry handler for type; a
     * missing plugin or handler means the event is dropped.
     */
    public static void dispatchEvent(int type, String eventName, AdResponse response) {
        if (!PluginManager.getInstance().hasPlugin(xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        ConfigHost plugin = (ConfigHost) PluginManager.getInstance().getPlugin(xorDecrypt(new byte[]{}, new byte[]{}));
        plugin.getAdConfig().getClass();
        int i = AdapterRegistry.defaultType;
        BaseAdAdapter handler = AdapterRegistry.InstanceHolder.INSTANCE.getHandler(type);
        if (handler != null) {
            handler.onAdInfo(eventName, response);
        }
    }

    /**
     * Compares two strings, ignoring case for ASCII letters only. Identical references return true
     * early, and different lengths return false. For differing chars, OR with 0x20 lowercases an
     * ASCII letter and subtracting 97 gives its 0–25 index, so 'A' and 'a' both give 0 and match.
     * A negative result wraps to a large char: '@' and '`' both give 65535 and are rejected by the
     * c < 26 test.
     */
    public static boolean equalsIgnoreAsciiCase(String a, String b) {
        int length = a.length();
        if (a == b) {
            return true;
        }
        if (length != b.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char cCharAt = a.charAt(i);
            char cCharAt2 = b.charAt(i);
            if (cCharAt != cCharAt2) {
                char c = (char) ((cCharAt | ' ') - 97);
                if (c >= 26 || c != ((char) ((cCharAt2 | ' ') - 97))) {
                    return false;
                }
            }
        }
        return true;
    }

    // Interpolates two ARGB colors, mixing the color channels in linear space.
    public static int blendColors(float ratio, int a, int b) {
        // Equal colors return at once. The & 255 after each shift drops the sign bits that >>
        // copies in when alpha is 128 or more. Alpha stays in its 0–1 range without conversion,
        // while red, green and blue are made linear before each channel pair goes through b_2.b
        // with ratio. The channels are then converted back with linearToSrgb, scaled to 0–255,
        // rounded and packed as alpha<<24 | red<<16 | green<<8 | blue.
        if (a == b) {
            return a;
        }
        float f = ((a >> 24) & 255) / 255.0f;
        float fSrgbToLinear = srgbToLinear(((a >> 16) & 255) / 255.0f);
        float fSrgbToLinear2 = srgbToLinear(((a >> 8) & 255) / 255.0f);
        float fSrgbToLinear3 = srgbToLinear((a & 255) / 255.0f);
        float fSrgbToLinear4 = srgbToLinear(((b >> 16) & 255) / 255.0f);
        float fSrgbToLinear5 = srgbToLinear(((b >> 8) & 255) / 255.0f);
        float fSrgbToLinear6 = srgbToLinear((b & 255) / 255.0f);
        float alpha = android.support.v4.media.session.b_2.b(((b >> 24) & 255) / 255.0f, f, ratio, f);
        float red = android.support.v4.media.session.b_2.b(fSrgbToLinear4, fSrgbToLinear, ratio, fSrgbToLinear);
        float green = android.support.v4.media.session.b_2.b(fSrgbToLinear5, fSrgbToLinear2, ratio, fSrgbToLinear2);
        float blue = android.support.v4.media.session.b_2.b(fSrgbToLinear6, fSrgbToLinear3, ratio, fSrgbToLinear3);
        float redOut = linearToSrgb(red) * 255.0f;
        float greenOut = linearToSrgb(green) * 255.0f;
        float blueOut = linearToSrgb(blue) * 255.0f;
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int rgb = Math.round(redOut) << 16 | alphaBits | Math.round(greenOut) << 8;
        return Math.round(blueOut) | rgb;
    }

    /**
     * Lists day numbers from 1 to the last day of a month. Calendar months count from 0, so
     * setting day 1 of month and stepping back one day lands on the last day of the previous
     * Calendar month. A 1-based month number therefore gets that month: 4 means May 1 stepped back
     * to April 30, giving 1..30. simpleDateFormat must print just the day of month, or parseInt
     * throws NumberFormatException.
     */
    public static ArrayList getDaysInMonth(int year, int month, SimpleDateFormat simpleDateFormat) {
        Intrinsics.checkNotNullParameter(simpleDateFormat, "simpleDateFormat");
        ArrayList<Integer> arrayList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        String strFormat = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(strFormat, "simpleDateFormat.format(calendar.time)");
        int iParseInt = Integer.parseInt(strFormat) + 1;
        for (int i = 1; i < iParseInt; i++) {
            arrayList.add(Integer.valueOf(i));
        }
        return arrayList;
    }

    /**
     * Formats day 1 of each Calendar month 0 to 11 with mouthDateFormat, giving twelve labels from
     * January to December in the formatter's language. Fields 2 and 5 are MONTH and DAY_OF_MONTH.
     * Pinning the day to 1 keeps a current day such as the 31st from rolling a shorter month into
     * the next one.
     */
    public static ArrayList getMonthNames(SimpleDateFormat mouthDateFormat) {
        Intrinsics.checkNotNullParameter(mouthDateFormat, "mouthDateFormat");
        ArrayList<String> arrayList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int i = 0;
        while (i < 12) {
            calendar.set(2, i);
            calendar.set(5, 1);
            String strFormat = mouthDateFormat.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(strFormat, "mouthDateFormat.format(calendar.time)");
            arrayList.add(strFormat);
            i++;
        }
        return arrayList;
    }

    /**
     * Returns the 101 years from 100 years before the current year up to and including the current
     * year, oldest first, taken from a Calendar in the default time zone.
     */
    public static ArrayList getYearRange() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int i = calendar.get(1);
        ArrayList<Integer> arrayList = new ArrayList<>();
        int end = i + 1;
        for (int i2 = i - 100; i2 < end; i2++) {
            arrayList.add(Integer.valueOf(i2));
        }
        return arrayList;
    }

    /**
     * Reads the application label from PackageManager; if the package lookup fails, the stack
     * trace is printed and an empty label is returned. The ad events use it for their package_type
     * field.
     */
    public static final String getAppLabel(Context context) {
        String string;
        PackageManager packageManager = context.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(packageManager, "context.packageManager");
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getApplicationInfo().packageName, 0);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "packageManager.getApplic\u2026ationInfo.packageName, 0)");
            string = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            string = "";
        }
        return string;
    }

    /**
     * Builds the current Facebook Profile from a Graph "me" response. org.json's optString returns
     * an empty string rather than null for a missing key, so the warning path runs only when
     * object itself is null. "link" is likewise always parsed into a Uri. "profile_picture" is
     * read with a null default, so a missing picture leaves that Uri null.
     */
    @Override
    public void onSuccess(JSONObject object) {
        Uri uri = null;
        String str;
        if (object == null) {
            str = null;
        } else {
            str = object.optString("");
        }
        if (str == null) {
            Parcelable.Creator<Profile> creator = Profile.CREATOR;
            Log.w("Profile", "No user ID returned on Me request");
            return;
        }
        String strOptString = object.optString("link");
        String strOptString2 = object.optString("profile_picture", null);
        Profile profile = new Profile(str, object.optString("first_name"), object.optString("middle_name"),
                object.optString("last_name"), object.optString("name"), strOptString != null ? Uri.parse(strOptString) : null,
                strOptString2 != null ? Uri.parse(strOptString2) : uri);
        Profile.setCurrentProfile(profile);
    }

    /**
     * Returns the method name at frame 3 of the current thread's stack trace. Which caller that is
     * depends on how many frames the runtime reports above this method, so wrapping the call in
     * another helper shifts the result by one frame.
     */
    public static String getCurrentMethodName() {
        return Thread.currentThread().getStackTrace()[3].getMethodName();
    }

    /**
     * Folds the high 32 bits into the low ones, the same result as Long.hashCode; 0x100000001
     * gives 1 ^ 1 = 0.
     */
    public static int hashLong(long n) {
        return (int) (n ^ (n >>> 32));
    }

    /**
     * Default-argument wrapper: bits 1, 2, 4 and 8 of i pass null in place of pageTitle,
     * relatedContentName, action and videoItemData, while elementName is always passed on.
     */
    public static void logElementClickOptional(String elementName, String pageTitle, String relatedContentName, String action, VideoItemData videoItemData, int i) {
        logElementClick(elementName, (i & 1) != 0 ? null : pageTitle, (i & 2) != 0 ? null : relatedContentName, (i & 4) != 0 ? null : action, (i & 8) != 0 ? null : videoItemData);
    }

    /**
     * Default-argument wrapper for logClickEvent: bit 2 of i drops pageTitle and bit 4 drops str2,
     * while str is always passed.
     */
    public static void logClickOptional(String str, int i, String pageTitle, String str2) {
        logClickEvent(str, (i & 2) != 0 ? null : pageTitle, (i & 4) != 0 ? null : str2);
    }

    /**
     * Applies the sRGB decoding curve: values up to 0.04045 are divided by 12.92, and larger ones
     * take a 2.4 power. Example: 0.5 gives (0.555 / 1.055)^2.4 ≈ 0.214.
     */
    public static float srgbToLinear(float srgb) {
        return srgb <= 0.04045f ? srgb / 12.92f : (float) Math.pow((srgb + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Creates a MutableStateFlow seeded with value; a null seed is passed as the NULL surrogate
     * object rather than as null.
     */
    public static final kotlinx.coroutines.flow.MutableStateFlow createStateFlow(Object value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value == null ? kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL : value);
    }

    /**
     * Inverse of srgbToLinear: values up to 0.0031308 are multiplied by 12.92, and larger ones
     * take the 1/2.4 power, scaled by 1.055, minus 0.055. Example: 0.214 gives about 0.526 × 1.055
     * − 0.055 ≈ 0.5.
     */
    public static float linearToSrgb(float linear) {
        return linear <= 0.0031308f ? linear * 12.92f : ((float) ((Math.pow(linear, 0.4166666567325592d) * ((double) 1.0549999f)) - ((double) 0.055f)));
    }

    /**
     * Clamps value to [min, max] and throws IllegalArgumentException when min > max; 1.5 in [0, 1]
     * gives 1.0. A NaN value fails both comparisons and comes back unchanged.
     */
    public static final float coerceInFloat(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Clamps to [0, maxInclusive] and throws when the maximum is negative; with maxInclusive 9, -2
     * gives 0 and 12 gives 9.
     */
    public static final int coerceInInt(int value, int maxInclusive) {
        if (maxInclusive < 0) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxInclusive + " is less than minimum " + 0 + ".");
        }
        return value < 0 ? 0 : value > maxInclusive ? maxInclusive : value;
    }

    /**
     * Orders nulls first. The same reference, two nulls included, gives 0, a null a is smaller and
     * a null b is larger; otherwise a.compareTo(b) decides.
     */
    public static final int compareNullable(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Like getCurrentMethodName, but returns the source file name of frame 3, which is null when
     * that frame carries no file information.
     */
    public static String getCurrentFileName() {
        return Thread.currentThread().getStackTrace()[3].getFileName();
    }

    /**
     * Profile lookup failures are only logged; the current profile is left as it was.
     */
    @Override
    public void onFailure(FacebookException apiError) {
        Parcelable.Creator<Profile> creator = Profile.CREATOR;
        Log.e("Profile", Intrinsics.stringPlus("Got unexpected exception: ", apiError));
    }

    @Override
    public void onResponse(ResponseData responseData) {
    }

    /**
     * Gson calls this for a fresh, empty map for each object it builds; LinkedHashMap keeps the
     * keys in the order they are read.
     */
    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }

    @Override
    public void onError(String str) {
    }

    /**
     * Throws th unchanged, checked or not: the cast to T is unchecked and erased, so the compiler
     * accepts it and no wrapper is created. The RuntimeException return type is never produced; it
     * lets callers write "throw sneakyRethrow(th)" so the compiler sees the path end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }
}
