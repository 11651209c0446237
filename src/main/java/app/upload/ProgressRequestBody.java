/*
 * An OkHttp request body that wraps another body and takes its length and media type from it. On
 * writeTo, it routes the delegate's bytes through a CountingSink, so the ProgressListener sees
 * upload progress as bytes reach the connection.
 */
package app.upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okio.BufferedSink;
import okio.Okio;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class ProgressRequestBody extends RequestBody {
    public RequestBody delegate;
    public ProgressListener listener;
    public BufferedSink bufferedSink;

    public ProgressRequestBody(final RequestBody delegate, final ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public void writeTo(@NonNull final okio.BufferedSink sink) throws IOException {
        try {
            // The counting buffer is built on the first writeTo and reused on later calls. It
            // stays bound to the sink passed that first time.
            if (bufferedSink == null) {
                this.bufferedSink = Okio.buffer(new CountingSink(this, sink, sink));
            }
            if (sink.isOpen()) {
                // The delegate writes only while both the given sink and the buffer are open. The
                // flush pushes the remaining buffered bytes through CountingSink, so the final
                // total reaches the listener.
                if (bufferedSink.isOpen()) {
                    this.delegate.writeTo(this.bufferedSink);
                    this.bufferedSink.flush();
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public long contentLength() throws IOException {
        return this.delegate.contentLength();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    /**
     * Receives the bytes of one write, the running total and the full content length.
     */
    public interface ProgressListener {
        void onProgress(final long bytesSent, final long totalSent, final long contentLength);
    }
}
