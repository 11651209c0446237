package config;

import app.crypto.AppUtils;

/** The hidden value AppUtils' ad reports put under their hidden key (like app.ui.Constants.label). */
public final class Constants {
    public static String value = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
}
