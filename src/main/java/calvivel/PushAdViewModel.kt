/*
 * Turns intents into countdown effects. A Progress intent starts a coroutine in viewModelScope
 * that collects CountDownTickFlow and forwards each value as a CountDown effect. The job is kept
 * in countDownJob so that the next Progress or an Idle can cancel it.
 */
package calvivel

import androidx.lifecycle.viewModelScope
import dialog.MVIIntent
import dialog.MviEffect
import dialog.MviState
import dialog.MviViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Auto-close countdown of RewardDialogFragment: Progress(seconds) counts down once a second and
 * sends CountDown(remaining) each time, down to 0; Idle stops a running countdown.
 */
class PushAdViewModel : MviViewModel<MVIIntent, MviState, MviEffect>() {

    private var countDownJob: Job? = null

    override fun createInitialState(): MviState = PublishState(PublishTaskState.Initial.INSTANCE)

    override fun handleIntent(intent: MVIIntent) {
        when (intent) {
            is PublishTaskEvent.Progress -> {
                // Cancelling first stops an earlier countdown from sending effects alongside the
                // new one.
                countDownJob?.cancel()
                countDownJob = viewModelScope.launch {
                    flow { CountDownTickFlow(intent.progress).invoke(this) }.collect { second ->
                        sendEffect { CountDownEvent.CountDown(second) }
                    }
                }
            }

            is PublishTaskEvent.Idle -> {
                countDownJob?.cancel()
                countDownJob = null
            }
        }
    }
}
