package app.flow

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.dispatch.DispatchTask3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.EmptyCoroutineContext

private class TextChangesFlow(
    private val editText: EditText
) {
    suspend fun collectChanges(scope: ProducerScope<String>) {
        assertMainThread()
        // One watcher instance is kept so the exact same object can be removed later.
        val listener = TextChangeWatcher(scope, editText)
        editText.addTextChangedListener(listener)

        scope.awaitClose(RemoveTextWatcherAction(editText, listener))
    }

    class RemoveTextWatcherAction(
        private val editText: EditText,
        private val listener: TextWatcher
    ) : () -> Unit {
        override fun invoke() {
            // Removal is dispatched to the main thread rather than run inline, because the close
            // callback is not bound to that thread.
            Dispatchers.Main.dispatch(EmptyCoroutineContext, DispatchTask3(editText, listener, 17))
        }
    }

    class TextChangeWatcher(
        private val scope: ProducerScope<String>,
        private val editText: EditText
    ) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // trySend never suspends, which a watcher callback cannot do. It sends the whole
            // current text, not the changed range.
            scope.trySend(editText.text.toString())
        }

        override fun afterTextChanged(editable: Editable?) {}
    }
}
