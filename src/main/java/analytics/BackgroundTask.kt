package analytics

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.context.WorkExecutors
import app.dispatch.DispatchTask3
import app.ads4.TaskRunnable
import app.ads4.TaskRunner2
import app.ui.AdUrlBuilder
import app.ui.DismissListener
import app.ui.FullscreenViewDialog
import app.ui.LabelState
import app.ui.LoadingDialog
import app.ui.VideoPlayerView
import com.google.android.exoplayer2.ExoPlayer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import albevo.tick.kypolaris.R
import network.CallbackTypeReference
import network.HttpResult
import network.LoggingFutureTask
import network.TaskExecutor
import network.ThreadType
import network.TypeReference
import org.json.JSONException
import org.json.JSONObject
import com.google.android.exoplayer2.source.MediaSource

/**
 * Runnable that performs one of several deferred tasks, selected by [caseId].
 */
class BackgroundTask(private val receiver: Any?, private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val fourthArg: Any?, private val caseId: Int) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val obfUrl = receiver as URL
                @Suppress("UNCHECKED_CAST")
                val result = firstArg as Ref.ObjectRef<String>
                val obfKeyName = secondArg as String
                val lock = thirdArg as ReentrantLock
                val condition = fourthArg as Condition
                val conn = obfUrl.openConnection() as HttpURLConnection
                try {
                    val inputStream = conn.inputStream
                    val reader = java.io.InputStreamReader(inputStream, kotlin.text.Charsets.UTF_8)
                    val content = reader.buffered().readText()
                    conn.inputStream.close()
                    val json = JSONObject(content)
                    result.element = json.optString(obfKeyName)
                } catch (e: Exception) {
                    Log.d(AppUtils::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    conn.disconnect()
                    lock.withLock {
                        condition.signal()
                    }
                }
            }
            1 -> {
                val executor = receiver as TaskExecutor
                @Suppress("UNCHECKED_CAST")
                val task = firstArg as LoggingFutureTask<Any?>
                val taskType = secondArg as ThreadType
                val callbackType = thirdArg as ThreadType
                @Suppress("UNCHECKED_CAST")
                val typeRef = fourthArg as TypeReference<Any?>?
                try {
                    task.run()
                    val result = task.get()
                    if (typeRef != null) {
                        if (taskType == callbackType) {
                            (typeRef as CallbackTypeReference).callback?.onSuccess(result as HttpResult)
                        }
                        executor.executorFor(callbackType).execute(DispatchTask3(typeRef, result, 19))
                    }
                } catch (e1: Exception) {
                    if (typeRef != null) {
                        if (taskType == callbackType) {
                            typeRef as CallbackTypeReference
                            typeRef.callback?.onError(e1)
                        }
                        executor.executorFor(callbackType).execute(TaskRunnable(typeRef, e1, 19))
                    }
                }
            }
            2 -> {
                val dialogMgr = receiver as AdUrlBuilder
                val activity = firstArg as Activity?
                val obfTag = secondArg as String
                val rootView = thirdArg as View
                val jsonConfig = fourthArg as String

                if (activity == null || activity.isFinishing) return

                var dialog = dialogMgr.dialogs[obfTag] as Dialog?
                if (dialog == null) {
                    val config: LabelState? = try {
                        val json = JSONObject(jsonConfig)
                        val state = LabelState()
                        state.label = json.optString(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                        state.enabled = json.optBoolean(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                        json.optString(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                        json.optBoolean(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                        state
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    }
                    if (config != null) {
                        dialog = if (TextUtils.isEmpty(config.label)) {
                            val loading = LoadingDialog(activity, rootView, config)
                            dialogMgr.dialogs[obfTag] = loading
                            loading.setOnDismissListener(DismissListener(dialogMgr, obfTag))
                            loading
                        } else if (app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) == config.label) {
                            val fullscreen = FullscreenViewDialog(activity, rootView, config)
                            dialogMgr.dialogs[obfTag] = fullscreen
                            fullscreen
                        } else {
                            null
                        }
                    }
                }

                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            }
            else -> {
                val playerView = receiver as VideoPlayerView
                val context = firstArg as Context
                val mediaSource = secondArg as MediaSource.Factory
                val loopingPlayer = thirdArg as MediaSource
                val layoutParams = fourthArg as ConstraintLayout.LayoutParams

                try {
                    val builder = ExoPlayer.Builder(context)
                    builder.setMediaSourceFactory(mediaSource)
                    val player = builder.build()
                    playerView.exoPlayer = player
                    player.setRepeatMode(1)
                    player.setMediaSource(loopingPlayer)
                    player.addListener(playerView.listener)
                    playerView.setResizeMode(3)
                    playerView.hideController()
                    playerView.id = R.id.vs_playerView
                    playerView.setLayoutParams(layoutParams)
                    playerView.setPlayer(player)
                    player.prepare()
                } catch (e: Exception) {
                    return
                }
                WorkExecutors.execute(TaskRunner2(playerView, 21))
            }
        }
    }
}
