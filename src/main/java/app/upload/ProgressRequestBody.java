package app.upload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dq.e0_2;
import dq.y_2;

import java.io.IOException;

import rp.c0_2;
import rp.u_2;

public final class ProgressRequestBody extends c0_2 {
    public c0_2 delegate;
    public ProgressListener listener;
    public e0_2 bufferedSink;

    public ProgressRequestBody(final c0_2 delegate, final ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public void writeTo(@NonNull final dq.g_2 sink) throws IOException {
        try {
            if (bufferedSink == null) {
                this.bufferedSink = y_2.b(new CountingSink(this, sink, sink));
            }
            if (sink.isOpen()) {
                if (!bufferedSink.c) {
                    this.delegate.writeTo(this.bufferedSink);
                    this.bufferedSink.flush();
                }
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public long contentLength() throws IOException {
        return this.delegate.contentLength();
    }

    @Nullable
    @Override
    public u_2 contentType() {
        return this.delegate.contentType();
    }

    public interface ProgressListener {
        void onProgress(final long bytesSent, final long totalSent, final long contentLength);
    }
}
