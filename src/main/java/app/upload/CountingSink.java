package app.upload;

import dq.j0;
import dq.o_2;

import java.io.IOException;

public final class CountingSink extends o_2 {
    public final ProgressRequestBody body;
    public long bytesWritten;
    public final dq.g_2 sink;
    public long contentLength;

    public CountingSink(final ProgressRequestBody body, final j0 delegate, final dq.g_2 sink) {
        super(delegate);
        this.bytesWritten = 0L;
        this.contentLength = 0L;
        this.body = body;
        this.sink = sink;
    }

    @Override
    public void write(final dq.e_2 source, final long byteCount) throws IOException {
        if (this.sink.isOpen()) {
            try {
                super.write(source, byteCount);
            }
            catch (Throwable e) {
                e.printStackTrace();
                return;
            }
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
