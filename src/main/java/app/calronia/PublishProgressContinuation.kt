/*
 * Loads every publish draft from the local database on the IO dispatcher and hands each one to
 * AppUtils.trackPublish. The upstream emits a single list. catch replaces any upstream failure
 * with an empty list, which the collector then handles as a no-op.
 */
package app.calronia

import app.di.AppHelper
import app.task.AppUtils
import com.albevo.music.modules.publish.db.PublishDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import publish2.PublishDraftLocal

/**
 * 从本地库读取全部发布中的草稿，并逐条交给 [AppUtils.trackPublish] 处理；
 * 读取失败时回落为空列表。
 */
class PublishProgressContinuation {
    suspend operator fun invoke() {
        flow<List<PublishDraftLocal>> {
            PublishDraftsFlowContinuation().invoke(this)
        }.flowOn(Dispatchers.IO).catch {
            // The throwable is dropped. Only exceptions from the upstream read reach here, not
            // ones thrown by trackPublish in the collector.
            PublishProgressErrorContinuation().invoke(this)
        }.collect(PublishDraftsCollector)
    }

    /**
     * 发布草稿上游：读取数据库中全部草稿。
     */
    class PublishDraftsFlowContinuation {
        suspend operator fun invoke(collector: FlowCollector<List<PublishDraftLocal>>) {
            collector.emit(PublishDatabase.getInstance().publishDao().getAllDrafts())
        }
    }

    /**
     * 发布进度错误处理：吞掉异常并回落为空草稿列表。
     */
    class PublishProgressErrorContinuation {
        suspend operator fun invoke(
            collector: FlowCollector<List<PublishDraftLocal>>,
        ) {
            collector.emit(emptyList())
        }
    }

    /**
     * 发布草稿集合回调：逐条委托给 [AppUtils.trackPublish]。
     */
    object PublishDraftsCollector : FlowCollector<List<PublishDraftLocal>> {
        override suspend fun emit(value: List<PublishDraftLocal>) {
            // Drafts are handled one at a time, in the order the DAO returned them. An empty list
            // tracks nothing.
            value.forEach {
                AppUtils.trackPublish(it)
            }
        }
    }
}
