package analytics.device;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Ciphers over an AES key given as raw bytes. */
public final class AesCipherFactory {

    /** A cipher of the transformation, initialised for the mode (Cipher.ENCRYPT_MODE / DECRYPT_MODE) with the key. */
    public static Cipher create(int mode, String transformation, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    public static Cipher getCipher(int mode, String transformation, byte[] key) throws Exception {
        return create(mode, transformation, key);
    }
}
