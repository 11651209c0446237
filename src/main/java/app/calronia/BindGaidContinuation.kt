/*
 * Decides whether the stored GAID needs binding, sends it on the IO dispatcher, and persists the
 * outcome only after a successful send. A cold flow runs BindGaidFlowContinuation upstream and
 * emits one Boolean. catch turns any upstream exception into BindGaidErrorContinuation's tracking
 * event plus false. The collector runs in the caller's context and changes the DeviceTable flags
 * only when it receives true, so a skipped or failed bind leaves them as they were for the next
 * attempt.
 */
package app.calronia

import android.util.Log
import app.persist.PersistentManager
import device.DeviceTable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import app.tracking2.AnalyticsTracker
import launch.LaunchRepository

/**
 * 仅在 GAID 已变更或尚未上传时上报 GAID 绑定：
 *   - 已上传且未变更 → 不发请求，不打点；
 *   - 上报成功 → 清除变更标记、置 uploadGaidKey=true，并打一条成功埋点；
 *   - 上报异常 → 记录日志并打错误埋点，不写入持久化。
 */
class BindGaidContinuation {
    suspend operator fun invoke() {
        bindGaid()
    }

    /**
     * bindGaid 冷流上游：按 [DeviceTable] 判定是否需要上传、从持久化读出 GAID 并上报。
     */
    class BindGaidFlowContinuation {
        suspend operator fun invoke(collector: FlowCollector<Boolean>) {
            var bindSuccess = false
            val deviceTable = PersistentManager.InstanceHolder.instance.getPersistent(DeviceTable::class.java)
            val gaidChanged = deviceTable.getBool(deviceTable.gaidChangedKey, false)
            val uploaded = deviceTable.getBool(deviceTable.uploadGaidKey, false)
            // Binding is needed when the GAID changed or was never uploaded. With
            // gaidChanged=false and uploaded=true, nothing is read, sent or tracked, and false is
            // emitted.
            if (gaidChanged || !uploaded) {
                val gaid = deviceTable.getString(deviceTable.gaidKey, "")
                val json = JSONObject()
                json.putOpt("element_name", "bindGaid")
                json.putOpt("remarks", gaid)
                // The bindGaid event is tracked before the emptiness check, so an empty GAID is
                // still reported but never sent.
                AnalyticsTracker.queue.track("element_click", json)
                if (gaid.isNotEmpty()) {
                    LaunchRepository.bindGaid(gaid)
                    // This is reached only if bindGaid returned without throwing. A throw skips
                    // the emit below and goes to the catch handler instead.
                    bindSuccess = true
                }
            }
            collector.emit(bindSuccess)
        }
    }

    /**
     * bindGaid 错误处理：记录异常日志、上报埋点并发射 false。
     */
    class BindGaidErrorContinuation {
        suspend operator fun invoke(collector: FlowCollector<Boolean>, throwable: Throwable) {
            Log.e("HostViewModel", "bindGaid error $throwable", throwable)
            val json = JSONObject()
            json.putOpt("element_name", "bindGaidError")
            json.putOpt("remarks", throwable.toString())
            AnalyticsTracker.queue.track("element_click", json)
            collector.emit(false)
        }
    }

    private suspend fun bindGaid() {
        flow<Boolean> {
            BindGaidFlowContinuation().invoke(this)
        }.flowOn(Dispatchers.IO).catch {
            BindGaidErrorContinuation().invoke(this, it)
        }.collect {
            if (it) {
                val deviceTable = PersistentManager.InstanceHolder.instance.getPersistent(DeviceTable::class.java)
                deviceTable.putBool(deviceTable.gaidChangedKey, false)
                deviceTable.putBool(deviceTable.uploadGaidKey, true)
                val json = JSONObject()
                json.putOpt("element_name", "bindGaidSuccess")
                // The flags are read back after the writes, so a successful write gives the
                // remarks "false;true".
                json.putOpt(
                    "remarks",
                    "${deviceTable.getBool(deviceTable.gaidChangedKey, false)};" +
                            deviceTable.getBool(deviceTable.uploadGaidKey, false)
                )
                AnalyticsTracker.queue.track("element_click", json)
            }
        }
    }
}
