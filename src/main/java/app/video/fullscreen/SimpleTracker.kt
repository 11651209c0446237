package app.video.fullscreen

import android.content.Context

/**
 * Event tracker of the full-screen action overlay, bound to the overlay's context. The overlay
 * creates one but reports nothing through it yet, so it holds only that context.
 */
class SimpleTracker(val context: Context)
