/*
 * Base dialog that feeds each model's state to render and its effects to handleEffect.
 */
package dialog

import android.os.Bundle
import androidx.lifecycle.lifecycleScope

abstract class MviDialog : BaseDialogFragment() {

    abstract fun getModels(): List<MviViewModel<*, *, *>>

    abstract fun render(state: MviState)

    open fun handleEffect(newMVIEffect: MviEffect) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getModels().forEach { model ->
            lifecycleScope.launchWhenStarted {
                model.state.collect {
                    render(it)
                }
            }
            // Effects come from a channel, so an effect sent while the dialog is stopped waits and
            // is handled once the dialog starts again.
            lifecycleScope.launchWhenStarted {
                model.effects.collect {
                    handleEffect(it)
                }
            }
        }
    }
}
