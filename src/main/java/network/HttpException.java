package network;

/** A failed HTTP call: the status (or 700+ for a local failure) and the error body or cause. */
public final class HttpException extends Exception {
    public final int statusCode;
    public final int subCode;

    public HttpException(String message, int statusCode) {
        this(message, statusCode, 0);
    }

    public HttpException(String message, int statusCode, int subCode) {
        super(message);
        this.statusCode = statusCode;
        this.subCode = subCode;
    }

    public HttpException(String message, Throwable cause, int statusCode) {
        super(message, cause);
        this.statusCode = statusCode;
        this.subCode = 0;
    }
}
