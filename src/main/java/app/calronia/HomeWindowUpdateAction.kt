/*
 * Holds a WindowModel; invoking it yields a ShowHomeWindowSuccess event carrying that model.
 */
package app.calronia

import calvivel.WindowModel

internal class HomeWindowUpdateAction(
    private val windowModel: WindowModel,
) : () -> HomeWindowEvent {
    override operator fun invoke(): HomeWindowEvent = HomeWindowEvent.ShowHomeWindowSuccess(windowModel)
}
