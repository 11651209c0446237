/*
 * Exposes an EditText's text as a cold flow. Each collection registers its own TextWatcher that
 * pushes the full current text on every change. When collection ends, the watcher is removed on
 * the main thread.
 */
package app.flow

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.coroutines.EmptyCoroutineContext

/** The current text of this EditText on each change, while collected. */
fun EditText.textChanges(): Flow<String> = callbackFlow {
    TextChangesFlow(this@textChanges).collectChanges(this)
}

private class TextChangesFlow(
    private val editText: EditText
) {
    suspend fun collectChanges(scope: ProducerScope<String>) {
        assertMainThread()
        val listener = TextChangeWatcher(scope, editText)
        editText.addTextChangedListener(listener)

        // Removal is posted to Dispatchers.Main so the watcher list is changed on the main thread
        // even if the channel closes on another thread.
        scope.awaitClose(RemoveTextWatcherAction(editText, listener))
    }

    class RemoveTextWatcherAction(
        private val editText: EditText,
        private val listener: TextWatcher
    ) : () -> Unit {
        override fun invoke() {
            Dispatchers.Main.dispatch(EmptyCoroutineContext, Runnable { editText.removeTextChangedListener(listener) })
        }
    }

    class TextChangeWatcher(
        private val scope: ProducerScope<String>,
        private val editText: EditText
    ) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Sends the whole current text, not just the changed range; trySend drops the value
            // instead of blocking if the buffer is full.
            scope.trySend(editText.text.toString())
        }

        override fun afterTextChanged(editable: Editable?) {}
    }
}
