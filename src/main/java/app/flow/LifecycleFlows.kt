package app.flow

import androidx.lifecycle.LifecycleOwner
import com.albevo.music.foundation.tools.OnCreatesContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Emits Unit on each ON_CREATE of this owner (at once if it is already created). */
fun LifecycleOwner.lifecycleCreates(): Flow<Unit> = callbackFlow {
    OnCreatesContinuation(this@lifecycleCreates).invoke(this)
}
