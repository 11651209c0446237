package app.ads5;

/** A cached source and the version it was cached at (app.ads4.RequestParams2 reports both). */
public final class CachedSource {
    public String version;

    public CachedSource(String version) {
        this.version = version;
    }
}
