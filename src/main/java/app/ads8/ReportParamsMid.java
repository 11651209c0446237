package app.ads8;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class ReportParamsMid extends HashMap<String, Object> {
    public ReportParamsMid() {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }
}
