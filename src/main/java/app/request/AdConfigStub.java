package app.request;

/**
 * A page of the embedded SDK to open: the source whose page adapter opens it, its route and
 * whether the page stays fixed.
 */
public final class AdConfigStub {
    public final int source;
    public final String route;
    public final boolean fixed;

    public AdConfigStub(int source, String route, boolean fixed) {
        this.source = source;
        this.route = route;
        this.fixed = fixed;
    }
}
