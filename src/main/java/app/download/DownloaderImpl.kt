/*
 * Starts downloads through the system DownloadManager and shows their progress on screen.
 * buildPayload turns a URL and title into a download request and records the new id.
 * notifyDownload saves that id with its share info. When the host screen later calls showFragment
 * or launchActivity, the saved entry is read back, and the download is looked up on the IO
 * dispatcher. If it is still running, a progress view is added to the screen and a polling
 * coroutine is started in this object's own scope. Otherwise the share prompt can be queued for
 * the current activity.
 */
package app.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.download.progress.DownloadProgressView
import app.download.progress.CallbackClickListener
import app.download.query.DownloadTaskQuery
import app.download.query.RunningDownloadsQuery
import app.persist.PersistentManager
import app.share2.ShareInfo
import app.util.dimen.dp
import coil.Coil
import coil.request.ImageRequest
import com.albevo.music.foundation.download.impl.R
import download.DownloadIndicator as DownloadMarkerView
import download.NavigationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import settings.AppConfig

class DownloaderImpl : NavigationHelper {

    @JvmField var lastDownloadId = 0L

    /**
     * Uses a SupervisorJob so one failing observer does not cancel the others. The scope is tied
     * to no lifecycle, so observers outlive the screen that started them.
     */
    private val scope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }

    /**
     * Holds every id enqueued by buildPayload, in insertion order. A repeated id is kept once.
     */
    @JvmField val downloadIds = LinkedHashSet<Long>()

    /**
     * Enqueues a new download only when ignoreDownloading is set or no download is running. The
     * Result holds the DownloadManager id, or the failure.
     */
    override fun buildPayload(
        ctx: Context,
        url: String,
        title: String,
        mimeType: String?,
        ignoreDownloading: Boolean
    ): Result<Long> = if (ignoreDownloading || !hasActiveDownloads(ctx)) {
        val uri = Uri.parse(url)
        val suffix = uri.lastPathSegment.orEmpty()
            .substringAfterLast(".", "")
        // Strips line breaks, tabs, dots and slashes so the title cannot add path levels or extra
        // extensions. It then keeps 20 characters and appends the suffix, so "My.Song/Live" with
        // "mp4" becomes "MySongLive.mp4".
        val fileName =
            title
                .replace("\n", "")
                .replace("\t", "")
                .replace("\r", "")
                .replace(".", "")
                .replace("/", "")
                .replace("\\", "")
                .take(20)
                .plus(if (suffix.isEmpty()) "" else ".")
                .plus(suffix)
        // Without an explicit type, "mp4" becomes "video/mp4". With neither a type nor a suffix,
        // the value is null.
        val mime = mimeType ?: suffix.takeIf { it.isNotEmpty() }?.let { "video/$it" }
        val request = DownloadManager.Request(uri).apply {
            setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, fileName)
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setVisibleInDownloadsUi(true)
            setMimeType(mime)
            setTitle(fileName)
        }
        // An exception from getting the manager or from enqueue becomes a failed Result. The id is
        // recorded only after enqueue succeeds.
        runCatching {
            val downloadManager = downloadManager(ctx)
            val downloadId = downloadManager.enqueue(request)
            downloadIds.add(downloadId)
            downloadId
        }
    } else {
        // A download is already running, so the failure carries the localized "downloading"
        // message.
        val error = IllegalStateException(
            ctx.getString(R.string.music_download_downloading)
        )
        Result.failure(error)
    }

    /**
     * Stores the download id together with its share info as "id|shareInfo".
     */
    override fun notifyDownload(id: Long, shareInfo: String) {
        // performInflateDownloadProgressIfNeeded reads this key back and parses the id from the
        // text before the first "|".
        PersistentManager.InstanceHolder.instance.getPersistent(DownloadTag::class.java).putString(
            "currentIdAndShareInfo", "$id|$shareInfo"
        )
    }

    /**
     * Does nothing unless enableTrace is on, the owner's root view is a FrameLayout, no
     * DownloadMarkerView child is present and a saved entry exists. It then decides between adding
     * a progress view and showing the share prompt.
     */
    private fun performInflateDownloadProgressIfNeeded(
        lifecycleOwner: LifecycleOwner,
        activity: FragmentActivity,
        showShareIfDownloaded: Boolean,
        onSuccess: () -> Unit
    ) {
        if (!PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).enableTrace) {
            return
        }
        val container = when (lifecycleOwner) {
            is FragmentActivity -> {
                val contentView = lifecycleOwner.findViewById<View>(
                    android.R.id.content
                )
                // An activity whose content view is not a FrameLayout gets no progress view.
                contentView as? FrameLayout ?: return
            }

            is Fragment -> {
                val frameLayout = lifecycleOwner.view
                frameLayout as? FrameLayout ?: return
            }

            else -> return
        }
        container.run {
            // The return leaves the whole method, not just the loop, so an existing marker view
            // stops a second one from being added.
            children.forEach { child ->
                if (child is DownloadMarkerView) {
                    return
                }
            }
            val persistent = PersistentManager.InstanceHolder.instance.getPersistent(DownloadTag::class.java)
            val idShareInfo = persistent.getString("currentIdAndShareInfo", "")
            if (idShareInfo.isEmpty()) {
                return
            }

            // A missing or non-numeric id becomes 0. For example, "42|{...}" gives 42.
            val downloadId = idShareInfo.substringBefore("|").toLongOrNull() ?: 0L
            // If the string has no "|", substringAfter returns the whole string, which is then
            // parsed as JSON.
            val shareInfo = ShareInfo.gson.value.fromJson(
                idShareInfo.substringAfter("|"), ShareInfo::class.java
            )

            val cover = shareInfo.cover
            lifecycleOwner.lifecycleScope.launch {
                flow {
                    // A failed query counts the same as a finished download.
                    val downloadTask = try {
                        DownloadTaskQuery(
                            downloadManager(container.context)
                        ).query(downloadId)
                    } catch (e: Exception) {
                        null
                    }
                    emit(downloadTask != null)
                }.flowOn(Dispatchers.IO)
                    .catch { error ->
                        Log.e("DownloaderImpl", "inflateDownloadProgress error, ", error)
                        // Errors raised upstream are logged and turned into false, so the
                        // collector still runs.
                        emit(false)
                    }
                    .collect { isDownloading ->
                        if (!isDownloading) {
                            // The share prompt gets the whole saved "id|shareInfo" string, not
                            // just the share part.
                            if (showShareIfDownloaded) {
                                showProgressWhenResumed(idShareInfo)
                            }
                            return@collect
                        }
                        val progressView = DownloadProgressView(
                            activity, null
                        )
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                        ).also {
                            // Places the progress view 173 dp below the top of the container.
                            it.topMargin = 173f.dp
                            addView(progressView, it)
                        }
                        with(progressView) {
                            // Reloads the cover through Coil only when it differs from the current
                            // label.
                            if (label != cover) {
                                label = cover
                                val coverImage = hole
                                val imageLoader = Coil.imageLoader(coverImage.context)
                                val request = ImageRequest.Builder(coverImage.context)
                                    .data(cover)
                                    .target(coverImage)
                                    .build()
                                imageLoader.enqueue(request)
                            }
                            // The cancel button runs ClearDownloadTask with this downloader, the
                            // container and the download id.
                            val clickCancel = ClearDownloadTask(this@DownloaderImpl, container, downloadId)
                            val cancel = cancelView.value
                            cancel.setOnClickListener(
                                CallbackClickListener(cancel, clickCancel)
                            )
                            val ctx = container.context
                            DownloadProgressHandler(
                                this,
                                progressView,
                                activity,
                                onSuccess
                            ).apply {
                                val command = this
                                // A one-element array gives the completion handler and the
                                // observer the same mutable flag object.
                                val isActive = booleanArrayOf(true)
                                val completeHandler =
                                    DownloadCompleteHandler(
                                        isActive, command, this@DownloaderImpl, downloadId, ctx
                                    )
                                // Built with the download id, the 1000L value and the completion
                                // handler that receives the query results.
                                val downloadTaskObserver = ObserveDownloadsCoroutine(
                                    isActive,
                                    DownloadTaskQuery(downloadManager(ctx)), downloadId,
                                    1000L, completeHandler
                                )
                                // Launched in this object's scope, not the lifecycleScope, so
                                // polling continues after the owner is destroyed.
                                scope.launch(
                                    block = downloadTaskObserver,
                                )
                            }
                        }
                    }
            }
        }
    }

    override fun showFragment(
        fragment: Fragment,
        onSuccess: () -> Unit
    ) {
        val activity = fragment.requireActivity()
        // Passes false, so a finished download never shows the share prompt from a fragment.
        performInflateDownloadProgressIfNeeded(fragment, activity, false, onSuccess)
    }

    override fun launchActivity(
        activity: FragmentActivity, ignoreDownloading: Boolean, onSuccess: () -> Unit
    ) {
        // The caller's ignoreDownloading value is passed as showShareIfDownloaded.
        performInflateDownloadProgressIfNeeded(activity, activity, ignoreDownloading, onSuccess)
    }

    private fun showProgressWhenResumed(
        shareInfo: String,
    ) {
        // Does nothing when there is no tracked activity, it is not a FragmentActivity, or the
        // string is empty.
        val activity = ActivityTracker.currentActivity?.get() as? FragmentActivity
        if (activity != null && shareInfo.isNotEmpty()) {
            // The block runs only once the activity is resumed.
            activity.lifecycleScope.launchWhenResumed(
                block = ShareDownloadedCoroutine(shareInfo, activity)
            )
        }
    }

    companion object {

        /** Java form of the share prompt step, for the download completion handler. */
        @JvmStatic fun showProgressWhenResumed(downloader: DownloaderImpl, shareInfo: String) =
            downloader.showProgressWhenResumed(shareInfo)

        /**
         * A failing query counts as no running downloads, so buildPayload is then allowed to
         * enqueue.
         */
        @JvmStatic fun hasActiveDownloads(ctx: Context): Boolean {
            val downloads = try {
                RunningDownloadsQuery(
                    downloadManager(ctx)
                ).invoke()
            } catch (e: Exception) {
                emptyMap()
            }
            return downloads.isNotEmpty()
        }
    }
}
