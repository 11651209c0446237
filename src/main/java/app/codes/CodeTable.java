/*
 * Builds a static lookup from the integer codes 0 to 3 to strings produced by AppUtils.xorDecrypt,
 * filled once when the class is initialized.
 */
package app.codes;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class CodeTable {

  /**
   * Public, static and not final, so any caller can read, add or replace entries or reassign the
   * whole map after initialization.
   */
  public static HashMap<Integer, String> CODE_MAP =
      new HashMap<Integer, String>() {
        {
          put(0, AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
          put(1, AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
          put(2, AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
          put(3, AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
        }
      };

  static {
    new HashMap<String, Integer>() {
      {
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), 0);
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), 1);
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), 2);
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), 3);
      }
    };
  }
}
