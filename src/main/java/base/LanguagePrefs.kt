package base

import app.persistent.datastore.AbsDataStorePersistent

/**
 * The chosen app language, kept as a locale tag (for example "pt" or "zh") under [languageKey];
 * LanguageUtils applies it to every context the app creates. Empty means the system language.
 */
class LanguagePrefs : AbsDataStorePersistent() {

    val languageKey: String = "app_language"

    override fun dataStoreName(): String = "language"
}
