/*
 * Fetches the startup configuration on the IO dispatcher, falling back to a stored HTTP cache
 * entry when the request throws, then writes the result back to that cache. The response is spread
 * across global flag holders, the persisted AppConfig and UserStateConfig, and finally turned into
 * the bottom-tab list stored in initWindowState. Every outcome reaches the single collector:
 * success emits true after initWindowState holds remarks "200", and any upstream exception emits
 * false with the exception text as remarks. The collector then reports, resets host state and, on
 * failure only, pings two endpoints.
 */
package app.calronia

import host.HostViewModel
import s3.AppUtils as LoginFlags
import app.integrity.AdTracker
import android.util.Log
import app.cache.CacheLocal
import com.albevo.music.foundation.http.database.HttpCacheDatabase
import com.albevo.music.host.data.HostApi
import com.albevo.tick.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.flow.AppContext.appContext
import home.tab.HomeTabItem
import http.tones.TickClients
import app.config3.HostUIModel
import app.config3.InitData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import language.LanguageUtils
import org.json.JSONObject
import app.params.CommonUtils
import app.persist.PersistentManager
import repository.ApiResponse
import app.ui.SdkHelper
import settings.AppConfig
import settings.UserStateConfig
import app.startup.StartupTimer
import app.task.AppUtils as TaskAppUtils
import app.tracking2.AnalyticsTracker

// Body run by prepareData: loads the init config (falling back to the HTTP cache),
// applies it to the app settings, builds the bottom tabs and reports the outcome.
internal suspend fun HostViewModel.loadInitData() {
    flow {
        val api = TickClients.tickApi2Lazy.value.create(HostApi::class.java)
        val result: ApiResponse<InitData>? = try {
            api.init()
        } catch (e: Exception) {
            // The fallback reads the entry stored under the same key that a successful load writes
            // at the end of the flow; with no entry the original network exception is rethrown
            // unchanged.
            val cache = HttpCacheDatabase.getInstance().cacheDao().findByKey(key)
            if (cache == null) {
                throw e
            }
            // Cached entries written with another version are not reused
            if (cache.version != 1014005) {
                throw e
            }
            val cached = Moshi.Builder().build()
                .adapter<ApiResponse<InitData>>(Types.newParameterizedType(ApiResponse::class.java, InitData::class.java))
                .fromJson(cache.value)
            // The analytics event is sent only when cached data is actually used, and it records
            // the network error that caused the fallback.
            AnalyticsTracker.queue.track("element_click", JSONObject().apply {
                putOpt("element_name", "InitResultUseCache")
                putOpt("remarks", e.toString())
            })
            cached
        }
        // If the cached JSON parses to null, this throws, and the downstream catch turns it into a
        // failed load.
        val response = result!!
        // A non-zero code fails the load even for a cached response, and in that case the cache is
        // not rewritten.
        if (response.code != 0) {
            throw RuntimeException("code:" + response.code + ", msg:" + response.message)
        }
        val adapter = Moshi.Builder().build()
            .adapter<ApiResponse<InitData>>(Types.newParameterizedType(ApiResponse::class.java, InitData::class.java))
        // A response that came from the cache is written back unchanged under the same key and
        // version.
        HttpCacheDatabase.getInstance().cacheDao().insert(CacheLocal(key, adapter.toJson(response), 1014005))

        val initData = response.data
        pageConfig = initData

        val loginConfig = initData.loginConfig
        LoginFlags.loginByPhoneEnabled = loginConfig.login.mobile == 1
        LoginFlags.loginByEmailEnabled = loginConfig.login.email == 1
        LoginFlags.customLoggingEnabled = loginConfig.login.firebase == 1
        LoginFlags.devDebugEnabled = loginConfig.login.mobilePassword == 1
        LoginFlags.signUpByEmailEnabled = loginConfig.register.email == 1
        LoginFlags.verboseLoggingEnabled = loginConfig.register.firebase == 1
        LoginFlags.signUpByPhoneEnabled = loginConfig.register.mobile == 1

        // Comparing with true treats a missing flag the same as false.
        AdTracker.adEnabled = initData.btSdkAb == true
        SdkHelper.sEnabled = initData.contentPostGuideEnable == true
        SdkHelper.sDebugEnabled = initData.contentIncentiveEnable == true
        SdkHelper.sInitialized = initData.pushAdAb == true
        TaskAppUtils.flag = initData.rewardModuleAb.equals("b")
        LoginFlags.newSearchEnabled = initData.newSearchV1Ab == true
        CommonUtils.enabled = initData.newTopicHome == 1

        val persistentManager = PersistentManager.InstanceHolder.instance
        val appConfig = persistentManager.getPersistent(AppConfig::class.java)
        appConfig.apply {
            showAgreeDialog = initData.sectionMode == 0
            // For example, taskTabTipEnable true with taskTabTip "dot" stores "dot"; false or null
            // stores "hide".
            mode = if (initData.taskTabTipEnable == true) initData.taskTabTip else "hide"
            enableHotStart = initData.showCheckIn == true
            enablePreload = initData.showFaqs == true
            channel = initData.rewardTriggerAb ?: ""
            // Background needs hitRisk to be exactly false, so a missing hitRisk disables it even
            // when videoDownloadAb is true.
            enableBackground = initData.videoDownloadAb == true && initData.hitRisk == false
            enableTrace = initData.videoDownloadAb == true
            enableCache = initData.enableVideoPreload == true
            enableReport = initData.showRewardPageAb == true
            enableSound = initData.quitWindowAb == true && initData.quitWindowConfig?.isValid == true
            // Without a quitWindowConfig, retryCount falls back to 5 and timeoutMillis to 60000.
            retryCount = initData.quitWindowConfig?.maxTimes ?: 5
            timeoutMillis = initData.quitWindowConfig?.interval ?: (1000 * 60)
            // userId and token both come from homeFloatOpPosition only while it is enabled;
            // otherwise both become empty strings.
            userId = if (initData.homeFloatOpPosition != null && initData.homeFloatOpPosition!!.isEnable) initData.homeFloatOpPosition!!.info.icon else ""
            token = if (initData.homeFloatOpPosition != null && initData.homeFloatOpPosition!!.isEnable) initData.homeFloatOpPosition!!.info.link else ""
            enableVibrate = initData.hitRisk == true
            enableAutoClose = initData.newProfile == true
            enableDebug = initData.clickNameJumpAb == true
            enableNetwork = initData.videoLoadCartoonAb == true
            deviceId = initData.showRoseV1Ab ?: ""
            accessKey = initData.roseRewardV1Ab == "b"
            region = initData.downloadInfo?.desc ?: ""
            language = initData.homeInformationAdInfo.adId
            enableSplashAd = initData.homeFeedCardAb == "b"
            logLevel = initData.homeFeedCardNum ?: 6
            enableLogging = initData.homePagerEnableV1 == true
        }
        // The flag is only raised from 0 to 1 and is never cleared here, so any other stored value
        // is left as it is.
        if (persistentManager.getPersistent(UserStateConfig::class.java).needTipSwipeFlag == 0) {
            if (initData.newGuideAb == true) {
                persistentManager.getPersistent(UserStateConfig::class.java).needTipSwipeFlag = 1
            }
        }

        LanguageUtils.init(appContext)

        // Tabs are built only when sectionMode is 1; sectionMode 0 instead turns on
        // showAgreeDialog above.
        val tabs: List<HomeTabItem> = if (initData.sectionMode == 1) {
            val list = ArrayList<HomeTabItem>()
            for (tab in initData.section) {
                var path = tab.target
                if (path.startsWith("tickapp")) {
                    path = path.replace("tickapp:/", "")
                }
                val icon: Int = when (path) {
                    "/home" -> R.drawable.home
                    "/profile" -> R.drawable.profile
                    "/task" -> R.drawable.task
                    "/invite" -> R.drawable.invite
                    "/video/pick" -> R.drawable.tool
                    "/selfTask" -> R.drawable.self_task
                    else -> R.mipmap.music_guidelines_launcher
                }
                // A remote icon URL is used only when tabRemoteIcon is true; otherwise the local
                // drawable chosen above is shown.
                val iconUrl = if (initData.tabRemoteIcon == true) tab.iconNormal else ""
                val name = tab.name
                val selected = tab.isSelect
                // This rereads the value stored a few lines up, so it is the negation of
                // homeFeedCardAb == "b" and is the same for every tab.
                val splashAdOff = !PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).enableSplashAd
                list.add(HomeTabItem(icon, iconUrl, path, name, splashAdOff, selected, null, false))
            }
            list
        } else {
            emptyList()
        }
        // The "200" remarks mark success and are passed on to reportInit by the collector.
        initWindowState = HostUIModel("200", ArrayList(tabs))
        emit(true)
    }.onStart {
        StartupTimer.MemoryStateProbe.INSTANCE.log()
    }.onCompletion {
        StartupTimer.LocaleStateProbe.INSTANCE.log()
    }.flowOn(Dispatchers.IO)
        .catch { e ->
            Log.e("HostViewModel", "prepareData error: $e")
            // Tabs from the previous initWindowState are kept, so a failed load does not clear
            // tabs that were already built.
            initWindowState = HostUIModel(e.toString(), ArrayList(initWindowState.homeTabItems))
            emit(false)
        }
        .collect { success ->
            reportInit("initFirstCompleted", 0L, initWindowState.remarks)
            // The report and the state reset run for both success and failure.
            reduceState(ResetHostStateReducer)
            if (!success) {
                // Both ping URLs are contacted in order, and only after a failed first load.
                innerPing("pingWhenFirstInitFailed", "https://primary.example")
                innerPing("pingWhenFirstInitFailed", "https://backup.example")
            }
        }
}
