package app.http;

/** The raw bytes of an SDK request body. */
public final class ByteBody {
    public final byte[] bytes;

    public ByteBody(byte[] bytes) {
        this.bytes = bytes;
    }
}
