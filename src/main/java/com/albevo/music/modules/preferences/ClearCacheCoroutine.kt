/*
 * Deletes the app's cache directory on the IO dispatcher, then, back on the caller's context, asks
 * the preferences adapter to redraw every CacheInfoItem row so that it shows the emptied cache.
 */
package com.albevo.music.modules.preferences

import android.content.Context
import app.preferences.items.AboutCategory1 as CacheInfoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

object ClearCacheCoroutine {

    suspend fun clearCache(activity: PreferencesActivity) {
        // Only the file deletion runs off the caller's thread; the adapter notifications below run
        // after withContext returns, on the caller's context.
        withContext(Dispatchers.IO) {
            clearCacheDir(activity)
        }
        PreferencesActivity.defaultIndex.apply {
            // Redraw the items that show cache information
            activity.adapter.items.forEachIndexed { index, guideItem ->
                if (guideItem is CacheInfoItem) {
                    activity.adapter.notifyItemChanged(index)
                }

            }
        }
    }

    /**
     * Deletes the children one by one and returns false at the first failure; otherwise returns
     * whether the directory itself was deleted. If list() returns null, it goes straight to that
     * final delete.
     */
    private fun clearCacheDir(context: Context): Boolean {
        var deleteSuccess = true
        val cacheDir = context.cacheDir ?: return false
        if (cacheDir.isDirectory) {
            cacheDir.list()?.forEach {
                deleteSuccess = File(cacheDir, it).deleteRecursively()
                if (!deleteSuccess) {
                    return deleteSuccess
                }
            }
        }
        return cacheDir.delete()
    }


}
