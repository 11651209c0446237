package app.ads8;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class ReportParamsFull extends HashMap<String, Object> {
    public ReportParamsFull() {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), true);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }
}
