package com.albevo.music.foundation.tools

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits Unit on each ON_RESUME of this owner (at once if it is already resumed). */
fun LifecycleOwner.onResumes(): Flow<Unit> = callbackFlow {
    OnResumesContinuation(this@onResumes).invoke(this)
}
