/*
 * Supplies the activity's ViewModelStore, so view models resolved through it are scoped to that
 * activity.
 */
package com.albevo.music.modules.profile.ui.follows

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
