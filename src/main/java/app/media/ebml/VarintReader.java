/*
 * Reads and consumes one EBML-style varint from an ExtractorInput. The first byte's highest set
 * bit gives the total length of 1 to 8 bytes, and parseVarint joins the bytes big-endian. Between
 * calls, state and varintLength remember a length that was decoded but not yet finished, so a call
 * that fails while reading the remaining bytes can be retried without re-reading the first byte.
 */
package app.media.ebml;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;

public final class VarintReader {
    public static final long[] lengthMasks = { 0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01 };
    public final byte[] buffer = new byte[8];
    public int state;
    public int varintLength;

    /**
     * Joins the first lBytesToDiscard bytes big-endian; when varintValue is true, the length
     * marker bit of the first byte is cleared. For example, bytes 0x40 0x02 with length 2 give 2
     * when masked and 0x4002 (16386) when unmasked.
     */
    public static long parseVarint(byte[] bytes, int lBytesToDiscard, boolean varintValue) {
        long varint = (long) bytes[0] & 0xFFL;
        if (varintValue) {
            varint &= lengthMasks[lBytesToDiscard - 1] ^ -1;
        }
        for (int b = 1; b < lBytesToDiscard; b++) {
            varint = varint << 8L | (bytes[b] & 0xFFL);
        }
        return varint;
    }

    public final long readVarint(ExtractorInput extractorInput, boolean allowEndOfInput, boolean allowLongValueZeroing, int maximumAllowedLength) throws IOException {
        int prefixLengthMask;
        if (state == 0) {
            if (!extractorInput.readFully(buffer, 0, 1, allowEndOfInput)) {
                // readFully returns false only when allowEndOfInput is set and the input ends
                // before the first byte, so -1 signals a clean end.
                return -1L;
            }

            int firstByte = buffer[0] & 0xFF;
            int i = 0;
            // Finds the highest set bit: its index plus one is the length. For example, 0x1A first
            // matches 0x10 at index 3, giving 4 bytes. A zero byte matches no mask and throws
            // below.
            while (true) {
                long[] jArr = lengthMasks;
                if (i >= jArr.length) {
                    prefixLengthMask = -1;
                    break;
                }
                if ((firstByte & jArr[i]) != 0) {
                    prefixLengthMask = i + 1;
                    break;
                }
                i++;
            }
            varintLength = prefixLengthMask;
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }
        // A varint longer than the caller allows returns -2 after only its first byte has been
        // consumed, and state is reset for the next read.
        if (varintLength > maximumAllowedLength) {
            state = 0;
            return -2L;
        }
        if (varintLength != 1) {
            // If this read throws, state stays 1, and the next call skips straight to here using
            // the stored length.
            extractorInput.readFully(buffer, 1, varintLength - 1, false);
        }
        state = 0;
        return parseVarint(buffer, varintLength, allowLongValueZeroing);
    }
}
