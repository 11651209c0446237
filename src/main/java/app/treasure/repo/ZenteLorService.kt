package app.treasure.repo

import reward2.CardItem

/**
 * Chest operations of the treasure task. Each call suspends, and a failed request comes back as a
 * failed Result rather than a thrown exception.
 */
interface ZenteLorService {
    suspend fun receiveChestReward(taskType: String, tid: String): Result<Unit>

    suspend fun updateChest(card: CardItem): Result<CardItem>

    suspend fun initialChest(card: CardItem): Result<CardItem>

    suspend fun openChest(card: CardItem): Result<Pair<CardItem, OpenChestModel>>
}
