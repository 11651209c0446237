/*
 * Runs one of many unrelated deferred actions from a single Runnable: the constructor stores a
 * target object and an integer code, and run() casts the target to the type that code expects and
 * does the matching work. The two long branches build an on-disk config index for a StateMachine
 * before starting it, and pick an icon URL for an EarnTopMessageView from remote config, falling
 * back to a URL built from the session base URL's host. Other branches refresh views, run
 * animations, show the keyboard, flag database rows or tear down a web view. Each branch casts obj
 * without checking, so every caller must pair a code with an object of the matching type.
 */
package app.ads8

import android.net.Uri
import android.os.Handler
import android.os.ResultReceiver
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.context.AppState
import app.video.list.playCenterItem
import app.flow.AppContext
import animationlisteners.BoosterEndAnimatorListener
import animationlisteners.BoosterView
import com.airbnb.lottie.LottieAnimationView
import com.albevo.music.modules.login.reset.ResetInputPasswordActivity
import app.ad.ConfigKey
import app.remote.ConfigResponse
import app.crypto.AppUtils
import app.ui.EarnTopMessageView
import app.image.ImageLoader
import java.io.File
import java.io.FileOutputStream
import java.util.Arrays
import java.util.Locale
import java.util.regex.Pattern
import app.ads7.Dispatcher
import app.treasure.open.OpenFragment
import org.json.JSONObject
import playback.PlaybackUpdater
import player.Player
import app.click.SuccessPopup
import app.config.ConfigStore
import app.config4.SessionInfo
import app.video.topic.TopicVideoFluentFragment
import app.ui.view.setVisibilityState
import app.util.EmptyUtils
import ui.animation.ViewHolder
import app.tracking.CacheWebView

/**
 * Runs one deferred action on [obj], chosen by [taskCode].
 */
class TaskRunner(val obj: Any, val taskCode: Int) : Runnable {

    override fun run() {
        val code: Int = this.taskCode

        // Any code not matched below, including an unknown one, falls to the else branch, which
        // treats obj as an EarnTopMessageView.
        when (code) {
        0 -> {
            val m = (obj as StateMachine)
            // Double-checked locking, so only one Logger2 instance is created even when several
            // threads reach this point together.
            if (Logger2.instance == null) {
                synchronized(Logger2::class.java) {
                    if (Logger2.instance == null) {
                        Logger2.instance = Logger2()
                    }
                }
            }
            Logger2.log(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
            val assetName = FilePaths.dirName
            val targetDirPath = FilePaths.getBasePath()
            var copySuccess = false
            // With no asset folder name or target path, the copy is skipped, but the indexing
            // further down still runs on whatever the directory already holds.
            if (TextUtils.isEmpty(assetName) || targetDirPath == null) {
                AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())
            } else {
                val targetDir = File(targetDirPath)
                // mkdirs is tried only when the directory is missing; if it fails, no file is
                // copied.
                if (!targetDir.exists() && !targetDir.mkdirs()) {
                    AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())
                } else {
                    try {
                        val buffer = ByteArray(4096)
                        var bytesRead: Int
                        val assetManager = AppState.application.resources.assets
                        // A null listing makes the !! throw, which the catch below absorbs, so
                        // copySuccess stays false.
                        val fileList = assetManager.list(assetName)!!
                        // Copy each bundled asset that is not yet present in the target directory
                        for (fileName in fileList) {
                            val targetFilePath = "$targetDirPath${AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())}$fileName"
                            val targetFile = File(targetFilePath)
                            // Files already present are never overwritten, so files written by
                            // earlier runs are kept as they are.
                            if (!targetFile.exists()) {
                                val source = assetManager.open(assetName + AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + fileName)
                                val target = FileOutputStream(targetFilePath)
                                // read returns -1 at end of stream, so the loop stops at the first
                                // count that is not positive; a 10000-byte file is read as 4096,
                                // 4096 and 1808 bytes, then -1.
                                do {
                                    bytesRead = source.read(buffer)
                                    if (bytesRead > 0) {
                                        target.write(buffer, 0, bytesRead)
                                    }
                                } while (bytesRead > 0)
                                source.close()
                                target.close()
                            }
                        }
                        // Set only after every listed file has been handled; an exception on any
                        // file skips it.
                        copySuccess = true
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())
                        ex.message
                    }
                    if(copySuccess){
                        AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())
                    }
                }
            }
            StateMachine.logMessage(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
            val now = HashMap<String, ConfigKey>()
            val pendingFiles: MutableSet<String> = HashSet()
            // The directory is listed again here, so the index covers files copied just now and
            // files left by earlier runs.
            val pendingDirPath: String = FilePaths.getBasePath()
            val dir = File(pendingDirPath)
            if (dir.exists()) {
                val fileNames = dir.list()
                if (fileNames != null) {
                    pendingFiles.addAll(Arrays.asList(*fileNames))
                }
            }
            if (!pendingFiles.isEmpty()) {
                // File names hold the key parts; keep the highest version per key
                for (f in pendingFiles) {
                    // Each name is split with a pattern; names that give fewer than four pieces
                    // produce no key and are skipped.
                    val parts = Pattern.compile(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())).split(f)
                    val key: ConfigKey? = if(f.isNotEmpty() && parts.size >= 4) {
                        val k = ConfigKey()
                        // Only the first four pieces are used; any further pieces are ignored.
                        k.set(parts[0], parts[1], parts[2], parts[3])
                        k
                    } else {
                        null
                    }
                    if (key == null) continue
                    // Duplicates by buildKey keep the highest versionCode: with versions 3 and 5
                    // for the same key, 5 wins in either order, and on a tie the first name seen
                    // stays.
                    val pendingKey = key.buildKey()
                    if (!now.containsKey(pendingKey)) {
                        now[pendingKey] = key
                        continue
                    }
                    val existKey: ConfigKey = now[pendingKey]!!
                    if (existKey.versionCode < key.versionCode) {
                        now[pendingKey] = key
                    }
                }
            }
            // pendingByName receives the deduplicated map, one ConfigKey per built key.
            m.pendingByName = (now)
            for (existKey in now.values) {
                // configsByName is nested family, then country, then type; missing levels are
                // created here, and a later key with the same three parts replaces the earlier
                // one.
                var configMap = m.configsByName.get(existKey.family) as HashMap<String, HashMap<String, ConfigKey>>?
                if (null == configMap) {
                    configMap = HashMap()
                    m.configsByName[existKey.family] = configMap
                }
                var typeMap = configMap[existKey.country]
                if (null == typeMap) {
                    typeMap = HashMap()
                    configMap[existKey.country] = typeMap
                }
                typeMap[existKey.type] = existKey
            }
            // The state change, restore and start happen only after both maps are filled, so they
            // see the complete index.
            m.transition(StateMachine.STATE_STARTED)
            m.restore()
            m.start()}
        1 -> {
            val handler = obj as EventHandler2
            // The listener is read through get() when the task runs, so whichever listener is held
            // at that moment receives onAdClosed.
            val sdkListener = handler.listener.get()
            AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())
            sdkListener!!.onAdClosed()
        }
        12 -> {
            (obj as PlaybackUpdater).update()
        }
        15 -> {
            (obj as Player).finishPreparation()
        }
        16 -> {
            (obj as ViewHolder).refresh()
        }
        18 -> {
            val activity = obj as ResetInputPasswordActivity
            val view: View = activity.getPasswordInput()
            val context = AppContext.application
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so this yields the
            // InputMethodManager.
            val manager = context.getSystemService("input_method") as InputMethodManager
            // The view is made focusable, also in touch mode, before requestFocus, since
            // showSoftInput works on a view that holds focus.
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            // Handler() binds to the Looper of the current thread, so this branch needs to run on
            // a thread that has one.
            val handler = Handler()
            manager.showSoftInput(view, 0, showSoftInputCallback(handler))
            // In InputMethodManager, 2 is SHOW_FORCED and 1 is HIDE_IMPLICIT_ONLY, so the keyboard
            // is toggled on in forced mode after the showSoftInput request.
            manager.toggleSoftInput(2, 1)
        }
        19 -> {
            val popup = obj as SuccessPopup
            val pendingCall = popup.sheetCallback
            // Without a pending sheet callback nothing happens; otherwise its state controller is
            // set back to the callback's peekState.
            if (pendingCall != null) {
                pendingCall.stateController.setState(pendingCall.peekState)
            }
        }
        20 -> {
            val boosterView = (obj as BoosterView)
            // Rocket and rain animations are hidden and cancelled before the freeing-memory view
            // and the overlay are shown, so the two phases never play together.
            setVisibilityState(boosterView.getRocketAnimation(), false, false)
            boosterView.getRocketAnimation().cancelAnimation()
            setVisibilityState(boosterView.rainAnimation.value as LottieAnimationView, false, false)
            (boosterView.rainAnimation.value as LottieAnimationView).cancelAnimation()
            setVisibilityState(boosterView.getFreeingMemoryView(), true, false)
            // The view scales up to full size, 1.0 on both axes, from whatever scale it was left
            // at.
            boosterView.getFreeingMemoryView().animate().scaleX(1.0f).scaleY(1.0f).start()
            setVisibilityState(boosterView.overlayAnimation.value as LottieAnimationView, true, false)
            (boosterView.overlayAnimation.value as LottieAnimationView).playAnimation()
            val overlayAnimation = boosterView.overlayAnimation.value as LottieAnimationView
            // The listener is attached after playAnimation, and BoosterEndAnimatorListener
            // receives the overlay's later animator events with the BoosterView it was given.
            val listener = BoosterEndAnimatorListener(boosterView)
            overlayAnimation.addAnimatorListener(listener)
        }
        21 -> {
            setVisibilityState((obj as View),false,false)
        }
        22 -> {
            (obj as OpenFragment).keepOpenEnabled = false
        }
        23 -> {
            val target = obj as TopicVideoFluentFragment
            target.recyclerView.playCenterItem()
        }
        26 -> {
            val target = obj as Dispatcher
            val uid = SessionInfo.getInstance().uid
            // Work is done only when a sink exists and a non-empty uid is known.
            if (target.sink != null && !TextUtils.isEmpty(uid)) {
                val flagIds: List<String>? = target.sink.dao?.findActiveOfferIds(uid) as List<String>?
                if (!EmptyUtils.isEmptyCollection(flagIds)) {
                    // Duplicates are dropped while keeping first-seen order: ids a, b, a, c become
                    // a, b, c.
                    val ids = HashSet<String?>()
                    val reportedOfferIds: ArrayList<String?> = ArrayList<String?>()
                    for (offerId in flagIds!!) {
                        if (ids.contains(offerId)) {
                            continue
                        }
                        ids.add(offerId)
                        reportedOfferIds.add(offerId)
                    }
                    // Info rows are flagged first, then stage rows, both for the deduplicated ids;
                    // the null checks on dao are repeated before each call.
                    if (target.sink.dao != null && !EmptyUtils.isEmptyCollection(reportedOfferIds)) {
                        target.sink.dao!!.markInfosFlaggedByOfferIds(uid, reportedOfferIds)
                    }
                    if (target.sink.dao != null && !EmptyUtils.isEmptyCollection(reportedOfferIds)) {
                        target.sink.dao!!.markStagesFlaggedByOfferIds(uid, reportedOfferIds)
                    }
                    // Stages are marked finished for the uid whenever dao is non-null, after both
                    // flag updates.
                    if (target.sink.dao != null) {
                        target.sink.dao!!.markStagesFinished(uid)
                    }
                }
            }
        }
        27 -> {
            val webView = obj as CacheWebView
            // Loading is stopped before destroy, so no page load is still running when the web
            // view is torn down.
            webView.stopLoading()
            webView.destroy()
        }
        else -> {
            val target = obj as EarnTopMessageView

            // The whole branch runs only when this config response exists; a second lookup below
            // supplies the extras that hold the per-unit URLs.
            val responseJson = ConfigStore.Holder.instance.getValue(ConfigResponse::class.java, AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())) as ConfigResponse?
            if (responseJson != null) {
                // The country code is upper-cased so it matches the keys of the map and the cases
                // of the when below.
                val country = ConfigKey.fromLocale(AppState.application).country.uppercase(Locale.getDefault())
                var tt: String? = null
                var map: MutableMap<String,String>? = null
                val unitName = AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())
                if (!TextUtils.isEmpty(unitName)) {
                    val configResponse = ConfigStore.Holder.instance.getValue(ConfigResponse::class.java, AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())) as ConfigResponse?
                    if (configResponse != null) {
                        val ad = configResponse.extras
                        if (ad != null && ad is JSONObject) {
                            try {
                                val jsonObject = ad as JSONObject
                                val json = jsonObject.optJSONObject(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                                val unitObj = json?.optJSONObject(unitName)
                                val names = unitObj?.names()
                                // The map keeps only entries whose name and value are both
                                // non-empty; a parse exception leaves the map null.
                                if(unitObj!=null && names!=null && names.length()>0){
                                    map = HashMap()
                                    for(i in 0..<names.length()){
                                        val k = names.optString(i)
                                        if(!TextUtils.isEmpty(k)){
                                            val v = unitObj.optString(k)
                                            if(!TextUtils.isEmpty(v)){
                                                map[k]=v
                                            }
                                        }
                                    }
                                }
                            } catch (ignore: Exception) {
                                map = null
                            }
                        }

                    }
                }
                if(EmptyUtils.isEmptyMap(map)){
                    tt=null
                }else{
                    // The country-specific entry is tried first, then one fixed fallback key.
                    tt = map!![country]
                    if(TextUtils.isEmpty(tt)){
                        tt = map[AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())]
                    }
                }
                // Reached when config gives no URL, either because the map is empty or because
                // neither key has a value.
                if(TextUtils.isEmpty(tt)){
                    AppState.getSessionConfig()
                    var host: String? = null
                    if(!EmptyUtils.isEmptyCharSequence(AppState.getSessionConfig().baseUrl)){
                        val url = AppState.getSessionConfig().baseUrl
                        if(!TextUtils.isEmpty(url)){
                            try{
                                val uri = Uri.parse(url)
                                val hostTmp = uri.host
                                // The host is split with a pattern; one piece leaves host null,
                                // and an exception also leaves it null.
                                val split = if(!TextUtils.isEmpty(hostTmp)) Pattern.compile(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())).split(hostTmp!!) else null
                                // Reduce the host to its last two labels
                                host = if(split != null && split.size>1){
                                val hover = split.size
                                // With three or more pieces only the last two are kept, joined by
                                // a separator: for five pieces, pieces four and five; with exactly
                                // two pieces the whole host is used.
                                if (hover >= 3) split[hover - 2] + AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + split[hover - 1] else hostTmp
                            } else{
                                null
                            }
                            }catch (ignore: Exception){
                                host=null
                            }

                        }
                    }
                    // Without a host no URL is built, tt stays null and the icon is left
                    // unchanged.
                    if(TextUtils.isEmpty(host)){
                        tt = null
                    }else {
                        // The URL is a fixed prefix, then the host, then a fixed middle part, then
                        // a suffix chosen by country.
                        val language = StringBuilder(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                    language.append(host).append(AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                    var s: String
                    val stmt = country
                    // Two country values each get their own suffix; every other country shares the
                    // third one.
                    when (stmt) {
                        AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) -> s = AppUtils.xorDecrypt(byteArrayOf(27, -44, 1, -54, 33, -32, 70, -61, 1, -62), byteArrayOf())
                        AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) -> s = AppUtils.xorDecrypt(byteArrayOf(-12, 12, -18, 18, -59, 46, -87, 27, -18, 26), byteArrayOf())
                        else -> s = AppUtils.xorDecrypt(byteArrayOf(-92, 19, -66, 13, -98, 45, -7, 4, -66, 5), byteArrayOf())
                    }
                        tt = language.append(s).toString()
                    }
                }
                val tt1=tt
                val drawable = target.turntableIcon

                // The image is loaded only when the icon view exists and a URL was found; width
                // and height are passed as 0.
                if (drawable != null && !TextUtils.isEmpty(tt1)) {
                    ImageLoader.getInstance()
                    ImageLoader.load(tt1, 0, 0, target.turntableIcon)
                }
            }
        }}
    }

    /** Result receiver handed to the input method when showing the soft keyboard. */
    private fun showSoftInputCallback(handler: Handler): ResultReceiver {
        // The receiver overrides nothing, so results the input method sends back are delivered on
        // the handler's thread and ignored.
        return object : ResultReceiver(handler) {}
    }
}
