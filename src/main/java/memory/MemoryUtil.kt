package memory

import android.app.ActivityManager
import android.content.Context

/**
 * Memory readings for the booster.
 */
object MemoryUtil {
    const val TAG = "MemoryUtil"

    /**
     * Memory the system reports as available, in whole megabytes.
     */
    fun availableMemory(context: Context): Long {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        return info.availMem / (1024 * 1024)
    }
}
