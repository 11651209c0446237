package app.crash

import android.widget.RelativeLayout
import holder.ContextHolder

/**
 * What the survey panel's clients (VideoChromeClient, the web client) hold of the panel: its
 * controller, the registry of overlay events, the dialog context, and its lazily built views.
 */
interface PanelHost {
    val panelController: PanelController
    val observerRegistry: ObserverRegistry
    var contextHolder: ContextHolder

    fun getFooter(): RelativeLayout

    fun getContainer(): RelativeLayout?

    fun getHeader(): RelativeLayout

    fun getWebView(): PanelWebView?

    fun register()
}
