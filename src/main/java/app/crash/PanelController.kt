package app.crash

/**
 * The survey panel's controller as its views call it: problem reports, and the panel's and the
 * video's life events (opened, closed, close clicked, orientation changed, video shown or hidden,
 * no fullscreen possible).
 */
interface PanelController {
    fun report(severity: Severity, event: Diagnostics.Event)

    fun log(severity: Severity, event: Diagnostics.Event)

    fun reportError(event: Diagnostics.Event)

    fun getConfiguration(): PollfishConfiguration

    /** The panel's options: enabled tells whether an intentional close still reports the panel closed. */
    fun getOptions(): PanelOptions

    /** The panel's colours and images; null while the configuration has none. */
    fun getStyle(): PanelStyle?

    /** The screen state (orientation) the panel views observe. */
    fun getStateNotifier(): CleanGroup<Any?>

    /** The panel's results, observed by the overlay. */
    fun getGroup(): CleanGroup<Any?>

    /** Whether the panel is shown (TRUE opens it, FALSE closes it), observed by the panel views. */
    fun getVisibleState(): CleanGroup<Any?>

    /** Whether the indicator is shown, observed by the indicator view. */
    fun indicatorVisibility(): CleanGroup<Any?>

    fun requestClose()

    /** Resets the panel state after the indicator is detached (ResetAction). */
    fun reset()

    /** The indicator's look; null while the configuration has none (IndicatorView reports that). */
    fun channelConfig(): ChannelConfig?

    /** The indicator's image was tapped (DispatchingClickListener case 1): the panel is asked for. */
    fun notifyChanged()

    fun onPanelOpened()

    fun onPanelClosed()

    fun onCloseClicked()

    fun onOrientationChanged()

    fun onVideoShown()

    fun onVideoHidden()

    fun onFullscreenUnavailable()
}
