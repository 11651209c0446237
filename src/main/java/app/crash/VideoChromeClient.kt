/*
 * Handles full-screen video for a web panel. Showing a custom view stores the web view's callback
 * and notifies the controller. Hiding, playback completion or an unhandled player error notifies
 * the controller again and releases that callback once. The background view is shown as the
 * loading view and hidden once the player is prepared.
 */
package app.crash

import android.media.MediaPlayer
import android.view.View
import android.webkit.WebChromeClient

class VideoChromeClient(
        controller: PanelController,
        host: PanelHost
) : WebChromeClient(), MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private val controller: PanelController
    private val host: PanelHost

    init {
        this.controller = controller
        this.host = host
    }

    override fun getVideoLoadingProgressView(): View {
        val b = host as PanelView?
        b!!.getBackgroundView()?.let { (it as PollfishBackgroundView).visibility = View.VISIBLE }
        b.getWebView()?.evaluateScript("javascript:Pollfish.mobile.interface.playVideo();")
        return b.getBackgroundView() as PollfishBackgroundView
    }

    override fun onHideCustomView() {
        controller.onVideoHidden()
        if (customViewCallback != null) {
            val callback = customViewCallback
            // The field is cleared before the callback runs so a repeated hide, such as from
            // completion, does not call it twice.
            customViewCallback = null
            callback!!.onCustomViewHidden()
        }
        (host as PanelView?)!!.requestFocus()
    }

    override fun onCompletion(player: MediaPlayer) {
        onHideCustomView()
    }

    override fun onPrepared(player: MediaPlayer) {
        (host as PanelView?)!!.getBackgroundView()?.let { (it as PollfishBackgroundView).visibility = View.GONE }
    }

    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning false leaves the error unhandled, so the player then calls onCompletion, which
        // hides the custom view.
        return false
    }

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        val b = host as PanelView?
        val fullscreenView = b!!.context?.let {
            FullscreenView(it, view, b.panelController, b.observerRegistry)
        }
        if (fullscreenView == null) {
            b.panelController.onFullscreenUnavailable()
        }

        controller.onVideoShown()
        // Kept so onHideCustomView can tell the web view that the custom view is gone.
        customViewCallback = callback
    }

    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: WebChromeClient.CustomViewCallback) {
        val b = host as PanelView?
        val fullscreenView = b!!.context?.let {
            FullscreenView(it, view, b.panelController, b.observerRegistry)
        }
        if (fullscreenView == null) {
            b.panelController.onFullscreenUnavailable()
        }

        controller.onVideoShown()
        customViewCallback = callback
    }
}
