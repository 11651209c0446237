/*
 * Turns each Unit emitted after the ad reward request into a success result that carries the given
 * chest model.
 */
package app.treasure.open

import app.treasure.repo.OpenChestModel

/**
 * 处理观看广告最终结果
 */
class WatchAdResultCollector(
    private val onResult: (Result<OpenChestModel>) -> Unit,
    private val openChestModel: OpenChestModel
) {
    suspend operator fun invoke(value: Unit) {
        onResult(Result.success(openChestModel))
    }
}
