/*
 * Reloads the bridge's page on every refresh result, whether true or false.
 */
package app.web

import kotlinx.coroutines.flow.FlowCollector

class RefreshResultCollector(private val webBridge: WebBridge) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        //通知刷新
        webBridge.bridgeCallback.reload()
    }
}
