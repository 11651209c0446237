package app.cleaner

import android.text.format.Formatter
import androidx.lifecycle.viewModelScope
import app.flow.AppContext
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviViewModel
import junk.JunkModel
import kotlinx.coroutines.launch

/**
 * State of the junk cleaner: the list rows (category headers and file rows), the latest scan
 * snapshot and the selection. Scanning starts with InitAction, cleaning with StartScanAction.
 */
class CleanerViewModel : MviViewModel<MVIIntent, ListMode, MviEffect>() {

    val items = ArrayList<JunkEntry>()

    /** Start of the current scan or cleaning run (ms), the time base of its progress. */
    var startTime = 0L

    /** Time of the last progress update sent to the screen (ms). */
    var lastUpdateTime = 0L

    /** Latest scan snapshot, without empty directories. */
    var sizeStats = JunkModel()

    /** Length of the cleaning animation (ms). */
    val intervalMs = 3000L

    val selectedSize: Long
        get() = items.filterIsInstance<JunkItem>().filter { it.selected }.sumOf { it.size }

    val isNothingSelected: Boolean
        get() = items.filterIsInstance<JunkItem>().none { it.selected }

    val selectedSizeText: String
        get() = Formatter.formatShortFileSize(AppContext.application, selectedSize)

    override fun createInitialState(): ListMode = ListMode.Idle.INSTANCE

    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            is InitAction -> viewModelScope.launch {
                ScanningCoroutine(this@CleanerViewModel, intent.activity)
            }

            is StartScanAction -> {
                // Only the selected file rows are cleaned; the others leave the list.
                items.removeAll { it is JunkItem && !it.selected }
                startTime = System.currentTimeMillis()
                reduceState { ListMode.NonEmptyItems.INSTANCE }
                viewModelScope.launch { cleaning() }
            }

            is SelectItemAction -> {
                val index = items.indexOf(intent.item)
                if (index >= 0) {
                    items[index] = intent.item.copy(selected = !intent.item.selected)
                    refreshCategory(intent.item.junkType)
                }
                sendEffect { EmptyEffect }
            }

            is SelectCategoryAction -> {
                // A fully selected category is cleared; otherwise every row of it is selected.
                val select = intent.item.status != 3
                for (i in items.indices) {
                    val entry = items[i]
                    if (entry is JunkItem && entry.junkType == intent.item.junkType && entry.selected != select) {
                        items[i] = entry.copy(selected = select)
                    }
                }
                refreshCategory(intent.item.junkType)
                sendEffect { EmptyEffect }
            }

            is CollapseAction -> {
                val index = items.indexOf(intent.item)
                if (index >= 0) {
                    items[index] = intent.item.copy(collapsed = !intent.item.collapsed)
                }
                sendEffect { EmptyEffect }
            }
        }
    }

    /** Recomputes the selected size of the header of [type] from its file rows. */
    private fun refreshCategory(type: junk.FileType) {
        val selected = items.filterIsInstance<JunkItem>()
            .filter { it.junkType == type && it.selected }
            .sumOf { it.size }
        for (i in items.indices) {
            val entry = items[i]
            if (entry is JunkCategory && entry.junkType == type) {
                items[i] = entry.copy(size = selected)
            }
        }
    }
}
