/*
 * Checked exception for a failed web load, holding an error code and the failing URL beside the
 * description used as its message.
 */
package web;

public final class WebLoadException extends Exception {
    private static final long serialVersionUID = -7397331487240298819L;
    private final int errorCode;
    private final String failingUrl;

    public WebLoadException(int errorCode, String description, String failingUrl) {
        super(description);
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
    }
}
