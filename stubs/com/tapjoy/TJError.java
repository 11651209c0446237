// Stand-in for the Tapjoy offerwall SDK (com.tapjoy), which no registry serves: it shows nothing, pays nothing, and
// connects or has content ready only when a test says so.
package com.tapjoy;

/** An error of a placement request. */
public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
