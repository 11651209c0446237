/*
 * Runs as a coroutine block after a download completes. It calls onSuccess at once, waits two
 * seconds, then removes the progress view from its parent if it still has one.
 */
package app.download

import android.view.View
import android.view.ViewGroup
import download.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressHideTask(
    private val task: DownloadTask,
    private val onSuccess: () -> Unit,
    private val progressView: View
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        scope: CoroutineScope
    ) {
        val localPath = task.localPath
        onSuccess()
        delay(2000L)
        with(progressView) {
            val parent = parent as? ViewGroup
            parent?.removeView(progressView)
        }
    }
}
