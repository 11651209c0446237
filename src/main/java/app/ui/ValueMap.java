/*
 * String map built for NativeAdLoader with one entry: the SettingsConfig's value, cast to String,
 * under a key from AppUtils.xorDecrypt.
 */
package app.ui;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class ValueMap extends HashMap<String, String> {

  public final NativeAdLoader owner;
  public final SettingsConfig source;

  public ValueMap(NativeAdLoader owner, SettingsConfig source) {
    this.owner = owner;
    this.source = source;
    // A value that is not a String throws ClassCastException here.
    put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), (String) source.getValue());
  }
}
