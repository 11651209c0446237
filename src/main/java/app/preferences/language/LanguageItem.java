/*
 * Value type for one selectable app language, together with the fixed catalogue of six entries and
 * a resolver that chooses the current one. Resolver.saved() looks up the name persisted under
 * "current_language" in PreferencesPage. When nothing matches, it falls back to systemDefault(),
 * which maps the device language to an entry by list index. equals and hashCode cover all three
 * strings, which lets LanguageAdapter find the selected row by value.
 */
package app.preferences.language;

import text.Strings;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.persist.PersistentManager;
import app.preferences.items.PreferencesPage;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageItem {
    public final String englishName;
    public final String locale;
    public final String name;
    /**
     * systemDefault() picks entries by position, so reordering this list changes which language
     * each device locale maps to.
     */
    public static final ArrayList LANGUAGES = CollectionsKt.arrayListOf(
            new LanguageItem("简体中文", "Chinese,Simplified", "zh-Hans"),
            new LanguageItem("English", "English", "en"),
            new LanguageItem("Português(Brasil)", "Portuguese(Brazil)", "pt"),
            new LanguageItem("Indonesia", "Indonesia", "id"),
            new LanguageItem("Русский", "Русский", "ru"),
            new LanguageItem("Tiếng Việt", "Tiếng Việt", "vi")
    );

    public LanguageItem(String div1, String span, String locale) {
        // Argument order is native name, English name, then locale tag.
        this.name = div1;
        this.englishName = span;
        this.locale = locale;
    }

    @Override
    public final int hashCode() {
        // Combines name and englishName through a helper and adds locale's hash, covering the same
        // three fields that equals compares.
        return locale.hashCode() +
                androidx.constraintlayout.core.a_2.a(englishName, name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String englishName = this.englishName;
        return android.support.v4.media.a_2.g(
                Strings.concat("LanguageItem(name=", name, ", englishName=", englishName, ", locale="),
                locale,
                ")"
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageItem)) return false;

        LanguageItem that = (LanguageItem) other;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(englishName, that.englishName)) return false;
        return Intrinsics.areEqual(locale, that.locale);
    }

    static {
        // LANGUAGES is declared above, so it is already filled when this static block runs.
        Resolver.systemDefault();
    }

    public static final class Resolver {
        public static LanguageItem systemDefault() {
            // Only the language part is read, so "zh" with any region or script resolves to the
            // Simplified Chinese entry.
            String lang = Locale.getDefault().getLanguage();
            if (lang != null) {
                // Each case label is the hashCode of the string its equals then checks, and that
                // equals check rejects other strings that share the hash. Example: "pt" selects
                // index 2, Portuguese (Brazil); an unlisted language such as "fr" falls through to
                // English.
                switch (lang.hashCode()) {
                    case 3241: if (lang.equals("en")) return (LanguageItem) LanguageItem.LANGUAGES.get(1); break;
                    // Locale can report Indonesian under the legacy code "in", which is matched
                    // here for the entry whose locale is "id".
                    case 3365: if (lang.equals("in")) return (LanguageItem) LanguageItem.LANGUAGES.get(3); break;
                    case 3588: if (lang.equals("pt")) return (LanguageItem) LanguageItem.LANGUAGES.get(2); break;
                    case 3651: if (lang.equals("ru")) return (LanguageItem) LanguageItem.LANGUAGES.get(4); break;
                    case 3763: if (lang.equals("vi")) return (LanguageItem) LanguageItem.LANGUAGES.get(5); break;
                    case 3886: if (lang.equals("zh")) return (LanguageItem) LanguageItem.LANGUAGES.get(0); break;
                }
            }
            return (LanguageItem) LanguageItem.LANGUAGES.get(1);
        }

        public static LanguageItem saved() {
            PersistentManager managerInstance = PersistentManager.InstanceHolder.instance;
            PreferencesPage store = managerInstance.getPersistent(PreferencesPage.class);
            // The stored value is compared with name, the native spelling such as "Русский", and
            // not with locale; the default "" matches no entry, so it leads to systemDefault().
            String savedLang = store.getString("current_language", "");

            ArrayList items = LanguageItem.LANGUAGES;
            for (Object item : items) {
                LanguageItem li = (LanguageItem) item;
                if (Intrinsics.areEqual(li.name, savedLang)) {
                    return li;
                }
            }
            return systemDefault();
        }
    }
}
