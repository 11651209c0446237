/*
 * Same shape as ErrorParamsMap: a HashMap filled in its constructor with a name and an exception
 * message, keyed by strings from AppUtils.xorDecrypt.
 */
package app.ui;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class ErrorParamsMapB extends HashMap<String, Object> {

  public final DeepLinkHandler owner;
  public final String name;
  public final Exception error;

  public ErrorParamsMapB(DeepLinkHandler owner, String name, Exception error) {
    this.owner = owner;
    this.name = name;
    this.error = error;
    put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), name);
    // A null error throws NullPointerException here, after only the name has been stored.
    put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), error.getMessage());
  }
}
