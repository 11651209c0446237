package app.deeplink;

import java.util.HashMap;

/**
 * Parameters holding a single string value, as StringParams without a messaging service: the id
 * that analytics.device.ResultSuccessListener reports, under "id".
 */
public final class StringParams2 extends HashMap<String, Object> {
    public final String id;

    public StringParams2(String id) {
        super();
        this.id = id;
        put("id", id);
    }
}
