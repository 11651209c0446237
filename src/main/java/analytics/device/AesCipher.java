/*
 * Decrypts hex-encoded ciphertext with a symmetric key built from a string. The constructor fixes
 * a 16-byte key. decryptHex then parses pairs of hex digits into bytes, runs one cipher pass, and
 * returns the result as a String in the platform default charset.
 */
package analytics.device;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.crypto.AppUtils;

public final class AesCipher {
    public SecretKeySpec key;
    public AesCipher(final String key) {
        int len = key.length();
        byte[] source = key.getBytes();
        int maxLen = 16;
        int offset = 0;
        // Use at most the last 16 characters of the key
        if (len > maxLen) {
            offset = len - maxLen;
            len = maxLen;
        }
        byte[] newKey = new byte[maxLen];
        System.arraycopy(source, offset, newKey, 0, len);
        this.key = new SecretKeySpec(newKey, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
    
    public final String decryptHex(final String valueHex) throws Exception {
        // A new Cipher is obtained and initialised on every call, so calls share no cipher state.
        Cipher cipher = Cipher.getInstance(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.DECRYPT_MODE, key);
        int len = valueHex.length();
        byte[] value;
        if (len % 2 != 0) {
            value = null;
        } else {
            byte[] source = valueHex.getBytes();
            value = new byte[len / 2];
            for (int i = 0; i < len; i = i + 2) {
                // Each pair of hex digits gives one byte. For "a3", 'a' is 10, which shifts to
                // 0xA0, and OR with 3 gives 0xA3.
                value[i >> 1] =  (byte) (Character.digit(source[i], 16) << 4);
                value[i >> 1] |= (byte) (Character.digit(source[i + 1], 16));
            }
        }
        byte[] result = cipher.doFinal(value);
        return new String(result);
    }
}
