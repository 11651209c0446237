/*
 * Holds DEFAULT_STATE, fixed at 0. The static initializer also decodes strings and looks up a
 * charset, without keeping either result.
 */
package app.upload;

import java.nio.charset.Charset;

import app.crypto.AppUtils;

public final class DownloadConstants {
    public final static int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        Charset.forName(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
