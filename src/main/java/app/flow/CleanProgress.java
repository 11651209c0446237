/*
 * Computes the MD5 digest of a file's contents as an uppercase hexadecimal string. The file is
 * streamed through a DigestInputStream in 256 KiB reads, and each digest byte is then mapped to
 * two characters through the shared hexDigits table.
 */
package app.flow;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CleanProgress {

  public static final char[] hexDigits = {
          '0', '1', '2', '3', '4', '5', '6', '7',
          '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
  };

  public static final class FileMd5 {

    @NonNull
    public static String hexDigest(@NonNull File file) {
      int arrLen;
      byte[] digest = null;
      DigestInputStream dis = null;
      try {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        FileInputStream fis = new FileInputStream(file);
        dis = new DigestInputStream(fis, md5);
        byte[] buffer = new byte[256 * 1024];
        //noinspection StatementWithEmptyBody
        while (dis.read(buffer) > 0) ;
        md5 = dis.getMessageDigest();
        digest = md5.digest();
      } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      } finally {
        // Closing dis also closes the wrapped FileInputStream, and runs even after a failed read.
        if (dis != null) {
          try {
            dis.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      // After a missing algorithm or a read error digest stays null, so an empty string is
      // returned.
      if (digest != null && (arrLen = digest.length) > 0) {
        // Two characters per byte, so the 16-byte MD5 gives 32 characters.
        char[] strChar = new char[arrLen << 1];
        int i = 0;
        for (int j = 0; j < arrLen; j++) {
          byte b = digest[j];
          // The mask is needed because b >> 4 sign-extends: byte 0xAB (-85) >> 4 is -6, -6 & 0xF
          // is 10, giving A, then -85 & 0xF is 11, giving B.
          strChar[i++] = hexDigits[b >> 4 & 0xF];
          strChar[i++] = hexDigits[b & 0xF];
        }
        return new String(strChar);
      } else {
        return "";
      }
    }
  }
}
