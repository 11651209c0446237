package model;

/**
 * One downloadable resource of the SDK's config: its id and version as the config lists them,
 * its name, and the local path once DownloadCache holds it.
 */
public final class AdItem {
    public int id;
    public int version;
    public String name;
    public String path;
    /** The resource's MIME type once its source has loaded it, and its cache key (app.ads5). */
    public String mime;
    public String cacheKey;
    /** The ad id the resource carries (app.ads8.PayloadBuilder reports the first one found). */
    public String adId;
    /** As ConfigParser.parseEntries reads an entry of the config: its type, title, URL, label and keywords. */
    public int type;
    public String title;
    public String url;
    public String label;
    public java.util.ArrayList<String> keywords;
}
