/*
 * Holds state in a StateFlow and sends one-time effects through a channel. Intents from
 * dispatchIntent reach handleIntent one at a time through the collector started in init.
 */
package dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class MviViewModel<Intent : MVIIntent, State : MviState, Effect : MviEffect> : ViewModel() {

    private val stateFlow = MutableStateFlow(createInitialState())

    val state = stateFlow.asStateFlow()

    /**
     * The channel has no buffer, so each send waits until a started view collects the effect.
     */
    private val effectChannel = Channel<Effect>()

    val effects = effectChannel.receiveAsFlow()

    abstract fun createInitialState(): State

    fun sendEffect(builder: () -> Effect) {
        val effectValue = builder()
        viewModelScope.launch {
            effectChannel.send(effectValue)
        }
    }

    fun reduceState(reduce: State.() -> State) {
        // StateFlow ignores a value equal to the current one, so a reduce that returns an equal
        // copy causes no render.
        val newState = state.value.reduce()
        stateFlow.value = newState
    }

    fun currentState(): State = stateFlow.value

    private val intentFlow = MutableSharedFlow<Intent>()

    val intents = intentFlow.asSharedFlow()

    abstract fun handleIntent(intent: Intent)

    fun dispatchIntent(intent: Intent) {
        viewModelScope.launch {
            intentFlow.emit(intent)
        }
    }

    /**
     * This block must stay below intentFlow and intents, because initializers run in declaration
     * order and intents would otherwise still be unset here.
     */
    init {
        viewModelScope.launch {
            intents.collect {
                handleIntent(it)
            }
        }
    }
}
