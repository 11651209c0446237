/*
 * Parameter map tied to a Session and a FloatingMenu.MenuItem: the constructor stores the item's
 * name and one fixed decoded string.
 */
package app.ui;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class ItemParamsMap extends HashMap<String, Object> {

  public final Session owner;
  public final FloatingMenu.MenuItem item;

  public ItemParamsMap(Session owner, FloatingMenu.MenuItem item) {
    this.owner = owner;
    this.item = item;
    // item must not be null, because its name is read here.
    put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), item.name);
    put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
  }
}
