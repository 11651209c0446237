package webbase;

/**
 * A web page that can load its url again; the JS bridge calls it once the login token has been
 * refreshed, so the page picks up the new token.
 */
public interface Reloadable {
    void reload();
}
