/*
 * Drives the host page through an MVI loop: handleIntent maps each home event to a coroutine in
 * viewModelScope, a flag change, a pair of server pings, or an effect sent back to the view.
 * Back-press handling reads persisted config and per-user counters to decide whether to fetch a
 * quit window, and uses quitWindowRequested to stop overlapping fetches. innerPing retries an init
 * call with a doubling delay and reports failed attempts and the final success through reportInit,
 * which joins device and user identifiers into one analytics string.
 */
package host

import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.braribex.bridge.PageEvent
import app.config3.HostUIModel
import app.config3.InitData
import app.di.AppHelper
import com.albevo.music.foundation.http.BusinessException
import app.flow.DateFormats
import http.tones.TickClients as HttpClients
import app.persist.PersistentManager
import app.calronia.BindGaidContinuation
import app.calronia.CalroNiaCounterUpdater
import app.calronia.CalroNiaTimeUpdater
import app.calronia.DefaultWindowProvider
import app.calronia.HomeEvent
import app.calronia.HomeState
import app.calronia.HostState
import app.calronia.HomeWindowRequest
import app.calronia.PauseTimeUpdater
import app.calronia.PublishProgressContinuation
import app.calronia.loadInitData
import app.calronia.ResumeTimeUpdater
import cache.AppUtils
import app.tracking2.AnalyticsTracker
import com.albevo.music.host.data.HostApi
import device.DeviceIds
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import settings.AppConfig
import settings.UserStateConfig

/**
 * 页面对应的ViewModel
 */
class HostViewModel : MviViewModel<MVIIntent, MviState, MviEffect>() {
    override fun createInitialState(): MviState {
        // The page starts in the active host state before any event arrives.
        return HomeState(HostState.HostStateActive)
    }


    // 用于同步 window 是否显示的状态
    var needRequestGlobalWindow = true

    // 用于同步组件是否显示内容对应的状态
    val key = "homeInit"
    var initWindowState = HostUIModel("init", arrayListOf())

    var pageConfig: InitData? = null

    // 退出弹窗请求是否正在进行
    var quitWindowRequested = false

    // 用于判断两次返回的间隔
    var lastBackPressTime = 0L

    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            is HomeEvent.StartEvent -> {
                // 发送初始网络请求
                viewModelScope.launch {
                    loadInitData()

                }
            }

            is HomeEvent.ResumeEvent -> {
                viewModelScope.launch {
                    PublishProgressContinuation()()
                }
            }

            is HomeEvent.PauseEvent -> {
                viewModelScope.launch {
                    BindGaidContinuation()()
                }
            }

            is HomeEvent.RequestHomeWindow -> {
                val coldStart = intent.isColdStart
                "=====requestHomeWindow needRequestGlobalWindow:$needRequestGlobalWindow".let { Log.e("xaxaxa", it) }
                // A window request is launched only while needRequestGlobalWindow is true; within
                // this class only RefreshEvent sets it back to true.
                if (needRequestGlobalWindow) {
                    viewModelScope.launch {
                        HomeWindowRequest(coldStart)
                    }
                }
            }

            is HomeEvent.RefreshEvent -> {
                Log.e("HostViewModel", "=====updateRequestHomeWindowStatus")
                // Re-arms the flag so the next RequestHomeWindow event launches a request again.
                needRequestGlobalWindow = true
            }

            is HomeEvent.PingServer -> {
                val stage = intent.stage
                // Each host gets its own retry loop, so both pings run at the same time and report
                // separately under the same stage.
                innerPing(stage, "https://api.primary.example")
                innerPing(stage, "https://api.backup.example")
            }

            is HomeEvent.StopEvent -> {
                // A press within 2000 ms of lastBackPressTime sends DefaultWindowProvider at once,
                // e.g. a press at 10000 after one at 8500 gives 1500 < 2000.
                if ((System.currentTimeMillis() - lastBackPressTime) < 2000L) {
                    sendEffect(DefaultWindowProvider)
                } else {
                    if (!quitWindowRequested) {
                        val persistentManager = PersistentManager.InstanceHolder.instance
                        // Fetch the quit window only when sound is enabled, more than
                        // timeoutMillis has passed since the last show, and today's show count is
                        // below retryCount; e.g. with retryCount 3 and two shows today the request
                        // goes ahead.
                        if (persistentManager.getPersistent(AppConfig::class.java).enableSound
                            && System.currentTimeMillis() - getCalroNiaLastShowTime() > persistentManager.getPersistent(AppConfig::class.java).timeoutMillis
                            && getCalroNiaTodayShowTimes() < persistentManager.getPersistent(AppConfig::class.java).retryCount) {
                            // Set before the flow starts, so a stop event arriving during the
                            // request skips this branch and falls through to CalroNiaTimeUpdater.
                            quitWindowRequested = true
                            flow {
                                val hostService = AppHelper.getRetrofitClient().create(HostApi::class.java)
                                val data = hostService.getQuitWindow()
                                if (data.code != 0) {
                                    // A nonzero code becomes an exception, so the catch below
                                    // handles server errors and network failures the same way.
                                    throw BusinessException(data.code, data.message)
                                }
                                emit(data.data)
                            }.flowOn(Dispatchers.IO).onEach {
                                // Cleared on each outcome so a later stop event may request again.
                                quitWindowRequested = false
                                if (it.isValid()) {
                                    sendEffect(CalroNiaCounterUpdater(this, it))
                                } else {
                                    sendEffect(PauseTimeUpdater(this))
                                }
                            }.catch {
                                quitWindowRequested = false
                                // The qualified this is needed because inside catch the receiver
                                // is the flow collector, not the view model.
                                sendEffect(ResumeTimeUpdater(this@HostViewModel))
                            }.launchIn(viewModelScope)

                            // Returns so the fallback CalroNiaTimeUpdater below is not sent while
                            // the request is in flight.
                            return
                        }
                    }

                    // Reached when the press is not a quick second press and a gate fails or a
                    // request is already running.
                    sendEffect(CalroNiaTimeUpdater(this))
                }
            }
        }
    }

    fun innerPing(stage: String, host: String) {
        var currentDelay = 3000L
        var attemptTimes = 0L
        PageEvent.PingInitStartEvent.INSTANCE.report(stage)
        AnalyticsTracker.queue.track("element_click", JSONObject().apply {
            putOpt("element_name", "PingInitStart")
            putOpt("remarks", stage)
        })
        // 每次重试后等待时间的放大倍数
        val delayFactor = 2
        viewModelScope.launch {
            flow {
                val client = HttpClients.clientLazy.value
                // A separate Retrofit instance is built per host so the same HostApi init call can
                // target either base URL.
                val hostService = Retrofit.Builder()
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(host)
                    .build()
                    .create(HostApi::class.java)
                val data = hostService.init()
                if (data.code != 0) {
                    throw RuntimeException("code:${data.code}, msg:${data.message}")
                }
                emit(true)
            }.flowOn(Dispatchers.IO)
                .retryWhen { cause, times ->
                    attemptTimes = times
                    // times counts from 0, so six retries are allowed and the seventh failure ends
                    // the flow without a report, only a log line.
                    if (times > 5) {
                        "retryWhen false attempt:$times ,error: $cause".let {
                            Log.e("HostViewModel", it)
                        }
                        false
                    } else {
                        reportInit(stage, times, cause.toString())
                        "retryWhen true attempt:$times ,error: $cause".let {
                            Log.e("HostViewModel", it)
                        }
                        delay(currentDelay)
                        currentDelay *= delayFactor
                        true
                    }
                }.catch {
                    // After retries run out the error becomes false, which the collector ignores.
                    emit(false)
                }.collect {
                    // Success is reported with result "200" and the number of failed attempts
                    // before it.
                    if (it) reportInit(stage, attemptTimes, "200")
                }
        }
    }

    fun reportInit(stage: String, attempt: Long, result: String) {
        val initialized = AnalyticsTracker.initialized
        val brand = Build.BRAND
        val sdkInt = Build.VERSION.SDK_INT
        // A login state of 1 uses the live user info, otherwise the cached info, with a marker
        // string when the uid is missing.
        val uid = if (AppHelper.getLoginState() == 1) {
            AppHelper.userInfo?.uid ?: "login null"
        } else {
            AppHelper.cachedUserInfo?.uid ?: "visitor null"
        }
        val deviceId = DeviceIds.getUid()
        val androidId = DeviceIds.getAndroidId()
        val oaid = DeviceIds.getGaid()
        // Fields are joined with @ in fixed order: stage, attempt, result, tracker state, brand,
        // SDK level, device id, Android id, gaid, uid; a stage containing @ would shift the later
        // fields.
        val remarks = "$stage@$attempt@$result@$initialized@$brand@$sdkInt@$deviceId@$androidId@$oaid@$uid"
        // The same remarks string goes to both the page event and the analytics queue.
        PageEvent.InitResultEvent.INSTANCE.report(remarks)
        val json = JSONObject()
        json.putOpt("element_name", "InitResult")
        json.putOpt("remarks", remarks)
        AnalyticsTracker.queue.track("element_click", json)
    }

    private fun getCalroNiaLastShowTime(): Long {
        // The key is scoped by user id, so a user with no stored value gets 0L, which passes the
        // timeout gate in handleIntent.
        return PersistentManager.InstanceHolder.instance.getPersistent(UserStateConfig::class.java)
            .getLong("${AppUtils.getUserId()}_calroNiaLastShowTime", 0L)
    }

    fun getCalroNiaTodayShowTimes(): Int {
        val lastShowTime = getCalroNiaLastShowTime()
        // Days are compared as formatted date strings; the stored count applies only if the last
        // show was today, so a last show yesterday returns 0 whatever is stored.
        val last = DateFormats.sdf_yyyyMMdd.format(lastShowTime)
        val current = DateFormats.sdf_yyyyMMdd.format(System.currentTimeMillis())
        return if (last == current) {
            PersistentManager.InstanceHolder.instance.getPersistent(UserStateConfig::class.java)
                .getInt("${AppUtils.getUserId()}_calroNiaTodayShowTimes", 0)
        } else {
            0
        }
    }
}
