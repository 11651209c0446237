/*
 * Parameter map built for EventReporter2 with three entries: the given name, a fixed decoded
 * string, and Boolean.FALSE, each under a key from AppUtils.xorDecrypt.
 */
package app.ui;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class ParamsMap extends HashMap<String, Object> {

  public final EventReporter2 owner;
  public final String name;

  public ParamsMap(EventReporter2 owner, String name) {
    this.owner = owner;
    this.name = name;
    put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), name);
    put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
    String key = AppUtils.xorDecrypt(new byte[] {}, new byte[] {});
    // The flag is stored boxed, so the map's values mix String and Boolean.
    put(key, Boolean.FALSE);
  }
}
