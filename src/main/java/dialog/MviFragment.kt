/*
 * Base fragment that feeds the state of each model from getModels to render and its effects to
 * handleEffect.
 */
package dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

abstract class MviFragment : Fragment() {

    abstract fun getModels(): List<MviViewModel<*, *, *>>

    abstract fun render(state: MviState)

    open fun handleEffect(newMVIEffect: MviEffect) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each model returned here is collected for the whole life of the fragment, so getModels
        // must already be usable in onCreate.
        getModels().forEach { model ->
            lifecycleScope.launchWhenStarted {
                model.state.collect {
                    render(it)
                }
            }
            lifecycleScope.launchWhenStarted {
                model.effects.collect {
                    handleEffect(it)
                }
            }
        }
    }
}
