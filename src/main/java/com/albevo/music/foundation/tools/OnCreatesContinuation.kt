/*
 * Turns a LifecycleOwner's onCreate callbacks into Unit values on a producer channel. invoke must
 * be called on the main thread. It registers an observer and suspends until the channel closes,
 * then removes the observer.
 */
package com.albevo.music.foundation.tools

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.flow.assertMainThread
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class OnCreatesContinuation (private val thisOnCreates: LifecycleOwner) {
    suspend operator fun invoke(scope: ProducerScope<Unit>) {
        assertMainThread()
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // trySend neither suspends nor throws, so an event is dropped if the channel is
                // full or closed.
                scope.channel.trySend(Unit)
            }
        }
        // On registration, the observer is replayed the states the owner has already reached, so
        // an already created owner sends one value at once.
        thisOnCreates.lifecycle.addObserver(lifecycleObserver)
        scope.awaitClose { thisOnCreates.lifecycle.removeObserver(lifecycleObserver) }
    }
}
