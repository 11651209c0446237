package com.albevo.music.modules.profile.ui.follows

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import com.albevo.music.modules.profile.databinding.MusicProfileActivityFollowsBinding

/**
 * This is the lazy binding source for FollowsActivity. Unless setContentView is false, the first
 * read also sets the inflated root as the content view.
 */
class ActivityBindingProvider(private val activity: ComponentActivity, private val setContentView: Boolean = true) : () -> MusicProfileActivityFollowsBinding {

    override fun invoke(): MusicProfileActivityFollowsBinding {
        // The binding's static factory method is looked up by name
        val binding = MusicProfileActivityFollowsBinding::class.java
            .getMethod("a", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as MusicProfileActivityFollowsBinding
        if (setContentView) activity.setContentView(binding.root)
        return binding
    }

}
