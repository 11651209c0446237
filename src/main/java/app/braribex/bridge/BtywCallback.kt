/*
 * Turns SDK callbacks into app actions. It parses JSON bridge messages into BridgeEvent types and
 * routes them to the initializer's config callbacks, to a permission requester, or to click
 * logging. It also shows page dialogs, reports init and load results, and retries a failed init
 * after a delay. The callbacks share PageTags.lastPageTag and pendingPageTag, ViewRegistry,
 * PageDialogFragment.instances and initializer.initCount. onReady and onAdRendered write the tags
 * that onAdStatusChanged later reads to decide whether a closed page is dispatched.
 */
package app.braribex.bridge

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdListener
import app.ads4.DispatchTask
import app.ads8.BannerView2
import app.ads9.PageTags
import app.context.MainThreadUtils
import app.event2.BridgeEvent
import app.event2.DialogMessage
import app.event2.PageClose
import app.event2.SwitchPage
import app.event2.SharedCallback
import app.event2.LeftViewConfig
import app.event2.PermissionRequester
import app.event2.PermissionType
import app.event2.RequestPermission
import app.event2.WebViewDialogOpen
import app.event2.AggregationConfig
import app.event2.UserEventTrack
import app.flow.AppContext
import app.model.Placeholder
import app.model.Slot
import app.persist.PersistentManager
import analytics.device.SwitchRunnable as PageReadyTask
import app.task.AppUtils
import app.meldetro.ViewRegistry
import com.squareup.moshi.Moshi
import com.albevo.music.foundation.http.BusinessException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import pagedialog.PageDialogFragment
import settings.AppConfig

/**
 * BTYW SDK callback implementation.
 *
 * Receives page status messages from the BTYW SDK and dispatches them
 * to the callbacks on the initializer's config.
 */
class BtywCallback(private val initializer: YowinInitializer) : AdListener {

    /**
     * Handles a JSON event message from the SDK.
     *
     * The "event" field selects the message type, which is then parsed and dispatched.
     */
    override fun onAdLoaded(json: String?) {
        // The "event" field is read first. The whole JSON is then decoded by a Moshi adapter for
        // the matching class. A null json, an unknown name, or a JSONException (malformed text or
        // no "event" key) gives null, and no branch of the when below runs.
        val event: BridgeEvent? = if (json != null) {
            try {
                val name = JSONObject(json).getString("event")
                when (name) {
                    // Each case builds a default instance only to read its event name. The cases
                    // are tried in order, so if two types shared a name, the earlier one would
                    // win.
                    RequestPermission().event ->
                        Moshi.Builder().build().adapter(RequestPermission::class.java).fromJson(json)
                    SwitchPage().event ->
                        Moshi.Builder().build().adapter(SwitchPage::class.java).fromJson(json)
                    UserEventTrack().event ->
                        Moshi.Builder().build().adapter(UserEventTrack::class.java).fromJson(json)
                    SharedCallback().event ->
                        Moshi.Builder().build().adapter(SharedCallback::class.java).fromJson(json)
                    LeftViewConfig().event ->
                        Moshi.Builder().build().adapter(LeftViewConfig::class.java).fromJson(json)
                    AggregationConfig().event ->
                        Moshi.Builder().build().adapter(AggregationConfig::class.java).fromJson(json)
                    WebViewDialogOpen().event ->
                        Moshi.Builder().build().adapter(WebViewDialogOpen::class.java).fromJson(json)
                    PageClose().event ->
                        Moshi.Builder().build().adapter(PageClose::class.java).fromJson(json)
                    else -> null
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        when (event) {
            is RequestPermission -> {
                // split the requested permissions into special types and plain permission names
                val args = event.data.permissions
                // For example, ["NOTIFY_PERMISSION", "android.permission.CAMERA"] gives
                // permissionTypes [NotifyPermission] and otherPermissions
                // ["android.permission.CAMERA"].
                val permissionTypes = ArrayList<PermissionType>()
                val otherPermissions = ArrayList<String>()
                for (arg in args) {
                    when (arg) {
                        "NOTIFY_PERMISSION" -> permissionTypes.add(PermissionType.NotifyPermission.INSTANCE)
                        "OVERLAY_PERMISSION" -> permissionTypes.add(PermissionType.OverlayPermission.INSTANCE)
                        "USAGE_STATS_PERMISSION" -> permissionTypes.add(PermissionType.UsageStatsPermission.INSTANCE)
                        else -> otherPermissions.add(arg)
                    }
                }
                val activity = initializer.config.presenter as? AppCompatActivity
                // The request is made only when the presenter is an AppCompatActivity whose
                // lifecycle handler is ActivityCallbacks; otherwise it is dropped without notice.
                if (activity != null) {
                    val handler = initializer.config.presenter?.adModel as? ActivityCallbacks
                    if (handler != null) {
                        // The requester is started first and then assigned to handler.requester,
                        // which replaces any requester set by an earlier message.
                        val requester = PermissionRequester(activity, otherPermissions.toTypedArray(), permissionTypes)
                        requester.requestAll()
                        handler.requester = requester
                    }
                }
            }
            is WebViewDialogOpen -> {
                // An opened web-view dialog and a closed page map to visibility true and false.
                // This callback runs on the caller's thread, unlike the two posted to the main
                // thread below.
                initializer.config.visibilityListener(Result.success(true))
            }
            is PageClose -> {
                initializer.config.visibilityListener(Result.success(false))
            }
            is LeftViewConfig -> {
                // LeftViewConfig and AggregationConfig each post a success result to the main
                // thread, to onLoggedIn and onComplete respectively.
                MainThreadUtils.runOnMainThread { initializer.config.onLoggedIn(Result.success(true)) }
            }
            is AggregationConfig -> {
                MainThreadUtils.runOnMainThread { initializer.config.onComplete(Result.success(true)) }
            }
            is SwitchPage -> {
                // The SwitchPage event handles itself against the presenter. Nothing happens when
                // there is no presenter.
                initializer.config.presenter?.let { event.handle(it) }
            }
            is UserEventTrack -> {
                event.data?.let {
                    app.crypto.AppUtils.logClickEvent(it.event, it.pagetitle, it.remarks)
                }
            }
            is SharedCallback -> {
                val data = event.data
                if (data != null) {
                    // State 1 means failure; any other state succeeds. For example, state 0 with
                    // type null delivers success(-1), and state 1 with message null delivers a
                    // BusinessException(-1, "unknown error").
                    if (data.state != 1) {
                        initializer.config.onCount(Result.success(data.type ?: -1))
                    } else {
                        initializer.config.onCount(
                            Result.failure(BusinessException(-1, data.message ?: "unknown error"))
                        )
                    }
                }
            }
        }
    }

    /**
     * Called when SDK initialization succeeds.
     */
    override fun onInitSuccess() {
        // The config callback runs before the success report and the click log.
        initializer.config.onInitSuccess()
        PageEvent.InitSdkSuccessEvent.INSTANCE.report(null)
        app.crypto.AppUtils.logClickEvent("YowinInitCallback", null, "")
    }

    /**
     * Called when SDK initialization fails.
     *
     * Code 1 is treated as a successful initialization. For other codes,
     * initialization is retried with a growing delay, at most 10 times.
     */
    override fun onError(status: Int, error: String) {
        Log.e(
            "BtywInitHelper",
            "onInitError: code(${status}), $error"
        )
        PageEvent.InitSdkErrorEvent.INSTANCE.report(null)
        app.crypto.AppUtils.logClickEvent("YowinInitCallback", null, "$status,$error")

        // Status 1 only calls the config success callback; the error report and log above have
        // already been sent. Otherwise, with initCount starting at 0, the retries wait 5 s, 10 s,
        // up to 50 s. The counter is raised inside the coroutine before the delay, so the next
        // onError's check sees the new value.
        if (status == 1) {
            initializer.config.onInitSuccess()
        } else if (initializer.initCount < 10) {
            // retry initialization after a delay growing with each attempt
            initializer.scope.launch {
                delay(5000L * ++initializer.initCount)
                initializer.start(AppContext.appContext)
            }
        }
    }

    /**
     * Called with the login result code, which is applied to the config and persisted.
     */
    override fun onAdFailed(k: Int, s: String?) {
        app.crypto.AppUtils.logClickEvent("YowinLoginCallback", null, "$k,$s")
        // The code is applied to the config and also stored as AppConfig.lastIndex, so it is kept
        // across restarts.
        initializer.config.setAdType(k)
        PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).lastIndex = k
    }

    /**
     * Called when a page finishes loading its content.
     */
    override fun onAdClicked(s: String?) {
        if (s == PageTags.lastPageTag) {
        }
        // The log remark is the tag followed by a comma, for example "home,".
        app.crypto.AppUtils.logClickEvent("YowinLoadCallback", null, "$s,")
        PageEvent.LoadEarnSuccessEvent.INSTANCE.report(null)
    }

    override fun onAdRewarded(s1: String?, s2: String?) {
        Log.e(
            "BtywInitHelper",
            "onLoadError: $s1, $s2"
        )
        // Only s2 goes into the click log; s1 appears only in the logcat line.
        app.crypto.AppUtils.logClickEvent("YowinLoadCallback", null, s2)
        PageEvent.LoadEarnErrorEvent.INSTANCE.report(null)
    }

    /**
     * Called when a named page becomes ready for display.
     *
     * @param name The page name identifying the ready page.
     */
    override fun onReady(name: String?) {
        // A null or empty name is rejected before lastPageTag changes, so the previous tag stays
        // in effect for onAdStatusChanged.
        if (name.isNullOrEmpty()) {
            Log.e("BtywInitHelper", "onReady: invalid name!")
            return
        }
        PageTags.lastPageTag = name
        // The ready page is handed to the main thread together with its name.
        MainThreadUtils.runOnMainThread(PageReadyTask(name, 23))
    }

    override fun onAdRendered(banner2: String?, s: String?, view2: View?) {
        //打开页面埋点
        app.crypto.AppUtils.logClickEvent("YowinDialogCallback", null, banner2.toString())
        // The click log and the open report are sent even when banner2 is null, because the null
        // check comes after them.
        PageEvent.OpenPageResultEvent.INSTANCE.report(banner2)

        if (banner2 == null) return
        // A null s gives a null message, so the code falls through to the registry check.
        val message = if (s == null) null else Moshi.Builder().build().adapter(DialogMessage::class.java).fromJson(s)
        // A fixed "/invite" route shows no dialog. Its name is remembered as pendingPageTag so
        // that its close is skipped later, and its view is handed to the config to detach.
        if (message?.data?.remarks?.route == "/invite" && message.data.remarks.fixed) {
            PageTags.pendingPageTag = banner2
            view2?.let {
                initializer.config.detachView(it)
            }

            // the page already has a registered view
        } else if (ViewRegistry.getView(banner2) != null) {
            // A name whose view is still registered opens no second dialog.
            return
        } else {

            view2?.let {
                // A null view is not registered, so a repeated call with that name passes the
                // check above again.
                ViewRegistry.views.put(banner2, it)
            }

            //开启弹窗
            val dialog = PageDialogFragment()
            // The dialog gets the page name both in its arguments and as its key in
            // PageDialogFragment.instances; a later dialog with the same name replaces the entry.
            dialog.arguments = Bundle().apply {
                putString("btymPageName", banner2)
            }
            dialog.pageHost = initializer.config
            PageDialogFragment.instances[banner2] = dialog
            // The dialog is shown only when the presenter is an AppCompatActivity, but it stays in
            // instances either way.
            val activity = dialog.pageHost.presenter as? AppCompatActivity
            activity?.supportFragmentManager?.let {
                dialog.show(it, banner2)
            }
        }
    }

    override fun onAdStatusChanged(b: BannerView2?, b1: String?) {
        //关闭页面埋点
        app.crypto.AppUtils.logClickEvent("YowinDialogClose", null, b1.toString())
        PageEvent.ClosePageEvent.INSTANCE.report(b1)

        // A close for the last ready page or the pending invite page stops after logging. If b1
        // and lastPageTag are both null, this also returns. Any other page is dispatched on the
        // main thread.
        if (b1 == PageTags.lastPageTag
            || b1 == PageTags.pendingPageTag
        ) {
            return
        }
        MainThreadUtils.runOnMainThread(DispatchTask(b1, 19))
    }

    override fun onAdsLoaded(info: Slot) {
        app.crypto.AppUtils.logClickEvent("attributionInfo", null, info.index.toString())

        // The attribution index is both logged and stored in AppConfig under "attributionSource".
        PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).putInt(
            "attributionSource",
            info.index
        )
    }

    /**
     * Both remaining listener callbacks have empty bodies.
     */
    override fun onAdClosed() {
    }

    override fun onAdFetched(placeholder: Placeholder?) {
    }
}
