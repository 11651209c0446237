/*
 * JSON-backed model holding one string property and one JSON object property under fixed keys.
 */
package app.ui;

import org.json.JSONObject;

import app.json.JsonModel;
import app.json.Property;

/**
 * Holds a string property and a JSON property.
 */
public final class StateHolder extends JsonModel {
    public static String KEY = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    @Override
    public final void initFields() {
        String key2 = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        // Both properties are registered as children under their keys. They start as an empty
        // string and an empty JSONObject, so neither is null after initFields.
        this.putChild(this.stringState = new Property<String>(""), key2);
        String key3 = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        this.putChild(this.jsonState = new Property<JSONObject>(new JSONObject()), key3);
    }

    // data field

    public Property<String> stringState;
    public Property<JSONObject> jsonState;
}
