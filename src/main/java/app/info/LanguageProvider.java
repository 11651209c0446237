/*
 * Returns the default locale's language code, such as "en", with an empty-string fallback if it is
 * null.
 */
package app.info;

import java.util.Locale;

public final class LanguageProvider implements ProviderRegistry.ValueProvider {
    @Override
    public final String get() {
        String lang = Locale.getDefault().getLanguage();
        return (lang == null) ? "" : lang;
    }
}
