/*
 * Runs one of two jobs chosen by caseId, taking its typed inputs from five untyped constructor
 * arguments. Case 0 fetches a JSON document from a URL on the calling thread, copies one string
 * field into a shared Ref holder, and then signals a Condition under its ReentrantLock so that a
 * thread waiting on it can read the result. Case 2 finds or builds a Dialog for a tag in the
 * AdUrlBuilder's dialog map and shows it. Any other caseId does nothing.
 */
package analytics

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.ui.AdUrlBuilder
import app.ui.DismissListener
import app.ui.FullscreenViewDialog
import app.ui.LabelState
import app.ui.LoadingDialog
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred tasks, selected by [caseId].
 */
class BackgroundTask(private val receiver: Any?, private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?, private val fourthArg: Any?, private val caseId: Int) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                // Each cast throws ClassCastException if the arguments passed for this case have
                // other types.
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
                    // optString gives an empty string, not null, when the key is absent or the
                    // body has no such field.
                    result.element = json.optString(obfKeyName)
                } catch (e: Exception) {
                    // Any failure in the request or the parse leaves result.element as it was, so
                    // the waiting thread must handle an unchanged value.
                    Log.d(AppUtils::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    conn.disconnect()
                    // Signalling in finally wakes the waiter on success and on failure alike, and
                    // Condition.signal needs the lock held, hence withLock; only one waiting
                    // thread is woken.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }
            2 -> {
                val dialogMgr = receiver as AdUrlBuilder
                val activity = firstArg as Activity?
                val obfTag = secondArg as String
                val rootView = thirdArg as View
                val jsonConfig = fourthArg as String

                // With no live Activity, nothing is looked up, created or shown.
                if (activity == null || activity.isFinishing) return

                // A dialog already stored under this tag is reused, so the JSON is parsed only
                // while no dialog exists for the tag.
                var dialog = dialogMgr.dialogs[obfTag] as Dialog?
                if (dialog == null) {
                    // Malformed JSON gives a null config, and then no dialog is created, stored or
                    // shown.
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
                        // An empty label gives a LoadingDialog, and a label equal to the decrypted
                        // constant gives a FullscreenViewDialog. Any other label gives null, so
                        // nothing is stored and the next run parses again. Only the loading dialog
                        // gets a DismissListener tied to this tag.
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

                // The isShowing check stops a reused dialog from being shown a second time.
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
            }
        }
    }
}
