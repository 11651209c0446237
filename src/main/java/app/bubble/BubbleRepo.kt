package app.bubble

/**
 * Source of the treasure bubble. Both calls suspend, and a failed request comes back as a failed
 * Result.
 */
interface BubbleRepo {

    suspend fun getBubble(): Result<Bubble>

    /**
     * The coins earned with this step, and the bubble that follows it.
     */
    suspend fun updateProgress(): Result<Pair<Int, Bubble>>
}
