/*
 * Sits between a ProgressRequestBody and the real sink. It counts the bytes passed through and,
 * after each write, tells the body's listener the size of that write, the running total and the
 * content length.
 */
package app.upload;

import okio.Sink;
import okio.ForwardingSink;

import java.io.IOException;

public final class CountingSink extends ForwardingSink {
    public final ProgressRequestBody body;
    public long bytesWritten;
    public final okio.BufferedSink sink;
    public long contentLength;

    public CountingSink(final ProgressRequestBody body, final Sink delegate, final okio.BufferedSink sink) {
        super(delegate);
        this.bytesWritten = 0L;
        this.contentLength = 0L;
        this.body = body;
        this.sink = sink;
    }

    @Override
    public void write(final okio.Buffer source, final long byteCount) throws IOException {
        // A write is silently dropped while the outer sink is closed. Counting comes after the
        // delegate write, so a write that throws is rethrown without advancing bytesWritten.
        if (this.sink.isOpen()) {
            try {
                super.write(source, byteCount);
            }
            catch (Throwable e) {
                e.printStackTrace();
                throw e;
            }
            // The length is read lazily and read again while it stays at 0 or below, for example
            // when the body reports -1 for an unknown length.
            if (this.contentLength <= 0L) {
                this.contentLength = this.body.contentLength();
            }
            this.bytesWritten += byteCount;
            if (this.body.listener != null) {
                this.body.listener.onProgress(byteCount, this.bytesWritten, this.contentLength);
            }
        }
    }
}
