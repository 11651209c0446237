/*
 * Deletes the selected junk items on the IO dispatcher while a parallel loop sends progress
 * snapshots every 30 ms until intervalMs has passed since startTime. Both tasks share path and
 * remainSize, so snapshots show deletion progress. The state returns to scanning only after both
 * finish.
 */
package app.cleaner

import app.cleaner.JunkFilesKt.totalSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CleanerViewModel.cleaning() = withContext(Dispatchers.IO) {
        var path = ""
        var remainSize = selectedSize
        val deleting = async {
            val total = items.size
            items.filterIsInstance<JunkItem>().forEach {
                path = it.files[0].absolutePath
                when {
                    // Smaller lists pause longer per item, so 20 items take at least 400 ms; 500
                    // or more get no pause.
                    total < 30 -> delay(20)
                    total < 100 -> delay(8)
                    total < 500 -> delay(2)
                }
                val itemSize = totalSize(it.files)
                it.files.forEach { it.deleteRecursively() }
                remainSize = remainSize - itemSize
                it.files.clear()
            }
        }
        val animating = async {
            while (true) {
                val sysTime = System.currentTimeMillis()
                if (sysTime - startTime >= intervalMs) break
                sendEffect { CleaningSnapshot(path, remainSize, ((System.currentTimeMillis() - startTime) * 1.0f / intervalMs).run { if (this > 1.0f) 1.0f else this }) }
                delay(30)
            }
        }
        // The state change waits for the full animation even when deletion ends early.
        animating.join()
        deleting.await()
        reduceState { ListMode.Scanning.INSTANCE }
    }
