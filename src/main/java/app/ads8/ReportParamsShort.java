package app.ads8;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class ReportParamsShort extends HashMap<String, Object> {
    public ReportParamsShort() {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }
}
