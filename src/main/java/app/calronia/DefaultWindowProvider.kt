/*
 * Stateless provider whose every invocation yields the hidden-window event.
 */
package app.calronia

/**
 * 默认窗口事件提供者
 */
object DefaultWindowProvider : () -> HomeWindowEvent {
    override fun invoke(): HomeWindowEvent {
        return HomeWindowEvent.WindowHidden
    }
}
