/*
 * Loads one page of the model's channel feed and returns its data, throwing BusinessException with
 * the response code and message whenever the code is not zero.
 */
package app.galdevel

import com.albevo.music.modules.video.impl.ui.base.BaseGaldeVelViewModel
import app.persist.PersistentManager
import com.albevo.music.foundation.http.BusinessException
import settings.AppConfig

suspend fun retrieveFeedListAction(model: BaseGaldeVelViewModel, isRefresh: Boolean, lastId: Int): Any? {
    // A refresh restarts paging at 0 and ignores lastId; the log level from the persisted
    // AppConfig is sent as well.
    val result = model.videoFeedApi.videoFeed(
        model.channel,
        if (isRefresh) 0 else lastId,
        PersistentManager.InstanceHolder.instance.getPersistent(AppConfig::class.java).logLevel,
    )
    if (result.code != 0) {
        throw BusinessException(result.code, result.message)
    }
    return result.data
}
