/*
 * Turns message data into PDF417 data codewords, each stored as a char in the caller's
 * StringBuilder. Bytes and digit runs are converted to base 900, and text becomes pairs of
 * sub-mode values. The static block builds alphaLookup and punctLookup from the two tables, so
 * encodeText can map a character to its sub-mode value in one step, with -1 meaning absent. The
 * encoders only append to the builder, and encodeText returns the sub-mode it ends in so a
 * following text run can resume from it.
 */
package barcode2;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Pdf417Compaction {
    // Text compaction sub-mode values 0-29 (PDF417): mixed, then punctuation; 0 marks a latch or shift.
    public static final byte[] alphaTable = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '&', '\r', '\t', ',', ':', '#', '-', '.', '$', '/', '+', '%', '*', '=', '^', 0, ' ', 0, 0, 0};
    public static final byte[] punctTable = {';', '<', '>', '@', '[', '\\', ']', '_', '`', '~', '!', '\r', '\t', ',', ':', '\n', '-', '.', '$', '/', '"', '|', '*', '(', ')', '?', '{', '}', '\'', 0};
    public static final byte[] alphaLookup = new byte[128];
    public static final byte[] punctLookup = new byte[128];
    public static final Charset latin1Charset;

    static {
        // Every lookup slot starts at -1, so any character missing from a table reads as absent.
        // Zero entries of a table are skipped by the b > 0 test, so latch positions never claim
        // slot 0.
        latin1Charset = StandardCharsets.ISO_8859_1;
        Arrays.fill(alphaLookup, (byte) -1);
        int i = 0;
        while (true) {
            byte[] table = alphaTable;
            if (i >= table.length) {
                break;
            }
            byte b = table[i];
            if (b > 0) {
                // For example, '#' sits at index 15, so alphaLookup['#'] becomes 15. Characters
                // found in both tables, such as ',' or '.', get the same index in each lookup.
                alphaLookup[b] = (byte) i;
            }
            i++;
        }
        Arrays.fill(punctLookup, (byte) -1);
        int j = 0;
        while (true) {
            byte[] table = punctTable;
            if (j < table.length) {
                byte b2 = table[j];
                if (b2 > 0) {
                    punctLookup[b2] = (byte) j;
                }
                j++;
            } else {
                break;
            }
        }
    }

    // Packs each full group of 6 bytes into 5 base-900 codewords; remaining bytes take one codeword each.
    public static void encodeBytes(byte[] bytes, int count, int startMode, StringBuilder sb) {
        // The first codeword depends on the run. It is 913 only for a single byte when startMode
        // is 0, 924 when count is a multiple of 6, and 901 otherwise. For count 8 that gives 901,
        // five codewords for bytes 0-5, then bytes 6 and 7 as values 0-255.
        if (count == 1 && startMode == 0) {
            sb.append((char) 913);
        } else if (count % 6 == 0) {
            sb.append((char) 924);
        } else {
            sb.append((char) 901);
        }
        int pos = 0;
        if (count >= 6) {
            char[] chars = new char[5];
            while (count - pos >= 6) {
                // Six bytes form a 48-bit big-endian number, which fits in a long. The 0xff mask
                // stops negative bytes from sign-extending.
                long value = 0L;
                for (int k = 0; k < 6; k++) {
                    value = (value << 8) + (bytes[pos + k] & 0xff);
                }
                // Five base-900 digits suffice because 900^5 exceeds 2^48. They come out least
                // significant first and are appended in reverse, so the most significant codeword
                // leads.
                for (int k = 0; k < 5; k++) {
                    chars[k] = (char) (value % 900L);
                    value /= 900L;
                }
                for (int k = 4; k >= 0; k--) {
                    sb.append(chars[k]);
                }
                pos += 6;
            }
        }
        while (pos < count) {
            sb.append((char) (bytes[pos] & 255));
            pos++;
        }
    }

    // Converts blocks of up to 44 digits, prefixed with "1", into base-900 codewords.
    public static void encodeNumeric(StringBuilder sb, int start, int count, String digits) {
        StringBuilder reversed = new StringBuilder((count / 3) + 1);
        BigInteger base900 = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);
        int pos = 0;
        while (pos < count) {
            reversed.setLength(0);
            // Groups hold at most 44 digits, so a run of 50 digits becomes a 44-digit group
            // followed by a 6-digit group.
            int min = Math.min(44, count - pos);
            String part = digits.substring(start + pos, start + pos + min);
            // The leading 1 keeps leading zeros: "000" becomes 1000, which is 1*900+100, giving
            // codewords 1 then 100. Because of it the value is never zero.
            StringBuilder prefixed = new StringBuilder("1");
            prefixed.append(part.substring(0));
            BigInteger value = new BigInteger(prefixed.toString());
            do {
                reversed.append((char) value.mod(base900).intValue());
                value = value.divide(base900);
            } while (!value.equals(zero));
            for (int length = reversed.length() - 1; length >= 0; length--) {
                sb.append(reversed.charAt(length));
            }
            pos += min;
        }
    }

    // Modes: 0 upper, 1 lower, 2 mixed, 3 punctuation. Returns the mode in effect at the end.
    public static int encodeText(CharSequence msg, int start, int count, StringBuilder sb, int mode) {
        // Collects sub-mode values 0-29 before they are paired into codewords. Each character must
        // be below 128, since it indexes the 128-entry lookups. The first character is encoded
        // before idx is compared with count.
        StringBuilder tmp = new StringBuilder(count);
        int idx = 0;
        while (true) {
            // Branches that latch set mode and continue without advancing idx, so the same
            // character is encoded again in the new sub-mode.
            int ch = msg.charAt(start + idx);
            if (mode != 0) {
                if (mode == 1) {
                    if (isLowerAlpha((char) ch)) {
                        // isLowerAlpha accepts space, but ch - 97 would be negative for it, so
                        // space gets value 26 instead.
                        if (ch == 32) {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch - 97));
                        }
                    } else if (isUpperAlpha((char) ch)) {
                        // 27 here shifts to upper case for this one letter only; mode stays lower.
                        tmp.append((char) 27);
                        tmp.append((char) (ch - 65));
                    } else if (alphaLookup[ch] != -1) {
                        tmp.append((char) 28);
                        mode = 2;
                        continue;
                    } else {
                        tmp.append((char) 29);
                        tmp.append((char) punctLookup[ch]);
                    }
                } else if (mode != 2) {
                    // In punctuation mode, any character outside punctLookup ends the mode with
                    // 29, which returns to upper case.
                    if (punctLookup[ch] != -1) {
                        tmp.append((char) punctLookup[ch]);
                    } else {
                        tmp.append((char) 29);
                        mode = 0;
                        continue;
                    }
                } else if (alphaLookup[ch] != -1) {
                    tmp.append((char) alphaLookup[ch]);
                } else if (isUpperAlpha((char) ch)) {
                    tmp.append((char) 28);
                    mode = 0;
                    continue;
                } else if (isLowerAlpha((char) ch)) {
                    tmp.append((char) 27);
                    mode = 1;
                    continue;
                } else if (start + idx + 1 >= count || punctLookup[msg.charAt(start + idx + 1)] == -1) {
                    tmp.append((char) 29);
                    tmp.append((char) punctLookup[ch]);
                } else {
                    tmp.append((char) 25);
                    mode = 3;
                    continue;
                }
            } else if (isUpperAlpha((char) ch)) {
                if (ch == 32) {
                    tmp.append((char) 26);
                } else {
                    tmp.append((char) (ch - 65));
                }
            } else if (isLowerAlpha((char) ch)) {
                tmp.append((char) 27);
                mode = 1;
                continue;
            } else if (alphaLookup[ch] != -1) {
                tmp.append((char) 28);
                mode = 2;
                continue;
            } else {
                tmp.append((char) 29);
                tmp.append((char) punctLookup[ch]);
            }
            idx++;
            if (idx >= count) {
                // Two sub-mode values make one codeword (high * 30 + low); an odd tail is padded with 29.
                int length = tmp.length();
                // c carries the even-position value until its partner arrives. Values [1, 2, 5]
                // give codeword 32, then 5*30+29 = 179.
                char c = 0;
                for (int pos = 0; pos < length; pos++) {
                    boolean odd = pos % 2 != 0;
                    if (odd) {
                        c = (char) (tmp.charAt(pos) + (c * 30));
                        sb.append(c);
                    } else {
                        c = tmp.charAt(pos);
                    }
                }
                if (length % 2 != 0) {
                    sb.append((char) (29 + (c * 30)));
                }
                return mode;
            }
        }
    }

    /**
     * isLowerAlpha and isUpperAlpha both accept space, so space never forces a latch between upper
     * and lower case.
     */
    public static boolean isLowerAlpha(char c) {
        return c == ' ' || (c >= 'a' && c <= 'z');
    }

    public static boolean isUpperAlpha(char c) {
        return c == ' ' || (c >= 'A' && c <= 'Z');
    }
}
