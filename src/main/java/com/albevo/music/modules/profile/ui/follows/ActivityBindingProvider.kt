/*
 * This is a lazy initializer that inflates the follows screen binding through its generated
 * inflate method. Unless setContentView is false, it makes the binding root the activity's content
 * view, and it returns the binding either way.
 */
package com.albevo.music.modules.profile.ui.follows

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import app.profile.databinding.FollowsActivityBinding as MusicProfileActivityFollowsBinding

class ActivityBindingProvider(private val activity: ComponentActivity, private val setContentView: Boolean = true) : () -> MusicProfileActivityFollowsBinding {

    override fun invoke(): MusicProfileActivityFollowsBinding {
        val binding = MusicProfileActivityFollowsBinding.inflate(activity.layoutInflater)
        if (setContentView) activity.setContentView(binding.root)
        return binding
    }

}
