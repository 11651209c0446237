package barcode2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** PDF417 byte and numeric compaction (base 900 codewords). */
public class Pdf417CompactionTest {

    private static String codewords(int... values) {
        StringBuilder sb = new StringBuilder();
        for (int v : values) {
            sb.append((char) v);
        }
        return sb.toString();
    }

    @Test
    public void byteCompactionPacksSixBytesIntoFiveCodewords() {
        byte[] bytes = {1, 2, 3, 4, 5, 6, 7};
        StringBuilder sb = new StringBuilder();
        Pdf417Compaction.encodeBytes(bytes, 6, 1, sb);
        // 0x010203040506 in base 900, after latch 924 (a multiple of 6 bytes)
        assertEquals(codewords(924, 1, 620, 89, 74, 846), sb.toString());

        sb.setLength(0);
        Pdf417Compaction.encodeBytes(bytes, 7, 1, sb);
        // latch 901; the byte past the last full group of six stays one codeword
        assertEquals(codewords(901, 1, 620, 89, 74, 846, 7), sb.toString());

        sb.setLength(0);
        Pdf417Compaction.encodeBytes(bytes, 1, 0, sb);
        // a single byte out of text mode is a shift (913), not a latch
        assertEquals(codewords(913, 1), sb.toString());
    }

    @Test
    public void numericCompactionPrefixesOneAndConvertsToBase900() {
        StringBuilder sb = new StringBuilder();
        Pdf417Compaction.encodeNumeric(sb, 2, 15, "ab000213298174000");
        assertEquals(codewords(1, 624, 434, 632, 282, 200), sb.toString());
    }

    @Test
    public void textCompactionLatchesToMixedAndShiftsToPunctuation() {
        StringBuilder sb = new StringBuilder();
        // A (0), latch to mixed (28), 1 (1), shift to punctuation (29), ; (0), padded with 29
        assertEquals(2, Pdf417Compaction.encodeText("A1;", 0, 3, sb, 0));
        assertEquals(codewords(28, 59, 29), sb.toString());
    }
}
