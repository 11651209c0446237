/*
 * Exposes methods that JavaScript in a WebView can call to close the page, read device info, load
 * ads, open dialogs and pages, sign content, refresh tokens and request login. runJs calls a page
 * function back by its name. @JavascriptInterface methods run on a WebView background thread, so
 * most of them parse their JSON argument and post a Runnable to the WebView. That Runnable runs on
 * the UI thread and receives this bridge and the callback name. Token refresh instead runs in a
 * main-dispatcher coroutine scope, does its network and database work on IO, and reloads the page
 * when it ends.
 */
package app.web

import app.web.AdBtLoadRunnable as BaseAdapter
import app.web.AdTaskRunnable as SignResetInputCodeParentViewModel
import webbase.Reloadable as BoxWidget
import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.ads9.AdRequester
import app.dialog.DailyTaskRewardModule
import app.dialog.RewardDialogHost
import app.ads8.TaskRunner2 as DispatchRunner
import app.ads4.TaskRunner
import app.ui.SdkHelper
import app.config4.DeviceInfoCollector
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sydavo.sign.Signs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject

class WebBridge(
    webView: WebView,
    adParent: ConstraintLayout,
    sessionHelper: RewardDialogHost?,
    adHelper: AdRequester?,
    bridgeCallback: BoxWidget
) {
    /**
     * Receives reload() after every token refresh, whether it succeeded or failed.
     */
    var bridgeCallback: BoxWidget = bridgeCallback
    @JvmField
    var adHelper: AdRequester? = adHelper
    var sessionHelper: RewardDialogHost? = sessionHelper
    var webView: WebView = webView
    @JvmField
    var adParent: ConstraintLayout = adParent
    /**
     * SupervisorJob keeps one failed launch from cancelling later ones; Main.immediate runs the
     * launched block at once when already on the main thread.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate) }
    lateinit var context: Context

    init {
        // Taken once from the WebView; finishActivity and the dialog methods act only when it is
        // an Activity or AppCompatActivity.
        context = webView.context
    }

    fun runJs(functionName: String, args: String) {
        // The instanceof check makes the call a no-op when the page lacks the function, and args
        // is inserted as raw script text: runJs("cb", "{\"state\":\"error\"}") loads javascript:cb
        // instanceof Function && cb({"state":"error"}). loadUrl must run on the UI thread, which
        // is why callers post it.
        val jsCode =
            "javascript:$functionName instanceof Function && $functionName($args)"
        webView.loadUrl(jsCode)
    }

    @JavascriptInterface
    fun finishActivity() {
        // Does nothing when the WebView was created with a non-Activity context.
        if (context is Activity) {
            val activity = context as Activity
            activity.finish()
        }
    }

    @JavascriptInterface
    fun getUserInfo(): String? {
        // The map cast is not checked at runtime because of type erasure; Moshi writes it as a
        // flat JSON object of string keys and values.
        val map: MutableMap<String, String> = DeviceInfoCollector.getInstance().getDeviceInfo() as MutableMap<String, String>
        val comboAdapterFactory = Moshi.Builder()
        return comboAdapterFactory.build()
            .adapter<MutableMap<String, String>>(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java))
            .toJson(map)
    }

    /**
     * 加载插页广告
     */
    @JavascriptInterface
    fun loadInterstitialAd(jsonString: String, callback: String) {
        // A parse error is swallowed here without calling the callback, whereas loadNativeAd
        // reports it to the page.
        try {
            val jsonParam = JSONObject(jsonString)
            // Posting moves the ad work onto the UI thread; an absent scene or app_position
            // arrives as an empty string from optString.
            webView.post(
                com.applovin.impl.a.a_2.d_2(
                    jsonParam.optString(""),
                    this@WebBridge,
                    callback,
                    jsonParam.optString("scene"),
                    jsonParam.optString("app_position"),
                    1
                )
            )
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * 加载原生广告
     */
    @JavascriptInterface
    fun loadNativeAd(jsonString: String, callback: String) {
        try {
            val jsonParam = JSONObject(jsonString)
            // optString returns an empty string for absent keys, so only malformed JSON reaches
            // the catch.
            val appPosition = jsonParam.optString("app_position")
            val adGroupBgColor = jsonParam.optString("adGroupBgColor")
            val adKey = jsonParam.optString("")
            jsonParam.optString("scene")
            webView.post(
                BaseAdapter(
                    adKey,
                    this@WebBridge,
                    callback,
                    appPosition,
                    adGroupBgColor
                )
            )
        } catch (e: Exception) {
            // Reports failure to the page as {"state":"Params error","remarks":...}; the script
            // call is posted because this method runs off the UI thread.
            JSONObject().apply {
                put("state", "Params error")
                put("remarks", e.toString())
            }.toString().let {
                webView.post { runJs(callback, it) }
            }
        }
    }

    /**
     * 加载激励广告
     */
    @JavascriptInterface
    fun loadRewardAd(jsonString: String, callback: String) {
        try {
            val jsonParam = JSONObject(jsonString)
            // Follows the same pattern as loadInterstitialAd, but posts the reward-ad Runnable; a
            // parse error again gets no callback.
            webView.post(
                AdRewardLoadRunnable(
                    jsonParam.optString(""),
                    this@WebBridge,
                    callback,
                    jsonParam.optString("scene"),
                    jsonParam.optString("app_position")
                )
            )
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * 打开原生弹窗
     */
    @JavascriptInterface
    fun openNormalDialogFragment(jsonString: String, callback: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            // getString throws when dialogModel is absent, so that case ends in the empty catch
            // with no callback.
            val dialogModelJsonString = jsonObject.getString("dialogModel")
            val jsonEncoder = Moshi.Builder()
            val model = jsonEncoder.build()
                .adapter(WebNormalDialogModel::class.java)
                .fromJson(dialogModelJsonString) as WebNormalDialogModel?
            if (context != null && context is AppCompatActivity) {
                webView.post(
                    ShowNormalDialogRunnable(
                        model,
                        this@WebBridge,
                        callback
                    )
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 打开页面
     */
    @JavascriptInterface
    fun openPageWithJSON(jsonString: String) {
        try {
            val jsonObject = JSONObject(jsonString)
            val url = jsonObject.optString("url")
            // Called directly on the bridge thread rather than posted to the UI thread.
            app.crypto.AppUtils.openDeepLink(context, url, null)
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * 展示激励框
     */
    @JavascriptInterface
    fun openTaskCompleteDialogFragment(jsonString: String, callback: String) {
        try {
            val param = JSONObject(jsonString)
            // getString makes taskId, taskModel, pageTitle and the three position keys required;
            // any missing key lands in the catch, and the page receives state "error".
            val taskId = param.getString("taskId")
            val taskModel = param.getString("taskModel")

            //task的model
            val jsonEncoder = Moshi.Builder()
            val taskReward = jsonEncoder.build()
                .adapter(
                    DailyTaskRewardModule::
                    class.java
                )
                .fromJson(taskModel) as DailyTaskRewardModule?
            val pageTitle = param.getString("pageTitle")
            val appNativePosition = param.getString("appNativePosition")
            val appDoubleNativePosition = param.getString("appDoubleNativePosition")
            val appDoubleRewardPosition = param.getString("appDoubleRewardPosition")
            // A taskModel that parses to JSON null returns without calling back.
            if (taskReward == null) {
                return
            }
            if (context != null && context is AppCompatActivity) {
                webView.post(
                    SignResetInputCodeParentViewModel(
                        this@WebBridge,
                        taskId,
                        taskReward,
                        pageTitle,
                        appNativePosition,
                        appDoubleNativePosition,
                        appDoubleRewardPosition,
                        callback
                    )
                )
            }
        } catch (e: Exception) {
            JSONObject().apply {
                put("state", "error")
                put("remarks", e.toString())
            }.toString().let {
                webView.post { runJs(callback, it) }
            }
        }
    }

    /**
     * 刷新当前登录 token
     */
    @JavascriptInterface
    fun refreshToken() {
        // The Boolean from TokenRefresher flows to RefreshResultCollector, and any exception is
        // turned into false by RefreshErrorHandler, so the page reloads either way.
        scope.launch {
            val tokenRefresher = TokenRefresher()
            val tokenFlow = flow<Boolean> {
                tokenRefresher.refresh(this)
            }.flowOn(Dispatchers.IO)
            val errorHandler = RefreshErrorHandler()
            val catchFlow = tokenFlow.catch { errorHandler(this, it) }
            catchFlow.collect(RefreshResultCollector(this@WebBridge))
        }
    }

    @JavascriptInterface
    fun signContent(origin: String): String {
        val signs = Signs
        val requestSign = signs.getRequestSign(context!!, origin)
        // A null or empty signature is returned to JavaScript as an empty string, so the page
        // never receives null.
        return if (requestSign == null || requestSign.length == 0) "" else requestSign
    }

    /**
     * 加载 mix 插页广告
     */
    @JavascriptInterface
    fun loadMixInterstitialAd(jsonString: String, callback: String) {
        // Posted to the UI thread with the callback name, like the other ad loaders.
        webView.post(DispatchRunner(this@WebBridge, callback, 21))
    }

    /**
     * 触发 app 登录
     * @param callback 接收消息的js函数名
     */
    @JavascriptInterface
    fun requestLogin(callback: String) {
        // Posted so the login step starts on the UI thread, with the callback name passed along.
        webView.post(TaskRunner(this@WebBridge, callback, 22))
    }

}
