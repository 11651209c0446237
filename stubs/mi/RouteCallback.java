// Stand-in for the URI router library's handler callback (not served by any registry).
package mi;

public interface RouteCallback {
    /** This handler passes: the router asks the next one. */
    void next();

    /** The request is handled with this result code (200 done, 404 not found, 500 failed...). */
    void respond(int code);
}
