/*
 * Holds one Status2 and hands it to onSuccess whenever tick runs.
 */
package app.braribex

import app.ads9.Status2

class StatSuccessCallback(
    private val onSuccess: (Status2) -> Unit,
    private val stat: Status2
) {
    fun tick() {
        onSuccess(stat)
    }
}
