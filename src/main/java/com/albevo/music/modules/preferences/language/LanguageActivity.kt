/*
 * Shows the app language list. On create it goes edge-to-edge, titles the page and attaches an
 * adapter whose row selections go to languageSelectListener.
 */
package com.albevo.music.modules.preferences.language

import android.annotation.SuppressLint
import app.ui2.applyEdgeToEdge
import com.albevo.music.modules.preferences.`R$string`
import base.BaseActivity
import android.os.Bundle

open class LanguageActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE, ActivityViewBindingProvider(this))

    /**
     * This is lazy because property initialisers run in declaration order, so the listener below
     * exists before the provider reads it.
     */
    val adapter by lazy(LanguageAdapterProvider(this))

    @SuppressLint("NotifyDataSetChanged")
    val languageSelectListener = LanguageSelectListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyEdgeToEdge()
        binding.titleLayout.setTitle(getString(`R$string`.music_preferences_app_language))
        binding.recyclerView.adapter = adapter
    }

}
