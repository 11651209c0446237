package app.ui;

import java.util.HashMap;

import app.crypto.StringCipher;

public final class ParamMap2 extends HashMap<String, String> {
    public final String source;

    public ParamMap2(String str) {
        this.source = str;
        put(StringCipher.xorDecrypt(new byte[]{}, new byte[]{}), "" + str);
    }
}
