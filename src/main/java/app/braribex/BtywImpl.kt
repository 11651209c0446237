/*
 * Connects the host app to a rewards SDK through the AdManager contract and queues work until the
 * SDK and the login are ready. Three gates hold callers back. setOnDismiss keeps actions until a
 * token is stored and no login is running, and a successful setAdType runs them. runOnReady keeps
 * actions until onInitSuccess marks the bridge initialized. bindItem keeps callbacks until the
 * first setSession. Views (ad, overlay, banner) follow one pattern: a setter stores the view and
 * flushes the waiting callbacks under that list's lock. Status requests go through reportStat,
 * which lets only one request of each type 1–4 run at a time and delivers parsed results on the
 * main-thread scope. handleTouch and observeCoins use these results to draw the check-in badge and
 * the task count, and retry every 2 s after errors.
 */
package app.braribex

import android.content.Context
import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.di.AppHelper
import app.profile.detail.AdConfigLoadHandler
import app.ads9.AdManager
import app.ads9.AdModelHolder
import app.ads9.BannerAction
import app.router.UriRouterHolder
import mi.RouteBuilder
import app.ads9.OpenPage
import app.ads9.Status2
import app.bridge.ViewTags
import app.ads9.WealthData
import app.ads9.WealthSource
import app.checkin.CheckInBadgeView
import app.launcher.LaunchRequest as AdRequest2
import app.braribex.bridge.YowinInitializer as BtywBridge
import app.core.BtywEvents
import app.braribex.bridge.EmptyAppKey
import app.display.DensityUtils
import com.albevo.music.foundation.http.BusinessException
import app.ads10.InitListener
import app.launcher.SdkLauncher
import app.context.AppState
import app.log.AppLogger
import app.mediation.ConfigHolder
import app.ads3.ConfigHost
import app.event2.OpenBanner
import app.event2.UpdateBalance
import app.net.ApiRequest
import app.sdk.PageHelper as PagePlugin
import app.persist.PersistentManager
import app.plugin.PluginManager
import app.tracking.LoginRecord as Record
import app.report.ReportEntry
import app.request.AdConfigStub
import app.pages.PageAdapters as Logger2
import app.ads8.ActionDispatcher
import app.ads8.InitCallbackAdapter
import app.ads8.MessageRouter
import app.sdk.SdkInitializer
import app.sdk.SdkState
import app.sdk.TaskCenter
import app.sdk.WealthRequestCallback
import app.sdk.WealthService
import app.ads8.WebViewManager
import app.sender.RequestSender
import app.ui.AppSettings as PinConfig
import settings.AppConfig as AppSettings
import app.meldetro.ViewRegistry
import app.tracking.ReportHelper
import app.ui.AdContainerView
import app.ui.AdFragment
import app.ui.EarnFragment
import app.ui.FloatingMenu
import app.ui.LazyFragment
import app.ui.ConfigMap2 as PinExposureTask
import app.ui.SdkHelper
import app.ui.Session
import app.ui.view.setVisibilityState
import app.util.EmptyUtils
import com.applovin.sdk.AppLovinSdk
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.squareup.moshi.Moshi
import java.util.concurrent.locks.ReadWriteLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.crypto.AppUtils

class BtywImpl : AdManager {
    companion object {
        /**
         * Picks the uid by login state: 1 reads userInfo, 2 reads cachedUserInfo, and any other
         * state gives an empty string. A null user info also gives an empty string. setAdType
         * stores this value as the token, and login() compares the stored token against it.
         */
        fun getAccountName(): String {
            return when (AppHelper.getLoginState()) {
                1 -> AppHelper.userInfo?.uid ?: ""
                2 -> AppHelper.cachedUserInfo?.uid ?: ""
                else -> ""
            }
        }
    }

    /**
     * Set to true by login() for login states 1 and 2, and set back to false by setAdType. While
     * it is true, setOnDismiss queues actions instead of running them.
     */
    @Volatile
    private var loggingIn = false
    /**
     * While true, observeUser skips new requests. Within this class it is only set to true, inside
     * the action that observeUser defers. It is a public JVM field, so other code can reset it.
     */
    @Volatile
    @JvmField var refreshing = false
    /**
     * In-flight guards for stat types 1–4. reportStat sets the guard before it sends a request and
     * clears it when the answer arrives, so a second request of the same type in the meantime is
     * dropped.
     */
    @Volatile
    private var stat1Reported = false
    @Volatile
    private var stat2Reported = false
    @Volatile
    private var stat3Reported = false
    @Volatile
    private var stat4Reported = false
    /**
     * Holds the badge most recently added by handleTouch.
     */
    @JvmField var checkInView: CheckInBadgeView? = null

    private var pageHost: AdModelHolder? = null
    /**
     * Stays null until the first setSession. That first call is the only one that flushes
     * pendingSessionCallbacks, and bindItem uses this field to decide whether to call back at once
     * or queue.
     */
    @JvmField var sessionInfo: WealthData? = null
    /**
     * Created with Channel(), which is a rendezvous channel. trySend in setSession delivers only
     * if a collector started by bindItem is suspended waiting, and drops the value otherwise.
     */
    internal var eventChannel = Channel<WealthData>()

    /**
     * SupervisorJob keeps one failed child (a retry or a stat callback) from cancelling the
     * others. Main.immediate runs view work on the main thread and skips a redispatch when the
     * caller is already on it.
     */
    val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    /**
     * Actions passed to runOnReady before the bridge was initialized. onInitSuccess runs and
     * clears them.
     */
    private val initCallbacks = mutableListOf<() -> Unit>()
    /**
     * Actions deferred by setOnDismiss. Only a successful setAdType runs them; a failed login
     * leaves them queued.
     */
    private val pendingActions = mutableListOf<() -> Unit>()
    /**
     * Callbacks from bindItem that arrived before any session existed. Only the first setSession
     * flushes them.
     */
    private val pendingSessionCallbacks = mutableListOf<(WealthData) -> Unit>()

    /**
     * Set by detachView. setViewClickListener waiters in viewCallbacks get it. isReady also uses
     * it for WebView back navigation.
     */
    private var currentView: View? = null
    private val viewCallbacks = mutableListOf<(View) -> Unit>()
    private val viewReadyCallbacks = mutableListOf<(View) -> Unit>()
    private var overlayView: View? = null
    private val overlayCallbacks = mutableListOf<(View) -> Unit>()
    /**
     * Set by showView and returned by getLoadingView. Callbacks in bannerCallbacks get it when it
     * is set.
     */
    private var bannerView: View? = null
    private val bannerCallbacks = mutableListOf<(View) -> Unit>()

    // Locks: one object per guarded list
    private val initLock = Any()
    private val actionLock = Any()
    private val sessionLock = Any()
    private val viewListenerLock = Any()
    private val viewLock = Any()
    private val overlayLock = Any()
    private val bannerLock = Any()

    /**
     * Counts the retries handleTouch makes while it waits for a token. Once it reaches 10, or
     * checkedIn becomes true, the token-wait retries stop. The count is shared by all callers.
     */
    internal var retryCount = 0
    /**
     * Set when handleTouch places a badge. It ends any pending token-wait retries.
     */
    internal var checkedIn = false
    /**
     * Lets observeCoins deliver a task count only once: after the first non-null count, later
     * calls return early.
     */
    internal var taskBadgeShown = false
    internal var stage = 0

    /**
     * Created on first use with this manager and the scope. Its initialized flag gates runOnReady,
     * handleAction, setConfig, login and release.
     */
    private val bridge by lazy {
        BtywBridge(this, coroutineScope)
    }
    /**
     * Lets the setup in onPageVisible run only once. It is set at the end of that method whichever
     * branch ran.
     */
    @Volatile
    private var initialized = false

    /**
     * The four listeners are stored by their setters and returned unchanged by matching getters:
     * loginListener by getOnComplete, taskListener by getOnLoggedIn, badgeListener by
     * getVisibilityListener, and intListener by getOnCount. Each starts as a no-op, so the getters
     * never return null.
     */
    private var loginListener: (Result<Boolean>) -> Unit = {}

    private var taskListener: (Result<Boolean>) -> Unit = {}
    private var badgeListener: (Result<Boolean>) -> Unit = {}
    private var intListener: (Result<Int>) -> Unit = {}

    /**
     * Handles the login result. It holds actionLock while it updates the token and runs the queued
     * actions. loggingIn is cleared and the token is written before the flush. So when a flushed
     * action calls setOnDismiss again (observeUser does), that action runs at once instead of
     * adding to pendingActions during forEach. The monitor is reentrant, so the nested lock does
     * not deadlock.
     */
    override fun setAdType(code: Int) {
        synchronized(actionLock) {
            loggingIn = false
            // 0, 1, 2 and 1006 count as a successful login
            if (code == 0 || code == 1 || code == 2 || code == 1006) {
                // The account name becomes the token, which ends the queueing in setOnDismiss and
                // handleTouch.
                PersistentManager.InstanceHolder.instance.getPersistent(EmptyAppKey::class.java).putString("", getAccountName())
                pendingActions.forEach { it.invoke() }
                pendingActions.clear()
                BtywEvents.LoginSuccess.event.post(null)
                // observeUser requests fresh user data now that the token exists. release() then
                // sends a zero balance update, but only if the bridge is already initialized.
                observeUser(null)
                release()
                return
            }
            // Any other code posts LoginFailed only. loggingIn is already false, and
            // pendingActions stays queued for a later successful login.
            BtywEvents.LoginFailed.event.post(null)
        }
    }

    override fun requestPermission(
        windowType: WealthSource,
        scene: String,
        onResult: (Result<Boolean>) -> Unit
    ) {
        // Calls back at once with a failed Result that carries BusinessException with code -1. No
        // request is made.
        onResult(Result.failure(BusinessException(-1, "invite page not ready")))
    }

    /**
     * Places a check-in badge at the given pixel position. It waits for a token (retrying every 2
     * s), returns if settings disable hot start, then asks for check-in status through reportStat.
     * If the status request is already in flight, reportStat drops this call and no badge comes
     * from it.
     */
    override fun handleTouch(
        viewGroup: ViewGroup,
        position: PointF,
        onShow: () -> Unit,
        onClick: (Boolean) -> Unit
    ) {
        // No token stored yet: retry later, at most 10 times
        val persistentManager = PersistentManager.InstanceHolder.instance
        val token = persistentManager.getPersistent(EmptyAppKey::class.java).getString("", "")
        // Without a token, a retry is scheduled after 2 s. It runs only while no badge has been
        // placed and fewer than 10 retries have been counted, which is about 20 s of waiting in
        // total.
        if (token.isEmpty()) {
            coroutineScope.launch {
                delay(2000L)
                if (!checkedIn && retryCount < 10) {
                    handleTouch(viewGroup, position, onShow, onClick)
                    retryCount++
                }
            }
            return
        }

        // Check-in is disabled by settings
        val activeServiceHost = persistentManager.getPersistent(AppSettings::class.java)
        if (!activeServiceHost.enableHotStart) {
            return
        }

        reportStat(Status2.CheckInStatus(false)) { stat ->
            if (stat.error == null && viewGroup.isAttachedToWindow) {
                // A successful answer with a null signedIn does nothing: no badge is drawn and no
                // retry is made.
                val hasTask = stat.signedIn
                if (hasTask != null) {
                    // Only ConstraintLayout parents get a badge; any other ViewGroup is left
                    // unchanged.
                    if (viewGroup is ConstraintLayout) {
                        // Removing earlier badges first keeps at most one badge, however often
                        // this runs.
                        viewGroup.children.filterIsInstance<CheckInBadgeView>().forEach {
                            viewGroup.removeView(it)
                        }
                        val badgeView = CheckInBadgeView(viewGroup.context, null)
                        val layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        // The position is anchored to the parent's top-start corner as pixel
                        // margins, and toInt truncates. Example: (24.7, 100.2) gives marginStart
                        // 24 and topMargin 100.
                        layoutParams.marginStart = position.x.toInt()
                        layoutParams.topMargin = position.y.toInt()
                        viewGroup.addView(badgeView, layoutParams)
                        badgeView.setOnClickListener {
                            // onClick receives the badge's selected state at the moment of the
                            // click, not the state it had when the badge was created.
                            onClick(badgeView.selected)
                        }
                        // When the user has not signed in today, showDot is true: the badge is
                        // selected, it and its dot are made visible, and onShow fires. When
                        // already signed in, none of this happens.
                        val showDot = !hasTask
                        badgeView.selected = showDot
                        (badgeView.dotView.value as View).setVisibilityState(showDot, false)
                        badgeView.setVisibilityState(showDot, false)
                        if (!hasTask) {
                            onShow.invoke()
                        }
                        checkInView = badgeView

                        checkedIn = true
                        viewGroup.childCount
                        viewGroup.children.indexOf(badgeView)
                    }
                }
            } else {
                Log.e(
                    "",
                    "bindCheckIn error: ${stat.error}, ${viewGroup.isAttachedToWindow}"
                )
                // This error retry is not counted in retryCount. It repeats every 2 s until a
                // successful answer arrives while the view is attached.
                coroutineScope.launch {
                    delay(2000L)
                    handleTouch(viewGroup, position, onShow, onClick)
                }
            }
        }
    }

    /**
     * Calls back at once if detachView has already supplied a view. Otherwise it queues the
     * callback until detachView supplies one.
     */
    override fun setViewClickListener(callback: (View) -> Unit) {
        val view = currentView
        if (view != null) {
            callback.invoke(view)
            return
        }
        synchronized(viewLock) {
            viewCallbacks.add(callback)
        }
    }

    override fun bindExtra(context: Context, scope: CoroutineScope) {
        // The first call here creates the bridge lazily and starts it with the given context.
        bridge.start(context)
    }

    /**
     * Stores the overlay view, then runs and clears the waiting overlay callbacks under
     * overlayLock.
     */
    override fun setContentView(view: View) {
        overlayView = view
        synchronized(overlayLock) {
            overlayCallbacks.forEach { it.invoke(view) }
            overlayCallbacks.clear()
        }
    }

    /**
     * Sends one status request per type and hands the parsed stat to onStat on the main-thread
     * scope. A type outside 1–4 throws IllegalArgumentException before any guard is set.
     */
    fun <T : Status2> reportStat(
        stat: T,
        onStat: (T) -> Unit
    ) {
        // One request per stat type at a time: its flag is cleared when the answer comes
        when (stat.type) {
            1 -> {
                if (stat1Reported) {
                    return
                }
                stat1Reported = true
            }
            2 -> {
                if (stat2Reported) {
                    return
                }
                stat2Reported = true
            }
            3 -> {
                if (stat3Reported) {
                    return
                }
                stat3Reported = true
            }
            4 -> {
                if (stat4Reported) {
                    return
                }
                stat4Reported = true
            }
            else -> throw IllegalArgumentException("invalid stat type: ${stat.type}")
        }

        val type = stat.type
        // The callback clears the type's guard before parsing, so a new request of that type can
        // start while onStat is still running.
        val callback: (String) -> Unit = { response ->
            when (type) {
                1 -> stat1Reported = false
                2 -> stat2Reported = false
                3 -> stat3Reported = false
                4 -> stat4Reported = false
            }
            coroutineScope.launch {
                // parse fills the same stat object in place, and onStat receives that object.
                stat.parse(response)
                onStat.invoke(stat)
            }
        }

        val goldCoinAction = ActionDispatcher.getInstance()
        AppLogger.logDebug("\u02bb\u02bc\u02bd\u02be", AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + type, false)
        // Each type can have a registered handler in the dispatcher's handlers.
        val cachedData = goldCoinAction.handlers.get(type)

        // With no handler for the type, the callback runs synchronously with a locally composed
        // string. The guard is then cleared before reportStat returns, and only parsing and onStat
        // are deferred to the scope.
        if (cachedData == null) {
            var responseBody = AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + type
            try {
                val json = JSONObject()
                json.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), 0)
                json.put(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                responseBody = StringBuffer().append(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                    .append(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                    .append(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                    .append(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())).append(responseBody)
                    .append(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                    .append(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())).toString()
            }
            callback(responseBody)
        } else {
            // With a handler, the handler decides when the wrapped callback fires. Until it does,
            // the type's guard blocks further requests of that type.
            cachedData.handle(com.applovin.exoplayer2.a_2.n_2(callback, 1))
        }
    }

    /**
     * Publishes a new session. The first session also flushes the bindItem callbacks queued while
     * none existed; later sessions only replace sessionInfo and go to the channel.
     */
    fun setSession(data: WealthData) {
        synchronized(sessionLock) {
            if (sessionInfo == null) {
                pendingSessionCallbacks.forEach { it.invoke(data) }
                pendingSessionCallbacks.clear()
            }
            sessionInfo = data
            // A closed channel is replaced so that trySend can deliver again. Collectors still
            // reading the old channel receive nothing more.
            if (eventChannel.isClosedForSend) {
                eventChannel = Channel()
            }
            eventChannel.trySend(data)
        }
    }

    override fun observeVisibility(callback: (View) -> Unit) {
        synchronized(viewListenerLock) {
            viewReadyCallbacks.add(callback)
        }
    }

    override fun attachView(view: View) {
        SdkState.started
        Session.getInstance()

        // Only FloatingMenu views are animated. Any other view gets no animation.
        if (view is FloatingMenu) {
            // The open button rocks between -10° and 10° around its center. One pass takes 80 ms
            // and reverses direction. repeatCount 10 gives 11 passes, about 880 ms in total.
            val anotherRotate: Animation = RotateAnimation(
                -10f, 10f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 80L
                repeatMode = Animation.REVERSE
                repeatCount = 10
            }
            val setRotate = AnimationSet(false).apply {
                addAnimation(anotherRotate)
            }
            view.openButton?.startAnimation(setRotate)
        }
    }

    override fun bindData(handler: AdConfigLoadHandler) {
        // Dispatches action 1 with the handler wrapped as its callback.
        ActionDispatcher.getInstance().dispatchAction(1, com.applovin.exoplayer2.a_2.n_2(handler, 0))
    }

    /**
     * A null view is ignored. Otherwise the view becomes currentView and the callbacks waiting in
     * setViewClickListener receive it.
     */
    override fun detachView(view: View?) {
        view ?: return
        currentView = view
        synchronized(viewLock) {
            viewCallbacks.forEach { it.invoke(view) }
            viewCallbacks.clear()
        }
    }

    /**
     * When the named plugin is registered and debug is enabled, this opens the AppLovin mediation
     * debugger. Without the plugin, it does nothing.
     */
    override fun onAttach(context: Context) {
        if (PluginManager.getInstance().hasPlugin(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))) {
            PluginManager.getInstance().getPlugin(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())) as ConfigHost
            if (SdkHelper.sDebugEnabled) {
                val appLovinSdk = AppLovinSdk.getInstance(context)
                appLovinSdk.showMediationDebugger()
            }
        }
    }

    /**
     * Builds a FloatingMenu from the session's menu JSON array. It returns null if there is no
     * current activity, the JSON is empty or cannot be parsed, or the array has no entries.
     */
    override fun getRepository(): FloatingMenu? {
        SdkState.started
        val runtimeSession = Session.getInstance()

        val activity = AppState.getCurrentActivity()

        if (activity == null || EmptyUtils.isEmptyCharSequence(runtimeSession.menuJson)) {
            return null
        }

        val menus = try {
            val jsonArray = JSONArray(runtimeSession.menuJson)
            val list = ArrayList<FloatingMenu.MenuItem>()
            for (index in 0 until jsonArray.length()) {
                val item = FloatingMenu.MenuItem()
                item.fromJson(jsonArray.optJSONObject(index))
                list.add(item)
            }
            list
        } catch (exception: JSONException) {
            exception.printStackTrace()
            return null
        }

        if (menus.size == 0) {
            return null
        }

        val floatingMenu = FloatingMenu(activity)

        // A failure while binding items is only logged, and the menu is still returned.
        try {
            floatingMenu.menuItems = menus
            FloatingMenu.sortByOrder(menus)

            if (!floatingMenu.menuItems.isEmpty()) {
                floatingMenu.refreshVisibleItems()
                floatingMenu.bindItems()
                floatingMenu.menuLayout.visibility = View.VISIBLE
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        // Only the first item with order 0 is tracked as exposed. If no item has order 0, nothing
        // is tracked and the menu is returned anyway.
        for (index in menus.indices) {
            val menuItem = menus[index]
            if (menuItem.order != 0) {
                continue
            }

            floatingMenu.trackExposure(menuItem)

            return floatingMenu
        }

        return floatingMenu
    }

    /**
     * Delivers the available task count once. Nothing is requested when the mode setting is "hide"
     * or after a count has been delivered. An error retries after 2 s. A null count neither
     * retries nor marks the badge as shown.
     */
    override fun observeCoins(onResult: (Int) -> Unit) {
        if (PersistentManager.InstanceHolder.instance.getPersistent(AppSettings::class.java).mode == "hide") {
            return
        }
        if (taskBadgeShown) {
            return
        }
        reportStat(Status2.AvailableTaskCount(0)) { stat ->
            if (stat.error != null) {
                Log.e("", "bindTaskBadge error")
                coroutineScope.launch {
                    delay(2000L)
                    observeCoins(onResult)
                }
            } else {
                val count = stat.cnt
                if (count != null) {
                    taskBadgeShown = true
                    onResult.invoke(count.toInt())
                }
            }
        }
    }

    /**
     * Uses source 1. When the plugin is present, the adapter for that source is prepared and then
     * opened, in that order. A missing adapter is logged.
     */
    override fun initSdk(context: Context) {
        val source = AdConfigStub(1, "", false)
        PluginManager.getInstance()

        if (PluginManager.getInstance().hasPlugin(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))) {
            PluginManager.getInstance().getPlugin(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())) as PagePlugin

            val b = Logger2.getInstance()
            val adapter = b.getAdapter(source.source)
            if (adapter == null) {
                Log.e(Logger2.TAG, AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + source.source)
            } else {
                adapter.prepare(context, source)
                adapter.open(context, source)
            }
        }
    }

    /**
     * Builds the pin view from the stored config JSON. The first element of its array supplies the
     * payload, the icon URL and the action URL. It returns null if there is no activity or the
     * config is empty.
     */
    override fun getStatusModel(): AdContainerView? {
        SdkState.started

        // Creates the config singleton under the class monitor, so concurrent callers share one
        // instance.
        val settings = synchronized(PinConfig::class.java) {
            if (PinConfig.instance == null) {
                PinConfig.instance = PinConfig()
            }
            PinConfig.instance!!
        }
        val activity = AppState.getCurrentActivity()

        if (activity == null || EmptyUtils.isEmptyCharSequence(settings.value)) {
            return null
        }

        val pin = AdContainerView(activity)
        pin.configJson = settings.value
        // A parse error is only logged, and the view is still built with whatever fields were set
        // before the error.
        try {
            val groups = JSONObject(pin.configJson).optJSONArray(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
            if (groups != null && groups.length() > 0) {
                pin.payload = groups.getJSONObject(0)
                pin.iconUrl = pin.payload.optString(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                pin.actionUrl = pin.payload.optString(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
            }
        } catch (exception: JSONException) {
            exception.printStackTrace()
        }
        val container = ConstraintLayout(pin.context)
        container.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        pin.addView(container)

        // The exposure event is posted when the view is built, before the caller adds it to a
        // screen.
        SdkHelper.postData(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()), PinExposureTask(pin))

        val icon = ImageView(pin.context)
        Glide.with(pin)
            .load(pin.iconUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(icon)
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        // Sizes are converted from dp to pixels, so the icon is a 48 dp square placed 13 dp from
        // the start and 100 dp from the top of the container.
        layoutParams.marginStart = DensityUtils.dp2px(13f)
        layoutParams.topMargin = DensityUtils.dp2px(100f)
        layoutParams.height = DensityUtils.dp2px(48f)
        layoutParams.width = DensityUtils.dp2px(48f)
        icon.layoutParams = layoutParams
        icon.setOnClickListener {
            pin.onIconClicked()
        }
        container.addView(icon)

        return pin
    }

    /**
     * Serves as a back-press handler. It returns true and navigates back only when currentView is
     * a WebView whose BACK_ENABLED tag equals true and that has history. In every other case it
     * returns false, leaving the back press to the caller.
     */
    override fun isReady(): Boolean {
        val activeView = if (currentView?.getTag(ViewTags.BACK_ENABLED) == true) currentView else null
        val webView = activeView as? WebView

        if (webView != null && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /**
     * Sets the flag and flushes the callbacks under initLock, the same lock runOnReady takes. So
     * an action can never be queued after the flush and left waiting.
     */
    override fun onInitSuccess() {
        synchronized(initLock) {
            bridge.initialized = true
            initCallbacks.forEach { it.invoke() }
            initCallbacks.clear()
        }
    }

    /**
     * Before the bridge is initialized, this does nothing. After that, it sends an
     * UpdateBalance(0) message as Moshi JSON through MessageRouter.
     */
    override fun release() {
        if (!bridge.initialized) {
            return
        }
        val s = UpdateBalance(0)
        val encodeObj = Moshi.Builder().build().adapter(UpdateBalance::class.java).toJson(s)
        MessageRouter.dispatch(encodeObj)
    }

    /**
     * Runs the launcher setup once. It reads the app id stored under key 2, builds a launch
     * request (empty tag, slot and scene lists become null and are then skipped), publishes it,
     * starts the launcher, and copies the id into the tracker, each store and the WebView manager.
     */
    override fun onPageVisible(context: Context) {
        if (initialized) return
        val tags = listOf("")
        val tagList = if (EmptyUtils.isEmptyCollection(tags)) null else ArrayList<String>().apply { addAll(tags) }
        val scenes = listOf("")
        val sceneList = if (EmptyUtils.isEmptyCollection(scenes)) null else ArrayList<String>().apply { addAll(scenes) }
        val slots = listOf("")
        val slotList = if (EmptyUtils.isEmptyCollection(slots)) null else ArrayList<String>().apply { addAll(slots) }

        val initListener = object : InitListener {
            override fun onInitFailure() {}

            override fun onInitSuccess() {}
        }

        val dependencyReporter = SdkInitializer.getInstance()

        if (TextUtils.isEmpty("")) {
            AppLogger.logWarning(SdkInitializer.TAG, AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
        } else {
            // A missing key gives 0. In that case only a warning is logged and nothing is
            // initialized, and because initialized is still set below, the setup does not run
            // again.
            val dependencyId = if (dependencyReporter.appIds.containsKey(2)) {
                dependencyReporter.appIds[2]!!
            } else 0
            if (dependencyId == 0) {
                AppLogger.logWarning(SdkInitializer.TAG, AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
            } else {
                val builder = AdRequest2.Builder()
                builder.appId = dependencyId
                builder.channel = ""
                EmptyUtils.isEmptyCollection(null)
                if (!EmptyUtils.isEmptyCollection(tagList)) {
                    builder.setTags(tagList)
                }
                if (!EmptyUtils.isEmptyCollection(slotList)) {
                    builder.setSlots(slotList)
                }
                EmptyUtils.isEmptyCollection(null)
                if (!EmptyUtils.isEmptyCollection(sceneList)) {
                    builder.setScenes(sceneList)
                }
                val g = AdRequest2(builder)
                ConfigHolder.TAG
                val configHolder = ConfigHolder.Holder.INSTANCE
                (configHolder.lock as ReadWriteLock).writeLock().lock()
                configHolder.request = g
                (configHolder.lock as ReadWriteLock).writeLock().unlock()
                // The check and the init happen under the initializer's lock, so two callers
                // cannot initialize the same app id twice.
                synchronized(dependencyReporter.lock) {
                    if (!SdkLauncher.isInitialized(g.appId)) {
                        SdkLauncher.init(g, InitCallbackAdapter(initListener))
                    }
                }
                dependencyReporter.tracker.setAppId(dependencyId)
                // Each store's app id is written under that store's own lock.
                synchronized(dependencyReporter.sessionStore.lock) {
                    dependencyReporter.sessionStore.appId = dependencyId
                }
                synchronized(dependencyReporter.eventStore.lock) {
                    dependencyReporter.eventStore.appId = dependencyId
                }
                synchronized(dependencyReporter.configStore.lock) {
                    dependencyReporter.configStore.appId = dependencyId
                }
                synchronized(dependencyReporter.cacheStore.lock) {
                    dependencyReporter.cacheStore.appId = dependencyId
                }
                WebViewManager.getInstance().setAppId(dependencyId)
            }
        }

        initialized = true
    }

    /**
     * Queues the action until onInitSuccess, or runs it at once on the calling thread while
     * initLock is held.
     */
    override fun runOnReady(action: () -> Unit) {
        synchronized(initLock) {
            if (!bridge.initialized) {
                initCallbacks.add(action)
                return
            }
            action.invoke()
        }
    }

    /**
     * Each call returns a new fragment instance.
     */
    override fun getAdLoader(): LazyFragment {
        TaskCenter.getInstance()
        return AdFragment()
    }

    override fun getInviteLoader(): LazyFragment {
        TaskCenter.getInstance()
        return EarnFragment()
    }

    /**
     * Stores the banner view, then runs and clears the waiting banner callbacks under bannerLock.
     */
    override fun showView(view: View) {
        bannerView = view
        synchronized(bannerLock) {
            bannerCallbacks.forEach {
                it.invoke(view)
            }
            bannerCallbacks.clear()
        }
    }

    /**
     * With a scope, a coroutine collects later sessions from the channel until the scope is
     * cancelled. Independently, the callback gets the current session at once, or is queued until
     * the first setSession. With a scope and no session yet, that first setSession can reach the
     * callback through both the queue and the channel.
     */
    override fun bindItem(scope: CoroutineScope?, callback: (WealthData) -> Unit) {
        if (scope != null) {
            scope.launch {
                for (data in eventChannel) {
                    callback.invoke(data)
                }
            }
        }
        val session = sessionInfo
        if (session != null) {
            callback.invoke(session)
            return
        }
        synchronized(sessionLock) {
            pendingSessionCallbacks.add(callback)
        }
    }

    override fun refresh() {
        observeUser(null)
    }

    /**
     * Requests fresh user data with request type 32. The request waits in setOnDismiss until a
     * token exists and no login is running. The token passed to UserInfoCallback is read when the
     * deferred action runs, not when observeUser is called.
     */
    override fun observeUser(onRefresh: ((WealthData) -> Unit)?) {
        if (refreshing) {
            return
        }
        setOnDismiss {
            val token = PersistentManager.InstanceHolder.instance.getPersistent(EmptyAppKey::class.java).getString("", "")
            refreshing = true
            val callback = UserInfoCallback(this, token, onRefresh)
            val service = synchronized(WealthService::class.java) {
                if (WealthService.instance == null) {
                    WealthService.instance = WealthService()
                }
                WealthService.instance!!
            }
            val builder = ApiRequest.Builder()
            builder.type = 32
            RequestSender.send(ApiRequest(builder), WealthRequestCallback(service, callback))
        }
    }

    override fun trackEvent(event: String, map: LinkedHashMap<String, Any?>) {
        SdkHelper.postData(event, map)
    }

    override fun setListener(listener: (Result<Boolean>) -> Unit) {
        taskListener = listener
    }

    override fun observeUnreadCount(listener: (Result<Int>) -> Unit) {
        intListener = listener
    }

    override fun setCallback(listener: (Result<Boolean>) -> Unit) {
        badgeListener = listener
    }

    override fun getPresenter(): AdModelHolder? {
        return pageHost
    }

    override fun getAdView(): View? {
        return currentView
    }

    override fun getContentView(): View? {
        return overlayView
    }

    /**
     * All actions wait for the bridge to be initialized. ShowBanner and ClickBanner both send an
     * OpenBanner JSON message, and only ClickBanner carries the item's origin. CloseBanner
     * re-requests check-in status for StatUpdateHandler. ToCheckIn routes to "/task" and also
     * opens the check-in page when showBadge is set. Any other action is ignored.
     */
    override fun handleAction(action: BannerAction) {
        runOnReady {
            when (action) {
                BannerAction.ShowBanner.INSTANCE -> {
                    val s = OpenBanner(OpenBanner.OpenBannerData(""))
                    val encodeObj = Moshi.Builder().build().adapter(OpenBanner::class.java).toJson(s)
                    MessageRouter.dispatch(encodeObj)
                }
                BannerAction.CloseBanner.INSTANCE -> {
                    reportStat(Status2.CheckInStatus(false)) { StatUpdateHandler(this).invoke(it) }
                }
                is BannerAction.ToCheckIn -> {
                    UriRouterHolder.getRouter().start(RouteBuilder(action.context, "/task"))
                    if (action.showBadge) {
                        SdkLauncher.openPage(OpenPage.getCheckIn())
                    }
                }
                is BannerAction.ClickBanner -> {
                    val s = OpenBanner(OpenBanner.OpenBannerData(action.item.origin))
                    val encodeObj = Moshi.Builder().build().adapter(OpenBanner::class.java).toJson(s)
                    MessageRouter.dispatch(encodeObj)
                    AppLogger.logDebug("banner", "profile: $encodeObj", false)
                }
                else -> {}
            }
        }
    }

    fun onDestroy() {}

    /**
     * Returns whatever ReportHelper holds for the given id.
     */
    override fun createView(id: Int): ReportEntry? {
        return ReportHelper.getReport(id)
    }

    override fun attachPresenter(holder: AdModelHolder?) {
        pageHost = holder
    }

    /**
     * Opens the page once the bridge is initialized.
     */
    override fun setConfig(page: OpenPage) {
        runOnReady {
            SdkLauncher.openPage(page)
        }
    }

    override fun setFeedListener(listener: (Result<Boolean>) -> Unit) {
        loginListener = listener
    }

    /**
     * If any registry key contains "globalPop", the action is stored as the global pop action and
     * not run. Otherwise it runs at once. Example: keys {"home", "globalPop_1"} store the action.
     * The keys are iterated from a snapshot copy, and each one is cast to String.
     */
    override fun setAdStateListener(action: () -> Unit) {
        val reporterKey = ViewRegistry.views.toMap().keys.iterator()
        while (reporterKey.hasNext()) {
            if ((reporterKey.next() as String).contains("globalPop")) {
                ViewRegistry.globalPopAction = action
                return
            }
        }
        action.invoke()
    }

    // Runs the action once a token is stored and no login is in progress
    override fun setOnDismiss(action: () -> Unit) {
        synchronized(actionLock) {
            val token = PersistentManager.InstanceHolder.instance.getPersistent(EmptyAppKey::class.java).getString("", "")
            if (token.isEmpty() || loggingIn) {
                pendingActions.add(action)
                return
            }
            // The action runs while actionLock is held, so it cannot interleave with the flush in
            // setAdType.
            action.invoke()
        }
    }

    override fun getLoadingView(): View? {
        return bannerView
    }

    override fun getOnLoggedIn(): (Result<Boolean>) -> Unit {
        return taskListener
    }

    override fun getOnCount(): (Result<Int>) -> Unit {
        return intListener
    }

    /**
     * Calls onVisible only when the first CheckInBadgeView child is present and visible. This
     * matches the badge that handleTouch shows when the user has not signed in.
     */
    override fun renderFeedAd(viewGroup: ViewGroup, onVisible: () -> Unit) {
        val badgeView = viewGroup.children.filterIsInstance<CheckInBadgeView>().toList().getOrNull(0)
        if (badgeView == null || badgeView.visibility != View.VISIBLE) {
            return
        }
        onVisible.invoke()
    }

    override fun getOnComplete(): (Result<Boolean>) -> Unit = loginListener

    override fun getVisibilityListener(): (Result<Boolean>) -> Unit = badgeListener

    /**
     * After the bridge is initialized, and only if no login is running, this reports a login
     * record and sets loggingIn. A successful setAdType clears it again. State 1 sends userInfo
     * with accountType 2 and no ticket. State 2 sends cachedUserInfo with accountType 0 and its
     * access token. Any other state only logs an error and leaves loggingIn false.
     */
    override fun login() {
        runOnReady {
            if (!loggingIn) {
                val token = PersistentManager.InstanceHolder.instance.getPersistent(EmptyAppKey::class.java).getString("", "")
                val tokenMatchesAccount = token == getAccountName()
                if (tokenMatchesAccount.not()) {
                    // app 用户已经不匹配
                }
                getAccountName()
                val onLogin: (String?) -> Unit = {}
                when (AppHelper.getLoginState()) {
                    1 -> {
                        loggingIn = true

                        val userInfo = AppHelper.userInfo

                        val record = Record().apply {
                            this.userId = userInfo?.uid
                            this.channel = 8
                            // verified is 1 unless examinable is exactly false. Example: true
                            // gives 1, null gives 1, false gives 0.
                            this.verified = if (userInfo?.examinable != false) 1 else 0
                            this.accountType = 2
                            this.ticket = ""
                        }
                        ReportHelper.reportLogin(record)

                        val user = AppHelper.userInfo
                        onLogin.invoke(user?.uid)
                    }
                    2 -> {
                        loggingIn = true

                        val uid = AppHelper.cachedUserInfo

                        val record = Record().apply {
                            this.userId = uid?.uid
                            this.channel = 8
                            this.accountType = 0
                            this.verified = if (uid?.examinable != false) 1 else 0
                            this.ticket = uid?.accessToken
                        }
                        ReportHelper.reportLogin(record)

                        val app = AppHelper.cachedUserInfo
                        onLogin.invoke(app?.uid)
                    }
                    else -> {
                        Log.e("", "loginBtyw: app account not ready!")
                    }
                }
            }
        }
    }
}
