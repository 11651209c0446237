/*
 * Exposes native functions to JavaScript in a TouchWebView page through @JavascriptInterface
 * methods, and sends replies back by turning JSON text into script and evaluating it in the same
 * view. Page calls arrive either as named methods or as JSON messages to postMessage, which reads
 * a type, maps it to a handler number and routes the data to view dispatchers, native bridge
 * commands, reporting or the host listener. Heavier work is handed to WorkExecutors tasks, and new
 * web views are created on the main thread. HTTP get and post go through SessionInfo and
 * HttpExecutor, with callbacks that report back through this bridge. The constructor wires the
 * helper objects and registers them on the shared RequestBuilder singleton, and onSyncState pushes
 * page state, device info and a one-time ready notice after a load.
 */
package app.ads8;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads4.DispatchTask2;
import app.ads4.ParamsMap;
import app.ads4.ReportParams;
import app.ads4.RequestParams2;
import app.ads4.TaskRunner;
import app.ads5.DispatchRunnable;
import app.ads7.ReadyEventParams;
import app.ad.UserData;
import app.config.ConfigStore;
import app.config2.EventReporter;
import app.config2.LrReporter;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.context.WebViewUtils;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.config4.SessionInfo;
import app.device.DeviceInfo2;
import app.format.JsCallbacks;
import app.gphandler.GpHandler;
import okhttp3.Headers;
import app.info.ReportBuilder;
import app.log.AppLogger;
import app.log.JsonPayload;
import model.AdItem;
import app.remote.ConfigItem;
import app.model.ConfigRegistry;
import app.remote.ConfigResponse;
import app.net.HttpExecutor;
import app.offers.OfferTasks;
import app.params.CommonUtils;
import app.permission.PermissionManager;
import app.request.RequestFactory;
import app.model.ShareContent;
import app.state.AdStateRefresher;
import app.storage.CacheConfig;
import app.storage.ImageStore;
import app.tracking.TrackerBase;
import app.tracking.TrackerManager;
import app.tracking.TrackingWebViewClient;
import app.ui.SdkHelper;
import app.util.EmptyUtils;
import app.webview.JsBridge;
import app.webview.TouchWebView;
import barcode.WriterException;
import cache.DownloadCache;
import codec.ImageCodec;
import app.ads8.ParamMap;
import web.bridge.ExceptionDetailMap;
import web.bridge.ExceptionMessageMap;
import web.bridge.ExceptionStringMap;
import web.bridge.ExceptionSummaryMap;
import web.bridge.WebViewMessageDispatcher;
import web.bridge.WebViewRegistry;

/**
 * Acts as the callback target for several helpers (JsonUtils, WebCallbacks, Channel, NativeBridge,
 * CallbackBridge), so their results funnel into onResult and onMessage and reach the page. The
 * webView, pageUrl, handler, isActive, isReady and subscriptions members come from JsBridge. Every
 * page-facing method may run on the WebView's JavaScript binder thread rather than the main
 * thread, so UI work is posted with MainThreadUtils.
 */
public final class WebViewBridge extends JsBridge implements JsonUtils.PayloadCallback, WebCallbacks.Callback, Channel.Listener, NativeBridge.Callback, CallbackBridge.JsonCallback {

    /**
     * Host-side hooks. h5Ready calls onReady, closeWv calls close2, and postMessage case 8 calls
     * onMessage through the NativeBridge listener reference. onRequest has no caller in this
     * class.
     */
    public interface Listener {
        void onReady();
        void onMessage(String data);
        void close2();
        void onRequest(String url, String data, BannerView2 banner2);
    }

    /**
     * Simple class name, used as the prefix for error logs from postMessage.
     */
    public static final String TAG = WebViewBridge.class.getSimpleName();
    /**
     * Key that getTasks stores in the inherited subscriptions map, set to TRUE each time the page
     * asks for tasks.
     */
    public static final String KEY_TASK = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * Passed to GetRequestCallback and PostRequestCallback, which get and post use to return HTTP
     * results to the page.
     */
    public final JsonUtils cache;
    public final WebCallbacks helper;
    /**
     * Set as RequestBuilder's configProvider in the constructor, and used by share to deliver the
     * built ShareContent.
     */
    public final Channel appScanner;
    public final WebEventReporter stateManager;
    /**
     * Built with this bridge as its JSON callback. loadRewardVideoAd reads its tracker field, and
     * skips the call when that tracker is null.
     */
    public final CallbackBridge rewardHandler;
    /**
     * Created with the host listener. postMessage uses it for case 6 commands and for the
     * listenerRef used in case 8. It is also passed to the permission callbacks and to WebViewTask
     * in newWv.
     */
    public final NativeBridge channel;
    /**
     * The host listener is held weakly here so that this bridge does not keep the host alive.
     * get() can return null once the host is collected, and each caller in this class checks for
     * that before calling.
     */
    public final WeakReference<Listener> listener;

    /**
     * The order of setup matters. stateManager is built from the url, and only then receives a
     * weak back-reference to this bridge. The RequestBuilder singleton is created on first use,
     * then pointed at this bridge's Channel and at this bridge as its listener. Because those two
     * fields are overwritten by every new bridge, the most recently constructed bridge is the one
     * RequestBuilder reports to.
     */
    public WebViewBridge(Listener listener, String url) {
        this.pageUrl = url;
        this.channel = new NativeBridge(listener);
        this.cache = new JsonUtils();
        this.helper = new WebCallbacks();
        this.appScanner = new Channel();
        this.stateManager = new WebEventReporter(url);
        this.rewardHandler = new CallbackBridge(this);

        stateManager.listenerRef = new WeakReference<>(this);
        // Double-checked creation of the RequestBuilder singleton. The second null test inside the
        // class lock stops two threads that both saw null from each creating an instance.
        if (RequestBuilder.instance == null) {
            synchronized (RequestBuilder.class) {
                if (RequestBuilder.instance == null) {
                    RequestBuilder.instance = new RequestBuilder();
                }
            }
        }
        RequestBuilder requestBuilder = RequestBuilder.instance;
        requestBuilder.configProvider = appScanner;
        requestBuilder.configListener = this;
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Wraps a status string and a payload object under two fixed keys, for createQRCode and
     * saveQRCode to hand to WebViewUtils.evaluateJson. A JSONException is printed and the possibly
     * partial object is still returned, so callers never receive null.
     */
    public static JSONObject buildPayload(String status, JSONObject payload){
        JSONObject object=new JSONObject();
        try{
            object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), status);
            object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), payload);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return object;
    }

    @Override
    @JavascriptInterface
    public void postMessage(String json) {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(json);
        AppLogger.debug(sb.toString(), false);
        // An empty or null message is logged under TAG and ignored before any parsing.
        if (TextUtils.isEmpty(json)) {
            AppLogger.errorWithPrefix(TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
            return;
        }
        NativeBridge nativeBridge = channel;
        TouchWebView touchWebView = webView;
        if (TextUtils.isEmpty(json)) {
            AppLogger.errorWithPrefix("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        } else {
            String type;
            int action;
            JSONObject data;
            try {
                JSONObject object = new JSONObject(json);
                // getString throws when the type key is absent, which lands in the catch below, so
                // no handler runs for a message without a type.
                type = object.getString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                byte[] bs = new byte[13];
                bs[0] = 83;
                bs[1] = -35;
                bs[2] = 24;
                bs[3] = -61;
                bs[4] = 94;
                bs[5] = -33;
                bs[6] = 65;
                bs[7] = -17;
                // The handler number starts at 8 here. The single type whose switch case assigns
                // nothing keeps this 8 and reaches the listener-forwarding branch.
                action = 8;
                bs[8] = 66;
                bs[9] = -33;
                bs[10] = 87;
                bs[11] = -61;
                bs[12] = 66;
                // Only the type compared against the byte-built string skips reading data, and
                // data stays null for it. Every other type must carry a data object.
                if (!type.equals(AppUtils.xorDecrypt(bs, new byte[]{}))) {
                    data = object.getJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                } else {
                    data = null;
                }
            } catch (JSONException e) {
                AppLogger.logException(e, "", false,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + json);
                return;
            }
            // Logs the view's lastUrl with the message type, so traces show which page sent each
            // message.
            AppLogger.debugWithPrefix("",
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + touchWebView.lastUrl
                    + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + type, false);
            // map the message type to its handler index, 8 stays the default for one type
            switch (type.hashCode()) {
                // The switch tests the string's hashCode first, then confirms with equals. A
                // different string that only shares the hash fails equals and gets -1. For
                // example, a type with hash -689393765 that equals its key leaves action at 8,
                // while a colliding string with the same hash gets -1 and is ignored.
                case -1952979064:
                    if (type.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                case -1031435849:
                    if (type.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                // This case breaks without assigning, so a matching type keeps the 8 set earlier
                // and runs case 8.
                case -689393765:
                    if (type.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        break;
                    }
                    action = -1;
                    break;
                case -272011035:
                    if (type.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        action = 3;
                        break;
                    }
                    action = -1;
                    break;
                case 453218022:
                    if (type.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                case 1179904375:
                    if (type.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                case 1490029383:
                    if (type.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                case 1687354219:
                    if (type.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                case 1985498119:
                    if (type.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                // Unknown type hashes give -1, which the second switch ignores.
                default:
                    action = -1;
                    break;
            }
            switch (action) {
                // Reads an integer code from data, using 0 when data is null or the key is
                // missing. A nonzero code is sent to LrReporter with a null config item. A code of
                // 0 is sent with the item returned by ConfigRegistry.findByCode(0). Either way, a
                // formatted line with the code and data text is then logged under the dispatcher's
                // TAG.
                case 0: {
                    String codeKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    int code;
                    if (data != null) {
                        code = data.optInt(codeKey);
                    } else {
                        code = 0;
                    }
                    if (code != 0) {
                        LrReporter.send(null, data);
                    } else {
                        LrReporter.send(ConfigRegistry.Holder.INSTANCE.findByCode(code), data);
                    }
                    android.support.v4.media.d_2.t(new StringBuilder()
                            .append(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                            Integer.valueOf(code))), data != null ? data.toString() : "",
                            WebViewMessageDispatcher.TAG, false);
                    break;
                }
                // Cases 1 to 4 hand the view and the message data to WebViewMessageDispatcher for
                // adding, routing, removing or setting views.
                case 1:
                    WebViewMessageDispatcher.addViews(touchWebView, data);
                    break;
                case 2:
                    WebViewMessageDispatcher.routeMessage(touchWebView, data);
                    break;
                case 3:
                    WebViewMessageDispatcher.removeViews(touchWebView, data);
                    break;
                case 4:
                    WebViewMessageDispatcher.setViews(touchWebView, data);
                    break;
                // Case 5 uses NativeBridge's static dispatcher with the view. Case 6 goes to this
                // bridge's own NativeBridge instance, which holds the host listener.
                case 5:
                    NativeBridge.dispatchEvent(touchWebView, data);
                    break;
                case 6:
                    nativeBridge.handleCommand(data);
                    break;
                case 7:
                    // The toast branch runs only while AppLogger logging is enabled. It parses the
                    // whole message again and reads a text field from the top level, not from
                    // data. Empty text shows nothing, any exception is printed and swallowed, and
                    // the toast uses the application context.
                    if (!AppLogger.enabled.get()) {
                        break;
                    }
                    try {
                        String toastText = new JSONObject(json).optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        if (TextUtils.isEmpty(toastText)) {
                            break;
                        }
                        Toast.makeText(AppState.getApplication(), toastText, Toast.LENGTH_SHORT).show();
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                case 8:
                    // When a field in data equals a fixed marker and logging is on, the full data
                    // is written to the detail log. Whether or not it matched, data is then passed
                    // as text to the listener behind nativeBridge.listenerRef, if one is still
                    // set.
                    if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                            .equals(data.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {
                        String logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                        String logText = data.toString();
                        if (AppLogger.enabled.get()) {
                            SdkHelper.logDetail(logTag, logText);
                        }
                    }
                    if (nativeBridge.listenerRef.get() != null) {
                        nativeBridge.listenerRef.get().onMessage(data.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // ---------------------------------------------------------------- js api

    @JavascriptInterface
    public void getHeaders() {
        // Sends the current device-info JSON to the page, and sends nothing when ReportBuilder
        // returns null.
        JSONObject deviceInfo = ReportBuilder.getDeviceInfo();
        if (deviceInfo != null) {
            sendToPage(deviceInfo.toString());
        }
    }

    @JavascriptInterface
    public void reward(String json) {
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + json, false);
        WorkExecutors.execute(new TaskRunner(this, json,6));
        StringBuilder sb2 = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb2, json, false);
    }

    @JavascriptInterface
    public void click(String json) {
        // Same shape as reward, but the queued work is a DispatchTask2 with mode 6.
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + json, false);
        WorkExecutors.execute(new DispatchTask2(this, json, 6));
        StringBuilder sb = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb, json, false);
    }

    @JavascriptInterface
    public void event(String json) {
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + json, false);
        WorkExecutors.execute(new androidx.window.layout.a_2(this, json, 4));
        StringBuilder sb = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb, json, false);
    }

    @JavascriptInterface
    public void getShareAppList() {
        String sharePattern = Channel.SHARE_APP_PATTERN;
        Context context = AppState.getApplication();
        List<String> shareApps;
        // Without an application context the list stays null, and the array then holds only the
        // appended fixed entry.
        if (context == null) {
            shareApps = null;
        } else {
            Pattern pattern = Pattern.compile(sharePattern);
            List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
            shareApps = new ArrayList<>();
            for (PackageInfo info : installedPackages) {
                if (pattern.matcher(info.packageName).find()) {
                    shareApps.add(info.packageName);
                }
            }
        }
        // Remembers which normalized names are already in the array, so each name is added once
        // while the array keeps the order in which the names were found.
        Set<String> filtered = new HashSet<>();
        String result = null;
        try {
            JSONObject shareObject = new JSONObject();
            shareObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            JSONArray array = new JSONArray();
            String cleaned;
            if (shareApps != null) {
                for (String app : shareApps) {
                    cleaned = Channel.normalizeName(app);
                    if (!TextUtils.isEmpty(cleaned) && !filtered.contains(cleaned)) {
                        array.put(cleaned);
                        filtered.add(cleaned);
                    }
                }
            }
            array.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            shareObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), array);
            result = shareObject.toString();
        } catch (JSONException e) {
        }
        sendResult(result);
    }

    @JavascriptInterface
    public void createQRCode(String json) {
        StringBuilder sb = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb, json, false);
        // If the JSON fails to parse, the exception is caught before this value is used, so the
        // raw argument never becomes the QR text.
        String qrcodeText = json;
        int width = 70;
        int height = 70;
        try {
            JSONObject jsonObject = new JSONObject(json);
            qrcodeText = jsonObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            String widthStr = jsonObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            String heightStr = jsonObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (!EmptyUtils.isEmptyCharSequence(widthStr)) {
                width = Integer.parseInt(widthStr);
            }
            if (!EmptyUtils.isEmptyCharSequence(heightStr)) {
                height = Integer.parseInt(heightStr);
            }
            Bitmap bitmap = QrCodeBitmaps.encodeQr(width, height, qrcodeText);
            String base64 = ImageCodec.encodeBitmap(bitmap);
            JSONObject resultObject = new JSONObject();
            resultObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), base64);
            resultObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), qrcodeText);
            resultObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0);
            resultObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

            JSONObject result = buildPayload(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), resultObject);
            WebViewUtils.evaluateJson(webView, result);
        }catch (WriterException | JSONException | NumberFormatException e){
            e.printStackTrace();
            try{
                JSONObject resultObject = new JSONObject();
                resultObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),"");
                resultObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),"");
                resultObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),1);
                resultObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e.getMessage());
                JSONObject result = buildPayload(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), resultObject);
                WebViewUtils.evaluateJson(webView, result);
                return;
            }catch (JSONException e1){
                e.printStackTrace();
                return;
            }
        }
    }

    @JavascriptInterface
    public void checkAdReady(String data) {
        StringBuilder sb = new StringBuilder();
        byte[] bs = {};
        byte[] bs1 = {94, -39};
        boolean ready=false;
        androidx.appcompat.widget.l_2.u(bs, bs1, sb, data, false);
        if(channel == null){
            return;
        }
        NativeBridge.PendingCount request;
        if (!TextUtils.isEmpty(data)) {
            try {
                request = new NativeBridge.PendingCount();
                JSONObject object = new JSONObject(data);
                request.count = object.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                request = null;
            }
        } else {
            request = null;
        }
        if (request == null) {
            sendToPage(NativeBridge.encodeResult(-1, false));
            return;
        }
        // The ad type comes from adstate.AppState, which is a different class from the imported
        // app.context.AppState used elsewhere in this bridge.
        int adType = adstate.AppState.getInstance().networkState.state;
        if(adType==0){
            sendToPage(NativeBridge.encodeResult(request.count, false));
            return;
        }
        switch (request.count){
            case 1:
                ready = app.task.AppUtils.INSTANCE.isConfigEnabled(adType, "");
                break;
            case 2:
                ready = SdkHelper.checkStringFlag(adType,"");
                break;
            case 0:
                ready = SdkHelper.checkPairFlag(adType,"", "");
                break;
            case 11:
                ready = AppUtils.checkFlag(adType,"");
                break;
            default:
                break;
        }
        sendToPage(NativeBridge.encodeResult(request.count, ready));
    }

    @JavascriptInterface
    public void getEcData(){
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        if(channel != null){
            JSONObject ecsObject = new JSONObject();
            ConfigResponse ecResponse = (ConfigResponse) ConfigStore.Holder.INSTANCE.getValue(ConfigResponse.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            String result;
            try {
                ecsObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (ecResponse != null) {
                    ecsObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ecResponse.extras);
                }
                result = ecsObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                result = null;
            }
            if (TextUtils.isEmpty(result)) {
                SdkHelper.logDetail("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } else {
                this.sendToPage(result);
            }
        }
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }

    @JavascriptInterface
    public void getUserRegisterInfo() {
        UserData data = UserDataHolder.current.get();
        try {
            JSONObject object = new JSONObject();
            object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (data != null && !TextUtils.isEmpty(data.userToken)) {
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.userToken);
            }
            sendToPage(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void getRiskState() {
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        if (channel != null) {
            String state = NativeBridge.getRiskStateJson(null);
            if (!TextUtils.isEmpty(state)) {
                sendToPage(state);
            }
        }
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }

    @JavascriptInterface
    public void saveQRCode(String json) {
        StringBuilder sb = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb, json, false);
        String qrcodeText = json;
        int width = 200;
        int height = 200;
        try {
            JSONObject jsonObject = new JSONObject(json);
            qrcodeText = jsonObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            String widthStr = jsonObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            String heightStr = jsonObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (!EmptyUtils.isEmptyCharSequence(widthStr)) {
                width = Integer.parseInt(widthStr);
            }
            if (!EmptyUtils.isEmptyCharSequence(heightStr)) {
                height = Integer.parseInt(heightStr);
            }
            Bitmap bitmap = QrCodeBitmaps.encodeQr(width, height, qrcodeText);
            CacheConfig imageLruCache = ImageStore.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
            JSONObject saveObject = new JSONObject();
            if(imageLruCache == null){
                saveObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),1);
                saveObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }else{
                saveObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),imageLruCache.maxSize);
                saveObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),imageLruCache.cacheName);
            }
            JSONObject result = buildPayload(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), saveObject);
            WebViewUtils.evaluateJson(webView, result);
        }catch (WriterException | JSONException | NumberFormatException e){
            e.printStackTrace();
            try{
                JSONObject saveObject = new JSONObject();
                saveObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),1);
                saveObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e.getMessage());
                JSONObject result = buildPayload(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), saveObject);
                WebViewUtils.evaluateJson(webView, result);
                return;
            }catch (JSONException e1){
                e1.printStackTrace();
                return;
            }
        }
    }

    @JavascriptInterface
    public void loadRewardVideoAd(String unitId) {
        StringBuilder sb = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb, unitId, false);
        if(this.rewardHandler != null){
            ForwardingTracker levelPlayBridge = this.rewardHandler.tracker;
            if(levelPlayBridge != null){
                levelPlayBridge.requestUrl("", unitId);
            }
        }
        StringBuilder sb2 = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb2, unitId, false);
    }

    @JavascriptInterface
    public void loadRewardVideoAd(String appUnitId, String unitId) {
        StringBuilder sb = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb, unitId, false);
        if(this.rewardHandler != null){
            ForwardingTracker levelPlayBridge = this.rewardHandler.tracker;
            if(levelPlayBridge != null){
                levelPlayBridge.requestUrl(appUnitId, unitId);
            }
        }
        StringBuilder sb2 = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb2, unitId, false);
    }

    @JavascriptInterface
    public void refreshState() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        AppLogger.debug(sb.toString(), false);
        AdStateRefresher.refresh(false);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        AppLogger.debug(sb2.toString(), false);
    }

    @JavascriptInterface
    public void stopRefreshState(){
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        AdStateRefresher.stop();
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }

    @JavascriptInterface
    public void refreshTask() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        AppLogger.debug(sb.toString(), false);
        OfferTasks.instance.refreshPending.set(true);
        StringBuilder sb2 = new StringBuilder();
        sb2.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        AppLogger.debug(sb2.toString(), false);
    }

    @JavascriptInterface
    public void reload() {
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.pageUrl
                + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }

    @JavascriptInterface
    public void getEndCardList() {
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        if (channel != null) {
            ConcurrentHashMap entries = DownloadCache.InstanceHolder.INSTANCE.entries;
            JSONObject object = new JSONObject();
            String result;
            try {
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                JSONArray array = new JSONArray();
                for (Object value : entries.values()) {
                    AdItem item = (AdItem) value;
                    if (item != null) {
                        try {
                            array.put(DownloadCache.toJson(item));
                        } catch (Exception e) {
                            // entries that cannot be serialized are skipped
                        }
                    }
                }
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), array);
                result = object.toString();
            } catch (JSONException e2) {
                SdkHelper.logDetail("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e2.getMessage());
                result = null;
            }
            sendToPage(result);
        }
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }

    @JavascriptInterface
    public void closeWv(String content) {
        StringBuilder sb = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb, content, false);
        if (this.listener != null) {
            Listener listener = this.listener.get();
            if (listener != null) {
                listener.close2();
            }
        }
    }

    @JavascriptInterface
    public void openApp(String appId) {
        StringBuilder sb = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb, appId, false);

        Context context = AppState.getApplication();
        if (context == null) return;
        Context appContext = context.getApplicationContext();
        if (appContext == null) return;
        if (TextUtils.isEmpty(appId)) return;
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + appId, false);
        PackageManager pm = appContext.getPackageManager();
        if (pm == null) return;
        Intent intent = pm.getLaunchIntentForPackage(appId);
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void newWv(String json) {
        StringBuilder sb = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb, json, false);
        NativeBridge.Request request = NativeBridge.Request.parse(json);
        if (request == null || TextUtils.isEmpty(request.url)) {
            return;
        }
        String targetUrl;
        if (request.url.startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) || request.url.startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            targetUrl = request.url;
        } else {
            AdItem item = DownloadCache.InstanceHolder.INSTANCE.getEntry(request.callbackId);
            if (item == null) {
                return;
            }
            targetUrl = item.path + request.url;
            TemplateLoader templateLoader = TemplateLoader.getInstance();
            String cacheKey = NativeBridge.cacheKey(request);
            if (cacheKey != null && targetUrl != null) {
                // Stores the resolved address only when both key and target are non-null, since
                // the value cache is not handed null entries here.
                templateLoader.valueCache.put(cacheKey, targetUrl);
            }
        }
        // WebView objects must be created and used on the main thread, and JavaScript interface
        // calls do not arrive on it, so the WebViewTask is posted there. It carries mode 0, this
        // bridge's NativeBridge, the target, the raw JSON and the request.
        MainThreadUtils.runOnMainThread(new WebViewTask(0, channel, targetUrl, json, request));
    }

    @JavascriptInterface
    public void prepareWv(String json) {
        StringBuilder sb = new StringBuilder();
        androidx.appcompat.widget.l_2.u(new byte[]{}, new byte[]{}, sb, json, false);
        NativeBridge.Request request = NativeBridge.Request.parse(json);
        if (request == null || TextUtils.isEmpty(request.url)) {
            return;
        }
        String targetUrl;
        if (request.url.startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) || request.url.startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            targetUrl = request.url;
        } else {
            AdItem item = DownloadCache.InstanceHolder.INSTANCE.getEntry(request.callbackId);
            if (item == null) {
                return;
            }
            targetUrl = item.path + request.url;
            TemplateLoader templateLoader = TemplateLoader.getInstance();
            String cacheKey = NativeBridge.cacheKey(request);
            if (cacheKey != null && targetUrl != null) {
                templateLoader.valueCache.put(cacheKey, targetUrl);
            }
        }
        MainThreadUtils.runOnMainThread(new DispatchRunnable(targetUrl, json, request, 2));
    }

    @JavascriptInterface
    public void calendarReminder(String action) {
        if (TextUtils.isEmpty(action)) {
            NativeBridge.reportInvalid(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this);
            return;
        }
        Application application = AppState.getApplication();
        String[] permissions = {};
        boolean hasCalendarPermission = PermissionManager.checkPermissions(application, 0, permissions);
        if(!hasCalendarPermission) {
            ListenerRegistry.register(
                    new ListCallbackAdapter(channel, action, this),
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        NativeBridge.fetchPushList(action, this);
    }

    @JavascriptInterface
    public void queryCalendar(String query) {
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        if (TextUtils.isEmpty(query)) {
            NativeBridge.reportInvalid(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this);
        } else {
            Application application = AppState.getApplication();
            String[] permissions = {};
            boolean hasCalendarPermission = PermissionManager.checkPermissions(application, 0, permissions);
            if(!hasCalendarPermission){
                ListenerRegistry.register(new PermissionCallback(channel, query, this),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } else {
                NativeBridge.queryMetaEvents(query, this);
            }
        }
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }

    @JavascriptInterface
    public void deleteCalendar(String data) {
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        if (TextUtils.isEmpty(data)) {
            NativeBridge.reportInvalid(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 1, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this);
        } else {
            Application application = AppState.getApplication();
            String[] permissions = {};
            boolean hasCalendarPermission = PermissionManager.checkPermissions(application, 0, permissions);
            if(!hasCalendarPermission) {
                ListenerRegistry.register(new PermissionResultListener(channel, data, this),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } else {
                NativeBridge.removeCalendarEvents(data, this);
            }
        }
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }

    @JavascriptInterface
    public void h5Ready() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        AppLogger.debug(sb.toString(), false);
        if (this.listener != null) {
            Listener listener = this.listener.get();
            if(listener != null) {
                listener.onReady();
            }
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        AppLogger.debug(sb2.toString(), false);
    }

    @JavascriptInterface
    public void sendH5Message(String json) {
        StringBuilder sb = new StringBuilder();
        android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, sb, json);
        AppLogger.debug(sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(this.pageUrl).toString(), false);
        CallbackDispatcher.dispatch(CallbackDispatcher.resolveTarget(json), json);
    }

    @JavascriptInterface
    public void get(String data) {
        if (!TextUtils.isEmpty(data)) {
            JsonUtils.ParsedPayload payload = JsonUtils.parsePayload(data);
            if (payload == null) {
                this.sendError(JsonUtils.buildJsonPayload(null, 2, null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data));
                return;
            }
            SessionInfo.fetchData(payload.type, payload.headers, payload.params, new GetRequestCallback(this.cache, payload, this));
        }
    }

    @JavascriptInterface
    public void post(String data) {
        if (!TextUtils.isEmpty(data)) {
            JsonUtils.ParsedPayload payload = JsonUtils.parsePayload(data);
            if (payload == null) {
                this.sendError(JsonUtils.buildJsonPayload(null, 2, null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data));
                return;
            }
            String type = payload.type;
            HashMap headers = payload.headers;
            HashMap params = payload.params;
            HashMap extras = payload.extras;
            PostRequestCallback callback = new PostRequestCallback(this.cache, payload, this);
            HttpExecutor executor = new HttpExecutor();
            RequestFactory requestFactory = new RequestFactory();
            if (headers != null) {
                (requestFactory.headers = new HashMap<>()).putAll(headers);
            }
            Headers requestHeaders = requestFactory.build();
            String body;
            try {
                JSONObject object = new JSONObject();
                if (!EmptyUtils.isEmptyMap(extras)) {
                    for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                        object.put((String) entry.getKey(), entry.getValue());
                    }
                }
                // The common parameters are put after the extras, so an extras entry with the same
                // key is replaced by them.
                object.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), CommonUtils.getInstance().getCommonParams());
                body = object.toString();
            } catch (JSONException e) {
                AppLogger.debugWithPrefix("",
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
                body = "";
            }
            executor.execute(type, requestHeaders, params, body, callback);
        }
    }

    @JavascriptInterface
    public void urlTrace(String url) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(url);
            AppLogger.debug(sb.toString(), false);
            URL u = new URL(url);
            EventReporter.getInstance().reportOnce(u.getHost(), url);
            AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(e.getMessage());
            AppLogger.debug(sb2.toString(), false);
        }
    }

    @JavascriptInterface
    public void hostTrace(String domain) {
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        EventReporter.getInstance().reportOnce(domain, "");
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }

    @JavascriptInterface
    public void share(String json) {
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + json, false);
        if (!TextUtils.isEmpty(json))
        {
            ShareContent content;
            try {
                ShareContent.Builder builder = new ShareContent.Builder();
                JSONObject object = new JSONObject(json);
                builder.type = object.getInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                builder.title = object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                builder.text = object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                builder.url = object.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                if (ShareManager.instance == null) {
                    synchronized (ShareManager.class) {
                        if (ShareManager.instance == null) {
                            ShareManager.instance = new ShareManager();
                        }
                    }
                }
                content = new ShareContent(builder);
            } catch (JSONException e) {
                e.printStackTrace();
                content = null;
            }
            this.appScanner.shareContent(content, json, this);
        }
    }

    @JavascriptInterface
    public void getTasksByOfferId(String callbackId, String offerId) {
        if (TextUtils.isEmpty(callbackId) || TextUtils.isEmpty(offerId)) {
            return;
        }
        onResult(JsCallbacks.build(callbackId, OfferTasks.tasksForOffer(offerId)));
    }

    @JavascriptInterface
    public void getTasksByChannel(String callbackId, String channelKey) {
        if (TextUtils.isEmpty(callbackId) || TextUtils.isEmpty(channelKey)) {
            return;
        }
        ChannelTaskStore taskStore = ChannelTaskStore.getInstance();
        String tasks;
        synchronized (taskStore.lock) {
            tasks = (String) taskStore.tasksByChannel.get(channelKey);
        }
        onResult(JsCallbacks.build(callbackId, TextUtils.isEmpty(tasks) ? null : OfferTasks.tasksForChannel(tasks)));
    }

    @JavascriptInterface
    public void getTasks(String config) {
        StringBuilder sb = new StringBuilder();
        android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, sb, config);
        AppLogger.debug(sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString(), false);
        this.subscriptions.put(KEY_TASK, Boolean.TRUE);
        if (!TextUtils.isEmpty(config)) {
            WorkExecutors.execute(new androidx.window.layout.a_2(config, this, 2));
        }
        StringBuilder sb2 = new StringBuilder();
        android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, sb2, config);
        AppLogger.debug(sb2.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString(), false);
    }

    @JavascriptInterface
    public void openBrowser(String packageName, String url) {
        StringBuilder sb = new StringBuilder();
        android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, sb, packageName);
        AppLogger.debug(sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(url).toString(), false);
        if (TextUtils.isEmpty(url) || (!url.startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) && !url.startsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))) {

            if (TextUtils.isEmpty(packageName)) {
                LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new RequestParams2(packageName, 2)));
                return;
            }
            if (AppState.getApplication() == null) {
                LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ParamMap(packageName)));
                return;
            }
            try {
                // A failed start, such as a missing market handler, is caught and reported with
                // the package name and exception instead of reaching the JavaScript caller.
                AppState.getApplication().startActivity(DeviceInfo2.createMarketIntent(packageName));
                LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new RequestParams2(packageName, 0)));
            } catch (Exception e) {
                LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ReportParams(packageName, e)));
            }
            return;
        }
        // Reached only with a URL that starts with one of the prefixes, so this test in practice
        // rejects only an empty package name.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(url)) {
            LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ParamMap(packageName, url)));
            return;
        }
        Context context = AppState.getApplication();
        if (context == null) {
            LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ParamsMap(packageName, url)));
            return;
        }
        try {
            context.startActivity(DeviceInfo2.createMarketIntent(packageName));
            LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new RequestParams2(packageName, 3)));
            TrackerManager trackerManager = TrackerManager.getInstance();
            // Only URLs that TrackingWebViewClient treats as external links are queued, so other
            // URLs open the market without a tracking request.
            if (TrackingWebViewClient.isExternalLink(url)) {
                TrackerBase.TrackItem event = new TrackerBase.TrackItem(url, "", "");
                trackerManager.asyncTracker.enqueue(event);
            }
        } catch (Exception e) {
            LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ReportParams(packageName, e)));
        }
    }

    @JavascriptInterface
    public void openGP(String packageName, String url) {
        StringBuilder sb5 = new StringBuilder();
        android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, sb5, packageName);
        AppLogger.debug(sb5.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(url).toString(), false);
        if (TextUtils.isEmpty(url)) {
            NativeBridge.launchUrl(packageName);
        } else {
            if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(url)) {
                LrReporter.sendWithParams(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
                return;
            }
            GpHandler gpMarketHandler = new GpHandler();
            synchronized (gpMarketHandler) {
                AppLogger.debugWithPrefix("GpHandler", String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), packageName, url), false);
                if (gpMarketHandler.processUrl(packageName)) {
                    gpMarketHandler.loadPageInBackground(packageName, url);
                }
            }
        }
    }

    @JavascriptInterface
    public void openGP(String packageName) {
        NativeBridge.launchUrl(packageName);
    }

    @Override
    public final void onResult(String res) {
        if (TextUtils.isEmpty(res)) {
            return;
        }
        WebViewUtils.evaluateScript(webView, WebViewUtils.formatScript(res));
    }

    @Override
    public final void onMessage(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        WebViewUtils.evaluateScript(webView, WebViewUtils.formatScript(data));
    }

    /**
     * Page reply path used by the getters in this class. It uses the same empty check and
     * formatScript and evaluateScript steps as onResult.
     */
    public final void sendToPage(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        WebViewUtils.evaluateScript(webView, WebViewUtils.formatScript(json));
    }

    /**
     * Error reply path, used by get and post when the payload cannot be parsed. Its behaviour
     * matches sendToPage.
     */
    public final void sendError(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        WebViewUtils.evaluateScript(webView, WebViewUtils.formatScript(json));
    }

    /**
     * Reply path used by getShareAppList. A null result from a failed build is dropped here.
     */
    public final void sendResult(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        WebViewUtils.evaluateScript(webView, WebViewUtils.formatScript(data));
    }

    /** The page-state sync as WebViewController calls it. */
    public final void syncState() {
        onSyncState();
    }

    /**
     * Runs after a page load. It looks up the AdItem for the view's depth, marks the view as
     * loaded and sends a report built from that item and the config extras. It then sends device
     * info and a status report. While isActive is set, it passes a summary of the handler to the
     * WebViewRegistry. The ready notice is sent the first time this runs with isReady set, and the
     * flag is then cleared.
     */
    public final void onSyncState() {
        AdItem item = DownloadCache.InstanceHolder.INSTANCE.getEntry(this.webView.depth);
        TouchWebView pageView = this.webView;
        // Set before the isReady block below, which reads this flag to decide whether to send the
        // ready notice.
        pageView.urlLoaded = true;
        ConfigResponse config = (ConfigResponse) ConfigStore.Holder.INSTANCE.get(AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        ));
        Object ecs = null;
        // Extras stay null when there is no stored config or it has no extras, and the report is
        // then built without them.
        if(config != null && config.extras != null) ecs = config.extras;
        // The labelled block lets a failed report build skip only the evaluateJson step, logging
        // the exception while the device info and later steps still run.
        sendReport: {
            JSONObject report;
            try {
                report = ReportBuilder.buildReport(
                        AppUtils.xorDecrypt(
                                new byte[]{},
                                new byte[]{}
                        ),
                        item,
                        ecs
                );
            } catch (Exception e) {
                LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ExceptionDetailMap(e)));
                break sendReport;
            }
            WebViewUtils.evaluateJson(pageView, report);
        }
        JSONObject deviceInfoJson = ReportBuilder.getDeviceInfo();
        if (deviceInfoJson != null) {
            sendToPage(deviceInfoJson.toString());
        }
        LrReporter.send(null, JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), null));
        notifyActive: {
            // Runs only while isActive is set and a handler ConfigItem exists. The summary object
            // goes to the shared WebViewRegistry along with this view's lastUrl. A build failure
            // is reported, and only this step is skipped.
            if (this.isActive.get()) {
                ConfigItem c = this.handler;
                TouchWebView touchWebView = this.webView;
                if (c != null) {
                    JSONObject ecsObj;
                    try {
                        ecsObj = WebViewUtils.buildJsonObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        ecsObj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ReportBuilder.recordSummaryJson(c));
                    } catch (Exception e) {
                        LrReporter.send(c, JsonPayload.buildPayload(c, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ExceptionStringMap(e)));
                        break notifyActive;
                    }
                    WebViewRegistry.RegistrySingleton.INSTANCE.sendExcept(touchWebView.lastUrl, ecsObj);
                }
            }
        }
        // The ready notice is a one-shot. isReady is cleared before sending, so a later sync does
        // not repeat it unless something sets the flag again. The notice carries the handler
        // summary and System.currentTimeMillis() as a timestamp, and is followed by a registry
        // update when isActive is set.
        if (this.isReady.get()) {
            if (this.webView.urlLoaded) {
                this.isReady.set(false);
                ConfigItem c2 = this.handler;
                LrReporter.send(c2, JsonPayload.buildPayload(c2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ReadyEventParams()));
                TouchWebView touchWebView2 = this.webView;
                ConfigItem cfg = this.handler;
                sendReady: {
                    JSONObject ecsObj2;
                    try {
                        ecsObj2 = WebViewUtils.buildJsonObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        ecsObj2.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ReportBuilder.recordSummaryJson(cfg));
                        ecsObj2.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                    } catch (Exception e2) {
                        LrReporter.send(cfg, JsonPayload.buildPayload(cfg, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ExceptionMessageMap(e2)));
                        break sendReady;
                    }
                    WebViewUtils.evaluateJson(touchWebView2, ecsObj2);
                }
                if (this.isActive.get()) {
                    TouchWebView touchWebView3 = this.webView;
                    ConfigItem cfg2 = this.handler;
                    JSONObject ecsObj3;
                    try {
                        ecsObj3 = WebViewUtils.buildJsonObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        ecsObj3.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ReportBuilder.recordSummaryJson(cfg2));
                    } catch (Exception e3) {
                        LrReporter.send(cfg2, JsonPayload.buildPayload(cfg2, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ExceptionSummaryMap(e3)));
                        // A failure in the final summary is reported and ends the method. No later
                        // steps remain in this branch.
                        return;
                    }
                    WebViewRegistry.RegistrySingleton.INSTANCE.sendExcept(touchWebView3.lastUrl, ecsObj3);
                }
            } else {
                // When the view is not yet marked loaded, isReady is set so that a later sync
                // sends the ready notice.
                this.isReady.set(true);
                JsonPayload.buildPayload(this.handler, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ResponseMap());
            }
        }
    }

}
