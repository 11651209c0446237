/*
 * Reads a stream to its end into one byte array by collecting chunks of growing size and joining
 * them at the end. readAll takes a LimitedInputStream, which reports end of stream once its
 * remaining count is used up (1,048,577 bytes by default), so with that default the read loop ends
 * long before MAX_ARRAY_LEN. joinChunks relies on readAll having filled every chunk but the last
 * completely, in the order the chunks were added.
 */
package push;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

import app.crypto.AppUtils;

public final class StreamUtils {

    public static byte[] readAll(LimitedInputStream in) throws IOException {
        ArrayDeque<byte[]> buffers = new ArrayDeque<> (20);

        // Integer.highestOneBit(0) is 0, so this is max(128, 0) = 128, which is under the 8192
        // cap: the first chunk is always 128 bytes.
        int nextChunkSize = Math.min (8192, Math.max (128, Integer.highestOneBit (0) * 2));

        int total = 0;
        while (total < MAX_ARRAY_LEN) {
            // The last chunk is cut short so that total can never go past MAX_ARRAY_LEN.
            final int bytesToRead = Math.min (nextChunkSize, MAX_ARRAY_LEN - total);
            final byte[] buffer = new byte[bytesToRead];
            // The chunk is queued before it is filled. At end of stream, joinChunks therefore gets
            // a partly filled last chunk and uses total to know how many of its bytes count.
            buffers.add (buffer);
            int read = 0;
            while (read < bytesToRead) {
                int readCount = in.read (buffer, read, bytesToRead - read);
                // For example, a 300-byte stream fills the 128-byte chunk, puts 172 bytes into the
                // 512-byte chunk, hits -1, and passes total 300 to joinChunks.
                if (readCount == -1) {
                    return joinChunks (buffers, total);
                }
                read += readCount;
                total += readCount;
            }

            // Chunk sizes grow fourfold below GROWTH_STOP_SIZE and twofold from there: 128, 512,
            // 2048, 8192, 16384 and so on. The long product keeps the multiplication from
            // overflowing int before it is clamped.
            long newCapacity = (long) nextChunkSize * (nextChunkSize < GROWTH_STOP_SIZE ? 4 : 2);
            if (newCapacity > Integer.MAX_VALUE) {
                nextChunkSize = Integer.MAX_VALUE;
            } else if (newCapacity < Integer.MIN_VALUE) {
                nextChunkSize = Integer.MIN_VALUE;
            } else {
                nextChunkSize = (int) newCapacity;
            }
        }

        // This point is reached only after exactly MAX_ARRAY_LEN bytes. One more read checks
        // whether the stream has ended; if it has not, an OutOfMemoryError is thrown.
        if (in.read () == -1) {
            return joinChunks (buffers, MAX_ARRAY_LEN);
        }
        throw new OutOfMemoryError (AppUtils.xorDecrypt (new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the first chunk itself when its length equals totalBytes. Otherwise it copies that
     * chunk into an array of totalBytes length and appends the later chunks, taking only the
     * remaining count from the last one. For 300 bytes: 128 come from the first chunk, remaining
     * is 172 at offset 128, and min(172, 512) = 172 come from the next chunk. If the first chunk
     * is longer than totalBytes (total 50 in a 128-byte chunk), remaining goes negative, copyOf
     * cuts the array to 50, and the loop does not run.
     */
    public static byte[] joinChunks(final ArrayDeque<byte[]> buffers, final int totalBytes) {
        if (buffers.isEmpty ()) {
            return new byte[0];
        }
        byte[] buffer = buffers.remove ();//remove the head element and return (or throw if empty)
        if (buffer.length == totalBytes) {
            return buffer;
        } else {
            int remaining = totalBytes - buffer.length;
            byte[] result = Arrays.copyOf (buffer, totalBytes);
            int offset = totalBytes - remaining;
            while (remaining > 0) {
                buffer = buffers.remove ();
                final int length = Math.min (remaining, buffer.length);
                System.arraycopy (buffer, 0, result, offset, length);
                offset += length;
                remaining -= length;
            }
            return result;
        }
    }

    /**
     * Wraps a stream and counts remaining down on each read and skip. Once the count reaches zero
     * it reports end of stream, even if the wrapped stream still has data.
     */
    public static final class LimitedInputStream extends FilterInputStream {

        public long   remaining;
        public long markedRemaining;

        public LimitedInputStream(final InputStream in) {
            super (in);
            this.markedRemaining = -1L;
            // The limit is 1024 * 1024 + 1 = 1,048,577 bytes. A markedRemaining of -1 means no
            // mark has been set.
            this.remaining = 1024 * 1024 + 1;
        }

        @Override
        public int read() throws IOException {
            if (remaining == 0L) {
                return -1;
            }
            int result = in.read ();
            if (result != -1) {
                remaining--;
            }
            return result;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            if (remaining == 0L) {
                return -1;
            }
            // Caps the request at the bytes still allowed, so a single read never goes past the
            // limit.
            len = (int) Math.min (len, remaining);
            int result = in.read (b, off, len);
            if (result != -1) {
                remaining -= result;
            }
            return result;
        }

        @Override
        public long skip(long n) throws IOException {
            n = Math.min (n, remaining);
            long skipped = in.skip (n);
            remaining -= skipped;
            return skipped;
        }

        @Override
        public int available() throws IOException {
            // The cast cannot overflow, because the minimum is never larger than the int returned
            // by in.available().
            return (int) Math.min (in.available (), remaining);
        }

        @Override
        public synchronized void mark(int readLimit) {
            in.mark (readLimit);
            // The count is saved together with the mark, so reset can rewind the limit along with
            // the stream position.
            markedRemaining = remaining;
        }

        @Override
        public synchronized void reset() throws IOException {
            if (!in.markSupported()) {
                throw new IOException (AppUtils.xorDecrypt (new byte[]{}, new byte[]{}));
            }
            // -1 means mark was never called on this wrapper.
            if (markedRemaining == -1) {
                throw new IOException (AppUtils.xorDecrypt (new byte[]{}, new byte[]{}));
            }
            in.reset ();
            remaining = markedRemaining;
        }
    }


    /**
     * The maximum size of array to allocate.
     */
    private static final int MAX_ARRAY_LEN = Integer.MAX_VALUE - 8;

    /** The chunk size below which the next chunk grows fourfold instead of twofold. */
    private static final int GROWTH_STOP_SIZE = 4096;
}
