package app.cleaner

import dialog.MviEffect

/**
 * Nothing to show but the list and the clean button as they are.
 */
object EmptyEffect : MviEffect

/**
 * One cleaning progress update: the file being deleted, the bytes still to free and the fraction
 * of the cleaning animation done (0 to 1).
 */
data class CleaningSnapshot(
    val path: String,
    val size: Long,
    val progress: Float
) : MviEffect
