package app.treasure.card2

import app.task2.UpdateEntity
import repository.ApiResponse

/**
 * Card data access. watchAd and settleAd suspend; a failed request comes back as a failed Result.
 */
interface CardRepo {

    /**
     * Takes the ad scene and unit id, and gives the task id the server settled.
     */
    suspend fun watchAd(scene: String, adUnitId: String): Result<String>

    fun loadConfig(res: ApiResponse<UpdateEntity>): Result<Pair<List<CardItem>, AdConfig>>

    suspend fun settleAd(card: CardItem): Result<Unit>
}
