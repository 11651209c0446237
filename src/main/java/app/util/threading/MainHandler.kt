package app.util.threading

import android.os.Handler

/**
 * The main-thread handler MainThreadHandler builds: holds the asynchronous Handler on the main
 * looper.
 */
internal class MainHandler(val handler: Handler)
