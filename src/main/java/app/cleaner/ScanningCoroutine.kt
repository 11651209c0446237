/*
 * Scans the activity's own storage directories for junk files and mirrors the scan's progress into
 * the view model. A channel flow emits JunkModel snapshots from Dispatchers.IO. The onStart stage
 * resets the item list to the default categories. The onEach stage updates size stats, throttled
 * progress effects and category sizes. The onCompletion stage rebuilds the list from the final
 * groups. Items, sizeStats, startTime and lastUpdateTime on the view model are shared across these
 * stages, and collect() suspends the caller until the scan ends.
 */
package app.cleaner

import android.app.Activity
import android.os.Build
import android.util.Log
import junk.AdFileType
import junk.ApkFileType
import junk.CacheFileType
import junk.EmptyDirFileType
import junk.JunkCollector
import junk.ScanJunkContinuation
import junk.JunkGroup
import junk.JunkModel
import junk.TmpFileType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import java.util.Objects
import kotlin.jvm.internal.Ref
import app.cleaner.JunkFilesKt.defaultCategories
import app.cleaner.JunkFilesKt.iconResource
import app.cleaner.JunkFilesKt.totalSize

internal suspend fun ScanningCoroutine(
    viewModel: CleanerViewModel,
    activity: Activity
) {
    // dataDir is only read on API 24 and later, so older devices scan one directory fewer; a
    // missing external cache dir becomes an empty path instead of being dropped.
    val sandboxDirs: List<String> = if (Build.VERSION.SDK_INT >= 24) {
        listOf(
            activity.cacheDir.absolutePath,
            activity.codeCacheDir.absolutePath,
            activity.filesDir.absolutePath,
            activity.externalCacheDir?.absolutePath ?: "",
            activity.noBackupFilesDir.absolutePath,
            activity.dataDir.absolutePath
        )
    } else listOf(
        activity.cacheDir.absolutePath,
        activity.codeCacheDir.absolutePath,
        activity.filesDir.absolutePath,
        activity.externalCacheDir?.absolutePath ?: "",
        activity.noBackupFilesDir.absolutePath
    )
    val enabledTypes = arrayListOf(JunkGroup(CacheFileType.INSTANCE), JunkGroup(AdFileType.INSTANCE),
                                   JunkGroup(TmpFileType.INSTANCE), JunkGroup(ApkFileType.INSTANCE),
                                   JunkGroup(EmptyDirFileType.INSTANCE))
    // A second, separate set of the same five groups is passed as the result groups, apart from
    // the enabled-type list.
    val resultGroups = arrayListOf(JunkGroup(CacheFileType.INSTANCE), JunkGroup(AdFileType.INSTANCE),
                                   JunkGroup(TmpFileType.INSTANCE), JunkGroup(ApkFileType.INSTANCE),
                                   JunkGroup(EmptyDirFileType.INSTANCE))
    viewModel.let {
        var scannedSize = 0L
        // buffer(0) makes each send wait until the snapshot is taken downstream, and flowOn runs
        // only the scan on Dispatchers.IO while the stages below run in the caller's context.
        val flow = channelFlow<JunkModel> {
            ScanJunkContinuation(sandboxDirs, enabledTypes, activity, Ref.BooleanRef(), resultGroups).invoke(this)
        }.buffer(0).flowOn(Dispatchers.IO)
        flow.onStart {
            viewModel.items.clear()
            viewModel.items.addAll(defaultCategories.filterIsInstance<JunkEntry>())
            viewModel.startTime = System.currentTimeMillis()
            viewModel.reduceState { ListMode.CategoriesOnly.INSTANCE }
            Log.d("CleanerViewModel", "flow  start")
        }.onEmpty {
            Log.d("CleanerViewModel", "flow  empty")
        }.onEach<JunkModel> { jm ->
            val groups = jm.junkGroups.filterNot { it.type is EmptyDirFileType }
            val size = jm.totalSize
            // Empty directories are not counted in the reported junk size
            val emptySize = jm.junkGroups.filter { it.type is EmptyDirFileType }.let {
                if (it.isEmpty()) 0L else it[0].size
            }

            // For example, a total of 5000 bytes with an empty-dir group of 200 gives a reported
            // size of 4800.
            viewModel.sizeStats = JunkModel(groups, size - emptySize, jm.scanning)
            val scanPath = viewModel.sizeStats.scanning?.absolutePath ?: ""
            // Sends at most one progress update per 100 ms, and only while a path is being
            // scanned.
            if (System.currentTimeMillis() - viewModel.lastUpdateTime > 100 && scanPath.length > 0) {
                viewModel.lastUpdateTime = System.currentTimeMillis()
                viewModel.sendEffect {
                    // Progress is elapsed time over intervalMs, capped at 1: 1500 ms elapsed with
                    // intervalMs 3000 gives 0.5, and anything past 3000 stays 1.0.
                    ScanningSnapshot(scanPath, viewModel.sizeStats.totalSize,
                        ((System.currentTimeMillis() - viewModel.startTime) * 1.0f / viewModel.intervalMs).coerceAtMost(1.0f))
                }
                viewModel.sizeStats.junkGroups.forEach { group ->
                    val itemsToUpdate = viewModel.items.filter { it.iconRes == iconResource(group.type) }
                    itemsToUpdate.forEach { item ->
                        val updatedItem = (item as JunkCategory).copy(
                            size = group.size,
                            mainSize = group.size
                        )
                        // Replacing by title, and only for exact JunkCategory rows, keeps the list
                        // order; an effect is sent after each replacement.
                        val newItems = viewModel.items.map {
                            if (it::class == JunkCategory::class && it.title == updatedItem.title) updatedItem else it
                        }
                        viewModel.items.clear()
                        viewModel.items.addAll(newItems)
                        viewModel.sendEffect { EmptyEffect }
                    }
                }
            }
        }.onCompletion {
            Log.d("CleanerViewModel", "flow  completion")
            val result = ArrayList<JunkEntry>()
            viewModel.sizeStats.junkGroups.groupBy { it.type }
                .entries.joinToString { "${it.key}:${it.value.size}" }
            for (group in viewModel.sizeStats.junkGroups) {
                val type = group.type
                // Uninstalled APKs are not selected by default
                val selectedSize = group.files
                    .filter { it.type !is ApkFileType || it.hasInstalled }
                    .sumOf { it.file.length() }
                // The category row carries both the default-selected size and the full group size.
                result.add(JunkCategory(type, selectedSize, group.size, false, 2))
                if (group.type is CacheFileType) {
                    // Cache files become one item per package, with the first file supplying the
                    // name, icon and installed flag; packages whose files total zero bytes are
                    // skipped.
                    group.files.groupBy { it.packageName }.forEach { entry ->
                        val first = entry.value[0]
                        val size = totalSize(entry.value.map { it.file })
                        if (size > 0) {
                            result.add(JunkItem(group.type, first.name, first.icon, size, true, 2,
                                    files = entry.value.map { it.file }.toMutableList(),
                                    hasInstalled = first.hasInstalled))
                        }
                    }
                } else {
                    group.files.size
                    Objects.toString(group.type)
                    for (file in group.files) {
                        if (file.type == null) {
                            file.file.absolutePath
                        }
                        // Other types get one item per file, preselected unless it is an APK that
                        // is not installed.
                        result.add(JunkItem(group.type, file.name, file.icon, file.file.length(),
                                (file.type !is ApkFileType) || file.hasInstalled, 2,
                                files = arrayListOf(file.file),
                                hasInstalled = file.hasInstalled))
                    }
                }
            }

            // The final list replaces the category placeholders before the snapshot effect and the
            // switch to UnselectedItems.
            viewModel.items.clear()
            viewModel.items.addAll(result)
            viewModel.items.size
            viewModel.sendEffect(ScanSnapshotFactory(viewModel) as () -> ScanningSnapshot)

            viewModel.reduceState { ListMode.UnselectedItems.INSTANCE }
        }.collect()
    }
}
