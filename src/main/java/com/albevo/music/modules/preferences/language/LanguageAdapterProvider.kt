/*
 * This is a lazy initializer that builds the language adapter wired to the activity's selection
 * listener.
 */
package com.albevo.music.modules.preferences.language

import app.preferences.language.LanguageAdapter

class LanguageAdapterProvider(private val activity: LanguageActivity) : () -> LanguageAdapter {

    override fun invoke(): LanguageAdapter = LanguageAdapter(activity.languageSelectListener)

}
