/*
 * Builds the preferences layout binding for an activity by calling the binding class's static
 * inflate(LayoutInflater) through reflection. By default it also makes the binding root the
 * activity's content view.
 */
package com.albevo.music.modules.preferences.language

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import app.databinding.PreferencesBinding as MusicPreferencesActivityPreferencesBinding

class ActivityViewBindingProvider(private val activity: ComponentActivity, private val setContentView: Boolean = true) : () -> MusicPreferencesActivityPreferencesBinding {

    override fun invoke(): MusicPreferencesActivityPreferencesBinding {
        // The binding's static factory method is looked up by name
        val binding = MusicPreferencesActivityPreferencesBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as MusicPreferencesActivityPreferencesBinding
        // With setContentView false, the caller gets a detached binding and must attach
        // binding.root itself.
        if (setContentView) activity.setContentView(binding.root)
        return binding
    }

}
