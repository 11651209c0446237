package app.web

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Opens the page's native dialog (openNormalDialogFragment): a WebNormalDialogFragment built from
 * [model], whose dismissal is reported to the page's [callback] as the "dismiss" state. Nothing is
 * shown when the bridge's context is not an AppCompatActivity.
 */
class ShowNormalDialogRunnable(
    private val model: WebNormalDialogModel?,
    private val bridge: WebBridge,
    private val callback: String,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val activity = bridge.context as? AppCompatActivity ?: return
        val fragment = WebNormalDialogFragment()
        fragment.arguments = Bundle().apply { putSerializable("model", model) }
        fragment.dismissCallback = DismissLambda(bridge, callback) as () -> Unit
        fragment.show(activity.supportFragmentManager, WebNormalDialogFragment::class.java.name)
    }
}
