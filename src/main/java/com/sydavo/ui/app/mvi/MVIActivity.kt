/*
 * Base for activities driven by MVI view models. During onCreate it subscribes to every model
 * returned by getModels, sending each state to onState and each effect to onEffect.
 */
package com.sydavo.ui.app.mvi

import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel

abstract class MVIActivity : BaseActivity(), LifecycleObserver {

    abstract fun getModels(): List<MviViewModel<out MVIIntent, out MviState, out MviEffect>>

    abstract fun onState(state: MviState)

    open fun onEffect(newMVIEffect: MviEffect) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getModels is read only here, so models it would return later are never collected.
        for (model in getModels()) {
            // Collection pauses while the activity is below STARTED, and the lifecycle scope
            // cancels both collectors when the activity is destroyed.
            lifecycleScope.launchWhenStarted { model.state.collect { onState(it) } }
            lifecycleScope.launchWhenStarted { model.effects.collect { onEffect(it) } }
        }
    }
}
