/*
 * Keeps two mutable static page-tag strings, both starting empty, and one Android resource id.
 */
package app.ads9;

import com.albevo.music.modules.btyw_provider.R$id;

public final class PageTags {
    public static String lastPageTag = "";
    public static final int pageVisibleTag = R$id.btywPageVisibleTag;
    public static String pendingPageTag = "";
}
