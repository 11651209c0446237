/*
 * With type 0 it reports Build.VERSION.RELEASE as a string through JsonBuilder; any other type
 * returns a fixed string from AppUtils.xorDecrypt. The registry creates a type 0 and a type 1
 * instance under separate keys.
 */
package app.info;

import android.os.Build;

import app.crypto.AppUtils;
import json.JsonBuilder;

public final class OsVersionProvider implements ProviderRegistry.ValueProvider {
    public final int type;

    public OsVersionProvider(int type) {
        this.type = type;
    }

    @Override
    public final String get() {
        switch (type) {
            case 0: {
                return JsonBuilder.builderOf("")
                        .append(Build.VERSION.RELEASE)
                        .toString();
            }
            default:
                return AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
    }
}
