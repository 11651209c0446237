package app.ui;

import org.json.JSONObject;

import app.json.JsonModel;
import app.json.Property2;

/**
 * Holds a string property and a JSON property.
 */
public final class StateHolder extends JsonModel {
    public static String KEY = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    @Override
    public final void initFields() {
        String key2 = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        this.putChild(this.stringState = new Property2<String>(""), key2);
        String key3 = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        this.putChild(this.jsonState = new Property2<JSONObject>(new JSONObject()), key3);
    }

    // data field

    public Property2<String> stringState;
    public Property2<JSONObject> jsonState;
}
