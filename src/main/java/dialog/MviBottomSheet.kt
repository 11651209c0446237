/*
 * Base bottom sheet that feeds each model's state to render and its effects to handleEffect, and
 * uses createView for its content when the superclass gives none.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class MviBottomSheet : BottomSheetDialogFragment() {
    abstract fun getModels(): List<MviViewModel<*, *, *>>

    abstract fun render(state: MviState)

    open fun handleEffect(newMVIEffect: MviEffect) {
    }

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getModels().forEach { model ->
            lifecycleScope.launchWhenStarted {
                // StateFlow hands a new collector its current value first, so the sheet renders
                // the latest state as soon as collection begins.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view == null) return createView(inflater, container)
        return view
    }
}
