package com.albevo.music.foundation.tools

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class OnPauseObserver : DefaultLifecycleObserver {
    /**
     * Any owner holding this observer crashes on its first pause.
     */
    override fun onPause(owner: LifecycleOwner) {
        // Pause events are not handled; reaching here is an error
        throw NullPointerException()
    }
}
