/*
 * Parameter map owned by DefaultHandler that holds the given name and one fixed decoded string,
 * each under a key from AppUtils.xorDecrypt.
 */
package app.ui;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class ParamsMapB extends HashMap<String, Object> {

  public final DefaultHandler owner;
  public final String name;

  public ParamsMapB(DefaultHandler owner, String name) {
    this.owner = owner;
    this.name = name;
    put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), name);
    put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
  }
}
