package xm;

import java.util.ArrayList;

import app.net2.StringPair;
import w1.WebViewHolder;

/**
 * The ad block of the SDK's remote config (app.config2.ConfigParser.parseConfig): banner, primary
 * and secondary links, interstitial group, app and extra entries, web view pair and string pair.
 */
public final class AdConfig {
    public final AdBanner banner;
    public final AdLink primary;
    public final ArrayList<AdLink> secondaries;
    public final AdGroup interstitial;
    public final ArrayList<AdExtra> apps;
    public final ArrayList<AdExtra> extras;
    public final WebViewHolder webView;
    public final StringPair stringPair;

    public AdConfig(Builder builder) {
        this.banner = builder.banner;
        this.primary = builder.primary;
        this.secondaries = builder.secondaries;
        this.interstitial = builder.interstitial;
        this.apps = builder.apps;
        this.extras = builder.extras;
        this.webView = builder.webView;
        this.stringPair = builder.stringPair;
    }

    public static final class Builder {
        public AdBanner banner;
        public AdLink primary;
        public ArrayList<AdLink> secondaries;
        public AdGroup interstitial;
        public final ArrayList<AdExtra> apps = new ArrayList<>();
        public final ArrayList<AdExtra> extras = new ArrayList<>();
        public WebViewHolder webView;
        public StringPair stringPair;
    }
}
