package language

import android.content.Context
import android.content.res.Configuration
import app.persist.PersistentManager
import base.LanguagePrefs
import java.util.Locale

/**
 * Applies the language picked in the settings (stored in LanguagePrefs) to the app: activities wrap
 * their base context with it, and a new pick is applied to the running resources at once. With no
 * pick saved, the system language stays.
 */
object LanguageUtils {

    /** The saved language as a Locale, or null when none was picked. */
    @JvmStatic
    fun savedLocale(): Locale? {
        val prefs = PersistentManager.InstanceHolder.instance.getPersistent(LanguagePrefs::class.java)
        val tag = prefs.getString(prefs.languageKey, "")
        return if (tag.isEmpty()) null else Locale.forLanguageTag(tag)
    }

    /** A context whose resources use the saved language, for attachBaseContext. */
    @JvmStatic
    fun wrap(context: Context): Context {
        val locale = savedLocale() ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    @JvmStatic
    fun wrapContext(context: Context): Context = wrap(context)

    /** Puts the saved language into the given context's resources and the default locale. */
    @JvmStatic
    fun update(context: Context) {
        val locale = savedLocale() ?: return
        Locale.setDefault(locale)
        val resources = context.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /** Applies the saved language at app start. */
    @JvmStatic
    fun init(context: Context) = update(context)
}
