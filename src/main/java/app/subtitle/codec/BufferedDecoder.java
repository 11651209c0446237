/*
 * Base subtitle decoder that works from fixed pools of ten input buffers and two output buffers.
 * Callers take an input buffer with dequeueInputBuffer, fill it, and return it through
 * queueInputBuffer; buffers that are not decode-only then wait in a priority queue ordered by
 * time. dequeueOutputBuffer decodes waiting buffers whose time has been reached, set through
 * setPositionUs, using the subclass hooks decodeInputBuffer, hasDecodedOutput and createSubtitles.
 * Output buffers rejoin their pool when reset, and flush returns every input buffer.
 */
package app.subtitle.codec;

import a6.SubtitleDecoder;
import a6.SubtitleDecoderException;
import a6.SubtitleInputBuffer;
import a6.SubtitleOutputBuffer;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.analytics.u_2;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

import o6.Assertions;
import o6.Build2;

import s4.DecoderException;
import s4.ObjectPool;

public abstract class BufferedDecoder implements SubtitleDecoder {

    /**
     * Every input buffer is always in exactly one place: this pool, currentInputBuffer, or
     * pendingBuffers. It is reset before coming back here.
     */
    public final ArrayDeque<InputBuffer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<SubtitleOutputBuffer> availableOutputBuffers;
    /**
     * Ordered by InputBuffer.compareTo: by time, then by queue order, with flag-4 buffers after
     * all others.
     */
    public final PriorityQueue<InputBuffer> pendingBuffers;

    @Nullable
    public InputBuffer currentInputBuffer;
    /**
     * Breaks ties between buffers with equal timestamps in queue order, and restarts at 0 on
     * flush.
     */
    public long nextSequenceNumber;
    public long positionUs;

    public BufferedDecoder() {
        for (int i = 0; i < 10; i++) {
            availableInputBuffers.add(new InputBuffer());
        }
        availableOutputBuffers = new ArrayDeque<>();
        for (int i = 0; i < 2; i++) {
            // Each output buffer holds a u_2 built with this decoder; its reset casts that
            // object's b field back to the decoder to rejoin this pool.
            availableOutputBuffers.add(new OutputBuffer(new u_2(this, 6)));
        }
        pendingBuffers = new PriorityQueue<>();
    }

    @Override
    public final void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final void queueInputBuffer(SubtitleInputBuffer inputBuffer) throws DecoderException {
        // Only the buffer most recently handed out may be queued; any other buffer fails the
        // argument check.
        Assertions.checkArgument(inputBuffer == currentInputBuffer);
        final InputBuffer inputBuffer2 = (InputBuffer) inputBuffer;
        // Decode-only buffers are recycled at once and never reach the decoder.
        if (inputBuffer2.isDecodeOnly()) {
            inputBuffer2.reset();
            availableInputBuffers.add(inputBuffer2);
        } else {
            // For example, two buffers both at timeUs 1000 get sequence numbers 0 and 1 and are
            // decoded in that order.
            inputBuffer2.sequenceNumber = nextSequenceNumber++;
            pendingBuffers.add(inputBuffer2);
        }
        currentInputBuffer = null;
    }

    @Nullable
    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() throws SubtitleDecoderException {
        // When both output buffers are held by callers, this returns null even with input waiting,
        // so callers must reset outputs to keep decoding.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        // Decode queued input whose time has been reached
        while (!pendingBuffers.isEmpty()) {
            final InputBuffer inputBuffer = pendingBuffers.peek();
            final int sdkInt = Build2.SDK_INT;
            // Stops at the first buffer whose time lies after the current position; every buffer
            // behind it sorts later.
            if (inputBuffer.timeUs > positionUs) {
                break;
            }
            final InputBuffer inputBuffer2 = pendingBuffers.poll();
            // A buffer carrying flag 4 produces an output that carries only that flag, without
            // decoding.
            if (inputBuffer2.hasFlag(4)) {
                final SubtitleOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.addFlag(4);
                inputBuffer2.reset();
                availableInputBuffers.add(inputBuffer2);
                return outputBuffer;
            }
            decodeInputBuffer(inputBuffer2);
            // When the subclass produced nothing, the buffer is recycled and the loop moves on to
            // the next due buffer.
            if (hasDecodedOutput()) {
                final StaticCueList subtitle = createSubtitles();
                final SubtitleOutputBuffer outputBuffer = availableOutputBuffers.pollFirst();
                outputBuffer.setContent(inputBuffer2.timeUs, subtitle, Long.MAX_VALUE);
                inputBuffer2.reset();
                availableInputBuffers.add(inputBuffer2);
                return outputBuffer;
            }
            inputBuffer2.reset();
            availableInputBuffers.add(inputBuffer2);
        }
        // Reached when the queue is empty or its head is still in the future.
        return null;
    }

    @Nullable
    @Override
    public final Object dequeueInputBuffer() throws DecoderException {
        InputBuffer inputBuffer;
        Assertions.checkState(currentInputBuffer == null);
        // Returns null when all ten buffers are either pending or handed out.
        if (availableInputBuffers.isEmpty()) {
            inputBuffer = null;
        } else {
            inputBuffer = availableInputBuffers.pollFirst();
            currentInputBuffer = inputBuffer;
        }
        return inputBuffer;
    }

    @Override
    public void flush() {
        // Pending and handed-out input buffers are reset and returned to the pool. Output buffers
        // held by callers are not reclaimed here; they come back only through their own reset.
        nextSequenceNumber = 0L;
        positionUs = 0L;
        while (!pendingBuffers.isEmpty()) {
            final InputBuffer poll = pendingBuffers.poll();
            final int sdkInt = Build2.SDK_INT;
            poll.reset();
            availableInputBuffers.add(poll);
        }
        final InputBuffer inputBuffer = currentInputBuffer;
        if (inputBuffer != null) {
            inputBuffer.reset();
            availableInputBuffers.add(inputBuffer);
            currentInputBuffer = null;
        }
    }

    @Override
    public void release() {
    }

    /**
     * Called for each due buffer; the result is collected by the next two hooks.
     */
    public abstract void decodeInputBuffer(InputBuffer inputBuffer);

    public abstract boolean hasDecodedOutput();

    /**
     * Called only after hasDecodedOutput returns true, and the result is attached to an output
     * stamped with the input's time.
     */
    public abstract StaticCueList createSubtitles();

    public static final class OutputBuffer extends SubtitleOutputBuffer {
        public ObjectPool.Owner<OutputBuffer> owner;

        public OutputBuffer(u_2 owner2) {
            this.owner = owner2;
        }

        @Override
        public final void reset() {
            // Clears flags and data and puts this buffer back into the owning decoder's output
            // pool.
            final BufferedDecoder subtitleDecoder = (BufferedDecoder) ((u_2) owner).b;
            subtitleDecoder.getClass();
            flags = 0;
            data = null;
            subtitleDecoder.availableOutputBuffers.add(this);
        }
    }

    public static final class InputBuffer extends SubtitleInputBuffer implements Comparable {
        public long sequenceNumber;

        @Override
        public final int compareTo(Object obj) {
            final InputBuffer inputBuffer = (InputBuffer) obj;
            // End-of-stream buffers sort last, others by time and then queue order
            if (hasFlag(4) != inputBuffer.hasFlag(4)) {
                if (hasFlag(4)) {
                    return 1;
                }
            } else {
                long j = timeUs - inputBuffer.timeUs;
                if (j == 0) {
                    j = sequenceNumber - inputBuffer.sequenceNumber;
                    if (j == 0) {
                        return 0;
                    }
                }
                if (j > 0) {
                    return 1;
                }
            }
            return -1;
        }
    }
}
