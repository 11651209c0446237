package app.ads4

import account.AccountStore
import android.graphics.Bitmap
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import android.os.ResultReceiver
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.core.widget.ContentLoadingProgressBar
import app.flow.AppContext
import app.context.AppState
import background.BackgroundInit
import cloudbridge.AppEventType
import cloudbridge.AppEventUserAndAppField
import cloudbridge.ConversionsApiEventField
import cloudbridge.ConversionsApiRequests
import cloudbridge.ConversionsApiSection
import cloudbridge.ConversionsApiTransformer
import cloudbridge.CustomEventField
import cloudbridge.OtherEventConstant
import cloudbridge.ResponseHandler
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.ae_2
import com.facebook.GraphRequest
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity
import crashshield.CrashShield
import dialogs.TaggedDialog
import display.ContentPresenter
import entry.EntryFragment
import errors.Throwables
import executors.CallbackExecutors
import filenames.FileNames
import forms.FormFragment
import futures.TargetFuture
import identity.IdentityReporter
import imagecache.ImageCacheLoader
import imagecache.ImageRequestListener
import imagecache.ImageSaveCallback
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutionException
import jobs.JobDispatcher
import jobs.JobQueue
import jobs.JobRunnable
import logging.LogBehavior
import media.MediaInfo
import mediaconvert.MediaConverter
import net.pubnative.lite.sdk.location.HyBidLocationManager
import net.pubnative.lite.sdk.mraid.MRAIDInterstitial
import net.pubnative.lite.sdk.mraid.MRAIDView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import overlay.TimedDialog
import pending.PendingDialogs
import popups.PopupTracker
import screens.ScreenFragment
import session.Session
import storage.MediaRepository
import threads.Threads
import warmup.Warmup
import worker.WorkerHost

class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> loadRewardedAd()
            1 -> runProgressBarTask()
            2 -> cacheNextImage()
            3 -> saveMedia()
            4 -> runAdPresenterTask()
            5 -> runAdActivityTask()
            6 -> runAdControllerTask()
            7 -> runFullscreenAdTask()
            8 -> runAdSdkTask()
            9 -> runSdkUtilityTask()
            10 -> commitPreferences()
            11 -> runSdkTask()
            12 -> runNetworkTask()
            13 -> runChartboostTask()
            14 -> flushAppEvents()
            15 -> sendConversionsApiEvents()
            16 -> releaseSession()
            17 -> startWorker()
            18 -> finishBackgroundInit()
            19 -> dismissDialog()
            20 -> dismissTimedDialog()
            21 -> showEntryKeyboard()
            22 -> showPasswordKeyboard()
            23 -> showInputKeyboard()
            24 -> showScreenContent()
            25 -> reportUserId()
            26 -> dispatchJobs()
            27 -> runLocationTask()
            28 -> runInterstitialTask()
            else -> runMraidViewTask()
        }
    }

    private fun loadRewardedAd() {
        val controller = target as RewardedAdRequest
        val maxAd = (controller.owner as RewardedAdManager).rewardedAd ?: return
        try {
            maxAd.loadAd()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private fun runProgressBarTask() {
        val progressBar = target as ContentLoadingProgressBar
        ContentLoadingProgressBar.b(progressBar)
    }

    private fun cacheNextImage() {
        val adapter = target as ImageCacheLoader
        val holder = adapter.requests.itemAt(0) as ImageCacheLoader.Request?
        if (holder != null) {
            var format = Bitmap.CompressFormat.JPEG
            var cachePath = a.b_2.j(
                byteArrayOf(),
                byteArrayOf(),
                StringBuilder().append(ImageCacheLoader.cacheDirectory()).append(FileNames.fromUrl(holder.url)),
            )
            if (holder.url.lowercase(Locale.getDefault()).contains(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))) {
                format = Bitmap.CompressFormat.PNG
                cachePath = a.b_2.j(
                    byteArrayOf(),
                    byteArrayOf(),
                    StringBuilder().append(ImageCacheLoader.cacheDirectory()).append(FileNames.fromUrl(holder.url)),
                )
            }
            ImageCacheLoader.log(
                app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + holder.url + app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + cachePath
            )
            if (File(cachePath).exists()) {
                ImageCacheLoader.log(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + cachePath)
                holder.path = cachePath
                holder.finish(null)
                val imageUrl = holder.url
                val cachedTarget = adapter.pendingRequests[imageUrl] as ImageCacheLoader.Request?
                if (cachedTarget != null) {
                    adapter.requests.discard(cachedTarget)
                    adapter.pendingRequests.remove(imageUrl)
                }
            } else {
                ImageCacheLoader.log(
                    app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + holder.url + app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + cachePath
                )
                val imageUrl = holder.url
                val callback = ImageSaveCallback(adapter, holder, cachePath, format)
                if (TextUtils.isEmpty(imageUrl)) {
                    callback.onResult(null, app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                } else if (!URLUtil.isValidUrl(imageUrl)) {
                    callback.onResult(null, app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + imageUrl)
                } else {
                    try {
                        val application = AppState.application() ?: throw NullPointerException(
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                        )
                        val requestManager = com.bumptech.glide.b_2.b(application).f.f(application)
                        val requestBuilder = com.bumptech.glide.g_2<Bitmap>(
                            requestManager.a,
                            requestManager,
                            Bitmap::class.java,
                            requestManager.b,
                        ).v(com.bumptech.glide.h_2.l)
                        val listener = ImageRequestListener(callback)
                        requestBuilder.G = null
                        requestBuilder.G = ArrayList()
                        requestBuilder.G.add(listener)
                        requestBuilder.F = imageUrl
                        requestBuilder.H = true
                        val bitmapFuture = TargetFuture<Bitmap>()
                        requestBuilder.y(bitmapFuture, bitmapFuture, requestBuilder, CallbackExecutors.immediate)
                        bitmapFuture.get()
                    } catch (throwable: ExecutionException) {
                        throwable.printStackTrace()
                    } catch (throwable: InterruptedException) {
                        throwable.printStackTrace()
                    }
                }
            }
        }
    }

    private fun saveMedia() {
        val mediaList = target as List<MediaInfo>
        val iterator = mediaList.iterator()
        while (iterator.hasNext()) {
            val mediaInfo = iterator.next()
            MediaRepository.store(MediaConverter.convert(mediaInfo))
        }
    }

    private fun runAdPresenterTask() {
        com.applovin.impl.adview.activity.b.b_2.k(target as com.applovin.impl.adview.activity.b.b_2)
    }

    private fun runAdActivityTask() {
        com.applovin.impl.adview.activity.b.f.u(target as com.applovin.impl.adview.activity.b.f)
    }

    private fun runAdControllerTask() {
        com.applovin.impl.adview.activity.b.g_2.p(target as com.applovin.impl.adview.activity.b.g_2)
    }

    private fun runFullscreenAdTask() {
        MaxFullscreenAdImpl.j(target as MaxFullscreenAdImpl)
    }

    private fun runAdSdkTask() {
        com.applovin.impl.sdk.a.b_2.e(target as com.applovin.impl.sdk.a.b_2)
    }

    private fun runSdkUtilityTask() {
        ae_2.c(target as ae_2)
    }

    private fun commitPreferences() {
        (target as SharedPreferences.Editor).commit()
    }

    private fun runSdkTask() {
        com.applovin.impl.sdk.n_2.j(target as com.applovin.impl.sdk.n_2)
    }

    private fun runNetworkTask() {
        com.applovin.impl.sdk.network.f.e(target as com.applovin.impl.sdk.network.f)
    }

    private fun runChartboostTask() {
        com.chartboost.sdk.impl.j1_2.a(target as com.chartboost.sdk.impl.j1_2)
    }

    private fun flushAppEvents() {
        val eventData = target as com.facebook.appevents.p_2
        if (!CrashShield.isBlocked(com.facebook.appevents.i_2::class.java)) {
            try {
                com.facebook.appevents.i_2.d(eventData)
            } catch (throwable: Throwable) {
                CrashShield.handle(com.facebook.appevents.i_2::class.java, throwable)
            }
        }
    }

    private fun sendConversionsApiEvents() {
        val request = target as GraphRequest
        val targetPath = request.b
        val targetSegments = targetPath?.split("/")
        if (targetSegments != null && targetSegments.size == 2) {
            val requestUrl = try {
                val credentialsRef = ConversionsApiRequests.credentials
                credentialsRef.url + "/capi/" + credentialsRef.datasetId + "/events"
            } catch (exception: UninitializedPropertyAccessException) {
                com.facebook.internal.c0_2.a_2.b(
                    LogBehavior.DEVELOPER_ERRORS,
                    "CAPITransformerWebRequests",
                    "\n Credentials not initialized Error when logging: \n%s",
                    exception,
                )
                return
            }
            val requestBody = request.c
            var eventsPayload: List<Map<String, Any?>>? = null
            if (requestBody != null) {
                val params = com.facebook.internal.m0_2.g(requestBody).toMutableMap()
                params["custom_events"] = request.e as Any
                val logBuilder = StringBuilder()
                for (key in params.keys) {
                    logBuilder.append(key)
                    logBuilder.append(" : ")
                    logBuilder.append(params[key])
                    logBuilder.append(System.getProperty("line.separator"))
                }
                com.facebook.internal.c0_2.a_2.b(
                    LogBehavior.APP_EVENTS,
                    "CAPITransformerWebRequests",
                    "\nGraph Request data: \n\n%s \n\n",
                    logBuilder,
                )

                val userProperties: MutableMap<String, Any?> = LinkedHashMap()
                val appProperties: MutableMap<String, Any?> = LinkedHashMap()
                val customEvents = ArrayList<Map<String, Any?>>()
                val installProperties: MutableMap<String, Any?> = LinkedHashMap()

                val eventNameValue = params[OtherEventConstant.EVENT.rawValue] as String
                val eventType = when (eventNameValue) {
                    "MOBILE_APP_INSTALL" -> AppEventType.MOBILE_APP_INSTALL
                    "CUSTOM_APP_EVENTS" -> AppEventType.CUSTOM
                    else -> AppEventType.OTHER
                }

                if (eventType != AppEventType.OTHER) {
                    for ((key, rawValue) in params) {
                        val attribute = AppEventUserAndAppField.values().firstOrNull { it.rawValue == key }
                        if (attribute != null) {
                            val mappings = ConversionsApiTransformer.userAndAppDataMappings
                            val attributeMapping = mappings[attribute]
                            if (attributeMapping != null) {
                                when (attributeMapping.section) {
                                    ConversionsApiSection.APP_DATA -> {
                                        val targetAttr = mappings[attribute]?.field
                                        if (targetAttr != null) {
                                            appProperties[targetAttr.rawValue] = rawValue
                                        }
                                    }
                                    ConversionsApiSection.USER_DATA -> {
                                        if (attribute == AppEventUserAndAppField.USER_DATA) {
                                            try {
                                                userProperties.putAll(com.facebook.internal.m0_2.g(JSONObject(rawValue as String)))
                                            } catch (exception: JSONException) {
                                                com.facebook.internal.c0_2.a_2.b(
                                                    LogBehavior.APP_EVENTS,
                                                    "AppEventsConversionsAPITransformer",
                                                    "\n transformEvents JSONException: \n%s\n%s",
                                                    rawValue,
                                                    exception,
                                                )
                                            }
                                        } else {
                                            val targetAttr = mappings[attribute]?.field
                                            if (targetAttr != null) {
                                                userProperties[targetAttr.rawValue] = rawValue
                                            }
                                        }
                                    }
                                    else -> Unit
                                }
                            }
                        } else {
                            val isCustomEventsKey = key == ConversionsApiSection.CUSTOM_EVENTS.rawValue
                            val isString = rawValue is String
                            if (eventType != AppEventType.CUSTOM || !isCustomEventsKey || !isString) {
                                val knownKey = ConversionsApiTransformer.OtherEventField.values().firstOrNull { it.rawValue == key }
                                if (knownKey != null) {
                                    installProperties[key] = rawValue
                                }
                            } else {
                                val appEvents = rawValue as String
                                val eventObjects = ArrayList<Map<String, Any?>>()
                                val parsedEvents: List<Map<String, Any?>>? = try {
                                    for (item in com.facebook.internal.m0_2.f(JSONArray(appEvents))) {
                                        eventObjects.add(com.facebook.internal.m0_2.g(JSONObject(item)))
                                    }
                                    eventObjects
                                } catch (exception: JSONException) {
                                    com.facebook.internal.c0_2.a_2.b(
                                        LogBehavior.APP_EVENTS,
                                        "AppEventsConversionsAPITransformer",
                                        "\n transformEvents JSONException: \n%s\n%s",
                                        appEvents,
                                        exception,
                                    )
                                    null
                                }
                                var jsonEventList: List<Map<String, Any?>>? = null
                                if (parsedEvents != null && parsedEvents.isNotEmpty()) {
                                    val transformed = ArrayList<Map<String, Any?>>()
                                    for (objMap in parsedEvents) {
                                        val attributes: MutableMap<String, Any> = LinkedHashMap()
                                        val parameters: MutableMap<String, Any> = LinkedHashMap()
                                        for (eventKey in objMap.keys) {
                                            val customName = CustomEventField.values().firstOrNull { it.rawValue == eventKey }
                                            val eventMeta = if (customName == null) null else ConversionsApiTransformer.customEventMappings[customName]
                                            if (customName != null && eventMeta != null) {
                                                val section = eventMeta.section
                                                if (section != null) {
                                                    if (section == ConversionsApiSection.CUSTOM_DATA) {
                                                        val attrName = eventMeta.field.rawValue
                                                        attributes[attrName] = ConversionsApiTransformer.transformValue(objMap[eventKey] as Any, eventKey) as Any
                                                    }
                                                } else {
                                                    try {
                                                        val parameterName = eventMeta.field.rawValue
                                                        if (customName == CustomEventField.EVENT_NAME && objMap[eventKey] as String? != null) {
                                                            var eventName = objMap[eventKey] as String
                                                            val nameMappings = ConversionsApiTransformer.eventNameMappings
                                                            if (nameMappings.containsKey(eventName)) {
                                                                val mapping = nameMappings[eventName]
                                                                eventName = if (mapping == null) "" else mapping.rawValue
                                                            }
                                                            parameters[parameterName] = eventName
                                                        } else if (customName == CustomEventField.EVENT_TIME && objMap[eventKey] as Int? != null) {
                                                            parameters[parameterName] = ConversionsApiTransformer.transformValue(objMap[eventKey] as Any, eventKey) as Any
                                                        }
                                                    } catch (ex: ClassCastException) {
                                                        com.facebook.internal.c0_2.a_2.b(
                                                            LogBehavior.APP_EVENTS,
                                                            "AppEventsConversionsAPITransformer",
                                                            "\n transformEvents ClassCastException: \n %s ",
                                                            Throwables.stackTrace(ex),
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        if (attributes.isNotEmpty()) {
                                            parameters[ConversionsApiSection.CUSTOM_DATA.rawValue] = attributes
                                        }
                                        transformed.add(parameters)
                                    }
                                    jsonEventList = transformed
                                }
                                if (jsonEventList != null) {
                                    customEvents.addAll(jsonEventList)
                                }
                            }
                        }
                    }
                }
                if (eventType != AppEventType.OTHER) {
                    val installTime = params[OtherEventConstant.INSTALL_EVENT_TIME.rawValue]
                    val eventMapping: MutableMap<String, Any?> = LinkedHashMap()
                    eventMapping[OtherEventConstant.ACTION_SOURCE.rawValue] = OtherEventConstant.APP.rawValue
                    eventMapping[ConversionsApiSection.USER_DATA.rawValue] = userProperties
                    eventMapping[ConversionsApiSection.APP_DATA.rawValue] = appProperties
                    eventMapping.putAll(installProperties)
                    eventsPayload = when (eventType) {
                        AppEventType.MOBILE_APP_INSTALL -> {
                            if (installTime == null) {
                                null
                            } else {
                                val installMap: MutableMap<String, Any?> = LinkedHashMap()
                                installMap.putAll(eventMapping)
                                installMap[ConversionsApiEventField.EVENT_NAME.rawValue] = OtherEventConstant.MOBILE_APP_INSTALL.rawValue
                                installMap[ConversionsApiEventField.EVENT_TIME.rawValue] = installTime
                                listOf(installMap)
                            }
                        }
                        AppEventType.CUSTOM -> {
                            if (customEvents.isEmpty()) {
                                null
                            } else {
                                val finalList = ArrayList<Map<String, Any?>>()
                                for (customEvent in customEvents) {
                                    val singleEventMap: MutableMap<String, Any?> = LinkedHashMap()
                                    singleEventMap.putAll(eventMapping)
                                    singleEventMap.putAll(customEvent)
                                    finalList.add(singleEventMap)
                                }
                                finalList
                            }
                        }
                        else -> null
                    }
                }
            }
            if (eventsPayload != null) {
                ConversionsApiRequests.events.addAll(eventsPayload)
                // keep at most the newest 1000 events
                val diff = Math.max(0, ConversionsApiRequests.events.size - 1000)
                if (diff > 0) {
                    ConversionsApiRequests.events = ConversionsApiRequests.events.drop(diff) as MutableList<Map<String, Any?>>
                }
                val sliceCount = Math.min(ConversionsApiRequests.events.size, 10)
                val slice = ConversionsApiRequests.events.slice(IntRange(0, sliceCount - 1))
                ConversionsApiRequests.events.subList(0, sliceCount).clear()
                val eventsArr = JSONArray(slice)
                val endpointParams = mapOf(
                    "data" to eventsArr,
                    "accessKey" to ConversionsApiRequests.credentials.accessKey,
                )
                val queryObject = JSONObject(endpointParams)
                com.facebook.internal.c0_2.a_2.b(
                    LogBehavior.APP_EVENTS,
                    "CAPITransformerWebRequests",
                    "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                    requestUrl,
                    request,
                    queryObject.toString(2),
                )
                val queryString = queryObject.toString()
                val headerMap = Collections.singletonMap("Content-Type", "application/json")
                val requestCallback = ResponseHandler(slice)
                try {
                    val connection = (URL(requestUrl).openConnection() as HttpURLConnection).apply { requestMethod = "POST" }
                    headerMap.keys.forEach { key -> connection.setRequestProperty(key, headerMap[key]) }
                    connection.apply {
                        doOutput = requestMethod == "POST" || requestMethod == "PUT"
                        connectTimeout = 60000
                    }
                    val outputStream = BufferedOutputStream(connection.outputStream)
                    val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                    writer.write(queryString)
                    writer.flush()
                    writer.close()
                    outputStream.close()
                    val builder2 = StringBuilder()
                    if (ConversionsApiRequests.acceptableStatusCodes.contains(connection.responseCode)) {
                        val reader = BufferedReader(InputStreamReader(connection.inputStream, "UTF-8"))
                        reader.use {
                            var line = it.readLine()
                            while (line != null) {
                                builder2.append(line)
                                line = it.readLine()
                            }
                        }
                    }
                    val response = builder2.toString()
                    com.facebook.internal.c0_2.a_2.b(
                        LogBehavior.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "\nResponse Received: \n%s\n%s",
                        response,
                        connection.responseCode,
                    )
                    requestCallback.invoke(response, connection.responseCode)
                } catch (failure: UnknownHostException) {
                    com.facebook.internal.c0_2.a_2.b(
                        LogBehavior.APP_EVENTS,
                        "CAPITransformerWebRequests",
                        "Connection failed, retrying: \n%s",
                        failure.toString(),
                    )
                    requestCallback.invoke(null, 503)
                } catch (failure: IOException) {
                    com.facebook.internal.c0_2.a_2.b(
                        LogBehavior.DEVELOPER_ERRORS,
                        "CAPITransformerWebRequests",
                        "Send to server failed: \n%s",
                        failure.toString(),
                    )
                }
            }
        } else {
            com.facebook.internal.c0_2.a_2.b(
                LogBehavior.DEVELOPER_ERRORS,
                "CAPITransformerWebRequests",
                "\n GraphPathComponents Error when logging: \n%s",
                request,
            )
        }
    }

    private fun releaseSession() {
        val closeTask = (target as Session.Callback).`this$0`
        if (closeTask.handle != null) {
            closeTask.release()
        }
    }

    private fun startWorker() {
        val recorder = target as WorkerHost
        recorder.worker.start()
    }

    private fun finishBackgroundInit() {
        val thread = target as HandlerThread
        BackgroundInit.instance.start()
        Warmup.getInstance().warmUp()
        thread.quitSafely()
    }

    private fun dismissDialog() {
        val tag = target as String?
        if (tag == null) return
        val dialog = TaggedDialog.shownDialogs.remove(tag) as TaggedDialog?
        if (dialog != null) {
            dialog.dismissAllowingStateLoss()
        } else {
            PendingDialogs.cancel(tag)
            PopupTracker.forget(tag)
        }
    }

    private fun dismissTimedDialog() {
        val dialog = target as TimedDialog
        TimedDialog.handler.removeCallbacks(dialog.timeoutRunnable)
        dialog.onFinish.invoke()
        dialog.dismiss()
    }

    private fun showEntryKeyboard() {
        val fragment = target as EntryFragment
        fragment.entryView().isFocusable = true
        fragment.entryView().isFocusableInTouchMode = true
        fragment.entryView().requestFocus()
        val view = fragment.entryView()
        val context = AppContext.application
        val imeManager = context.getSystemService("input_method") as InputMethodManager
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val runner = Handler()
        imeManager.showSoftInput(view, 0, object : ResultReceiver(runner) {})
        imeManager.toggleSoftInput(2, 1)
    }

    private fun showPasswordKeyboard() {
        val activity = target as SignUpInputPasswordActivity
        val password = activity.form().passwordField()
        val context = AppContext.application
        val imeManager = context.getSystemService("input_method") as InputMethodManager
        password.isFocusable = true
        password.isFocusableInTouchMode = true
        password.requestFocus()
        val runner = Handler()
        imeManager.showSoftInput(password, 0, object : ResultReceiver(runner) {})
        imeManager.toggleSoftInput(2, 1)
    }

    private fun showInputKeyboard() {
        val fragment = target as FormFragment
        fragment.inputView().isFocusable = true
        fragment.inputView().isFocusableInTouchMode = true
        fragment.inputView().requestFocus()
        val view = fragment.inputView()
        val context = AppContext.application
        val imeManager = context.getSystemService("input_method") as InputMethodManager
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val runner = Handler()
        imeManager.showSoftInput(view, 0, object : ResultReceiver(runner) {})
        imeManager.toggleSoftInput(2, 1)
    }

    private fun showScreenContent() {
        val fragment = target as ScreenFragment
        ContentPresenter.present(fragment.content())
    }

    private fun reportUserId() {
        val tracker = target as IdentityReporter
        val userId = AccountStore.getInstance().userId()
        if (tracker.state != null && !TextUtils.isEmpty(userId)) {
            tracker.state.listener?.setUserId(userId)
            tracker.state.listener?.identify(userId)
        }
    }

    private fun dispatchJobs() {
        val task = target as JobDispatcher
        while (task.running.get()) {
            if (task.queue.isEmpty()) {
                Threads.pause(307L)
                continue
            }
            val request = task.queue.poll() as JobQueue.Job?
            if (request == null) {
                Threads.pause(307L)
                continue
            }
            task.executor.execute(JobRunnable(request))
        }
    }

    private fun runLocationTask() {
        val manager = target as HyBidLocationManager
        HyBidLocationManager.c(manager)
    }

    private fun runInterstitialTask() {
        val interstitial = target as MRAIDInterstitial
        MRAIDInterstitial.j(interstitial)
    }

    private fun runMraidViewTask() {
        val view = target as MRAIDView
        MRAIDView.e(view)
    }
}
