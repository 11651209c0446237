package codec;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

import app.crypto.AppUtils;

/**
 * Util class to work with hex format
 */
public final class HexUtils {
    /** Hex digits, upper case then lower case: an index above 15 is a lower-case digit, 6 past its value. */
    public static final String HEX_CHARS = "0123456789ABCDEFabcdef";
    public static final String LABEL = AppUtils.xorDecrypt (new byte[]{}, new byte[]{});

    static {
        Pattern.compile (AppUtils.xorDecrypt (new byte[]{}, new byte[]{}));
    }

    /**
     * Calculate the HEX representation of the digest of the given string
     * @param data original data string
     * @return digest in hex
     */
    public static String hashToHex(String data) {
        byte[] bytes = data.getBytes ();
        String result = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance (AppUtils.xorDecrypt (new byte[]{}, new byte[]{}));
            messageDigest.update (bytes);
            byte[] digest = messageDigest.digest ();
            result = toHex (digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace ();
        }
        return result;
    }

    /**
     * Return the byte array representation in HEX string
     * @param digestBytes byte array representation
     * @return hex string
     */
    public static String toHex(byte[] digestBytes) {
        StringBuilder hexString = new StringBuilder ();
        for (byte b : digestBytes) {
            if ((b & 0x80) == 0 && b < 16) {//non-negative byte less than 16 - add leading 0
                hexString.append ('0');
            }
                hexString.append (Integer.toHexString (b & 0xFF));
            }
        return hexString.toString ();
    }

    /**
     * Convert String symbols in HEX format to byte array to
     * @param source string in hex format
     * @param delimiter string delimiter between parts of the string 
     * @return byte array representation of this hex string
     */
    public static byte[] hexToBytes(String source, String delimiter) {
        if (TextUtils.isEmpty (source) ) {
            return null;
        }
        if (!TextUtils.isEmpty (delimiter) && !source.contains (delimiter)) {
            return null;
        }
        String[] tokens;
        if (TextUtils.isEmpty (delimiter)) {
            // Without a delimiter the source is cut into pairs of characters
            if (source.length () % 2 != 0) {
                return null;
            }
            tokens = new String[source.length () / 2];
            int index = 0;
            for (int start = 0; start < source.length (); start += 2) {
                tokens[index] = source.substring (start, start + 2);
                index++;
            }
        } else {
            tokens = source.split (delimiter);
        }
        if (tokens != null && tokens.length > 0) {
            try {
                byte[] bytes = new byte[tokens.length];
                int i = 0;
                for (String token : tokens) {
                    bytes[i] = (byte) Integer.parseInt (token, 16);
                    i++;
                }
                return bytes;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Check the hex strings to define if it starts with a value
     *
     * @param source hex string to check
     * @param right expected prefix
     * @return true if source starts with the prefix, false in all other cases
     */
    public static boolean startsWith(String source, String right) {
        return !TextUtils.isEmpty (source) && !TextUtils.isEmpty (right) && source.startsWith (right);

    }
}
