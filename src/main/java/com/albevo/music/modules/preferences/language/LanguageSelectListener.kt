/*
 * Handles a language choice: it logs the click, records the chosen name, refreshes the list,
 * stores the locale and updates the app language. It then restarts the host activity after
 * clearing the current task, so screens come back up under the new language.
 */
package com.albevo.music.modules.preferences.language

import app.crypto.AppUtils.logElementClickDefaults
import android.content.ComponentName
import android.content.Intent
import app.login.repo.PublishDefaults
import app.persist.PersistentManager
import app.preferences.items.PreferencesPage
import app.preferences.language.LanguageItem
import com.albevo.music.modules.preferences.`R$string`
import base.LanguagePrefs
import language.LanguageUtils

class LanguageSelectListener(private val activity: LanguageActivity) : (LanguageItem) -> Unit {

    override fun invoke(selected: LanguageItem) {
        // The remark joins the previously saved name and the new one. For example, saved a and
        // chosen b gives "a,b".
        logElementClickDefaults(`R$string`.element_select_language, `R$string`.channel_language, LanguageItem.Resolver.saved().name + "," + selected.name, 1)
        val persistentManager = PersistentManager.InstanceHolder.instance
        val languagePage = persistentManager.getPersistent(PreferencesPage::class.java)
        val currentLanguage = languagePage.getString("current_language", "")
        // Reselecting the current language skips only this write; the locale update and the
        // restart still run.
        if (selected.name != currentLanguage) {
            persistentManager.getPersistent(PreferencesPage::class.java).putString("current_language", selected.name)
        }
        activity.adapter.notifyDataSetChanged()
        val languagePrefs = persistentManager.getPersistent(LanguagePrefs::class.java)
        languagePrefs.putString(languagePrefs.languageKey, selected.locale)
        LanguageUtils.update(activity)
        PublishDefaults.ready = true
        // Relaunch the host activity in a cleared task
        activity.startActivity(Intent().apply {
            setClassName(activity.packageName, "com.albevo.music.host.HostActivity")
            component = ComponentName(activity.packageName, "com.albevo.music.host.HostActivity")
            // Clear task only takes effect together with new task. Together they finish this
            // activity and the rest of its task before the host starts.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

}
