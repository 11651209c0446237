/*
 * Peeks one EBML-style variable-length integer without consuming input. The count of leading zero
 * bits in the first byte gives the number of extra bytes, which are appended big-endian after the
 * marker bit is removed. Each call adds the bytes it peeked to peekedLength, which is never reset
 * here.
 */
package app.media.ebml;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class VarintPeeker {

    public final ParsableByteArray peekBuffer = new ParsableByteArray(8);
    public int peekedLength;

    public final long peekVarint(ExtractorInput extractorInput) throws IOException {
        extractorInput.peekFully(peekBuffer.getData(), 0, 1, false);
        int varintLength = peekBuffer.getData()[0] & 0xFF;
        if (varintLength == 0) {
            // A zero first byte has no length marker, so Long.MIN_VALUE is returned as a sentinel
            // and peekedLength is left unchanged.
            return Long.MIN_VALUE;
        } else {
            int lBytesToDiscard = 0;
            int prefixLengthMask = 128;
            // Each zero bit above the marker adds one byte. For example, with 0x41 0x23 the mask
            // stops at 0x40 with one extra byte; the value starts as 0x01 and becomes 0x0123,
            // which is 291, and peekedLength grows by 2.
            while ((varintLength & prefixLengthMask) == 0) {
                prefixLengthMask >>= 1;
                lBytesToDiscard++;
            }
            // Drop the length marker bit from the first byte
            long varintValue = varintLength & (prefixLengthMask ^ -1);

            // With allowEndOfInput false, reaching the end of input here throws instead of
            // returning. The peek position keeps advancing, so the next call peeks after these
            // bytes.
            extractorInput.peekFully(peekBuffer.getData(), 1, lBytesToDiscard, false);
            int b = 0;
            while (b < lBytesToDiscard) {
                varintValue = varintValue << 8 | peekBuffer.getData()[b + 1] & 0xFF;
                b++;
            }
            peekedLength += lBytesToDiscard + 1;
            return varintValue;
        }
    }
}
