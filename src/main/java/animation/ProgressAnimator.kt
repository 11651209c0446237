package animation

/**
 * Target of the progress branch of animationlisteners.MultiUpdateListener: every animation frame
 * is passed on to [callback].
 */
class ProgressAnimator {
    var callback: Callback? = null

    fun interface Callback {
        fun onProgress()
    }
}
