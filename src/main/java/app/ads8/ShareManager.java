package app.ads8;

/** The one share session of the offer page (WebViewBridge.share makes it once before sharing). */
public final class ShareManager {
    public static volatile ShareManager instance;
}
