/*
 * Feeds a producer channel one Unit each time the LifecycleOwner resumes, registering on the main
 * thread and suspending until the channel closes. Closing removes the observer, which stops
 * further sends.
 */
package com.albevo.music.foundation.tools

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.flow.assertMainThread
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class OnResumesContinuation(private val thisOnResumes: LifecycleOwner) {
    suspend operator fun invoke(scope: ProducerScope<Unit>) {
        assertMainThread()
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                scope.channel.trySend(Unit)
            }
        }
        // If the owner is already resumed, onResume is replayed here and sends immediately.
        thisOnResumes.lifecycle.addObserver(lifecycleObserver)
        scope.awaitClose { thisOnResumes.lifecycle.removeObserver(lifecycleObserver) }
    }
}
