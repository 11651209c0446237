/*
 * Requests the chest coin on lifecycleScope, passes BoxConfig.copy(data) to onCoinSent on code 0
 * and otherwise throws BusinessException, then stores the box level and open time and emits the
 * response data.
 */
package box

import android.support.v4.media.session.h_2
import app.persist.PersistentManager
import com.albevo.music.modules.treasure_task.impl.data.ZenteLorApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import com.albevo.music.foundation.http.BusinessException
import reward2.BoxConfig
import treasure2.ZenteLor

/**
 * Opens the treasure box: requests the chest coin, saves the box level and open time,
 * then emits the opened box.
 */
internal suspend fun TreasureRewardView.openBox(emitter: FlowCollector<BoxConfig>) {
    System.currentTimeMillis()
    val apiDeferred = lifecycleScope.async {
        h_2.c(ZenteLorApi::class.java).sendSidebarChestCoin().apply {
            when (code) {
                0 -> onCoinSent(BoxConfig.copy(data))
                else -> throw BusinessException(code, message)
            }
        }
    }
    // await rethrows the BusinessException, so on a nonzero code nothing is stored or emitted.
    val config = apiDeferred.await().data
    val level = config.level
    PersistentManager.InstanceHolder.instance.run {
        getPersistent(ZenteLor::class.java).putInt("currentBoxLevel", level)
        // The open time is read after the response arrives, not when the request starts.
        getPersistent(ZenteLor::class.java).putLong("currentBoxOpenTime", System.currentTimeMillis())
    }
    System.currentTimeMillis()
    emitter.emit(config)
}
