/*
 * Hosts the main screen: a Hilt-injected activity that builds a bottom tab bar and swaps tab
 * fragments inside hostContainer, forwarding most lifecycle callbacks to the injected
 * TaskLifecycle. Setup is driven by HostViewModel state: when onState receives HostStateInactive
 * it reads the tab list, picks the starting tab from the selected item or a deep link, calls
 * switchTab and attaches the tab view. Effects from the same view model show reward popups, exit
 * dialogs or a toast. The back key is routed through the view model with StopEvent unless
 * btyw.isReady() consumes it. switchTab either hands a non-tab path to UriRouterHolder, or hides
 * or detaches the old fragment and then shows, attaches or creates the new one by its route tag.
 */
package com.albevo.music.host

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.host.badge.AttachSecondaryViewHandler
import app.host.badge.AttachViewHandler
import app.host.badge.DismissDialogAndBackAction
import app.host.badge.DismissSheetAndBackAction
import app.host.badge.LoginStatusCheck
import app.host.badge.PlayerStateChangeHandler
import app.host.badge.RedDotCountHandler
import app.host.badge.ScheduledShortcutLambda
import calvivel.BottomTipPopup
import calvivel.PushCalviVelHelper
import calvivel.ResultCallback
import app.ads9.AdManager
import app.ads9.AdModelHolder
import app.ads9.AdRequester
import app.ads9.BannerAction
import app.ads9.TaskLifecycle
import app.flow.AppContext
import app.braribex.bridge.ActivityCallbacks
import app.braribex.bridge.PageEvent
import coldstart.LaunchState
import com.albevo.music.R
import dagger.hilt.android.AndroidEntryPoint
import app.host.databinding.HostMainActivityBinding
import download.DialogCallback
import download.NavigationHelper
import app.calronia.DailyTaskRewardDialog
import app.calronia.CalroNiaDialog
import app.calronia.HomeEvent
import app.calronia.HomeState
import app.calronia.HomeWindowEvent
import app.calronia.HostState
import host.HostViewModel
import app.adapter.FileListView
import home.tab.TabView
import home.tab.HomeTabItem
import app.integrity.AdTracker
import app.router.UriRouterHolder
import mi.RouteBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.leolin.shortcutbadger.ShortcutBadgeException
import me.leolin.shortcutbadger.ShortcutBadger
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import navigation.routes.RoutePaths
import org.json.JSONObject
import video.screen.VideoFeedController
import video.screen.VideoPageView
import video.screen.VideoScreenEvent
import app.util.dimen.ScreenMetrics
import social.profile.BasicProfile
import social.profile.ProfileFragmentHost
import app.startup.StartupTimer
import app.task.AppUtils
import app.di.AppHelper
import app.task.MeldeTroFragment as SelfTaskFragment
import app.meldetro.InviteFragment
import app.meldetro.MeldeTroFragment
import app.tracking2.AnalyticsTracker
import app.tracking2.AppStartTracker
import app.ui2.applyEdgeToEdge
import app.ui2.setLightStatusBar
import app.ui2.showToast
import app.ui.view.setVisibilityState
import java.lang.ref.WeakReference
import java.util.Objects

@AndroidEntryPoint
class HostActivity : Hilt_HostActivity(), AdModelHolder, DialogCallback {

    /**
     * Route path of the starting tab. Together with tabs it stays unset until the inactive host
     * state runs, which is why onNewIntent checks isInitialized before using either.
     */
    private lateinit var defaultModule: String
    private lateinit var tabs: List<HomeTabItem>

    @Inject
    lateinit var btyw: AdManager

    @Inject
    lateinit var btAd: AdRequester

    @Inject
    lateinit var btywLifecycle: TaskLifecycle

    /**
     * Exposes the same btywLifecycle object that the lifecycle overrides cast to ActivityCallbacks
     * and forward to.
     */
    override fun getAdModel(): TaskLifecycle = btywLifecycle

    @Inject
    lateinit var profile: ProfileFragmentHost

    @Inject
    lateinit var downloader: NavigationHelper

    /**
     * Created on the first switch to "/home" and reused on every later switch and deep link. While
     * it is null, onResume skips onResult and onNewIntent skips video restore.
     */
    private var videoFragment: VideoPageView? = null

    @Inject
    lateinit var video: VideoFeedController

    @Inject
    lateinit var homeTab: TabView

    /**
     * Assigned in onState from homeTab.createPresenter; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeTabLayout: FileListView

    // Inflates the binding through its generated static factory and sets it as the content view.
    val hostMainBinding: HostMainActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy has no synchronization, so it must first be read on the main thread. Because
        // that first read also calls setContentView, the layout is installed only when onState or
        // switchTab first touches the binding.
        val inflated = HostMainActivityBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as HostMainActivityBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * Its lifecycleCallbacks object is registered in onCreate and unregistered in onDestroy;
     * unregistering needs this same instance, hence the cached lazy.
     */
    private val statsHolder: AppStartTracker by lazy {
        AppStartTracker()
    }

    /**
     * Runs at construction, before attachBaseContext and onCreate, so the startup probes log in
     * constructor, context, then create order.
     */
    init {
        StartupTimer.NetworkStateProbe.INSTANCE.log()
    }

    override fun attachBaseContext(newBase: Context) {
        StartupTimer.InputStateProbe.INSTANCE.log()
        super.attachBaseContext(newBase)
        StartupTimer.HardwareStateProbe.INSTANCE.log()
    }

    val viewModel: HostViewModel by viewModels<HostViewModel>()

    override fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>> = listOf(viewModel)

    /**
     * Handles one-shot view model effects: home reward windows, the back-key outcome (leave,
     * toast, or quit dialog) and nothing else.
     */
    override fun onEffect(newMVIEffect: MviEffect) {
        when (newMVIEffect) {
            is HomeWindowEvent.ShowHomeWindowSuccess -> {
                val fragmentManager = supportFragmentManager
                val windowModel = newMVIEffect.windowModel
                val tabLink = homeTab.title
                // Given to each popup as its completion callback and also called directly for
                // unknown window types, so RefreshEvent follows whichever branch runs.
                val reset: () -> Unit = {
                    viewModel.dispatchIntent(HomeEvent.RefreshEvent)
                }
                when (windowModel.windowType) {
                    "contentIncentiveRewardModule" -> {
                        windowModel.contentIncentiveRewardModule?.let {
                            AppHelper.showIncentiveReward(
                                fragmentManager, it, reset
                            )
                        }
                    }
                    "contentTopicRewardModule" -> {
                        windowModel.contentTopicRewardModule?.let {
                            AppHelper.showIncentiveReward(
                                fragmentManager, it, reset
                            )
                        }
                    }
                    "contentPublishLayer" -> {
                        windowModel.contentPublishLayer?.let { model ->
                            val popup = BottomTipPopup(this, model, reset)
                            // Held weakly so switchTab can dismiss the popup when routing away
                            // without keeping the activity alive through it.
                            AppHelper.contextRef = WeakReference(popup)
                            val anchor: View = popup.activity.findViewById<ViewGroup>(android.R.id.content)!!
                            // showAtLocation needs an attached window, since Android throws
                            // BadTokenException otherwise; when there is no token the popup stays
                            // hidden, but the timer and analytics below still run.
                            if (anchor.windowToken != null) {
                                val navBarHeight = ScreenMetrics.getNavBarHeightIfPresent(popup.activity)
                                // The y offset lifts the popup above the navigation bar plus 48dp;
                                // with a 126px bar on a density-3 screen that is 126 + 144 = 270px
                                // from the bottom.
                                popup.showAtLocation(anchor, Gravity.BOTTOM, 0, navBarHeight + ScreenMetrics.dpToPx(48f))
                            }
                            if (popup.model.duration > 0) {
                                // duration is in seconds: a value of 5 posts the auto-dismiss
                                // after 5000ms, and 0 or less leaves the popup until dismissed
                                // elsewhere.
                                val delayMs = popup.model.duration * 1000L
                                BottomTipPopup.mainHandler.postDelayed(popup.autoDismissTimer, delayMs)
                            }
                            val params = JSONObject()
                            params.putOpt("element_name", "releaseLayerShow")
                            // page_title is added only when the home tab reports a title.
                            if (tabLink != null) {
                                params.put("page_title", tabLink)
                            }
                            AnalyticsTracker.queue.track("element_click", params)
                        }
                    }
                    else -> reset()
                }
            }

            is HomeWindowEvent.WindowHidden -> {
                // Calls the framework back handling directly; calling this class's onBackPressed
                // instead would dispatch StopEvent again.
                super.onBackPressed()
            }

            is HomeWindowEvent.WindowIdle -> {
                // The back press is swallowed and only the exit-retain toast is shown.
                showToast(R.string.exit_retain, false, true)
            }

            is HomeWindowEvent.CalroNia -> {
                // Shows a quit dialog by style: "a" opens CalroNiaDialog and "b" opens
                // DailyTaskRewardDialog. A null windowData or any other style shows nothing.
                val quitData = newMVIEffect.quitWindowData
                quitData.windowData?.let { data ->
                    when (quitData.windowStyleType) {
                        "a" -> {
                            // Its onExit dismisses the dialog and continues back navigation; it is
                            // registered under the tag "NativeAdExit".
                            val dialog = CalroNiaDialog()
                            dialog.adUnitId = quitData.adId
                            dialog.rewardModule = data
                            dialog.onExit = DismissDialogAndBackAction(dialog, this) as () -> Unit
                            dialog.show(supportFragmentManager, "NativeAdExit")
                        }
                        "b" -> {
                            DailyTaskRewardDialog().apply {
                                setRewardModule(data)
                                onDismissCallback = DismissSheetAndBackAction(this, this@HostActivity) as () -> Unit
                                show(supportFragmentManager, "VideoAdExit")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a HomeState carrying HostStateInactive does any work; the active branch is
     * intentionally empty.
     */
    override fun onState(newMVIState: MviState) {
        if (newMVIState is HomeState) {
            when (newMVIState.hostState) {
                is HostState.HostStateActive -> {
                }
                is HostState.HostStateInactive -> {
                    StartupTimer.PowerStateProbe.INSTANCE.log()
                    applyEdgeToEdge(this)
                    btyw.observeVisibility(AttachViewHandler(this) as (View) -> Unit)
                    btyw.setViewClickListener(AttachSecondaryViewHandler(this) as (View) -> Unit)
                    tabs = viewModel.initWindowState.homeTabItems
                    // Takes the first selected tab's link, falling back to "/home"; for example
                    // tabs [/home unselected, /task selected] give "/task".
                    defaultModule =
                        viewModel.initWindowState.homeTabItems.filter { it.selected }.getOrNull(0)?.link
                            ?: "/home"

                    // The cold-launch window request is sent with "1" once; clearing the flag lets
                    // the fragment-resume callback in onCreate send later requests with "0".
                    if (LaunchState.isColdLaunch) {
                        viewModel.dispatchIntent(HomeEvent.RequestHomeWindow("1"))
                        LaunchState.isColdLaunch = false
                    }

                    // If the launch intent maps to a tab, that tab replaces defaultModule;
                    // otherwise the intent is handed to handleDeepLinkIntent and the default tab
                    // still opens.
                    val pair = AppHelper.resolveDeepLink(intent, tabs, defaultModule)
                    Objects.toString(pair)
                    if (pair?.first == null) {
                        AppHelper.handleDeepLinkIntent(this, intent)
                    } else {
                        defaultModule = pair.first!!
                    }
                    val bundle = pair?.second
                    val videoId = bundle?.getString("videoId") ?: ""
                    // from is null, so switchTab logs no tab-click analytics and has no old
                    // fragment to hide.
                    switchTab(this, null, defaultModule, videoId = videoId, bundle = bundle)
                    viewModel.dispatchIntent(HomeEvent.ResumeEvent)
                    btyw.runOnReady(LoginStatusCheck(this) as () -> Unit)
                    viewModel.pageConfig?.channel?.let {
                        video.setVideoList(it)
                    }

                    hostMainBinding.root.setBackgroundColor(Color.TRANSPARENT)
                    PushCalviVelHelper.startPushCalviVel()

                    StartupTimer.OrientationStateProbe.INSTANCE.log()
                    // Runs the navigation helper once at setup; onResume repeats it only after the
                    // home video fragment exists.
                    onResult(downloader)

                    homeTabLayout = homeTab.createPresenter(this, viewModel.initWindowState.homeTabItems)
                    ((homeTabLayout as View).parent as? ViewGroup)?.removeAllViews()
                    homeTab.setItemData(PlayerStateChangeHandler(this))
                    btyw.observeCoins(RedDotCountHandler(this) as (Int) -> Unit)
                    val host = hostMainBinding.hostIndicator
                    val homeTabFile = homeTabLayout as View
                    // ConstraintLayout resolves children by id, so the tab view gets a fresh
                    // unique id before it is added.
                    homeTabFile.id = ViewCompat.generateViewId()
                    val coinContainerParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
                        // The constructor's MATCH_CONSTRAINT values are overwritten, so the tab
                        // view simply fills hostIndicator.
                        width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        height = ConstraintLayout.LayoutParams.MATCH_PARENT
                    }
                    homeTabFile.layoutParams = coinContainerParams
                    host.addView(homeTabFile)
                }
            }
        }
    }

    /**
     * After forwarding, a request code of 3234 with RESULT_OK while the login state is not 1
     * returns the user to the home tab, starts login and records it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (btywLifecycle as ActivityCallbacks).onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3234 && resultCode == RESULT_OK && AppHelper.getLoginState() != 1) {
            homeTab.setLink("/home")
            btyw.login()
            AnalyticsTracker.login(this, "")
        }
    }

    /**
     * When btyw.isReady() is true the press is consumed here. Otherwise StopEvent lets the view
     * model choose an effect, which onEffect turns into leaving, a toast or a quit dialog.
     */
    override fun onBackPressed() {
        if (btyw.isReady()) {
            return
        }
        viewModel.dispatchIntent(HomeEvent.StopEvent)
    }

    /**
     * Launch analytics are queued before super.onCreate, so they are recorded even before the
     * injected fields exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        StartupTimer.KeyStateProbe.INSTANCE.log()
        val hostStartParams = JSONObject()
        hostStartParams.putOpt("element_name", "hostStart")
        AnalyticsTracker.queue.track("element_click", hostStartParams)
        PageEvent.MainStartEvent.INSTANCE.report(null)
        val mainStartParams = JSONObject()
        mainStartParams.putOpt("element_name", "mainStart")
        AnalyticsTracker.queue.track("element_click", mainStartParams)
        // Passing null instead of the saved bundle means no earlier fragments are restored, so
        // every tab is rebuilt by switchTab.
        super.onCreate(null)
        AppUtils.currentActivity = this
        btyw.attachPresenter(this)
        (btywLifecycle as ActivityCallbacks).onCreate(this)
        statsHolder.mainActivityName = HostActivity::class.java.name
        AppStartTracker.trackAppStart()
        AppContext.application.registerActivityLifecycleCallbacks(statsHolder.lifecycleCallbacks)
        profile.clearSelection()
        PushCalviVelHelper.btAd = btAd
        btAd.updateNightMode(true, ResultCallback)
        // StartEvent is dispatched before PauseEvent, and the view model receives them in that
        // order.
        viewModel.dispatchIntent(HomeEvent.StartEvent)
        viewModel.dispatchIntent(HomeEvent.PauseEvent)

        // Registered non-recursively, so only fragments owned directly by supportFragmentManager,
        // which are the tab fragments, trigger it.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                f.tag
                // After the cold launch has been handled, each resume of the "/home" fragment
                // requests the home window again with "0".
                if (f.tag == "/home" && !LaunchState.isColdLaunch) {
                    viewModel.dispatchIntent(HomeEvent.RequestHomeWindow("0"))
                }
            }
        }, false)

        StartupTimer.JobStateProbe.INSTANCE.log()
    }

    override fun onDestroy() {
        super.onDestroy()
        val duration = (System.currentTimeMillis() - AppStartTracker.startTime) / 1000
        // event_duration is the elapsed time in milliseconds since AppStartTracker.startTime.
        val params = JSONObject().putOpt("event_duration", System.currentTimeMillis() - AppStartTracker.startTime)
        AnalyticsTracker.queue.track("\$AppEnd", params)
        // Unregistering needs the same callbacks object that onCreate registered.
        AppContext.application.unregisterActivityLifecycleCallbacks(statsHolder.lifecycleCallbacks)
        profile.refresh()
        video.reset()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The intent data is compared as a string, so a null URI becomes "null" and does not
        // match.
        if (intent?.data.toString() == "/mainByPublish") {
            return
        }
        // The URI is copied into the "deep_link_url" extra before resolution, so the resolver and
        // handleDeepLinkIntent can read it from the intent.
        intent?.data?.let {
            intent.putExtra("deep_link_url", it.toString())
        }
        // Intents that arrive before the inactive-state setup are ignored, because tabs and
        // defaultModule are still unset.
        if (!this::tabs.isInitialized || !this::defaultModule.isInitialized) {
            return
        }
        val pair = AppHelper.resolveDeepLink(intent, tabs, defaultModule)
        if (pair?.first == null) {
            AppHelper.handleDeepLinkIntent(this, intent)
            return
        }
        val module = pair.first!!
        // Unlike startup, the tab is selected through homeTab.setLink rather than by calling
        // switchTab directly.
        homeTab.setLink(module)
        val bundle = pair.second
        val videoId = bundle?.getString("videoId")
        // Video state is restored only when a videoId is present and the home video fragment
        // already exists.
        if (videoId != null) {
            videoFragment?.restoreState(bundle, videoId)
        }
    }

    override fun onPause() {
        super.onPause()
        (btywLifecycle as ActivityCallbacks).onPause(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (btywLifecycle as ActivityCallbacks).onRequestPermissionsResult(permissions, grantResults)
    }

    /**
     * Each resume clears the launcher badge count and cancels notification 100; the badge failure
     * is only logged, and only at DEBUG level.
     */
    override fun onResume() {
        super.onResume()
        try {
            ShortcutBadger.applyCountOrThrow(this, 0)
        } catch (e: ShortcutBadgeException) {
            if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                Log.d("ShortcutBadger", "Unable to execute badge", e)
            }
        }
        NotificationManagerCompat.from(this).cancel(notificationId)
        (btywLifecycle as ActivityCallbacks).onResume(this)
        btyw.attachPresenter(this)
        // A return from the background counts as a new app start for tracking.
        if (AppStartTracker.movedToBackground) {
            AppStartTracker.trackAppStart()
        }
        if (videoFragment != null) {
            onResult(downloader)
        }
    }

    override fun onStart() {
        super.onStart()
        (btywLifecycle as ActivityCallbacks).onStart(this)
    }

    override fun onStop() {
        super.onStop()
        (btywLifecycle as ActivityCallbacks).onStop(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        (btywLifecycle as ActivityCallbacks).onWindowFocusChanged(hasFocus)
    }

    /**
     * Delegates to the interface default implementation with fixed arguments true and 4.
     */
    override fun onResult(downloader: NavigationHelper) {
        NavigationHelper.DefaultImpls.launchActivityImmediate(downloader, this, true, 4)
    }

    /**
     * Called when the video screen sends EmptyEvent. On API 26 and above it creates the
     * notification channel group and channel, since channels exist only from Android O; recreating
     * an existing channel id is allowed by the platform.
     */
    private fun initNotifications(activity: HostActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(activity)
            val appName = activity.getString(R.string.app_name)
            notificationManager.createNotificationChannelGroup(NotificationChannelGroup(activity.notificationGroupId, appName))
            val channel = NotificationChannel(activity.notificationChannelId, appName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET)
            channel.setSound(null, null)
            channel.setShowBadge(true)
            channel.group = activity.notificationGroupId
            notificationManager.createNotificationChannel(channel)
        }

        try {
            ShortcutBadger.applyCountOrThrow(activity, 0)
        } catch (e: ShortcutBadgeException) {
            if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                Log.d("ShortcutBadger", "Unable to execute badge", e)
            }
        }
        NotificationManagerCompat.from(activity).cancel(activity.notificationId)
        val config = activity.viewModel.pageConfig
        // The scheduled shortcut task runs only when the page config enables the local red dot.
        if (config != null && config.redDot?.localDot?.isEnable() == true) {
            // Launched in viewModelScope, so it is cancelled when the view model is cleared rather
            // than when the activity is destroyed.
            activity.viewModel.viewModelScope.launch { ScheduledShortcutLambda(config, activity)() }
        }
    }

    @JvmOverloads
    fun switchTab(activity: HostActivity, from: String?, tab: String, tracking: Boolean = true, videoId: String = "", bundle: Bundle? = null) {
        // Tab-click analytics need both a known source tab and tracking on; page show and hide
        // events then fire for "/task" and "/invite".
        if (from != null && tracking) {
            val params = JSONObject()
            params.putOpt("page_title", from)
            params.putOpt("element_name", "tab")
            params.putOpt("remarks", tab)
            AnalyticsTracker.queue.track("element_click", params)
        }
        if (tracking) {
            when (tab) {
                "/task" -> PageEvent.EarnPageShowEvent.INSTANCE.report("taskTab")
                "/invite" -> PageEvent.InvitePageShowEvent.INSTANCE.report("inviteTab")
            }
            when (from) {
                "/task" -> PageEvent.EarnPageHideEvent.INSTANCE.report(null)
                "/invite" -> PageEvent.InvitePageHideEvent.INSTANCE.report(null)
            }
        }
        // A tab outside RoutePaths.paths is not a host fragment. Any pending publish popup is
        // dismissed, its timer removed and its callback run, then the path is started through the
        // URI router.
        if (tab !in RoutePaths.paths) {
            val ref = AppHelper.contextRef
            if (ref != null && ref.get() != null) {
                val inner = AppHelper.contextRef
                if (inner != null) {
                    inner.get()?.let { popup ->
                        BottomTipPopup.mainHandler.removeCallbacks(popup.autoDismissTimer)
                        popup.onDismissCallback.invoke()
                        popup.dismiss()
                    }
                }
                AppHelper.contextRef = null
            }
            UriRouterHolder.getRouter().start(RouteBuilder(activity, tab))
        } else {
            // Records the active route before fragments change.
            AppUtils.currentKey = tab
            if (from == "/task" && tab == "/home") {
                activity.btyw.handleAction(BannerAction.CloseBanner.INSTANCE)
            }
            // Any switch away to a tab other than "/home" turns off the light status bar; the
            // initial switch with a null from leaves it untouched.
            if (from != null && tab != "/home") {
                setLightStatusBar(activity, false)
            }
            // Leaving home hides the task and invite containers, but only if they are still
            // children of the root layout.
            if (from == "/home") {
                if (activity.hostMainBinding.root.indexOfChild(activity.hostMainBinding.taskContainer) != -1) {
                    activity.hostMainBinding.taskContainer.setVisibilityState(false, false)
                }
                if (activity.hostMainBinding.root.indexOfChild(activity.hostMainBinding.inviteContainer) != -1) {
                    activity.hostMainBinding.inviteContainer.setVisibilityState(false, false)
                }
            }
            // Switching to the tab already shown changes no fragments.
            if (from != tab) {
                if (from != null) {
                    val oldFragment = activity.supportFragmentManager.findFragmentByTag(from)
                    if (oldFragment != null) {
                        // Task and invite fragments are only hidden, so they keep their views;
                        // other tabs are detached, which drops their view hierarchy but keeps the
                        // instance under its tag.
                        with(activity.supportFragmentManager.beginTransaction()) {
                            when (from) {
                                "/task", "/invite" -> hide(oldFragment)
                                else -> detach(oldFragment)
                            }
                            // Committing now makes the change visible to the findFragmentByTag
                            // call below, and allowing state loss avoids an exception once state
                            // has been saved.
                            commitNowAllowingStateLoss()
                        }
                    }
                }
                val currentFragment = activity.supportFragmentManager.findFragmentByTag(tab)
                val newTransaction = activity.supportFragmentManager.beginTransaction()
                // An existing fragment for the tab is brought back the same way it was removed:
                // shown for task and invite, attached otherwise.
                val reusedTransaction = currentFragment?.let {
                    when (tab) {
                        "/task", "/invite" -> newTransaction.show(it)
                        else -> newTransaction.attach(it)
                    }
                }
                // With no fragment under this tag, one is created. Profile and self-task get new
                // instances, home reuses videoFragment, and any unknown tab gets an empty
                // Fragment.
                if (reusedTransaction == null) {
                    val newFragment: Fragment = when (tab) {
                        "/profile" -> activity.profile.createFragment()
                        "/home" -> (activity.videoFragment ?: activity.video.createPage(bundle, videoId).also {
                            it.attach(activity.videoEventHandler)
                            activity.videoFragment = it
                        }) as Fragment
                        "/task" -> {
                            // Which fragment is used depends on AdTracker.adEnabled. The lazy
                            // fragments are single instances reused on every switch.
                            if (AdTracker.adEnabled) activity.btyw.adLoader else activity.taskTabLazy
                        }
                        "/invite" -> {
                            if (AdTracker.adEnabled) activity.btyw.inviteLoader else activity.inviteTabLazy
                        }
                        "/selfTask" -> {
                            // The self-task fragment is created without its left title.
                            SelfTaskFragment().apply {
                                arguments = Bundle().apply {
                                    putBoolean("showLeftTitle", false)
                                }
                            }
                        }
                        else -> Fragment()
                    }
                    // Reused instances may already be in the manager, and adding a fragment twice
                    // throws, so only unadded ones are added under the route tag.
                    if (!newFragment.isAdded) {
                        newTransaction.add(activity.hostMainBinding.hostContainer.id, newFragment, tab)
                    }
                }
                // When neither an existing fragment nor a new one was staged, this commits an
                // empty transaction.
                newTransaction.commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Receives video screen events. EmptyEvent sets up notifications, AvatarClicked opens the
     * publisher profile, and other events are ignored.
     */
    private val videoEventHandler: (VideoScreenEvent) -> Unit = { event ->
        when (event) {
            is VideoScreenEvent.EmptyEvent -> this@HostActivity.initNotifications(this@HostActivity)
            is VideoScreenEvent.AvatarClicked -> {
                val model = event.videoItemData
                // The publisher counts as followed only when isFollowedInt equals 1.
                profile.bindProfile(this@HostActivity, BasicProfile(model.publisherUidOrEmpty, model.publisherNameOrEmpty, model.publisherAvatarOrEmpty, model.isFollowedInt == 1))
            }
            else -> event.toString()
        }
    }

    /**
     * These ids tie together the channel group and channel created in initNotifications and the
     * notification cancelled on resume.
     */
    private val notificationGroupId = "tickGroupControl"
    val notificationChannelId = "tickControlID"
    val notificationId = 100

    /**
     * One instance per activity, returned by switchTab whenever ads are disabled, so its state
     * survives tab switches.
     */
    private val taskTabLazy by lazy { MeldeTroFragment() }

    private val inviteTabLazy by lazy { InviteFragment() }
}
