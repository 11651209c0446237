/*
 * Builds the topic activity's binding on demand and serves as the lazy initializer. It calls the
 * binding class's static inflate with the activity's inflater. Unless told otherwise, it sets the
 * root as the content view before returning it.
 */
package com.albevo.music.modules.video.impl.ui.topic

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import app.video.binding.TopicActivityBinding

class ViewBindingFactory(private val activity: ComponentActivity, private val setContentView: Boolean = true) : () -> TopicActivityBinding {
    override fun invoke(): TopicActivityBinding {
        // Inflates through the binding's static inflate method, looked up by name
        val binding = TopicActivityBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as TopicActivityBinding
        // Passing false leaves attaching the root to the caller.
        if (setContentView) activity.setContentView(binding.root)
        return binding
    }
}
