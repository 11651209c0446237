/*
 * Supplies the activity's default view model factory, read only when ViewModelLazy first creates
 * the view model.
 */
package com.albevo.music.modules.profile.ui.follows

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
