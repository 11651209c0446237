package app.treasure.open

import android.util.Log

class UpdateChestErrorHandler(
    private val viewModel: OpenViewModel,
) {

    /**
     * The error is only logged; the UI receives DefaultValueSupplier instead.
     */
    suspend fun handle(error: Throwable) {
        Log.e("OpenViewModel", "update chest error: ", error)

        val effect = DefaultValueSupplier
        viewModel.sendEffect(effect)
    }
}
