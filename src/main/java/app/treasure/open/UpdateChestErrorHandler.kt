/*
 * Logs an update-chest failure and sends the DefaultValueSupplier effect through the view model
 * instead of rethrowing it.
 */
package app.treasure.open

import android.util.Log
import dialog.MviEffect

class UpdateChestErrorHandler(
    private val viewModel: OpenViewModel,
) {

    suspend fun handle(error: Throwable) {
        Log.e("OpenViewModel", "update chest error: ", error)

        @Suppress("UNCHECKED_CAST")
        val effect = DefaultValueSupplier.INSTANCE as () -> MviEffect
        viewModel.sendEffect(effect)
    }
}
