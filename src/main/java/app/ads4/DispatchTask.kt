/*
 * Runs one of several unrelated jobs, chosen by an integer kind. Each DispatchTask pairs a target
 * object with a kind, and run casts that target to the type the kind expects before acting on it.
 * The jobs include loading a rewarded ad, caching an image through Glide, storing converted media,
 * committing preferences, flushing Facebook app events, closing dialogs, raising the soft keyboard
 * and feeding a job executor. Instances share no state of their own, only the singletons and
 * static registries the branches touch. A target of the wrong type for its kind fails with
 * ClassCastException when run executes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import app.flow.AppContext
import app.context.AppState
import background.BackgroundInit
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity
import pagedialog.PageDialogFragment
import display.ContentPresenter
import app.login.signin.SignUpInputPhoneFragment
import app.signup.SignUpFragment
import identity.IdentityReporter
import app.share.ImageCache
import codec.ImageCodec
import com.bumptech.glide.Glide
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
import media.MediaInfo
import mediaconvert.MediaConverter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import overlay.TimedDialog
import app.meldetro.ViewRegistry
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
        // Kinds with no branch, such as 1, 4 to 9 and 11 to 13, match nothing, so run returns
        // without doing anything.
        when (kind) {
            0 -> loadRewardedAd()
            2 -> cacheNextImage()
            3 -> saveMedia()
            10 -> commitPreferences()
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
        }
    }

    private fun loadRewardedAd() {
        val controller = target as RewardedAdBridge
        // Returns early when the wrapper holds no rewarded ad. Any throwable from loadAd is
        // printed and swallowed, so whoever posted this task never sees a failure.
        val maxAd = (controller.host as RewardedAdWrapper).rewardedAd ?: return
        try {
            maxAd.loadAd()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private fun cacheNextImage() {
        val adapter = target as ImageCache
        // Only the entry the LRU cache returns for index 0 is handled on each run. A null entry
        // makes this kind a no-op.
        val holder = adapter.lruCache.get2(0) as ImageCache.CacheEntry?
        if (holder != null) {
            var format = Bitmap.CompressFormat.JPEG
            var cachePath = StringBuilder().append(ImageCache.getCacheDir()).append(ImageCodec.digestString(holder.url))
                .append(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())).toString()
            // URLs whose lowercase form contains the marker switch to PNG. The cache path is
            // rebuilt with a different suffix, so the PNG and JPEG copies of one URL never share a
            // file.
            if (holder.url.lowercase(Locale.getDefault()).contains(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))) {
                format = Bitmap.CompressFormat.PNG
                cachePath = StringBuilder().append(ImageCache.getCacheDir()).append(ImageCodec.digestString(holder.url))
                    .append(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf())).toString()
            }
            ImageCache.log(
                app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + holder.url + app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + cachePath
            )
            // Cache hit: the entry takes the existing file path and its listeners are notified. It
            // is then removed from both the LRU list and the URL map, so it will not be picked
            // again.
            if (File(cachePath).exists()) {
                ImageCache.log(app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + cachePath)
                holder.path = cachePath
                holder.notifyListeners(null)
                val imageUrl = holder.url
                // The lookup is by URL and not by holder, so whatever entry is currently mapped
                // under that URL is the one removed from both structures.
                val cachedTarget = adapter.entries[imageUrl] as ImageCache.CacheEntry?
                if (cachedTarget != null) {
                    adapter.lruCache.remove2(cachedTarget)
                    adapter.entries.remove(imageUrl)
                }
            } else {
                ImageCache.log(
                    app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + holder.url + app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + cachePath
                )
                val imageUrl = holder.url
                val callback = ImageSaveCallback(adapter, holder, cachePath, format)
                // Empty and malformed URLs never reach Glide. The callback gets a null result plus
                // a message, which includes the URL in the malformed case.
                if (TextUtils.isEmpty(imageUrl)) {
                    callback.onResult(null, app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()))
                } else if (!URLUtil.isValidUrl(imageUrl)) {
                    callback.onResult(null, app.crypto.AppUtils.xorDecrypt(byteArrayOf(), byteArrayOf()) + imageUrl)
                } else {
                    try {
                        // A missing application throws here, outside the catch clauses below, so
                        // the NullPointerException escapes run.
                        val application = AppState.getApplication() ?: throw NullPointerException(
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                        )
                        val listener = ImageRequestListener(callback)
                        // submit().get() blocks until Glide finishes, so this kind must run off
                        // the main thread. The result reaches the callback through the listener,
                        // and the value returned here is discarded.
                        Glide.with(application).asBitmap().load(imageUrl).listener(listener).submit().get()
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
            // Items are converted and stored one at a time in list order. An empty list stores
            // nothing, and an exception from either call stops the remaining items.
            MediaRepository.store(MediaConverter.convert(mediaInfo))
        }
    }

    private fun commitPreferences() {
        (target as SharedPreferences.Editor).commit()
    }

    private fun flushAppEvents() {
        AppEventQueue.flushAndWait(target as FlushReason)
    }

    private fun sendConversionsApiEvents() {
        AppEventsConversionsAPITransformerWebRequests.transformGraphRequestAndSendToCAPIGEndPoint(target as GraphRequest)
    }

    private fun releaseSession() {
        val closeTask = (target as Session.Callback).`this$0`
        // Release happens only while a handle is present, so a session that was never opened is
        // left alone.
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
        // quitSafely comes after both start calls, so the thread's looper stops only once they
        // return. Messages already due on that looper still run.
        thread.quitSafely()
    }

    private fun dismissDialog() {
        val tag = target as String?
        if (tag == null) return
        // remove takes the dialog out of the registry before dismissing it, so a second dismiss
        // for the same tag falls through to the else branch. dismissAllowingStateLoss still works
        // after the host has saved its state.
        val dialog = PageDialogFragment.instances.remove(tag)
        if (dialog != null) {
            dialog.dismissAllowingStateLoss()
        } else {
            // With no dialog registered under the tag, the tag is treated as the key for an ad and
            // a registered view, and both are cleaned up.
            app.ads.AdManager.destroyAd(tag)
            ViewRegistry.removeView(tag)
        }
    }

    private fun dismissTimedDialog() {
        val dialog = target as TimedDialog
        // The pending timeout is cancelled first so it cannot fire after this manual finish.
        // onFinish runs before the dialog is dismissed.
        TimedDialog.handler.removeCallbacks(dialog.timeoutRunnable)
        dialog.onFinish.invoke()
        dialog.dismiss()
    }

    private fun showEntryKeyboard() {
        val fragment = target as SignUpInputPhoneFragment
        fragment.entryView().isFocusable = true
        fragment.entryView().isFocusableInTouchMode = true
        fragment.entryView().requestFocus()
        val view = fragment.entryView()
        val context = AppContext.application
        val imeManager = context.getSystemService("input_method") as InputMethodManager
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Handler() binds to the calling thread's Looper, so this kind must run on a thread that
        // has one, normally the main thread.
        val runner = Handler()
        // Focus is requested before showSoftInput because the input method attaches to the focused
        // view.
        imeManager.showSoftInput(view, 0, object : ResultReceiver(runner) {})
        imeManager.toggleSoftInput(2, 1)
    }

    private fun showPasswordKeyboard() {
        val activity = target as SignUpInputPasswordActivity
        // Same sequence as the phone entry: make the field focusable, focus it, request the
        // keyboard, then toggle it.
        val password = activity.getPasswordInput()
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
        val fragment = target as SignUpFragment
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
        // Both the reporter state and a non-empty user id are required. The nullable listener
        // skips each call on its own when absent.
        if (tracker.state != null && !TextUtils.isEmpty(userId)) {
            tracker.state.listener?.setUserId(userId)
            tracker.state.listener?.identify(userId)
        }
    }

    private fun dispatchJobs() {
        val task = target as JobDispatcher
        // Runs until running turns false, which is checked once per pass, so this task occupies
        // its thread for the dispatcher's whole lifetime.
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
            // Each job is wrapped in a JobRunnable and handed to the executor, so this loop never
            // runs job code itself.
            task.executor.execute(JobRunnable(request))
        }
    }
}
